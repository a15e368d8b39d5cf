/*
 * Gives typed access to the views of activity_my_packge: a RecyclerView, a RelativeLayout, a
 * NestedScrollView, a SwipeRefreshLayout, a View viewLoad and title1, the binding of an included
 * comm_lives_title layout. Every static inflate and bind overload resolves
 * R.layout.activity_my_packge through ViewDataBinding. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the result is cast to this type.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brasabex.androidv4.R;

public abstract class ActivityMyPackgeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleCurrencyList;

  @NonNull
  public final RelativeLayout rlVisition;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This is a nested CommLivesTitleBinding, the same type that rl1 holds in
   * ActivityMyCollectBinding, so both layouts share that title's binding class.
   */
  @NonNull
  public final CommLivesTitleBinding title1;

  @NonNull
  public final View viewLoad;

  /**
   * Six arguments in field order; the Impl fills them from slots 2, 3, 4, 5, 1 and 6, with the
   * included binding coming from slot 1.
   */
  protected ActivityMyPackgeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleCurrencyList, RelativeLayout rlVisition, NestedScrollView scrollView, SwipeRefreshLayout swipeRefreshLayout, CommLivesTitleBinding title1, View viewLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleCurrencyList = recycleCurrencyList;
    this.rlVisition = rlVisition;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title1 = title1;
    this.viewLoad = viewLoad;
  }

  @NonNull
  public static ActivityMyPackgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPackgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the other overloads; only the parent, the attach choice and the
    // component vary.
    return ViewDataBinding.<ActivityMyPackgeBinding>inflateInternal(inflater, R.layout.activity_my_packge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyPackgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPackgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyPackgeBinding>inflateInternal(inflater, R.layout.activity_my_packge, null, false, component);
  }

  @NonNull
  public static ActivityMyPackgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPackgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to activity_my_packge, because bind looks it up by that
    // layout id.
    return (ActivityMyPackgeBinding)bind(component, view, R.layout.activity_my_packge);
  }
}
