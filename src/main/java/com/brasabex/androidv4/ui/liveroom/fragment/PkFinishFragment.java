/*
 * Screen shown at the end of a PK. It plays the pk_loading GIF, then after 3000 ms posts
 * AudioStateUpdateEvent(true) and removes itself from the host activity. loadData does nothing;
 * all the work is done in initViews.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.AudioStateUpdateEvent;
import com.brasabex.androidv4.util.FragmentUtils;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.baseUI.AbsBaseFragment;

import wk.common.imageloader.GlideApp;

public class PkFinishFragment extends AbsBaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pk_finish;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        ImageView imageView = rootView.findViewById(R.id.iv_pk_loading);
        ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
        GlideApp.with(this).asGif().load(R.drawable.pk_loading).into(imageView);
        // requireActivity throws if the fragment has been detached when the delay fires; the catch
        // logs that instead of crashing.
        progressBar.postDelayed(() -> {
            try {
                EventBus.getDefault().post(new AudioStateUpdateEvent(true));
                FragmentUtils.removeFragmentToActivity(requireActivity().getSupportFragmentManager(), this);
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }
        }, 3000);
    }
}
