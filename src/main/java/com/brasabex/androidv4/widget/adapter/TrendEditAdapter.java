/*
 * Backs a grid of picked images with an add cell for composing a post: callers pass in image paths
 * through setData, and the grid asks getCount and then getView to build each cell. getCount
 * decides whether a trailing add cell exists and records the answer in isUpNine, which getView
 * reads to tell photo cells from the add cell. Each cell is a square sized from the stored screen
 * width times w_ratio. Clicks on add, delete, edit or photo go back to caller-supplied callbacks,
 * which must themselves change the data and call setData.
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
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.RatioLayout;
import com.brasabex.androidv4.widget.enlargeimage.PhotoView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import wk.common.imageloader.GlideApp;

public class TrendEditAdapter extends BaseAdapter {

    private double w_ratio;
    private double h_ratio;
    private Context context;
    private ArrayList<String> list;
    private OnAddImageClick onAddImageClick;
    private OnItemImageClick onItemImageClick;
    private OnDeleteImageClick onDeleteImageClick;
    private OnItemClickLisener onItemClickLisener;
    private OnEditImageClick onEditImageClick;
    private LayoutInflater layoutInflater;

    /**
     * The constructor replaces this default; getCount compares the list size with it to decide
     * whether the add cell is shown.
     */
    private int MAX_IMAGE_COUNT=9;//最大图片数目
    private int type=TREND;//类型 默认趣啊
    /**
     * Written by getCount and read by getView, so getView's photo-or-add decision relies on
     * getCount having run for the current list, as the list widget does before binding views.
     */
    private boolean isUpNine = false;
    /**
     * In getView, TREND cells show the delete icon, and any other type shows the edit label
     * instead.
     */
    public final static int TREND=1;
    public final static int NEARBY=2;

    /**
     * The list starts empty, so until setData is called the grid holds just one add cell; w_ratio
     * is the fraction of the stored screen width used as each cell's side.
     */
    public TrendEditAdapter(Context context, double w_ratio,int type,int MAX_IMAGE_COUNT) {
        list = new ArrayList<>();
        this.context = context;
        this.w_ratio = w_ratio;
        this.type=type;
        this.MAX_IMAGE_COUNT=MAX_IMAGE_COUNT;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Copies the paths into the adapter's own list and redraws; later changes to the caller's list
     * are not seen.
     */
    public void setData(ArrayList<String> list) {
        initData(list);
        notifyDataSetChanged();
    }

    /**
     * Copies without notifying, for use before the adapter is attached; a null argument keeps the
     * current contents unchanged.
     */
    public void initData(ArrayList<String> list) {
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
        }
    }

    public void setOnEditImageClick(OnEditImageClick onEditImageClick) {
        this.onEditImageClick = onEditImageClick;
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

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    /**
     * With MAX_IMAGE_COUNT 9, three images give a count of 4 (positions 0-2 photos, 3 the add
     * cell), while nine images give 9 with no add cell.
     */
    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        } else {
            // no add button once the maximum number of images is reached
            if (list.size() == MAX_IMAGE_COUNT) {
                isUpNine = true;
                return list.size();
            } else {
                isUpNine = false;
                return list.size() + 1;
            }
        }
    }

    @Override
    public Object getItem(int position) {
        // Indexes the path list directly, so it only answers for photo positions below
        // list.size().
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setVideo(Bitmap bitmap){
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.trends_edit_grid_item, null);
            holder.iv_add = convertView.findViewById(R.id.iv_add);
            holder.radio = convertView.findViewById(R.id.radio);
            holder.iv_photo = convertView.findViewById(R.id.iv_photo);
            holder.iv_delete = convertView.findViewById(R.id.iv_delete);
            holder.tv_edit = convertView.findViewById(R.id.tv_edit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With no images the only cell is position 0, shown as the add button.
        if (list.size() == 0) {
            holder.iv_photo.setVisibility(View.GONE);
            holder.iv_add.setVisibility(View.VISIBLE);
            holder.iv_delete.setVisibility(View.GONE);
            holder.tv_edit.setVisibility(View.GONE);
        } else {
            // The list is full, so every position is a photo.
            if (isUpNine) {
                holder.iv_photo.setVisibility(View.VISIBLE);
                holder.iv_add.setVisibility(View.GONE);
                holder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);

                GlideApp.with(context)
                        .load(list.get(position))
                        .placeholder(R.drawable.circle_icon_gray)
                        .into(holder.iv_photo);
                if (type==TREND){
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.tv_edit.setVisibility(View.GONE);
                }else {
                    holder.iv_delete.setVisibility(View.GONE);
                    holder.tv_edit.setVisibility(View.VISIBLE);
                }
            } else {
                // The position just past the last image is the trailing add cell.
                if (position == list.size()) {
                    holder.iv_photo.setVisibility(View.GONE);
                    holder.iv_add.setVisibility(View.VISIBLE);
                    holder.iv_delete.setVisibility(View.GONE);
                    holder.tv_edit.setVisibility(View.GONE);
                } else {
                    holder.iv_photo.setVisibility(View.VISIBLE);
                    holder.iv_add.setVisibility(View.GONE);
                    holder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    // Loads the path with a gray placeholder, which shows while the image loads.
                    GlideApp.with(context)
                            .load(list.get(position))
                            .placeholder(R.drawable.circle_icon_gray)
                            .into(holder.iv_photo);
                    if (type==TREND){
                        holder.iv_delete.setVisibility(View.VISIBLE);
                        holder.tv_edit.setVisibility(View.GONE);
                    }else {
                        holder.iv_delete.setVisibility(View.GONE);
                        holder.tv_edit.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Makes the cell a square of side SCREEN_WIDTH × w_ratio, e.g. 1080 × 0.3 gives 324 px.
        RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams((int) (SpUtil.getIntValue("SCREEN_WIDTH", 0) * w_ratio),
                (int) (SpUtil.getIntValue("SCREEN_WIDTH", 0) * w_ratio));
        // Converts 5 dp to pixels, leaving a gap above and to the right of each cell.
        llParams.topMargin = UIUtil.dip2px(App.getAppContext(), 5);
        llParams.rightMargin = UIUtil.dip2px(App.getAppContext(), 5);
        holder.radio.setLayoutParams(llParams);

        // Listeners are set again on every bind so a recycled view holds the current position; a
        // callback set after binding only takes effect on the next bind.
        if (onAddImageClick != null) {
            holder.iv_add.setOnClickListener(v -> onAddImageClick.addImage());
        }
        if (onDeleteImageClick != null) {
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    // Passes the list index only; the adapter removes nothing, so the caller must
                    // update the data and call setData.
                    onDeleteImageClick.delete(position);
                }
            });
        }
        if (onEditImageClick != null){
            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEditImageClick.editImage(position);
                }
            });
        }
        if (onItemImageClick != null){
            holder.iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Photo clicks carry no position; this adapter never calls the three-argument
                    // image method.
                    onItemImageClick.onClickLisener();
                }
            });
        }
        return convertView;
    }

    /**
     * Cached in the view's tag so recycled views skip the findViewById lookups.
     */
    static class ViewHolder {
        private PhotoView iv_photo;
        private ImageView iv_add;
        private RatioLayout radio;
        private ImageView iv_delete;
        private TextView tv_edit;
    }

    public interface OnItemClickLisener {
        void onClickLisener();
    }

    public interface OnAddImageClick {
        void addImage();
    }

    public interface OnEditImageClick{
        void editImage(int position);
    }

    public interface OnDeleteImageClick {
        void delete(int position);
    }

    public interface OnItemImageClick {
        void image(AdapterView<?> parent, int position, View view);

        void onClickLisener();

    }

}
