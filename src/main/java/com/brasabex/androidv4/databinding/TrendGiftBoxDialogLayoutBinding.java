/*
 * Holds the three ImageViews of the trend gift box dialog layout as public final fields. It
 * provides the static inflate and bind factories for R.layout.trend_gift_box_dialog_layout.
 * Overloads without a component fetch DataBindingUtil's default one and delegate to the deprecated
 * overloads, which call ViewDataBinding to create or attach the binding.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class TrendGiftBoxDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivObtain;

  /**
   * All three views share the type ImageView, so the compiler cannot catch a subclass passing them
   * out of order. The order must be ivBg, ivBox, ivObtain.
   */
  protected TrendGiftBoxDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg, ImageView ivBox, ImageView ivObtain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivBox = ivBox;
    this.ivObtain = ivObtain;
  }

  @NonNull
  public static TrendGiftBoxDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendGiftBoxDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root now. When root is given, it supplies
    // layout parameters even if the tree is not attached.
    return ViewDataBinding.<TrendGiftBoxDialogLayoutBinding>inflateInternal(inflater, R.layout.trend_gift_box_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TrendGiftBoxDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendGiftBoxDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TrendGiftBoxDialogLayoutBinding>inflateInternal(inflater, R.layout.trend_gift_box_dialog_layout, null, false, component);
  }

  @NonNull
  public static TrendGiftBoxDialogLayoutBinding bind(@NonNull View view) {
    // Maps an existing inflated view instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendGiftBoxDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrendGiftBoxDialogLayoutBinding)bind(component, view, R.layout.trend_gift_box_dialog_layout);
  }
}
