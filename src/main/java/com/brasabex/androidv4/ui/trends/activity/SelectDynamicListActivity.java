/*
 * Shows a three-column grid of the current account's post media, loaded through TrendsPresenter,
 * lets the user tick cells, and hands the ticked URLs to SelectDynamicActivity. Pull-down and
 * pull-up gestures call onRefresh and onLoad, which post work to the refresh layout, set isRefresh
 * and call the presenter. The presenter answers through setTrendsList or setMoreList, and both
 * feed setDatas, which replaces or appends to mDatas depending on isRefresh. Tick state lives both
 * on each bean's isSelect flag and in selDatas, and textview_right reads selDatas when the user
 * presses next.
 */
package com.brasabex.androidv4.ui.trends.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.AdvResult;
import com.brasabex.androidv4.bean.TrendGiftBoxResult;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.bean.TrendsLikeResult;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivitySelectDynamicListBinding;
import com.brasabex.androidv4.ui.trends.presenter.TrendsContract;
import com.brasabex.androidv4.ui.trends.presenter.TrendsPresenter;
import com.brasabex.androidv4.util.DisplayUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.refresh.SwipyRefreshLayout;
import com.brasabex.androidv4.widget.refresh.SwipyRefreshLayoutDirection;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import wk.common.imageloader.GlideApp;

public class SelectDynamicListActivity extends MyAbsBasePActivity<TrendsPresenter> implements SwipyRefreshLayout.OnRefreshListener, TrendsContract.View {
    private ActivitySelectDynamicListBinding binding;
    /**
     * Set to true by onRefresh and false by onLoad before the presenter is called, so that
     * setDatas knows whether to clear mDatas first.
     */
    private boolean isRefresh;
    /**
     * Takes the flag the presenter passes back with each page; while it is true, onLoad stops the
     * spinner without sending another request.
     */
    private boolean isLoaded;
    private String account;
    /**
     * postType and load_post_id are never assigned in this class, so every presenter request sends
     * 0 for both.
     */
    private int type, postType, load_type, load_post_id;
    /**
     * Backs the adapter by reference, so changing this list and then calling notifyDataSetChanged
     * redraws the grid.
     */
    private final List<TrendsItem.ImageBean> mDatas = new ArrayList<>();
    /**
     * Holds the ticked beans in the order they were ticked; textview_right builds its URL list in
     * this order.
     */
    private final List<TrendsItem.ImageBean> selDatas = new ArrayList<>();
    private CommonAdapter<TrendsItem.ImageBean> mAdapter;

