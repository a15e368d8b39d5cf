/*
 * Gives typed access to the currency order info layout. It exposes an icon, three text views
 * (tvOrderInfo, tvCurrencyCount, tvOrderState) inside rlOrderInfo, a RecyclerView
 * recycleOrderInfo, and the included title bar. All six factories end in ViewDataBinding with
 * R.layout.activity_currency_order_info. The forms without a component use the default from
 * DataBindingUtil, and the deprecated forms accept the component as Object.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

public abstract class ActivityCurrencyOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView recycleOrderInfo;

  @NonNull
  public final RelativeLayout rlOrderInfo;

  /**
   * This holds the included comm_lives_title binding, which the subclass rebinds and invalidates
   * together with this one.
   */
  @NonNull
  public final CommLivesTitleBinding title;

  @NonNull
  public final TextView tvCurrencyCount;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderState;

  /**
   * Parameters follow field-name order, so the subclass passes slots out of order; each one is
   * stored as given.
   */
  protected ActivityCurrencyOrderInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, RecyclerView recycleOrderInfo,
      RelativeLayout rlOrderInfo, CommLivesTitleBinding title, TextView tvCurrencyCount,
      TextView tvOrderInfo, TextView tvOrderState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.recycleOrderInfo = recycleOrderInfo;
    this.rlOrderInfo = rlOrderInfo;
    this.title = title;
    this.tvCurrencyCount = tvCurrencyCount;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderState = tvOrderState;
  }

  @NonNull
  public static ActivityCurrencyOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCurrencyOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends its layout parameters, and attachToRoot decides whether the new view is also
    // added to root.
    return ViewDataBinding.<ActivityCurrencyOrderInfoBinding>inflateInternal(inflater, R.layout.activity_currency_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCurrencyOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCurrencyOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view detached and without layout parameters from a parent; attaching it is left
    // to the caller.
    return ViewDataBinding.<ActivityCurrencyOrderInfoBinding>inflateInternal(inflater, R.layout.activity_currency_order_info, null, false, component);
  }

  @NonNull
  public static ActivityCurrencyOrderInfoBinding bind(@NonNull View view) {
    // Uses the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCurrencyOrderInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing tree inflated from activity_currency_order_info, and the cast depends on
    // the view having come from that layout.
    return (ActivityCurrencyOrderInfoBinding)bind(component, view, R.layout.activity_currency_order_info);
  }
}
