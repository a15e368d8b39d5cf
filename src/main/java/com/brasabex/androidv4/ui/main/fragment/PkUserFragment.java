/*
 * Shows a vertical list of paired live streams, each row putting the applying side on the left and
 * the receiving side on the right, and opens the player for whichever avatar is tapped. initViews
 * builds the adapter over listBeans. Both loadData and onResume then call initLoad, which asks the
 * presenter to fetch PK data with the user's token. The presenter answers through loadSuccess,
 * which refills listBeans and rebuilds the adapter. The click listener reads a row position from
 * the tapped view's tag and turns that side's data into a LiveItemBean for the router.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.PkInfoResult;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentPkUserBinding;
import com.brasabex.androidv4.round.utils.SizeUtils;
import com.brasabex.androidv4.ui.main.presenter.PkInfoContract;
import com.brasabex.androidv4.ui.main.presenter.PkinPresenter;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.PkLeftImageView;
import com.brasabex.androidv4.widget.PkRightImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.baseUI.AbsBaseActivity;

import wk.common.imageloader.ImageLoaderUtil;

public class PkUserFragment extends MyAbsBasePFragment<PkinPresenter> implements
        PkInfoContract.View, NewHomePageFragment.RefreshChildFragmentData {
    /**
     * Set in initViews and passed to the presenter by initLoad, so initViews must run before any
     * load is requested.
     */
    private AbsBaseActivity activity;
    /**
     * Backing list shared by the adapter and the click handlers; only loadSuccess changes it, by
     * clearing and refilling it in place.
     */
    private final List<PkInfoResult.ListBean> listBeans = new ArrayList<>();
    private FragmentPkUserBinding binding;
    /**
     * Pixel height given to both avatar views in every row: half of the window width after 10dp is
     * taken off.
     */
    private int width;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pk_user;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        activity = (AbsBaseActivity) getActivity();
        // Worked example: a 1080px window at density 3 makes 10dp equal 30px, and (1080 - 30) / 2
        // gives 525. The int cast applies to the difference before halving, so integer division
        // drops any odd remainder.
        width = (Util.getWindowWidth(requireActivity()) - SizeUtils.dp2px(10f)) / 2;
        binding = FragmentPkUserBinding.bind(view);
        initList();
    }

    public void initLoad() {
        mPresenter.loadPkInfo(activity, Util.getToken());
    }

    /**
     * Reloads each time the fragment comes back to the foreground, in addition to the load started
     * by loadData.
     */
    @Override
    public void onResume() {
        super.onResume();
        initLoad();
    }

    @Override
    protected void loadData() {
        initLoad();
    }


    private void initList() {
        // Binds one ListBean per row. The left views show getApplyInfo and the right views show
        // getReceiveInfo, with the position kept for the click handler.
        CommonAdapter<PkInfoResult.ListBean> adapter = new CommonAdapter<PkInfoResult.ListBean>(activity, R.layout.item_pk_info, listBeans) {
            @Override
            protected void convert(ViewHolder holder, PkInfoResult.ListBean list, int position) {
                // Nickname on the first line and a fixed second line below it; the right-side
                // nickname on the next line follows the same format.
                holder.setText(R.id.tv_left_nick, list.getApplyInfo().getNickname() + "\n" + "AppsMe");
                holder.setText(R.id.tv_right_nick, list.getReceiveInfo().getNickname() + "\n" + "AppsMe");
                holder.setText(R.id.mleftPric, String.valueOf(list.getApplyInfo().getAudience_num()));
                holder.setText(R.id.mrightPric, String.valueOf(list.getReceiveInfo().getAudience_num()));

                PkLeftImageView mLeftImageView = holder.getView(R.id.mLeftImageView);
                PkRightImageView mRightImageView = holder.getView(R.id.mRightImageView);

                // The cast assumes the item layout's parent gives these views margin layout
                // params. Only the height is changed.
                ViewGroup.MarginLayoutParams leftParas = (ViewGroup.MarginLayoutParams) mLeftImageView.getLayoutParams();
                leftParas.height = width;

                ViewGroup.MarginLayoutParams rightParas = (ViewGroup.MarginLayoutParams) mRightImageView.getLayoutParams();
                rightParas.height = width;

                mLeftImageView.setLayoutParams(leftParas);
                mRightImageView.setLayoutParams(rightParas);

                // Both views store the row position under the same tag key, R.id.mLeftImageView.
                // onClickListener reads that one key and then tells the sides apart by view id.
                mLeftImageView.setTag(R.id.mLeftImageView, position);
                mRightImageView.setTag(R.id.mLeftImageView, position);
                mLeftImageView.setOnClickListener(onClickListener);
                mRightImageView.setOnClickListener(onClickListener);

                String likeCover = list.getApplyInfo().getPic_head_high();

                // A null or empty URL shows the default avatar directly. Otherwise the loader
                // fetches the image with the default avatar as its fallback resource.
                if (TextUtils.isEmpty(likeCover)) {
                    mLeftImageView.setImageResource(R.drawable.icon_default_avatar);
                } else {
                    ImageLoaderUtil.getInstance().setImgView(mLeftImageView, likeCover, R.drawable.icon_default_avatar);
                }

                String liveCovers = list.getReceiveInfo().getPic_head_high();

                if (TextUtils.isEmpty(liveCovers)) {
                    mRightImageView.setImageResource(R.drawable.icon_default_avatar);
                } else {
                    ImageLoaderUtil.getInstance().setImgView(mRightImageView, liveCovers, R.drawable.icon_default_avatar);
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.popularRecyclerView.setLayoutManager(linearLayoutManager);
        binding.popularRecyclerView.setAdapter(adapter);
    }

    /**
     * Views without the position tag are ignored. A tap on the left view opens the apply side's
     * stream; any other tagged view opens the receive side's stream.
     */
    View.OnClickListener onClickListener = view -> {
        if (view.getTag(R.id.mLeftImageView) != null) {
            int positions = (Integer) view.getTag(R.id.mLeftImageView);
            if (view.getId() == R.id.mLeftImageView) {
                LiveItemBean listBean = getLiveItemBean(positions);
                // Both branches send the same extras: the converted item and a live time of 0.
                WkRouterUtils.go("PLAY_LIVE", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", listBean).add("EXTRA_INFOR_LIVE_TIME", 0).build());
            } else {
                LiveItemBean listBean = getItemBean(positions);
                WkRouterUtils.go("PLAY_LIVE", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", listBean).add("EXTRA_INFOR_LIVE_TIME", 0).build());
            }
        }
    };

    /**
     * Copies the receive side's stream fields into a new LiveItemBean that the player route
     * accepts. The position must still index listBeans, or get throws IndexOutOfBoundsException.
     */
    private LiveItemBean getItemBean(int position) {
        PkInfoResult.ListBean.ReceiveInfoBean bean = listBeans.get(position).getReceiveInfo();
        LiveItemBean itemBean = new LiveItemBean();
        itemBean.setAccount(bean.getAccount());
        itemBean.setNickname(bean.getNickname());
        itemBean.setLive_id(bean.getLive_id());
        itemBean.setLive_type(bean.getLive_type());
        itemBean.setLike_count(bean.getLike_count());
        itemBean.setLive_cover(bean.getLive_cover());
        itemBean.setLive_ticket(bean.getLive_ticket());
        itemBean.setLive_flv_url(bean.getLive_flv_url());
        itemBean.setLive_rtmp_url(bean.getLive_rtmp_url());
        itemBean.setLive_stream_id(bean.getLive_stream_id());
        itemBean.setLive_title(bean.getLive_title());
        itemBean.setPic_head_high(bean.getPic_head_high());
        itemBean.setPic_head_low(bean.getPic_head_low());
        itemBean.setIs_horizontal(bean.isIs_horizontal());
        return itemBean;
    }

    /**
     * Apply-side twin of getItemBean: it copies the same set of fields from getApplyInfo.
     */
    private LiveItemBean getLiveItemBean(int position) {
        PkInfoResult.ListBean.ApplyInfoBean bean = listBeans.get(position).getApplyInfo();
        LiveItemBean itemBean = new LiveItemBean();
        itemBean.setAccount(bean.getAccount());
        itemBean.setNickname(bean.getNickname());
        itemBean.setLive_id(bean.getLive_id());
        itemBean.setLive_type(bean.getLive_type());
        itemBean.setLike_count(bean.getLike_count());
        itemBean.setLive_cover(bean.getLive_cover());
        itemBean.setLive_ticket(bean.getLive_ticket());
        itemBean.setLive_flv_url(bean.getLive_flv_url());
        itemBean.setLive_rtmp_url(bean.getLive_rtmp_url());
        itemBean.setLive_stream_id(bean.getLive_stream_id());
        itemBean.setLive_title(bean.getLive_title());
        itemBean.setPic_head_high(bean.getPic_head_high());
        itemBean.setPic_head_low(bean.getPic_head_low());
        itemBean.setIs_horizontal(bean.isIs_horizontal());
        return itemBean;
    }

    /**
     * Does nothing, so this fragment reloads only through onResume and loadData.
     */
    @Override
    public void refreshData() {

    }

    @Override
    public void loadSuccess(PkInfoResult pkInfoResult) {
        // Clearing first means a null list from the server leaves the list empty, which also makes
        // the empty-state title visible.
        listBeans.clear();
        if (pkInfoResult.getList() != null) {
            listBeans.addAll(pkInfoResult.getList());
        }
        binding.tvNollTitle.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
        // Attaches a new adapter over the same list instead of notifying the old one, so every row
        // is bound again.
        initList();
    }
}
