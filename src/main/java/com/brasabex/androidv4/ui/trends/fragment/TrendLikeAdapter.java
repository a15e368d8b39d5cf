/*
 * Binds the users who liked a trend into rows showing avatar, nickname, signature, sex icon, level
 * and follow button. The adapter keeps the caller's list, so the caller changes it and then
 * notifies. Avatar taps open that user's profile through the router. Follow taps go to
 * LikeListPresenter.setFollowState with the opposite state and the row position, and ctx must be
 * an RxAppCompatActivity for that cast.
 */
package com.brasabex.androidv4.ui.trends.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LikeListResult;
import com.brasabex.androidv4.ui.trends.presenter.LikeListPresenter;
import com.brasabex.androidv4.util.LevelUtils;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.vellenor.common.util.FastClickUtil;

import java.util.List;

import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.ImageLoaderUtil;

public class TrendLikeAdapter extends RecyclerView.Adapter<TrendLikeAdapter.ViewHolder> {


    /**
     * Shared with the caller; getItemCount reads its current size.
     */
    List<LikeListResult.LikeBean> list;
    Context ctx;
    LikeListPresenter presenter;

    public TrendLikeAdapter(List<LikeListResult.LikeBean> list, Context ctx, LikeListPresenter presenter) {
        this.list = list;
        this.ctx = ctx;
        this.presenter = presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trend_like, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LikeListResult.LikeBean b = list.get(position);
        ImageLoaderUtil.getInstance().setRoundImgView(holder.head, b.getPic_head_low(), R.drawable.circle_icon_gray);
        holder.name.setText(b.getNickname());
        holder.same.setText(b.getSignature());
        holder.head.setOnClickListener(v ->
                WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", b.getAccount()).build()));
        // A sex of 0 selects icon_sex_g_me; any other value selects icon_sex_b_me.
        holder.sex.setImageResource(b.getSex() == 0 ? R.drawable.icon_sex_g_me : R.drawable.icon_sex_b_me);
        holder.follow.setImageResource(b.getFollow_state() == 0 ? R.drawable.icon_follow_me : R.drawable.icon_followok_me);
        // The level arrives as a string and is parsed here, so a non-numeric value throws
        // NumberFormatException.
        LevelUtils.setInforLevel(ctx, holder.level, Integer.parseInt(b.getLevel()));
        holder.follow.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick(1))
                return;
            LogUtils.d("follow_state1  " + b.getFollow_state() + "---position---" + position);
            // The new state is 1 when the current state is 0 and 0 otherwise. The position passed
            // is the one captured at bind time.
            presenter.setFollowState((RxAppCompatActivity) ctx, b.getFollow_state() == 0 ? 1 : 0,
                    b.getAccount(), position, b.getNickname());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row's child views once at creation so that binding does not search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView name;
        ImageView head;
        TextView same;
        ImageView follow;
        ImageView sex;
        TextView level;

        public ViewHolder(View itemView){
            super(itemView);
            name=itemView.findViewById(R.id.name);
            head=itemView.findViewById(R.id.head);
            same=itemView.findViewById(R.id.same);
            follow=itemView.findViewById(R.id.follow);
            sex=itemView.findViewById(R.id.sex);
            level=itemView.findViewById(R.id.level);
        }
    }
}
