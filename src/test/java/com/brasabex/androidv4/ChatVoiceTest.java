package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brasabex.androidv4.ui.im.fragment.ChatMsgFragment;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.user.activity.UserInfoActivity;

import io.vellenor.common.im.Manager.ChatManager;
import io.vellenor.common.im.entity.ChatMessage;
import io.vellenor.common.util.Action;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatVoiceTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static MainTabActivity main(String phone, String pwd) throws Exception {
        TestServer.signIn(phone, pwd);
        Intent next = TestServer.nextScreen();
        assertNotNull(next);
        return TestServer.open(next, MainTabActivity.class);
    }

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

    private static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aMessageSentFromAProfileIsStoredInTheLocalChatHistory() throws Exception {
        main("987654321", "leo12345");
        UserInfoActivity leo = TestServer.open(new Intent().putExtra("ACCOUNT", "10001"), UserInfoActivity.class);
        assertTrue(TestServer.waitFor(() -> shows(leo.getWindow().getDecorView(), "Mia")));
        leo.findViewById(R.id.cv_chat).performClick();
        ChatMsgFragment[] chat = new ChatMsgFragment[1];
        assertTrue(TestServer.waitFor(() -> (chat[0] = find(leo.getSupportFragmentManager(), ChatMsgFragment.class)) != null
                && chat[0].getView() != null));
        ((EditText) chat[0].getView().findViewById(R.id.et_content)).setText("hello Mia");
        chat[0].getView().findViewById(R.id.iv_send).performClick();
        List<ChatMessage> stored = new ArrayList<>();
        assertTrue(TestServer.waitFor(() -> {
            ChatManager.getInstance().getChatRecords("10001", 0, 20, null, new Action().new One<List<ChatMessage>>() {
                @Override
                public void invoke(List<ChatMessage> list) {
                    stored.addAll(list);
                }
            });
            return stored.stream().anyMatch(m -> "hello Mia".equals(m.getMessage()));
        }));

    }
}
