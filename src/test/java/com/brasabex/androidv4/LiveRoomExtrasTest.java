/*
 * Robolectric tests of live-room extras: guesses, the lottery page, games, link requests and the
 * anchor's more menu. They play both sides at once: the app acts as one account, while the other
 * account acts straight on TestServer through phone, post and call. watchMia opens the seeded live
 * as the viewer through the PLAY_LIVE route; miaLive starts a live as the anchor through the
 * PUBLISH_LIVE route. find and of search fragment managers recursively by tag or class, and the
 * tests poll with waitFor. tearDown logs out any server tokens the test took and runs each
 * remaining activity through its closing lifecycle calls before stopping the server.
 */
package com.brasabex.androidv4;

import static com.brasabex.androidv4.TestServer.call;
import static com.brasabex.androidv4.TestServer.post;
import static com.brasabex.androidv4.TestServer.phone;
import static com.brasabex.androidv4.TestServer.tap;
import static com.brasabex.androidv4.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.ui.liveroom.activity.PlayActivity;
import com.brasabex.androidv4.ui.liveroom.activity.PublishActivity;
import com.brasabex.androidv4.ui.liveroom.fragment.ToolBarPlayerFragment;
import com.brasabex.androidv4.ui.liveroom.fragment.ToolBarPublishFragment;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vellenor.lib.game.view.game_2.DFJLayout;
import vellenor.lib.game.view.game_2.ZWWLayout;


