/*
 * Shows one host banner in the live room, and a tap opens its jump URL in LoadWebActivity. setData
 * must run before initViews, because initViews reads `host` once to bind the image and click. If
 * host is null, initViews shows a toast, logs an error and leaves the image blank with no click.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.HostResult;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.ui.web.LoadWebActivity;

import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * 文件描述：直播间主持fragment
 */
public class LiveHostFragment extends MyAbsBaseFragment {
    HostResult.Host host;
    int position;
    ImageView imageView;

    /**
     * Fills the fields read by initViews. newInstance sets nothing, so callers use this.
     */
    void setData(HostResult.Host host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_host;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        imageView = view.findViewById(R.id.image);
        if (host == null) {
            ToastUtil.show("data error");
            XLog.e("LiveHostFragment data error");
            return;
        }
        // Uses live_image_url when it is non-empty, otherwise image_url.
        ImageLoaderUtil.getInstance().setImgView(imageView, !TextUtils.isEmpty(host.getLive_image_url()) ? host.getLive_image_url() : host.getImage_url());
        // The title is read once here. The click adds it as an extra only when it is non-empty.
        String title = host.getActivity_title();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LoadWebActivity.class);
                // The jump URL is read from host when tapped. The extra key must match what
                // LoadWebActivity reads, spelling included.
                intent.putExtra("EXTRA_LAOD_WEB_URI", host.getJump_url());
                if (!TextUtils.isEmpty(title)) {
                    intent.putExtra("EXTRA_LAOD_WEB_URI_TITLE", title);
                }
                getContext().startActivity(intent);
            }
        });

    }


    void refresh() {

    }

    public static LiveHostFragment newInstance() {
        return new LiveHostFragment();
    }

}
