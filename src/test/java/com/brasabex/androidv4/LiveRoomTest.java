package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.ui.liveroom.activity.PlayActivity;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.dialog.GiftDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import wk.rtc.comm.WkClientStatus;
import wk.rtc.tclient.IWkRTCMsgHandler;
import wk.rtc.tclient.IWkRTCServiceHandler;
import wk.rtc.tclient.WkRTCHandlerArgs;
import wk.rtc.tclient.WkRTCService;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /** Mia's seeded live. */
    private static final int LIVE_ID = 101;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Leo signs in and opens Mia's live from the main screen by its route. */
    private PlayActivity watchMia() throws Exception {
        TestServer.signIn("987654321", "leo12345");
        Intent main = TestServer.nextScreen();
        assertNotNull(main);
        TestServer.open(main, MainTabActivity.class);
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
        return activity;
    }

    @Test
    public void aChatLineTypedInTheRoomReachesAnotherViewer() throws Exception {
        PlayActivity room = watchMia();
        List<String> heard = new CopyOnWriteArrayList<>();
        boolean[] joined = new boolean[1];
        WkRTCService other = new WkRTCService(SpUtil.getStringValue("IM_APP_KEY", ""), "10001", true);
        other.setServiceHandler(new Listener() {
            @Override
            public void onRevRoomMsg(String r, String from, String msg) {
                heard.add(msg);
            }
        });
        other.start();
        other.joinRoom("live_" + LIVE_ID, new IWkRTCMsgHandler() {
            @Override
            public void onSuccss(WkRTCHandlerArgs args) {
                joined[0] = true;
            }

            @Override
            public void onFailture(WkRTCHandlerArgs args) {
            }
        });
        try {
            assertTrue(TestServer.waitFor(() -> joined[0]));
            ((EditText) room.findViewById(R.id.editText_chat_input)).setText("Hello Mia");
            room.findViewById(R.id.textView_send_chat).performClick();
            assertTrue(TestServer.waitFor(() -> heard.stream().anyMatch(m -> m.contains("Hello Mia"))));
        } finally {
            other.stop();
        }
    }

    @Test
    public void sendingAGiftDebitsTheSendersDiamonds() throws Exception {
        PlayActivity room = watchMia();
        room.findViewById(R.id.iv_gift).performClick();
        GiftDialogFragment[] dialog = new GiftDialogFragment[1];
        assertTrue(TestServer.waitFor(() -> (dialog[0] = gifts(room)) != null && dialog[0].getView() != null));
        ViewPager pager = dialog[0].getView().findViewById(R.id.viewpager);
        GridView grid = (GridView) pager.getChildAt(0);
        grid.performItemClick(null, 0, 0);
        dialog[0].getView().findViewById(R.id.stv_send).performClick();
        TextView balance = dialog[0].getView().findViewById(R.id.tv_balance);
        assertTrue(TestServer.waitFor(() -> "299".equals(balance.getText().toString())));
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
