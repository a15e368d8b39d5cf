package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.util.NumberUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void theWalletShowsTheServersBalance() throws Exception {
        TestServer.signIn("912345678", "mia12345");
        MainTabActivity main = TestServer.open(TestServer.nextScreen(), MainTabActivity.class);
        main.findViewById(R.id.tab_item_me).performClick();
        TestServer.waitFor(() -> main.findViewById(R.id.tv_wallet_view) != null);
        main.findViewById(R.id.tv_wallet_view).performClick();
        Intent next = TestServer.nextScreen();
        assertEquals(WalletActivity.class.getName(), next.getComponent().getClassName());
        WalletActivity wallet = TestServer.open(next, WalletActivity.class);
        String balance = NumberUtils.formatPrice(5200L); // Mia's diamonds in the seed
        TextView shown = wallet.findViewById(R.id.tv_pp);
        assertTrue(TestServer.waitFor(() -> shown.getText().toString().equals(balance)));
    }
}
