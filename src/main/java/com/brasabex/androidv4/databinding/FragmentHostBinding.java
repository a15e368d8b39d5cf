/*
 * Exposes a LinearLayout, a RecyclerView and a SwipeRefreshLayout from the fragment_host layout as
 * final typed fields. It also provides static methods to inflate that layout or bind a tree
 * already built from it. Overloads without a component take DataBindingUtil's default and delegate
 * to deprecated overloads. Those pass R.layout.fragment_host to ViewDataBinding, which creates the
 * concrete subclass, and the subclass then supplies the three views through the protected
 * constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brasabex.androidv4.R;

public abstract class FragmentHostBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNullTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Calls the ViewDataBinding constructor before storing the three views. Each field is assigned
   * only here and never changes afterwards.
   */
  protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llNullTip, RecyclerView recyclerView, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNullTip = llNullTip;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the new tree detached, while root still lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHostBinding>inflateInternal(inflater, R.layout.fragment_host, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentHostBinding>inflateInternal(inflater, R.layout.fragment_host, null, false, component);
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View view) {
    // Returns the binding already tied to the view if there is one; otherwise creates one for
    // fragment_host.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHostBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHostBinding)bind(component, view, R.layout.fragment_host);
  }
}
