/*
 * Holds typed references to the fragment_morelist layout's SmartRefreshLayout and RecyclerView.
 * The static factories either inflate the layout or bind an existing view, each with
 * R.layout.fragment_morelist. The Impl subclass passes the two views it finds in the tree to the
 * protected constructor.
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

public abstract class FragmentMorelistBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both references are fixed here. _localFieldCount comes from the subclass and is 0 for this
   * layout.
   */
  protected FragmentMorelistBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout mSwipeRefreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Uses DataBindingUtil's default component. attachToRoot decides whether the inflated root is
   * added to root right away.
   */
  @NonNull
  public static FragmentMorelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Component-taking overload. inflateInternal inflates fragment_morelist and creates the binding
   * in one step.
   */
  @NonNull
  @Deprecated
  public static FragmentMorelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMorelistBinding>inflateInternal(inflater, R.layout.fragment_morelist, root, attachToRoot, component);
  }

  /**
   * Parentless inflate that delegates using the default component.
   */
  @NonNull
  public static FragmentMorelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is detached.
   */
  @NonNull
  @Deprecated
  public static FragmentMorelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMorelistBinding>inflateInternal(inflater, R.layout.fragment_morelist, null, false, component);
  }

  /**
   * Binds a view that is already inflated from fragment_morelist.
   */
  @NonNull
  public static FragmentMorelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMorelistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (FragmentMorelistBinding)bind(component, view, R.layout.fragment_morelist);
  }
}
