/*
 * Exposes the like-list layout's views: an included title bar as a nested CommLivesTitleBinding, a
 * RecyclerView and a SwipeRefreshLayout. The static inflate and bind methods are the entry points.
 * Each passes R.layout.activity_like_list to ViewDataBinding, which builds the concrete subclass
 * that fills these final fields through the protected constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brasabex.androidv4.R;

public abstract class ActivityLikeListBinding extends ViewDataBinding {
  /**
   * layoutTop is a nested binding, so the title's own views are reached through its fields.
   */
  @NonNull
  public final CommLivesTitleBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * The subclass must pass the views in this order; a wrong slot would fail at its cast rather
   * than at compile time.
   */
  protected ActivityLikeListBinding(Object _bindingComponent, View _root, int _localFieldCount, CommLivesTitleBinding layoutTop, RecyclerView recyclerView, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; prefer this over the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLikeListBinding>inflateInternal(inflater, R.layout.activity_like_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned without a parent and without parent layout params.
    return ViewDataBinding.<ActivityLikeListBinding>inflateInternal(inflater, R.layout.activity_like_list, null, false, component);
  }

  @NonNull
  public static ActivityLikeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_like_list layout for the cast to hold.
    return (ActivityLikeListBinding)bind(component, view, R.layout.activity_like_list);
  }
}
