/*
 * Exposes the recharge gold view's RecyclerView and three text views as public fields. It also
 * supplies the static inflate and bind entry points for R.layout.recharge_sca_gold_view. Each
 * overload without a component argument forwards DataBindingUtil's default component to its
 * deprecated counterpart, which calls into ViewDataBinding with the layout id.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

public abstract class RechargeScaGoldViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Fields are assigned once here from views a subclass has already located. Because they are
   * final, they cannot be swapped later.
   */
  protected RechargeScaGoldViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tv1, TextView tv2, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static RechargeScaGoldViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root at once. False leaves attaching to the caller,
    // and root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeScaGoldViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RechargeScaGoldViewBinding>inflateInternal(inflater, R.layout.recharge_sca_gold_view, root, attachToRoot, component);
  }

  @NonNull
  public static RechargeScaGoldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeScaGoldViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned tree
    // goes.
    return ViewDataBinding.<RechargeScaGoldViewBinding>inflateInternal(inflater, R.layout.recharge_sca_gold_view, null, false, component);
  }

  @NonNull
  public static RechargeScaGoldViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeScaGoldViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree instead of inflating a new one.
    return (RechargeScaGoldViewBinding)bind(component, view, R.layout.recharge_sca_gold_view);
  }
}
