/*
 * Robolectric tests that drive the app's main screen against a local TestServer, which is started
 * before each test and stopped after it. Each test signs in, opens MainTabActivity from the intent
 * the sign-in flow launches, taps views and then polls with TestServer.waitFor until the expected
 * fragment, row, dialog or next activity appears. The private helpers search fragment managers two
 * levels down, and view trees, for rows by their text, and return null while nothing matches so
 * that waitFor keeps polling. Some tests first change server data, either through reflection on
 * AppServer's seed or by posting straight to server endpoints, and only then open the app so its
 * requests see the change. Thread.sleep before some taps lets real wall-clock time pass for the
 * app's tap guards.
 */
package com.brasabex.androidv4;

import static com.brasabex.androidv4.TestServer.post;
import static com.brasabex.androidv4.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brasabex.androidv4.bean.InforListBean;
import com.brasabex.androidv4.bean.event.MentionsEvent;
import com.brasabex.androidv4.ui.infor.activity.ContributionRankActivity;
import com.brasabex.androidv4.ui.main.activity.LiveSeekActivity;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.main.fragment.ChildActivityFragment;
import com.brasabex.androidv4.ui.main.fragment.HomeFragment;
import com.brasabex.androidv4.ui.main.fragment.HomeGameFragment;
import com.brasabex.androidv4.ui.main.fragment.NewHomeHotFragment;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.ui.liveroom.activity.PlayActivity;
import com.brasabex.androidv4.ui.main.fragment.LiveForeshowFragment;
import com.brasabex.androidv4.ui.main.fragment.LiveNoticeDialogFragment;
import com.brasabex.androidv4.ui.main.fragment.ParentHomePageFragment;
import com.brasabex.androidv4.ui.trends.fragment.TrendHomeFragment;
import com.brasabex.androidv4.ui.web.LoadWebActivity;
import com.brasabex.androidv4.ui.web.RankActivity;
import com.brasabex.androidv4.ui.web.RankFragment;

import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.dialog.BecomeAnchorDialog;
import com.brasabex.androidv4.widget.dialog.StartLiveInfoDialogFragment;
import com.brasabex.androidv4.widget.view.sortlistview.HomeTitleViewPage;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import appserver.AppServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(StartApp.Host.class)
public class HomeTest {
    @Before
    public void setUp() throws Exception {
        // Paired with stop in tearDown, so each test talks to a server run of its own.
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Signs in as the seeded viewer account 987654321 and opens whatever intent the sign-in flow
     * queued. The assertNotNull makes a failed sign-in fail here rather than inside open.
     */
    private static MainTabActivity mainScreen() throws Exception {
        TestServer.signIn("987654321", "leo12345");
        Intent next = TestServer.nextScreen();
        assertNotNull(next);
        return TestServer.open(next, MainTabActivity.class);
    }

    /**
     * Checks only the activity's own manager, not child managers, and counts a fragment only when
     * it is both added and not hidden. A fragment still attached but hidden behind another tab
     * therefore reads as not shown.
     */
    private static boolean shown(MainTabActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void mainScreenOpensOnHomeAndItsTabBarSwitchesTabs() throws Exception {
        MainTabActivity main = mainScreen();
        // Fragment transactions commit asynchronously, so the home page is polled for instead of
        // checked once.
        assertTrue(TestServer.waitFor(() -> shown(main, ParentHomePageFragment.class)));
        TestServer.tap(main.findViewById(R.id.tab_item_near));
        assertTrue(TestServer.waitFor(() -> shown(main, TrendHomeFragment.class)));
        TestServer.tap(main.findViewById(R.id.tab_item_home));
        // Both halves are needed: the home page must be back and the trend page must no longer
        // count as shown.
        assertTrue(TestServer.waitFor(() -> shown(main, ParentHomePageFragment.class) && !shown(main, TrendHomeFragment.class)));
    }

    /** The row of a list whose view id shows the text, or null. */
    private static View row(RecyclerView list, int id, String text) {
        // Scans only the children the RecyclerView currently has attached, so a row scrolled off
        // and recycled is not found. contentEquals compares against the CharSequence, so styled
        // text with the same characters still matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        // Returning null rather than failing lets callers use this inside waitFor while the list
        // loads.
        return null;
    }

    /**
     * Gives "" while the named row is not laid out, so a waitFor comparing against a follow label
     * simply keeps polling instead of throwing.
     */
    private static CharSequence followText(RecyclerView list, String name) {
        View row = row(list, R.id.tv_name, name);
        return row == null ? "" : ((TextView) row.findViewById(R.id.stv_follow)).getText();
    }

    @Test
    public void aViewerWhoIsNoAnchorIsOfferedToBecomeOne() throws Exception {
        MainTabActivity main = mainScreen();
        // The popup icon is looked up again on each poll because it can be absent until the home
        // layout has loaded.
        assertTrue(TestServer.waitFor(() -> main.findViewById(R.id.iv_popup) != null));
        TestServer.tap(main.findViewById(R.id.iv_popup));
        Fragment[] offer = new Fragment[1];
        // The anchor offer is shown by some top-level fragment in its child manager, so each added
        // fragment's child manager is searched by tag. A one-slot array carries the hit out of the
        // lambda, because lambdas can capture only effectively final locals.
        assertTrue(TestServer.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.isAdded()
                && (offer[0] = f.getChildFragmentManager().findFragmentByTag("BecomeAnchorDialog")) != null)));
        assertTrue(offer[0] instanceof BecomeAnchorDialog);
        // The contact button proves the dialog's own layout was inflated, not just that a fragment
        // with that tag exists.
        assertNotNull(offer[0].getView().findViewById(R.id.stv_contact_us));
    }

