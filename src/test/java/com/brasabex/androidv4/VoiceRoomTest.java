/*
 * Robolectric tests that drive the app's voice-room screens against a local test server and check
 * the server's own answers. Each test signs in through the emulated phone, opens each launched
 * screen from the intent TestServer reports, taps views, and waits for either the UI or the
 * server's JSON to change. A second account acts from "its own phone" through direct server calls,
 * and every such sign-in is undone with a logout in a finally block. Screens opened through open()
 * and the process-wide TRTCVoiceRoom instance are the shared state that tearDown releases after
 * each test.
 */
package com.brasabex.androidv4;

import static com.brasabex.androidv4.TestServer.call;
import static com.brasabex.androidv4.TestServer.tap;
import static com.brasabex.androidv4.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.google.gson.JsonArray;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomAudienceActivity;
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import wk.rtc.tclient.IWkRTCMsgHandler;
import wk.rtc.tclient.IWkRTCServiceHandler;
import wk.rtc.tclient.WkRTCService;

@RunWith(StartApp.Host.class)
public class VoiceRoomTest {
    /**
     * Every controller opened through open() is kept here in opening order, so tearDown can walk
     * it backwards.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server is started before each test and is stopped only at the end of tearDown, after
        // the screens are destroyed and the shared room is exited.
        TestServer.start();
    }

    @After
    public void tearDown() {
        // Screens left open would keep listening on the app's event bus in the next test.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        // The IM side keeps one room entered per process.
        TRTCVoiceRoom.sharedInstance(RuntimeEnvironment.getApplication()).exitRoom(null);
        TestServer.stop();
    }

    /**
     * setup() runs the activity through create, start and resume with the given intent; the
     * controller is recorded so the activity is always torn down even when an assertion fails
     * mid-test.
     */
    private <T extends android.app.Activity> T open(Intent intent, Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }


    /** The server's list of open voice rooms. */
    private static JsonArray rooms() {
        // The token is whichever user the app is signed in as at the time, so this reflects what
        // that user's session sees.
        return call("live/getVoiceRoomList", "access_token=" + Util.getToken()).getAsJsonArray("list");
    }

    /** How many people the server counts in the first voice room, as its list says. */
    private static int listeners() {
        // Reads hotNum of the list's first entry, which these tests treat as the seeded lounge; an
        // empty list makes get(0) throw.
        return rooms().get(0).getAsJsonObject().get("hotNum").getAsInt();
    }

    private MainTabActivity main(String phone, String password) throws Exception {
        // TestServer.nextScreen(Class) yields the intent that sign-in launched for the home
        // screen, which is then opened for real.
        TestServer.signIn(phone, password);
        return open(TestServer.nextScreen(MainTabActivity.class), MainTabActivity.class);
    }

    /** Signs in and taps Mia's lounge on the home page's Party tab; the room's screen. */
    private <T extends Activity> T enterMiasLounge(String phone, String password, Class<T> screen) throws Exception {
        return enterMiasLounge(main(phone, password), screen);
    }

    /** Taps Mia's lounge on the home page's Party tab; the room's screen. */
    private <T extends Activity> T enterMiasLounge(MainTabActivity main, Class<T> screen) throws Exception {
        tapMiasLounge(main);
        // The untyped nextScreen() takes whatever screen the tap launched; the class check below
        // confirms that the owner lands on the manager screen and a listener on the audience
        // screen.
        Intent room = TestServer.nextScreen();
        assertNotNull(room);
        assertEquals(screen.getName(), room.getComponent().getClassName());
        return open(room, screen);
    }

