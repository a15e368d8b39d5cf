package com.brasabex.androidv4;

import static com.brasabex.androidv4.TestServer.call;
import static com.brasabex.androidv4.TestServer.post;
import static com.brasabex.androidv4.TestServer.tap;
import static com.brasabex.androidv4.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.service.ScreenCaptureService;
import com.brasabex.androidv4.ui.liveroom.activity.PlayActivity;
import com.brasabex.androidv4.ui.liveroom.activity.PublishActivity;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.user.activity.UserInfoActivity;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.dialog.GiftDialogFragment;
import com.brasabex.androidv4.widget.dialog.ShareBottomDialog;
import com.brasabex.androidv4.widget.dialog.StartLiveInfoDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import java.io.File;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.io.vellenor.anim.AllSendGiftAnim;
import app.io.vellenor.anim.bean.AnimAllImBean;
import app.io.vellenor.anim.bean.AnimAllMsgBean;
import app.io.vellenor.anim.bean.BaseAllBean;
import app.io.vellenor.anim.bean.Gift;
import appserver.AppServer;
import wk.rtc.comm.WkClientStatus;
import wk.rtc.tclient.IWkRTCMsgHandler;
import wk.rtc.tclient.IWkRTCServiceHandler;
import wk.rtc.tclient.WkRTCHandlerArgs;
import wk.rtc.tclient.WkRTCService;

