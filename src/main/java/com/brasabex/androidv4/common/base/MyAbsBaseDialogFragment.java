/*
 * Base dialog fragment that sizes and positions its window when it starts, and takes subclasses
 * through a fixed set of hooks. onCreate applies an optional style and calls initPresenter.
 * onCreateView builds the content from getLayoutView or getLayoutId. onViewCreated sets whether a
 * touch outside cancels the dialog, then calls initViews and loadData in that order. onStart reads
 * the real display size and turns the height, width and gravity hooks into window layout
 * parameters, keeping the height in mHeight, which getHeight also returns.
 */
package com.brasabex.androidv4.common.base;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public abstract class MyAbsBaseDialogFragment extends DialogFragment {

  /**
   * mWidth is recomputed on every start, but mHeight persists between starts and is read back
   * through getHeight.
   */
  private int mWidth, mHeight;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style has to be set here, before the dialog is built; zero keeps the default style.
    if (getStyleResId() != 0) {
      setStyle(DialogFragment.STYLE_NO_TITLE, getStyleResId());
    }
    initPresenter();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (null != dialog) {
      Window window = dialog.getWindow();
      if (window != null) {
        WindowManager.LayoutParams params = window.getAttributes();
        Display display = window.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        // Zero means the height comes from the screen; because getHeight returns mHeight, a height
        // computed on one start is reused on the next unless setHeight changes it.
        if (getHeight() == 0) {
          mHeight = size.y;
          // A nonzero top margin takes priority over the percentage: a 2000 px screen minus a 300
          // px margin leaves 1700 px.
          if (getMarginTop() != 0) {
            mHeight -= getMarginTop();
          } else {
            // The percentage is clamped to 0.2–1, so on a 2000 px screen the default 0.6 gives
            // 1200 px and 0.1 is raised to 0.2, giving 400 px.
            float percent = Math.min(1, Math.max(getHeightPercent(), 0.2f));
            mHeight = (int) ((float) mHeight * percent);
          }
          if (isFullScreen()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//刘海屏
              params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
          }
        } else {
          mHeight = getHeight();
        }

        // The default width is MATCH_PARENT, which is nonzero, so this branch runs only when a
        // subclass returns 0; then a 1080 px wide screen at 0.7 gives 756 px.
        if ((mWidth = getWidth()) == 0) {
          float percent = Math.min(1, Math.max(getWidthPercent(), 0.4f));
          mWidth = (int) ((float) size.x * percent);
        }
        params.width = mWidth;
        params.height = mHeight;
        params.gravity = getGravity();
        window.setAttributes(params);
        // A transparent window background, so only the content view's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
      }
    }
  }

  protected void setHeight(int height) {
    mHeight = height;
  }

  protected int getHeight() {
    return mHeight;
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = getLayoutView(inflater, container);
    if (view == null) {
      if (getLayoutId() != 0) {
        // The layout is inflated with no parent, so the root's layout attributes from the XML are
        // not resolved against a container.
        view = inflater.inflate(getLayoutId(), null);
      } else {
        view = super.onCreateView(inflater, container, savedInstanceState);
      }
    }
    return view;
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getDialog() != null) {
      getDialog().setCanceledOnTouchOutside(getCanceledOnTouchOutside());
    }
    // initViews runs before loadData, so loaded data can be bound to views that already exist.
    initViews(view, savedInstanceState);
    loadData();
  }

  protected boolean getCanceledOnTouchOutside() {
    return true;
  }


  protected int getGravity() {
    return Gravity.BOTTOM;
  }

  protected float getHeightPercent() {
    return 0.6f;
  }

  protected int getWidth() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  protected float getWidthPercent() {
    return 0.7f;
  }

  protected int getMarginTop() {
    return 0;
  }

  protected boolean isFullScreen() {
    return false;
  }

  protected void initPresenter() {

  }

  protected int getStyleResId() {
    return 0;
  }

  protected void loadData() {

  }

  protected abstract int getLayoutId();

  protected View getLayoutView(LayoutInflater inflater, ViewGroup container) {
    return null;
  }

  protected abstract void initViews(View rootView, Bundle savedInstanceState);
}
