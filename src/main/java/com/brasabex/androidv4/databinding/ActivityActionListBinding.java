/*
 * Typed handle for the action list layout, holding its recycler, its pull-to-refresh container and
 * two nested bindings for included layouts. Every inflate and bind overload resolves to
 * R.layout.activity_action_list. The shorter overloads supply DataBindingUtil's default component
 * and delegate to the deprecated ones.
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

public abstract class ActivityActionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commLivesRecycler;

  /**
   * nullView and rl1 are bindings of included layouts, not views; their content is reached through
   * their own fields.
   */
  @NonNull
  public final NullDataLayoutBinding nullView;

  @NonNull
  public final PullToRefreshView pullView;

  @NonNull
  public final CommLivesTitleBinding rl1;

  /**
   * Arguments follow the field order; subclasses pass views already cast from their binding slots.
   */
  protected ActivityActionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commLivesRecycler, NullDataLayoutBinding nullView, PullToRefreshView pullView,
      CommLivesTitleBinding rl1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commLivesRecycler = commLivesRecycler;
    this.nullView = nullView;
    this.pullView = pullView;
    this.rl1 = rl1;
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false the layout is returned detached.
    return ViewDataBinding.<ActivityActionListBinding>inflateInternal(inflater, R.layout.activity_action_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same layout, inflated with no parent and never attached.
    return ViewDataBinding.<ActivityActionListBinding>inflateInternal(inflater, R.layout.activity_action_list, null, false, component);
  }

  public static ActivityActionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActionListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_action_list for the cast to hold.
    return (ActivityActionListBinding)bind(component, view, R.layout.activity_action_list);
  }
}
