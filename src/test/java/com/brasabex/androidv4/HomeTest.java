package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.main.fragment.ParentHomePageFragment;
import com.brasabex.androidv4.ui.trends.fragment.TrendHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static MainTabActivity mainScreen() throws Exception {
        TestServer.signIn("987654321", "leo12345");
        Intent next = TestServer.nextScreen();
        assertNotNull(next);
        return TestServer.open(next, MainTabActivity.class);
    }

    private static boolean shown(MainTabActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void mainScreenOpensOnHomeAndItsTabBarSwitchesTabs() throws Exception {
        MainTabActivity main = mainScreen();
        assertTrue(TestServer.waitFor(() -> shown(main, ParentHomePageFragment.class)));
        main.findViewById(R.id.tab_item_near).performClick();
        assertTrue(TestServer.waitFor(() -> shown(main, TrendHomeFragment.class)));
        main.findViewById(R.id.tab_item_home).performClick();
        assertTrue(TestServer.waitFor(() -> shown(main, ParentHomePageFragment.class) && !shown(main, TrendHomeFragment.class)));
    }
}
