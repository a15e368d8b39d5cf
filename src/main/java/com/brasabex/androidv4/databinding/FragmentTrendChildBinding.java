/*
 * Typed entry point for the trend child fragment layout: a refresh container with its header and
 * footer, a list, and an included empty-state layout exposed as a child binding. Instances come
 * from inflating that layout or from binding a view that is already inflated. The overloads
 * without a component pass the default binding component to the deprecated ones, which call the
 * base class.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.heade.MaterialHeader;

public abstract class FragmentTrendChildBinding extends ViewDataBinding {
  /**
   * Footer view of the refresh container.
   */
  @NonNull
  public final ClassicsFooter classics;

  /**
   * Header view of the refresh container.
   */
  @NonNull
  public final MaterialHeader header;

  /**
   * The refresh container that holds the header, the list and the footer.
   */
  @NonNull
  public final SmartRefreshLayout mSwipeRefreshLayout;

  /**
   * A child binding for the included empty-state layout rather than a single view; its views are
   * reached through it.
   */
  @NonNull
  public final NullDataLayoutBinding nullView;

  /**
   * The list that shows the fragment's items.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Subclasses pass the views and the child binding found in the inflated layout, plus the number
   * of observed slots the base class should reserve.
   */
  protected FragmentTrendChildBinding(Object _bindingComponent, View _root, int _localFieldCount, ClassicsFooter classics, MaterialHeader header, SmartRefreshLayout mSwipeRefreshLayout, NullDataLayoutBinding nullView, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classics = classics;
    this.header = header;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.nullView = nullView;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentTrendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_trend_child under root, attaching it only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<FragmentTrendChildBinding>inflateInternal(inflater, R.layout.fragment_trend_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrendChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the result is not attached to any view group.
    return ViewDataBinding.<FragmentTrendChildBinding>inflateInternal(inflater, R.layout.fragment_trend_child, null, false, component);
  }

  @NonNull
  public static FragmentTrendChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_trend_child, since the cast assumes the binding made
    // for that layout id.
    return (FragmentTrendChildBinding)bind(component, view, R.layout.fragment_trend_child);
  }
}