    /**
     * Returns without opening the screen when the stored POSTING_USER value is 1 and IS_ANCHOR is
     * false; otherwise it starts the activity with no extras.
     */
    public static void startAction(Activity activity) {

        if (SpUtil.getIntValue("POSTING_USER", 0) == 1 && !SpUtil.getBooleanValue("IS_ANCHOR", false))
            return;
        Intent intent = new Intent(activity, SelectDynamicListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_dynamic_list);
        binding.imageViewTitleLeft.setOnClickListener(view -> finish());
        binding.textviewRight.setOnClickListener(view -> textview_right());
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Falls back to an empty string when no account is stored; this value is sent with every
        // presenter request.
        account = SpUtil.getStringValue("ACCOUNT", "");
        binding.imageViewTitleLeft.setImageResource(R.drawable.icon_close_mes_live);
        binding.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.textViewTitle.setText(getResources().getString(R.string.info_mine_add_dynamic_select));
        binding.textviewRight.setText(getResources().getString(R.string.next));

        // BOTH lets a pull-down reach onRefresh and a pull-up reach onLoad.
        binding.layoutRefresh.setDirection(SwipyRefreshLayoutDirection.BOTH);
        binding.layoutRefresh.setOnRefreshListener(this);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.recyclerview.setLayoutManager(manager);
        mAdapter = new CommonAdapter<TrendsItem.ImageBean>(this, R.layout.item_select_dynamic, mDatas) {
            @Override
            protected void convert(ViewHolder holder, final TrendsItem.ImageBean bean, int position) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Makes each cell a square whose side is one third of the screen width, matching
                // the three grid columns; for example, a 1080 px wide screen gives 360 by 360 px
                // cells.
                layoutParams.width = DisplayUtil.getScreenSize(SelectDynamicListActivity.this)[0] / 3;
                layoutParams.height = DisplayUtil.getScreenSize(SelectDynamicListActivity.this)[0] / 3;
                RelativeLayout layoutItemSelectDynamic = (RelativeLayout) holder.getView(R.id.layout_item_select_dynamic);
                layoutItemSelectDynamic.setLayoutParams(layoutParams);
                ImageView imageView = (ImageView) holder.getView(R.id.iv_item_select_dynamic_image);
                // The same URL is used to load the thumbnail and later to match this bean when it
                // is unticked.
                String imgUrl = getImageUrl(bean);
                GlideApp.with(SelectDynamicListActivity.this).load(imgUrl).into(imageView);
                //选中
                ImageView ivSelDynamic = (ImageView) holder.getView(R.id.iv_item_select_dynamic_tick);
                if (bean.isSelect) {
                    ivSelDynamic.setImageResource(R.drawable.icon_select_dynamic_sel);
                } else {
                    ivSelDynamic.setImageResource(R.drawable.rect_sel_dynamic_r15);
                }

                ivSelDynamic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the flag, redraws every cell so the tick icon updates, and then
                        // adds the bean to selDatas or removes it.
                        bean.isSelect = !bean.isSelect;
                        notifyDataSetChanged();
                        if (bean.isSelect) {
                            selDatas.add(bean);
                        } else {
                            // Unticking matches entries by their chosen URL rather than by object,
                            // so any entry whose URL equals this cell's URL is removed.
                            for (int i = 0; i < selDatas.size(); i++) {
                                TrendsItem.ImageBean _bean = selDatas.get(i);
                                if (getImageUrl(_bean).equals(imgUrl)) {
                                    selDatas.remove(i);
                                    i--;
                                }
                            }
                        }
                    }
                });
            }

            // Picks url first, then video_url, then low_url. For example, a bean with an empty url
            // and a video_url of "v.mp4" gives "v.mp4", and a bean with both empty gives low_url,
            // even if that is empty too.
            protected String getImageUrl(TrendsItem.ImageBean bean) {
                return !TextUtils.isEmpty(bean.getUrl()) ? bean.getUrl() : !TextUtils.isEmpty(bean.getVideo_url()) ? bean.getVideo_url() : bean.getLow_url();
            }
        };

        binding.recyclerview.setAdapter(mAdapter);
        // Starts the first load as soon as the adapter is attached; the direction argument is not
        // used.
        onRefresh(0);
    }

    @Override
    public void showGiftBox(TrendGiftBoxResult trendGiftBoxResult) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void shareSuccess(int position) {

    }

    @Override
    public void shareContent(TrendsLikeResult.ShareContent message) {

    }

    @Override
    public void likeSuccess(int position, boolean isLike) {

    }

    @Override
    public void setTrendsList(List<TrendsItem> list, boolean isLoaded) {
        // Both page callbacks stop the spinner and store isLoaded; whether the page replaces or
        // extends the grid was already decided by isRefresh.
        binding.layoutRefresh.setRefreshing(false);
        this.isLoaded = isLoaded;
        setDatas(list);
    }

    @Override
    public void setMoreList(List<TrendsItem> list, boolean isLoaded) {
        binding.layoutRefresh.setRefreshing(false);
        this.isLoaded = isLoaded;
        setDatas(list);
    }

    @Override
    public void deleteSuccess(int delete_id) {

    }

    /**
     * Flattens each post into cells: type 1 adds its post_images and any other type adds its
     * post_video. For example, a type-1 post with 3 images plus a video post with 1 video adds 4
     * cells. A null page, or an empty page with no cells shown, calls showEmpty; otherwise
     * restoreView is called.
     */
    private void setDatas(List<TrendsItem> list) {
        if (isRefresh) {
            mDatas.clear();
            selDatas.clear();
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == 1) {
                    for (int j = 0; j < list.get(i).getPost_images().size(); j++) {
                        mDatas.add(list.get(i).getPost_images().get(j));
                    }
                } else {
                    for (int j = 0; j < list.get(i).getPost_video().size(); j++) {
                        mDatas.add(list.get(i).getPost_video().get(j));
                    }
                }
            }
            if (list.size() == 0 && mDatas.size() == 0) {
                showEmpty(getString(R.string.comm_no_data));
            } else {
                restoreView();
            }
        } else {
            showEmpty(getString(R.string.comm_no_data));
        }
        // Runs in every case, including empty pages, so that cells cleared on a refresh disappear
        // from the grid.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTitleImgList(AdvResult advResult) {

    }

    @Override
    public void followSuccess(int position, String msg) {

    }

    @Override
    public void unlikeSuccess(int position, boolean isUnlike) {

    }

    @Override
    public void collectSuccess(long postId, int position, int isCollect) {

    }

    @Override
    protected View getLoadingTargetView() {
        // Points the base class's loading and empty views at viewLoad.
        return binding.viewLoad;
    }

    @Override
    public void repoterSuccess() {

    }

    @Override
    public void hideSuccess(int position) {

    }

    /**
     * Does nothing when nothing is ticked. Otherwise it sends video_url when that is non-empty and
     * url otherwise, so low_url is never sent even though the grid may show it. It then opens
     * SelectDynamicActivity with the stored avatar and nickname and closes this screen.
     */
    public void textview_right() {
        if (this.selDatas != null && this.selDatas.size() > 0) {
            ArrayList<String> lists = new ArrayList<>();
            for (int i = 0; i < selDatas.size(); i++) {
                if (!TextUtils.isEmpty(selDatas.get(i).getVideo_url())) {
                    lists.add(selDatas.get(i).getVideo_url());
                } else {
                    lists.add(selDatas.get(i).getUrl());
                }
            }
            SelectDynamicActivity.startAction(this, lists, 0, false, SpUtil.getStringValue("HEAD_LOW_URL", ""), SpUtil.getStringValue("LOGIN_NICK_NAME", ""));
            finish();
        }
    }

    @Override
    public void onRefresh(int directionStart) {
        // The work is posted to the refresh layout so it runs from that view's message queue.
        // isRefresh is set before the presenter call because the reply relies on it to clear the
        // old cells.
        binding.layoutRefresh.post(new Runnable() {
            @Override
            public void run() {
                binding.layoutRefresh.setRefreshing(true);
                isRefresh = true;
                isLoaded = false;                        //刷新时状态
                mPresenter.refleshTrendsList(SelectDynamicListActivity.this, account, load_post_id, 0, postType);
            }
        });
    }

    @Override
    public void onLoad(int directionEnd) {
        binding.layoutRefresh.post(new Runnable() {
            @Override
            public void run() {
                binding.layoutRefresh.setRefreshing(true);
                isRefresh = false;
                // When the last page has already arrived, no request is made and the spinner is
                // stopped straight away.
                if (!isLoaded) {
                    mPresenter.loadMoreTrends(SelectDynamicListActivity.this, account, load_post_id, 0, postType);
                } else {
                    binding.layoutRefresh.setRefreshing(false);
                }
            }
        });
    }
}
