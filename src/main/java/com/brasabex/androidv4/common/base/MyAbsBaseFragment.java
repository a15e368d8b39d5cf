/*
 * Base fragment that keeps the attached Context for toasts and, once the view exists, builds a
 * loading-state controller around the subclass's target view before handing off to setData.
 */
package com.brasabex.androidv4.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.brasabex.androidv4.widget.loading.VaryViewHelperController;

import vellenor.lib.baseUI.AbsBaseFragment;

/**
 * App 的 Fragment 基类：记录 mContext；initViews 之后若子类给出 getLoadingTargetView，
 * 就为它建立加载/空/错误视图的控制器
 */
public abstract class MyAbsBaseFragment extends AbsBaseFragment {
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no target view, no controller is built and mVaryViewHelperController keeps its
        // earlier value.
        View target = getLoadingTargetViewChild();
        if (target != null) {
            mVaryViewHelperController = new VaryViewHelperController(target);
        }
        // Called after the controller is set up, so setData can already use it.
        setData();
    }

    /** Runs once the views are bound and loadData has run. */
    protected void setData() {
    }

    public void makeToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
