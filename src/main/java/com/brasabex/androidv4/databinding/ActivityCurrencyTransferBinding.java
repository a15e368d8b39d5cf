/*
 * Exposes the currency transfer layout's views as typed fields: three rows (rlInfo, rlMoney,
 * rlReceive), the text views tv1 to tv4 and tvBalance, and the included title bar. The static
 * inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.activity_currency_transfer and cast the result to this type. The protected constructor
 * is reached only through that path, with each view already cast.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class ActivityCurrencyTransferBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlMoney;

  @NonNull
  public final RelativeLayout rlReceive;

  /**
   * This holds the binding of the included comm_lives_title layout rather than a plain view.
   */
  @NonNull
  public final CommLivesTitleBinding title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvBalance;

  /**
   * Stores each argument once, in field-name order; _localFieldCount tells ViewDataBinding how
   * many local fields to observe.
   */
  protected ActivityCurrencyTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlInfo, RelativeLayout rlMoney,
      RelativeLayout rlReceive, CommLivesTitleBinding title, TextView tv1, TextView tv2,
      TextView tv3, TextView tv4, TextView tvBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlInfo = rlInfo;
    this.rlMoney = rlMoney;
    this.rlReceive = rlReceive;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvBalance = tvBalance;
  }

  @NonNull
  public static ActivityCurrencyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCurrencyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and attachToRoot true also makes the inflated view a child
    // of root.
    return ViewDataBinding.<ActivityCurrencyTransferBinding>inflateInternal(inflater, R.layout.activity_currency_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCurrencyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCurrencyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and attachToRoot false, the view comes back detached and the caller attaches
    // it.
    return ViewDataBinding.<ActivityCurrencyTransferBinding>inflateInternal(inflater, R.layout.activity_currency_transfer, null, false, component);
  }

  @NonNull
  public static ActivityCurrencyTransferBinding bind(@NonNull View view) {
    // Passes the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCurrencyTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from activity_currency_transfer,
    // and the cast assumes that layout.
    return (ActivityCurrencyTransferBinding)bind(component, view, R.layout.activity_currency_transfer);
  }
}
