/*
 * Shows a post's images as square thumbnails in a three-column grid and, on a tap, posts an
 * EventBus event asking for the enlarged image view. The tap handler gathers every full-size URL,
 * the position tapped and each thumbnail's on-screen info from the parent's children, and sends
 * them in a Bundle along with type. The list passed in is kept, not copied.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.bean.event.MoreImageEvent;
import com.brasabex.androidv4.widget.enlargeimage.ImageInfo;
import com.brasabex.androidv4.widget.enlargeimage.PhotoView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * Reads the caller's list directly, so changes to it appear after notifyDataSetChanged.
 */
public class TrendGridAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    private List<TrendsItem.ImageBean> mList;
    private int type;
    private int screenHeight;
    private int screenWidth;

    public TrendGridAdapter(Context context, int width, int height, List<TrendsItem.ImageBean> mList, int type) {
        super();
        layoutInflater = LayoutInflater.from(context);
        this.context=context;
        this.screenHeight=height;
        this.screenWidth=width;
        this.mList=mList;
        this.type=type;
    }

    @Override
    public int getCount() {
            return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Shared by every cell and cleared on each tap, so it only ever holds the infos from the
     * latest tap.
     */
    private ArrayList<ImageInfo> imgImageInfos = new ArrayList<>();
    private ArrayList<String>  photoList;
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();
            convertView=layoutInflater.inflate(R.layout.trend_grid_view_item, null);
            holder.photoView=convertView.findViewById(R.id.anchor_img);
            holder.rl_root=convertView.findViewById(R.id.rl_root);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        // Cell side is one third of the screen width minus 130 dp; at width 1080 and density 3
        // that is (1080 - 390) / 3 = 230 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((screenWidth - UIUtil.dip2px(App.getAppContext(), 65 * 2)) /3,
                (screenWidth - UIUtil.dip2px(App.getAppContext(), 65 * 2)) /3);
        holder.rl_root.setLayoutParams(params);
       // The grid shows the low-resolution URL, while the tap sends the full URLs.
       ImageLoaderUtil.getInstance().setImgView(holder.photoView,mList.get(position).getLow_url(),0);

        // Views are recycled and the click handler checks isEnabled, so each bind turns the view
        // back on.
        holder.photoView.setEnabled(true);
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isEnabled()) {
                    // Rebuilt on each tap so the URLs match the list at click time.
                    photoList=new ArrayList<>();
                    for (int i=0;i<mList.size();i++){
                        photoList.add(mList.get(i).getUrl());
                    }

                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgs", photoList);
                    bundle.putParcelable("info", holder.photoView.getInfo());
                    bundle.putInt("position", position);
                    imgImageInfos.clear();
                    // collect the on-screen info of every image for the enlarge animation
                    for (int i=0;i<photoList.size();i++){
               PhotoView      photoView = parent.getChildAt(i).findViewById(R.id.anchor_img);
                        imgImageInfos.add(photoView.getInfo());
                    }
                    View child = parent.getChildAt(position);
                    bundle.putParcelableArrayList("infos", imgImageInfos);
                    // Subscribers get the URLs, the tapped position, its view info and all infos,
                    // plus type to tell the sources apart.
                    EventBus.getDefault().post(new MoreImageEvent(bundle,type));
                }
            }
        });
        return convertView;
    }
    static class ViewHolder {
        private PhotoView photoView;
        private RelativeLayout rl_root;
    }
}
