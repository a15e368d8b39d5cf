package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.WindowManagerGlobal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.ui.liveroom.activity.PublishActivity;
import com.brasabex.androidv4.ui.liveroom.activity.StartLiveFragment;
import com.brasabex.androidv4.ui.liveroom.activity.LiveEndActivity;
import com.brasabex.androidv4.ui.liveroom.fragment.ToolBarPublishFragment;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.dialog.InputTextDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private MainTabActivity home(String phone, String pwd) throws Exception {
        TestServer.signIn(phone, pwd);
        Intent next = TestServer.nextScreen();
        assertNotNull(next);
        return TestServer.open(next, MainTabActivity.class);
    }

    @Test
    public void theStartButtonRefusesWithoutALicence() throws Exception {
        MainTabActivity main = home("912345678", "mia12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.iv_popup).performClick();
        RecyclerView list = null;
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            RecyclerView found = WindowManagerGlobal.getInstance().getRootView(name).findViewById(R.id.rv_list);
            list = found != null ? found : list;
        }
        assertNotNull(list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        assertTrue(TestServer.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(main.getString(R.string.tx_start_live_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Behind the licence check: the publish route, as the start button would take it with a licence. */
    private PublishActivity publish(MainTabActivity main, int liveType) throws Exception {
        WkRouterUtils.go("PUBLISH_LIVE", new ExtraData("EXTRA_PUBLISH_LIVE_TYPE", Integer.valueOf(liveType)).build());
        Intent next = TestServer.nextScreen();
        assertNotNull(next);
        return TestServer.open(next, PublishActivity.class);
    }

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
        assertTrue(TestServer.waitFor(() -> click(start.getView(), "Music")));
        p.findViewById(R.id.stv_title).performClick();
        InputTextDialog title = shown(start.getChildFragmentManager(), InputTextDialog.class);
        ((EditText) title.getDialog().findViewById(R.id.ed_comment)).setText("Evening songs");
        title.getDialog().findViewById(R.id.btn_send).performClick();
        p.findViewById(R.id.stv_start_live).performClick();
        assertNotNull(shown(p.getSupportFragmentManager(), ToolBarPublishFragment.class));
        p.findViewById(R.id.iv_close_live).performClick();
        assertTrue(TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(android.R.string.ok));
        Intent end = TestServer.nextScreen();
        assertNotNull(end);
        assertEquals(LiveEndActivity.class.getName(), end.getComponent().getClassName());
    }

    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v.performClick();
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
