/*
 * Robolectric tests that drive the app's wallet, SCA withdrawal and exchange, earnings, web
 * bridge, update check and location report against a test server, which setUp starts before each
 * test and tearDown stops after it. Each test signs in through a helper, moves between screens by
 * tapping views and opening the next started intent, and polls with TestServer.waitFor until a
 * view shows a value from the server's seed. The helpers build on one another: signInAsMia feeds
 * both scaTab and wallet, and withdraw works on the page that scaTab returns. BillingClient.seller
 * is static state that one test sets and tearDown clears.
 */
package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.anthony.pullrefreshview.PullToRefreshView;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonObject;

import com.brasabex.androidv4.ui.infor.activity.CurrencyInfoActivity;
import com.brasabex.androidv4.ui.infor.activity.EarningsActivity;
import com.brasabex.androidv4.ui.infor.activity.NewPageActivity;
import com.brasabex.androidv4.ui.infor.activity.WithDrawActivity;
import com.brasabex.androidv4.ui.infor.fragment.ScagoldFragment;
import com.brasabex.androidv4.ui.login.activity.AdvertisementActivity;
import com.brasabex.androidv4.ui.login.activity.LoginActivity;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.ui.web.H5EntranceActivity;
import com.brasabex.androidv4.ui.web.LoadWebActivity;
import com.brasabex.androidv4.util.BaseWebApi;
import com.brasabex.androidv4.util.NumberUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.dialog.VersionUpdateDialog;

import java.lang.reflect.Field;
import java.util.Map;