@RunWith(StartApp.Host.class)
@Config(shadows = LiveRoomTest.FramePixels.class)
public class LiveRoomTest {
    /** Mia's seeded live. */
    private static final int LIVE_ID = 101;
    /** md5 of Mia's password "mia12345", as the app sends it. */
    private static final String MIA_PWD_MD5 = "70196d6e2bfb11be8b357b4563c9ede8";
    private static final String LEO_PWD_MD5 = "9f9974d013e8c0b3b51fc70c01db38ab";
    /** The seed's room rules, the first line of a room. */
    private static final String RULES = "Welcome! Be kind in the chat: no insults, spam or adult content. Rooms that break the rules are closed.";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(screens);
    }

    /** The screens open now: closed after each test, so that none of them still answers the next test's events. */
    private final Screens screens = new Screens();

    /** Tokens of the phones a test signed in straight to the server: signed out after it, as the server keeps each account's device for the run. */
    private static final List<String> phones = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        for (String token : phones) {
            call("user/account/logout", "access_token=" + token);
        }
        phones.clear();
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(screens);
        Instrumentation close = new Instrumentation();
        for (int i = screens.open.size() - 1; i >= 0; i--) {
            Activity a = screens.open.get(i);
            if (screens.resumed.contains(a)) {
                close.callActivityOnPause(a);
            }
            close.callActivityOnStop(a);
            close.callActivityOnDestroy(a);
        }
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.stop();
    }

    /** TestServer.phone, with the phone kept to be signed out after the test. */
    private static String phone(String user, String pwdMd5) throws Exception {
        String token = TestServer.phone(user, pwdMd5);
        phones.add(token);
        return token;
    }

    /** Leo signs in and opens Mia's live from the main screen by its route. */
    private PlayActivity watchMia() throws Exception {
        TestServer.signIn("987654321", "leo12345");
        Intent main = TestServer.nextScreen();
        assertNotNull(main);
        TestServer.open(main, MainTabActivity.class);
        return enterMiasLive();
    }

    /** Mia's live opened from the main screen by its route. */
    private static PlayActivity enterMiasLive() throws Exception {
        LiveItemBean item = new LiveItemBean();
        item.setAccount("10001");
        item.setNickname("Mia");
        item.setLive_id(LIVE_ID);
        item.setLive_stream_id("10001_" + LIVE_ID);
        item.setLive_rtmp_url("rtmp://127.0.0.1/live/10001_" + LIVE_ID);
        WkRouterUtils.go("PLAY_LIVE", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", item).add("EXTRA_INFOR_LIVE_TIME", 0).build());
        Intent play = TestServer.nextScreen();
        assertNotNull(play);
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        PlayActivity activity = TestServer.open(play, PlayActivity.class);
        assertTrue(TestServer.waitFor(() -> activity.findViewById(R.id.editText_chat_input) != null));
        // On a first visit the room shows its lottery guide over the screen: a person taps its button away.
        View[] gotIt = new View[1];
        assertTrue(TestServer.waitFor(() -> (gotIt[0] = activity.findViewById(R.id.stv_confirm)) != null && gotIt[0].isShown()));
        tap(gotIt[0]);
        assertTrue(TestServer.waitFor(() -> activity.findViewById(R.id.stv_confirm) == null));
        return activity;
    }

    @Test
    public void aChatLineTypedInTheRoomReachesAnotherViewer() throws Exception {
        PlayActivity room = watchMia();
        List<String> heard = new CopyOnWriteArrayList<>();
        WkRTCService other = miaInTheRoom(heard);
        try {
            tap(room.findViewById(R.id.iv_mychat_char));
            ((EditText) room.findViewById(R.id.editText_chat_input)).setText("Hello Mia");
            tap(room.findViewById(R.id.textView_send_chat));
            assertTrue(TestServer.waitFor(() -> heard.stream().anyMatch(m -> m.contains("Hello Mia"))));
        } finally {
            other.stop();
        }
        // The room's rules, his line and another viewer's (Nora, from her phone) show in his room's list, the screen laid out as on a phone.
        post("live/sendMsg", "access_token=" + phone("933000444", "75412a4579fdb233009dfa8a69335600") + "&live_id=" + LIVE_ID + "&msg=Welcome+Leo+from+Nora");
        View list = room.findViewById(R.id.recyclerView_msg);
        assertTrue(TestServer.waitFor(() -> text(list, RULES) != null
                && text(list, "Leo 3 : Hello Mia") != null && text(list, "Nora 8 : Welcome Leo from Nora") != null));
    }

    /** Mia's own IM client in her room (LIVE_ID), adding each room message it gets to heard. */
    private static WkRTCService miaInTheRoom(List<String> heard) throws Exception {
        boolean[] joined = new boolean[1];
        WkRTCService mia = new WkRTCService(SpUtil.getStringValue("IM_APP_KEY", ""), "10001", true);
        mia.setServiceHandler(new Listener() {
            @Override
            public void onRevRoomMsg(String r, String from, String msg) {
                heard.add(msg);
            }
        });
        mia.start();
        mia.joinRoom("live_" + LIVE_ID, new IWkRTCMsgHandler() {
            @Override
            public void onSuccss(WkRTCHandlerArgs args) {
                joined[0] = true;
            }

            @Override
            public void onFailture(WkRTCHandlerArgs args) {
            }
        });
        assertTrue(TestServer.waitFor(() -> joined[0]));
        return mia;
    }

    @Test
    public void sendingGiftsDebitsPriceTimesTheChosenOrTypedCount() throws Exception {
        PlayActivity room = watchMia();
        // FastClickUtil drops a tap within a second (wall clock) of the last one, and the main screen's
        // start counts as one: on a fast machine the gift tap came sooner, so a person's pause first.
        Thread.sleep(1000);
        tap(room.findViewById(R.id.iv_gift));
        GiftDialogFragment[] dialog = new GiftDialogFragment[1];
        assertTrue(TestServer.waitFor(() -> (dialog[0] = gifts(room)) != null && dialog[0].getView() != null));
        ViewPager pager = dialog[0].getView().findViewById(R.id.viewpager);
        GridView grid = (GridView) pager.getChildAt(0);
        grid.performItemClick(null, 0, 0);
        View counts = dialog[0].getView().findViewById(R.id.magic_indicator_num);
        tap(text(counts, "10"));
        tap(dialog[0].getView().findViewById(R.id.stv_send));
        TextView balance = dialog[0].getView().findViewById(R.id.tv_balance);
        assertTrue(TestServer.waitFor(() -> "290".equals(balance.getText().toString())));
        // A typed count: the room's editor opens, and the count typed there is sent.
        tap(text(counts, room.getString(R.string.gift_num_other)));
        Fragment[] editor = new Fragment[1];
        assertTrue(TestServer.waitFor(() -> (editor[0] = find(room.getSupportFragmentManager(), "GiftEditDialogFragment")) != null && editor[0].getView() != null));
        ((EditText) editor[0].getView().findViewById(R.id.et_gift_num)).setText("25");
        tap(editor[0].getView().findViewById(R.id.tv_gift_num_confirm));
        assertTrue(TestServer.waitFor(() -> text(counts, "25") != null));
        tap(dialog[0].getView().findViewById(R.id.stv_send));
        assertTrue(TestServer.waitFor(() -> "265".equals(balance.getText().toString())));
    }

    @Test
    public void aGiftDearerThanTheWalletOffersATopUpAndKeepsTheBalance() throws Exception {
        PlayActivity room = watchMia();
        Thread.sleep(1000);
        tap(room.findViewById(R.id.iv_gift));
        GiftDialogFragment[] dialog = new GiftDialogFragment[1];
        assertTrue(TestServer.waitFor(() -> (dialog[0] = gifts(room)) != null && dialog[0].getView() != null));
        View panel = dialog[0].getView();
        tap(((TabLayout) panel.findViewById(R.id.tabLayout)).getTabAt(1).view);
        ViewPager pager = panel.findViewById(R.id.viewpager);
        // The Luxury tab holds the sports car (1000 diamonds); Leo has 300.
        assertTrue(TestServer.waitFor(() -> pager.getChildAt(0) instanceof GridView
                && ((Gift) ((GridView) pager.getChildAt(0)).getAdapter().getItem(0)).getPrice() == 1000));
        ((GridView) pager.getChildAt(0)).performItemClick(null, 0, 0);
        tap(panel.findViewById(R.id.stv_send));
        String topUp = room.getString(R.string.gift_recharge_tip2);
        assertTrue(TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(android.R.id.message) instanceof TextView
                && topUp.contentEquals(((TextView) d.findViewById(android.R.id.message)).getText()))));
        assertEquals("300", ((TextView) panel.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals(300, SpUtil.getIntValue("MY_DIAMONDS", 0));
    }

    /** Mia goes live from her own phone (straight to the server) with a room of the type and ticket; the live's id. */
    private static int miaGoesLive(int type, int ticket) throws Exception {
        return miaGoesLive("live_type=" + type + "&live_ticket=" + ticket);
    }

    private static int miaGoesLive(String room) throws Exception {
        return post("live/startLive", "access_token=" + miaToken() + "&live_title=Paid+show&" + room).get("live_id").getAsInt();
    }

    /** Mia signs in on her own phone; her token. */
    private static String miaToken() throws Exception {
        return phone("912345678", MIA_PWD_MD5);
    }

    /** Leo signs in from a notification of Mia's time-billed live (type 10): the main screen gets the room. */
    private static void signInFromNotification(int live) throws Exception {
        TestServer.signIn("987654321", "leo12345");
        Intent main = TestServer.nextScreen();
        assertNotNull(main);
        LiveItemBean item = new LiveItemBean();
        item.setAccount("10001");
        item.setNickname("Mia");
        item.setLive_id(live);
        item.setLive_type(10);
        TestServer.open(main.putExtra("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", item), MainTabActivity.class);
    }

    @Test
    public void aPaidRoomSellsItsTicketBeforeItOpens() throws Exception {
        signInFromNotification(miaGoesLive(15, 50));
        Dialog[] ask = new Dialog[1];
        assertTrue(TestServer.waitFor(() -> (ask[0] = ShadowDialog.getLatestDialog()) instanceof StartLiveInfoDialogFragment && ask[0].isShowing()));
        assertTrue(((TextView) ask[0].findViewById(R.id.tv_message)).getText().toString().contains("50 diamonds"));
        tap(ask[0].findViewById(R.id.tv_confirm));
        Intent play = TestServer.nextScreen();
        assertNotNull(play);
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(250, SpUtil.getIntValue("MY_DIAMONDS", 0));
    }

    @Test
    public void aTicketDearerThanTheWalletOffersATopUp() throws Exception {
        signInFromNotification(miaGoesLive(15, 500));
        Dialog[] ask = new Dialog[1];
        assertTrue(TestServer.waitFor(() -> (ask[0] = ShadowDialog.getLatestDialog()) instanceof StartLiveInfoDialogFragment && ask[0].isShowing()));
        tap(ask[0].findViewById(R.id.tv_confirm));
        String topUp = RuntimeEnvironment.getApplication().getString(R.string.gift_recharge_tip2);
        AlertDialog[] offer = new AlertDialog[1];
        // The main screen may show its own prompts meanwhile: the offer is looked for among all shown.
        assertTrue(TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog
                && d.isShowing() && topUp.equals(String.valueOf(shadowOf((AlertDialog) (offer[0] = (AlertDialog) d)).getMessage())))));
        tap(offer[0].getButton(DialogInterface.BUTTON_POSITIVE));
        Intent wallet = TestServer.nextScreen();
        assertNotNull(wallet);
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
    }

    @Test
    public void theAnchorsCardInTheRoomUnfollowsHer() throws Exception {
        PlayActivity room = watchMia();
        Fragment[] card = {miasCard(room)};
        TextView follow = card[0].getView().findViewById(R.id.tv_follow);
        // Leo follows Mia in the seed.
        assertEquals(room.getString(R.string.home_live_followed), follow.getText().toString());
        tap(card[0].getView().findViewById(R.id.fl_follow));
        String unfollowed = room.getString(R.string.follow);
        assertTrue(TestServer.waitFor(() -> unfollowed.contentEquals(follow.getText())));
    }

    @Test
    public void anAnchorWhoLeftHerStartScreenEntersALiveFromItsProfileWithoutGoingLive() throws Exception {
        // Nora, an anchor, opens the start screen (its button asks for the camera and microphone, which she allows) and
        // closes it without going live; its presenter still takes the room switches the app posts.
        TestServer.signIn("933000444", "nora1234");
        TestServer.open(TestServer.nextScreen(), MainTabActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        WkRouterUtils.go("PUBLISH_LIVE", new ExtraData("EXTRA_PUBLISH_LIVE_TYPE", Integer.valueOf(0)).build());
        PublishActivity start = TestServer.next(PublishActivity.class);
        assertTrue(TestServer.waitFor(() -> text(start.getWindow().getDecorView(), "Music") != null));
        tap(start.findViewById(R.id.iv_close));
        assertTrue(start.isFinishing());
        // In Mia's room she opens Mia's profile from her card and taps her live there: the app switches to it.
        PlayActivity room = enterMiasLive();
        tap(miasCard(room).getView().findViewById(R.id.tv_user_detail));
        UserInfoActivity mia = TestServer.next(UserInfoActivity.class);
        assertTrue(TestServer.waitFor(() -> mia.findViewById(R.id.stv_live).isShown()));
        tap(mia.findViewById(R.id.iv_pk_reward_box));
        PlayActivity again = TestServer.next(PlayActivity.class);
        assertTrue(TestServer.waitFor(() -> text(again.findViewById(R.id.recyclerView_msg), RULES) != null));
        assertEquals(LIVE_ID, C.IN_ROOM_LIVE_ID);
        // Nora is not on air.
        assertNull(post("user/info/userInfo", "access_token=" + SpUtil.getStringValue("ACCESS_TOKEN", "") + "&account=10004").get("live_id"));
    }

    @Test
    public void theAnchorsCardShowsHerTopGiver() throws Exception {
        PlayActivity room = watchMia();
        post("live/sendGift", "access_token=" + SpUtil.getStringValue("ACCESS_TOKEN", "") + "&live_id=" + LIVE_ID + "&gift_id=2&gift_num=1&count_num=1");
        RecyclerView top = miasCard(room).getView().findViewById(R.id.mRecyclerView);
        assertTrue(TestServer.waitFor(() -> top.isShown() && top.getAdapter().getItemCount() == 1));
    }

    @Test
    public void theLastHeadOfTheTitleOpensTheAudienceWithTheViewer() throws Exception {
        PlayActivity room = watchMia();
        RecyclerView heads = room.findViewById(R.id.recyclerView_user_list);
        Fragment[] audience = new Fragment[1];
        assertTrue(TestServer.waitFor(() -> {
            if ((audience[0] = room.getSupportFragmentManager().findFragmentByTag("audience")) == null && heads.getChildCount() > 0) {
                tap(heads.getChildAt(heads.getChildCount() - 1));
            }
            return audience[0] != null && audience[0].getView() != null && row(audience[0].getView(), R.id.nick, "Leo", 0, null);
        }));
    }

    @Test
    public void aGiftPutsTheGiverFirstOnTheRoomsContributionList() throws Exception {
        PlayActivity room = watchMia();
        // Leo gives Mia a heart (10 diamonds) from his phone, straight to the server.
        post("live/sendGift", "access_token=" + SpUtil.getStringValue("ACCESS_TOKEN", "") + "&live_id=" + LIVE_ID + "&gift_id=2&gift_num=1&count_num=1");
        ViewPager pager = rankTab(room, R.string.infor_contribution_list);
        assertEquals(1, pager.getCurrentItem());
        // The page's own bar shows the viewer's place and amount on the list.
        assertTrue(TestServer.waitFor(() -> {
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
            return page != null && "1".contentEquals(((TextView) page.findViewById(R.id.my_rank_id)).getText())
                    && "10".contentEquals(((TextView) page.findViewById(R.id.tv_my_consume_count)).getText());
        }));
        // The system rebuilds the shown dialog (a rotation, the process coming back) as the fragment manager does:
        // a new instance of its class with the arguments the old one kept. It still lists this room.
        DialogFragment rebuilt = rebuild(room, "RoomRankDialogFragment");
        assertTrue(TestServer.waitFor(() -> {
            ViewPager again = rebuilt.getView() == null ? null : rebuilt.getView().findViewById(R.id.viewpager);
            View page = again == null ? null : ((FragmentPagerAdapter) again.getAdapter()).getItem(1).getView();
            return page != null && "1".contentEquals(((TextView) page.findViewById(R.id.my_rank_id)).getText())
                    && "10".contentEquals(((TextView) page.findViewById(R.id.tv_my_consume_count)).getText());
        }));
    }

    /** Opens the room's ranking from its ticket counter and turns to the tab of the given title. */
    private static ViewPager rankTab(PlayActivity room, int title) throws InterruptedException {
        tap(room.findViewById(R.id.cl_tickets));
        Fragment[] rank = new Fragment[1];
        assertTrue(TestServer.waitFor(() -> (rank[0] = find(room.getSupportFragmentManager(), "RoomRankDialogFragment")) != null
                && rank[0].getView() != null));
        ArrayList<View> titles = new ArrayList<>();
        rank[0].getView().findViewsWithText(titles, room.getString(title), View.FIND_VIEWS_WITH_TEXT);
        tap(titles.get(0));
        return rank[0].getView().findViewById(R.id.viewpager);
    }

    @Test
    public void aGuardDearerThanTheWalletOffersATopUp() throws Exception {
        PlayActivity room = watchMia();
        ViewPager pager = rankTab(room, R.string.rank_guard_list);
        tap(((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.show_guard));
        Fragment[] guard = new Fragment[1];
        // No one guards Mia yet: the slot goes for the server's starting price, 1000 diamonds; Leo has 300.
        assertTrue(TestServer.waitFor(() -> (guard[0] = find(room.getSupportFragmentManager(), "GuardDialogFragment")) != null
                && guard[0].getView() != null
                && "1000".contentEquals(((TextView) guard[0].getView().findViewById(R.id.tv_guard_price)).getText())));
        tap(guard[0].getView().findViewById(R.id.tv_rob_guard));
        Dialog[] ask = new Dialog[1];
        assertTrue(TestServer.waitFor(() -> (ask[0] = shown(room.getString(R.string.is_buy_guard))) != null));
        tap(((androidx.appcompat.app.AlertDialog) ask[0]).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestServer.waitFor(() -> shown(room.getString(R.string.gift_recharge_tip2)) != null));
        assertEquals(300, SpUtil.getIntValue("MY_DIAMONDS", 0));
    }

    @Test
    public void lesseningTheGuardPriceBeforeTheGuardInfoArrivesKeepsTheGuardDialog() throws Exception {
        PlayActivity room = watchMia();
        // A slow network: the server holds its guard info until Leo has tapped "−".
        CountDownLatch tapped = new CountDownLatch(1);
        @SuppressWarnings("unchecked")
        AppServer.Endpoint info = ((Map<String, AppServer.Endpoint>) ReflectionHelpers.getField(TestServer.server, "endpoints")).get("live/guard/info");
        TestServer.server.on("live/guard/info", c -> {
            try {
                tapped.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return info.handle(c);
        });
        try {
            ViewPager pager = rankTab(room, R.string.rank_guard_list);
            tap(((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.show_guard));
            Fragment[] guard = new Fragment[1];
            assertTrue(TestServer.waitFor(() -> (guard[0] = find(room.getSupportFragmentManager(), "GuardDialogFragment")) != null
                    && guard[0].getView() != null && guard[0].getView().findViewById(R.id.iv_reduce).isShown()));
            TextView price = guard[0].getView().findViewById(R.id.tv_guard_price);
            assertEquals("no price before the guard info", "", price.getText().toString());
            tap(guard[0].getView().findViewById(R.id.iv_reduce));
            tapped.countDown();
            // The dialog stays and, once the info comes, offers the slot at the starting price.
            assertTrue(TestServer.waitFor(() -> "1000".contentEquals(price.getText())));
            assertTrue(guard[0].isAdded() && guard[0].getView().isShown());
        } finally {
            tapped.countDown();
        }
    }

    @Test
    public void aPasswordRoomRefusesTheWrongPasswordAndOpensOnTheRightOne() throws Exception {
        miaGoesLive("live_type=11&live_pwd=246810");
        TestServer.signIn("987654321", "leo12345");
        MainTabActivity main = TestServer.open(TestServer.nextScreen(), MainTabActivity.class);
        View screen = main.getWindow().getDecorView();
        assertTrue(TestServer.waitFor(() -> text(screen, "Private") != null));
        tap(text(screen, "Private"));
        ViewPager pager = main.findViewById(R.id.home_viewpager);
        View[] tile = new View[1];
        assertTrue(TestServer.waitFor(() -> {
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            RecyclerView list = page == null ? null : page.findViewById(R.id.recycler_view_live1);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                tile[0] = text(list.getChildAt(i), "Paid show") != null ? list.getChildAt(i) : tile[0];
            }
            return tile[0] != null;
        }));
        // The list drops a tap within 2 s (wall clock, FastClickUtil) of the last guarded one.
        Thread.sleep(2000);
        TestServer.tap(tile[0]);
        Toast wrong = enter(main, "135790");
        assertTrue(TestServer.waitFor(() -> ShadowToast.getLatestToast() != wrong && ShadowToast.getLatestToast() != null));
        assertEquals("Wrong room password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Thread.sleep(2000);
        TestServer.tap(tile[0]);
        enter(main, "246810");
        Intent play = TestServer.nextScreen();
        assertNotNull(play);
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
    }

    /** Types the password into the prompt the tap opened and confirms it; the toast shown before. */
    private static Toast enter(MainTabActivity main, String password) throws Exception {
        Fragment[] ask = new Fragment[1];
        assertTrue(TestServer.waitFor(() -> (ask[0] = find(main.getSupportFragmentManager(), "InputNumberDialogFragment")) != null
                && ask[0].getView() != null));
        ((EditText) ask[0].getView().findViewById(R.id.fbv_number)).setText(password);
        Toast before = ShadowToast.getLatestToast();
        tap(ask[0].getView().findViewById(R.id.tv_confirm));
        return before;
    }


    /** Leo's token and the live of the room Mia opened in the app. */
    private String leo;
    private int live;

    /** Mia goes live from the app and Leo enters her room from his phone. */
    private PublishActivity miaLiveWithLeo() throws Exception {
        TestServer.signIn("912345678", "mia12345");
        TestServer.open(TestServer.nextScreen(), MainTabActivity.class);
        // Behind the licence check: the publish route, as the start button takes it with a licence.
        WkRouterUtils.go("PUBLISH_LIVE", new ExtraData("EXTRA_PUBLISH_LIVE_TYPE", Integer.valueOf(0)).build());
        PublishActivity mia = TestServer.next(PublishActivity.class);
        assertTrue(TestServer.waitFor(() -> text(mia.getWindow().getDecorView(), "Music") != null));
        TestServer.tap(text(mia.getWindow().getDecorView(), "Music"));
        // The app drops a start tap within 500 ms (wall clock, FastClickUtil) of the main tab's own start.
        Thread.sleep(500);
        TestServer.tap(mia.findViewById(R.id.stv_start_live));
        assertTrue(TestServer.waitFor(() -> mia.findViewById(R.id.recyclerView_user_list) != null
                && text(mia.findViewById(R.id.recyclerView_msg), RULES) != null));
        leo = phone("987654321", LEO_PWD_MD5);
        for (JsonElement e : post("live/getLiveList", "access_token=" + leo + "&type=0").getAsJsonArray("live_list")) {
            live = "10001".equals(e.getAsJsonObject().get("account").getAsString()) ? e.getAsJsonObject().get("live_id").getAsInt() : live;
        }
        post("live/enter", "access_token=" + leo + "&live_id=" + live);
        return mia;
    }

    /** Leo's card in Mia's room, opened from his row in the audience. */
    private static Fragment leosCard(PublishActivity mia) throws Exception {
        RecyclerView heads = mia.findViewById(R.id.recyclerView_user_list);
        Fragment[] audience = new Fragment[1];
        View[] row = new View[1];
        assertTrue(TestServer.waitFor(() -> {
            if ((audience[0] = find(mia.getSupportFragmentManager(), "audience")) == null && heads.getChildCount() > 0) {
                tap(heads.getChildAt(heads.getChildCount() - 1));
            }
            return audience[0] != null && audience[0].getView() != null && (row[0] = text(audience[0].getView(), "Leo")) != null;
        }));
        tap((View) row[0].getParent());
        Fragment[] card = new Fragment[1];
        assertTrue(TestServer.waitFor(() -> (card[0] = find(mia.getSupportFragmentManager(), "showUserInfoDialog")) != null
                && card[0].isAdded() && card[0].getView() != null && "Leo".contentEquals(((TextView) card[0].getView().findViewById(R.id.tv_name)).getText())));
        return card[0];
    }

    /** Picks the entry from the management menu of the card. */
    private static void manage(Fragment card, String entry) throws Exception {
        tap(card.getView().findViewById(R.id.iv_report));
        ListView[] menu = new ListView[1];
        assertTrue(TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && (menu[0] = d.findViewById(R.id.listview_dialog)) != null && menu[0].getAdapter().getCount() > 0 && menu[0].getTag() == null)));
        menu[0].setTag(entry);
        for (int i = 0; i < menu[0].getAdapter().getCount(); i++) {
            if (entry.equals(menu[0].getAdapter().getItem(i))) {
                menu[0].performItemClick(null, i, i);
            }
        }
        assertTrue(TestServer.waitFor(() -> !card.isAdded()));
    }

    @Test
    public void theAnchorBansAViewerFromHisCardAndTheServerRefusesHisChat() throws Exception {
        PublishActivity mia = miaLiveWithLeo();
        manage(leosCard(mia), mia.getString(R.string.dialog_banned));
        assertTrue(TestServer.waitFor(() -> call("live/sendMsg", "access_token=" + leo + "&live_id=" + live + "&msg=Hi").get("code").getAsInt() == 1016));
    }

    @Test
    public void theAnchorBlacksAViewerFromHisCard() throws Exception {
        PublishActivity mia = miaLiveWithLeo();
        manage(leosCard(mia), mia.getString(R.string.black_list));
        String token = SpUtil.getStringValue("ACCESS_TOKEN", "");
        assertTrue(TestServer.waitFor(() -> call("user/black/blackList", "access_token=" + token + "&index=0&count=20&live_id=" + live)
                .toString().contains("\"account\":\"10002\"")));
    }

    @Test
    public void theAnchorMakesAViewerManagerAndUnmakesHim() throws Exception {
        PublishActivity mia = miaLiveWithLeo();
        String token = SpUtil.getStringValue("ACCESS_TOKEN", "");
        String list = "access_token=" + token + "&live_id=" + live + "&type=0";
        manage(leosCard(mia), mia.getString(R.string.dialog_set_manager));
        assertTrue(TestServer.waitFor(() -> call("live/getManagerList", list).toString().contains("\"account\":\"10002\"")));
        manage(leosCard(mia), mia.getString(R.string.dialog_cancel_manager));
        assertTrue(TestServer.waitFor(() -> !call("live/getManagerList", list).toString().contains("\"account\":\"10002\"")));
    }

    @Test
    public void theAnchorPokesAViewerFromHisCard() throws Exception {
        PublishActivity mia = miaLiveWithLeo();
        Fragment card = leosCard(mia);
        TextView poke = card.getView().findViewById(R.id.tv_poke);
        assertEquals(mia.getString(R.string.poke), poke.getText().toString());
        tap(card.getView().findViewById(R.id.fl_poke));
        assertEquals(mia.getString(R.string.have_poke), poke.getText().toString());
        String token = SpUtil.getStringValue("ACCESS_TOKEN", "");
        assertTrue(TestServer.waitFor(() -> call("live/getUserinfo", "access_token=" + token + "&live_id=" + live + "&account=10002")
                .get("is_poke").getAsInt() == 1));
    }

    @Test
    public void aPokedViewerAnswersWithAGiftThatTheAnchorHears() throws Exception {
        PlayActivity room = watchMia();
        List<String> heard = new CopyOnWriteArrayList<>();
        WkRTCService mia = miaInTheRoom(heard);
        try {
            View rose = pokedGift(room, "Rose");
            tap(rose.findViewById(R.id.stv_poke));
            assertTrue(TestServer.waitFor(() -> heard.stream().anyMatch(m -> m.contains("\"im_code\":1801") && m.contains("\"gift_id\":1,"))));
            assertTrue(TestServer.waitFor(() -> !rose.isAttachedToWindow()));
        } finally {
            mia.stop();
        }
    }

    @Test
    public void aPokeGiftDearerThanTheWalletOffersATopUp() throws Exception {
        PlayActivity room = watchMia();
        // The sports car costs 1000 diamonds; Leo has 300.
        tap(pokedGift(room, "Sports car").findViewById(R.id.stv_poke));
        assertTrue(TestServer.waitFor(() -> shown(room.getString(R.string.gift_recharge_tip2)) != null));
        assertEquals(300, SpUtil.getIntValue("MY_DIAMONDS", 0));
    }

    /** Mia pokes Leo, who watches her room in the app; the row of the gift in the poke dialog he gets. */
    private static View pokedGift(PlayActivity room, String gift) throws Exception {
        String poke = "access_token=" + miaToken() + "&live_id=" + LIVE_ID + "&account=10002";
        // Once he is in her room and his IM client is there to hear it.
        assertTrue(TestServer.waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED && call("live/livePoke", poke).get("code").getAsInt() == 0));
        View[] name = new View[1];
        assertTrue(TestServer.waitFor(() -> {
            Fragment dialog = room.getSupportFragmentManager().findFragmentByTag("PokeMeDialog");
            return dialog != null && dialog.getView() != null && (name[0] = text(dialog.getView().findViewById(R.id.rv_poke), gift)) != null;
        }));
        return (View) name[0].getParent();
    }

    @Test
    public void sharingTheRoomHandsItsLinkToTheSystemShareSheet() throws Exception {
        PlayActivity room = watchMia();
        // The viewer's toolbar keeps its share button hidden (ToolBarPlayerFragment.initViews): a person shares from the more menu.
        tap(room.findViewById(R.id.toolBarFrame).findViewById(R.id.image_view_select_func));
        // The system rebuilds the shown menu (a rotation) from its class and kept arguments: it is still the viewer's menu.
        assertTrue(TestServer.waitFor(() -> find(room.getSupportFragmentManager(), "LiveRoomOtherDialog") != null));
        DialogFragment rebuilt = rebuild(room, "LiveRoomOtherDialog");
        assertTrue(TestServer.waitFor(() -> rebuilt.getView() != null && text(rebuilt.getView(), room.getString(R.string.screenshot)) != null));
        assertNull(text(rebuilt.getView(), room.getString(R.string.switch_camera)));
        String entry = room.getString(R.string.share_live);
        View[] share = new View[1];
        assertTrue(TestServer.waitFor(() -> {
            Fragment menu = find(room.getSupportFragmentManager(), "LiveRoomOtherDialog");
            RecyclerView list = menu == null || menu.getView() == null ? null : menu.getView().findViewById(R.id.rv_list);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                share[0] = text(list.getChildAt(i), entry) != null ? list.getChildAt(i) : share[0];
            }
            return share[0] != null;
        }));
        tap(share[0]);
        Dialog[] sheet = new Dialog[1];
        assertTrue(TestServer.waitFor(() -> (sheet[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ShareBottomDialog && d.isShowing()).findFirst().orElse(null)) != null));
        RecyclerView grid = sheet[0].findViewById(R.id.recycler_view_share);
        View[] more = new View[1];
        String label = room.getString(R.string.moretext);
        assertTrue(TestServer.waitFor(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                more[0] = text(grid.getChildAt(i), label) != null ? grid.getChildAt(i) : more[0];
            }
            return more[0] != null;
        }));
        tap(more[0]);
        Intent[] sent = new Intent[1];
        // Screens the room started before (none has a target like the share sheet) are passed by.
        assertTrue(TestServer.waitFor(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_SEND.equals(sent[0].getAction())));
        assertTrue(sent[0].getStringExtra(Intent.EXTRA_TEXT).contains("share.html?live_id=" + LIVE_ID + "&"));
        // The link is for anyone: the viewer's access token stays out of it.
        String token = SpUtil.getStringValue("ACCESS_TOKEN", "");
        assertTrue(!token.isEmpty() && !sent[0].getStringExtra(Intent.EXTRA_TEXT).contains(token));
    }

    @Test
    // The frame the test posts reaches the app's image reader only through the legacy surface shadow: under native graphics
    // the posted canvas goes to a real surface that hands the reader nothing. The room's look is drawn natively by the other tests.
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void theRoomsMoreMenuTakesAScreenshotWithTheSystemsConsent() throws Exception {
        PlayActivity room = watchMia();
        View[] func = new View[1];
        assertTrue(TestServer.waitFor(() -> (func[0] = room.findViewById(R.id.toolBarFrame).findViewById(R.id.image_view_select_func)) != null));
        tap(func[0]);
        Fragment[] menu = new Fragment[1];
        String label = room.getString(R.string.screenshot);
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(TestServer.waitFor(() -> {
            if ((menu[0] = find(room.getSupportFragmentManager(), "LiveRoomOtherDialog")) == null || menu[0].getView() == null) {
                return false;
            }
            list[0] = menu[0].getView().findViewById(R.id.rv_list);
            return text(list[0], label) != null;
        }));
        for (int i = 0; i < list[0].getChildCount(); i++) {
            if (text(list[0].getChildAt(i), label) != null) {
                tap(list[0].getChildAt(i));
            }
        }
        assertTrue(TestServer.waitFor(() -> !menu[0].isAdded()));
        ShadowActivity.IntentForResult consent = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(106, consent.requestCode);
        // The test stands for the system: its consent hands back a projection token...
        Binder token = new Binder();
        token.attachInterface((IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(), new Class<?>[]{IMediaProjection.class},
                (p, m, a) -> m.getName().equals("asBinder") ? token : m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null),
                IMediaProjection.class.getName());
        Bundle grant = new Bundle();
        grant.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        shadowOf(room).receiveResult(consent.intent, Activity.RESULT_OK, new Intent().putExtras(grant));
        Intent[] capture = new Intent[1];
        // Services the app started before are passed by.
        assertTrue(TestServer.waitFor(() -> (capture[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && ScreenCaptureService.class.getName().equals(capture[0].getComponent().getClassName())));
        // ...starts the foreground service the app asked for, and mirrors a frame onto its virtual display (DCIM exists on a phone).
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        ScreenCaptureService service = Robolectric.buildService(ScreenCaptureService.class, capture[0]).create().startCommand(0, 1).get();
        Surface screen = ((VirtualDisplay) ReflectionHelpers.getField(service, "display")).getSurface();
        screen.unlockCanvasAndPost(screen.lockCanvas(null));
        Fragment[] shot = new Fragment[1];
        assertTrue(TestServer.waitFor(() -> (shot[0] = room.getSupportFragmentManager().findFragmentByTag("LiveShotDialog")) != null
                && shot[0].getView() != null));
        assertNotNull(((ImageView) shot[0].getView().findViewById(R.id.iv_shot_image)).getDrawable());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM").listFiles();
        assertTrue(saved.length == 1 && saved[0].getName().endsWith(".png") && saved[0].length() > 0);
        // The shot's Facebook share, on a phone without the Facebook app, says so.
        RecyclerView targets = shot[0].getView().findViewById(R.id.recycler_share_list);
        String facebook = room.getString(R.string.facebook);
        View[] item = new View[1];
        assertTrue(TestServer.waitFor(() -> {
            for (int i = 0; i < targets.getChildCount(); i++) {
                item[0] = text(targets.getChildAt(i), facebook) != null ? targets.getChildAt(i) : item[0];
            }
            return item[0] != null;
        }));
        tap(item[0]);
        assertEquals(room.getString(R.string.share_not_client), ShadowToast.getTextOfLatestToast());
    }

    /** Mia's card, opened from her head in the room once it shows her name. */
    private static Fragment miasCard(PlayActivity room) throws Exception {
        Fragment[] card = new Fragment[1];
        // The head opens the card only once the room's entry has answered: tapped until it does.
        assertTrue(TestServer.waitFor(() -> {
            if ((card[0] = find(room.getSupportFragmentManager(), "showUserInfoDialog")) == null) {
                tap(room.findViewById(R.id.imageView_anchor_head));
            }
            return card[0] != null && card[0].getView() != null;
        }));
        TextView name = card[0].getView().findViewById(R.id.tv_name);
        assertTrue(TestServer.waitFor(() -> "Mia".contentEquals(name.getText())));
        return card[0];
    }

    @Test
    public void reportingTheAnchorFromHerCardClosesIt() throws Exception {
        PlayActivity room = watchMia();
        Fragment card = miasCard(room);
        tap(card.getView().findViewById(R.id.iv_report));
        assertTrue(TestServer.waitFor(() -> !card.isAdded()));
    }

    @Test
    public void aViewerTheAnchorRemovesIsToldAndLeavesTheRoom() throws Exception {
        PlayActivity room = watchMia();
        assertTrue(TestServer.waitFor(() -> C.IN_ROOM_LIVE_ID == LIVE_ID));
        post("live/kickOutRoom", "access_token=" + miaToken() + "&live_id=" + LIVE_ID + "&account=10002");
        Fragment[] told = new Fragment[1];
        assertTrue(TestServer.waitFor(() -> (told[0] = room.getSupportFragmentManager().findFragmentByTag("liveGiftWinDialogFragment")) != null
                && told[0].getView() != null));
        // The notice closes the room by itself after a while.
        assertTrue(TestServer.waitFor(room::isFinishing));
    }

    @Test
    public void theAllSiteBannersLeaveTheRoomsAnimationFrameWhenTheyHavePassed() throws Exception {
        PlayActivity room = watchMia();
        FrameLayout[] host = new FrameLayout[1];
        assertTrue(TestServer.waitFor(() -> (host[0] = room.findViewById(R.id.anim_base_fl)) != null));
        int before = host[0].getChildCount();
        AllSendGiftAnim banners = new AllSendGiftAnim(room, host[0], new String[]{" to ", "sent ", "In ", " is lucky", " won ", " gold"}, R.drawable.placeholder_icon);
        AnimAllImBean gift = new AnimAllImBean();
        gift.nickname = "Leo";
        gift.anchor_name = "Mia";
        gift.gift_name = "Rose";
        banners.startSendGift(gift);
        AnimAllMsgBean win = new AnimAllMsgBean();
        win.nickname = "Leo";
        win.anchor_name = "Mia";
        win.win_money = 1500;
        banners.startSendMsg(win);
        BaseAllBean packet = new BaseAllBean();
        ReflectionHelpers.setField(packet, "msg", "<b>Leo</b> sent a red packet");
        banners.startSendRedPacket(packet);
        assertEquals(before + 3, host[0].getChildCount());
        // Frames come only as the clock moves, so the banners are seen on their way.
        ShadowChoreographer.setPaused(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        TestServer.shot(room.getWindow().getDecorView(), "live-room-all-site-banners");
        ShadowChoreographer.setPaused(false);
        // Each banner's set lasts 3400 ms: once they have passed, the frame holds what it held before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(before, host[0].getChildCount());
    }

    /** The shown dialog whose message is the text, or null. */
    private static Dialog shown(String text) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(android.R.id.message) instanceof TextView
                && text.contentEquals(((TextView) d.findViewById(android.R.id.message)).getText())).findFirst().orElse(null);
    }

    /** Whether a group below root shows the text in the view of id, and (if other != 0) the second text in the view of other. */
    private static boolean row(View root, int id, String text, int other, String second) {
        View v = root.findViewById(id);
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && (other == 0
                || root.findViewById(other) instanceof TextView && second.contentEquals(((TextView) root.findViewById(other)).getText()))) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (row(((ViewGroup) root).getChildAt(i), id, text, other, second)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Fragment find(FragmentManager fm, String tag) {
        Fragment found = fm.findFragmentByTag(tag);
        for (Fragment f : fm.getFragments()) {
            if (found == null && f.isAdded()) {
                found = find(f.getChildFragmentManager(), tag);
            }
        }
        return found;
    }

    private static GiftDialogFragment gifts(PlayActivity room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof GiftDialogFragment) {
                return (GiftDialogFragment) f;
            }
            for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                if (c instanceof GiftDialogFragment) {
                    return (GiftDialogFragment) c;
                }
            }
        }
        return null;
    }

    /** The shown dialog of the tag rebuilt as the fragment manager does: a new instance of its class with the kept arguments. */
    private static DialogFragment rebuild(PlayActivity room, String tag) {
        return TestServer.rebuild((DialogFragment) find(room.getSupportFragmentManager(), tag));
    }

    private static class Screens implements Application.ActivityLifecycleCallbacks {
        final List<Activity> open = new ArrayList<>();
        final List<Activity> resumed = new ArrayList<>();

        public void onActivityCreated(Activity a, Bundle state) {
            open.add(a);
        }

        public void onActivityStarted(Activity a) {
        }

        public void onActivityResumed(Activity a) {
            resumed.add(a);
        }

        public void onActivityPaused(Activity a) {
            resumed.remove(a);
        }

        public void onActivityStopped(Activity a) {
        }

        public void onActivitySaveInstanceState(Activity a, Bundle state) {
        }

        public void onActivityDestroyed(Activity a) {
            open.remove(a);
        }
    }

    /** The phone's frame buffer: Robolectric hands the image reader a frame but no pixels; here one RGBA plane of them. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class FramePixels extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        private Image frame;

        @Implementation
        protected Object nativeCreatePlanes(int planes, int format, long usage) {
            Class<?> plane = ReflectionHelpers.loadClass(Image.class.getClassLoader(), "android.media.ImageReader$SurfaceImage$SurfacePlane");
            Object[] all = (Object[]) Array.newInstance(plane, 1);
            all[0] = ReflectionHelpers.callConstructor(plane, ClassParameter.from(frame.getClass(), frame), ClassParameter.from(int.class, frame.getWidth() * 4),
                    ClassParameter.from(int.class, 4), ClassParameter.from(ByteBuffer.class, ByteBuffer.allocate(frame.getWidth() * frame.getHeight() * 4)));
            return all;
        }
    }

    private static class Listener implements IWkRTCServiceHandler {
        public void onConnected() {
        }

        public void onValidate(boolean success) {
        }

        public void onDisconnected() {
        }

        public void onRevPrivateMsg(String fromClientID, String msg) {
        }

        public void onRevRoomMsg(String room, String fromClientID, String msg) {
        }

        public void onRevGlobalMsg(String fromClientID, String msg) {
        }

        public void onRevClientStateResponse(String clientID, boolean isOnline) {
        }

        public void onRevClientStatusChange(String clientID, WkClientStatus clientStatus) {
        }

        public void onRevMsgSendStateNotify(String randomId, boolean isSuccess) {
        }
    }
}
