/*
 * Binds the fragment_notice_list layout: a nested NullDataLayoutBinding for the included
 * null_data_layout, a SmartRefreshLayout and a RecyclerView. mViewNull is not a plain view field
 * but a binding with its own views and rebind cycle, which the Impl subclass links to this one.
 * The static factories inflate or bind with R.layout.fragment_notice_list.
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

import com.brasabex.androidv4.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNoticeListBinding extends ViewDataBinding {
  /**
   * This is a child binding, not a view: reach its views through its own fields and its root
   * through getRoot().
   */
  @NonNull
  public final NullDataLayoutBinding mViewNull;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * _localFieldCount is 1 here, as passed by the subclass, because mViewNull is observed as local
   * field 0.
   */
  protected FragmentNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount, NullDataLayoutBinding mViewNull, SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mViewNull = mViewNull;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  /**
   * Inflate with the default component. With attachToRoot false, the parent only provides layout
   * params.
   */
  @NonNull
  public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Component overload. inflateInternal inflates fragment_notice_list, including its
   * null_data_layout, and returns the binding.
   */
  @NonNull
  @Deprecated
  public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeListBinding>inflateInternal(inflater, R.layout.fragment_notice_list, root, attachToRoot, component);
  }

  /**
   * Parentless inflate that uses the default component.
   */
  @NonNull
  public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attaching, the caller must add the root view.
   */
  @NonNull
  @Deprecated
  public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeListBinding>inflateInternal(inflater, R.layout.fragment_notice_list, null, false, component);
  }

  /**
   * Wraps an existing fragment_notice_list view.
   */
  @NonNull
  public static FragmentNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind's ViewDataBinding result to this type.
    return (FragmentNoticeListBinding)bind(component, view, R.layout.fragment_notice_list);
  }
}
