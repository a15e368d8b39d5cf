/*
 * Gives typed, final references to the views of the activity_order_establish layout, including the
 * included title bar as its own CommonTitleLayoutBinding, so screen code reaches them without id
 * lookups. The inflate overloads build a new view tree from that layout and return its binding,
 * while bind wraps a tree that already exists. The short overloads only fill in DataBindingUtil's
 * default component, and the overloads without a parent pass a null root with attachToRoot false.
 * Every field is set once in the protected constructor, so a subclass must supply each view up
 * front.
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

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.R;

public abstract class ActivityOrderEstablishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final RecyclerView rvLikeGoods;

  @NonNull
  public final SuperTextView stvGoBack;

  @NonNull
  public final SuperTextView stvOrderInfo;

  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLikeGoods;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is how many observable slots the base class allocates; the subclass passes 1
   * for the title binding. The views that follow must arrive in exactly this parameter order.
   */
  protected ActivityOrderEstablishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSuccess, RecyclerView rvLikeGoods, SuperTextView stvGoBack,
      SuperTextView stvOrderInfo, CommonTitleLayoutBinding titleLayout, TextView tvHint,
      TextView tvLikeGoods, TextView tvOrderNumber, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSuccess = ivSuccess;
    this.rvLikeGoods = rvLikeGoods;
    this.stvGoBack = stvGoBack;
    this.stvOrderInfo = stvOrderInfo;
    this.titleLayout = titleLayout;
    this.tvHint = tvHint;
    this.tvLikeGoods = tvLikeGoods;
    this.tvOrderNumber = tvOrderNumber;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityOrderEstablishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderEstablishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters and the new tree stays
    // detached, so the caller adds it to a parent itself.
    return ViewDataBinding.<ActivityOrderEstablishBinding>inflateInternal(inflater, R.layout.activity_order_establish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderEstablishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderEstablishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderEstablishBinding>inflateInternal(inflater, R.layout.activity_order_establish, null, false, component);
  }

  public static ActivityOrderEstablishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderEstablishBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_order_establish; the base
    // lookup's result is cast back to this type.
    return (ActivityOrderEstablishBinding)bind(component, view, R.layout.activity_order_establish);
  }
}
