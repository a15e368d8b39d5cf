/*
 * Robolectric tests of the app's paid-call features, run against a local TestServer: each test
 * starts the server, signs in a test account, moves through screens by tapping views and opening
 * the intents they fire, then checks the result by asking the server directly. The helpers main,
 * callTab, leoCallsMia and refuseTheRequest chain these steps, and every activity started through
 * them is kept in opened so tearDown can finish it before the server stops. Loads and server
 * replies arrive asynchronously, so checks go through TestServer.waitFor polls. The three
 * video-chat tests deliver the same request three ways (a login extra, a push notification, an IM
 * message) and each ends in the same refusal check.
 */
package com.brasabex.androidv4;

import static com.brasabex.androidv4.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.brasabex.androidv4.receive.MyFirebaseMessagingService;
import com.brasabex.androidv4.receive.YunBaReceiver;
import com.brasabex.androidv4.ui.im.fragment.ChatMsgFragment;
import com.brasabex.androidv4.ui.login.activity.AdvertisementActivity;
import com.brasabex.androidv4.ui.login.activity.LoginActivity;
import com.brasabex.androidv4.ui.main.activity.CallSettingActivity;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.main.fragment.ExchangeDialog;
import com.brasabex.androidv4.ui.main.fragment.HomeCallFragment;
import com.brasabex.androidv4.ui.mall.activity.ShoppingCartActivity;
import com.brasabex.androidv4.ui.user.activity.UserInfoActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.SwitchButton;
import com.brasabex.androidv4.widget.dialog.ConfirmDialogFragment3;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs under StartApp.Host rather than the plain RobolectricTestRunner that ChatVoiceTest uses.
 */
