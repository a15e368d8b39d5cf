/*
 * Drives the app's ranking screens under Robolectric against a TestServer that is started before
 * each test and stopped after it, signing in as Leo or Mia and checking where a gift lands. The
 * helpers chain together. signedIn returns the main screen, post and giveMiaAHeart call the server
 * with the stored access token, and rankScreen or profileFound tap through to the screen under
 * test. ownPlace then reads the viewer's place and amount from one ViewPager page. Each assertion
 * retries it through TestServer.waitFor, because the pages fill in only after the server replies.
 */
package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.ui.infor.activity.ContributionActivity;
import com.brasabex.androidv4.ui.infor.activity.ContributionRankActivity;
import com.brasabex.androidv4.ui.infor.activity.GuardRankActivity;
import com.brasabex.androidv4.ui.main.activity.LiveSeekActivity;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.user.activity.UserInfoActivity;
import com.brasabex.androidv4.ui.web.RankActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.view.sortlistview.HomeTitleViewPage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Scanner;
import java.nio.charset.StandardCharsets;

@RunWith(StartApp.Host.class)
public class RankTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Signs in with the phone and password, then returns the MainTabActivity that the sign-in
     * opens next.
     */
    private static MainTabActivity signedIn(String phone, String pwd) throws Exception {
        TestServer.signIn(phone, pwd);
        return TestServer.next(MainTabActivity.class);
    }

    /** Asks the server as the signed-in user does. */
    private static JsonObject post(String path, String form) throws Exception {
        // The body starts with the access token that sign-in stored under ACCESS_TOKEN, so the
        // server sees the same user as the screens. The ampersand is added here, so form must not
        // begin with one.
        return TestServer.post(path, "access_token=" + SpUtil.getStringValue("ACCESS_TOKEN", "") + "&" + form);
    }

    /** The signed-in user gives Mia's live a Heart (10 diamonds). */
    private static void giveMiaAHeart() throws Exception {
        // Takes the first entry of live_list for type 0, so the gift goes to whichever live the
        // server lists first. sendGift then sends one gift of id 2 to that live.
        int live = post("live/getLiveList", "type=0").getAsJsonArray("live_list").get(0).getAsJsonObject().get("live_id").getAsInt();
        post("live/sendGift", "live_id=" + live + "&gift_id=2&gift_num=1");
    }

    /** Whether page index of the pager shows the viewer's own place and amount in its bottom bar. */
    private static boolean ownPlace(ViewPager pager, int index, String place, String amount) {
        // The view of the adapter's fragment for index stays null until that page has been
        // created. In that case ownPlace returns false and waitFor keeps polling instead of
        // throwing.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        // contentEquals compares the expected strings with the CharSequence as shown, so "1" and
        // "10" must match character for character, not as numbers.
        return page != null && place.contentEquals(((TextView) page.findViewById(R.id.my_rank_id)).getText())
                && amount.contentEquals(((TextView) page.findViewById(R.id.tv_my_consume_count)).getText());
    }

    private static RankActivity rankScreen(MainTabActivity main) throws Exception {
        // The rank icon may not be in the layout yet just after the main screen opens, so the tap
        // waits until findViewById returns it.
        assertTrue(TestServer.waitFor(() -> main.findViewById(R.id.iv_rank) != null));
        TestServer.tap(main.findViewById(R.id.iv_rank));
        return TestServer.next(RankActivity.class);
    }

    @Test
    public void aGiftPutsTheGiverFirstOnTheRichListAndTheAnchorOnTheCharmList() throws Exception {
        // Leo gives one 10-diamond Heart, so the first page (index 0) of his rank screen must show
        // him at place 1 with 10. Mia, who received it, must show the same place and amount on the
        // second page (index 1).
        MainTabActivity leo = signedIn("987654321", "leo12345");
        giveMiaAHeart();
        ViewPager pager = rankScreen(leo).findViewById(R.id.viewpager);
        assertTrue(TestServer.waitFor(() -> ownPlace(pager, 0, "1", "10")));

        // Signing in a second user within the same test replaces the stored token with Mia's
        // before her rank screen opens.
        MainTabActivity mia = signedIn("912345678", "mia12345");
        RankActivity rank = rankScreen(mia);
        ViewPager miaPager = rank.findViewById(R.id.viewpager);
        assertTrue(TestServer.waitFor(() -> ownPlace(miaPager, 1, "1", "10")));
    }

    /** The profile of the user a search for the text finds, opened from the home search as a person does. */
    private static UserInfoActivity profileFound(MainTabActivity main, String query, String name) throws Exception {
        assertTrue(TestServer.waitFor(() -> main.findViewById(R.id.iv_search) != null));
        TestServer.tap(main.findViewById(R.id.iv_search));
        LiveSeekActivity seek = TestServer.next(LiveSeekActivity.class);
        ((EditText) seek.findViewById(R.id.et_search)).setText(query);
        RecyclerView results = seek.findViewById(R.id.rv_search);
        // A one-element array carries the matched row out of the lambda, which may only read
        // effectively final locals.
        View[] row = new View[1];
        assertTrue(TestServer.waitFor(() -> {
            // Only the rows currently attached to the RecyclerView are checked, so the wanted name
            // must be among the rows that are laid out.
            for (int i = 0; i < results.getChildCount(); i++) {
                TextView t = results.getChildAt(i).findViewById(R.id.tv_name);
                if (t != null && name.contentEquals(t.getText())) {
                    row[0] = results.getChildAt(i);
                    return true;
                }
            }
            return false;
        }));
        TestServer.tap(row[0]);
        // Tapping a result first opens MyProfileActivity, which is taken from the queue and not
        // kept. The UserInfoActivity opened after it is the one returned.
        TestServer.next(com.brasabex.androidv4.ui.liveroom.activity.MyProfileActivity.class);
        return TestServer.next(UserInfoActivity.class);
    }

    @Test
    public void theGiverLeadsTheAnchorsContributionList() throws Exception {
        MainTabActivity leo = signedIn("987654321", "leo12345");
        giveMiaAHeart();
        UserInfoActivity mia = profileFound(leo, "mi", "Mia");
        TestServer.tap(mia.findViewById(R.id.fl_contribution));
        ViewPager pager = TestServer.next(ContributionActivity.class).findViewById(R.id.viewpager);
        // After Leo's one Heart, both page 0 and page 2 of the contribution pager must show him
        // first with 10. Page 1 is not checked.
        assertTrue(TestServer.waitFor(() -> ownPlace(pager, 0, "1", "10") && ownPlace(pager, 2, "1", "10")));
    }

    @Test
    public void aGuardBoughtFromTheGuardListLeadsIt() throws Exception {
        MainTabActivity mia = signedIn("912345678", "mia12345");
        // A profile shows its guard list only for an anchor (UserInfoActivity): Nora's.
        UserInfoActivity nora = profileFound(mia, "no", "Nora");
        TestServer.tap(nora.findViewById(R.id.fl_guard));
        GuardRankActivity guards = TestServer.next(GuardRankActivity.class);
        View list = ((Fragment) guards.getSupportFragmentManager().findFragmentById(R.id.contentFrame)).getView();
        TextView place = list.findViewById(R.id.my_rank_id);
        String unranked = guards.getString(R.string.rank_null_id);
        // Before buying, Mia's place shows the rank_null_id text. The same TextView is read again
        // after the purchase.
        assertTrue(TestServer.waitFor(() -> unranked.contentEquals(place.getText())));
        TestServer.tap(list.findViewById(R.id.show_guard));
        Fragment[] buy = new Fragment[1];
        // The buy sheet is looked up by its tag and accepted only once it has a view whose price
        // reads 1000. The buy array keeps the found fragment for the tap that follows.
        assertTrue(TestServer.waitFor(() -> (buy[0] = guards.getSupportFragmentManager().findFragmentByTag("GuardDialogFragment")) != null
                && buy[0].getView() != null
                && "1000".contentEquals(((TextView) buy[0].getView().findViewById(R.id.tv_guard_price)).getText())));
        TestServer.tap(buy[0].getView().findViewById(R.id.tv_rob_guard));
        String ask = guards.getString(R.string.is_buy_guard);
        android.app.Dialog[] sure = new android.app.Dialog[1];
        // The confirm dialog has no tag, so it is picked from the dialogs Robolectric recorded as
        // shown: the first one still showing whose message view holds the is_buy_guard text.
        assertTrue(TestServer.waitFor(() -> (sure[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && d.findViewById(android.R.id.message) instanceof TextView
                && ask.contentEquals(((TextView) d.findViewById(android.R.id.message)).getText())).findFirst().orElse(null)) != null));
        TestServer.tap(((androidx.appcompat.app.AlertDialog) sure[0]).getButton(DialogInterface.BUTTON_POSITIVE));
        // After the positive button, Mia must lead the guard list with an amount of 1000, the
        // price shown in the buy sheet.
        assertTrue(TestServer.waitFor(() -> "1".contentEquals(place.getText())
                && "1000".contentEquals(((TextView) list.findViewById(R.id.tv_my_consume_count)).getText())));
    }

    /** The view below root of that type which passes the test, or null. */
    private static <T extends View> T find(View root, Class<T> type, java.util.function.Predicate<T> test) {
        // Root is checked first, then its children depth first. The first match in layout order
        // wins, and a matching group is returned before any of its children.
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T v = find(((ViewGroup) root).getChildAt(i), type, test);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void theHomeRankingBannerOpensTheServersRankingWithTheGiverFirst() throws Exception {
        MainTabActivity leo = signedIn("987654321", "leo12345");
        giveMiaAHeart();
        TextView[] hot = new TextView[1];
        // The Hot tab is found by its label anywhere in the main window's view tree.
        assertTrue(TestServer.waitFor(() -> (hot[0] = find(leo.getWindow().getDecorView(), TextView.class, t -> "Hot".contentEquals(t.getText()))) != null));
        TestServer.tap(hot[0]);
        ViewPager[] banner = new ViewPager[1];
        assertTrue(TestServer.waitFor(() -> {
            // Only a shown HomeTitleViewPage counts, and within it only a ViewPager that already
            // has child views, so the banner to tap has been filled.
            HomeTitleViewPage head = find(leo.getWindow().getDecorView(), HomeTitleViewPage.class, View::isShown);
            return head != null && (banner[0] = find(head, ViewPager.class, p -> p.getChildCount() > 0)) != null;
        }));
        Thread.sleep(2100);
        TestServer.tap(banner[0].getChildAt(0));
        ContributionRankActivity page = TestServer.next(ContributionRankActivity.class);
        assertEquals("Ranking", ((TextView) page.findViewById(R.id.textView_title)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.contribution_wb)).getLastLoadedUrl();
        // The WebView's last loaded address must be the server's rank page under C.BASE_URL, with
        // the access token as its first query parameter.
        assertTrue(url, url.startsWith(C.BASE_URL + "h5/rank.html?access_token="));
        // Fetches that same address directly. The \A delimiter makes Scanner return the whole body
        // as one token, which must list Leo first with his 10 diamonds.
        try (Scanner in = new Scanner(new URL(url).openStream(), StandardCharsets.UTF_8).useDelimiter("\\A")) {
            assertTrue(in.next().contains("<ol><li>Leo &middot; 10 diamonds given</li>"));
        }
    }
}
