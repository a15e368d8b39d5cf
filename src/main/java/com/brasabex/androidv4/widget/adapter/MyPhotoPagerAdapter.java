/*
 * Pages through a list of image paths in a ViewPager, one zoomable photo per page. instantiateItem
 * inflates a page, gives it its position as view id, loads the image from a stored base URL plus
 * the path, and adds it to the container. destroyItem finds the page again by that id. A tap on an
 * enabled photo packs the path list, the tapped position and image info into a Bundle for
 * OnItemClickListener.
 */
package com.brasabex.androidv4.widget.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.FacebookSdk;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.enlargeimage.ImageInfo;
import com.brasabex.androidv4.widget.enlargeimage.PhotoView;

import java.util.ArrayList;
import java.util.List;

import wk.common.imageloader.ImageLoaderUtil;

public class MyPhotoPagerAdapter  extends PagerAdapter{
    private List<String> imageUrlList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private ArrayList<ImageInfo> imgImageInfos = new ArrayList<>();
    public MyPhotoPagerAdapter(List<String> imageUrlList){
        // Keeps the caller's list itself, which must be an ArrayList because the click handler
        // casts it to one for the Bundle.
        this.imageUrlList = imageUrlList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener=onItemClickListener;
    }
    public interface OnItemClickListener
    {
        void onItem(int position,Bundle bundle);
    }

    @Override
    public int getCount() {
        return imageUrlList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is its own view, as returned by instantiateItem.
        return view == o;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(container.findViewById(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The view is inflated without a parent so it can be added to the container explicitly
        // below.
        View view = LayoutInflater.from(FacebookSdk.getApplicationContext()).inflate(R.layout.item_viewpager_switch, null);

        //给View指定ID，保证每个新生成的Item都不一样
        view.setId(position);

        //拿到图片
         final PhotoView imageView = view.findViewById(R.id.anchor_img);
        // The full address is the pic_url value from shared preferences, or an empty string when
        // it is unset, followed by the path from the list.
        ImageLoaderUtil.getInstance().setImgView(imageView,
                SpUtil.getStringValue("pic_url", "") + imageUrlList.get(position),
                R.drawable.goods_default_icon_big);
        if (null!=onItemClickListener)
        {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> c=new ArrayList<String>();
                    c.add(imageUrlList.get(position));
                    if (imageView.isEnabled()) {
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imgs", (ArrayList<String>) imageUrlList);
                        bundle.putParcelable("info", imageView.getInfo());
                        bundle.putInt("position", position);
                        // The same list is reused across taps, so it is cleared and refilled with
                        // one entry per image, each holding the tapped view's info.
                        imgImageInfos.clear();
                        for (int i = 0; i < imageUrlList.size(); i++) {
                            imgImageInfos.add(imageView.getInfo());
                        }
                        bundle.putParcelableArrayList("infos", imgImageInfos);
                        onItemClickListener.onItem(position,bundle);
                    }

                }
            });
        }

        container.addView(view);
        return view;
    }
}
