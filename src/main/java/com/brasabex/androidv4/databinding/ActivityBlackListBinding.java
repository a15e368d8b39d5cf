/*
 * Exposes typed references to the views of the activity_black_list layout: a RecyclerView, a
 * PullToRefreshView and two included layouts, each held through its own binding. The static
 * inflate overloads create the view tree from that layout, and bind wraps a tree that is already
 * inflated. Both return an instance of the concrete subclass that the data binding library maps to
 * this layout. The constructor only stores references, so the fields stay fixed for the life of
 * the binding.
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

public abstract class ActivityBlackListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commLivesRecycler;

  @NonNull
  public final NullDataLayoutBinding nullView;

  @NonNull
  public final PullToRefreshView pullView;

  @NonNull
  public final CommLivesTitleBinding rl1;

  /**
   * The subclass calls this after it has located every view in the tree. _localFieldCount is the
   * number of observed slots the base class reserves for change tracking.
   */
  protected ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commLivesRecycler, NullDataLayoutBinding nullView, PullToRefreshView pullView,
      CommLivesTitleBinding rl1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commLivesRecycler = commLivesRecycler;
    this.nullView = nullView;
    this.pullView = pullView;
    this.rl1 = rl1;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, R.layout.activity_black_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no layout params from a container and is never
    // attached.
    return ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, R.layout.activity_black_list, null, false, component);
  }

  public static ActivityBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBlackListBinding)bind(component, view, R.layout.activity_black_list);
  }
}
