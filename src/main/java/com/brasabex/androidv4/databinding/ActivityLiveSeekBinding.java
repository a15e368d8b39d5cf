/*
 * Typed access to the live-search screen's views: a back ImageView, two RecyclerViews, a
 * PullToRefreshView, a recommend TextView, a plain View and a WKSearchView. This layout has no
 * include. The static inflate and bind methods pass R.layout.activity_live_seek to
 * ViewDataBinding, which builds the concrete subclass that fills these final fields through the
 * protected constructor.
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
import com.brasabex.androidv4.widget.view.livelist.WKSearchView;

public abstract class ActivityLiveSeekBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * liveMoreRecycler and rvSearch are both RecyclerView, so only their position in the constructor
   * keeps them apart.
   */
  @NonNull
  public final RecyclerView liveMoreRecycler;

  @NonNull
  public final PullToRefreshView pullView;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvRecommend;

  /**
   * viewLoad is typed as plain View; callers cast it for anything beyond View methods.
   */
  @NonNull
  public final View viewLoad;

  @NonNull
  public final WKSearchView wkSearchView;

  /**
   * The order of liveMoreRecycler and rvSearch must match slots 2 and 4, because swapping them
   * compiles and binds each list to the other view.
   */
  protected ActivityLiveSeekBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView liveMoreRecycler, PullToRefreshView pullView, RecyclerView rvSearch, TextView tvRecommend, View viewLoad, WKSearchView wkSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.liveMoreRecycler = liveMoreRecycler;
    this.pullView = pullView;
    this.rvSearch = rvSearch;
    this.tvRecommend = tvRecommend;
    this.viewLoad = viewLoad;
    this.wkSearchView = wkSearchView;
  }

  @NonNull
  public static ActivityLiveSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; prefer this over the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveSeekBinding>inflateInternal(inflater, R.layout.activity_live_seek, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveSeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned without a parent.
    return ViewDataBinding.<ActivityLiveSeekBinding>inflateInternal(inflater, R.layout.activity_live_seek, null, false, component);
  }

  @NonNull
  public static ActivityLiveSeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveSeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_live_seek layout.
    return (ActivityLiveSeekBinding)bind(component, view, R.layout.activity_live_seek);
  }
}
