/*
 * Hosts a LiveGoodsInfoFragment for the goods id passed as the GOODS_ID extra, or closes
 * immediately when that id is missing or not positive.
 */
package com.brasabex.androidv4.ui.mall.activity;

import android.os.Bundle;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.ui.mall.fragment.LiveGoodsInfoFragment;

public class LiveGoodsInfoActivity extends MyAbsSwipeBackActivity {

    @Override
    protected void initViewBind() {
        setContentView(R.layout.activity_live_goods_info);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // A missing extra yields 0, which takes the finish branch.
        int goods_commonId = getIntent().getIntExtra("GOODS_ID", 0);
        if (goods_commonId > 0) {
            LiveGoodsInfoFragment fragment = new LiveGoodsInfoFragment();
            fragment.setGoods_commonId(goods_commonId);
            // commitAllowingStateLoss lets the replace go through even after state was saved, at the
            // cost of possibly losing it on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
        } else {
            finish();
        }
    }
}
