/*
 * Holds typed references to the fourteen views of the exchange_dialog layout, with static
 * factories that inflate that layout or bind an existing view of it. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, the short overloads supplying
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes the views into the protected
 * constructor, which stores them in final fields set once. Besides framework views, the layout
 * holds an EditText for input, SuperTextView buttons and a SwitchButton from the app's own widget
 * package.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.SwitchButton;

public abstract class ExchangeDialogBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView btnBack;

  @NonNull
  public final SuperTextView btnExchange;

  @NonNull
  public final SuperTextView btnMax;

  /**
   * The only input field in this binding; code reads what the user typed from here.
   */
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReduce;

  /**
   * Typed as the app's own com.brasabex.androidv4.widget.SwitchButton, not a framework switch, so
   * callers use that class's API.
   */
  @NonNull
  public final SwitchButton sbTipSwitch;

  @NonNull
  public final TextView tvCurrentI;

  @NonNull
  public final TextView tvCurrentP;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvObtain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarn;

  /**
   * View arguments come in alphabetical field order, so a subclass must match each view to its
   * parameter by name, not by its position in the layout.
   */
  protected ExchangeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView btnBack, SuperTextView btnExchange, SuperTextView btnMax, EditText etPrice,
      ImageView ivAdd, ImageView ivClose, ImageView ivReduce, SwitchButton sbTipSwitch,
      TextView tvCurrentI, TextView tvCurrentP, TextView tvExchange, TextView tvObtain,
      TextView tvTitle, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnExchange = btnExchange;
    this.btnMax = btnMax;
    this.etPrice = etPrice;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivReduce = ivReduce;
    this.sbTipSwitch = sbTipSwitch;
    this.tvCurrentI = tvCurrentI;
    this.tvCurrentP = tvCurrentP;
    this.tvExchange = tvExchange;
    this.tvObtain = tvObtain;
    this.tvTitle = tvTitle;
    this.tvWarn = tvWarn;
  }

  @NonNull
  public static ExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a non-null root only supplies layout params for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.exchange_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ExchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.exchange_dialog, null, false, component);
  }

  public static ExchangeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an exchange_dialog layout for the cast to this type to hold.
   */
  @Deprecated
  public static ExchangeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExchangeDialogBinding)bind(component, view, R.layout.exchange_dialog);
  }
}
