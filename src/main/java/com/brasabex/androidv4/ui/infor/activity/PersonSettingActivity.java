/*
 * Lets the user choose between a white and a black skin, previewing each choice at once. selIndex
 * is a 1-based choice read from and saved to SpUtil. Tapping a row sets it and applies the skin
 * through updateSkinCompat. Saving writes the choice to two preference keys, reloads the theme
 * image and posts a refresh event. Going back reloads the saved value and reapplies it to undo the
 * preview. getDelegate swaps in the skin library's delegate for the activity.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.SkinCompatViewRefreshEvent;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityPersonSettingBinding;
import com.brasabex.androidv4.util.DynamicThemeManager;
import com.brasabex.androidv4.util.SpUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import skin.support.SkinCompatManager;

public class PersonSettingActivity extends MyAbsSwipeBackActivity {

    private ActivityPersonSettingBinding binding;
    private List<String> mDatas = new ArrayList<String>();
    private CommonAdapter<String> mAdapter;
    /**
     * A 1-based choice: 1 is white and 2 is black, matching row position plus one; 0 means nothing
     * is stored and no row is marked.
     */
    private int selIndex;

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_person_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTextColor(true);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Defaults to 0 when nothing is saved, so no row shows the check mark at first.
        selIndex = SpUtil.getIntValue("HOME_PERSON_IMAGE_BACKGROUND", 0);
        initView();
        initDatas();
        bindClick();
    }

    private void initView() {
        binding.head1.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.head1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.head1.textViewTitle.setText(getResources().getString(R.string.setting_personal_setting));
        binding.head1.textviewRight.setText(getResources().getString(R.string.infor_save));
        binding.head1.textviewRight.setVisibility(View.VISIBLE);
        binding.head1.textviewRight.setTextColor(getResources().getColor(R.color.theme_press_color));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<String>(this, R.layout.item_layout_person_setting, mDatas) {
            @Override
            protected void convert(ViewHolder holder, String data, int position) {
                holder.setText(R.id.tv_item_person_setting_name, data);
                // Marks the row whose position plus one equals selIndex; e.g. selIndex 2 marks
                // position 1, the black row.
                holder.setVisible(R.id.tv_item_person_setting_sel, selIndex == (position + 1));
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap previews the skin at once; the choice is not stored until swift runs.
                selIndex = position + 1;
                mAdapter.notifyDataSetChanged();
                updateSkinCompat();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void initDatas() {
        // The order of these rows fixes the mapping: white is selIndex 1 and black is selIndex 2.
        mDatas.add(getString(R.string.person_set_color_white));
        mDatas.add(getString(R.string.person_set_color_black));
        // Needed because the adapter was created in initView, before these rows were added.
        mAdapter.notifyDataSetChanged();
    }

    private void bindClick() {
        binding.head1.imageViewTitleLeft.setOnClickListener(view -> back());
        binding.head1.textviewRight.setOnClickListener(view -> swift());
    }

    public void back() {
        // Drops the preview by reapplying the saved value; when nothing is stored, the default
        // skin is restored.
        selIndex = SpUtil.getIntValue("HOME_PERSON_IMAGE_BACKGROUND", 1);
        updateSkinCompat();
        finish();
    }

    public void swift() {
        // The same choice is written to two keys, HOME_PERSON_IMAGE_BACKGROUND and
        // HOME_PERSON_IMAGE_BACKGROUND_MAIN.
        SpUtil.setIntValue("HOME_PERSON_IMAGE_BACKGROUND", selIndex);
        SpUtil.setIntValue("HOME_PERSON_IMAGE_BACKGROUND_MAIN", selIndex);
        DynamicThemeManager.loadThemeImage();
        // Tells subscribers to refresh their skinned views after the new theme image is loaded.
        EventBus.getDefault().post(new SkinCompatViewRefreshEvent());
        finish();
    }

    private void updateSkinCompat() {
        // Only 1 and 2 act: 1 restores the default skin and 2 loads the built-in "black" skin; any
        // other value changes nothing.
        switch (selIndex) {
            case 1:
                SkinCompatManager.getInstance().restoreDefaultTheme();
                break;
            case 2:
                SkinCompatManager.getInstance().loadSkin("black", SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Reverts the preview when the back key is released, then still passes the key to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            back();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // Returns the skin library's delegate in place of the default AppCompat one.
        return SkinAppCompatDelegateImpl.get(this, this);
    }
}
