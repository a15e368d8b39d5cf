/*
 * Gives typed, final references to the five views of the tab-home fragment layout, with a
 * SwipeRefreshLayout stored in a field named pullView, plus static factories. inflate builds the
 * views from R.layout.fragment_tab_home, and bind wraps a hierarchy that already exists. The
 * overloads without a component pass the globally set default, and all of them end in
 * ViewDataBinding helpers that return this type.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brasabex.androidv4.R;

public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLivePre;

  @NonNull
  public final LinearLayout llVipPre;

  @NonNull
  public final SwipeRefreshLayout pullView;

  @NonNull
  public final RecyclerView recyclerViewLive1;

  /**
   * Typed as plain View, so callers must cast it for anything beyond View methods.
   */
  @NonNull
  public final View viewLoad;

  /**
   * Subclasses pass views they have already found, in the declared order; the fields are set only
   * here.
   */
  protected FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLivePre, LinearLayout llVipPre, SwipeRefreshLayout pullView, RecyclerView recyclerViewLive1, View viewLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLivePre = ivLivePre;
    this.llVipPre = llVipPre;
    this.pullView = pullView;
    this.recyclerViewLive1 = recyclerViewLive1;
    this.viewLoad = viewLoad;
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the view to root; false only takes layout parameters from it.
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root comes back detached and without layout parameters derived from a
    // parent.
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, null, false, component);
  }

  @NonNull
  public static FragmentTabHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps existing views rather than inflating new ones. The cast narrows the helper's return
    // type.
    return (FragmentTabHomeBinding)bind(component, view, R.layout.fragment_tab_home);
  }
}
