/*
 * Typed entry point for the home game fragment layout, holding its pull-to-refresh container, its
 * list and a loading view. Instances come from inflating home_game_fragment or from binding an
 * already inflated root view. The overloads without a component fetch the default binding
 * component and delegate to the deprecated overloads, which pass the layout id to the base class.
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

public abstract class HomeGameFragmentBinding extends ViewDataBinding {
  /**
   * SwipeRefreshLayout that wraps the list for pull-to-refresh.
   */
  @NonNull
  public final SwipeRefreshLayout pullView;

  /**
   * List of live entries shown in the fragment.
   */
  @NonNull
  public final RecyclerView recyclerViewLive;

  /**
   * Held as a plain View, so callers only have base View methods on it unless they cast.
   */
  @NonNull
  public final View viewLoad;

  /**
   * Subclasses pass the views found in the inflated layout along with the number of observed slots
   * to reserve.
   */
  protected HomeGameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout pullView, RecyclerView recyclerViewLive, View viewLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullView = pullView;
    this.recyclerViewLive = recyclerViewLive;
    this.viewLoad = viewLoad;
  }

  @NonNull
  public static HomeGameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates home_game_fragment under root, attaching it only when attachToRoot
    // is true, and returns its binding.
    return ViewDataBinding.<HomeGameFragmentBinding>inflateInternal(inflater, R.layout.home_game_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeGameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is left unattached because the parent is null and attachToRoot is false.
    return ViewDataBinding.<HomeGameFragmentBinding>inflateInternal(inflater, R.layout.home_game_fragment, null, false, component);
  }

  @NonNull
  public static HomeGameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of home_game_fragment, since the cast assumes the binding made
    // for that layout id.
    return (HomeGameFragmentBinding)bind(component, view, R.layout.home_game_fragment);
  }
}
