/*
 * Exposes the views of the fragment_earning_list layout: an included empty-state layout held as a
 * NullDataLayoutBinding, a PullToRefreshView and a RecyclerView. It also provides the static
 * factories that create a binding for that layout. The inflate overloads build the tree, and bind
 * wraps an existing one. Both route to ViewDataBinding with R.layout.fragment_earning_list, and
 * the default DataBindingUtil component is used when none is given.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;

public abstract class FragmentEarningListBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a View. The included layout's views are reached through its
   * fields.
   */
  @NonNull
  public final NullDataLayoutBinding nullView;

  @NonNull
  public final PullToRefreshView pullView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only by subclasses, with the nested binding and views already resolved. All three are
   * kept in final fields.
   */
  protected FragmentEarningListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NullDataLayoutBinding nullView, PullToRefreshView pullView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nullView = nullView;
    this.pullView = pullView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentEarningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id. If attachToRoot is true, the tree is added to root.
    return ViewDataBinding.<FragmentEarningListBinding>inflateInternal(inflater, R.layout.fragment_earning_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarningListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the returned root without a parent.
    return ViewDataBinding.<FragmentEarningListBinding>inflateInternal(inflater, R.layout.fragment_earning_list, null, false, component);
  }

  @NonNull
  public static FragmentEarningListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarningListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_earning_list layout. The result is cast to
    // this type.
    return (FragmentEarningListBinding)bind(component, view, R.layout.fragment_earning_list);
  }
}
