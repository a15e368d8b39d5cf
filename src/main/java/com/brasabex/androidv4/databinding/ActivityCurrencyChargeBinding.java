/*
 * Exposes the views of the currency charge layout as typed final fields: an ImageView ivQr with
 * its container rlQr, the rlAddress row with tv1 and tvAddress, and the included title bar. Every
 * inflate and bind overload resolves through ViewDataBinding with
 * R.layout.activity_currency_charge and returns the concrete subclass. Because of this, callers
 * never reach the protected constructor directly.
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

import com.brasabex.androidv4.R;

public abstract class ActivityCurrencyChargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlQr;

  /**
   * This is the binding of the included comm_lives_title layout. The subclass invalidates, rebinds
   * and sets the lifecycle owner on it together with this binding.
   */
  @NonNull
  public final CommLivesTitleBinding title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAddress;

  /**
   * Fields are assigned once, in parameter order, and the subclass casts each mapped view before
   * calling.
   */
  protected ActivityCurrencyChargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivQr, RelativeLayout rlAddress, RelativeLayout rlQr,
      CommLivesTitleBinding title, TextView tv1, TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQr = ivQr;
    this.rlAddress = rlAddress;
    this.rlQr = rlQr;
    this.title = title;
    this.tv1 = tv1;
    this.tvAddress = tvAddress;
  }

  @NonNull
  public static ActivityCurrencyChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCurrencyChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view, and attachToRoot true also adds the
    // view to it.
    return ViewDataBinding.<ActivityCurrencyChargeBinding>inflateInternal(inflater, R.layout.activity_currency_charge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCurrencyChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCurrencyChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached view with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityCurrencyChargeBinding>inflateInternal(inflater, R.layout.activity_currency_charge, null, false, component);
  }

  @NonNull
  public static ActivityCurrencyChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCurrencyChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from activity_currency_charge, and the cast
    // assumes the view came from that layout.
    return (ActivityCurrencyChargeBinding)bind(component, view, R.layout.activity_currency_charge);
  }
}
