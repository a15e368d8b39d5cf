/*
 * Gives typed access to the views of activity_my_collect: a RecyclerView, a PullToRefreshView, a
 * View viewLoad and rl1, the binding of an included comm_lives_title layout. The static inflate
 * and bind overloads all resolve R.layout.activity_my_collect through ViewDataBinding, supplying
 * DataBindingUtil.getDefaultComponent() where no component is given.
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

public abstract class ActivityMyCollectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commLivesRecycler;

  @NonNull
  public final PullToRefreshView pullView;

  /**
   * rl1 is a nested CommLivesTitleBinding, not a layout view; the title's views are reached
   * through its fields.
   */
  @NonNull
  public final CommLivesTitleBinding rl1;

  @NonNull
  public final View viewLoad;

  /**
   * Arguments follow field order; the Impl constructor fills them from slots 2, 3, 1 and 4.
   */
  protected ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView commLivesRecycler, PullToRefreshView pullView, CommLivesTitleBinding rl1, View viewLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commLivesRecycler = commLivesRecycler;
    this.pullView = pullView;
    this.rl1 = rl1;
    this.viewLoad = viewLoad;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attach, the returned root view has no parent and has to be added to
    // a container before it is shown.
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, null, false, component);
  }

  @NonNull
  public static ActivityMyCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyCollectBinding)bind(component, view, R.layout.activity_my_collect);
  }
}