    /** The user a post's people picker is told to mention. */
    public static class Mentions {
        /**
         * Holds the user of the last MentionsEvent received and stays null until one arrives.
         */
        InforListBean user;

        /**
         * EventBus calls this for each posted MentionsEvent. With no thread mode given, it runs on
         * the posting thread.
         */
        @Subscribe
        public void mentions(MentionsEvent event) {
            // Keeps only the latest event; an earlier mention would be overwritten.
            user = event.getInforList();
        }
    }

    @Test
    public void inMentionModeTappingASearchedUserMentionsHer() throws Exception {
        // Signs in first so the search screen has a session; the main screen itself is not used.
        mainScreen();
        // The people picker of a post being written opens the search in mention mode.
        LiveSeekActivity seek = TestServer.open(new Intent(App.getAppContext(), LiveSeekActivity.class).putExtra("searchType", 2), LiveSeekActivity.class);
        // Registered before typing and unregistered right after the tap. This way only the event
        // from this tap is caught, and the subscriber does not outlive the test on the shared
        // default bus.
        Mentions picker = new Mentions();
        EventBus.getDefault().register(picker);
        ((EditText) seek.findViewById(R.id.et_search)).setText("mi");
        RecyclerView results = seek.findViewById(R.id.rv_search);
        // Typing "mi" must bring up the seeded user named Mia in the search results.
        assertTrue(TestServer.waitFor(() -> row(results, R.id.tv_name, "Mia") != null));
        TestServer.tap(row(results, R.id.tv_name, "Mia"));
        EventBus.getDefault().unregister(picker);
        assertEquals("Mia", picker.user.getNickname());
        // In mention mode, picking a user both posts the event and closes the search screen.
        assertTrue(seek.isFinishing());
    }

