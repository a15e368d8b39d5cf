/*
 * Robolectric tests of signing in by phone, run against the test server, which is started before
 * and stopped after each test. A right password must open the main tab screen, store an access
 * token and point the app's base address at that server's port. A wrong one must show the server's
 * message as a toast and leave the stored token empty.
 */
package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void phoneAndPasswordOpenTheMainScreenAndSaveTheSession() throws Exception {
        TestServer.signIn("912345678", "mia12345");
        Intent next = TestServer.nextScreen();
        assertNotNull(next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SpUtil.getStringValue("ACCESS_TOKEN", "").isEmpty());
        assertEquals(TestServer.server.port(), android.net.Uri.parse(C.BASE_URL).getPort());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        TestServer.signIn("912345678", "wrong-password");
        // The toast comes only after the sign-in answer arrives, so the test polls for it before
        // reading its text.
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtil.getStringValue("ACCESS_TOKEN", ""));
    }
}
