/*
 * Shows the wallet settings as a one-entry list; tapping "select currency" routes to the
 * SELECT_CURRENCY screen. The activity listens for UpdateCurrencyEvent and closes itself when one
 * arrives. The same event makes MyPackgeActivity reload, so choosing a currency returns the user
 * to a refreshed wallet. The bus registration made at start is released in onDestroy.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.mypackge.UpdateCurrencyEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivityPackgeSettingBinding;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 背包设置
 */
public class PackgeSettingActivity extends MyAbsBasePActivity {

    private ActivityPackgeSettingBinding binding;
    /**
     * Row labels; a row's index is what the click listener uses to choose its action.
     */
    private final List<String> stringList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Fills the list before initView builds the adapter; nothing here calls notify afterwards,
        // so the reverse order would show an empty list.
        loadData();
        initView();
    }

    private void loadData() {
        stringList.add(getResources().getString(R.string.select_currency));
    }

    private void initView() {
        binding.title.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.title.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.title.textViewTitle.setText(getResources().getString(R.string.packge_setting));
        binding.recyclePackgeList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        CommonAdapter<String> adapter = new CommonAdapter<String>(getApplicationContext(), R.layout.packge_setting_item, stringList) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_title, item);
            }
        };
        binding.recyclePackgeList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only row 0 has an action; any other position is ignored.
                if (position == 0) {
                    WkRouterUtils.go("SELECT_CURRENCY");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_packge_setting);
        // The left title arrow closes the screen.
        binding.title.imageViewTitleLeft.setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateCurrency( UpdateCurrencyEvent event) {
        // Closes the settings screen as soon as a currency change is posted.
        finish();
    }
}
