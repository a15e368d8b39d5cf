/*
 * Shows one gallery image full screen in a zoomable PhotoView, loading the url argument with
 * Glide. When the click argument is true, tapping the image posts a GoodsClickImageEvent on the
 * default EventBus so a subscriber can react to the tap.
 */
package com.brasabex.androidv4.ui.trends.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.GoodsClickImageEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.enlargeimage.PhotoView;

import org.greenrobot.eventbus.EventBus;

import wk.common.imageloader.GlideApp;

public class DynamicImageZoomFragment extends MyAbsBaseFragment {

    private PhotoView imageView;  //缩放图片
    private TextView tvIndex;
    private ConstraintLayout layout_root;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // getArguments is read without a null check, so the fragment must always be created with
        // an arguments bundle.
        String url = getArguments().getString("url");
        int index = getArguments().getInt("index");
        int count = getArguments().getInt("count");
        layout_root = view.findViewById(R.id.layout_root);
        // Top padding equal to the status bar height keeps the content below the status bar.
        layout_root.setPadding(0, Util.getStatusBarHeight(getContext()), 0, 0);
        imageView = view.findViewById(R.id.iv_fragment_goods_image);
        tvIndex = view.findViewById(R.id.tv_fragment_goods_image_index);

        // The tap listener is attached only when click is true; without that argument it defaults
        // to false.
        if (getArguments().getBoolean("click", false)) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posted with no payload, so subscribers learn only that a tap happened.
                    EventBus.getDefault().post(new GoodsClickImageEvent());
                }
            });
        }
        GlideApp.with((Activity) getActivity())
                //加载完成前显示占位图
                .load(url).placeholder(R.drawable.circle_icon_gray)
                .into(imageView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_image_zoom;
    }

    @Override
    protected void loadData() {

    }


}
