/*
 * Wraps the fragment_new_home_hot layout's SwipeRefreshLayout, RecyclerView and a plain View in
 * final fields. All six static factories lead to the base inflateInternal or bind with
 * R.layout.fragment_new_home_hot. The Impl subclass finds the three views by id and supplies them
 * to the protected constructor.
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

public abstract class FragmentNewHomeHotBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rvLive;

  /**
   * Typed only as View, so callers that need a specific widget must cast it themselves.
   */
  @NonNull
  public final View viewLoad;

  /**
   * Assigns the three views once. _localFieldCount is 0, as passed by the subclass.
   */
  protected FragmentNewHomeHotBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout mSwipeRefreshLayout, RecyclerView rvLive, View viewLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rvLive = rvLive;
    this.viewLoad = viewLoad;
  }

  /**
   * Inflate with the default component. When attachToRoot is true, the root is added to the given
   * parent.
   */
  @NonNull
  public static FragmentNewHomeHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_new_home_hot and builds the binding through inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentNewHomeHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewHomeHotBinding>inflateInternal(inflater, R.layout.fragment_new_home_hot, root, attachToRoot, component);
  }

  /**
   * Parentless variant that uses the default component.
   */
  @NonNull
  public static FragmentNewHomeHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false leave the root unattached.
   */
  @NonNull
  @Deprecated
  public static FragmentNewHomeHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewHomeHotBinding>inflateInternal(inflater, R.layout.fragment_new_home_hot, null, false, component);
  }

  /**
   * Binds a view that is already inflated from fragment_new_home_hot.
   */
  @NonNull
  public static FragmentNewHomeHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind.
    return (FragmentNewHomeHotBinding)bind(component, view, R.layout.fragment_new_home_hot);
  }
}
