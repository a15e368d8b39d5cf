package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brasabex.androidv4.ui.infor.activity.AccountSecurityActivity;
import com.brasabex.androidv4.ui.daymission.DayMissionAcitivity;
import com.brasabex.androidv4.ui.infor.activity.EditInforActivity;
import com.brasabex.androidv4.ui.infor.activity.SettingActivity;
import com.brasabex.androidv4.ui.main.fragment.MainInfoFragment;
import com.brasabex.androidv4.ui.infor.activity.UpdatePassWordActivity;
import com.brasabex.androidv4.ui.login.activity.LoginActivity;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.user.activity.UserInfoActivity;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.ui.vip.VipInfoActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static MainTabActivity signedIn(String phone, String pwd) throws Exception {
        TestServer.signIn(phone, pwd);
        return TestServer.open(TestServer.nextScreen(), MainTabActivity.class);
    }

    private static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = TestServer.nextScreen();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = TestServer.nextScreen();
        }
        assertNotNull(type.getName(), intent);
        return TestServer.open(intent, type);
    }

    /** The me tab, its settings button, then the settings screen. */
    private static SettingActivity settings(MainTabActivity main) throws Exception {
        main.findViewById(R.id.tab_item_me).performClick();
        TestServer.waitFor(() -> main.findViewById(R.id.iv_setting) != null);
        main.findViewById(R.id.iv_setting).performClick();
        return next(SettingActivity.class);
    }

    private static UpdatePassWordActivity passwordScreen() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        settings(main).findViewById(R.id.rl_account_security).performClick();
        AccountSecurityActivity security = next(AccountSecurityActivity.class);
        assertTrue(TestServer.waitFor(() -> security.findViewById(R.id.rl_set_pd).isShown()));
        // Nothing in the app routes here yet; the route as WkRouterUtils serves it.
        WkRouterUtils.go("UPDATE_PASSWORD", new ExtraData("PASSWORD_TYPE", UpdatePassWordActivity.UPDATE_PASSWORD).build());
        return next(UpdatePassWordActivity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aChangedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
        UpdatePassWordActivity update = passwordScreen();
        type(update, R.id.et_pd_now, "mia12345");
        type(update, R.id.et_pd_new, "mia54321");
        type(update, R.id.et_pd_new_again, "mia54321");
        update.findViewById(R.id.tv_login).performClick();
        assertTrue(TestServer.waitFor(update::isFinishing));

        TestServer.signIn("912345678", "mia12345");
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        TestServer.signIn("912345678", "mia54321");
        assertEquals(MainTabActivity.class.getName(), TestServer.nextScreen().getComponent().getClassName());
    }

    @Test
    public void aWrongOldPasswordGetsTheServersMessage() throws Exception {
        UpdatePassWordActivity update = passwordScreen();
        type(update, R.id.et_pd_now, "not-my-password");
        type(update, R.id.et_pd_new, "mia54321");
        type(update, R.id.et_pd_new_again, "mia54321");
        update.findViewById(R.id.tv_login).performClick();
        assertTrue(TestServer.waitFor(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        SettingActivity setting = settings(signedIn("912345678", "mia12345"));
        setting.findViewById(R.id.tv_login_out).performClick();
        next(LoginActivity.class);
        assertEquals("", SpUtil.getStringValue("ACCESS_TOKEN", ""));
    }

    @Test
    public void theProfileOfAnotherUserShowsTheirName() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        UserInfoActivity.Companion.startAction(main, "10002");
        UserInfoActivity info = next(UserInfoActivity.class);
        TextView name = info.findViewById(R.id.tv_nickname);
        assertTrue(TestServer.waitFor(() -> "Leo".contentEquals(name.getText())));
    }

    @Test
    public void anEditedNicknameShowsOnTheMeTab() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        main.findViewById(R.id.tab_item_me).performClick();
        TextView[] name = new TextView[1];
        assertTrue(TestServer.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainInfoFragment).anyMatch(f -> (name[0] = f.getView().findViewById(R.id.tv_nickname)) != null
                        && "Mia".contentEquals(name[0].getText()))));
        main.findViewById(R.id.iv_next).performClick();
        UserInfoActivity mine = next(UserInfoActivity.class);
        assertTrue(TestServer.waitFor(() -> mine.findViewById(R.id.iv_edit).isShown()));
        mine.findViewById(R.id.iv_edit).performClick();
        EditInforActivity edit = next(EditInforActivity.class);
        type(edit, R.id.et_name, "Mia Rose");
        edit.findViewById(R.id.imageView_title_right).performClick();
        assertTrue(TestServer.waitFor(edit::isFinishing));
        assertEquals("Mia Rose", name[0].getText().toString());
        UserInfoActivity.Companion.startAction(main, "10001");
        TextView profileName = next(UserInfoActivity.class).findViewById(R.id.tv_nickname);
        assertTrue(TestServer.waitFor(() -> "Mia Rose".contentEquals(profileName.getText())));
    }

    @Test
    public void theVipScreenShowsTheServersLevel() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        main.findViewById(R.id.tab_item_me).performClick();
        TestServer.waitFor(() -> main.findViewById(R.id.cl_vip) != null);
        main.findViewById(R.id.cl_vip).performClick();
        TextView level = next(VipInfoActivity.class).findViewById(R.id.tv_left_level);
        assertTrue(TestServer.waitFor(() -> "Lv.1".contentEquals(level.getText())));
    }

    @Test
    public void aClaimedMissionAwardStaysClaimed() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        WkRouterUtils.go("DAY_MISSION");
        DayMissionAcitivity missions = next(DayMissionAcitivity.class);
        TextView[] button = new TextView[1];
        String get = missions.getString(R.string.day_mission_get);
        String got = missions.getString(R.string.day_mission_got);
        assertTrue(TestServer.waitFor(() -> (button[0] = firstButton(missions)) != null && get.contentEquals(button[0].getText())));
        button[0].performClick();
        assertTrue(TestServer.waitFor(() -> got.contentEquals(button[0].getText())));

        WkRouterUtils.go("DAY_MISSION");
        DayMissionAcitivity again = next(DayMissionAcitivity.class);
        assertTrue(TestServer.waitFor(() -> firstButton(again) != null && got.contentEquals(firstButton(again).getText())));
    }

    private static TextView firstButton(Activity missions) {
        androidx.recyclerview.widget.RecyclerView list = missions.findViewById(R.id.recycle_view);
        android.view.View row = list.getChildCount() > 0 ? list.getChildAt(0) : null;
        return row == null ? null : row.findViewById(R.id.tv_button);
    }
}