    @Test
    public void searchingANameFindsTheAnchorAndItsFollowButtonToggles() throws Exception {
        MainTabActivity main = mainScreen();
        assertTrue(TestServer.waitFor(() -> main.findViewById(R.id.iv_search) != null));
        TestServer.tap(main.findViewById(R.id.iv_search));
        // TestServer.next returns the activity the tap started, typed as the search screen.
        LiveSeekActivity seek = TestServer.next(LiveSeekActivity.class);
        RecyclerView recommended = seek.findViewById(R.id.live_more_recycler);
        // Waiting for the recommended list first confirms the search screen has loaded before the
        // query is typed.
        assertTrue(TestServer.waitFor(() -> row(recommended, R.id.tv_name, "Mia") != null));
        ((EditText) seek.findViewById(R.id.et_search)).setText("mi");
        RecyclerView results = seek.findViewById(R.id.rv_search);
        // Labels are read from resources, so the comparisons follow whatever strings the app
        // ships.
        String followed = seek.getString(R.string.infor_followed);
        String follow = seek.getString(R.string.follow);
        // Leo follows Mia in the seed.
        assertTrue(TestServer.waitFor(() -> followed.contentEquals(followText(results, "Mia"))));
        // The row is looked up again before each tap rather than kept, since the adapter may
        // rebind rows after the follow state changes.
        TestServer.tap(row(results, R.id.tv_name, "Mia").findViewById(R.id.stv_follow));
        // First tap unfollows, so the label turns to the plain follow text; the second tap turns
        // it back.
        assertTrue(TestServer.waitFor(() -> follow.contentEquals(followText(results, "Mia"))));
        TestServer.tap(row(results, R.id.tv_name, "Mia").findViewById(R.id.stv_follow));
        assertTrue(TestServer.waitFor(() -> followed.contentEquals(followText(results, "Mia"))));
    }


