/*
 * Gives typed access to the views of the activity_live_more layout: a RecyclerView list, a
 * PullToRefreshView, a plain loading View, and the included comm_lives_title layout, which is
 * exposed as its own binding object. Every inflate and bind overload ends in a ViewDataBinding
 * call with R.layout.activity_live_more. The concrete subclass returned by that call fills the
 * final fields once, through the protected constructor. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityLiveMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView liveMoreRecycler;

  @NonNull
  public final PullToRefreshView pullView;

  /**
   * rl1 holds the binding of the included title layout, not a View, so the title's views are
   * reached through its fields.
   */
  @NonNull
  public final CommLivesTitleBinding rl1;

  @NonNull
  public final View viewLoad;

  /**
   * Only subclasses call this. _localFieldCount tells the base class how many observed slots to
   * reserve; the subclass passes 1, for rl1.
   */
  protected ActivityLiveMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView liveMoreRecycler, PullToRefreshView pullView, CommLivesTitleBinding rl1,
      View viewLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveMoreRecycler = liveMoreRecycler;
    this.pullView = pullView;
    this.rl1 = rl1;
    this.viewLoad = viewLoad;
  }

  @NonNull
  public static ActivityLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityLiveMoreBinding>inflateInternal(inflater, R.layout.activity_live_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is attached to nothing until the caller places
    // it.
    return ViewDataBinding.<ActivityLiveMoreBinding>inflateInternal(inflater, R.layout.activity_live_more, null, false, component);
  }

  public static ActivityLiveMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_live_more inflation.
    return (ActivityLiveMoreBinding)bind(component, view, R.layout.activity_live_more);
  }
}
