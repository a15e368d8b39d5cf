/*
 * Feeds a RecyclerView of image cards for a post's detail header, one card per image. setData
 * replaces the list and redraws, and each bind sizes the card to a square of the window width
 * before loading the image URL. CardAdapterHelper is called when each holder is created and bound,
 * receiving the position and item count.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.view.cardView.CardAdapterHelper;

import java.util.ArrayList;
import java.util.List;

import wk.common.imageloader.ImageLoaderUtil;

public class TrendInfoAdapter extends RecyclerView.Adapter<TrendInfoAdapter.ViewHolder> {
    private Context context;
    private List<TrendsItem.ImageBean> imageBeanList=new ArrayList<>();
    private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();
    private List<ImageView> indicatorImages;
    public TrendInfoAdapter(Context context){
        this.context=context;
    }

    /**
     * An empty or null list is ignored, so the images already shown stay in place.
     */
    public void setData(List<TrendsItem.ImageBean> list){
        if (list==null||list.size()==0) return;
        imageBeanList.clear();
        imageBeanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trend_info_head_card_layout, parent, false);
        // Hands the new card view to the helper before it is wrapped in a holder.
        mCardAdapterHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Gives the helper the position and total count with each bind.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        FrameLayout.LayoutParams layoutParams;
        // Both branches make the card a square as wide as the window, e.g. 1080 × 1080 px.
        if (imageBeanList.size()==1){
            layoutParams =  new FrameLayout.LayoutParams(Util.getWindowWidth(context), Util.getWindowWidth(context));
        }else{
            layoutParams =  new FrameLayout.LayoutParams(Util.getWindowWidth(context), Util.getWindowWidth(context));
        }
        holder.cd_view.setLayoutParams(layoutParams);
        // Loads the full URL rather than the low-resolution one.
        ImageLoaderUtil.getInstance().setImgView(holder.iv_image,imageBeanList.get(position).getUrl());
    }

    @Override
    public int getItemCount() {
        return imageBeanList.size();
    }

    /**
     * Looks up the card and image views once per holder so binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        CardView cd_view;
        public ViewHolder(final View itemView){
            super(itemView);
            cd_view=itemView.findViewById(R.id.cd_view);
            iv_image=itemView.findViewById(R.id.iv_image);
        }
    }
}
