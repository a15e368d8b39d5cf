/*
 * Holds typed, final references to the thirty-four entries of the activity_order_info layout.
 * These are five ConstraintLayout groups, four images, two RecyclerViews, four SuperTextViews, the
 * included title bar as a CommonTitleLayoutBinding, and eighteen TextViews. The inflate overloads
 * build a new tree from that layout, and bind wraps an existing one. Overloads without a component
 * pass DataBindingUtil's default, and those without a parent pass a null root with attachToRoot
 * false. The fields are assigned only in the protected constructor and never change afterwards.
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

public abstract class ActivityOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCancelOrder;

  @NonNull
  public final ConstraintLayout clOrderInfo;

  @NonNull
  public final ConstraintLayout clOrderSn;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivLogistics;

  @NonNull
  public final ImageView ivOrderNumber;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RecyclerView rvOrderInfo;

  @NonNull
  public final RecyclerView rvOrderTime;

  @NonNull
  public final SuperTextView stvContactMerchant;

  /**
   * stvOrderOperate and stvOrderOperate1 are separate views; the subclass fills them from slots 34
   * and 33, so the one with the 1 suffix comes first in the layout.
   */
  @NonNull
  public final SuperTextView stvOrderOperate;

  @NonNull
  public final SuperTextView stvOrderOperate1;

  @NonNull
  public final SuperTextView stvOrderState;

  /**
   * Not a view but a child binding: screen code reaches the title bar's views through its own
   * fields, and it is the one observable slot the subclass registers.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmail1;

  @NonNull
  public final TextView tvLogisticsNum;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhone1;

  @NonNull
  public final TextView tvRefuseReason;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemark1;

  @NonNull
  public final TextView tvShoppingUser;

  @NonNull
  public final TextView tvShoppingUser1;

  @NonNull
  public final TextView tvState;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order, so each
   * argument is matched only by position. Swapping two of the same type, such as tvPhone and
   * tvPhone1, would compile and silently cross the references.
   */
  protected ActivityOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddress, ConstraintLayout clBottom, ConstraintLayout clCancelOrder,
      ConstraintLayout clOrderInfo, ConstraintLayout clOrderSn, ImageView ivAddress,
      ImageView ivLogistics, ImageView ivOrderNumber, ImageView ivState,
      RecyclerView rvOrderInfo, RecyclerView rvOrderTime, SuperTextView stvContactMerchant,
      SuperTextView stvOrderOperate, SuperTextView stvOrderOperate1, SuperTextView stvOrderState,
      CommonTitleLayoutBinding titleLayout, TextView tvAddress, TextView tvAddress1,
      TextView tvAddressInfo, TextView tvCancelOrder, TextView tvEmail, TextView tvEmail1,
      TextView tvLogisticsNum, TextView tvOrderNumber, TextView tvOrderTime,
      TextView tvPaymentMode, TextView tvPhone, TextView tvPhone1, TextView tvRefuseReason,
      TextView tvRemark, TextView tvRemark1, TextView tvShoppingUser, TextView tvShoppingUser1,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddress = clAddress;
    this.clBottom = clBottom;
    this.clCancelOrder = clCancelOrder;
    this.clOrderInfo = clOrderInfo;
    this.clOrderSn = clOrderSn;
    this.ivAddress = ivAddress;
    this.ivLogistics = ivLogistics;
    this.ivOrderNumber = ivOrderNumber;
    this.ivState = ivState;
    this.rvOrderInfo = rvOrderInfo;
    this.rvOrderTime = rvOrderTime;
    this.stvContactMerchant = stvContactMerchant;
    this.stvOrderOperate = stvOrderOperate;
    this.stvOrderOperate1 = stvOrderOperate1;
    this.stvOrderState = stvOrderState;
    this.titleLayout = titleLayout;
    this.tvAddress = tvAddress;
    this.tvAddress1 = tvAddress1;
    this.tvAddressInfo = tvAddressInfo;
    this.tvCancelOrder = tvCancelOrder;
    this.tvEmail = tvEmail;
    this.tvEmail1 = tvEmail1;
    this.tvLogisticsNum = tvLogisticsNum;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPhone = tvPhone;
    this.tvPhone1 = tvPhone1;
    this.tvRefuseReason = tvRefuseReason;
    this.tvRemark = tvRemark;
    this.tvRemark1 = tvRemark1;
    this.tvShoppingUser = tvShoppingUser;
    this.tvShoppingUser1 = tvShoppingUser1;
    this.tvState = tvState;
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_order_info under root; with attachToRoot false the root only lends layout
    // parameters and the tree stays detached.
    return ViewDataBinding.<ActivityOrderInfoBinding>inflateInternal(inflater, R.layout.activity_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the root element are not turned into layout
    // parameters until the caller adds the view to a container.
    return ViewDataBinding.<ActivityOrderInfoBinding>inflateInternal(inflater, R.layout.activity_order_info, null, false, component);
  }

  public static ActivityOrderInfoBinding bind(@NonNull View view) {
    // Delegates with the default component; the view must be the root of a tree inflated from
    // activity_order_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns a ViewDataBinding, which is cast here to this type.
    return (ActivityOrderInfoBinding)bind(component, view, R.layout.activity_order_info);
  }
}
