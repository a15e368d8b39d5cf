/*
 * Declares the typed view handles of the activity_select_dynamic_list layout and the static ways
 * to obtain them. Every inflate and bind overload ends in a ViewDataBinding helper with that
 * layout id. The overloads without a component argument first fetch the default component from
 * DataBindingUtil. The concrete subclass supplies the views through the protected constructor, so
 * each field is set once and stays fixed.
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

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.refresh.SwipyRefreshLayout;

public abstract class ActivitySelectDynamicListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewTitleLeft;

  @NonNull
  public final ImageView imageViewTitleRight;

  @NonNull
  public final SwipyRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textviewRight;

  /**
   * Held as a plain View, so callers get no subtype-specific methods on it.
   */
  @NonNull
  public final View viewLoad;

  /**
   * Arguments arrive in field order; _localFieldCount is the number of observed fields the
   * subclass tracks, passed on unchanged.
   */
  protected ActivitySelectDynamicListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewTitleLeft, ImageView imageViewTitleRight, SwipyRefreshLayout layoutRefresh, RecyclerView recyclerview, TextView textViewTitle, TextView textviewRight, View viewLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewTitleLeft = imageViewTitleLeft;
    this.imageViewTitleRight = imageViewTitleRight;
    this.layoutRefresh = layoutRefresh;
    this.recyclerview = recyclerview;
    this.textViewTitle = textViewTitle;
    this.textviewRight = textviewRight;
    this.viewLoad = viewLoad;
  }

  @NonNull
  public static ActivitySelectDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectDynamicListBinding>inflateInternal(inflater, R.layout.activity_select_dynamic_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and must be
    // added by the caller.
    return ViewDataBinding.<ActivitySelectDynamicListBinding>inflateInternal(inflater, R.layout.activity_select_dynamic_list, null, false, component);
  }

  @NonNull
  public static ActivitySelectDynamicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectDynamicListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that already exist instead of inflating; view is expected to be the root of this
    // layout.
    return (ActivitySelectDynamicListBinding)bind(component, view, R.layout.activity_select_dynamic_list);
  }
}
