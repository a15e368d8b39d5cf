/*
 * Hosts the shopping cart screen by setting activity_shopping_cart as the layout and placing a
 * ShoppingCartFragment into its frame_content container.
 */
package com.brasabex.androidv4.ui.mall.activity;

import android.os.Bundle;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.ui.mall.fragment.ShoppingCartFragment;
import com.brasabex.androidv4.util.FragmentUtils;

public class ShoppingCartActivity extends MyAbsBasePActivity {

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // A new ShoppingCartFragment is created only on first launch; a restored one is kept.
        if (savedInstanceState == null) {
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), new ShoppingCartFragment(), R.id.frame_content);
        }
    }

    @Override
    protected void initViewBind() {
        setContentView(R.layout.activity_shopping_cart);
    }
}