import appserver.AppServer;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import wendu.dsbridge.CompletionHandler;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Expected wallet balance text, built with NumberUtils.formatPrice rather than written as a
     * literal, so the assertions match that formatter's output for the seeded 5200.
     */
    private static final String MIAS_DIAMONDS = NumberUtils.formatPrice(5200L); // the seed's

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        // Clears the fake Play seller so a purchase set up by one test cannot reach the next one,
        // since the field is static.
        BillingClient.seller = null;
        TestServer.stop();
    }

    /**
     * Signs in with the seeded phone number and password and returns the main screen that opens
     * next.
     */
    private static MainTabActivity signInAsMia() throws Exception {
        TestServer.signIn("912345678", "mia12345");
        return TestServer.next(MainTabActivity.class);
    }

    /** Mia's SCA tab; nothing in the app opens NewPageActivity, so the test starts it from the main screen. */
    private static NewPageActivity scaTab() throws Exception {
        // NewPageActivity.start is called with the main screen as its context, and the intent it
        // starts is then opened as a real activity.
        NewPageActivity.start(signInAsMia(), 1);
        NewPageActivity page = TestServer.open(TestServer.nextScreen(), NewPageActivity.class);
        TextView sca = page.findViewById(R.id.tv_my_sca);
        // Waits until the seeded SCA balance has loaded, so callers start from 250 and can work
        // out expected balances from it.
        assertTrue(TestServer.waitFor(() -> sca.getText().toString().equals("250.0"))); // Mia's SCA in the seed
        return page;
    }

    /**
     * Taps the withdraw icon, fills in the amount and account, and submits. It does not wait for
     * the result, so each caller checks a toast or whether the screen finishes.
     */
    private static WithDrawActivity withdraw(NewPageActivity page, String amount) throws Exception {
        TestServer.tap(page.findViewById(R.id.iv_withdraw2));
        WithDrawActivity draw = TestServer.open(TestServer.nextScreen(), WithDrawActivity.class);
        ((EditText) draw.findViewById(R.id.ed_count)).setText(amount);
        ((EditText) draw.findViewById(R.id.et_account)).setText("mia@example.com");
        Thread.sleep(1000); // the button ignores a tap within a second of the last one (FastClickUtil, wall clock)
        TestServer.tap(draw.findViewById(R.id.bt_submit));
        return draw;
    }

    /** Mia's wallet, opened from the me tab, once it shows the server's balance. */
    private static WalletActivity wallet() throws Exception {
        MainTabActivity main = signInAsMia();
        TestServer.tap(main.findViewById(R.id.tab_item_me));
        // The wallet entry only appears once the me tab has built its views, so the tap has to
        // wait for it.
        TestServer.waitFor(() -> main.findViewById(R.id.tv_wallet_view) != null);
        TestServer.tap(main.findViewById(R.id.tv_wallet_view));
        Intent next = TestServer.nextScreen();
        // Checks that the tap really started the wallet before opening it, so a wrong target fails
        // here and not later inside a view lookup.
        assertEquals(WalletActivity.class.getName(), next.getComponent().getClassName());
        WalletActivity wallet = TestServer.open(next, WalletActivity.class);
        TextView shown = wallet.findViewById(R.id.tv_pp);
        // The balance arrives asynchronously; returning only after it shows lets every caller
        // begin from a loaded screen.
        assertTrue(TestServer.waitFor(() -> shown.getText().toString().equals(MIAS_DIAMONDS)));
        return wallet;
    }

    @Test
    public void theWalletShowsTheServersBalance() throws Exception {
        // Every assertion lives in the helper: it fails if the wallet never opens or never shows
        // the seeded balance.
        wallet();
    }

    @Test
    public void theDiamondDetailListsTheServersRechargeLog() throws Exception {
        WalletActivity wallet = wallet();
        // Finds the diamond detail tab by its label text rather than by position among the
        // indicator's children.
        TestServer.tap(withText(wallet.findViewById(R.id.magic_indicator), wallet.getString(R.string.diamond_detail)));
        assertTrue(TestServer.waitFor(() -> wallet.findViewById(R.id.recycle_view) != null
                && withText(wallet.findViewById(R.id.recycle_view), "330PP") != null)); // Mia's recharge in the seed
    }

    /**
     * Depth-first search that returns the first TextView whose text exactly equals the given
     * string, or null if there is none. It does not check visibility.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPlayPurchaseTheServerCannotVerifyAddsNoDiamonds() throws Exception {
        // Play is set to sell here; the server holds no Play key (seed), so no signature verifies.
        BillingClient.seller = (productId, orderSn) -> {
            try {
                // The fake purchase carries the requested productId, a fixed token and a signature
                // string that the server cannot verify.
                return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"token-1\"}", "c2lnbmVk");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        };
        WalletActivity wallet = wallet();
        RecyclerView offers = wallet.findViewById(R.id.rv_list);
        // The seed has two offers, and the test does not tap until both rows exist.
        assertTrue(TestServer.waitFor(() -> offers.getChildCount() == 2)); // the seed's two recharge offers
        // Confirms that the first row is the 60 offer before tapping it.
        assertEquals("60", ((TextView) offers.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        TestServer.tap(offers.getChildAt(0));
        assertTrue(TestServer.waitFor(() -> wallet.getString(R.string.data_error).equals(ShadowToast.getTextOfLatestToast())));
        // After the refused purchase the balance still equals the seeded one.
        assertEquals(MIAS_DIAMONDS, ((TextView) wallet.findViewById(R.id.tv_pp)).getText().toString());
    }

    @Test
    public void aWithdrawalLowersTheServersScaBalance() throws Exception {
        NewPageActivity page = scaTab();
        WithDrawActivity draw = withdraw(page, "100");
        // The withdrawal screen finishing is taken as the server accepting the withdrawal.
        assertTrue(TestServer.waitFor(draw::isFinishing));
        TextView sca = page.findViewById(R.id.tv_my_sca);
        assertTrue(TestServer.waitFor(() -> sca.getText().toString().equals("149.0"))); // 250 - 100 - 1% fee
    }

    @Test
    public void theScaRecordListsTheServersWithdrawal() throws Exception {
        NewPageActivity page = scaTab();
        WithDrawActivity draw = withdraw(page, "100");
        assertTrue(TestServer.waitFor(draw::isFinishing));
        // Nothing in the app opens the record screen either; type 0 is SCA.
        CurrencyInfoActivity.start(page, 0, 0);
        CurrencyInfoActivity record = TestServer.open(TestServer.nextScreen(CurrencyInfoActivity.class), CurrencyInfoActivity.class);
        RecyclerView rows = record.findViewById(R.id.recyclerView);
        assertTrue(TestServer.waitFor(() -> rows.getChildCount() == 1 && rows.getChildAt(0).isShown()));
        // One row for 100 plus the 1% fee of 1, shown as -101.0 SCA.
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.tv_order_count)).getText().toString().equals("-101.0 SCA"));
        TestServer.shot(rows, "sca_record");
    }

    @Test
    public void anExchangeOfScaForScaGoldChangesBothBalancesOnTheServer() throws Exception {
        NewPageActivity page = scaTab();
        TestServer.tap(page.findViewById(R.id.iv_charge));
        // The dialog may not exist yet, so the check guards against null before it asks isShowing.
        assertTrue(TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Waits until the dialog's list has loaded its one seeded option.
        assertTrue(TestServer.waitFor(() -> options.getChildCount() == 1)); // the seed's 100 SCA for 10 SCA gold
        TestServer.tap(options.getChildAt(0));
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        TextView sca = page.findViewById(R.id.tv_my_sca);
        // 250 - 100 spent in the exchange gives 150.
        assertTrue(TestServer.waitFor(() -> sca.getText().toString().equals("150.0")));
        TestServer.tap(page.findViewById(R.id.ll_scagold));
        assertTrue(TestServer.waitFor(() -> page.findViewById(R.id.tv_diamond_balance) != null
                && ((TextView) page.findViewById(R.id.tv_diamond_balance)).getText().toString().equals("14.0"))); // 4 + 10
    }

    @Test
    public void aScaGoldRefreshTheServerRefusesStillEndsItsSpinner() throws Exception {
        NewPageActivity page = scaTab();
        TestServer.tap(page.findViewById(R.id.ll_scagold));
        // Waits for the first SCA gold load, which succeeds, before the server is told to refuse,
        // so only the refresh fails.
        assertTrue(TestServer.waitFor(() -> ((TextView) page.findViewById(R.id.tv_diamond_balance)).getText().toString().equals("4.0")));
        // Finds the ScagoldFragment among the page's fragments; get() throws if it is missing.
        ViewGroup pull = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ScagoldFragment)
                .findFirst().get().requireView().findViewById(R.id.pullView);
        // From here on the server answers SCAGoldInfo with failure code 2 and the message "Busy".
        TestServer.server.on("digital/wallet/SCAGoldInfo", c -> AppServer.Reply.fail(2, "Busy"));
        ((PullToRefreshView) pull).onAutoRefresh(); // as a pull down does
        // Takes the pull view's last child as its spinner, and the next line confirms it is a
        // ProgressBar.
        View spinner = pull.getChildAt(pull.getChildCount() - 1);
        assertTrue(spinner instanceof ProgressBar);
        // The spinner must be hidden even though the refresh failed.
        assertTrue(TestServer.waitFor(() -> spinner.getVisibility() == View.GONE));
    }

    @Test
    public void withdrawingMoreThanTheBalanceGetsItsMessage() throws Exception {
        NewPageActivity page = scaTab();
        WithDrawActivity draw = withdraw(page, "300");
        // 300 is more than the 250 balance, so the screen itself shows withdraw_error and stays
        // open.
        assertTrue(TestServer.waitFor(() -> draw.getString(R.string.withdraw_error).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(draw.isFinishing());
    }

    @Test
    public void theServerRefusesAWithdrawalWhoseFeeExceedsTheBalance() throws Exception {
        NewPageActivity page = scaTab();
        WithDrawActivity draw = withdraw(page, "250"); // the whole balance passes the screen's check; the 1% fee does not
        // Compared as a literal string rather than an app resource. Here 250 plus a 2.5 fee is
        // more than 250.
        assertTrue(TestServer.waitFor(() -> "The amount is more than your balance".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(draw.isFinishing());
    }

    @Test
    public void anEmptyAmountGetsItsMessage() throws Exception {
        WithDrawActivity draw = withdraw(scaTab(), "");
        // An empty amount gets the withdraw_count message and the screen stays open.
        assertTrue(TestServer.waitFor(() -> draw.getString(R.string.withdraw_count).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(draw.isFinishing());
    }

    @Test
    public void anAmountThatIsNoNumberGetsItsMessage() throws Exception {
        WithDrawActivity draw = withdraw(scaTab(), ".");
        // "." is not a number and gets the same withdraw_count message as an empty amount.
        assertTrue(TestServer.waitFor(() -> draw.getString(R.string.withdraw_count).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(draw.isFinishing());
    }

    @Test
    public void earningsShowTheMonthsGiftsFromTheServer() throws Exception {
        MainTabActivity main = signInAsMia();
        TestServer.tap(main.findViewById(R.id.tab_item_me));
        // Mia is an anchor: her tools grid holds the income cell. This build's me tab lays the grid out
        // at no height (activity_main_tab's view_line takes the screen), so the test starts what the cell starts.
        assertTrue(TestServer.waitFor(() -> main.findViewById(R.id.rv_function) != null
                && ((RecyclerView) main.findViewById(R.id.rv_function)).getAdapter() != null));
        main.startActivity(new Intent(main, EarningsActivity.class));
        EarningsActivity earnings = TestServer.open(TestServer.nextScreen(), EarningsActivity.class);
        assertTrue(TestServer.waitFor(() -> earnings.findViewById(R.id.tv_earning) != null
                && ((TextView) earnings.findViewById(R.id.tv_earning)).getText().toString().equals("10"))); // the seed's Heart from Leo
        RecyclerView records = earnings.findViewById(R.id.recycler_view);
        // Waits for a record row whose title is the seeded sender, looking only at rows that are
        // currently attached to the list.
        assertTrue(TestServer.waitFor(() -> childWithText(records, "Leo") != null));
    }

    /**
     * Checks only the direct rows of the list and their tv_record_title. It returns the matching
     * row, or null.
     */
    private static View childWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            View t = v.findViewById(R.id.tv_record_title);
            if (t instanceof TextView && ((TextView) t).getText().toString().equals(text)) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void theWalletsServiceIconOpensTheServersServicePage() throws Exception {
        WalletActivity wallet = wallet();
        TestServer.tap(wallet.findViewById(R.id.imageView_title_right));
        Intent next = TestServer.nextScreen();
        assertEquals(LoadWebActivity.class.getName(), next.getComponent().getClassName());
        LoadWebActivity page = TestServer.open(next, LoadWebActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.my_rank_web)).getLastLoadedUrl();
        // The URL goes into the assertion message, so a failure shows what was actually loaded.
        assertTrue(url, url.startsWith(C.H5_URL + "service.html?"));
        // The service page gets the stored access token as its token query parameter.
        assertEquals(SpUtil.getStringValue("ACCESS_TOKEN", ""), Uri.parse(url).getQueryParameter("token"));
    }

    @Test
    public void aWebPageGetsTheSessionTheServersDataAndTheWalletThroughTheBridge() throws Exception {
        // The me tab's "my store" cell opens this page for a store keeper (STORE_ID); the test opens it from the main screen.
        H5EntranceActivity.startAction(signInAsMia(), C.H5_URL + "goodsIndex.html", new com.alibaba.fastjson.JSONObject());
        H5EntranceActivity h5 = TestServer.open(TestServer.nextScreen(), H5EntranceActivity.class);
        ShadowWebView web = shadowOf((WebView) h5.findViewById(R.id.dWebView));
        assertEquals(C.H5_URL + "goodsIndex.html", web.getLastLoadedUrl());
        // A link to another of the app's pages loads here; a link to another site opens in the browser.
        WebView view = h5.findViewById(R.id.dWebView);
        // Calls the WebView client directly, as the WebView would on a navigation: the app's own
        // page loads in place and the outside link leaves this page.
        web.getWebViewClient().shouldOverrideUrlLoading(view, C.H5_URL + "asmGame.html");
        web.getWebViewClient().shouldOverrideUrlLoading(view, "https://www.example.org/");
        assertEquals(C.H5_URL + "asmGame.html", web.getLastLoadedUrl());
        // The outside link starts an ACTION_VIEW intent carrying that URL.
        Intent browser = shadowOf(h5).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/", browser.getDataString());
        // What the page's script asks the app through the bridge:
        BaseWebApi bridge = (BaseWebApi) web.getJavascriptInterface("_dsbridge");
        // getCommonInfo returns a map with the base URL and the stored access token.
        Map<?, ?> info = (Map<?, ?>) bridge.dataSendToWeb("{\"name\":\"getCommonInfo\",\"data\":{}}");
        assertEquals(C.BASE_URL, info.get("baseUrl"));
        assertEquals(SpUtil.getStringValue("ACCESS_TOKEN", ""), info.get("access_token"));
        // A one-element array lets the anonymous handler hand back its result. Both complete
        // overloads fill it, so waitFor ends either way.
        Object[] answer = new Object[1];
        bridge.get_remote("{\"url\":\"h5/api/userInfo\",\"data\":{}}", new CompletionHandler<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void complete(com.alibaba.fastjson.JSONObject value) {
                answer[0] = value;
            }

            @Override
            public void complete() {
                answer[0] = new com.alibaba.fastjson.JSONObject();
            }
        });
        assertTrue(TestServer.waitFor(() -> answer[0] != null));
        // The remote call goes through the app to h5/api/userInfo and returns the seeded nickname.
        assertEquals("Mia", ((Map<?, ?>) answer[0]).get("nickname"));
        // A nativePageTo event for recharge opens the wallet and finishes the web page.
        bridge.eventsTriggeredByWeb("{\"name\":\"nativePageTo\",\"data\":{\"name\":\"recharge\",\"data\":{}}}");
        assertEquals(WalletActivity.class.getName(), TestServer.nextScreen().getComponent().getClassName());
        assertTrue(h5.isFinishing());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        // The installed app is older than the server's version 1.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        signInAsMia();
        assertTrue(TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirming the dialog starts an intent aimed at the Play Store package.
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void theServerGetsTheDevicesPositionAndCountryAfterTheAppsStart() throws Exception {
        // The device's last fix is near Taipei (a place the server's geocoder knows) and location is allowed.
        Application app = RuntimeEnvironment.getApplication();
        // Grants the fine location permission and sets a GPS last known location, so the app can
        // read a position without a real fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.04);
        fix.setLongitude(121.53);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Points the geocoder at the test server's maps/api/geocode/json so that reverse geocoding
        // gets an answer.
        C.GEOCODE_URL = C.BASE_URL + "maps/api/geocode/json";
        // With no ad to wait for, the splash goes on to the login by itself (AdvertisementFragment).
        Robolectric.buildActivity(AdvertisementActivity.class).setup();
        // Waits for the splash screen to start the login screen by itself.
        TestServer.nextScreen(LoginActivity.class);
        signInAsMia();
        // The server's users map is private, so it is read by reflection to see what the app
        // reported.
        Field users = AppServer.class.getDeclaredField("users");
        users.setAccessible(true);
        JsonObject mia = ((Map<String, JsonObject>) users.get(TestServer.server)).get("10001");
        // Waits for the app's report to set the user's address to the country code TW and store
        // the coordinates as strings.
        assertTrue(TestServer.waitFor(() -> mia.has("address") && mia.get("address").getAsString().equals("TW")));
        assertEquals("25.04", mia.get("lat").getAsString());
        assertEquals("121.53", mia.get("lng").getAsString());
        // The city that comes back from geocoding is stored under LOCATION_CITY.
        assertEquals("Taipei", SpUtil.getStringValue("LOCATION_CITY", ""));
    }
}