    @Test
    public void theHostPageListsTheRunningActivityAndOpensItsPage() throws Exception {
        MainTabActivity main = mainScreen();
        // The home page's tab strip; the tab is found by its localized host label.
        View tabs = main.findViewById(R.id.magic_indicator);
        String host = main.getString(R.string.host);
        assertTrue(TestServer.waitFor(() -> text(tabs, host) != null));
        TestServer.tap(text(tabs, host));
        View[] row = new View[1];
        // ChildActivityFragment sits two levels below the activity's fragments, so two child
        // managers are flattened. isShown drops pager pages that are attached but off screen, and
        // row[0] keeps the matched row for the tap.
        assertTrue(TestServer.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof ChildActivityFragment && f.getView() != null && f.getView().isShown())
                .anyMatch(f -> (row[0] = row(f.getView().findViewById(R.id.rv_list), R.id.tv_name, "Summer star")) != null)));
        TestServer.tap(row[0]);
        LoadWebActivity web = TestServer.next(LoadWebActivity.class);
        // The web screen's title is taken from the tapped activity's name.
        assertEquals("Summer star", ((TextView) web.findViewById(R.id.textView_title)).getText().toString());
        String page = shadowOf((WebView) web.findViewById(R.id.my_rank_web)).getLastLoadedUrl();
        // The shadow WebView records the loaded URL without loading it, so the address is compared
        // directly.
        assertEquals(C.BASE_URL + "h5/activity/1", page);
        // The page the web view loads (Robolectric's loads nothing).
        try (java.io.InputStream in = new java.net.URL(page).openStream()) {
            // Fetches that address over HTTP from the test server and checks the page names the
            // same activity.
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h2>Summer star</h2>"));
        }
    }

    @Test
    public void thePkRankListShowsTheSeededWinsAndMyPlace() throws Exception {
        MainTabActivity main = mainScreen();
        // The rank icon is polled for because the home header may not be inflated yet.
        assertTrue(TestServer.waitFor(() -> main.findViewById(R.id.iv_rank) != null));
        TestServer.tap(main.findViewById(R.id.iv_rank));
        RankActivity rank = TestServer.next(RankActivity.class);
        String pk = rank.getString(R.string.pk_rank);
        assertTrue(TestServer.waitFor(() -> text(rank.findViewById(R.id.magic_indicator), pk) != null));
        TestServer.tap(text(rank.findViewById(R.id.magic_indicator), pk));
        View[] page = new View[1];
        // The PK tab's page sits at pager index 2. A rank page is in several RankFragments, so the
        // filter keeps the one whose left panel shows Leo, and page[0] stores that fragment's view
        // for the checks below.
        assertTrue(TestServer.waitFor(() -> ((androidx.viewpager.widget.ViewPager) rank.findViewById(R.id.viewpager)).getCurrentItem() == 2
                && rank.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RankFragment && f.getView() != null)
                .anyMatch(f -> text((page[0] = f.getView()).findViewById(R.id.rank_left), "Leo") != null)));
        // Inside the left panel, tv_consume must show the seeded count 3. my_rank_id then gives
        // the signed-in user's place, 2.
        assertEquals("3", ((TextView) page[0].findViewById(R.id.rank_left).findViewById(R.id.tv_consume)).getText().toString());
        assertEquals("2", ((TextView) page[0].findViewById(R.id.my_rank_id)).getText().toString());
    }

    /** The shown dialog of that type, or null. */
    private static <T extends android.app.Dialog> T shownDialog(Class<T> type) {
        // ShadowDialog.getShownDialogs can also hold dialogs that were shown and later dismissed,
        // so isShowing keeps only open ones. The first match is returned.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    @Test
    public void anAnchorsNewLiveNoticeShowsInHerFollowersUpcomingList() throws Exception {
        // Signs in as the anchor account rather than through mainScreen, which would use the
        // viewer.
        TestServer.signIn("912345678", "mia12345");
        MainTabActivity main = TestServer.open(TestServer.nextScreen(), MainTabActivity.class);
        TestServer.tap(main.findViewById(R.id.tab_item_me));
        String entry = main.getString(R.string.start_live_tip);
        View[] row = new View[1];
        // row[0] is the label's TextView; the tap further down goes to its parent, the list item
        // itself.
        assertTrue(TestServer.waitFor(() -> (row[0] = text(main.findViewById(R.id.rv_function), entry)) != null));
        // Lets two seconds of wall-clock time pass before tapping, as the other taps on a freshly
        // opened main screen do.
        Thread.sleep(2000);
        TestServer.tap((View) row[0].getParent());
        Fragment[] dialog = new Fragment[1];
        String add = main.getString(R.string.anchor_add_notice);
        // The notice dialog is looked up by tag in any added fragment's child manager. It must
        // also show the add-notice label, so its view has been built.
        assertTrue(TestServer.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.isAdded()
                && (dialog[0] = f.getChildFragmentManager().findFragmentByTag("LiveNoticeDialogFragment")) != null
                && dialog[0].getView() != null && text(dialog[0].getView(), add) != null)));
        assertTrue(dialog[0] instanceof LiveNoticeDialogFragment);
        // The add button is iv_btn in the same parent as the add-notice label.
        TestServer.tap(((View) text(dialog[0].getView(), add).getParent()).findViewById(R.id.iv_btn));
        // Two days ahead keeps the notice in the future. Calendar.add rolls over month ends, so 30
        // January plus two days becomes 1 February.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, 2);
        android.app.DatePickerDialog date = shownDialog(android.app.DatePickerDialog.class);
        // DatePickerDialog takes a zero-based month, the same as Calendar.MONTH, so the values
        // pass straight through.
        date.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        TestServer.tap(date.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Confirming the date makes the app open a time picker next, which is polled for.
        assertTrue(TestServer.waitFor(() -> shownDialog(android.app.TimePickerDialog.class) != null));
        android.app.TimePickerDialog time = shownDialog(android.app.TimePickerDialog.class);
        time.updateTime(20, 30);
        TestServer.tap(time.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The dialog's list must now show the new notice at the chosen time, 20:30.
        assertTrue(TestServer.waitFor(() -> text(dialog[0].getView(), "20:30") != null));
        // The system rebuilds the shown dialog (a turn) from its class and kept arguments: still her notices, the new one with them.
        DialogFragment rebuilt = TestServer.rebuild((DialogFragment) dialog[0]);
        // The rebuilt dialog must show the new notice and still offer the add button.
        assertTrue(TestServer.waitFor(() -> rebuilt.getView() != null && text(rebuilt.getView(), "20:30") != null && text(rebuilt.getView(), add) != null));
        TestServer.shot(rebuilt.getView(), "live-notice-rebuilt");
        // Closes the anchor's main screen before the viewer signs in.
        main.finish();

        // Leo follows Mia: her new notice joins the seeded one in his upcoming list.
        MainTabActivity leo = mainScreen();
        assertTrue(TestServer.waitFor(() -> leo.findViewById(R.id.stv_followed_anchor) != null));
        TestServer.tap(leo.findViewById(R.id.stv_followed_anchor));
        Fragment[] followed = new Fragment[1];
        // The followed-anchor dialog's tab strip reuses the start_live_tip label for its upcoming
        // tab. That label is what the wait looks for.
        assertTrue(TestServer.waitFor(() -> leo.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.isAdded()
                && (followed[0] = f.getChildFragmentManager().findFragmentByTag("FollowedAnchorDialog")) != null
                && followed[0].getView() != null && text(followed[0].getView().findViewById(R.id.magic_indicator), entry) != null)));
        TestServer.tap(text(followed[0].getView().findViewById(R.id.magic_indicator), entry));
        // Two rows named Mia are expected: the seeded notice plus the one just added.
        assertTrue(TestServer.waitFor(() -> followed[0].getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveForeshowFragment && f.getView() != null && f.getView().isShown())
                .anyMatch(f -> count(f.getView().findViewById(R.id.rv_list), "Mia") == 2)));
    }

    /** The shown home live list holding a row with the anchor's name, or null. */
    private static RecyclerView liveList(MainTabActivity main, String name) {
        // Searches two child-manager levels down for a HomeFragment that is on screen, and takes
        // its live list. The list counts only while it already shows a row with the name,
        // otherwise null, so callers can poll.
        return main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof HomeFragment && f.getView() != null && f.getView().isShown())
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.recycler_view_live1))
                .filter(l -> row(l, R.id.tv_name, name) != null)
                .findFirst().orElse(null);
    }

    @Test
    public void tappingASeededLiveInTheHomeListOpensItsRoom() throws Exception {
        MainTabActivity main = mainScreen();
        assertTrue(TestServer.waitFor(() -> liveList(main, "Mia") != null));
        // The list's tap guard (2 s, wall clock) counts the main screen's start.
        Thread.sleep(2000);
        // The list and row are fetched again after the sleep instead of reusing the one found
        // before it.
        TestServer.tap(row(liveList(main, "Mia"), R.id.tv_name, "Mia"));
        // Expects the tap to start PlayActivity.
        TestServer.nextScreen(PlayActivity.class);
        // The app keeps the extras of the current activity in mCurActivityExtra. The live item
        // there must be the seeded live 101.
        assertEquals(101, ((LiveItemBean) App.getAppContext().mCurActivityExtra.get("EXTRA_PLAY_LIST_ITEM_INFO")).getLive_id());
    }

    @Test
    public void tappingASeededLiveInTheNewTagsListOpensItsRoom() throws Exception {
        MainTabActivity main = mainScreen();
        // magic_indicator7 is the home page's tag strip, separate from the magic_indicator tab
        // strip.
        View tabs = main.findViewById(R.id.magic_indicator7);
        assertTrue(TestServer.waitFor(() -> text(tabs, "Hot") != null));
        // The server's tag "New" follows "Hot" (the fixed newcomers' tab is also called "New").
        ViewGroup bar = (ViewGroup) text(tabs, "Hot").getParent();
        // Takes the view right after "Hot" in the same parent. The label is then asserted, so a
        // changed tag order fails here instead of tapping the wrong tab.
        View tag = bar.getChildAt(bar.indexOfChild(text(tabs, "Hot")) + 1);
        assertEquals("New", ((TextView) tag).getText().toString());
        TestServer.tap(tag);
        // Mia's tile on the page the pager shows (the pages beside it, Hot among them, list her too).
        View[] row = new View[1];
        // getUserVisibleHint narrows the hits to the page the pager is actually showing.
        assertTrue(TestServer.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof HomeFragment && f.getUserVisibleHint() && f.getView() != null && f.getView().isShown())
                .anyMatch(f -> (row[0] = row(f.getView().findViewById(R.id.recycler_view_live1), R.id.tv_name, "Mia")) != null)));
        // Same two-second wait as in the home list test before tapping a tile.
        Thread.sleep(2000);
        TestServer.tap(row[0]);
        TestServer.nextScreen(PlayActivity.class);
        assertEquals(101, ((LiveItemBean) App.getAppContext().mCurActivityExtra.get("EXTRA_PLAY_LIST_ITEM_INFO")).getLive_id());
    }

    @Test
    public void aBannerLinkingToAnotherSiteOpensItWithoutTheSessionToken() throws Exception {
        // The home banner's first ad links to an advertiser's site.
        tapTheFirstHomeBanner("https://www.example.org/sale");
        // A link to another site opens in ContributionRankActivity.
        ContributionRankActivity page = TestServer.next(ContributionRankActivity.class);
        // The loaded URL must equal the link exactly, so no session parameter may have been
        // appended.
        assertEquals("https://www.example.org/sale", shadowOf((WebView) page.findViewById(R.id.contribution_wb)).getLastLoadedUrl());
    }

    @Test
    public void aPasswordLiveBehindTheHomeBannerOpensThatLiveOnItsPassword() throws Exception {
        // The home banner's first ad links to Mia, on air in a password room; Nora goes on air
        // after her, so Nora's live heads the Hot list.
        miaGoesLive("live_type=11&live_pwd=123456");
        // A third seeded account logs in straight on the server, and its token is taken from the
        // reply.
        String nora = post("user/account/login", "user_name=933000444&pwd=75412a4579fdb233009dfa8a69335600&imei=nora&version=9999&force=true")
                .get("access_token").getAsString();
        // Starting this live after the anchor's is what puts it first in the Hot list.
        post("live/startLive", "access_token=" + nora + "&live_title=Tea+time");
        // The banner link is the anchor's account number alone, which the app is expected to open
        // as her live.
        MainTabActivity main = tapTheFirstHomeBanner("10001");
        Fragment[] ask = new Fragment[1];
        // The password prompt lives in the child manager of a fragment two levels down, hence
        // three levels of lookup. The first hit with a built view is kept.
        assertTrue(TestServer.waitFor(() -> (ask[0] = main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .map(f -> f.getChildFragmentManager().findFragmentByTag("InputNumberDialogFragment"))
                .filter(f -> f != null && f.getView() != null).findFirst().orElse(null)) != null));
        ((EditText) ask[0].getView().findViewById(R.id.fbv_number)).setText("123456");
        TestServer.shot(ask[0].getView(), "home-banner-password");
        TestServer.tap(ask[0].getView().findViewById(R.id.tv_confirm));
        TestServer.nextScreen(PlayActivity.class);
        // The opened live must belong to account 10001, not the newer live that heads the list. So
        // the banner's link, not list order, picked the room.
        assertEquals("10001", ((LiveItemBean) App.getAppContext().mCurActivityExtra.get("EXTRA_PLAY_LIST_ITEM_INFO")).getAccount());
    }

    /** Mia opens the home's Hot tab, whose banner's first ad now links to the given link, and taps that ad. */
    private static MainTabActivity tapTheFirstHomeBanner(String link) throws Exception {
        // The server's seed field is private, so it is read through reflection and the link is
        // edited in place. This runs before mainScreen, so the app's banner request already sees
        // the new link.
        Field seed = AppServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        ((JsonObject) seed.get(TestServer.server)).getAsJsonObject("ads").getAsJsonObject("2").getAsJsonArray("adv_list")
                .get(0).getAsJsonObject().addProperty("link_url", link);
        // Signs in through mainScreen, i.e. as the viewer account.
        MainTabActivity main = mainScreen();
        View tabs = main.findViewById(R.id.magic_indicator7);
        assertTrue(TestServer.waitFor(() -> text(tabs, "Hot") != null));
        TestServer.tap(text(tabs, "Hot"));
        View[] ad = new View[1];
        // The banner header is found by walking the whole window, and the pattern binds it as
        // head. The ad view is the first child of the banner's first child.
        assertTrue(TestServer.waitFor(() -> banner(main.getWindow().getDecorView()) instanceof HomeTitleViewPage head
                && (ad[0] = ((ViewGroup) ((ViewGroup) head.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0)) != null));
        // A bit over two seconds of wall-clock time passes before the tap, as with the home list's
        // tap guard.
        Thread.sleep(2100);
        TestServer.tap(ad[0]);
        return main;
    }

    /** md5 of Mia's password, as the app sends it. */
    private static final String MIA_PWD_MD5 = "70196d6e2bfb11be8b357b4563c9ede8";

    /** Mia goes live from her own phone (straight to the server) in a room of those fields. */
    private static void miaGoesLive(String room) throws Exception {
        // Logs in straight on the server, not through the app, and uses the returned token to
        // start a live. The room string is appended unchanged, so callers pass form-encoded fields
        // such as live_type=15&live_ticket=50.
        String token = post("user/account/login", "user_name=912345678&pwd=" + MIA_PWD_MD5 + "&imei=mia&version=9999&force=true")
                .get("access_token").getAsString();
        post("live/startLive", "access_token=" + token + "&live_title=Show&" + room);
    }

    @Test
    public void aPaidLiveInTheHomeListSellsItsTicketBeforeTheRoomOpens() throws Exception {
        // A paid room with a 50-diamond ticket.
        miaGoesLive("live_type=15&live_ticket=50");
        MainTabActivity main = mainScreen();
        assertTrue(TestServer.waitFor(() -> liveList(main, "Mia") != null));
        Thread.sleep(2000);
        TestServer.tap(row(liveList(main, "Mia"), R.id.tv_name, "Mia"));
        android.app.Dialog[] ask = new android.app.Dialog[1];
        // Found among shown Dialogs, so StartLiveInfoDialogFragment is a Dialog subclass despite
        // its name.
        assertTrue(TestServer.waitFor(() -> (ask[0] = shownDialog(StartLiveInfoDialogFragment.class)) != null));
        assertTrue(((TextView) ask[0].findViewById(R.id.tv_message)).getText().toString().contains("50 diamonds"));
        TestServer.tap(ask[0].findViewById(R.id.tv_confirm));
        TestServer.nextScreen(PlayActivity.class);
        // The stored balance after buying the ticket must be 250.
        assertEquals(250, SpUtil.getIntValue("MY_DIAMONDS", 0));
    }

    @Test
    public void afterSignInTheAnchorOnAirIsRecommendedAndHerCardOpensTheRoom() throws Exception {
        MainTabActivity main = mainScreen();
        // After sign-in the recommended card must name the anchor on air; its cv_container is the
        // tappable card.
        assertTrue(TestServer.waitFor(() -> text(main.findViewById(R.id.fl_recommend_anchor), "Mia") != null));
        TestServer.tap(main.findViewById(R.id.fl_recommend_anchor).findViewById(R.id.cv_container));
        TestServer.nextScreen(PlayActivity.class);
        assertEquals(101, ((LiveItemBean) App.getAppContext().mCurActivityExtra.get("EXTRA_PLAY_LIST_ITEM_INFO")).getLive_id());
    }

    @Test
    public void theGameTabShowsTheGameCategoriesAndTheGameLiveOnAir() throws Exception {
        // The extra fields put a second live_title after "Show". The test expects "Speed run" to
        // be the one listed.
        miaGoesLive("game_category_id=1&live_title=Speed run");
        MainTabActivity main = mainScreen();
        View tabs = main.findViewById(R.id.magic_indicator7);
        assertTrue(TestServer.waitFor(() -> text(tabs, "Game") != null));
        TestServer.tap(text(tabs, "Game"));
        // At a phone's size the category strip and the game live show on the page.
        assertTrue(TestServer.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof HomeGameFragment && f.getView() != null && f.getView().isShown())
                .map(f -> (View) f.getView().findViewById(R.id.recycler_view_live))
                .anyMatch(l -> text(l, "PC games") != null && text(l, "Speed run") != null)));
    }

    /** The shown recommend page's live row of the anchor, or null. */
    private static View hotRow(MainTabActivity main, String name) {
        // Like liveList, but for the visible NewHomeHotFragment's rv_live list. It returns the
        // matching row itself, or null.
        return main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof NewHomeHotFragment && f.getView() != null && f.getView().isShown())
                .map(f -> row(f.getView().findViewById(R.id.rv_live), R.id.tv_name, name))
                .filter(r -> r != null).findFirst().orElse(null);
    }

    /** Taps the row, types the password into the prompt and confirms it. */
    private static void enterWithPassword(MainTabActivity main, String pwd) throws Exception {
        // Always taps the row named Mia, whatever live the caller means.
        TestServer.tap(hotRow(main, "Mia"));
        Fragment[] ask = new Fragment[1];
        // Here the prompt is in the activity's own fragment manager, not nested as on the banner
        // path.
        assertTrue(TestServer.waitFor(() -> (ask[0] = main.getSupportFragmentManager().findFragmentByTag("InputNumberDialogFragment")) != null
                && ask[0].getView() != null));
        ((EditText) ask[0].getView().findViewById(R.id.fbv_number)).setText(pwd);
        TestServer.tap(ask[0].getView().findViewById(R.id.tv_confirm));
    }

    @Test
    public void aPasswordRoomOnTheRecommendPageOpensOnlyWithItsPassword() throws Exception {
        miaGoesLive("live_type=11&live_pwd=123456");
        MainTabActivity main = mainScreen();
        View tabs = main.findViewById(R.id.magic_indicator7);
        String recommend = main.getString(R.string.recommend_trend);
        assertTrue(TestServer.waitFor(() -> text(tabs, recommend) != null));
        TestServer.tap(text(tabs, recommend));
        assertTrue(TestServer.waitFor(() -> hotRow(main, "Mia") != null));
        enterWithPassword(main, "111111");
        // A wrong password must give this toast.
        assertTrue(TestServer.waitFor(() -> "Wrong room password".equals(ShadowToast.getTextOfLatestToast())));
        // The prompt must also close, so the second attempt opens a fresh one.
        assertTrue(TestServer.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("InputNumberDialogFragment") == null));
        enterWithPassword(main, "123456");
        // Only the right password leads into the room.
        TestServer.nextScreen(PlayActivity.class);
    }

    /** The shown banner header under root, or null. */
    private static View banner(View root) {
        // Depth-first: returns the first HomeTitleViewPage that is shown, so a header on a hidden
        // page is passed over.
        if (root instanceof HomeTitleViewPage && root.isShown()) {
            return root;
        }
        // The pattern variable g exists only when root is a ViewGroup; for any other view the loop
        // ends at once.
        for (int i = 0; root instanceof ViewGroup g && i < g.getChildCount(); i++) {
            View found = banner(g.getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Counts this view and every descendant whose text equals the given one exactly. For example,
     * two notice rows each showing "Mia" give 2, but any other TextView with that text in the
     * subtree would also count.
     */
    private static int count(View root, String text) {
        int n = root instanceof TextView && text.contentEquals(((TextView) root).getText()) ? 1 : 0;
        for (int i = 0; root instanceof android.view.ViewGroup g && i < g.getChildCount(); i++) {
            n += count(g.getChildAt(i), text);
        }
        return n;
    }
}
