/*
 * Shows a loading spinner, an empty-data tip or a network-error tip in the exact slot of a target
 * view, and restore puts the target back. The constructor records the target's parent and layout
 * params, and every show call goes through show(), which swaps whatever sits in that slot for the
 * new view. The target view must already be inside a ViewGroup when the controller is built. Tips
 * are built in code by buildTip and tagged with their type, so dissmissIcon can tell which kind of
 * tip is showing.
 */
package com.brasabex.androidv4.widget.loading;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.inter.MyIVaryViewHelperController;

/**
 * 在目标view所在的位置切换显示加载中、空数据、网络错误，restore 放回原view
 */
public class VaryViewHelperController implements MyIVaryViewHelperController {
    private static final String TYPE_EMPTY = "empty";
    private static final String TYPE_ERROR = "error";

    /**
     * The target view that restore puts back.
     */
    private final View mView;
    private final ViewGroup mParent;
    private final ViewGroup.LayoutParams mParams;
    /**
     * The view now in the slot; starts as the target itself.
     */
    private View mCurrent;

    public VaryViewHelperController(View view) {
        mView = view;
        // Parent and params are read once here; later swaps reuse them, so the slot keeps the
        // target's size and position.
        mParent = (ViewGroup) view.getParent();
        mParams = view.getLayoutParams();
        mCurrent = view;
    }

    private void show(View view) {
        // Showing the view already in place does nothing, which keeps restore cheap when no tip is
        // up.
        if (mCurrent == view) return;
        // The replacement goes in at the current view's index: if the target was child 2, every
        // tip also goes in as child 2.
        int index = mParent.indexOfChild(mCurrent);
        mParent.removeViewAt(index);
        mParent.addView(view, index, mParams);
        mCurrent = view;
    }

    private Context getContext() {
        return mView.getContext();
    }

    @Override
    public void showLoading() {
        FrameLayout layout = new FrameLayout(getContext());
        // A clickable layer consumes taps that land on it.
        layout.setClickable(true);
        layout.addView(new ProgressBar(getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        show(layout);
    }

    @Override
    public void restore() {
        show(mView);
    }

    @Override
    public void showNetworkError(View.OnClickListener onClickListener) {
        // No image and no button; the listener goes on the whole tip, so a tap anywhere on it
        // calls it.
        View view = buildTip(TYPE_ERROR, getContext().getString(R.string.tip_no_network), 0, null, null);
        view.setOnClickListener(onClickListener);
        show(view);
    }

    @Override
    public void showEmpty(String msg, int imageRes, boolean showButton) {
        // A new view is built on each call, so calling this again replaces the shown tip with a
        // fresh one.
        show(buildTip(TYPE_EMPTY, msg, imageRes, null, null));
    }

    @Override
    public void showEmpty(String msg, String buttonText, int imageRes, View.OnClickListener onClickListener) {
        show(buildTip(TYPE_EMPTY, msg, imageRes, buttonText, onClickListener));
    }

    @Override
    public void showEmptyImg(int imageRes, int buttonRes, String msg, View.OnClickListener onClickListener) {
        // A buttonRes of 0 means no button.
        show(buildTip(TYPE_EMPTY, msg, imageRes, buttonRes == 0 ? null : getContext().getString(buttonRes), onClickListener));
    }

    /**
     * 隐藏当前显示的该类型（empty / error）页面的图标
     */
    @Override
    public void dissmissIcon(String type) {
        // Acts only while a tip is shown whose tag equals type; the loading layer has no tag and
        // never matches.
        if (mCurrent != mView && type.equals(mCurrent.getTag())) {
            // Finds the image by the ImageView.class tag that buildTip puts on it; a tip built
            // without an image has none.
            View icon = mCurrent.findViewWithTag(ImageView.class);
            if (icon != null) icon.setVisibility(View.GONE);
        }
    }

    private View buildTip(String type, String msg, int imageRes, String buttonText, View.OnClickListener onClickListener) {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        // The type tag is what dissmissIcon compares against.
        layout.setTag(type);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setClickable(true);
        // An imageRes of 0 leaves out the image.
        if (imageRes != 0) {
            ImageView image = new ImageView(context);
            image.setTag(ImageView.class);
            image.setImageResource(imageRes);
            layout.addView(image);
        }
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.GRAY);
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        // A null buttonText leaves out the button, so the listener is only used when there is one.
        if (buttonText != null) {
            Button button = new Button(context);
            button.setText(buttonText);
            button.setOnClickListener(onClickListener);
            layout.addView(button);
        }
        return layout;
    }
}
