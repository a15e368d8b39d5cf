/*
 * Gives typed access to the fragment_order layout: a nested NullDataLayoutBinding, a
 * PullToRefreshView and a RecyclerView. Each static inflate or bind forwards to the base
 * ViewDataBinding with R.layout.fragment_order, using DataBindingUtil's default component unless
 * the caller gives one. The protected constructor stores the three references in final fields.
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

public abstract class FragmentOrderBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included layout rather than a view; its root comes from getRoot().
   */
  @NonNull
  public final NullDataLayoutBinding nullView;

  @NonNull
  public final PullToRefreshView pullView;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  /**
   * The references are set once. _localFieldCount tells the base class how many observed local
   * fields a subclass tracks.
   */
  protected FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, NullDataLayoutBinding nullView, PullToRefreshView pullView, RecyclerView recyclerViewOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nullView = nullView;
    this.pullView = pullView;
    this.recyclerViewOrder = recyclerViewOrder;
  }

  /**
   * Inflate with the default component. With attachToRoot false, the parent root only provides
   * layout params.
   */
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated component overload. inflateInternal inflates fragment_order and returns its
   * binding.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, root, attachToRoot, component);
  }

  /**
   * Parentless inflate that uses the default component.
   */
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attaching, the caller must add the root view.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, null, false, component);
  }

  /**
   * Wraps an existing fragment_order view, using the default component.
   */
  @NonNull
  public static FragmentOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind's ViewDataBinding result to FragmentOrderBinding.
    return (FragmentOrderBinding)bind(component, view, R.layout.fragment_order);
  }
}
