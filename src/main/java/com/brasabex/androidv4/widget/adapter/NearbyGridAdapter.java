/*
 * Binds a list of image paths to square grid cells and loads each picture from a stored URL prefix
 * joined to its path, reusing cells through a ViewHolder kept in the view tag. When a click
 * listener is registered, tapping a picture rebuilds the full URL list and collects the ImageInfo
 * of every grid child's PhotoView. It then passes everything, with the tapped position, to the
 * listener in one Bundle.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.enlargeimage.ImageInfo;
import com.brasabex.androidv4.widget.enlargeimage.PhotoView;

import java.util.ArrayList;
import java.util.List;

import wk.common.imageloader.ImageLoaderUtil;

public class NearbyGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Relative image paths; the caller's list itself is stored, so later changes to it show once
     * the grid is refreshed.
     */
    private List<String> mList;
    private ArrayList<String> photoList;
    /**
     * Shared across clicks and cleared before each refill, so it holds one ImageInfo per grid
     * child from the latest tap only.
     */
    private ArrayList<ImageInfo> imgImageInfos = new ArrayList<>();
    private OnImageClickListener onImageClickListener;

    public OnImageClickListener getOnImageClickListener() {
        return onImageClickListener;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * Receives a Bundle with "imgs" (full URLs), "info" (the tapped image's ImageInfo), "position"
     * (tapped index) and "infos" (one ImageInfo per cell, in child order).
     */
    public interface OnImageClickListener {
        void onImageClick(Bundle bundle);
    }

    static class ViewHolder {
        private RelativeLayout rl_root;
        private PhotoView photoView;
    }

    public NearbyGridAdapter(Context context, List<String> mList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = mList;
    }

    public int getCount() {
        return this.mList.size();
    }

    public Object getItem(int position) {
        return this.mList.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View view, final ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = this.layoutInflater.inflate(R.layout.trend_grid_view_item, null);
            holder.photoView = (PhotoView) view.findViewById(R.id.anchor_img);
            holder.rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Width and height use the same value, which keeps the cell square; e.g. a stored width of
        // 1080 gives 1080 × 0.29 = 313.2, truncated to 313 pixels, and a missing value falls back
        // to 0.
        holder.rl_root.setLayoutParams(new RelativeLayout.LayoutParams((int) (((double) SpUtil.getIntValue("SCREEN_WIDTH", 0)) * 0.29d), (int) (((double) SpUtil.getIntValue("SCREEN_WIDTH", 0)) * 0.29d)));
        ImageLoaderUtil.getInstance().setImgView(holder.photoView, SpUtil.getStringValue("pic_url", "") + this.mList.get(position), 0);
        holder.photoView.setEnabled(true);
        // The listener is checked at bind time, so it must be registered before the grid draws its
        // cells; cells bound earlier get no click handler.
        if (this.onImageClickListener != null) {
            holder.photoView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (v.isEnabled()) {
                        int i;
                        // Rebuilt on every click from the current list and prefix, so its contents
                        // reflect only the most recent tap.
                        NearbyGridAdapter.this.photoList = new ArrayList();
                        for (i = 0; i < NearbyGridAdapter.this.mList.size(); i++) {
                            NearbyGridAdapter.this.photoList.add(SpUtil.getStringValue("pic_url", "") + NearbyGridAdapter.this.mList.get(i));
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imgs", NearbyGridAdapter.this.photoList);
                        bundle.putParcelable("info", holder.photoView.getInfo());
                        bundle.putInt("position", position);
                        NearbyGridAdapter.this.imgImageInfos.clear();
                        // Child i of the grid is read for item i, so the ImageInfo list follows
                        // the same order as the URL list under "imgs".
                        for (i = 0; i < NearbyGridAdapter.this.photoList.size(); i++) {
                            NearbyGridAdapter.this.imgImageInfos.add(((PhotoView) viewGroup.getChildAt(i).findViewById(R.id.anchor_img)).getInfo());
                        }
                        viewGroup.getChildAt(position);
                        bundle.putParcelableArrayList("infos", NearbyGridAdapter.this.imgImageInfos);
                        NearbyGridAdapter.this.onImageClickListener.onImageClick(bundle);
                    }
                }
            });
        }
        return view;
    }
}
