package com.brasabex.androidv4;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.main.fragment.HomeActionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    static boolean text(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (text(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when a list on the screen binds an item showing text (the generated layouts give lists no height). */
    static boolean listShows(View v, String text) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> a = ((RecyclerView) v).getAdapter();
            for (int i = 0; i < a.getItemCount(); i++) {
                RecyclerView.ViewHolder h;
                try {
                    h = a.createViewHolder((RecyclerView) v, a.getItemViewType(i));
                } catch (IllegalStateException headerAlreadyShown) {
                    continue;
                }
                a.bindViewHolder(h, i);
                if (text(h.itemView, text)) {
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (listShows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static MainTabActivity mainScreen() throws Exception {
        TestServer.signIn("987654321", "leo12345");
        return TestServer.open(TestServer.nextScreen(), MainTabActivity.class);
    }

    static View shopTab(MainTabActivity main) throws Exception {
        TestServer.waitFor(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeActionFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no shop tab");
    }

    @Test
    public void theShopTabListsTheSeededGoods() throws Exception {
        MainTabActivity main = mainScreen();
        main.findViewById(R.id.tab_item_trend).performClick();
        View shop = shopTab(main);
        assertTrue(TestServer.waitFor(() -> listShows(shop, "Knit sweater")));
    }
}
