/*
 * Holds typed, final references to the six views of the sca fragment layout, three of them
 * ImageViews, and static factories that create them. inflate builds the views from
 * R.layout.fragment_sca_layout, while bind wraps an existing hierarchy. Both go through
 * ViewDataBinding helpers, and the overloads without a component fill in the globally set default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;

public abstract class FragmentScaLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final ImageView ivWithdraw;

  @NonNull
  public final ImageView ivWithdraw2;

  @NonNull
  public final PullToRefreshView pullView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMySca;

  /**
   * The three ImageView parameters come first and in this order. Since they share a type, a swap
   * in a subclass would compile and silently put ivWithdraw2 on the wrong view.
   */
  protected FragmentScaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCharge, ImageView ivWithdraw, ImageView ivWithdraw2, PullToRefreshView pullView, RecyclerView recyclerView, TextView tvMySca) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCharge = ivCharge;
    this.ivWithdraw = ivWithdraw;
    this.ivWithdraw2 = ivWithdraw2;
    this.pullView = pullView;
    this.recyclerView = recyclerView;
    this.tvMySca = tvMySca;
  }

  @NonNull
  public static FragmentScaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<FragmentScaLayoutBinding>inflateInternal(inflater, R.layout.fragment_sca_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the view is returned detached and without layout parameters
    // derived from a parent.
    return ViewDataBinding.<FragmentScaLayoutBinding>inflateInternal(inflater, R.layout.fragment_sca_layout, null, false, component);
  }

  @NonNull
  public static FragmentScaLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here. The cast narrows the helper's general binding type.
    return (FragmentScaLayoutBinding)bind(component, view, R.layout.fragment_sca_layout);
  }
}
