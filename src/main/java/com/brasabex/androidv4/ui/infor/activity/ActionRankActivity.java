/*
 * Ranking list screen that fetches ActionRankResult items with the stored access token and shows
 * them in a RecyclerView, where the first three rows get a larger layout and a medal image.
 * getDatas runs once on creation and again on each pull-down refresh. Its callback passes a
 * non-null list to setInforData, which refills the shared mDatas list in place and notifies the
 * adapter. Tapping a row routes to the OTHERINFOR page with that row's account, and pull-up
 * loading is disabled.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.ActionRankApi;
import com.brasabex.androidv4.bean.ActionRankResult;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityActionRankBinding;
import com.brasabex.androidv4.ui.main.fragment.DividerItemDecoration;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

import wk.common.imageloader.ImageLoaderUtil;

public class ActionRankActivity extends MyAbsSwipeBackActivity {
    private ActivityActionRankBinding binding;
    // 数据源
    private final List<ActionRankResult.ActionRankItem> mDatas = new ArrayList<>();
    private CommonAdapter<ActionRankResult.ActionRankItem> mAdapter;
    /**
     * Passed to ActionRankApi.setTagName on every fetch; it is public and not assigned within this
     * class.
     */
    public String tagName;

    @Override
    protected void initViewsAndEvents(Bundle mSavedInstanceState) {
        binding.nullView.tvNullData.setText(getString(R.string.live_list_no_data));
        binding.rl1.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.rl1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.rl1.textViewTitle.setText(getResources().getString(R.string.infor_rank_list));



        // Vertical list with a divider decoration between rows.
        binding.commLivesRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.commLivesRecycler.addItemDecoration(new DividerItemDecoration(getApplicationContext(), RecyclerView.VERTICAL));




        getDatas();


        mAdapter = new CommonAdapter<ActionRankResult.ActionRankItem>(getApplicationContext(), R.layout.item_action_rank_list, mDatas) {
            @Override
            protected void convert(ViewHolder holder, ActionRankResult.ActionRankItem model, int position) {


                // Each row is as wide as the window's default display.
                Display dm = getWindow().getWindowManager().getDefaultDisplay();
                // Positions 0 to 2 get a 240 px row, a 200×200 avatar area 20 px right of tv_order
                // and a visible medal. Every other row is 160 px high with a 100×100 area 40 px in
                // and the medal hidden. Both branches set every property, so a recycled holder
                // never keeps the top-three look.
                if(position == 0 || position == 1 || position == 2){
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dm.getWidth() , 240);
                    RelativeLayout.LayoutParams img = new RelativeLayout.LayoutParams(200 ,200);
                    img.setMargins(20, 0, 0, 0);
                    img.addRule(RelativeLayout.RIGHT_OF, R.id.tv_order);
                    img.addRule(RelativeLayout.CENTER_VERTICAL);
                    holder.getView(R.id.rl_item).setLayoutParams(lp);
                    holder.getView(R.id.rl_image).setLayoutParams(img);
                    holder.setVisible(R.id.iv_rank, true);
                    // Each of the three top positions gets its own medal drawable.
                    if(position == 0){
                        holder.setImageResource(R.id.iv_rank, R.drawable.ic_ui);
                    }else if(position == 1){
                        holder.setImageResource(R.id.iv_rank, R.drawable.ic_uj);
                    }else{
                        holder.setImageResource(R.id.iv_rank, R.drawable.ic_uk);
                    }

                }else{
                    holder.setVisible(R.id.iv_rank, false);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dm.getWidth() , 160);
                    RelativeLayout.LayoutParams img = new RelativeLayout.LayoutParams(100 ,100);
                    img.setMargins(40, 0, 0, 0);
                    img.addRule(RelativeLayout.RIGHT_OF, R.id.tv_order);
                    img.addRule(RelativeLayout.CENTER_VERTICAL);
                    holder.getView(R.id.rl_item).setLayoutParams(lp);
                    holder.getView(R.id.rl_image).setLayoutParams(img);
                }

                // Round avatar loaded from the low-resolution head URL, with the grey default
                // drawable supplied for when no image is shown.
                ImageLoaderUtil.getInstance().setRoundImgView((ImageView) holder.getView(R.id.iv_imagehead), model.getPic_head_low(), R.drawable.ic_panda_default_grey);
                holder.setText(R.id.tv_nickname, model.getNickname());
                holder.setText(R.id.tv_number, model.getAccount());
                holder.setText(R.id.tv_order, model.getOrder());
            }
        };

        // Pull-down refresh reruns getDatas, and onFinishLoading in setInforData ends the refresh
        // state.
        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refleshInforList();

            }

            @Override
            public void onLoadMore() {

            }
        });

        // With pull-up disabled, onLoadMore above is never needed.
        binding.pullView.setPullUpEnable(false);

        binding.commLivesRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {// 设置recyclerview点击事件
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The router receives the tapped row's account under the EXTRA_OTHERINFOR_ACCOUNT
                // key; position indexes mDatas, which is the adapter's own list.
                com.brasabex.androidv4.bean.ExtraData extra = new com.brasabex.androidv4.bean.ExtraData(
                        "EXTRA_OTHERINFOR_ACCOUNT", mDatas.get(position).getAccount());

                WkRouterUtils.go("OTHERINFOR", extra.build());


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });



    }

    /**
     * Builds the request from the stored ACCESS_TOKEN (empty string when absent) and tagName;
     * HttpManager runs it and reports to the listener.
     */
    private void getDatas() {

        ActionRankApi api = new ActionRankApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setTagName(tagName);
        HttpOnNextListener<ActionRankResult> listener = new HttpOnNextListener<ActionRankResult>() {
            @Override
            public void onNext(ActionRankResult obj, String msg) {

                // Null results, nonzero codes and null lists only end the loading state, so the
                // current rows stay; errors are handled the same way.
                if (obj == null) {
                    finishLoading();
                    return;
                }
                if (obj.getCode() != 0) {
                    finishLoading();
                    return;
                }

                List<ActionRankResult.ActionRankItem> msgEntry = obj.getList();
                if (msgEntry == null) {
                    finishLoading();
                    return;
                }
                setInforData(msgEntry);
            }

            @Override
            public void onError(ApiException e) {
                finishLoading();
            }
        };
        HttpManager manager = new HttpManager(listener, this);
        manager.doHttpDeal(api);
    }

    /**
     * Refills the rows in place, and an empty list also swaps the list area for the null-data tip.
     * It then ends the pull-to-refresh state and calls restoreView.
     */
    public void setInforData(List<ActionRankResult.ActionRankItem> datas) {
        dialogDismiss();
        if (datas.isEmpty()) {
            binding.pullView.setVisibility(View.GONE);
            binding.nullView.llNullTip.setVisibility(View.VISIBLE);
        }

        if (mDatas != null) {

            mDatas.clear();
            mDatas.addAll(datas);

            mAdapter.notifyDataSetChanged();

        }

        binding.pullView.onFinishLoading();
        restoreView();

    }

    private void finishLoading() {
        dialogDismiss();
        binding.pullView.onFinishLoading();
    }

    private void refleshInforList() {

        getDatas();

    }


    /**
     * Inflates the layout through data binding and wires the back arrow to finish.
     */
    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_action_rank);
        binding.rl1.imageViewTitleLeft.setOnClickListener(v -> finish());
    }

}
