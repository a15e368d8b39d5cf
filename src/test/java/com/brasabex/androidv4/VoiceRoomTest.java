package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.util.Util;
import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonParser;
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomAudienceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// A tall phone: on the small default screen the home page's banner and tab bars leave the list no room.
@Config(qualifiers = "w360dp-h1000dp")
public class VoiceRoomTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    @After
    public void tearDown() {
        // Screens left open would keep listening on the app's event bus in the next test.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        TestServer.stop();
    }

    private <T extends android.app.Activity> T open(Intent intent, Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    private static View text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = text(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** How many people the server counts in the first voice room, as its list says. */
    private static int listeners() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(C.BASE_URL + "live/getVoiceRoomList").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(("access_token=" + Util.getToken()).getBytes(StandardCharsets.UTF_8));
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("hotNum").getAsInt();
        }
    }

    @Test
    public void aListenerFindsTheSeededRoomInTheVoiceTabEntersAndLeavesIt() throws Exception {
        TestServer.signIn("987654321", "leo12345");
        Intent next = TestServer.nextScreen();
        assertNotNull(next);
        MainTabActivity main = open(next, MainTabActivity.class);
        // The home page's tab of the seeded tag with type 9, the voice room party.
        View home = main.getWindow().getDecorView();
        assertTrue(TestServer.waitFor(() -> text(home, "Party") != null));
        text(home, "Party").performClick();
        View[] row = new View[1];
        assertTrue(TestServer.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f.getView() instanceof RecyclerView && f.getView().isShown())
                .anyMatch(f -> (row[0] = text(f.getView(), "Mia's lounge")) != null)));
        ((View) row[0].getParent()).performClick();
        Intent room = TestServer.nextScreen();
        assertNotNull(room);
        assertEquals(VoiceRoomAudienceActivity.class.getName(), room.getComponent().getClassName());
        VoiceRoomAudienceActivity audience = open(room, VoiceRoomAudienceActivity.class);
        assertTrue(TestServer.waitFor(() -> text(audience.getWindow().getDecorView(), "Mia's lounge") != null));
        assertEquals(1, listeners());
        audience.findViewById(R.id.iv_exit).performClick();
        assertTrue(TestServer.waitFor(() -> audience.isFinishing()));
        assertTrue(TestServer.waitFor(() -> {
            try {
                return listeners() == 0;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }
}
