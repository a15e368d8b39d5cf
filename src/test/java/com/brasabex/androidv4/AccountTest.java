/*
 * Drives the app's login and account screens under Robolectric against TestServer: phone code
 * login, phone and email sign-up, password reset, signing in again from the splash screen with a
 * stored token, a lost session and a server that is down. Each test starts a fresh server in setUp
 * and stops it in tearDown, so accounts and sessions changed in one test are gone by the next.
 * Standard output is copied into a buffer while a test runs, because the SMS codes a person would
 * read only appear in printed lines, which smsCode picks out with a pattern. A screen that a tap
 * starts is taken from TestServer.nextScreen and built with TestServer.open.
 */
package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.brasabex.androidv4.TestServer.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.ui.login.activity.AdvertisementActivity;
import com.brasabex.androidv4.ui.login.activity.CountryCodeActivity;
import com.brasabex.androidv4.ui.login.activity.EmailLoginActivity;
import com.brasabex.androidv4.ui.login.activity.LoginActivity;
import com.brasabex.androidv4.ui.login.activity.PhoneLoginActivity;
import com.brasabex.androidv4.ui.login.activity.RegisterEmailActivity;
import com.brasabex.androidv4.ui.login.activity.RegisterPhoneActivity;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Every byte printed to System.out during one test. It is never cleared, so smsCode searches
     * the whole test's output.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * The System.out in place before the test. tearDown puts it back so later tests don't print
     * into this test's buffer.
     */
    private PrintStream console;

    @Before
    public void setUp() throws Exception {
        console = System.out;
        // Each byte goes both to the buffer and on to the real console, and the stream flushes on
        // its own. This is set before the server starts so that the server's first printed lines
        // are caught too.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                output.write(b);
                console.write(b);
            }
        }, true));
        TestServer.start();
        // Both permissions are granted before any screen is built, so the app finds them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TestServer.stop();
        System.setOut(console);
    }

    /** The SMS code the server printed for the phone, as the person would read it off the message. */
    private String smsCode(String phone) throws InterruptedException {
        // Matches a line such as "SMS code for +60 123456789 (type 1): 4821" and captures the
        // digits after the colon. The prefix and the type may be any digits, so only the phone
        // picks the line.
        Pattern sent = Pattern.compile("SMS code for \\+\\d+ " + phone + " \\(type \\d+\\): (\\d+)");
        String[] code = new String[1];
        // Polls the buffer until a matching line appears. The one-element array lets the lambda
        // hand the code out; on a timeout it stays null and the assert below fails.
        TestServer.waitFor(() -> {
            Matcher m = sent.matcher(output.toString());
            // The loop keeps the last match, so if a code was sent to the phone more than once,
            // the newest one is returned.
            while (m.find()) {
                code[0] = m.group(1);
            }
            return code[0] != null;
        });
        assertNotNull(code[0]);
        return code[0];
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Builds and sets up the login screen, taps the given button, then builds the screen that tap
     * started as the given type.
     */
    private static <T extends Activity> T fromLogin(int button, Class<T> type) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(button));
        return TestServer.open(TestServer.nextScreen(), type);
    }

    /**
     * Checks only the class that the next started intent targets; the screen itself is not built.
     */
    private static void assertOpens(Class<? extends Activity> type) throws InterruptedException {
        Intent next = TestServer.nextScreen();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    private static void assertToast(String text) throws InterruptedException {
        // The reply reaches the screen later, so the test waits for the toast first. The assert
        // after it reports the actual text if the wait timed out.
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The code login screen, opened by its route over the login screen. */
    private static PhoneLoginActivity codeLoginScreen() throws Exception {
        // The login screen is set up first so that the route opens on top of it, as a person would
        // reach it. Its controller is not kept.
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The first extra's value is null. The second extra picks the verification-code mode of
        // the phone login screen.
        WkRouterUtils.go("PHONELOGIN", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", null)
                .add("EXTRA_PHONE_LOGIN_TYPE", PhoneLoginActivity.LOGIN_VERIFICATION).build());
        return TestServer.open(TestServer.nextScreen(), PhoneLoginActivity.class);
    }

    /** Asks for the code sent to Mia's phone, types it and logs in. */
    private void logsInWithTheCode(PhoneLoginActivity screen) throws Exception {
        // tv_code asks the server for a code for the typed phone, and smsCode waits until that
        // code is printed.
        tap(screen.findViewById(R.id.tv_code));
        type(screen, R.id.et_identify_login, smsCode("912345678"));
        tap(screen.findViewById(R.id.tv_login));
        assertOpens(MainTabActivity.class);
        // The stored user name is the bare phone number, without the country prefix.
        assertEquals("912345678", SpUtil.getStringValue("LOGIN_USER_NAME", ""));
    }

    @Test
    public void smsCodeLogsInOnThePhoneLoginScreen() throws Exception {
        PhoneLoginActivity screen = codeLoginScreen();
        type(screen, R.id.et_phone, "912345678");
        logsInWithTheCode(screen);
    }

    @Test
    public void smsCodeLogsInAfterTheLeadingZeroOfThePhoneIsDeleted() throws Exception {
        PhoneLoginActivity screen = codeLoginScreen();
        type(screen, R.id.et_phone, "0912345678");
        // The person deletes the leading 0 with the cursor at the start of the field.
        ((EditText) screen.findViewById(R.id.et_phone)).getText().delete(0, 1);
        logsInWithTheCode(screen);
    }

    @Test
    public void registerByPhoneWithAPickedCountryThenSignIn() throws Exception {
        RegisterPhoneActivity screen = fromLogin(R.id.tv_register_phone, RegisterPhoneActivity.class);
        tap(screen.findViewById(R.id.tv_area));
        // The picker's intent is kept so its result can be handed back by hand with receiveResult
        // below. The two screens are built separately, so no result passes between them on its
        // own.
        Intent pick = TestServer.nextScreen();
        CountryCodeActivity countries = TestServer.open(pick, CountryCodeActivity.class);
        assertEquals("Malaysia", ((TextView) countries.findViewById(R.id.tv_ma_country_code)).getText().toString());
        // Tapping the Malaysia row sets the picker's result intent. Read back with getResultIntent
        // and delivered to the sign-up screen, it sets the area to +60.
        tap(countries.findViewById(R.id.rl_ma));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        assertEquals("+60", ((TextView) screen.findViewById(R.id.tv_area)).getText().toString());

        type(screen, R.id.edit_phone, "123456789");
        tap(screen.findViewById(R.id.tv_load_code));
        String code = smsCode("123456789");
        // The printed line shows the server was sent the picked prefix +60, not just the number.
        assertTrue(output.toString().contains("SMS code for +60 123456789"));
        type(screen, R.id.edit_code, code);
        type(screen, R.id.edit_set_pwd, "new12345");
        type(screen, R.id.edit_verify_pwd, "new12345");
        tap(screen.findViewById(R.id.tv_submit));
        // The sign-up screen closes itself once the server accepts the form, and waitFor gives the
        // reply time to arrive.
        TestServer.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());

        TestServer.signIn("123456789", "new12345");
        assertOpens(MainTabActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        RegisterPhoneActivity screen = fromLogin(R.id.tv_forget_password, RegisterPhoneActivity.class);
        type(screen, R.id.edit_phone, "987654321");
        tap(screen.findViewById(R.id.tv_load_code));
        type(screen, R.id.edit_code, smsCode("987654321"));
        type(screen, R.id.edit_set_pwd, "leo54321");
        type(screen, R.id.edit_verify_pwd, "leo54321");
        tap(screen.findViewById(R.id.tv_submit));
        TestServer.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());

        // A password other than the one just set is refused with this toast; only then is the new
        // password tried.
        TestServer.signIn("987654321", "leo12345");
        assertToast("Wrong account or password");
        TestServer.signIn("987654321", "leo54321");
        assertOpens(MainTabActivity.class);
    }

    @Test
    public void registerByEmailThenLogInByEmail() throws Exception {
        EmailLoginActivity login = fromLogin(R.id.iv_email, EmailLoginActivity.class);
        tap(login.findViewById(R.id.tv_register_email));
        RegisterEmailActivity register = TestServer.open(TestServer.nextScreen(), RegisterEmailActivity.class);
        type(register, R.id.edit_email, "ava@example.com");
        type(register, R.id.edit_set_pwd, "ava12345");
        type(register, R.id.edit_verify_pwd, "ava12345");
        tap(register.findViewById(R.id.tv_submit));
        TestServer.waitFor(register::isFinishing);
        assertTrue(register.isFinishing());

        type(login, R.id.et_email, "ava@example.com");
        type(login, R.id.et_identify_login, "ava12345");
        tap(login.findViewById(R.id.tv_login));
        assertOpens(MainTabActivity.class);
        assertEquals("ava@example.com", SpUtil.getStringValue("LOGIN_USER_NAME", ""));
    }

    @Test
    public void splashWithAStoredTokenLogsInAgain() throws Exception {
        TestServer.signIn("912345678", "mia12345");
        assertOpens(MainTabActivity.class);
        String first = SpUtil.getStringValue("ACCESS_TOKEN", "");
        // Stores what the login screen's onStop would have stored, so the splash screen takes the
        // stored-login path.
        SpUtil.setBooleanValue("FIRST_LOGIN", false); // the login screen went to the background (its onStop)
        C.is_login = false; // the app starts anew with the session stored
        Robolectric.buildActivity(AdvertisementActivity.class).setup();
        assertOpens(MainTabActivity.class);
        // A changed token shows that the splash screen signed in again rather than keeping the
        // stored token.
        assertNotEquals(first, SpUtil.getStringValue("ACCESS_TOKEN", ""));
    }

    @Test
    public void aWrongSmsCodeShowsTheServersMessageAndKeepsTheForm() throws Exception {
        RegisterPhoneActivity screen = fromLogin(R.id.tv_register_phone, RegisterPhoneActivity.class);
        type(screen, R.id.edit_phone, "123456789");
        tap(screen.findViewById(R.id.tv_load_code));
        String code = smsCode("123456789");
        // Picks a code that cannot be the real one: "000000", or "111111" when the real code is
        // "000000".
        type(screen, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        type(screen, R.id.edit_set_pwd, "new12345");
        type(screen, R.id.edit_verify_pwd, "new12345");
        tap(screen.findViewById(R.id.tv_submit));
        assertToast("Wrong or expired code");
        // The form stays open so the person can correct the code.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsLogsOutToLogin() throws Exception {
        TestServer.signIn("912345678", "mia12345");
        // The main tab's intent is kept before the restart, so that screen is built only once the
        // server no longer knows its token.
        Intent main = TestServer.nextScreen();
        TestServer.stop();
        TestServer.start(); // a fresh server holds no sessions: its replies say code 1
        TestServer.open(main, MainTabActivity.class);
        // Opening it with the unknown token sends the app back to login, clears the stored token
        // and resets the login flag.
        assertOpens(LoginActivity.class);
        assertEquals("", SpUtil.getStringValue("ACCESS_TOKEN", ""));
        assertFalse(C.is_login);
    }

    @Test
    public void aServerThatIsDownEndsTheWaitWithoutSigningIn() throws Exception {
        // The server is stopped before the login screen is built, so every request in this test
        // fails.
        TestServer.stop();
        EmailLoginActivity login = fromLogin(R.id.iv_email, EmailLoginActivity.class);
        type(login, R.id.et_email, "mia@example.com");
        type(login, R.id.et_identify_login, "mia12345");
        tap(login.findViewById(R.id.tv_login));
        // The loading dialog is showing right after the tap, and the test then waits for the
        // failed request to close it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        TestServer.waitFor(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        assertFalse(login.isFinishing());
        assertEquals("", SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // Starts the server again so tearDown has a running server to stop, as after the other
        // tests.
        TestServer.start();
    }
}
