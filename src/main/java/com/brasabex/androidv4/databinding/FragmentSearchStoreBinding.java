/*
 * Gives typed access to the search-store fragment layout: a nested NullDataLayoutBinding for an
 * included layout, a PullToRefreshView and a RecyclerView. Static factories create or wrap them.
 * The inflate overloads build the views from R.layout.fragment_search_store, and the bind
 * overloads wrap existing views, all through ViewDataBinding helpers.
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

public abstract class FragmentSearchStoreBinding extends ViewDataBinding {
  /**
   * Holds a whole binding rather than a view, so the included layout's own views are reached
   * through this nested binding.
   */
  @NonNull
  public final NullDataLayoutBinding nullView;

  @NonNull
  public final PullToRefreshView pullView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass the nested binding first, then the two views, in the declared order.
   */
  protected FragmentSearchStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, NullDataLayoutBinding nullView, PullToRefreshView pullView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nullView = nullView;
    this.pullView = pullView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSearchStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; with attachToRoot true, the view is also added to it.
    return ViewDataBinding.<FragmentSearchStoreBinding>inflateInternal(inflater, R.layout.fragment_search_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation, with no parent and no layout parameters derived from one.
    return ViewDataBinding.<FragmentSearchStoreBinding>inflateInternal(inflater, R.layout.fragment_search_store, null, false, component);
  }

  @NonNull
  public static FragmentSearchStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing hierarchy. The cast narrows the helper's general return type.
    return (FragmentSearchStoreBinding)bind(component, view, R.layout.fragment_search_store);
  }
}
