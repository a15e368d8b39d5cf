/*
 * Robolectric end-to-end tests of the signed-in profile area, with the test server started before
 * each test and stopped after it. Each test signs in a seeded user (Mia, Leo or a newly registered
 * one) and moves from the me tab through settings, profiles, lists and dialogs by tapping real
 * views. It then checks what the screens show, what SpUtil holds and what a later sign-in accepts.
 * signedIn feeds settings, and settings starts most screen tests. The other private helpers find
 * views, rows and dialogs that appear only after loading. TestServer.waitFor polls a condition,
 * and the asserts use its result as whether that condition came true.
 */
package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.brasabex.androidv4.TestServer.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.ui.infor.activity.AccountSecurityActivity;
import com.brasabex.androidv4.ui.infor.activity.BindPhoneActivity;
import com.brasabex.androidv4.ui.infor.activity.BlackListActivity;
import com.brasabex.androidv4.ui.infor.activity.InforListActivity;
import com.brasabex.androidv4.ui.infor.activity.InvitPicActivity;
import com.brasabex.androidv4.ui.infor.activity.InviteEditActivity;
import com.brasabex.androidv4.ui.infor.activity.LanguageActivity;
import com.brasabex.androidv4.ui.infor.activity.PersonSettingActivity;
import com.brasabex.androidv4.ui.login.activity.EmailLoginActivity;
import com.brasabex.androidv4.ui.login.activity.RegisterEmailActivity;
import com.brasabex.androidv4.ui.daymission.DayMissionAcitivity;
import com.brasabex.androidv4.ui.infor.activity.EditInforActivity;
import com.brasabex.androidv4.ui.infor.activity.SettingActivity;
import com.brasabex.androidv4.ui.main.fragment.MainInfoFragment;
import com.brasabex.androidv4.ui.infor.activity.UpdatePassWordActivity;
import com.brasabex.androidv4.ui.login.activity.LoginActivity;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.user.activity.GiftWallActivity;
import com.brasabex.androidv4.ui.user.activity.UserInfoActivity;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.ui.liveroom.activity.PlayActivity;
import com.brasabex.androidv4.ui.vip.VipInfoActivity;
import com.brasabex.androidv4.ui.web.LoadWebActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.dialog.BottomOtherMoreDialog;
import com.brasabex.androidv4.widget.dialog.ShareBottomDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import skin.support.SkinCompatManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /**
     * Signs in by phone and returns the main tab screen that the sign-in opens, which is the
     * starting point for the other helpers.
     */
    private static MainTabActivity signedIn(String phone, String pwd) throws Exception {
        TestServer.signIn(phone, pwd);
        return TestServer.next(MainTabActivity.class);
    }

    /** The me tab, its settings button, then the settings screen. */
    private static SettingActivity settings(MainTabActivity main) throws Exception {
        TestServer.tap(main.findViewById(R.id.tab_item_me));
        // The settings button exists only once the me tab's content is built, so it is waited for
        // before the tap.
        TestServer.waitFor(() -> main.findViewById(R.id.iv_setting) != null);
        TestServer.tap(main.findViewById(R.id.iv_setting));
        return TestServer.next(SettingActivity.class);
    }

    /**
     * Signs in as Mia and opens account security, then waits for its set-password row before
     * routing to the update screen with the UPDATE_PASSWORD type.
     */
    private static UpdatePassWordActivity passwordScreen() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        tap(settings(main).findViewById(R.id.rl_account_security));
        AccountSecurityActivity security = TestServer.next(AccountSecurityActivity.class);
        assertTrue(TestServer.waitFor(() -> security.findViewById(R.id.rl_set_pd).isShown()));
        // Nothing in the app routes here yet; the route as WkRouterUtils serves it.
        WkRouterUtils.go("UPDATE_PASSWORD", new ExtraData("PASSWORD_TYPE", UpdatePassWordActivity.UPDATE_PASSWORD).build());
        return TestServer.next(UpdatePassWordActivity.class);
    }

    /**
     * Sets the text of the view with that id; the cast fails if that view is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Changes Mia's password from mia12345 to mia54321. It then checks that the old password is
     * refused with the server's message and that the new one opens the main screen.
     */
    @Test
    public void aChangedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
        UpdatePassWordActivity update = passwordScreen();
        type(update, R.id.et_pd_now, "mia12345");
        type(update, R.id.et_pd_new, "mia54321");
        type(update, R.id.et_pd_new_again, "mia54321");
        tap(update.findViewById(R.id.tv_login));
        // The update screen finishing is taken as the change having been accepted.
        assertTrue(TestServer.waitFor(update::isFinishing));
        // The update's own toast is not the answer to the next login.
        ShadowToast.reset();

        TestServer.signIn("912345678", "mia12345");
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        TestServer.signIn("912345678", "mia54321");
        TestServer.nextScreen(MainTabActivity.class);
    }

    /**
     * A wrong current password must be refused, with the server's text shown as the toast.
     */
    @Test
    public void aWrongOldPasswordGetsTheServersMessage() throws Exception {
        UpdatePassWordActivity update = passwordScreen();
        type(update, R.id.et_pd_now, "not-my-password");
        type(update, R.id.et_pd_new, "mia54321");
        type(update, R.id.et_pd_new_again, "mia54321");
        tap(update.findViewById(R.id.tv_login));
        assertTrue(TestServer.waitFor(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        SettingActivity setting = settings(signedIn("912345678", "mia12345"));
        tap(setting.findViewById(R.id.tv_login_out));
        TestServer.next(LoginActivity.class);
        assertEquals("", SpUtil.getStringValue("ACCESS_TOKEN", ""));
    }

    @Test
    public void theProfileOfAnotherUserShowsTheirName() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        UserInfoActivity.Companion.startAction(main, "10002");
        UserInfoActivity info = TestServer.next(UserInfoActivity.class);
        TextView name = info.findViewById(R.id.tv_nickname);
        assertTrue(TestServer.waitFor(() -> "Leo".contentEquals(name.getText())));
    }

    @Test
    public void theProfileOfAnAnchorOnAirShowsItAndItsBoxOpensHerLive() throws Exception {
        MainTabActivity main = signedIn("987654321", "leo12345");
        UserInfoActivity.Companion.startAction(main, "10001");
        UserInfoActivity mia = TestServer.next(UserInfoActivity.class);
        // Mia's seeded live (101) is on air.
        assertTrue(TestServer.waitFor(() -> mia.findViewById(R.id.stv_live).isShown()));
        tap(mia.findViewById(R.id.iv_pk_reward_box));
        TestServer.nextScreen(PlayActivity.class);
        assertEquals("10001_101", ((LiveItemBean) App.getAppContext().mCurActivityExtra.get("EXTRA_PLAY_LIST_ITEM_INFO")).getLive_stream_id());
    }

    @Test
    public void anEditedNicknameShowsOnTheMeTab() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        TestServer.tap(main.findViewById(R.id.tab_item_me));
        // A one-element array lets the lambda keep the nickname view it found, so the check after
        // the edit reads that same view.
        TextView[] name = new TextView[1];
        // The me tab's MainInfoFragment is looked up among the main screen's fragments; the wait
        // passes once its nickname reads Mia.
        assertTrue(TestServer.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainInfoFragment).anyMatch(f -> (name[0] = f.getView().findViewById(R.id.tv_nickname)) != null
                        && "Mia".contentEquals(name[0].getText()))));
        TestServer.tap(main.findViewById(R.id.iv_next));
        UserInfoActivity mine = TestServer.next(UserInfoActivity.class);
        assertTrue(TestServer.waitFor(() -> mine.findViewById(R.id.iv_edit).isShown()));
        tap(mine.findViewById(R.id.iv_edit));
        EditInforActivity edit = TestServer.next(EditInforActivity.class);
        type(edit, R.id.et_name, "Mia Rose");
        // The title's right button saves the name, and the screen finishing marks the save as
        // done.
        tap(edit.findViewById(R.id.imageView_title_right));
        assertTrue(TestServer.waitFor(edit::isFinishing));
        // The me tab must show the new name without being reopened, and a freshly opened profile
        // must show it too.
        assertEquals("Mia Rose", name[0].getText().toString());
        UserInfoActivity.Companion.startAction(main, "10001");
        TextView profileName = TestServer.next(UserInfoActivity.class).findViewById(R.id.tv_nickname);
        assertTrue(TestServer.waitFor(() -> "Mia Rose".contentEquals(profileName.getText())));
    }

    @Test
    public void theVipScreenShowsTheServersLevelAndRulesThatStayWhenThePhoneTurns() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        TestServer.tap(main.findViewById(R.id.tab_item_me));
        TestServer.waitFor(() -> main.findViewById(R.id.cl_vip) != null);
        TestServer.tap(main.findViewById(R.id.cl_vip));
        VipInfoActivity vip = TestServer.next(VipInfoActivity.class);
        TextView level = vip.findViewById(R.id.tv_left_level);
        // Lv.1 is the level the server answers for Mia.
        assertTrue(TestServer.waitFor(() -> "Lv.1".contentEquals(level.getText())));
        // The rules link is found by its text; tapping it shows the rules as a DialogFragment
        // tagged TipDialogFragment.
        tap(TestServer.text(vip.getWindow().getDecorView(), vip.getString(R.string.rule_description)));
        DialogFragment[] rules = new DialogFragment[1];
        // The array keeps the found fragment for the rebuild; the wait also needs its view, so the
        // dialog has been laid out first.
        assertTrue(TestServer.waitFor(() -> (rules[0] = (DialogFragment) vip.getSupportFragmentManager().findFragmentByTag("TipDialogFragment")) != null
                && rules[0].getView() != null));
        // The system rebuilds the shown rules (a turn) from their class and kept arguments.
        DialogFragment rebuilt = TestServer.rebuild(rules[0]);
        assertTrue(TestServer.waitFor(() -> rebuilt.getView() != null && rebuilt.getDialog().isShowing()));
        TestServer.shot(rebuilt.getView(), "vip-rules-rebuilt");
        // Title and content must still be present after the rebuild, so they must come from what
        // the fragment kept.
        assertNotNull(TestServer.text(rebuilt.getView(), vip.getString(R.string.vip_description_title)));
        assertNotNull(TestServer.text(rebuilt.getView(), vip.getString(R.string.vip_description_content)));
    }

    @Test
    public void aClaimedMissionAwardStaysClaimed() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        tapMeEntry(main, R.string.day_mission);
        DayMissionAcitivity missions = TestServer.next(DayMissionAcitivity.class);
        TextView[] button = new TextView[1];
        String get = missions.getString(R.string.day_mission_get);
        String got = missions.getString(R.string.day_mission_got);
        // The first row's button must read the claim text (day_mission_get) before it is tapped.
        assertTrue(TestServer.waitFor(() -> (button[0] = firstButton(missions)) != null && get.contentEquals(button[0].getText())));
        tap(button[0]);
        assertTrue(TestServer.waitFor(() -> got.contentEquals(button[0].getText())));

        // The second visit again goes through the me tab; tapMeEntry's pause keeps this tap from
        // being dropped as too fast.
        tapMeEntry(main, R.string.day_mission);
        DayMissionAcitivity again = TestServer.next(DayMissionAcitivity.class);
        assertTrue(TestServer.waitFor(() -> firstButton(again) != null && got.contentEquals(firstButton(again).getText())));
    }

    @Test
    public void aWatchedLiveCompletesTheWatchMission() throws Exception {
        MainTabActivity main = signedIn("987654321", "leo12345");
        // Leo enters Mia's live with his session, as the room does.
        String leo = "access_token=" + SpUtil.getStringValue("ACCESS_TOKEN", "");
        // Takes the live_id of the first entry in live_list from the type 0 live list answer.
        int live = TestServer.post("live/getLiveList", leo + "&type=0").getAsJsonArray("live_list").get(0).getAsJsonObject().get("live_id").getAsInt();
        TestServer.post("live/enter", leo + "&live_id=" + live);
        tapMeEntry(main, R.string.day_mission);
        RecyclerView list = TestServer.next(DayMissionAcitivity.class).findViewById(R.id.recycle_view);
        String get = list.getContext().getString(R.string.day_mission_get);
        assertTrue(TestServer.waitFor(() -> list.getChildCount() == 2 && TestServer.text(list.getChildAt(0), "1/1") != null
                && TestServer.text(list.getChildAt(0), get) != null && TestServer.text(list.getChildAt(1), "0/1") != null));
    }

    /** Taps the me tab's grid entry of that name, at a person's pace (FastClickUtil drops a tap within 0.5 s of the last). */
    private static void tapMeEntry(MainTabActivity main, int name) throws Exception {
        TestServer.tap(main.findViewById(R.id.tab_item_me));
        String text = main.getString(name);
        View[] entry = new View[1];
        // Searches the whole window, since the grid entries appear only after the tab's data
        // loads.
        assertTrue(TestServer.waitFor(() -> (entry[0] = gridEntry(main.getWindow().getDecorView(), text)) != null));
        // Keeps this tap more than 0.5 s after the tap on the me tab, so it is not dropped.
        Thread.sleep(500);
        tap(entry[0]);
    }

    /** The row of a list or grid that shows the text. */
    private static View gridEntry(View v, String text) {
        // A matching TextView climbs to the view directly under a RecyclerView. If the climb first
        // reaches a parent that is not a View, null is returned and the search goes on elsewhere.
        // For example, a label inside a card inside the grid returns the card.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        // Otherwise the children are searched depth-first in order and the first hit wins; a view
        // that is not a ViewGroup ends the loop at once and gives null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = gridEntry(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The last shown dialog of the type. */
    private static <T extends Dialog> T shown(Class<T> type) {
        // All shown dialogs are walked and each match replaces the last, so the most recently
        // shown one of the type is returned, or null if none was shown.
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = type.isInstance(d) ? type.cast(d) : found;
        }
        return found;
    }

    /** The first row of a list screen whose name reads name, or null. */
    private static View row(Activity screen, String name) {
        // Only the first child of comm_lives_recycler is checked. An empty list or a first row
        // with another name gives null, and every row is expected to hold a tv_name TextView.
        RecyclerView list = screen.findViewById(R.id.comm_lives_recycler);
        View row = list.getChildCount() > 0 ? list.getChildAt(0) : null;
        return row != null && name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText()) ? row : null;
    }

    @Test
    public void theBlackSkinChosenInPersonalSettingsIsSavedAndApplied() throws Exception {
        tap(settings(signedIn("912345678", "mia12345")).findViewById(R.id.rl_personal_setting));
        PersonSettingActivity person = TestServer.next(PersonSettingActivity.class);
        RecyclerView skins = person.findViewById(R.id.recyclerView);
        assertTrue(TestServer.waitFor(() -> skins.getChildCount() == 2));
        tap(skins.getChildAt(1));
        tap(person.findViewById(R.id.textview_right));
        assertTrue(person.isFinishing());
        // The row at index 1 is stored as value 2.
        assertEquals(2, SpUtil.getIntValue("HOME_PERSON_IMAGE_BACKGROUND", 0));
        assertEquals("black", SkinCompatManager.getInstance().getCurSkinName());
    }

    @Test
    public void aChosenLanguageIsSavedAndTheMainScreenRestarts() throws Exception {
        tap(settings(signedIn("912345678", "mia12345")).findViewById(R.id.rl_swift_langurage));
        LanguageActivity language = TestServer.next(LanguageActivity.class);
        // English is the marked language before the change.
        assertTrue(language.findViewById(R.id.iv_eng).isShown());
        tap(language.findViewById(R.id.rl_ja));
        tap(language.findViewById(R.id.textview_right));
        assertEquals("restart", TestServer.next(MainTabActivity.class).getIntent().getStringExtra("EXTRA_CHAT_INFO_LOGIN"));
        assertEquals("ja", SpUtil.getStringValue("LANGUAGE", ""));
        assertEquals("ja", language.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void aboutOpensTheFeedbackPageInTheAppLanguage() throws Exception {
        tap(settings(signedIn("912345678", "mia12345")).findViewById(R.id.rl_about));
        LoadWebActivity web = TestServer.next(LoadWebActivity.class);
        assertEquals(web.getString(R.string.setting_about), ((TextView) web.findViewById(R.id.textView_title)).getText().toString());
        // C.WebUri is built once, from the address C held when first loaded.
        String page = shadowOf((WebView) web.findViewById(R.id.my_rank_web)).getLastLoadedUrl();
        // The page address is the failure message, so a mismatch shows what was loaded.
        assertTrue(page, page.contains("/h5/feedback.html?lang=en_US&t="));
    }

    @Test
    public void aBlockedUserIsOnTheBlackListUntilRemoved() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        UserInfoActivity.Companion.startAction(main, "10002");
        UserInfoActivity leo = TestServer.next(UserInfoActivity.class);
        assertTrue(TestServer.waitFor(() -> leo.findViewById(R.id.iv_more).isShown()));
        tap(leo.findViewById(R.id.iv_more));
        tap(shown(BottomOtherMoreDialog.class).findViewById(R.id.tv_dialog_other_more_black));
        String remove = leo.getString(R.string.remove_black_list);
        // Each poll reopens the more sheet, dismisses it and reads its block entry; the wait
        // passes once that entry offers removal instead of blocking.
        assertTrue(TestServer.waitFor(() -> {
            tap(leo.findViewById(R.id.iv_more));
            Dialog more = shown(BottomOtherMoreDialog.class);
            more.dismiss();
            return remove.contentEquals(((TextView) more.findViewById(R.id.tv_dialog_other_more_black)).getText());
        }));

        tap(settings(main).findViewById(R.id.rl_black_list));
        BlackListActivity black = TestServer.next(BlackListActivity.class);
        assertTrue(TestServer.waitFor(() -> row(black, "Leo") != null));
        assertFalse(black.findViewById(R.id.tv_null_data).isShown());
        row(black, "Leo").performLongClick();
        // The long press opens an AlertDialog whose positive button confirms the removal.
        tap(shown(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestServer.waitFor(() -> black.findViewById(R.id.ll_null_tip).isShown()));
        assertEquals(black.getString(R.string.null_push_black), ((TextView) black.findViewById(R.id.tv_null_data)).getText().toString());
    }

    @Test
    public void aBlackListTheServerFailsToGiveShowsTheNetworkError() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        // The server has lost its black list: it answers 404.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(TestServer.server, "endpoints")).remove("user/black/blackList");
        tap(settings(main).findViewById(R.id.rl_black_list));
        BlackListActivity black = TestServer.next(BlackListActivity.class);
        String noNetwork = black.getString(R.string.tip_no_network);
        assertTrue(TestServer.waitFor(() -> {
            View tip = TestServer.text(black.getWindow().getDecorView(), noNetwork);
            return tip != null && tip.isShown();
        }));
        TestServer.shot(black.getWindow().getDecorView(), "black_list_error");
    }

    @Test
    public void aDeletedAccountCanNoLongerSignIn() throws Exception {
        SettingActivity setting = settings(signedIn("912345678", "mia12345"));
        tap(setting.findViewById(R.id.rl_logoff));
        // The confirm dialog is a fragment tagged ConfirmDialogFragment1, and its confirm button
        // lives in the fragment's view.
        TestServer.waitFor(() -> setting.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment1") != null);
        tap(setting.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment1").getView().findViewById(R.id.tv_confirm));
        TestServer.next(LoginActivity.class);
        assertEquals("", SpUtil.getStringValue("ACCESS_TOKEN", ""));
        TestServer.signIn("912345678", "mia12345");
        assertTrue(TestServer.waitFor(() -> "This account does not exist".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aBoundPhoneShowsOnAccountSecurityAndSignsIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A login screen is built directly rather than through signIn, since Ava has no account
        // yet.
        tap(Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.iv_email));
        EmailLoginActivity login = TestServer.next(EmailLoginActivity.class);
        tap(login.findViewById(R.id.tv_register_email));
        RegisterEmailActivity register = TestServer.next(RegisterEmailActivity.class);
        type(register, R.id.edit_email, "ava@example.com");
        type(register, R.id.edit_set_pwd, "ava12345");
        type(register, R.id.edit_verify_pwd, "ava12345");
        tap(register.findViewById(R.id.tv_submit));
        assertTrue(TestServer.waitFor(register::isFinishing));
        type(login, R.id.et_email, "ava@example.com");
        type(login, R.id.et_identify_login, "ava12345");
        tap(login.findViewById(R.id.tv_login));
        MainTabActivity main = TestServer.next(MainTabActivity.class);

        tap(settings(main).findViewById(R.id.rl_account_security));
        AccountSecurityActivity security = TestServer.next(AccountSecurityActivity.class);
        TextView number = security.findViewById(R.id.tv_bind_number);
        String unbound = security.getString(R.string.setting_unbind);
        assertTrue(TestServer.waitFor(() -> unbound.contentEquals(number.getText())));
        tap(security.findViewById(R.id.rl_bind_phone));
        // nextScreen gives the started intent, and the screen is opened from it by hand, so that
        // same intent can later carry the result back to account security.
        Intent bindIntent = TestServer.nextScreen(BindPhoneActivity.class);
        BindPhoneActivity bind = TestServer.open(bindIntent, BindPhoneActivity.class);
        type(bind, R.id.et_phone, "987654321");
        tap(bind.findViewById(R.id.tv_bind));
        // Binding with no code shows the login_identify_code prompt at once, without any wait.
        assertEquals(bind.getString(R.string.login_identify_code), ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_identify_login, "123456");
        tap(bind.findViewById(R.id.tv_bind));
        assertTrue(TestServer.waitFor(() -> "This phone number is already registered".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(bind.isFinishing());
        type(bind, R.id.et_phone, "955555555");
        // Standard output is captured, and the code is the digits after the line for +60 955555555
        // of type 2.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        String[] code = new String[1];
        try {
            tap(bind.findViewById(R.id.tv_code));
            Pattern sms = Pattern.compile("SMS code for \\+60 955555555 \\(type 2\\): (\\d+)");
            assertTrue(TestServer.waitFor(() -> {
                Matcher m = sms.matcher(out.toString());
                return m.find() && (code[0] = m.group(1)) != null;
            }));
        } finally {
            // Output is restored even if the wait fails, so later code prints to the console
            // again.
            System.setOut(console);
        }
        type(bind, R.id.et_identify_login, code[0]);
        tap(bind.findViewById(R.id.tv_bind));
        assertTrue(TestServer.waitFor(bind::isFinishing));
        // The bind screen's result intent is handed to account security as its returned result,
        // and the row then shows the new number.
        shadowOf(security).receiveResult(bindIntent, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        assertEquals("955555555", number.getText().toString());

        TestServer.signIn("955555555", "ava12345");
        TestServer.nextScreen(MainTabActivity.class);
    }

    @Test
    public void myFansListShowsLeoAndFollowingBackPutsHimInMyFollows() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        TestServer.tap(main.findViewById(R.id.tab_item_me));
        TestServer.waitFor(() -> main.findViewById(R.id.iv_next) != null);
        TestServer.tap(main.findViewById(R.id.iv_next));
        UserInfoActivity mine = TestServer.next(UserInfoActivity.class);
        TextView fansNum = mine.findViewById(R.id.tv_fans_num);
        assertTrue(TestServer.waitFor(() -> "1".contentEquals(fansNum.getText())));
        tap(fansNum);
        InforListActivity fans = TestServer.next(InforListActivity.class);
        assertTrue(TestServer.waitFor(() -> row(fans, "Leo") != null));
        assertFalse(fans.findViewById(R.id.tv_null_data).isShown());
        assertEquals(fans.getString(R.string.fans), ((TextView) fans.findViewById(R.id.textView_title)).getText().toString());
        ImageView follow = row(fans, "Leo").findViewById(R.id.iv_follow);
        assertEquals(R.drawable.icon_follow_me, shadowOf(follow.getDrawable()).getCreatedFromResId());
        tap(follow);
        assertTrue(TestServer.waitFor(() -> row(fans, "Leo") != null && shadowOf(((ImageView) row(fans, "Leo")
                .findViewById(R.id.iv_follow)).getDrawable()).getCreatedFromResId() == R.drawable.icon_followok_me));

        tap(mine.findViewById(R.id.tv_follow_num));
        InforListActivity follows = TestServer.next(InforListActivity.class);
        assertTrue(TestServer.waitFor(() -> row(follows, "Leo") != null));
    }

    @Test
    public void myGiftWallCountsTheGiftsIGot() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        TestServer.tap(main.findViewById(R.id.tab_item_me));
        TestServer.waitFor(() -> main.findViewById(R.id.iv_next) != null);
        TestServer.tap(main.findViewById(R.id.iv_next));
        UserInfoActivity mine = TestServer.next(UserInfoActivity.class);
        // The fans count reading 1 marks the profile as loaded before the gift wall is tapped.
        assertTrue(TestServer.waitFor(() -> "1".contentEquals(((TextView) mine.findViewById(R.id.tv_fans_num)).getText())));
        tap(mine.findViewById(R.id.cl_gift_wall));
        GiftWallActivity wall = TestServer.next(GiftWallActivity.class);
        String count = wall.getString(R.string.gift_wall_num_description, "36");
        TextView description = wall.findViewById(R.id.tv_gift_description);
        assertTrue(TestServer.waitFor(() -> count.contentEquals(description.getText())));
    }

    @Test
    public void anInviteCodeTypedOnTheInviteScreenIsAccepted() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        // Nothing in the app opens the invite screens; their own startAction does.
        InviteEditActivity.startAction(main);
        InviteEditActivity invite = TestServer.next(InviteEditActivity.class);
        type(invite, R.id.invite_edit, "LEO002");
        tap(invite.findViewById(R.id.tv_text));
        assertTrue(TestServer.waitFor(invite::isFinishing));
    }

    /** Opens the share sheet of the invite screen, taps More and returns the text it sends (null if none). */
    private static String sharedText(InvitPicActivity pic) throws Exception {
        // The title's right button opens the share sheet, in which index 2 is the More entry.
        tap(pic.findViewById(R.id.imageView_title_right));
        RecyclerView grid = shown(ShareBottomDialog.class).findViewById(R.id.recycler_view_share);
        assertTrue(TestServer.waitFor(() -> grid.getChildCount() > 2));
        tap(grid.getChildAt(2));
        Intent[] sent = new Intent[1];
        // Each poll takes the next started activity until one has ACTION_SEND. Any other started
        // intents are consumed on the way, and if the wait runs out, whatever intent was taken
        // last is read.
        TestServer.waitFor(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_SEND.equals(sent[0].getAction()));
        return sent[0] == null ? null : sent[0].getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void theInviteShareCarriesMyInviteCode() throws Exception {
        MainTabActivity main = signedIn("912345678", "mia12345");
        InvitPicActivity.startAction(main);
        InvitPicActivity pic = TestServer.next(InvitPicActivity.class);
        // The sheet shares what the server answered; until the answer is in, it shares nothing of it.
        String text = sharedText(pic);
        // Shares again up to 20 more times until the text carries Mia's code MIA001.
        for (int i = 0; i < 20 && (text == null || !text.contains("MIA001")); i++) {
            text = sharedText(pic);
        }
        assertTrue(text, text.contains("Join me with invite code MIA001"));
    }

    /**
     * Returns the button of the first mission row, or null while the list has no rows.
     */
    private static TextView firstButton(Activity missions) {
        RecyclerView list = missions.findViewById(R.id.recycle_view);
        android.view.View row = list.getChildCount() > 0 ? list.getChildAt(0) : null;
        return row == null ? null : row.findViewById(R.id.tv_button);
    }
}