@RunWith(StartApp.Host.class)
public class CallTest {
    /**
     * Each activity opened through open or main, plus login screens added by hand, so tearDown can
     * finish them; JUnit makes a new test instance per method, so the list starts empty each time.
     */
    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        // Activities are finished before the server is stopped; the list is never cleared because
        // its instance does not outlive the test.
        for (Activity a : opened) {
            a.finish();
        }
        TestServer.stop();
    }

    /**
     * Same as TestServer.open, but the activity is also recorded for tearDown.
     */
    private <T extends Activity> T open(Intent intent, Class<T> type) {
        T a = TestServer.open(intent, type);
        opened.add(a);
        return a;
    }

    /**
     * The login screen is recorded too; assertNotNull fails the test when signing in started no
     * next screen, and that next intent is opened as the main tab screen.
     */
    private MainTabActivity main(String phone, String pwd) throws Exception {
        opened.add(TestServer.signIn(phone, pwd));
        Intent next = TestServer.nextScreen();
        assertNotNull(next);
        return open(next, MainTabActivity.class);
    }

    /**
     * Depth-first search over a manager's fragments and, for fragments that are added, their child
     * managers; returns the first instance of type, or null when none is found at any depth.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are descended into, so a fragment that is detached or being
            // removed is never asked for its children.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }


    /** The call page of the home screen, after a tap on its title. */
    private static HomeCallFragment callTab(MainTabActivity main) throws Exception {
        // The title comes from resources rather than a literal, so the lookup matches whatever
        // text the app shows; the first wait covers the home screen still loading.
        String title = main.getString(R.string.publish_repair);
        assertTrue(TestServer.waitFor(() -> text(main.getWindow().getDecorView(), title) != null));
        TestServer.tap(text(main.getWindow().getDecorView(), title));
        // A one-element array lets the polling lambda hand the found fragment back, since a lambda
        // can only capture effectively final locals.
        HomeCallFragment[] page = new HomeCallFragment[1];
        assertTrue(TestServer.waitFor(() -> (page[0] = find(main.getSupportFragmentManager(), HomeCallFragment.class)) != null
                && page[0].getView() != null));
        return page[0];
    }

    /** Mia's call settings as the server holds them, asked the way the app asks. */
    private static JsonObject miasCallSetting() {
        // Uses whichever account's token is stored under ACCESS_TOKEN, so the reply's own fields
        // follow the signed-in user: the exchange test reads the viewer's myDiamonds through it
        // while asking about account 10001.
        return TestServer.call("live/voiceAnchorStatus", "access_token=" + SpUtil.getStringValue("ACCESS_TOKEN", "") + "&toAccount=10001");
    }

    @Test
    public void theCallTabListsTheCallAnchorWithHerPrice() throws Exception {
        MainTabActivity leo = main("987654321", "leo12345");
        HomeCallFragment tab = callTab(leo);
        // Only the name is polled; once that row is bound, the price and title beside it are
        // checked at once.
        assertTrue(TestServer.waitFor(() -> text(tab.getView(), "Mia") != null));
        assertNotNull(text(tab.getView(), "30 diamonds/min"));
        assertNotNull(text(tab.getView(), "Late-night talks"));
    }

    @Test
    public void anAnchorChangesHerPriceAndTitleAndTheServerHoldsThem() throws Exception {
        MainTabActivity mia = main("912345678", "mia12345");
        HomeCallFragment tab = callTab(mia);
        assertTrue(TestServer.waitFor(() -> tab.getView().findViewById(R.id.fl_call_setting) != null));
        TestServer.tap(tab.getView().findViewById(R.id.fl_call_setting));
        Intent next = TestServer.nextScreen();
        assertNotNull(next);
        CallSettingActivity setting = open(next, CallSettingActivity.class);
        EditText price = setting.findViewById(R.id.et_price);
        // Waiting for the server's 30 to appear makes sure the settings have loaded before 45 is
        // typed over them.
        assertTrue(TestServer.waitFor(() -> "30".contentEquals(price.getText())));
        price.setText("45");
        ((EditText) setting.findViewById(R.id.et_title)).setText("Songs and stories");
        TestServer.tap(setting.findViewById(R.id.stv_edit));
        // The settings screen finishing after the submit tap is taken as the moment the save was
        // sent; only then is the server asked.
        assertTrue(TestServer.waitFor(setting::isFinishing));
        JsonObject held = miasCallSetting();
        assertEquals(45, held.get("fee").getAsInt());
        assertEquals("Songs and stories", held.get("title").getAsString());
    }

    @Test
    public void anAnchorGoesOfflineWithTheCallTabSwitchAndTheServerHoldsIt() throws Exception {
        MainTabActivity mia = main("912345678", "mia12345");
        HomeCallFragment tab = callTab(mia);
        // Waits until the switch exists and reads on, so the single tap below turns it off and
        // status 0 is the expected result.
        assertTrue(TestServer.waitFor(() -> tab.getView().findViewById(R.id.sb_switch) != null
                && ((SwitchButton) tab.getView().findViewById(R.id.sb_switch)).readSwitchButtonState()));
        TestServer.tap(tab.getView().findViewById(R.id.sb_switch));
        assertTrue(TestServer.waitFor(() -> miasStatusIs(0)));
    }

    @Test
    public void onTheCallTabAViewerExchangesDiamondsForCallCredit() throws Exception {
        MainTabActivity leo = main("987654321", "leo12345");
        callTab(leo);
        // The exchange entry is found by its resource text, like the call tab's title.
        String calls = leo.getString(R.string.call_exchange);
        assertTrue(TestServer.waitFor(() -> text(leo.getWindow().getDecorView(), calls) != null));
        TestServer.tap(text(leo.getWindow().getDecorView(), calls));
        ExchangeDialog[] dialog = new ExchangeDialog[1];
        // The balance line must show 300 before any tap; after exchanging 100 the server must hold
        // 300 - 100 = 200.
        assertTrue(TestServer.waitFor(() -> (dialog[0] = find(leo.getSupportFragmentManager(), ExchangeDialog.class)) != null
                && dialog[0].getView() != null
                && ((TextView) dialog[0].getView().findViewById(R.id.tv_current_p)).getText().toString().contains("300")));
        // Exchange tapped before the amount is touched: the field's 0 is sent and refused.
        TestServer.tap(dialog[0].getView().findViewById(R.id.btn_exchange));
        // The toast text is compared exactly, so it must match what the app shows for the refused
        // zero amount.
        assertTrue(TestServer.waitFor(() -> "Not enough diamonds".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) dialog[0].getView().findViewById(R.id.et_price)).setText("100");
        TestServer.tap(dialog[0].getView().findViewById(R.id.btn_exchange));
        // The dialog leaving its fragment manager is taken as the exchange having succeeded.
        assertTrue(TestServer.waitFor(() -> !dialog[0].isAdded()));
        assertEquals(200, miasCallSetting().get("myDiamonds").getAsInt());
    }

    /** Leo opens Mia's profile, then the chat, taps her call button and confirms the price; the chat's screen. */
    private UserInfoActivity leoCallsMia() throws Exception {
        // Only the sign-in matters here; the profile is opened directly with an ACCOUNT extra of
        // 10001 instead of being found through the UI.
        main("987654321", "leo12345");
        UserInfoActivity profile = open(new Intent().putExtra("ACCOUNT", "10001"), UserInfoActivity.class);
        assertTrue(TestServer.waitFor(() -> text(profile.getWindow().getDecorView(), "Mia") != null));
        TestServer.tap(profile.findViewById(R.id.cv_chat));
        ChatMsgFragment[] chat = new ChatMsgFragment[1];
        // The chat's call button is waited for until it is visible, not just present.
        assertTrue(TestServer.waitFor(() -> (chat[0] = find(profile.getSupportFragmentManager(), ChatMsgFragment.class)) != null
                && chat[0].getView() != null
                && chat[0].getView().findViewById(R.id.imageView_title_right1).getVisibility() == View.VISIBLE));
        TestServer.tap(chat[0].getView().findViewById(R.id.imageView_title_right1));
        ConfirmDialogFragment3[] ask = new ConfirmDialogFragment3[1];
        // The price question lives in the chat fragment's child manager, not the activity's, so
        // the search starts there.
        assertTrue(TestServer.waitFor(() -> (ask[0] = find(chat[0].getChildFragmentManager(), ConfirmDialogFragment3.class)) != null
                && ask[0].getView() != null));
        // The dialog must quote the same 30 diamonds/min price the call tab lists.
        assertNotNull(text(ask[0].getView(), "This call costs 30 diamonds/min. Start the call?"));
        TestServer.tap(ask[0].getView().findViewById(R.id.tv_confirm));
        return profile;
    }

    /**
     * Asks the server each time it is called, so it can serve as a waitFor condition.
     */
    private static boolean miasStatusIs(int status) {
        return miasCallSetting().get("status").getAsInt() == status;
    }

    @Test
    public void placingACallFromTheChatReachesTheServer() throws Exception {
        leoCallsMia();
        // The test treats status 2 as the anchor's state once a call to her has been placed.
        assertTrue(TestServer.waitFor(() -> miasStatusIs(2)));
    }

    @Test
    public void hangingUpTheCallFreesTheAnchorAgain() throws Exception {
        leoCallsMia();
        assertTrue(TestServer.waitFor(() -> miasStatusIs(2)));
        // The call kit tells the app the call has been hung up.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("AUDIO_CALL_HANGUP").setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // After the hang-up broadcast the status must come back to 1, the state the test name
        // calls free.
        assertTrue(TestServer.waitFor(() -> miasStatusIs(1)));
    }

    @Test
    public void anAnchorRefusesAVideoChatRequestAndTheServerHoldsTheAnswer() throws Exception {
        // Signs in without main, because the request must be put on the next intent before the
        // main screen is opened.
        opened.add(TestServer.signIn("912345678", "mia12345"));
        Intent next = TestServer.nextScreen();
        assertNotNull(next);
        // The request arrived as a push while she was signing in; the login hands it to the main screen.
        next.putExtra("EXTRA_CHAT_INFO_LOGIN", "{\"room_id\": 501, \"stream_id\": \"chat501\", \"account\": \"10002\","
                + " \"nickname\": \"Leo\", \"msg\": \"Leo asks you for a video chat\"}");
        open(next, MainTabActivity.class);
        refuseTheRequest();
    }

    @Test
    public void aVideoChatRequestPushedToASignedInAnchorIsAnsweredFromItsNotification() throws Exception {
        // The login screen is kept in a local so it can be paused and stopped after the main
        // screen covers it.
        LoginActivity login = TestServer.signIn("912345678", "mia12345");
        opened.add(login);
        open(TestServer.nextScreen(), MainTabActivity.class);
        // The main screen covers the login screen, and the system stops it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(login);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(login);
        // The push carries im_code 6000 with the same room, stream and sender fields as the IM
        // message in the shopping-cart test.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("fcm", Map.of("im_code", "6000",
                "room_id", "501", "stream_id", "chat501", "account", "10002", "nickname", "Leo", "msg", "Leo asks you for a video chat"), null));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Finds the notification whose text is the request and sends its content intent, as a tap
        // on it would; orElseThrow fails the test if none was posted.
        shadowOf(nm).getAllNotifications().stream().filter(n -> "Leo asks you for a video chat".equals(String.valueOf(n.extras.get(Notification.EXTRA_TEXT))))
                .findFirst().orElseThrow().contentIntent.send();
        // The notification's intent leads first to AdvertisementActivity, which in turn starts the
        // main screen where the request dialog must appear.
        open(TestServer.nextScreen(AdvertisementActivity.class), AdvertisementActivity.class);
        open(TestServer.nextScreen(MainTabActivity.class), MainTabActivity.class);
        refuseTheRequest();
    }

    @Test
    public void aVideoChatRequestReachesAnAnchorLookingAtHerShoppingCart() throws Exception {
        MainTabActivity mia = main("912345678", "mia12345");
        // The cart icon sits on the trend tab; the wait needs it shown, not only present in the
        // layout.
        TestServer.tap(mia.findViewById(R.id.tab_item_trend));
        assertTrue(TestServer.waitFor(() -> mia.findViewById(R.id.iv_mall_cart) != null && mia.findViewById(R.id.iv_mall_cart).isShown()));
        TestServer.tap(mia.findViewById(R.id.iv_mall_cart));
        open(TestServer.nextScreen(ShoppingCartActivity.class), ShoppingCartActivity.class);
        // The request comes as an IM message while she is there.
        YunBaReceiver.doMsg(RuntimeEnvironment.getApplication(), "{\"im_code\": 6000, \"room_id\": 501, \"stream_id\": \"chat501\","
                + " \"account\": \"10002\", \"nickname\": \"Leo\", \"msg\": \"Leo asks you for a video chat\"}");
        refuseTheRequest();
    }

    /** Mia refuses Leo's request in the dialog the main screen shows; the server holds the answer. */
    private static void refuseTheRequest() throws Exception {
        // Searches every dialog Robolectric has recorded for a showing MyBaseTipDialog with the
        // request text; the cast is made only on dialogs that passed the instanceof filter.
        MyBaseTipDialog[] ask = new MyBaseTipDialog[1];
        assertTrue(TestServer.waitFor(() -> (ask[0] = (MyBaseTipDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof MyBaseTipDialog && d.isShowing()
                        && text(d.getWindow().getDecorView(), "Leo asks you for a video chat") != null)
                .findFirst().orElse(null)) != null));
        // The refuse button is found by its resource text.
        TestServer.tap(text(ask[0].getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.refuse)));
        assertTrue(TestServer.waitFor(() -> !ask[0].isShowing()));
        // After the dialog closes, the server is asked to accept the same room as the signed-in
        // anchor; the test waits for reply code 2009, which it reads as the server holding her
        // refusal.
        assertTrue(TestServer.waitFor(() -> TestServer.call("live/videoChat/accept", "access_token=" + SpUtil.getStringValue("ACCESS_TOKEN", "")
                + "&room_id=501&accept=true&stream_id=chat501").get("code").getAsInt() == 2009));
    }
}
