/*
 * Lets the user pick a city, and for type 0 also an area inside it, from lists fetched with
 * LiveAreaListApi, then returns the names as the city and area extras. The top-level list is
 * requested with PARENT_ID; a tap while that list is shown sets the city and, for type 0, loads
 * its children, while a tap on a child list sets the area. parentId changes only when a load
 * succeeds, so it names the list on screen and decides how a tap is read. changeTitleUi restyles
 * hint, reselect link and confirm button after each change.
 */
package com.brasabex.androidv4.ui.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.LiveAreaListApi;
import com.brasabex.androidv4.bean.LiveAreaListResult;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivitySelectAreaBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class SelectAreaActivity extends MyAbsBaseActivity {

    /**
     * Public request code for callers that start this screen for a result.
     */
    public static final int REQUEST_CODE = 5;

    private static final int PARENT_ID = 17;

    private final List<LiveAreaListResult.LiveAreaBean> list = new ArrayList<>();
    private ActivitySelectAreaBinding binding;
    private CommonAdapter<LiveAreaListResult.LiveAreaBean> adapter;
    private String city;
    private String area;
    private int parentId;
    private int type;

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_area);
        binding.stvConfirm.setOnClickListener(v -> stv_confirm());
        binding.tvReelect.setOnClickListener(v -> tv_reelect());
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        CommonTitleAdapter commonTitleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        commonTitleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        commonTitleAdapter.setTitleText(R.string.select_area);
        commonTitleAdapter.setTitleTextSize(14);
        commonTitleAdapter.setConfirmLayoutVisibility(false);
        commonTitleAdapter.setLeftIconClickListener(v -> finish());


        // Type 0 asks for city and area, type 1 only for a city; the type is also sent with every
        // list request.
        type = getIntent().getIntExtra("type", 0);

        binding.rvArea.setLayoutManager(new LinearLayoutManager(this));
        (adapter = new CommonAdapter<LiveAreaListResult.LiveAreaBean>(SelectAreaActivity.this, R.layout.item_select_area, list) {
            @Override
            protected void convert(ViewHolder holder, LiveAreaListResult.LiveAreaBean item, int position) {
                holder.setText(R.id.tv_content, item.getName());
            }
        }).setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                LiveAreaListResult.LiveAreaBean itemData = list.get(pos);
                // In type 1 the top-level list is never replaced, so every tap just changes the
                // city.
                if (parentId == PARENT_ID) {
                    city = itemData.getName();
                    if (type == 0) {
                        loadAreaData(itemData.getId());
                    }
                } else {
                    area = itemData.getName();
                }
                changeTitleUi();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.rvArea.setAdapter(adapter);
        loadAreaData(PARENT_ID);
    }


    private void changeTitleUi() {
        if (type == 1) {
            binding.tvAreaHint.setText(TextUtils.isEmpty(city) ? getString(R.string.place_select_city) : city);
            binding.stvConfirm.setShaderEnable(!TextUtils.isEmpty(city));
            binding.tvReelect.setVisibility(TextUtils.isEmpty(city) ? View.GONE : View.VISIBLE);
        } else {
            // Shows city and area joined by a slash; a city with no area yet reads as the city
            // followed by a bare slash.
            binding.tvArea.setText(TextUtils.isEmpty(city) ? "" : city + "/" + (area == null ? "" : area));
            // Hint order: with no city ask for a city, with a city but no area ask for an area,
            // with both show nothing.
            binding.tvAreaHint.setText(TextUtils.isEmpty(city) ? getString(R.string.place_select_city) : TextUtils.isEmpty(area) ? getString(R.string.place_select_area) : "");
            binding.tvReelect.setVisibility(TextUtils.isEmpty(city) ? View.GONE : View.VISIBLE);
            binding.stvConfirm.setShaderEnable(!(TextUtils.isEmpty(city) || TextUtils.isEmpty(area)));
        }
    }

    /**
     * Clears both names and reloads the top-level list; until that load succeeds parentId still
     * names the child list, so taps in the meantime are taken as areas.
     */
    public void tv_reelect() {
        city = "";
        area = "";
        changeTitleUi();
        loadAreaData(PARENT_ID);
    }

    /**
     * The parameter shadows the field, which is set only after a response with code 0, when the
     * list is replaced and scrolled to the top. On an error or any other code the old list and
     * parentId stay, and the loading dialog is closed in both paths.
     */
    private void loadAreaData(int parentId) {
        showLoadingDialog();

        LiveAreaListApi liveAreaListApi = new LiveAreaListApi();
        liveAreaListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        liveAreaListApi.setParentId(parentId);
        liveAreaListApi.setType(type);

        new HttpManager(new HttpOnNextListener<LiveAreaListResult>() {
            @Override
            public void onNext(LiveAreaListResult liveAreaListResult, String requestTag) {
                dialogDismiss();
                if (liveAreaListResult != null && liveAreaListResult.getCode() == 0) {
                    SelectAreaActivity.this.parentId = parentId;
                    list.clear();
                    list.addAll(liveAreaListResult.getList());
                    adapter.notifyDataSetChanged();
                    if (!list.isEmpty()) {
                        binding.rvArea.scrollToPosition(0);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                dialogDismiss();
            }
        }, this).doHttpDeal(liveAreaListApi);
    }

    public void stv_confirm() {
        // Mirrors the confirm button's enabled style: a city is always required and an area only
        // when type is not 1, so in type 1 the area extra may be null or empty.
        if (TextUtils.isEmpty(city) || (type != 1 && TextUtils.isEmpty(area))) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("city", city);
        intent.putExtra("area", area);
        setResult(RESULT_OK, intent);
        finish();
    }

}
