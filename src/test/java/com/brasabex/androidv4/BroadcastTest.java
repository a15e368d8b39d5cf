/*
 * Drives the signed-in app through its live-broadcast flows against TestServer: starting and
 * ending a live, a screen turn, the manager list, replays and downloads, the live shop, and random
 * and invited PK matches. A second anchor's actions are sent as direct requests with
 * TestServer.post, so this app only sees what the server then pushes to it. Every activity a test
 * builds is recorded in opened and torn down in reverse order, and the IM SDK is logged out, so
 * nothing from one test keeps reacting in the next. Helpers find views by their text, poll
 * fragment managers with TestServer.waitFor, and sleep on the wall clock where the app drops taps
 * that come too soon after the previous one.
 */
package com.brasabex.androidv4;

import static com.brasabex.androidv4.TestServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.view.WindowManagerGlobal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.bean.EnterPkInfoBean;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.ui.infor.activity.DownloadRecordActivity;
import com.brasabex.androidv4.ui.infor.activity.LiveRecordingActivity;
import com.brasabex.androidv4.ui.infor.activity.PlayRecordActivity;
import com.brasabex.androidv4.ui.liveroom.activity.PublishActivity;
import com.brasabex.androidv4.ui.liveroom.activity.StartLiveFragment;
import com.brasabex.androidv4.ui.liveroom.activity.LiveEndActivity;
import com.brasabex.androidv4.ui.liveroom.activity.LiveRoomManagerListActivity;
import com.brasabex.androidv4.ui.liveroom.activity.WaitConfirmActivity;
import com.brasabex.androidv4.ui.liveroom.fragment.LiveGoodsListFragment;
import com.brasabex.androidv4.ui.liveroom.fragment.LivePublishFragment;
import com.brasabex.androidv4.ui.liveroom.fragment.LiveStoreDialogFragment;
import com.brasabex.androidv4.ui.liveroom.fragment.PkFinishFragment;
import com.brasabex.androidv4.ui.liveroom.fragment.PkStartDialogFragment;
import com.brasabex.androidv4.ui.liveroom.fragment.PkWineDialog;
import com.brasabex.androidv4.ui.liveroom.fragment.PublishInfoFragment;
import com.brasabex.androidv4.ui.liveroom.fragment.ToolBarPublishFragment;
import com.brasabex.androidv4.ui.main.activity.LiveSeekActivity;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.util.download.DownLoadService;
import com.brasabex.androidv4.widget.dialog.InputTextDialog;
import com.brasabex.androidv4.widget.dialog.InvitePkTipDialog;
import com.brasabex.androidv4.widget.dialog.RandomPkDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** The screens this test opened: closed after it, so that none of them still answers the next test's events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        // Reverse order destroys later screens, which sit on top, before the ones beneath them.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // The app's IM socket closes, as on a sign-out: no later test's phone hears through it.
        V2TIMManager.getInstance().logout(null);
        TestServer.stop();
    }

    /**
     * setup runs create, start and resume, and recording the controller is what lets tearDown
     * close the screen.
     */
    private <T extends Activity> T open(Intent intent, Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /**
     * Signs in through the server, then builds the main tab from the intent that the sign-in
     * started.
     */
    private MainTabActivity home(String phone, String pwd) throws Exception {
        TestServer.signIn(phone, pwd);
        Intent next = TestServer.nextScreen();
        assertNotNull(next);
        return open(next, MainTabActivity.class);
    }

    @Test
    public void theStartButtonRefusesWithoutALicence() throws Exception {
        MainTabActivity main = home("912345678", "mia12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // iv_popup opens a popup window whose views are not in the activity's own tree, so every
        // window root is searched for rv_list; the last root that contains it wins.
        TestServer.tap(main.findViewById(R.id.iv_popup));
        RecyclerView list = null;
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            RecyclerView found = WindowManagerGlobal.getInstance().getRootView(name).findViewById(R.id.rv_list);
            list = found != null ? found : list;
        }
        assertNotNull(list);
        RecyclerView menu = list;
        // The menu's rows are laid out later, so the test waits for at least one child before
        // tapping the first.
        assertTrue(TestServer.waitFor(() -> menu.getChildCount() > 0));
        TestServer.tap(list.getChildAt(0));
        assertTrue(TestServer.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(main.getString(R.string.tx_start_live_error), ShadowToast.getTextOfLatestToast());
        // The refusal shows only a toast; no screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Behind the licence check: the publish route, as the start button would take it with a licence. */
    private PublishActivity publish(MainTabActivity main, int liveType) throws Exception {
        // liveType goes into EXTRA_PUBLISH_LIVE_TYPE; every test here passes 0.
        WkRouterUtils.go("PUBLISH_LIVE", new ExtraData("EXTRA_PUBLISH_LIVE_TYPE", Integer.valueOf(liveType)).build());
        Intent next = TestServer.nextScreen();
        assertNotNull(next);
        return open(next, PublishActivity.class);
    }

    /**
     * Polls until an instance of type is among the manager's fragments, keeping the last one
     * found. If the wait times out, type.cast(null) returns null, which callers then assert on or
     * fail on.
     */
    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) throws InterruptedException {
        Object[] f = new Object[1];
        TestServer.waitFor(() -> {
            for (Fragment x : fm.getFragments()) {
                if (type.isInstance(x)) {
                    f[0] = x;
                }
            }
            return f[0] != null;
        });
        return type.cast(f[0]);
    }

    @Test
    public void aTitledLiveStartsAndEnds() throws Exception {
        MainTabActivity main = home("912345678", "mia12345");
        PublishActivity p = publish(main, 0);
        StartLiveFragment start = shown(p.getSupportFragmentManager(), StartLiveFragment.class);
        // click sits inside waitFor because the tag list fills later; it returns true only once
        // "Music" was found and tapped.
        assertTrue(TestServer.waitFor(() -> click(start.getView(), "Music")));
        TestServer.tap(p.findViewById(R.id.stv_title));
        InputTextDialog title = shown(start.getChildFragmentManager(), InputTextDialog.class);
        ((EditText) title.getDialog().findViewById(R.id.ed_comment)).setText("Evening songs");
        TestServer.tap(title.getDialog().findViewById(R.id.btn_send));
        // The app drops a start tap within 500 ms (wall clock, FastClickUtil) of the main tab's own start.
        Thread.sleep(500);
        TestServer.tap(p.findViewById(R.id.stv_start_live));
        // The publish toolbar appearing means the live is on air.
        assertNotNull(shown(p.getSupportFragmentManager(), ToolBarPublishFragment.class));
        // The second anchor joins the room as a viewer, which is why the end screen counts one
        // member.
        post("live/enter", "access_token=" + noraPhone() + "&live_id=" + C.IN_ROOM_LIVE_ID);
        TestServer.tap(p.findViewById(R.id.iv_close_live));
        assertTrue(TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        // Confirms the close dialog by tapping its button with the platform's OK text.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(android.R.string.ok));
        Intent end = TestServer.nextScreen();
        assertNotNull(end);
        assertEquals(LiveEndActivity.class.getName(), end.getComponent().getClassName());
        LiveEndActivity figures = open(end, LiveEndActivity.class);
        assertEquals("Mia", ((TextView) figures.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("1", ((TextView) figures.findViewById(R.id.tv_members)).getText().toString());
    }

    @Test
    public void aLiveKeepsItsToolbarWhenThePhoneTurns() throws Exception {
        PublishActivity p = onAir();
        // A turn recreates the screen (it handles no configuration change itself).
        ActivityController<?> screen = opened.get(opened.size() - 1);
        RuntimeEnvironment.setQualifiers("+land");
        // Recreating with the +land qualifier gives a new activity instance, which must restore
        // the toolbar fragment and show the close button again.
        screen.recreate();
        PublishActivity turned = (PublishActivity) screen.get();
        assertNotSame(p, turned);
        assertNotNull(shown(turned.getSupportFragmentManager(), ToolBarPublishFragment.class));
        assertTrue(TestServer.waitFor(() -> turned.findViewById(R.id.iv_close_live).isShown()));
    }

    /**
     * Skips started intents that target other classes until one matches. If none matches, the
     * intent is null and the assert reports the class name.
     */
    private <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = TestServer.nextScreen();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = TestServer.nextScreen();
        }
        assertNotNull(type.getName(), intent);
        return open(intent, type);
    }

    /**
     * Looks only at rows the RecyclerView currently has as children, so a row scrolled out of view
     * is not found. A null list gives null.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search of the view tree. contentEquals compares the text by its characters,
     * whether it is a String or styled text.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (has(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The me tab's anchor grid entry of that name; the grid drops a tap within 500 ms (wall clock) of the tab's. */
    private static void meGrid(MainTabActivity main, int name) throws Exception {
        TestServer.tap(main.findViewById(R.id.tab_item_me));
        String text = main.getString(name);
        View[] item = new View[1];
        assertTrue(TestServer.waitFor(() -> (item[0] = row(main.findViewById(R.id.rv_function), text)) != null));
        // The sleep comes after the wait so that at least 500 ms pass between the tab tap and the
        // grid tap.
        Thread.sleep(500);
        TestServer.tap(item[0]);
    }

    @Test
    public void aManagerAddedFromTheManagerListIsListed() throws Exception {
        MainTabActivity main = home("912345678", "mia12345");
        meGrid(main, R.string.live_manage);
        LiveRoomManagerListActivity list = next(LiveRoomManagerListActivity.class);
        String none = main.getString(R.string.null_data_manager);
        // Before anyone is added, the list's frame shows the empty-list text.
        assertTrue(TestServer.waitFor(() -> has(list.findViewById(R.id.list_frame), none)));
        TestServer.tap(list.findViewById(R.id.imageView_title_right));
        LiveSeekActivity seek = next(LiveSeekActivity.class);
        ((EditText) seek.findViewById(R.id.et_search)).setText("Leo");
        RecyclerView results = seek.findViewById(R.id.rv_search);
        View[] leo = new View[1];
        assertTrue(TestServer.waitFor(() -> (leo[0] = row(results, "Leo")) != null));
        // The manager button on the search result adds the account; its label then switches to the
        // remove-manager text.
        TestServer.tap(leo[0].findViewById(R.id.tv_btn_manager));
        String remove = main.getString(R.string.dialog_cancel_manager);
        assertTrue(TestServer.waitFor(() -> has(row(results, "Leo"), remove)));

        meGrid(main, R.string.live_manage);
        LiveRoomManagerListActivity again = next(LiveRoomManagerListActivity.class);
        // Opening the list again loads it afresh, and the added account now appears as a row.
        assertTrue(TestServer.waitFor(() -> row(again.findViewById(R.id.recyclerView), "Leo") != null));
    }

    /** Picks the item of that text in the latest dialog's list. */
    private static void menu(String text) {
        // Takes the first ListView in the latest dialog's window.
        ListView list = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item view is built fresh from the adapter just to read its text;
            // performItemClick then reports that view and its position as the one clicked.
            View item = list.getAdapter().getView(i, null, list);
            if (has(item, text)) {
                list.performItemClick(item, i, i);
                return;
            }
        }
        // Fails the test when no item carries the text, so a renamed menu entry is caught.
        throw new AssertionError("no menu item " + text);
    }

    /**
     * Depth-first search that returns the first view of the given class, or null.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aReplayIsListedAndDownloadedToTheDevice() throws Exception {
        MainTabActivity main = home("912345678", "mia12345");
        // The system runs the download service the app starts.
        Intent service;
        // Started services are only recorded, not run, so the test takes the download service's
        // intent from the recorded ones and creates the service itself.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!DownLoadService.class.getName().equals(service.getComponent().getClassName()));
        Robolectric.buildService(DownLoadService.class, service).create();
        meGrid(main, R.string.info_record);
        LiveRecordingActivity records = next(LiveRecordingActivity.class);
        View[] replay = new View[1];
        assertTrue(TestServer.waitFor(() -> (replay[0] = row(records.findViewById(R.id.comm_lives_recycler), "Morning coffee chat")) != null));
        // The record's row also shows the 45 min length.
        assertTrue(has(replay[0], "45 min"));
        assertFalse(records.findViewById(R.id.tv_null_data).isShown());
        replay[0].performLongClick();
        menu(main.getString(R.string.add_download));
        DownloadRecordActivity downloads = next(DownloadRecordActivity.class);
        // The file's name is the title followed by 7, the same 7 that ends the replay URL in the
        // next test.
        File saved = new File(Environment.getExternalStorageDirectory(), "AppsMeLiveRecord/Morning coffee chat7.mp4");
        assertTrue(TestServer.waitFor(saved::exists));
        // 45 * 60 = 2700 bytes is the size the test expects the download to have.
        assertEquals(45 * 60, saved.length());
        View[] row = new View[1];
        // The download screen must list the replay and show it at 100%.
        assertTrue(TestServer.waitFor(() -> (row[0] = row(downloads.findViewById(R.id.recy_download), "Morning coffee chat")) != null
                && has(row[0], "100%")));
    }

    @Test
    public void aReplayTappedInTheRecordsPlaysAndTakesALike() throws Exception {
        MainTabActivity main = home("912345678", "mia12345");
        meGrid(main, R.string.info_record);
        LiveRecordingActivity records = next(LiveRecordingActivity.class);
        View[] replay = new View[1];
        assertTrue(TestServer.waitFor(() -> (replay[0] = row(records.findViewById(R.id.comm_lives_recycler), "Morning coffee chat")) != null));
        // Leaves the 500 ms that the app requires after the grid tap before the record tap counts.
        Thread.sleep(500);
        TestServer.tap(replay[0]);
        PlayRecordActivity play = next(PlayRecordActivity.class);
        // The loading image is hidden once the replay has loaded.
        assertTrue(TestServer.waitFor(() -> play.findViewById(R.id.iv_loding).getVisibility() == View.GONE));
        assertTrue(play.item.getReplay_url().endsWith("playback/7.mp4"));
        // The count goes up once the server took the like.
        TestServer.tap(play.findViewById(R.id.iv_dianzan));
        // Polls until the count reads 1, because it changes only after the server's reply.
        assertTrue(TestServer.waitFor(() -> "1".contentEquals(((TextView) play.findViewById(R.id.tv_like_count)).getText())));
    }

    /** Mia's live with the tag Music, as the start screen begins it. */
    private PublishActivity onAir() throws Exception {
        PublishActivity p = publish(home("912345678", "mia12345"), 0);
        StartLiveFragment start = shown(p.getSupportFragmentManager(), StartLiveFragment.class);
        assertTrue(TestServer.waitFor(() -> click(start.getView(), "Music")));
        Thread.sleep(500);
        TestServer.tap(p.findViewById(R.id.stv_start_live));
        assertNotNull(shown(p.getSupportFragmentManager(), ToolBarPublishFragment.class));
        return p;
    }

    @Test
    public void theAnchorSetsTheMainItemOfHerLiveShop() throws Exception {
        PublishActivity p = onAir();
        // The shop button is visible while no PK is running; the PK tests check that it returns
        // when a PK ends.
        View store = p.findViewById(R.id.iv_store);
        assertEquals(View.VISIBLE, store.getVisibility());
        TestServer.tap(store);
        // The goods list sits three fragments deep: the info fragment holds the store dialog,
        // which holds the list.
        PublishInfoFragment info = shown(p.getSupportFragmentManager(), PublishInfoFragment.class);
        LiveStoreDialogFragment shop = shown(info.getChildFragmentManager(), LiveStoreDialogFragment.class);
        LiveGoodsListFragment goods = shown(shop.getChildFragmentManager(), LiveGoodsListFragment.class);
        View[] sweater = new View[1];
        String setMain = p.getString(R.string.set_main_goods);
        // Waits for the sweater row with its set-as-main button; the header must count two goods.
        assertTrue(TestServer.waitFor(() -> (sweater[0] = row(goods.getView().findViewById(R.id.rv_list), "Knit sweater")) != null
                && has(sweater[0], setMain)));
        assertTrue(has(goods.getView(), p.getString(R.string.live_all_goods, "2")));
        Thread.sleep(500);
        TestServer.tap(sweater[0].findViewById(R.id.stv_main_goods));
        String main = p.getString(R.string.main_goods);
        // After the tap, the row's label becomes the main-goods text.
        assertTrue(TestServer.waitFor(() -> has(row(goods.getView().findViewById(R.id.rv_list), "Knit sweater"), main)));
    }

    /** Mia on air asks for a random PK; the screen waits for an opponent. */
    private PublishActivity waitingForAPk() throws Exception {
        PublishActivity p = onAir();
        ToolBarPublishFragment toolbar = shown(p.getSupportFragmentManager(), ToolBarPublishFragment.class);
        TestServer.tap(toolbar.getView().findViewById(R.id.iv_pk));
        // The random-or-invite choice is a dialog fragment owned by the toolbar.
        RandomPkDialog choice = shown(toolbar.getChildFragmentManager(), RandomPkDialog.class);
        // The app takes a PK tap only 3 s (wall clock, FastClickUtil) after the start tap.
        Thread.sleep(3000);
        TestServer.tap(choice.getView().findViewById(R.id.tv_random_pk));
        // The waiting text is the predicted-wait label followed by "00:30"; its appearance shows
        // the request was accepted.
        String wait = p.getString(R.string.predictWaitTime) + "00:30";
        assertTrue(TestServer.waitFor(() -> has(p.getWindow().getDecorView(), wait)));
        return p;
    }

    @Test
    public void aRandomPkRequestWaitsForAnOpponent() throws Exception {
        waitingForAPk();
    }

    @Test
    public void aRandomPkMatchStartsWhenBothConfirmAndNoraGivingUpMakesMiaWin() throws Exception {
        PublishActivity p = waitingForAPk();
        // The app must be logged in to IM before the second anchor acts, so that the match the
        // server sends back reaches it.
        assertTrue(TestServer.waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED));
        // Nora, live on her phone, asks for a random PK too: the server matches the two.
        String nora = noraPhone();
        int noraLive = post("live/startLive", "access_token=" + nora + "&live_title=Tea+time").get("live_id").getAsInt();
        post("live/applyPk", "access_token=" + nora + "&live_id=" + noraLive);
        // The server's match opens a confirm screen in this app.
        WaitConfirmActivity confirm = next(WaitConfirmActivity.class);
        TestServer.tap(confirm.findViewById(R.id.tv_confirm));
        assertTrue(TestServer.waitFor(() -> has(confirm.getWindow().getDecorView(), p.getString(R.string.waiting))));
        // Nora's phone got the same match.
        int pk = ((EnterPkInfoBean) confirm.getIntent().getSerializableExtra("data")).getPk_suit_id();
        post("live/pkConfirm", "access_token=" + nora + "&live_id=" + noraLive + "&pk_suit_id=" + pk);
        // The confirm screen closes once both sides have confirmed.
        assertTrue(TestServer.waitFor(confirm::isFinishing));
        // One match opens one wait screen.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(p, WaitConfirmActivity.class), i.getComponent());
        }
        assertTrue(has(shown(p.getSupportFragmentManager(), PkStartDialogFragment.class).getView(), "Nora"));
        View time = shown(p.getSupportFragmentManager(), LivePublishFragment.class).getView().findViewById(R.id.tv_time);
        assertTrue(TestServer.waitFor(() -> time.getVisibility() == View.VISIBLE));
        // Type 3 with the second anchor's live id as surrender_live_id means she gives up, so this
        // app shows the win dialog and the left-side state icon.
        post("live/endPk", "access_token=" + nora + "&pk_id=" + pk + "&type=3&surrender_live_id=" + noraLive + "&isExit=0");
        assertNotNull(shown(p.getSupportFragmentManager(), PkWineDialog.class));
        assertEquals(View.VISIBLE, p.findViewById(R.id.iv_left_state).getVisibility());
        // Nora ends the PK; Mia's room is back to normal.
        post("live/endPk", "access_token=" + nora + "&pk_id=" + pk + "&type=1");
        assertTrue(TestServer.waitFor(() -> p.findViewById(R.id.iv_store).getVisibility() == View.VISIBLE));
    }

    /** Nora (an anchor) signs in on her own phone; her access token. */
    private static String noraPhone() throws Exception {
        return post("user/account/login", "user_name=933000444&pwd=75412a4579fdb233009dfa8a69335600&imei=nora-phone&version=9999")
                .get("access_token").getAsString();
    }

    @Test
    public void anInvitedPkStartsInMiasRoomAndEndsWithHerScore() throws Exception {
        PublishActivity p = onAir();
        assertTrue(TestServer.waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED));
        // Nora goes live on her phone and invites Mia, whom her list of anchors on air shows.
        String nora = noraPhone();
        int noraLive = post("live/startLive", "access_token=" + nora + "&live_title=Tea+time").get("live_id").getAsInt();
        // The first entry in the second anchor's list of anchors on air is the signed-in anchor of
        // this app; its liveId is the room to invite.
        JsonObject mia = post("live/getOnlineAnchorList", "access_token=" + nora).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Mia", mia.get("nickname").getAsString());
        post("live/appointAnchorPk", "access_token=" + nora + "&liveId=" + noraLive + "&receiveLiveId=" + mia.get("liveId").getAsInt()
                + "&receiveAccount=10001");
        PublishInfoFragment info = shown(p.getSupportFragmentManager(), PublishInfoFragment.class);
        // The invite dialog is a child fragment of the info fragment, and its title names the
        // inviting anchor.
        InvitePkTipDialog invite = shown(info.getChildFragmentManager(), InvitePkTipDialog.class);
        assertTrue(TestServer.waitFor(() -> has(invite.getView(), p.getString(R.string.invite_pk_title, "Nora"))));
        TestServer.tap(invite.getView().findViewById(R.id.tv_accept));
        PkStartDialogFragment start = shown(p.getSupportFragmentManager(), PkStartDialogFragment.class);
        assertTrue(has(start.getView(), "Nora"));
        View time = shown(p.getSupportFragmentManager(), LivePublishFragment.class).getView().findViewById(R.id.tv_time);
        assertTrue(TestServer.waitFor(() -> time.getVisibility() == View.VISIBLE));
        TestServer.tap(p.findViewById(R.id.iv_close_live));
        String end = p.getString(R.string.force_end_Pk);
        // Closing during a PK first asks to force the PK to end.
        assertTrue(TestServer.waitFor(() -> has(ShadowDialog.getLatestDialog().getWindow().getDecorView(), end)));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), p.getString(android.R.string.ok));
        assertNotNull(shown(p.getSupportFragmentManager(), PkFinishFragment.class));
        // The expected score line is pk_integral formatted with "0", "" and "-5".
        String score = p.getString(R.string.pk_integral, "0", "", "-5");
        assertTrue(TestServer.waitFor(() -> has(info.getView(), score)));
        // Once the PK is over, the shop button it hid is back.
        assertTrue(TestServer.waitFor(() -> p.findViewById(R.id.iv_store).getVisibility() == View.VISIBLE));
    }

    /**
     * Like has, but taps the first view whose text matches and returns true. It returns false
     * while the text isn't on screen, so waitFor can retry it.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            TestServer.tap(v);
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
