/*
 * Base bottom-sheet dialog fragment that builds its content from a subclass view or layout id. On
 * each start it makes the sheet transparent, sizes it and opens it fully expanded. Subclasses
 * supply the layout and initViews, and may override hooks for style, cancel behaviour, height
 * percent or top margin. The computed height is kept in mHeight, shared by setHeight, getHeight
 * and onStart.
 */
package com.brasabex.androidv4.common.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brasabex.androidv4.R;

import io.vellenor.common.util.Util;

public abstract class MyAbsBaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private View contentView;
    private int mHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A style id of 0 means no custom style, and the default style stays.
        if (getStyleResId() != 0) {
            setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE, getStyleResId());
        }
        // initPresenter runs before any view exists, so it must not touch views.
        initPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            //初始化BottomSheetBehavior，并设置默认状态
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));

            // A height from setHeight, or from a getHeight override, is used as is. Only 0
            // triggers the screen-based calculation, and because the result is stored, later
            // onStart calls reuse it.
            mHeight = getHeight();
            Window window = dialog.getWindow();
            if (window != null) {
                if (mHeight == 0) {
                    Point point = new Point();
                    window.getWindowManager().getDefaultDisplay().getRealSize(point);
                    mHeight = point.y;
                    // A non-zero top margin takes precedence over the percent. Otherwise the
                    // percent is clamped to 0.2..1: on a 2400 px screen this gives 1440 px at the
                    // default 0.6, 480 px at 0.1 and 2400 px at 1.5.
                    if (getMarginTop() != 0) {
                        mHeight = mHeight - getMarginTop();
                    } else {
                        mHeight = (int) (mHeight * Math.min(1, Math.max(getHeightPercent(), 0.2f)));
                    }
                }
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // Peek height equals the full sheet height and the state is set to expanded, so the
            // sheet opens at its full size.
            BottomSheetBehavior<View> mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            mBottomSheetBehavior.setPeekHeight(mHeight);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            // The content view gets the same height as the peek height, so it fills the sheet.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.height = mHeight;
            contentView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    protected void setHeight(int height) {
        this.mHeight = height;
    }

    protected int getHeight() {
        return mHeight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView = getLayoutView(inflater);
        if (contentView == null) {
            // Inflating with a null root drops the layout params of the layout's root element;
            // onStart later sets the height explicitly.
            if (getLayoutId() != 0) {
                contentView = inflater.inflate(getLayoutId(), null);
            } else {
                contentView = super.onCreateView(inflater, container, savedInstanceState);
            }
        }

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cancel flags are applied before initViews and loadData, which run in that order.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(getCanceledOnTouchOutside());
            getDialog().setCancelable(getCancelable());
        }

        initViews(view, savedInstanceState);
        loadData();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismisses the dialog before passing the cancel on to the superclass.
        dialog.dismiss();
        super.onCancel(dialog);
    }

    @Override
    public void dismiss() {
        // Soft input is hidden only while the fragment is attached to an activity.
        if (getActivity() != null) {
            Util.hideSoftInput(getActivity());
        }
        super.dismiss();
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Abstract methods

    protected abstract int getLayoutId();

    protected abstract void initViews(View rootView, Bundle savedInstanceState);


    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Other methods

    /**
     * custom content view; if non-null it is used instead of {@link #getLayoutId()}
     */
    protected View getLayoutView(LayoutInflater layoutInflater) {
        return null;
    }


    protected int getStyleResId() {
        return 0;
    }

    protected void initPresenter() {

    }

    protected void loadData() {

    }


    protected boolean getCancelable() {
        return true;
    }

    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    protected float getHeightPercent() {
        return 0.6f;
    }

    protected int getMarginTop() {
        return 0;
    }
}
