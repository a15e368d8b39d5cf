/*
 * Robolectric tests of chat messages, the messages-tab lists and follow notices, run against a
 * local TestServer. A test signs in, opens a profile or the messages tab, types and taps, then
 * checks three places: what the views show, what ChatManager holds in the local chat store, and
 * what the server answers. Before each test the HttpUtil chat URLs are rebuilt from C.BASE_URL so
 * chat calls reach the test server. Several tests sign in a second account later in the same test
 * to play the receiver, and unlike CallTest no activities are tracked or finished at the end.
 */
package com.brasabex.androidv4;

import static com.brasabex.androidv4.TestServer.tap;
import static com.brasabex.androidv4.TestServer.text;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.receive.MyFirebaseMessagingService;
import com.brasabex.androidv4.ui.im.activity.ChatSettingActivity;
import com.brasabex.androidv4.ui.im.fragment.ChatMsgFragment;
import com.brasabex.androidv4.ui.infor.activity.SettingActivity;
import com.brasabex.androidv4.ui.im.fragment.ChatUnFollowFragment;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.main.activity.NoticeListActivity;
import com.brasabex.androidv4.ui.user.activity.UserInfoActivity;
import com.brasabex.androidv4.util.HttpUtil;
import com.google.firebase.messaging.RemoteMessage;

