/*
 * Exposes the action rank layout's recycler, pull-to-refresh container and two included-layout
 * bindings as final fields. All static inflate and bind overloads target
 * R.layout.activity_action_rank. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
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

public abstract class ActivityActionRankBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commLivesRecycler;

  /**
   * These are binding objects for included layouts rather than views; nullView and rl1 expose
   * their own views.
   */
  @NonNull
  public final NullDataLayoutBinding nullView;

  @NonNull
  public final PullToRefreshView pullView;

  @NonNull
  public final CommLivesTitleBinding rl1;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the views follow in field order.
   */
  protected ActivityActionRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commLivesRecycler, NullDataLayoutBinding nullView, PullToRefreshView pullView,
      CommLivesTitleBinding rl1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commLivesRecycler = commLivesRecycler;
    this.nullView = nullView;
    this.pullView = pullView;
    this.rl1 = rl1;
  }

  @NonNull
  public static ActivityActionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActionRankBinding>inflateInternal(inflater, R.layout.activity_action_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActionRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root carries no parent layout parameters and is not attached.
    return ViewDataBinding.<ActivityActionRankBinding>inflateInternal(inflater, R.layout.activity_action_rank, null, false, component);
  }

  public static ActivityActionRankBinding bind(@NonNull View view) {
    // For a view that is already the root of activity_action_rank.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActionRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityActionRankBinding)bind(component, view, R.layout.activity_action_rank);
  }
}
