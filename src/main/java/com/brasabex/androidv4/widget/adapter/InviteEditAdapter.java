/*
 * Backs a grid of picked images, each cell a square tile that shows either a photo with a delete
 * or edit control, or an "add" button. Callers load the images through setData, which copies them
 * into the adapter's own list and refreshes the grid. getCount decides whether a trailing add tile
 * exists and records that in isUpNine, which getView then reads to choose each cell's look, so
 * getView relies on getCount having run for the current list. Taps on add, delete and edit go to
 * callbacks the host registers beforehand.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.CountryBean;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.RatioLayout;
import com.brasabex.androidv4.widget.enlargeimage.PhotoView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import wk.common.imageloader.ImageLoaderUtil;

public class InviteEditAdapter extends BaseAdapter {
    public final static int TREND = 1;
    public final static int NEARBY = 2;
    private LayoutInflater layoutInflater;
    /**
     * Default of 9 is always replaced by the constructor argument; when the list holds exactly
     * this many images the add tile is dropped.
     */
    private int MAX_IMAGE_COUNT = 9;
    private Context context;
    /**
     * Written only by getCount and read by getView, so it reflects the list size as of the last
     * getCount call.
     */
    private boolean isUpNine = false;
    /**
     * The adapter keeps its own list and copies entries into it, so clearing or refilling the
     * caller's list has no effect until setData or initData runs again.
     */
    private ArrayList<CountryBean> list = new ArrayList<>();//默认

    /**
     * Fraction of the stored screen width used as both the width and height of every tile.
     */
    private double w_ratio;
    private double h_ratio;

    /**
     * TREND gives photo tiles a delete button; any other value, such as NEARBY, gives them the
     * edit label instead.
     */
    private int type = TREND;


    private OnAddImageClick onAddImageClick;
    private OnEditImageClick onEditImageClick;
    private OnItemImageClick onItemImageClick;
    private OnDeleteImageClick onDeleteImageClick;

    public InviteEditAdapter(Context context,double w_ratio,int type,int maxImageCount){
        this.context=context;
        this.w_ratio=w_ratio;
        this.type=type;
        this.MAX_IMAGE_COUNT = maxImageCount;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Use initData alone to fill the list without triggering a redraw, for example before the
     * adapter is attached.
     */
    public void setData(ArrayList<CountryBean> list) {
        initData(list);
        notifyDataSetChanged();
    }

    public void initData(ArrayList<CountryBean> list) {
        // A null argument leaves the current images untouched, while an empty list clears them and
        // leaves only the add tile.
        if (list!=null){
            this.list.clear();
            this.list.addAll(list);
        }
    }
    public void setOnEditImageClick(OnEditImageClick l){
        this.onEditImageClick=l;
    }

    public OnAddImageClick getOnAddImageClick() {
        return onAddImageClick;
    }

    public void setOnAddImageClick(OnAddImageClick onAddImageClick) {
        this.onAddImageClick = onAddImageClick;
    }

    public OnItemImageClick getOnItemImageClick() {
        return onItemImageClick;
    }

    public void setOnItemImageClick(OnItemImageClick onItemImageClick) {
        this.onItemImageClick = onItemImageClick;
    }


    public OnDeleteImageClick getOnDeleteImageClick() {
        return onDeleteImageClick;
    }

    public void setOnDeleteImageClick(OnDeleteImageClick onDeleteImageClick) {
        this.onDeleteImageClick = onDeleteImageClick;
    }

    @Override
    public int getCount() {
        // The field is initialised at declaration and initData never assigns null, so this branch
        // is not reached through the shown methods.
        if (list==null){
            return 0;
        }else {
            // With a maximum of 9: nine images give a count of 9 and no add tile, four images give
            // 5 cells, the fifth being the add tile.
            if (list.size()==MAX_IMAGE_COUNT){//图片已满，不再显示添加按钮
                isUpNine = true;
                return list.size();
            }else {
                isUpNine = false;
                return list.size()+1;
            }
        }
    }
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across insertions or deletions.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.trends_edit_grid_item, null);
            holder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
            holder.radio = (RatioLayout) convertView.findViewById(R.id.radio);
            holder.iv_photo = (PhotoView) convertView.findViewById(R.id.iv_photo);
            holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty list produces a single cell, which is always the add tile.
        if (list.size()!=0) {
            // When full, every position maps to an image, so no add tile is rendered.
            if (isUpNine) {
                holder.iv_photo.setVisibility(View.VISIBLE);
                holder.iv_add.setVisibility(View.GONE);
                holder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Selected entries get the stored "pic_url" value prepended to their name;
                // unselected ones use the name as the whole image path.
                if(list.get(position).isSelect()){
                    ImageLoaderUtil.getInstance().setHalfRoundImgView(holder.iv_photo,SpUtil.getStringValue("pic_url","")+list.get(position).getName(), R.drawable.circle_icon_gray);
                }else{
                    ImageLoaderUtil.getInstance().setHalfRoundImgView(holder.iv_photo,list.get(position).getName(), R.drawable.circle_icon_gray);
                }
                if(type ==TREND ) {
                    holder.iv_delete.setVisibility(View.VISIBLE);
                    holder.tv_edit.setVisibility(View.GONE);
                }else{
                    holder.iv_delete.setVisibility(View.GONE);
                    holder.tv_edit.setVisibility(View.VISIBLE);
                }
            } else {
                // The cell just past the last image is the add tile, hiding every photo-related
                // control.
                if (position == list.size()) {
                    holder.iv_photo.setVisibility(View.GONE);
                    holder.iv_add.setVisibility(View.VISIBLE);
                    holder.iv_delete.setVisibility(View.GONE);
                    holder.tv_edit.setVisibility(View.GONE);
                }else{
                    holder.iv_photo.setVisibility(View.VISIBLE);
                    holder.iv_add.setVisibility(View.GONE);
                    holder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if(list.get(position).isSelect()){
                        ImageLoaderUtil.getInstance().setHalfRoundImgView(holder.iv_photo,SpUtil.getStringValue("pic_url","")+list.get(position).getName(), R.drawable.circle_icon_gray);
                    }else{
                        ImageLoaderUtil.getInstance().setHalfRoundImgView(holder.iv_photo,list.get(position).getName(), R.drawable.circle_icon_gray);
                    }
                    if(type ==TREND ) {
                        holder.iv_delete.setVisibility(View.VISIBLE);
                        holder.tv_edit.setVisibility(View.GONE);
                    }else{
                        holder.iv_delete.setVisibility(View.GONE);
                        holder.tv_edit.setVisibility(View.VISIBLE);
                    }
                }
            }

        }else {
            holder.iv_photo.setVisibility(View.GONE);
            holder.iv_add.setVisibility(View.VISIBLE);
            holder.iv_delete.setVisibility(View.GONE);
            holder.tv_edit.setVisibility(View.GONE);
        }

        // Example: a stored SCREEN_WIDTH of 1080 and w_ratio 0.3 give a 324 by 324 pixel tile; if
        // no width was stored, the tile size is 0.
        RelativeLayout.LayoutParams relative = new RelativeLayout.LayoutParams(
                (int) (SpUtil.getIntValue("SCREEN_WIDTH", 0)*w_ratio),
                (int) (SpUtil.getIntValue("SCREEN_WIDTH", 0)*w_ratio));
        // 5 dp margins are converted to pixels using the application context.
        relative.topMargin = UIUtil.dip2px(App.getAppContext(),5);
        relative.rightMargin = UIUtil.dip2px(App.getAppContext(),5);
        holder.radio.setLayoutParams(relative);

        // Listeners are set again on every bind so a recycled cell acts on its current position; a
        // null callback leaves any earlier listener on the view.
        if (onAddImageClick!=null){
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddImageClick.addImage();
                }
            });
        }
        if(onDeleteImageClick !=null){
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when this cell was last bound.
                    onDeleteImageClick.delete(position);
                }
            });
        }
        if(onEditImageClick !=null){
            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEditImageClick.editImage(position);
                }
            });
        }

        return convertView;
    }

    /**
     * Stored in the view's tag so the findViewById lookups run only when a cell is first inflated.
     */
    static class ViewHolder{
        private RatioLayout radio;
        private ImageView iv_add;
        private PhotoView iv_photo;
        private ImageView iv_delete;
        private TextView tv_edit;
    }


    /**
     * Called when the add tile is tapped.
     */
    public interface OnAddImageClick{
        public void addImage();
    }

    public interface OnItemImageClick{
        public void image(AdapterView<?> arg0, int position, View imageView);
    }

    /**
     * Receives the grid position of the image whose delete button was tapped.
     */
    public interface OnDeleteImageClick{
        public void delete(int position);
    }

    /**
     * Receives the grid position of the image whose edit label was tapped.
     */
    public interface OnEditImageClick{
        public void editImage(int position);
    }

    public void setVideo(Bitmap bp) {
    }
}
