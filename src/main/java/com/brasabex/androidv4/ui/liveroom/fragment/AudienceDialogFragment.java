/*
 * Shows the audience of a live room as a full-screen dialog, with up to six viewers in a
 * three-column grid on top and everyone else in a vertical list below. getLiveUserList fetches
 * pages of 20 users for the current live_id and room_id and splits each page between the two
 * backing lists, which the adapters built in initList then redraw. Pull-to-refresh restarts from
 * offset 0, and load-more continues from the number of users already held. Tapping a user passes
 * that user's account to an outside click listener.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.LiveUserListApi;
import com.brasabex.androidv4.bean.EnterRoomResult;
import com.brasabex.androidv4.bean.LiveUserListResult;
import com.brasabex.androidv4.util.LevelUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * setLive_id and setRoom_id must be called before the view is created, because onCreateView sends
 * the first request with these values.
 */
public class AudienceDialogFragment extends DialogFragment {
    PullToRefreshView pullView;
    RecyclerView audience_top;
    RecyclerView audience_bottom;
    private CommonAdapter<EnterRoomResult.RoomPeopleItem> mAudienceAdapter;
    /**
     * Holds every loaded user after the first six; the bottom list's adapter and its click handler
     * both read this same list.
     */
    private List<EnterRoomResult.RoomPeopleItem> mAudienceData         = new ArrayList<>();
    private List<EnterRoomResult.RoomPeopleItem> topData                = new ArrayList<>();
    private CommonAdapter<EnterRoomResult.RoomPeopleItem> topAdapter;
    private View.OnClickListener                           listener;
    private RxAppCompatActivity activity;
    private int live_id; // 直播id

    private String room_id;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialogStyle);
        // The cast requires the host to be an RxAppCompatActivity, or a ClassCastException is
        // thrown; the stored activity is reused for the HTTP call, the layout managers and level
        // rendering.
        activity = (RxAppCompatActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_audience, null, false);
        pullView = (PullToRefreshView) view.findViewById(R.id.pullView);
        audience_top = (RecyclerView) view.findViewById(R.id.audience_top);
        audience_bottom = (RecyclerView) view.findViewById(R.id.audience_bottom);
        view.findViewById(R.id.view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getLiveUserList(0);
            }

            @Override
            public void onLoadMore() {
                // The offset is the count already loaded, so after one full page of 20 (6 on top,
                // 14 below) the next request starts at 20.
                getLiveUserList(topData.size()+mAudienceData.size());
            }
        });
        initTopList();
        initBoomList();

        getLiveUserList(0);

        return view;
    }

    private void getLiveUserList(int index) {
        new HttpManager(new HttpOnNextListener<LiveUserListResult>() {
            @Override
            public void onNext(LiveUserListResult obj, String attach) {
                // The loading indicator is stopped before any checks, so it also ends when the
                // response is empty or has a nonzero code.
                pullView.onFinishLoading();
                // A null, failed or empty page changes nothing, so a refresh that returns no users
                // keeps the old lists on screen.
                if (null != obj && obj.getCode() == 0 && obj.list != null && obj.list.size() != 0) {
                    // Only a request from offset 0 clears the lists; load-more pages are appended.
                    if (index == 0) {
                        topData.clear();
                        mAudienceData.clear();
                    }
                    // the first six users fill the top grid, the rest go to the list below
                    for (int i = 0; i < obj.list.size(); i++) {
                        // Because the top list is filled first, it takes users only until it holds
                        // six, and later pages all go to the bottom list.
                        if (topData.size() < 6) {
                            topData.add(obj.list.get(i));
                        } else {
                            mAudienceData.add(obj.list.get(i));
                        }
                    }
                    // The adapters are checked for null before being notified, so a response
                    // arriving without an adapter set does not throw.
                    if (audience_top.getAdapter() != null) {
                        audience_top.getAdapter().notifyDataSetChanged();
                    }
                    if (audience_bottom.getAdapter() != null) {
                        audience_bottom.getAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                pullView.onFinishLoading();
                e.printStackTrace();
            }
        }, activity).doHttpDeal(new LiveUserListApi(live_id, index, 20,room_id));
    }

    private void initTopList() {
        // With three columns, the six top users form two full rows.
        initList(R.layout.item_audience3, new GridLayoutManager(activity, 3), audience_top, topData);
    }


    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog window is sized to the full display metrics each time the dialog starts, so
        // it covers the whole screen.
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Without a listener, item taps are ignored.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    private void initBoomList() {
        initList(R.layout.item_audience2, new LinearLayoutManager(activity), audience_bottom,  mAudienceData);
    }


    /**
     * The click handler looks up data by adapter position, so data must be the same list this
     * adapter displays.
     */
    private void initList(int item, RecyclerView.LayoutManager mLayoutManager, RecyclerView audience, List<EnterRoomResult.RoomPeopleItem> data) {
        CommonAdapter<EnterRoomResult.RoomPeopleItem> adapter = new CommonAdapter<EnterRoomResult.RoomPeopleItem>(activity, item, data) {
            @Override
            protected void convert(ViewHolder holder, EnterRoomResult.RoomPeopleItem entity, int position) {
                holder.setText(R.id.nick, entity.nickname);
                TextView tv_level = holder.getView(R.id.level);
                // LevelUtils renders the user's level into the level TextView in place of plain
                // text.
                LevelUtils.setInforLevel(activity, tv_level, entity.level);
                ImageLoaderUtil.getInstance().setRoundImgView((ImageView) holder.getView(R.id.imageView_head), entity.pic_head_low, R.drawable.circle_icon_gray);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The account is attached as the clicked view's tag, so the listener must read it
                // back with getTag.
                String account = data.get(position).account;
                if (listener != null) {
                    view.setTag(account);
                    listener.onClick(view);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        audience.setLayoutManager(mLayoutManager);
        audience.setAdapter(adapter);

    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
