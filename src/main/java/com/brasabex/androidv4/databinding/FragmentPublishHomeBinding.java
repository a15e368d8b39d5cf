/*
 * Exposes the fragment_publish_home layout's SwipeRefreshLayout, RecyclerView and a plain View as
 * typed final fields set in the constructor. Static inflate overloads build the view tree from
 * this layout id, either under an optional parent or detached. Static bind overloads attach to an
 * existing view. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the ones that take one.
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

public abstract class FragmentPublishHomeBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerViewLive1;

  @NonNull
  public final View viewLoad;

  /**
   * viewLoad is typed as a plain View, so callers can rely only on View methods for it. The other
   * arguments are the refresh container and the list.
   */
  protected FragmentPublishHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout pullView, RecyclerView recyclerViewLive1, View viewLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullView = pullView;
    this.recyclerViewLive1 = recyclerViewLive1;
    this.viewLoad = viewLoad;
  }

  @NonNull
  public static FragmentPublishHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns the binding created for the resulting view.
    return ViewDataBinding.<FragmentPublishHomeBinding>inflateInternal(inflater, R.layout.fragment_publish_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false yields a detached view.
    return ViewDataBinding.<FragmentPublishHomeBinding>inflateInternal(inflater, R.layout.fragment_publish_home, null, false, component);
  }

  @NonNull
  public static FragmentPublishHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this layout id on the given view and casts it to this type.
    return (FragmentPublishHomeBinding)bind(component, view, R.layout.fragment_publish_home);
  }
}
