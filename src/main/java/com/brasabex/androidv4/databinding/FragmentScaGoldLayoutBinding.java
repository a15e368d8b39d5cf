/*
 * Gives typed, final references to the five views of the sca-gold fragment layout, including a
 * PullToRefreshView and a RecyclerView, plus static factories. The inflate overloads create views
 * from R.layout.fragment_sca_gold_layout, and the bind overloads wrap a hierarchy that already
 * exists. The plain overloads fill in the default component, the deprecated ones take it
 * explicitly, and all of them end in ViewDataBinding helpers.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;

public abstract class FragmentScaGoldLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final PullToRefreshView pullView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDiamondBalance;

  @NonNull
  public final TextView tvScaGoldPool;

  /**
   * Subclasses call this once, with the views in declared order. tvDiamondBalance and
   * tvScaGoldPool share a type, so swapping them would still compile.
   */
  protected FragmentScaGoldLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCharge, PullToRefreshView pullView, RecyclerView recyclerView, TextView tvDiamondBalance, TextView tvScaGoldPool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCharge = ivCharge;
    this.pullView = pullView;
    this.recyclerView = recyclerView;
    this.tvDiamondBalance = tvDiamondBalance;
    this.tvScaGoldPool = tvScaGoldPool;
  }

  @NonNull
  public static FragmentScaGoldLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated form. The default component can be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScaGoldLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters; with attachToRoot true, the view is also added to it.
    return ViewDataBinding.<FragmentScaGoldLayoutBinding>inflateInternal(inflater, R.layout.fragment_sca_gold_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScaGoldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScaGoldLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so layout parameters from the XML root are not applied until the
    // view is attached.
    return ViewDataBinding.<FragmentScaGoldLayoutBinding>inflateInternal(inflater, R.layout.fragment_sca_gold_layout, null, false, component);
  }

  @NonNull
  public static FragmentScaGoldLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScaGoldLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses existing views rather than inflating new ones. The cast narrows the helper's general
    // return type.
    return (FragmentScaGoldLayoutBinding)bind(component, view, R.layout.fragment_sca_gold_layout);
  }
}
