/*
 * Holds typed, non-null handles to the ImageView, LinearLayout, plain View and RecyclerView tagged
 * in the activity_trends_list layout, and offers static factories that inflate that layout or
 * attach to a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_trends_list, which create the concrete subclass
 * that fills these fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

public abstract class ActivityTrendsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final View pbLoad3;

  @NonNull
  public final RecyclerView recyclePublish;

  /**
   * Fields are assigned in parameter order, so a subclass must pass views in exactly this
   * sequence; _localFieldCount is handed to ViewDataBinding to size its observer slots.
   */
  protected ActivityTrendsListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, LinearLayout llPublish, View pbLoad3, RecyclerView recyclePublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llPublish = llPublish;
    this.pbLoad3 = pbLoad3;
    this.recyclePublish = recyclePublish;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters; with true,
   * the inflated view is also added to it.
   */
  @NonNull
  public static ActivityTrendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrendsListBinding>inflateInternal(inflater, R.layout.activity_trends_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ActivityTrendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrendsListBinding>inflateInternal(inflater, R.layout.activity_trends_list, null, false, component);
  }

  /**
   * view must be the root of an activity_trends_list inflation for the returned binding and the
   * cast to match.
   */
  @NonNull
  public static ActivityTrendsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrendsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTrendsListBinding)bind(component, view, R.layout.activity_trends_list);
  }
}
