/*
 * Lists a live room's managers when type is 0, or its banned users otherwise. newInstance puts
 * live_id, the stream id and type into arguments. loadData reads them and asks the presenter for
 * the list, which comes back through setListView and is added to mDatas. Each row has a delete
 * button and a label button. Both call the presenter for the row's account and then remove the row
 * at once, before any reply.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.GetManagerListResult;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentLiveRoomManagerBinding;
import com.brasabex.androidv4.ui.liveroom.presenter.LiveRoomManagerListContract;
import com.brasabex.androidv4.ui.liveroom.presenter.LiveRoomManagerListPresenter;
import com.brasabex.androidv4.ui.main.fragment.DividerItemDecoration;
import com.brasabex.androidv4.util.LevelUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * 文件描述：直播间设置管理员和黑名单队列
 */
public class LiveRoomManagerListFragment extends MyAbsBasePFragment<LiveRoomManagerListPresenter> implements LiveRoomManagerListContract.View {

    /**
     * Argument keys written in newInstance and read in loadData.
     */
    private static final String EXT_LIVE_ID = "EXT_LIVE_ID";
    private static final String EXT_LIVE_STREAM_ID = "EXT_LIVE_STREAM_ID";
    private int live_id;
    private String live_stream_id;
    private int type;
    private FragmentLiveRoomManagerBinding binding;

    public static LiveRoomManagerListFragment newInstance(String live_stream_id, int live_id,int type) {
        LiveRoomManagerListFragment fragment = new LiveRoomManagerListFragment();
        Bundle args = new Bundle();
        args.putInt(EXT_LIVE_ID, live_id);
        args.putString(EXT_LIVE_STREAM_ID, live_stream_id);
        // The type key is a literal, so it must match the one in loadData exactly.
        args.putInt("EXTRA_LIVE_ROOM_MB_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    private MultiItemTypeAdapter<GetManagerListResult.Manager> mAdapter;
    /**
     * Final and shared with the adapter. setListView appends to it, so a second result would be
     * added below the current rows.
     */
    private final List<GetManagerListResult.Manager> mDatas = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_room_manager;
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        binding = FragmentLiveRoomManagerBinding.bind(view);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), 1));
        // The adapter is built with the application context, while level views are styled through
        // requireActivity().
        mAdapter = new CommonAdapter<GetManagerListResult.Manager>(getContext().getApplicationContext(), R.layout.item_live_room_manager_list, mDatas) {
            @Override
            protected void convert(ViewHolder holder, GetManagerListResult.Manager data, int position) {
                ImageLoaderUtil.getInstance().setRoundImgView((ImageView) holder.getView(R.id.iv_head), data.pic_head_low, R.drawable.circle_icon_gray);
                holder.setText(R.id.textView_nickname, data.nickname);
                LevelUtils.setInforLevel(requireActivity(), (TextView) holder.getView(R.id.tv_level), data.level);
                // With type 0, revokes the manager role with setManager(..., false). Any other
                // type lifts the ban through cancelBaned with the stored ACCESS_TOKEN, or "" if
                // none is stored.
                holder.setOnClickListener(R.id.tv_delete, v -> {
                    //取消管理员
                    if (type==0){
                        mPresenter.setManager((RxAppCompatActivity) getActivity(),
                                live_id,
                                live_stream_id,
                                data.account,false);
                    }else {
                        //取消禁言
                        mPresenter.cancelBaned((RxAppCompatActivity) getActivity(),
                                SpUtil.getStringValue("ACCESS_TOKEN",""),
                                live_stream_id,
                                data.account,live_id,false);
                    }
                    // The row is removed right after the request is sent, so it leaves the list
                    // even if the request fails. `position` is the one captured when this row was
                    // bound.
                    mDatas.remove(position);
                    mAdapter.notifyDataSetChanged();
                    setTip();
                });
                // The label depends on type. For type 0, isNoManager picks a filled "cancel
                // manager" or an outlined "set manager" style. Type 1 always shows "cancel
                // banned". Other types keep the layout's look.
                TextView tvManager=holder.getView(R.id.tv_btn_manager);
                //取消或设置管理员
                if (type==0){
                    if (!data.isNoManager){
                        tvManager.setText(getString(R.string.dialog_cancel_manager));
                        tvManager.setTextColor(getResources().getColor(R.color.colorWhite));
                        tvManager.setBackground(getResources().getDrawable(R.drawable.rect_purple_btn_r15));
                    }else {
                        tvManager.setText(getString(R.string.dialog_set_manager));
                        tvManager.setTextColor(getResources().getColor(R.color.color_btn_dialog_bottom));
                        tvManager.setBackground(getResources().getDrawable(R.drawable.rect_purple_white_btn_r15));
                    }
                }else if (type==1){//取消禁言列表项
                    tvManager.setText(getString(R.string.dialog_cancel_banned));
                    tvManager.setTextColor(getResources().getColor(R.color.colorWhite));
                    tvManager.setBackground(getResources().getDrawable(R.drawable.rect_purple_btn_r15));
                }
                // Same calls and local removal as the delete button. For type 0 the label grants
                // or revokes the manager role to match the text it shows.
                tvManager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type==0){
                            mPresenter.setManager((RxAppCompatActivity) getActivity(),
                                    live_id,
                                    live_stream_id,
                                    data.account, data.isNoManager);
                            if (data.isNoManager) {
                                data.isNoManager = false;
                                mAdapter.notifyDataSetChanged();
                                return;
                            }
                        }else {
                            mPresenter.cancelBaned((RxAppCompatActivity) getActivity(),
                                    SpUtil.getStringValue("ACCESS_TOKEN",""),
                                    live_stream_id,
                                    data.account, live_id,false);
                        }
                        mDatas.remove(position);
                        mAdapter.notifyDataSetChanged();
                        setTip();
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        // The arguments are read here, not in initViews. Rows read `type` only when they bind,
        // which happens after setListView adds data.
        live_id = getArguments().getInt(EXT_LIVE_ID);
        live_stream_id = getArguments().getString(EXT_LIVE_STREAM_ID);
        type = getArguments().getInt("EXTRA_LIVE_ROOM_MB_TYPE");
        mPresenter.getList((RxAppCompatActivity) getActivity(), live_id, type);

    }

    /**
     * Sets a fixed hint for the list type. It does not show a count.
     */
    private void setTip() {
        if (type==0){
            binding.tvRenshu.setText(getString(R.string.live_room_manger_list_tip));
        }else {
            binding.tvRenshu.setText(getString(R.string.live_room_baned_list_tip));
        }
    }

    @Override
    public void setListView(List<GetManagerListResult.Manager> data) {
        // Null or empty shows the empty view with type-specific text. Non-empty appends the rows
        // and sets the hint.
        if (data != null && data.size() > 0) {
            mDatas.addAll(data);
            mAdapter.notifyDataSetChanged();
            setTip();
        } else {
            binding.nullView.llNullTip.setVisibility(View.VISIBLE);
            binding.nullView.tvNullData.setText(getString(
                    type == 0 ? R.string.null_data_manager : R.string.comm_no_data
            ));
            // The extra manager hint shows only for type 0.
            binding.tvNullDataManagerTips.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