@RunWith(StartApp.Host.class)
public class LiveRoomExtrasTest {
    /** Mia's seeded live. */
    private static final int LIVE_ID = 101;
    /**
     * Server token of the anchor when a test signs her in by phone. It is null otherwise, so
     * tearDown logs out only tokens actually taken.
     */
    private String mia;
    /**
     * Server token of the viewer's phone session, with the same null rule as the anchor's.
     */
    private String leo;
    /**
     * Live id of the anchor's new room, as found in the viewer's live list; 0 until
     * miaLiveWithLeoAsking sets it.
     */
    private int liveId;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        if (mia != null) {
            post("user/account/logout", "access_token=" + mia);
        }
        if (leo != null) {
            post("user/account/logout", "access_token=" + leo);
        }
        // The screens a test opened are closed: else their presenters answer the next test's events with stale sessions.
        Instrumentation close = new Instrumentation();
        // Stages go from most to least active, and each activity gets only the calls left for its
        // stage. A resumed one gets pause, stop and destroy; a paused or started one gets stop and
        // destroy; a stopped or created one only destroy.
        for (Stage s : new Stage[]{Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(s)) {
                if (s == Stage.RESUMED) {
                    close.callActivityOnPause(a);
                }
                if (s != Stage.STOPPED && s != Stage.CREATED) {
                    close.callActivityOnStop(a);
                }
                close.callActivityOnDestroy(a);
            }
        }
        TestServer.stop();
    }

    /** Leo signs in and opens Mia's live from the main screen by its route, and waits for the entry. */
    private static PlayActivity watchMia() throws Exception {
        // Signs in as the viewer and opens the main screen first, so the room opens on top of it.
        TestServer.signIn("987654321", "leo12345");
        TestServer.open(TestServer.nextScreen(), MainTabActivity.class);
        // Builds the same list item a tap in the home list would pass, for the seeded live 101 of
        // account 10001. Its stream id and RTMP URL are derived from those two values, e.g.
        // 10001_101.
        LiveItemBean item = new LiveItemBean();
        item.setAccount("10001");
        item.setNickname("Mia");
        item.setLive_id(LIVE_ID);
        item.setLive_stream_id("10001_" + LIVE_ID);
        item.setLive_rtmp_url("rtmp://127.0.0.1/live/10001_" + LIVE_ID);
        // Opens the room through the PLAY_LIVE route with the extras keys PlayActivity reads. A
        // live time of 0 is passed along.
        WkRouterUtils.go("PLAY_LIVE", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", item).add("EXTRA_INFOR_LIVE_TIME", 0).build());
        PlayActivity room = TestServer.next(PlayActivity.class);
        // C.IN_ROOM and C.IN_ROOM_LIVE_ID are set once entry completes, and that is the sign the
        // room is usable.
        assertTrue(TestServer.waitFor(() -> C.IN_ROOM && C.IN_ROOM_LIVE_ID == LIVE_ID));
        // On a first visit the room shows its lottery guide over the screen: a person taps its button away.
        View[] gotIt = new View[1];
        assertTrue(TestServer.waitFor(() -> (gotIt[0] = room.findViewById(R.id.stv_confirm)) != null && gotIt[0].isShown()));
        tap(gotIt[0]);
        // The guide is gone once its button is no longer in the view tree.
        assertTrue(TestServer.waitFor(() -> room.findViewById(R.id.stv_confirm) == null));
        return room;
    }

    /**
     * Looks for the tag in this manager first. Only while nothing is found does it descend into
     * each added fragment's child manager, depth-first, so the first hit wins. Returns null if no
     * manager in the tree holds the tag.
     */
    private static Fragment find(FragmentManager fm, String tag) {
        Fragment found = fm.findFragmentByTag(tag);
        for (Fragment f : fm.getFragments()) {
            if (found == null && f.isAdded()) {
                found = find(f.getChildFragmentManager(), tag);
            }
        }
        return found;
    }

    @Test
    public void aGuessTheAnchorStartsOpensForTheViewerAndCountsHisChoice() throws Exception {
        PlayActivity room = watchMia();
        // The balance before betting, for the check that the price is taken.
        int diamonds = SpUtil.getIntValue("MY_DIAMONDS", 0);
        // The anchor signs in by phone straight on the server, and a guess is started there for
        // the seeded live with price 10.
        mia = phone("10001", "70196d6e2bfb11be8b357b4563c9ede8");
        post("live/startGuessing", "access_token=" + mia + "&title=Who+wins&option_one=Red&option_two=Blue&diff=5&price=10&live_id="
                + LIVE_ID + "&right_option=0");
        TextView title = room.findViewById(R.id.tv_vote_msg);
        // The guess banner must be visible and show the guess's title.
        assertTrue(TestServer.waitFor(() -> room.findViewById(R.id.c_vote_bg).isShown() && "Who wins".contentEquals(title.getText())));
        // FastClickUtil drops a tap within 500 ms (wall clock) of the last guarded one.
        Thread.sleep(500);
        tap(room.findViewById(R.id.c_vote_bg));
        Fragment[] vote = new Fragment[1];
        assertTrue(TestServer.waitFor(() -> (vote[0] = find(room.getSupportFragmentManager(), "LiveVoteShowDialogFragment")) != null
                && vote[0].getView() != null));
        View one = vote[0].getView().findViewById(R.id.tv_select_one);
        assertEquals("Red", ((TextView) one).getText().toString());
        tap(one);
        Fragment[] bet = new Fragment[1];
        // Choosing an option opens the bet dialog, and confirming it places the bet.
        assertTrue(TestServer.waitFor(() -> (bet[0] = find(room.getSupportFragmentManager(), "VoteBetDialog")) != null && bet[0].getView() != null));
        tap(bet[0].getView().findViewById(R.id.stv_confirm));
        TextView count = vote[0].getView().findViewById(R.id.tv_one_num);
        // The first option's count must read (1) after this single vote.
        assertTrue(TestServer.waitFor(() -> "(1)".contentEquals(count.getText())));
        // The balance must drop by exactly the 10-diamond price.
        assertEquals(diamonds - 10, SpUtil.getIntValue("MY_DIAMONDS", 0));
    }

    /**
     * Depth-first search that returns the first fragment of the type, even one not added. Only
     * added fragments have their children searched.
     */
    private static <T extends Fragment> T of(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : f.isAdded() ? of(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }


    @Test
    public void theLotteryButtonOpensTheRoomsGamePageInASheet() throws Exception {
        PlayActivity room = watchMia();
        ToolBarPlayerFragment toolbar = of(room.getSupportFragmentManager(), ToolBarPlayerFragment.class);
        tap(toolbar.getView().findViewById(R.id.iv_lottery));
        Fragment[] sheet = new Fragment[1];
        assertTrue(TestServer.waitFor(() -> (sheet[0] = find(room.getSupportFragmentManager(), "H5EntranceDialogFragment")) != null
                && sheet[0].getView() != null));
        // The sheet's root view is the WebView; it must have loaded the lottery game page under
        // C.H5_URL.
        assertEquals(C.H5_URL + "asmGame.html", shadowOf((WebView) sheet[0].getView()).getLastLoadedUrl());
    }

    @Test
    public void theAnchorPicksAGameFromHisMoreMenuAndTheRoomShowsIt() throws Exception {
        PublishActivity live = miaLive();
        // The more menu entry is found by the game title label.
        moreMenu(live, live.getString(R.string.room_dialog_game_title));
        Fragment[] games = new Fragment[1];
        assertTrue(TestServer.waitFor(() -> (games[0] = find(live.getSupportFragmentManager(), "GameFragment")) != null
                && games[0].getView() != null));
        // The car game must be offered before the doll game is picked.
        assertTrue(text(games[0].getView(), live.getString(R.string.live_game_car)) != null);
        TestServer.tap(text(games[0].getView(), live.getString(R.string.live_game_doll)));
        ViewGroup game = live.findViewById(R.id.game_view);
        // Picking the doll game must leave exactly one visible ZWWLayout in the game slot.
        assertTrue(TestServer.waitFor(() -> game.getChildCount() == 1 && game.getChildAt(0) instanceof ZWWLayout && game.getChildAt(0).isShown()));
        // Using the app's stored token, the server must now report game_type 4 for the room.
        assertEquals(4, post("game/joinGame", "access_token=" + SpUtil.getStringValue("ACCESS_TOKEN", "") + "&live_id=" + C.IN_ROOM_LIVE_ID)
                .get("game_type").getAsInt());
    }

    @Test
    public void aGameTheAnchorPicksOpensInTheViewersRoomAndClosesWhenHeEndsIt() throws Exception {
        PlayActivity room = watchMia();
        mia = phone("10001", "70196d6e2bfb11be8b357b4563c9ede8");
        // A server-side switch to type 5 must show a DFJLayout in the viewer's room, and type 0
        // must empty the slot again.
        post("game/switchGame", "access_token=" + mia + "&live_id=" + LIVE_ID + "&game_type=5");
        ViewGroup game = room.findViewById(R.id.game_view);
        assertTrue(TestServer.waitFor(() -> game.getChildCount() == 1 && game.getChildAt(0) instanceof DFJLayout && game.getChildAt(0).isShown()));
        post("game/switchGame", "access_token=" + mia + "&live_id=" + LIVE_ID + "&game_type=0");
        assertTrue(TestServer.waitFor(() -> game.getChildCount() == 0));
    }

    /** Mia goes live from the app (behind the licence check, as the game test does); Leo, on his phone, enters and asks to link. */
    private PublishActivity miaLiveWithLeoAsking() throws Exception {
        PublishActivity live = miaLive();
        // The viewer list view appears once the live has started.
        assertTrue(TestServer.waitFor(() -> live.findViewById(R.id.recyclerView_user_list) != null));
        leo = phone("10002", "9f9974d013e8c0b3b51fc70c01db38ab");
        // Keeps the live_id of the entry whose account is 10001; entries from other accounts leave
        // liveId as it was.
        for (JsonElement e : post("live/getLiveList", "access_token=" + leo + "&type=0").getAsJsonArray("live_list")) {
            liveId = "10001".equals(e.getAsJsonObject().get("account").getAsString()) ? e.getAsJsonObject().get("live_id").getAsInt() : liveId;
        }
        post("live/enter", "access_token=" + leo + "&live_id=" + liveId);
        // Enters the room, then asks to link; the request should reach the anchor as a dialog.
        post("live/applyLink", "access_token=" + leo + "&live_id=" + liveId);
        return live;
    }

    /** The button of the link request dialog in Mia's room (not one left open by an earlier test's room). */
    private static View linkDialogButton(PublishActivity live, String button) throws InterruptedException {
        // The request text is formatted with the viewer's name, and it tells this dialog apart
        // from others.
        String ask = live.getString(R.string.link_apply_tip, "Leo");
        Dialog[] d = new Dialog[1];
        // The dialog's context wraps an activity, so its base context is compared with this room.
        assertTrue(TestServer.waitFor(() -> (d[0] = ShadowDialog.getShownDialogs().stream()
                .filter(x -> x.isShowing() && ((ContextWrapper) x.getContext()).getBaseContext() == live
                        && text(x.getWindow().getDecorView(), ask) != null).findFirst().orElse(null)) != null));
        return text(d[0].getWindow().getDecorView(), button);
    }

    @Test
    public void theAnchorAcceptsAViewersLinkAndTheLinkWindowShowsHisCard() throws Exception {
        PublishActivity live = miaLiveWithLeoAsking();
        TestServer.tap(linkDialogButton(live, live.getString(R.string.link_apply_ok)));
        String link = "access_token=" + leo + "&live_id=" + liveId + "&link_live_stream_id=10002_link";
        // Polls startLink with call until the server answers code 0, i.e. once the accept has
        // reached it.
        assertTrue(TestServer.waitFor(() -> call("live/startLink", link).get("code").getAsInt() == 0));
        Fragment[] card = new Fragment[1];
        // Each poll taps view_onclick again while the user card is missing, because the link
        // window may not be ready for the first tap.
        assertTrue(TestServer.waitFor(() -> {
            if ((card[0] = find(live.getSupportFragmentManager(), "userInfoDialog")) == null) {
                TestServer.tap(live.findViewById(R.id.view_onclick));
            }
            return card[0] != null && card[0].getView() != null
                    && "Leo".contentEquals(((TextView) card[0].getView().findViewById(R.id.tv_name)).getText());
        }));
        String enter = "access_token=" + leo + "&live_id=" + liveId;
        // enter reports the linked account while the link lasts, and "" after endLink.
        assertEquals("10002", post("live/enter", enter).get("link_account").getAsString());
        post("live/endLink", link);
        assertEquals("", post("live/enter", enter).get("link_account").getAsString());
    }

    @Test
    public void theAnchorRefusesALinkAndTheServerDropsTheRequest() throws Exception {
        PublishActivity live = miaLiveWithLeoAsking();
        TestServer.tap(linkDialogButton(live, live.getString(android.R.string.cancel)));
        // After the refusal, a new request must be accepted with code 0, showing the old one was
        // dropped.
        assertTrue(TestServer.waitFor(() -> call("live/applyLink", "access_token=" + leo + "&live_id=" + liveId).get("code").getAsInt() == 0));
    }

    /** Mia goes live from the app (behind the licence check, by the publish route) and opens the vote setting from the more menu. */
    private static PublishActivity voteSetting() throws Exception {
        PublishActivity live = miaLive();
        moreMenu(live, live.getString(R.string.vote_title));
        return live;
    }

    /** Mia goes live from the app: behind the licence check, by the publish route as the start button takes it with a licence. */
    private static PublishActivity miaLive() throws Exception {
        TestServer.signIn("912345678", "mia12345");
        TestServer.open(TestServer.nextScreen(), MainTabActivity.class);
        WkRouterUtils.go("PUBLISH_LIVE", new ExtraData("EXTRA_PUBLISH_LIVE_TYPE", Integer.valueOf(0)).build());
        PublishActivity live = TestServer.next(PublishActivity.class);
        // The publish screen shows a Music option; it is picked before starting.
        assertTrue(TestServer.waitFor(() -> text(live.getWindow().getDecorView(), "Music") != null));
        TestServer.tap(text(live.getWindow().getDecorView(), "Music"));
        // A 500 ms wall-clock pause before the start tap, as with FastClickUtil elsewhere.
        Thread.sleep(500);
        TestServer.tap(live.findViewById(R.id.stv_start_live));
        return live;
    }

    /** Opens the anchor's more menu and taps the entry with this label. */
    private static void moreMenu(PublishActivity live, String label) throws Exception {
        ToolBarPublishFragment[] toolbar = new ToolBarPublishFragment[1];
        assertTrue(TestServer.waitFor(() -> (toolbar[0] = of(live.getSupportFragmentManager(), ToolBarPublishFragment.class)) != null
                && toolbar[0].getView() != null));
        TestServer.tap(toolbar[0].getView().findViewById(R.id.image_view_select_func));
        View[] entry = new View[1];
        // Each poll scans the attached rows and keeps the last one holding the label. When none
        // does, it scrolls 500 pixels down so lower rows get attached by the next poll.
        assertTrue(TestServer.waitFor(() -> {
            Fragment menu = find(live.getSupportFragmentManager(), "LiveRoomOtherDialog");
            RecyclerView list = menu == null || menu.getView() == null ? null : menu.getView().findViewById(R.id.rv_list);
            if (list != null) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    entry[0] = text(list.getChildAt(i), label) != null ? list.getChildAt(i) : entry[0];
                }
                // An entry in a lower row is scrolled to, as a person would.
                list.scrollBy(0, entry[0] == null ? 500 : 0);
            }
            return entry[0] != null;
        }));
        // The room drops an opening within 500 ms (wall clock, FastClickUtil) of the last guarded tap.
        Thread.sleep(500);
        tap(entry[0]);
    }

    /** The vote setting's form, once shown. */
    private static View form(PublishActivity live) throws Exception {
        Fragment[] setup = new Fragment[1];
        // The vote form is the LiveVoteDialogFragment's view, found anywhere in the fragment tree.
        assertTrue(TestServer.waitFor(() -> (setup[0] = find(live.getSupportFragmentManager(), "LiveVoteDialogFragment")) != null
                && setup[0].getView() != null));
        return setup[0].getView();
    }

    /**
     * Fills the five fields in order: title, first option, second option, time, price.
     */
    private static void type(View form, String title, String one, String two, String time, String price) {
        ((TextView) form.findViewById(R.id.et_title)).setText(title);
        ((TextView) form.findViewById(R.id.edit_one)).setText(one);
        ((TextView) form.findViewById(R.id.edit_two)).setText(two);
        ((TextView) form.findViewById(R.id.edit_time)).setText(time);
        ((TextView) form.findViewById(R.id.edit_price)).setText(price);
    }

    @Test
    public void theAnchorStartsAGuessFromTheVoteSettingAndEndsIt() throws Exception {
        PublishActivity live = voteSetting();
        View setup = form(live);
        type(setup, "Who wins", "Red", "Blue", "30", "10");
        // Starting is guarded by FastClickUtil too (500 ms, wall clock, since the opening).
        Thread.sleep(500);
        TestServer.tap(setup.findViewById(R.id.stv_confirm));
        TextView title = live.findViewById(R.id.tv_vote_msg);
        assertTrue(TestServer.waitFor(() -> live.findViewById(R.id.c_vote_bg).isShown() && "Who wins".contentEquals(title.getText())));
        leo = phone("10002", "9f9974d013e8c0b3b51fc70c01db38ab");
        String enter = "access_token=" + leo + "&live_id=" + C.IN_ROOM_LIVE_ID;
        // The viewer's enter reply carries the running guess, so its option and price can be
        // checked against what was typed.
        JsonObject guess = post("live/enter", enter).getAsJsonObject("guessingData");
        assertEquals("Red", guess.get("option_one").getAsString());
        assertEquals(10, guess.get("price").getAsInt());
        Thread.sleep(500);
        tap(live.findViewById(R.id.c_vote_bg));
        Fragment[] vote = new Fragment[1];
        assertTrue(TestServer.waitFor(() -> (vote[0] = find(live.getSupportFragmentManager(), "LiveVoteShowDialogFragment")) != null
                && vote[0].getView() != null));
        TextView end = vote[0].getView().findViewById(R.id.stv_end);
        tap(end);
        String finished = live.getString(R.string.vote_finished);
        // Ending is shown by the end button's text turning to the finished label.
        assertTrue(TestServer.waitFor(() -> finished.contentEquals(end.getText())));
        // The server must now report guessing_state 3 for the guess.
        assertEquals(3, post("live/enter", enter).getAsJsonObject("guessingData").get("guessing_state").getAsInt());
    }

    @Test
    public void aGuessWithoutATitleGetsItsMessage() throws Exception {
        PublishActivity live = voteSetting();
        View setup = form(live);
        type(setup, "", "Red", "Blue", "30", "10");
        TestServer.tap(setup.findViewById(R.id.stv_confirm));
        // Read without waiting: the empty title is rejected on the tap itself.
        assertEquals(live.getString(R.string.vote_input_title), ShadowToast.getTextOfLatestToast());
        // The form stays open so the anchor can fix it.
        assertTrue(setup.isShown());
    }

    @Test
    public void theAnchorsMoreMenuSitsAtTheBottomAtFullWidth() throws Exception {
        PublishActivity live = miaLive();
        ToolBarPublishFragment[] toolbar = new ToolBarPublishFragment[1];
        assertTrue(TestServer.waitFor(() -> (toolbar[0] = of(live.getSupportFragmentManager(), ToolBarPublishFragment.class)) != null
                && toolbar[0].getView() != null));
        TestServer.tap(toolbar[0].getView().findViewById(R.id.image_view_select_func));
        Fragment[] menu = new Fragment[1];
        assertTrue(TestServer.waitFor(() -> (menu[0] = find(live.getSupportFragmentManager(), "LiveRoomOtherDialog")) != null
                && menu[0].getView() != null));
        // The sheet is the DialogFragment's dialog window, whose decor view carries the window's
        // layout.
        View sheet = ((androidx.fragment.app.DialogFragment) menu[0]).getDialog().getWindow().getDecorView();
        TestServer.shot(sheet, "live-more-menu");
        // The window as the phone lays it out: on the bottom edge, as wide as the screen.
        android.view.WindowManager.LayoutParams laidOut = org.robolectric.util.ReflectionHelpers.getField(sheet.getViewRootImpl(), "mWindowAttributes");
        assertEquals(android.view.Gravity.BOTTOM, laidOut.gravity);
        // Full width means the sheet's decor view is as wide as the activity's.
        assertEquals(live.getWindow().getDecorView().getWidth(), sheet.getWidth());
    }
}
