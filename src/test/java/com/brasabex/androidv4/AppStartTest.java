/*
 * Launches the app from its start screen under the StartApp.Host runner, with no stored login, and
 * checks that it ends on the login screen.
 */
package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;

import com.brasabex.androidv4.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(StartApp.Host.class)
public class AppStartTest {
    @Test
    public void splashWithoutStoredLoginEndsOnLogin() throws Exception {
        assertEquals(LoginActivity.class, StartApp.launch(10).getClass());
    }
}
