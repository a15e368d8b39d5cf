/*
 * Declares the handles of the activity_select_payment_mode layout: a RecyclerView, a SuperTextView
 * and the nested binding of an included title layout. The inflate and bind overloads all resolve
 * to ViewDataBinding helpers with that layout id, and the short forms pass the default component
 * from DataBindingUtil. The subclass fills the fields through the protected constructor.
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
import com.coorchice.library.SuperTextView;

public abstract class ActivitySelectPaymentModeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final SuperTextView stvConfirm;

  /**
   * A binding object for the included layout rather than a View, so the included layout's views
   * are reached through it.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  /**
   * _localFieldCount counts the observed fields; the subclass passes 1 for titleLayout.
   */
  protected ActivitySelectPaymentModeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPayment, SuperTextView stvConfirm, CommonTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPayment = rvPayment;
    this.stvConfirm = stvConfirm;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivitySelectPaymentModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPaymentModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPaymentModeBinding>inflateInternal(inflater, R.layout.activity_select_payment_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPaymentModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back detached.
    return ViewDataBinding.<ActivitySelectPaymentModeBinding>inflateInternal(inflater, R.layout.activity_select_payment_mode, null, false, component);
  }

  @NonNull
  public static ActivitySelectPaymentModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPaymentModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an existing view tree, which must be the root of this layout.
    return (ActivitySelectPaymentModeBinding)bind(component, view, R.layout.activity_select_payment_mode);
  }
}
