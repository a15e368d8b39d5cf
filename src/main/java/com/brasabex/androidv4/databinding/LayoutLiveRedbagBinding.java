/*
 * Exposes the two views of layout_live_redbag, an ImageView and a TextView, as public final fields
 * set by the protected constructor. A subclass locates them and hands them in that order. Static
 * inflate and bind overloads resolve the layout by resource id through ViewDataBinding. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class LayoutLiveRedbagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHongbaoSmall;

  @NonNull
  public final TextView tvRedbagCountdowntime;

  /**
   * Arguments are stored as given; the caller must pass views found in this layout, in parameter
   * order.
   */
  protected LayoutLiveRedbagBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHongbaoSmall, TextView tvRedbagCountdowntime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHongbaoSmall = ivHongbaoSmall;
    this.tvRedbagCountdowntime = tvRedbagCountdowntime;
  }

  @NonNull
  public static LayoutLiveRedbagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveRedbagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLiveRedbagBinding>inflateInternal(inflater, R.layout.layout_live_redbag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveRedbagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveRedbagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: with no parent, the root gets no layout params from a container.
    return ViewDataBinding.<LayoutLiveRedbagBinding>inflateInternal(inflater, R.layout.layout_live_redbag, null, false, component);
  }

  @NonNull
  public static LayoutLiveRedbagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveRedbagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's tree was inflated from layout_live_redbag.
    return (LayoutLiveRedbagBinding)bind(component, view, R.layout.layout_live_redbag);
  }
}