import io.vellenor.common.im.Manager.ChatManager;
import io.vellenor.common.im.entity.ChatMessage;
import io.vellenor.common.im.entity.enums.ChatMsgStatus;
import io.vellenor.common.util.Action;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Uses the plain Robolectric runner, not the StartApp.Host runner that CallTest uses.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatVoiceTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // HttpUtil builds its chat URLs from C.BASE_URL once, when the class loads: point them at this test's server.
        HttpUtil.CHAT_SEND_URL = C.BASE_URL + "msg/sendMsg";
        HttpUtil.CHAT_SET_STATE = C.BASE_URL + "msg/setChatState";
        HttpUtil.CHAT_FRIEND_LIST_URL = C.BASE_URL + "msg/chatList";
        HttpUtil.CHAT_ADD_CANCEL_FOLLOW_URL = C.BASE_URL + "msg/delChatUser";
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Signs in and opens the next screen as the main tab screen; the login activity is not kept,
     * and a missing next screen fails the test.
     */
    private static MainTabActivity main(String phone, String pwd) throws Exception {
        TestServer.signIn(phone, pwd);
        Intent next = TestServer.nextScreen();
        assertNotNull(next);
        return TestServer.open(next, MainTabActivity.class);
    }

    /**
     * Depth-first search through fragments and the child managers of added fragments; returns the
     * first instance of type, or null.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * True when text finds a view under v showing the given text.
     */
    private static boolean shows(View v, String text) {
        return text(v, text) != null;
    }


    /** Leo opens Mia's profile, taps chat and sends the texts; his conversation. */
    private static ChatMsgFragment leoWritesToMia(String... texts) throws Exception {
        // Signs in as the sender, then opens the profile of account 10001 directly through its
        // ACCOUNT extra.
        main("987654321", "leo12345");
        UserInfoActivity leo = TestServer.open(new Intent().putExtra("ACCOUNT", "10001"), UserInfoActivity.class);
        assertTrue(TestServer.waitFor(() -> shows(leo.getWindow().getDecorView(), "Mia")));
        TestServer.tap(leo.findViewById(R.id.cv_chat));
        ChatMsgFragment[] chat = new ChatMsgFragment[1];
        assertTrue(TestServer.waitFor(() -> (chat[0] = find(leo.getSupportFragmentManager(), ChatMsgFragment.class)) != null
                && chat[0].getView() != null));
        // Each text is typed and sent in turn without waiting for the previous send to finish.
        for (String text : texts) {
            ((EditText) chat[0].getView().findViewById(R.id.et_content)).setText(text);
            tap(chat[0].getView().findViewById(R.id.iv_send));
        }
        return chat[0];
    }

    /**
     * The list holds only what the callback has added by the time the method returns, so callers
     * poll it through waitFor, which asks the store again on each try.
     */
    private static List<ChatMessage> stored(String other) {
        List<ChatMessage> stored = new ArrayList<>();
        ChatManager.getInstance().getChatRecords(other, 0, 20, null, new Action().new One<List<ChatMessage>>() {
            @Override
            public void invoke(List<ChatMessage> list) {
                stored.addAll(list);
            }
        });
        return stored;
    }

    /**
     * Climbs parents until the view that is a direct child of a RecyclerView, that is the list row
     * holding item; the item must sit inside a RecyclerView, or the climb runs past the root and
     * fails.
     */
    private static View row(View item) {
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        return item;
    }

    @Test
    public void aMessageSentFromAProfileIsStoredInTheLocalChatHistory() throws Exception {
        // The stored copy is polled because the send and the local save finish asynchronously.
        leoWritesToMia("hello Mia");
        assertTrue(TestServer.waitFor(() -> stored("10001").stream().anyMatch(m -> "hello Mia".equals(m.getMessage()))));
    }

    @Test
    public void bothMessagesShowInHisConversationAndTheReceiverFindsThemInHerChatListAndConversation() throws Exception {
        View leo = leoWritesToMia("hello Mia", "see you at eight").getView().findViewById(R.id.rv_chat_list);
        // Exactly two stored messages must reach SendSucceeded, so a third or a failed send makes
        // this wait time out.
        assertTrue(TestServer.waitFor(() -> stored("10001").stream().filter(m -> m.getChatMsgStatus() == ChatMsgStatus.SendSucceeded).count() == 2));
        assertTrue(shows(leo, "hello Mia") && shows(leo, "see you at eight"));
        // The receiver signs in within the same test, after the sender's messages are on the
        // server.
        MainTabActivity mia = main("912345678", "mia12345");
        ChatUnFollowFragment list = notFollowing(mia, "see you at eight");
        assertTrue(shows(list.getView(), "Leo"));
        // The tap goes to the whole row holding the sender's name, not to the name's own view.
        tap(row(text(list.getView(), "Leo")));
        ChatMsgFragment[] chat = new ChatMsgFragment[1];
        // The first text must show in the message list itself; the second may be found anywhere in
        // the fragment's view.
        assertTrue(TestServer.waitFor(() -> (chat[0] = find(mia.getSupportFragmentManager(), ChatMsgFragment.class)) != null
                && chat[0].getView() != null && shows(chat[0].getView().findViewById(R.id.rv_chat_list), "hello Mia")
                && shows(chat[0].getView(), "see you at eight")));
    }

    @Test
    public void aMessagePushedToHerShowsItsTextOnTheSendersRowInHerChatList() throws Exception {
        // TestServer.phone returns a session token for the sender's account, used below as
        // access_token without going through the app.
        String leo = TestServer.phone("987654321", "9fc8ea631168108f9f412aec0811c6fe");
        // The first message is posted straight to the server so her chat list already has a row
        // for the sender.
        TestServer.post("msg/sendMsg", "access_token=" + leo + "&to_id=10001&im_data="
                + URLEncoder.encode("{\"message\":\"hello Mia\"}", StandardCharsets.UTF_8));
        ChatUnFollowFragment list = notFollowing(main("912345678", "mia12345"), "hello Mia");
        // His next message reaches her phone as a push; the list shows it as it arrives. The reload
        // that the push's notification also asks for is slow here, so it can't be what shows it.
        TestServer.server.on("msg/chatList", c -> {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return AppServer.Reply.fail(2, "Busy");
        });
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("fcm",
                Map.of("im_code", "1100", "push_type", "0", "message_id", "leo-2", "account", "10002", "receive_account", "10001",
                        "nickname", "Leo", "message", "are you there?", "business_type", "0", "time", "20260101120000"), null));
        // Runs main-looper tasks due within 100 ms, far less than the 5-second stall; the check
        // after it is a single assert, not a poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(shows(list.getView(), "are you there?"));
    }

    /** Her chat list of those she doesn't follow, from the messages tab, once it shows the text. */
    private static ChatUnFollowFragment notFollowing(MainTabActivity mia, String shown) throws Exception {
        // The "Not following" label is a literal here, so it must match the shown text exactly.
        tap(mia.findViewById(R.id.tab_item_notice));
        assertTrue(TestServer.waitFor(() -> shows(mia.getWindow().getDecorView(), "Not following")));
        tap(text(mia.getWindow().getDecorView(), "Not following"));
        ChatUnFollowFragment[] list = new ChatUnFollowFragment[1];
        assertTrue(TestServer.waitFor(() -> (list[0] = find(mia.getSupportFragmentManager(), ChatUnFollowFragment.class)) != null
                && list[0].getView() != null && shows(list[0].getView(), shown)));
        return list[0];
    }

    /** The followers' notices, from the messages tab. */
    private static NoticeListActivity followersNotices(MainTabActivity mia) throws Exception {
        tap(mia.findViewById(R.id.tab_item_notice));
        assertTrue(TestServer.waitFor(() -> shows(mia.getWindow().getDecorView(), "Followers")));
        tap(row(text(mia.getWindow().getDecorView(), "Followers")));
        // Skips any other screens the tap starts until a NoticeListActivity intent appears; a null
        // means none came, and assertNotNull then fails.
        Intent next;
        do {
            next = TestServer.nextScreen();
        } while (next != null && !next.getComponent().getClassName().equals(NoticeListActivity.class.getName()));
        assertNotNull(next);
        return TestServer.open(next, NoticeListActivity.class);
    }

    @Test
    public void theFollowersNoticeListShowsWhoFollowsHer() throws Exception {
        NoticeListActivity notices = followersNotices(main("912345678", "mia12345"));
        // The leading space in " followed you" is part of the text the list must show.
        assertTrue(TestServer.waitFor(() -> shows(notices.getWindow().getDecorView(), "Leo")
                && shows(notices.getWindow().getDecorView(), " followed you")));
    }

    @Test
    public void aFollowRequestToAPrivateAccountAcceptedInHerNoticesMakesAFollower() throws Exception {
        MainTabActivity mia = main("912345678", "mia12345");
        // Mia makes her account private in the settings.
        TestServer.tap(mia.findViewById(R.id.tab_item_me));
        assertTrue(TestServer.waitFor(() -> mia.findViewById(R.id.iv_setting) != null));
        TestServer.tap(mia.findViewById(R.id.iv_setting));
        SettingActivity setting = TestServer.next(SettingActivity.class);
        // Toggling the account switch opens a dialog; its private button confirms the change.
        tap(setting.findViewById(R.id.sw_account));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mine_private_btn));
        // A third account's token, obtained the same way as in the push test.
        String nora = TestServer.phone("933000444", "75d999709a3a02719a0f5a22810cc21b");
        String follow = "access_token=" + nora + "&to_account=10001&follow_type=1";
        // The follow request is sent again on each poll until the server replies with code 3004,
        // the reply this test needs before opening the notices.
        assertTrue(TestServer.waitFor(() -> TestServer.call("user/follow/addCancelFollow", follow).get("code").getAsInt() == 3004));
        Thread.sleep(500); // the app drops a tab tap within 500 ms of the last (FastClickUtil)
        NoticeListActivity notices = followersNotices(mia);
        View list = notices.findViewById(R.id.rv_list);
        assertTrue(TestServer.waitFor(() -> shows(list, " asked to follow you") && shows(list, "Nora")));
        // The confirm button is taken from the row that holds the follow-request text, not from
        // the first row of the list.
        tap(row(text(list, " asked to follow you")).findViewById(R.id.iv_confirm));
        // Success is read from the follower's side: her user info, asked with Nora's token, must
        // report follow_state 1.
        assertTrue(TestServer.waitFor(() -> TestServer.call("user/info/userInfo", "access_token=" + nora + "&account=10001")
                .get("follow_state").getAsInt() == 1));
    }

    @Test
    public void hisChatSettingsClearTheConversationsHistory() throws Exception {
        ChatMsgFragment chat = leoWritesToMia("hello Mia");
        assertTrue(TestServer.waitFor(() -> stored("10001").stream().anyMatch(m -> "hello Mia".equals(m.getMessage()))));
        // The title's right-hand icon opens the chat settings screen.
        tap(chat.getView().findViewById(R.id.imageView_title_right));
        ChatSettingActivity setting = TestServer.next(ChatSettingActivity.class);
        tap(setting.findViewById(R.id.tv_clean_record));
        // He confirms the question the screen asks.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits until the local store holds no messages for account 10001.
        assertTrue(TestServer.waitFor(() -> stored("10001").isEmpty()));
    }
}
