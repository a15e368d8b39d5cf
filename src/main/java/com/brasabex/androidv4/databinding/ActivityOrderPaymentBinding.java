/*
 * Holds typed references to every id-bearing view of the order payment screen and provides the
 * factories that create the binding or attach it to a view. The inflate overloads chain down to
 * inflateInternal with R.layout.activity_order_payment and fill in the default component when none
 * is given. The bind overloads do the same for a view that is already inflated. The constructor
 * only stores the views a subclass has pulled out of the tree. Every field is final, so the set of
 * views is fixed once the binding exists.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.R;

/**
 * The constructor is protected, so callers get an instance only through inflate or bind and then
 * reach each view through these fields.
 */
public abstract class ActivityOrderPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPaymentDetail;

  @NonNull
  public final ConstraintLayout clPaymentMode;

  @NonNull
  public final ImageView ivDistributionNext;

  @NonNull
  public final RecyclerView rvOrder;

  /**
   * The pay button is a SuperTextView from the com.coorchice library, not a plain TextView.
   */
  @NonNull
  public final SuperTextView stvPay;

  /**
   * A nested binding for the included common title layout rather than a view; the title's own
   * views are reached through it.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvAllOrderPrice;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountPayable;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDistribution;

  @NonNull
  public final TextView tvDistributionMode;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderTotalAmount;

  @NonNull
  public final TextView tvPlatformDiscount;

  @NonNull
  public final TextView tvPlatformDiscountAmount;

  @NonNull
  public final TextView tvRealAmountPayable;

  @NonNull
  public final View vBottomBg;

  @NonNull
  public final View vLine;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the
   * payment subclass passes 1, for titleLayout.
   */
  protected ActivityOrderPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPaymentDetail, ConstraintLayout clPaymentMode,
      ImageView ivDistributionNext, RecyclerView rvOrder, SuperTextView stvPay,
      CommonTitleLayoutBinding titleLayout, TextView tvAllOrderPrice, TextView tvAmount,
      TextView tvAmountPayable, TextView tvDetail, TextView tvDistribution,
      TextView tvDistributionMode, TextView tvOrderAmount, TextView tvOrderTotalAmount,
      TextView tvPlatformDiscount, TextView tvPlatformDiscountAmount, TextView tvRealAmountPayable,
      View vBottomBg, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPaymentDetail = clPaymentDetail;
    this.clPaymentMode = clPaymentMode;
    this.ivDistributionNext = ivDistributionNext;
    this.rvOrder = rvOrder;
    this.stvPay = stvPay;
    this.titleLayout = titleLayout;
    this.tvAllOrderPrice = tvAllOrderPrice;
    this.tvAmount = tvAmount;
    this.tvAmountPayable = tvAmountPayable;
    this.tvDetail = tvDetail;
    this.tvDistribution = tvDistribution;
    this.tvDistributionMode = tvDistributionMode;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderTotalAmount = tvOrderTotalAmount;
    this.tvPlatformDiscount = tvPlatformDiscount;
    this.tvPlatformDiscountAmount = tvPlatformDiscountAmount;
    this.tvRealAmountPayable = tvRealAmountPayable;
    this.vBottomBg = vBottomBg;
    this.vLine = vLine;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the new tree is added to root, and root may be
   * null.
   */
  @NonNull
  public static ActivityOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_order_payment and returns the binding for it,
    // typed by the type argument.
    return ViewDataBinding.<ActivityOrderPaymentBinding>inflateInternal(inflater, R.layout.activity_order_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached: the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, only with no parent and no attaching.
    return ViewDataBinding.<ActivityOrderPaymentBinding>inflateInternal(inflater, R.layout.activity_order_payment, null, false, component);
  }

  public static ActivityOrderPaymentBinding bind(@NonNull View view) {
    // For a view that was already inflated from activity_order_payment; the default component is
    // supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id, and the cast assumes the view really came
    // from activity_order_payment.
    return (ActivityOrderPaymentBinding)bind(component, view, R.layout.activity_order_payment);
  }
}