    /** Taps Mia's lounge on the home page's Party tab (the seeded tag with type 9). */
    private static void tapMiasLounge(MainTabActivity main) throws Exception {
        View home = main.getWindow().getDecorView();
        // The Party label may appear only after the home page loads, so the test waits for it
        // before tapping.
        assertTrue(TestServer.waitFor(() -> text(home, "Party") != null));
        tap(text(home, "Party"));
        // A one-element array lets the lambda below hand back the matched view, because a lambda
        // cannot assign a local variable.
        View[] row = new View[1];
        // The lounge list sits two fragment levels below the activity's fragments, so both child
        // managers are walked; only a shown RecyclerView is searched, which skips pages of other
        // tabs that are built but hidden.
        assertTrue(TestServer.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f.getView() instanceof RecyclerView && f.getView().isShown())
                .anyMatch(f -> (row[0] = text(f.getView(), "Mia's lounge")) != null)));
        // The tap goes to the label's parent, the row container, rather than to the label text
        // itself.
        tap((View) row[0].getParent());
    }

    /** Leo signs in on his own phone, straight to the server (sign him out after); his token. */
    private static String leoOnHisPhone() throws Exception {
        // force=1 and a distinct imei sign in as a second device alongside the emulated phone; the
        // caller must log this token out, or a later sign-in may be refused as another device.
        return call("user/account/login", "user_name=987654321&pwd=9f9974d013e8c0b3b51fc70c01db38ab&imei=leo-phone&version=9999&force=1")
                .get("access_token").getAsString();
    }

    /** Mia signs in on her own phone, straight to the server (sign her out after); her token. */
    private static String miaOnHerPhone() throws Exception {
        // Same direct sign-in as for the listener, for the owner account; callers log the returned
        // token out in a finally block.
        return call("user/account/login", "user_name=912345678&pwd=70196d6e2bfb11be8b357b4563c9ede8&imei=mia-phone&version=9999&force=1")
                .get("access_token").getAsString();
    }

    /** Seat seatIndex of Mia's lounge as the server lists it. */
    private static String seat(int seatIndex) {
        // Returned as raw JSON text so tests can look for fragments such as
        // "\"account\":\"10002\"" without parsing the seat.
        return rooms().get(0).getAsJsonObject().getAsJsonArray("seatList").get(seatIndex).toString();
    }

    /** The shown dialog fragment of that tag, once its view is there. */
    private static Fragment shown(FragmentManager fm, String tag) throws InterruptedException {
        // Both the fragment and its view are required, since a fragment can be found by tag before
        // its view exists; the fragment is then looked up once more to return it.
        assertTrue(TestServer.waitFor(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null));
        return fm.findFragmentByTag(tag);
    }

    @Test
    public void aListenerFindsTheSeededRoomInTheVoiceTabEntersAndLeavesIt() throws Exception {
        VoiceRoomAudienceActivity audience = enterMiasLounge("987654321", "leo12345", VoiceRoomAudienceActivity.class);
        assertTrue(TestServer.waitFor(() -> text(audience.getWindow().getDecorView(), "Mia's lounge") != null));
        // Entering makes the server count exactly one person in the room.
        assertEquals(1, listeners());
        tap(audience.findViewById(R.id.iv_exit));
        assertTrue(TestServer.waitFor(() -> audience.isFinishing()));
        // Finishing the screen alone is not enough; the server's count must also drop back to
        // zero.
        assertTrue(TestServer.waitFor(() -> listeners() == 0));
    }

    @Test
    public void anAnchorOpensANewVoiceRoomFromTheHomeMenu() throws Exception {
        MainTabActivity main = main("912345678", "mia12345");
        // Microphone permission is granted before the room screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(TestServer.waitFor(() -> main.findViewById(R.id.iv_popup) != null));
        TestServer.tap(main.findViewById(R.id.iv_popup));
        RecyclerView menu = null;
        // The popup menu lives in its own window, not in the activity's decor view, so every root
        // view is searched; if several windows contain the list, the last match wins.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            RecyclerView found = WindowManagerGlobal.getInstance().getRootView(name).findViewById(R.id.rv_list);
            menu = found != null ? found : menu;
        }
        assertNotNull(menu);
        // The loop reassigns menu, so a final copy is taken for the lambda.
        RecyclerView items = menu;
        assertTrue(TestServer.waitFor(() -> text(items, main.getString(R.string.voice_room)) != null));
        TestServer.tap((View) text(menu, main.getString(R.string.voice_room)).getParent());
        VoiceRoomManagerActivity room = open(TestServer.nextScreen(VoiceRoomManagerActivity.class), VoiceRoomManagerActivity.class);
        // The server must list the new room under the owner's default name before the owner's
        // controls are checked.
        assertTrue(TestServer.waitFor(() -> rooms().toString().contains("Mia's room")));
        assertTrue(room.findViewById(R.id.fl_apply).isShown());
    }

    @Test
    public void aLineTypedInTheRoomChatReachesTheOwner() throws Exception {
        VoiceRoomAudienceActivity room = enterMiasLounge("987654321", "leo12345", VoiceRoomAudienceActivity.class);
        // Mia listens to her room's messages on her own phone.
        List<String> heard = new CopyOnWriteArrayList<>();
        boolean[] joined = new boolean[1];
        // The IM app key comes from the app's stored preferences, and "10001" is the owner's
        // account, the same one the seat and gift checks look for.
        WkRTCService mia = new WkRTCService(SpUtil.getStringValue("IM_APP_KEY", ""), "10001", true);
        mia.setServiceHandler((IWkRTCServiceHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IWkRTCServiceHandler.class}, (p, m, a) -> {
                    if (m.getName().equals("onRevRoomMsg")) {
                        heard.add((String) a[2]);
                    }
                    return null;
                }));
        mia.start();
        // Room "1" is the same room id the server calls in this class use.
        mia.joinRoom("1", (IWkRTCMsgHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IWkRTCMsgHandler.class}, (p, m, a) -> {
                    // The flag is OR-ed in, so later callbacks cannot clear it once onSuccss
                    // (spelled as the interface names it) has arrived.
                    joined[0] |= m.getName().equals("onSuccss");
                    return null;
                }));
        try {
            // The owner's listener must be in the room before the line is sent, or the message
            // could go out before anyone hears it.
            assertTrue(TestServer.waitFor(() -> joined[0]));
            tap(room.findViewById(R.id.iv_chat));
            View speak = shown(room.getSupportFragmentManager(), "RoomSpeakDialogFragment").getView();
            ((EditText) speak.findViewById(R.id.editText_chat_input)).setText("Hello Mia");
            tap(speak.findViewById(R.id.textView_send_chat));
            // The delivered body is JSON that carries the sender's nickname next to the text.
            assertTrue(TestServer.waitFor(() -> heard.stream().anyMatch(m -> m.contains("Hello Mia") && m.contains("\"nickname\":\"Leo\""))));
            // The server sends the line to the whole room, Leo too.
            assertTrue(TestServer.waitFor(() -> text(room.findViewById(R.id.recyclerView_msg), "Leo : Hello Mia") != null));
        } finally {
            // Stopped in finally so the extra IM connection ends even when an assertion fails.
            mia.stop();
        }
    }

    @Test
    public void theOwnerSeatsAListenerWhoAskedForASeat() throws Exception {
        // Leo, on his own phone, enters Mia's lounge and asks for the third seat.
        String leo = leoOnHisPhone();
        try {
            call("live/enterVoiceRoom", "access_token=" + leo + "&roomId=1");
            // type=0 with seatIndex=2 asks for the third seat; code 0 means the server accepted
            // the request.
            assertEquals(0, call("live/ApplySeat", "access_token=" + leo + "&roomId=1&type=0&seatIndex=2").get("code").getAsInt());
            VoiceRoomManagerActivity room = enterMiasLounge("912345678", "mia12345", VoiceRoomManagerActivity.class);
            tap(room.findViewById(R.id.fl_apply));
            // The list the system rebuilds (a rotation) still asks for this room's requests.
            DialogFragment rebuilt = TestServer.rebuild((DialogFragment) shown(room.getSupportFragmentManager(), "showApplySeatListDialog"));
            assertTrue(TestServer.waitFor(() -> rebuilt.getView() != null));
            View list = rebuilt.getView();
            // The row: Leo's level badge, then his name.
            assertTrue(TestServer.waitFor(() -> list.findViewById(R.id.tv_name) != null
                    && ((TextView) list.findViewById(R.id.tv_name)).getText().toString().endsWith("Leo")));
            // Tapping the row's button agrees to the request, which the server shows by putting
            // the listener's account, 10002, on seat 2.
            tap(list.findViewById(R.id.iv_btn));
            assertTrue(TestServer.waitFor(() -> seat(2).contains("\"account\":\"10002\"")));
        } finally {
            // Leo signs out there, so a later sign-in on this phone is not refused as another device.
            call("user/account/logout", "access_token=" + leo);
        }
    }

    @Test
    public void aListenerTheOwnerSeatsSitsOnHisScreenAndRaisesAHandThere() throws Exception {
        VoiceRoomAudienceActivity room = enterMiasLounge("987654321", "leo12345", VoiceRoomAudienceActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        assertTrue(TestServer.waitFor(() -> seats.getChildCount() > 0));
        // The grid's first child is the third seat, the one the other tests read as seat(2).
        tap(seats.getChildAt(0));
        tap(shown(room.getSupportFragmentManager(), "SeatControllerBottomDialog").getView().findViewById(R.id.stv_btn2));
        // Mia, on her own phone, takes his request.
        String mia = miaOnHerPhone();
        try {
            // The test waits until exactly one request is listed, then asks again to read its
            // applyId, because the first answer exists only inside the lambda.
            assertTrue(TestServer.waitFor(() -> call("live/ApplySeatList", "access_token=" + mia + "&roomId=1").getAsJsonArray("list").size() == 1));
            int apply = call("live/ApplySeatList", "access_token=" + mia + "&roomId=1").getAsJsonArray("list").get(0).getAsJsonObject().get("applyId").getAsInt();
            call("live/operatingSeat", "access_token=" + mia + "&roomId=1&isAgree=true&applyId=" + apply);
        } finally {
            // The owner's direct session is closed before the UI checks, because only the server
            // call needs it.
            call("user/account/logout", "access_token=" + mia);
        }
        assertTrue(TestServer.waitFor(() -> text(seats.getChildAt(0), "Leo") != null));
        // Once seated, the listener's own mute and raise-hand buttons appear.
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_user_mute).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_raise_your).getVisibility());
        tap(room.findViewById(R.id.iv_raise_your));
        RecyclerView hands = shown(room.getSupportFragmentManager(), "handDialog").getView().findViewById(R.id.mRecyclerView);
        // Both items of the hand dialog must be laid out before the first one is tapped.
        assertTrue(TestServer.waitFor(() -> hands.getChildCount() == 2));
        tap(hands.getChildAt(0));
        // The room plays the raised hand on his seat.
        ViewGroup overlay = seats.getChildAt(0).findViewById(R.id.mFrameLayout);
        assertTrue(TestServer.waitFor(() -> overlay.getChildCount() > 0));
    }

    @Test
    public void aListenerSendsAGiftFromTheRoomsPanelToTheOwner() throws Exception {
        VoiceRoomAudienceActivity room = enterMiasLounge("987654321", "leo12345", VoiceRoomAudienceActivity.class);
        tap(room.findViewById(R.id.iv_gift));
        View panel = shown(room.getSupportFragmentManager(), "giftDialog").getView();
        // The second gift, a Heart (10 diamonds), from his 300.
        ((GridView) ((ViewPager) panel.findViewById(R.id.viewpager)).getChildAt(0)).performItemClick(null, 1, 1);
        TestServer.tap(panel.findViewById(R.id.stv_send));
        assertTrue(TestServer.waitFor(() -> "290".contentEquals(((TextView) panel.findViewById(R.id.tv_balance)).getText())));
        // The owner, account 10001, is credited the Heart's 10 diamonds.
        assertEquals(10, call("live/getUserinfo", "access_token=" + Util.getToken() + "&account=10001").get("get_diamonds").getAsInt());
        // The room tells everyone in it, him too.
        assertTrue(TestServer.waitFor(() -> text(room.findViewById(R.id.recyclerView_msg), "Leo  Mia received Heart, +10 PP") != null));
    }

    @Test
    public void theOwnerRenamesHerRoomInItsSettings() throws Exception {
        VoiceRoomManagerActivity room = enterMiasLounge("912345678", "mia12345", VoiceRoomManagerActivity.class);
        tap(room.findViewById(R.id.iv_other_func));
        RecyclerView items = shown(room.getSupportFragmentManager(), "VoiceRoomOtherDialog").getView().findViewById(R.id.rv_list);
        assertTrue(TestServer.waitFor(() -> text(items, room.getString(R.string.title_and_notice)) != null));
        tap((View) text(items, room.getString(R.string.title_and_notice)).getParent());
        Fragment settings = shown(room.getSupportFragmentManager(), "liveSetting");
        tap(settings.getView().findViewById(R.id.stv_title));
        // The input dialog is opened by the settings fragment, so it is found through that
        // fragment's child manager, not the activity's.
        View input = shown(settings.getChildFragmentManager(), "InputTextDialog").getView();
        ((EditText) input.findViewById(R.id.ed_comment)).setText("Jazz night");
        tap(input.findViewById(R.id.btn_send));
        // The typed title reaches the server only after Save is tapped; the room's live_content
        // then changes.
        tap(settings.getView().findViewById(R.id.stv_save));
        assertTrue(TestServer.waitFor(() -> rooms().get(0).getAsJsonObject().get("live_content").getAsString().equals("Jazz night")));
    }

    @Test
    public void theOwnerMutesASeatedListenerAndTakesHimDown() throws Exception {
        String leo = leoOnHisPhone();
        try {
            call("live/enterVoiceRoom", "access_token=" + leo + "&roomId=1");
            call("live/ApplySeat", "access_token=" + leo + "&roomId=1&type=0&seatIndex=2");
            MainTabActivity main = main("912345678", "mia12345");
            // After main() signs the owner in, Util.getToken() is the owner's token, so she agrees
            // to the request before her room screen opens and the seat is already filled when it
            // loads.
            int apply = call("live/ApplySeatList", "access_token=" + Util.getToken() + "&roomId=1").getAsJsonArray("list").get(0)
                    .getAsJsonObject().get("applyId").getAsInt();
            call("live/operatingSeat", "access_token=" + Util.getToken() + "&roomId=1&isAgree=true&applyId=" + apply);
            // The already signed-in home screen is reused instead of signing in again.
            VoiceRoomManagerActivity room = enterMiasLounge(main, VoiceRoomManagerActivity.class);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            RecyclerView seats = room.findViewById(R.id.rv_seat);
            // The grid starts at the third seat: Leo's avatar, his mute icon and his name.
            assertTrue(TestServer.waitFor(() -> seats.getChildCount() > 0 && text(seats.getChildAt(0), "Leo") != null));
            ViewGroup leosSeat = (ViewGroup) seats.getChildAt(0);
            // Inside the seat's first child group, index 2 is the mute icon, after the avatar and
            // the name views.
            tap(((ViewGroup) leosSeat.getChildAt(0)).getChildAt(2));
            assertTrue(TestServer.waitFor(() -> seat(2).contains("\"isBeMuted\":true")));
            // His seat is drawn anew with the mute on it.
            assertTrue(TestServer.waitFor(() -> seats.getChildAt(0) != null && seats.getChildAt(0).isShown()));
            tap(seats.getChildAt(0));
            View card = shown(room.getSupportFragmentManager(), "showUserInfoDialog").getView();
            // The leave-seat button is visible only once the user card has loaded.
            assertTrue(TestServer.waitFor(() -> card.findViewById(R.id.fl_leave_seat).getVisibility() == View.VISIBLE));
            tap(card.findViewById(R.id.fl_leave_seat));
            // An emptied seat no longer carries a userInfo entry in the server's list.
            assertTrue(TestServer.waitFor(() -> !seat(2).contains("userInfo")));
        } finally {
            call("user/account/logout", "access_token=" + leo);
        }
    }

    @Test
    public void aListenerEnteringAfterTheOwnerMutedAllFindsTheRoomMuted() throws Exception {
        VoiceRoomManagerActivity room = enterMiasLounge("912345678", "mia12345", VoiceRoomManagerActivity.class);
        tap(room.findViewById(R.id.iv_other_func));
        RecyclerView items = shown(room.getSupportFragmentManager(), "VoiceRoomOtherDialog").getView().findViewById(R.id.rv_list);
        assertTrue(TestServer.waitFor(() -> text(items, room.getString(R.string.voice_room_all_user_mute)) != null));
        tap((View) text(items, room.getString(R.string.voice_room_all_user_mute)).getParent());
        // Once her screen has heard the room's message that she holds the mute, her menu offers its undo.
        String undo = room.getString(R.string.voice_room_free_mic);
        // Each poll either opens the menu, or dismisses a menu whose items are stale so the next
        // poll opens it again; it succeeds only when an open menu shows the undo item.
        assertTrue(TestServer.waitFor(() -> {
            Fragment menu = room.getSupportFragmentManager().findFragmentByTag("VoiceRoomOtherDialog");
            if (menu == null) {
                tap(room.findViewById(R.id.iv_other_func));
            } else if (menu.getView() != null && text(menu.getView(), undo) == null) {
                ((DialogFragment) menu).dismiss();
            }
            return menu != null && menu.getView() != null && text(menu.getView(), undo) != null;
        }));
        String leo = leoOnHisPhone();
        try {
            // Entering is repeated until the server answers that the whole room is muted.
            assertTrue(TestServer.waitFor(() -> call("live/enterVoiceRoom", "access_token=" + leo + "&roomId=1").get("allUserMute").getAsBoolean()));
        } finally {
            call("user/account/logout", "access_token=" + leo);
        }
    }

    @Test
    public void aListenerAsksForAnEmptySeatAndTheOwnerFindsHisRequest() throws Exception {
        VoiceRoomAudienceActivity room = enterMiasLounge("987654321", "leo12345", VoiceRoomAudienceActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        assertTrue(TestServer.waitFor(() -> seats.getChildCount() > 0));
        tap(seats.getChildAt(0));
        View ask = shown(room.getSupportFragmentManager(), "SeatControllerBottomDialog").getView();
        TextView apply = ask.findViewById(R.id.stv_btn2);
        // For a listener, the seat dialog's second button is the apply-for-seat action.
        assertEquals(room.getString(R.string.trtcvoiceroom_tv_apply_for_chat), apply.getText().toString());
        tap(apply);
        String mia = miaOnHerPhone();
        try {
            // The request shows up in the owner's list under the listener's account, 10002.
            assertTrue(TestServer.waitFor(() -> call("live/ApplySeatList", "access_token=" + mia + "&roomId=1").getAsJsonArray("list").toString()
                    .contains("\"account\":\"10002\"")));
        } finally {
            call("user/account/logout", "access_token=" + mia);
        }
    }

    @Test
    public void theOwnerTakesAnEmptySeatWithoutAsking() throws Exception {
        VoiceRoomManagerActivity room = enterMiasLounge("912345678", "mia12345", VoiceRoomManagerActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        assertTrue(TestServer.waitFor(() -> seats.getChildCount() > 0));
        tap(seats.getChildAt(0));
        TextView take = shown(room.getSupportFragmentManager(), "SeatControllerBottomDialog").getView().findViewById(R.id.stv_btn2);
        // For the owner, the same button takes the seat directly instead of sending a request.
        assertEquals(room.getString(R.string.trtcvoiceroom_enter_seat), take.getText().toString());
        tap(take);
        assertTrue(TestServer.waitFor(() -> seat(2).contains("\"account\":\"10001\"")));
        assertTrue(TestServer.waitFor(() -> room.findViewById(R.id.iv_user_mute).getVisibility() == View.VISIBLE));
        // With her microphone on, her voice goes out to the room; off the seat it stops.
        Field field = TRTCVoiceRoom.class.getDeclaredField("mPusher");
        field.setAccessible(true);
        V2TXLivePusher pusher = (V2TXLivePusher) field.get(TRTCVoiceRoom.sharedInstance(room));
        // The tap turns the microphone on, and isPushing then reports 1 while her audio is being
        // sent.
        tap(room.findViewById(R.id.iv_user_mute));
        assertTrue(TestServer.waitFor(() -> pusher.isPushing() == 1));
        assertTrue(TestServer.waitFor(() -> text(seats.getChildAt(0), "Mia") != null));
        tap(seats.getChildAt(0));
        // Confirming the leave dialog frees the seat, and pushing drops back to 0.
        tap(shown(room.getSupportFragmentManager(), "showLeaveSeatDialog").getView().findViewById(R.id.stv_btn2));
        assertTrue(TestServer.waitFor(() -> pusher.isPushing() == 0));
    }

    @Test
    public void aLockedRoomOpensOnlyWithItsPassword() throws Exception {
        String mia = miaOnHerPhone();
        try {
            // Setting password=4321 locks the room; the title becomes Songs, and the announcement
            // and cover are sent empty.
            call("live/updVoiceRoomInfo", "access_token=" + mia + "&roomId=1&content=Songs&announcement=&cover=&password=4321");
        } finally {
            call("user/account/logout", "access_token=" + mia);
        }
        MainTabActivity main = main("987654321", "leo12345");
        // The wrong code is tried first, then the right one; the count check at the top of each
        // pass shows that the wrong code let nobody in.
        for (String typed : new String[]{"1234", "4321"}) {
            // A wrong password lets nobody in.
            assertEquals(0, listeners());
            tapMiasLounge(main);
            // The password prompt opens on the home screen's own fragment manager, before any room
            // screen exists.
            View ask = shown(main.getSupportFragmentManager(), "InputNumberDialogFragment").getView();
            ((EditText) ask.findViewById(R.id.fbv_number)).setText(typed);
            tap(ask.findViewById(R.id.tv_confirm));
            // Waiting for the prompt to close keeps the next pass from finding the old dialog.
            assertTrue(TestServer.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("InputNumberDialogFragment") == null));
        }
        // Only the correct code launches the audience screen, and the server then counts one
        // listener.
        VoiceRoomAudienceActivity room = open(TestServer.nextScreen(VoiceRoomAudienceActivity.class), VoiceRoomAudienceActivity.class);
        assertEquals(1, listeners());
        assertTrue(room.findViewById(R.id.iv_chat).isShown());
    }
}
