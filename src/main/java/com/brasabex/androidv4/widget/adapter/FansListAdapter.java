/*
 * Shows a list of users in a RecyclerView, each row with a round avatar, level, nickname,
 * signature and a follow icon that can be toggled. Callers fill the list through setData or
 * addData, and both redraw every row. Tapping a row's icon sends a FollowApi request that carries
 * the stored access token, the row's follow_state and the target account. When the reply has code
 * 0, the bean's follow_state flips between 0 and 1 and the icon changes to match. The context must
 * be an RxAppCompatActivity, because it is cast to one and handed to the HttpManager.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.InforListBean;
import com.brasabex.androidv4.util.FacebookUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.ImageLoaderUtil;

public class FansListAdapter extends RecyclerView.Adapter<FansListAdapter.FansListHolder> {

    private final Context mContext;
    /**
     * The adapter owns this list: setData and addData copy entries into it rather than keeping the
     * caller's list. getmList returns this same instance, so changes made through it need a notify
     * call before they appear.
     */
    private List<InforListBean> mList = new ArrayList<>();
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public FansListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<InforListBean> getmList() {
        return mList;
    }

    /**
     * Clears the list and then reuses addData, so a single notifyDataSetChanged covers both steps.
     * The argument must not be null, because ArrayList.addAll throws on null.
     */
    public void setData(List<InforListBean> list) {
        mList.clear();
        addData(list);
    }

    /**
     * Appends the entries and redraws every row, not only the new ones.
     */
    public void addData(List<InforListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FansListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout.
        return new FansListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_seek_list, parent, false));
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(@NonNull FansListHolder holder, int position) {
        // A null entry returns early, so that row keeps the views and the click listener from its
        // previous binding.
        InforListBean item = mList.get(position);
        if (item == null) {
            return;
        }
        //头像
        ImageLoaderUtil.getInstance().setRoundImgView(holder.mIvImg, item.getPic_head_high(), R.drawable.circle_icon_gray);
        //等级
        holder.mTvLevel.setText("Lv. " + item.getLevel());
        //用户名
        holder.mTvName.setText(item.getNickname());
        //介绍
        holder.mTvSign.setText(item.getSignature());
        //关注按钮判断
        holder.stv_follow.setVisibility(View.GONE);
        // The state is captured at bind time. The click handler sends this value and decides the
        // flip from it, which is why the success path rebinds everything. Values other than 0 and
        // 1 leave the icon as it was.
        final int follow_state = item.getFollow_state();
        if (follow_state == 0) {
            holder.mIvFollow.setImageResource(R.drawable.taren_ic_follow);
        } else if (follow_state == 1) {
            holder.mIvFollow.setImageResource(R.drawable.taren_ic_followed);
        }
        holder.mIvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关注
                FollowApi followApi = new FollowApi();
                // The token is read through SpUtil under the key ACCESS_TOKEN when the icon is
                // tapped, and an empty string is sent if nothing is stored.
                followApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
                // The server receives the row's current state, and the reply handler below then
                // turns 0 into 1 or 1 into 0.
                followApi.setFollow_type(follow_state);
                followApi.setTo_account(item.getAccount());
                HttpManager manager = new HttpManager(new HttpOnNextListener<FollowStateResult>() {
                    @Override
                    public void onNext(FollowStateResult state, String url) {
                        if (state == null) {
                            return;
                        }
                        // Any non-zero code leaves the bean and the icon untouched.
                        if (state.getCode() != 0) {
                            return;
                        }

                        // The analytics event is logged whenever the reply's follow_state is
                        // non-zero. Both users are labelled as account(nickname), for example
                        // u1(Nick).
                        if (state.getFollow_state() != 0) {
                            FacebookUtil.logFollowEvent(SpUtil.getStringValue("ACCOUNT", "") + "(" + SpUtil.getStringValue("LOGIN_NICK_NAME", "") + ")",
                                    item.getAccount() + "(" + item.getNickname() + ")", App.getAppContext());
                        }

                        // The flip is based on the bind-time value: 1 becomes 0 with
                        // taren_ic_follow, and 0 becomes 1 with taren_ic_followed. Updating the
                        // bean makes later binds show the new state.
                        if (follow_state == 1) {
                            item.setFollow_state(0);
                            holder.mIvFollow.setImageResource(R.drawable.taren_ic_follow);
                        } else if (follow_state == 0) {
                            item.setFollow_state(1);
                            holder.mIvFollow.setImageResource(R.drawable.taren_ic_followed);
                        }
                        // Rebinds all rows so that every captured follow_state picks up the bean's
                        // new value.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failure is only logged, and the icon and bean stay as they were.
                        LogUtils.d("关注失败  " + e);
                    }
                }, (RxAppCompatActivity) mContext);
                // Starts the request; the reply arrives in onNext or onError above.
                manager.doHttpDeal(followApi);
            }
        });
    }

    /**
     * 返回条数
     */
    @Override
    public int getItemCount() {
        // Returns the list size; the empty branch also gives 0.
        if (mList.isEmpty()) {
            return 0;
        } else {
            return mList.size();
        }
    }

    /**
     * Looks up the row's child views once per inflated row. Binding always hides stv_follow, and
     * the clickable follow icon is mIvFollow.
     */
    public static class FansListHolder extends RecyclerView.ViewHolder {

        TextView mTvLevel;
        TextView mTvSign;
        TextView mTvName;
        ImageView mIvFollow;
        ImageView mIvImg;
        TextView stv_follow;

        public FansListHolder(View itemView) {
            super(itemView);
            stv_follow = itemView.findViewById(R.id.stv_follow);
            mTvLevel = itemView.findViewById(R.id.tv_seek_level);
            mTvSign = itemView.findViewById(R.id.tv_sign);
            mTvName = itemView.findViewById(R.id.tv_name);
            mIvFollow = itemView.findViewById(R.id.iv_follow);
            mIvImg = itemView.findViewById(R.id.iv_img);
        }
    }
}
