/*
 * Backs a grid of album photos from InforResult.AlbumBean entries, capped at a maximum count, with
 * a trailing add cell while the album is below that cap. setData copies the beans and refreshes
 * the grid. getCount decides whether the add cell exists and records that in isUpNine, which
 * getView then reads, so the count must be computed before cells are bound, as AdapterView does.
 * Tapping a photo gathers every URL plus the ImageInfo of each grid child and posts them as a
 * MoreImageEvent on the EventBus. Taps on the add cell and long presses on photos go to callbacks
 * set by the caller.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.InforResult;
import com.brasabex.androidv4.bean.event.MoreImageEvent;
import com.brasabex.androidv4.widget.RatioLayout;
import com.brasabex.androidv4.widget.enlargeimage.ImageInfo;
import com.brasabex.androidv4.widget.enlargeimage.PhotoView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

import wk.common.imageloader.GlideApp;

public class AlbumAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Cap on album entries: the constructor replaces this default, and getCount compares the list
     * size against it to decide whether the add cell is shown.
     */
    private int MAX_IMAGE_COUNT = 6;
    private ArrayList<String> photoList;
    /**
     * Reused on every photo tap: it is cleared, refilled with one ImageInfo per photo, then placed
     * in the event bundle.
     */
    private ArrayList<ImageInfo> imgImageInfos = new ArrayList<>();
    /**
     * The adapter's own copy of the album, never null; initData only replaces its contents.
     */
    private List<InforResult.AlbumBean> list = new ArrayList<>();
    /**
     * Set by getCount when the album is exactly at the cap; getView reads it to leave out the add
     * cell.
     */
    private boolean isUpNine = false;
    private OnAddImageClick onAddImageClick;
    private OnItemImageClick onItemImageClick;
    private OnItemLongClick itemLongClick;
    public static final int TREND = 1;
    public static final int NEARBY = 2;
    private double h_ratio;
    private double w_ratio;
    private int type = TREND;
    public AlbumAdapter(Context context, int maxImage){
        this.context = context;
        this.MAX_IMAGE_COUNT = maxImage;
        this.layoutInflater = LayoutInflater.from(context);
    }
    /**
     * Replaces the album and redraws the grid; initData alone changes the data without notifying.
     */
    public void setData(List<InforResult.AlbumBean> list){
        initData(list);
        notifyDataSetChanged();
    }
    /**
     * A null list is ignored and leaves the current album in place. Otherwise the entries are
     * copied, so later changes to the caller's list do not reach the adapter until it is passed in
     * again.
     */
    public void initData(List<InforResult.AlbumBean> list){
        if(list != null){
            this.list.clear();
            this.list.addAll(list);
        }
    }
    public void setVideo(Bitmap bitmap){
    }
    public void setItemLongClick(OnItemLongClick itemLongClick){
        this.itemLongClick = itemLongClick;
    }
    public OnAddImageClick getOnAddImageClick()
    {
        return onAddImageClick;
    }

    public void setOnAddImageClick(OnAddImageClick onAddImageClick)
    {
        this.onAddImageClick = onAddImageClick;
    }
    public OnItemImageClick getOnItemImageClick(){
        return onItemImageClick;
    }
    public void setOnItemImageClick(OnItemImageClick itemClick){
        this.onItemImageClick = itemClick;

    }
    @Override
    public int getCount() {
        // Below the cap the count is size + 1 so the last cell is the add button: 4 photos with a
        // cap of 6 give 5 cells, while exactly 6 give 6 cells and no add button. A list longer
        // than the cap also takes the size + 1 branch.
        if(list == null){
            return 0;
        }else if(list.size() == MAX_IMAGE_COUNT){
            isUpNine = true;
            return list.size();
        }else {
            isUpNine = false;
            return list.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        // A new cell is inflated without a parent, so its size comes from the radio layout params
        // set further down; recycled cells reuse the holder stored in the tag.
        if(null == convertView){
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.trends_edit_grid_item, null);
            holder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
            holder.radio = convertView.findViewById(R.id.radio);
            holder.iv_photo = (PhotoView) convertView.findViewById(R.id.iv_photo);
            holder.iv_delete = (ImageView)convertView.findViewById(R.id.iv_delete);
            holder.tv_edit = (TextView)convertView.findViewById(R.id.tv_edit);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.iv_add.setImageResource(R.drawable.icon_addhead_me);
        // An empty album shows only the add cell. Otherwise, below the cap, the cell at index
        // list.size() is the add button, and every other position loads its URL through Glide with
        // a placeholder.
        if(list != null && list.size()!=0){
            if(isUpNine){
                //达到最大图片数 隐藏添加按钮
                 holder.iv_photo.setVisibility(View.VISIBLE);
                holder.iv_add.setVisibility(View.GONE);
                holder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideApp.with(context).load(list.get(position).getUrl()).placeholder(R.drawable.goods_default_icon_big).into(holder.iv_photo);
                holder.iv_delete.setVisibility(View.GONE);
                holder.tv_edit.setVisibility(View.GONE);
            }else {
                //未达到最大图片数 最后一格显示添加按钮
                if(position == list.size()) {
                    holder.iv_photo.setVisibility(View.GONE);
                    holder.iv_add.setVisibility(View.VISIBLE);
                    holder.iv_delete.setVisibility(View.GONE);
                    holder.tv_edit.setVisibility(View.GONE);
                }else {
                    holder.iv_photo.setVisibility(View.VISIBLE);
                    holder.iv_add.setVisibility(View.GONE);
                    holder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideApp.with(context).load(list.get(position).getUrl()).placeholder(R.drawable.goods_default_icon_big).into(holder.iv_photo);
                    holder.iv_delete.setVisibility(View.GONE);
                    holder.tv_edit.setVisibility(View.GONE);
                }
            }
        }else {
            holder.iv_photo.setVisibility(View.GONE);
            holder.iv_add.setVisibility(View.VISIBLE);
            holder.iv_delete.setVisibility(View.GONE);
            holder.tv_edit.setVisibility(View.GONE);
        }
        // Every bind forces the cell's RatioLayout to an 80 dp square with 5 dp top and right
        // margins, converting dp to pixels on each call.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtil.dip2px(FacebookSdk.getApplicationContext(),80), UIUtil.dip2px(FacebookSdk.getApplicationContext(),80));
        layoutParams.topMargin = UIUtil.dip2px(App.getAppContext(),5);
        layoutParams.rightMargin = UIUtil.dip2px(App.getAppContext(),5);
        holder.radio.setLayoutParams(layoutParams);
        // The listener is only attached when a callback is set; a recycled cell keeps whatever
        // listener it already had.
        if(onAddImageClick != null){
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddImageClick.addImage();
                }
            });
        }
        holder.iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!v.isEnabled()) return;
                 // Collects every album URL, not just the tapped one, so the event carries the
                 // full album together with the tapped position.
                 photoList = new ArrayList<String>();
                for(int i = 0;i<list.size();i++){
                    photoList.add(list.get(i).getUrl());
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgs",photoList );
                bundle.putParcelable("info", holder.iv_photo.getInfo());
                bundle.putInt("position", position);
                imgImageInfos.clear();
                // Pairs photo i with the grid's i-th child view and reads that PhotoView's
                // ImageInfo, so the infos list follows the on-screen child order.
                for (int i = 0;i<photoList.size();i++) {
                    PhotoView photoView = (PhotoView) parent.getChildAt(i).findViewById(R.id.iv_photo);
                    ImageInfo info = photoView.getInfo();
                    imgImageInfos.add(info);
                }
                parent.getChildAt(position);
                bundle.putParcelableArrayList("infos", imgImageInfos);
                // The bundle carries the keys imgs, info, position and infos; the handler of
                // MoreImageEvent reads them by these names.
                EventBus.getDefault().post(new MoreImageEvent(bundle, 3));
            }
        });
        //设置长按事件
        if(itemLongClick != null){
            // Reports the adapter position to the callback and returns false, so the long press is
            // not marked as consumed.
            holder.iv_photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClick.itemLongClick(position);
                    return false;
                }
            });
        }
        return convertView;
    }
    /**
     * Holds the views looked up once per inflated cell; it is stored as the cell's tag so recycled
     * cells skip findViewById.
     */
    static class ViewHolder {
        private PhotoView iv_photo;
        private ImageView iv_add;
        private RatioLayout radio;
        private ImageView iv_delete;
        private TextView   tv_edit;
    }
    public interface OnAddImageClick{
        void addImage();
    }
    public interface OnItemImageClick{
        void image(AdapterView<?> parent, int position, View v);
    }
    /**
     * Receives the adapter position of the long-pressed photo.
     */
    public interface OnItemLongClick{
        void itemLongClick(int position);
    }
}
