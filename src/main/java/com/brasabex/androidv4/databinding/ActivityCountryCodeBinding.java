/*
 * Holds typed references to the views of the country-code layout: an edit field, a RecyclerView
 * with a SideBar beside it, several text views, two fixed rows, and the included title bar.
 * Callers use these references instead of looking views up by id. Every inflate and bind overload
 * ends in ViewDataBinding with R.layout.activity_country_code and casts the result to this type.
 * The protected constructor is reached only from the concrete subclass, which supplies each view
 * already cast.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.view.sortlistview.ClearEditText;
import com.brasabex.androidv4.widget.view.sortlistview.SideBar;

public abstract class ActivityCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText clearEditText;

  @NonNull
  public final TextView dialog;

  /**
   * This field holds the binding of the included comm_lives_title layout, not a raw view. The
   * subclass forwards invalidation, rebinding and the lifecycle owner to it.
   */
  @NonNull
  public final CommLivesTitleBinding head1;

  @NonNull
  public final TextView line1;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlMa;

  @NonNull
  public final RelativeLayout rlTaiwan;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final TextView tvEnMaCountryCode;

  @NonNull
  public final TextView tvEnTaiwanCountryCode;

  @NonNull
  public final TextView tvMaCountryCode;

  @NonNull
  public final TextView tvMaNumberCountrycode;

  @NonNull
  public final TextView tvTaiwanCountryCode;

  @NonNull
  public final TextView tvTaiwanNumberCountrycode;

  /**
   * _localFieldCount tells ViewDataBinding how many local fields to observe; the subclass passes
   * 1, for head1. Parameters follow field-name order rather than slot order, and each is stored
   * unchanged.
   */
  protected ActivityCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText clearEditText, TextView dialog, CommLivesTitleBinding head1, TextView line1,
      RecyclerView list, LinearLayout llTop, RelativeLayout rlMa, RelativeLayout rlTaiwan,
      SideBar sidrbar, TextView tvEnMaCountryCode, TextView tvEnTaiwanCountryCode,
      TextView tvMaCountryCode, TextView tvMaNumberCountrycode, TextView tvTaiwanCountryCode,
      TextView tvTaiwanNumberCountrycode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearEditText = clearEditText;
    this.dialog = dialog;
    this.head1 = head1;
    this.line1 = line1;
    this.list = list;
    this.llTop = llTop;
    this.rlMa = rlMa;
    this.rlTaiwan = rlTaiwan;
    this.sidrbar = sidrbar;
    this.tvEnMaCountryCode = tvEnMaCountryCode;
    this.tvEnTaiwanCountryCode = tvEnTaiwanCountryCode;
    this.tvMaCountryCode = tvMaCountryCode;
    this.tvMaNumberCountrycode = tvMaNumberCountrycode;
    this.tvTaiwanCountryCode = tvTaiwanCountryCode;
    this.tvTaiwanNumberCountrycode = tvTaiwanNumberCountrycode;
  }

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view, and with attachToRoot true the view
    // is also added to root, as with LayoutInflater.
    return ViewDataBinding.<ActivityCountryCodeBinding>inflateInternal(inflater, R.layout.activity_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached view with no parent layout parameters, so the
    // caller must attach it.
    return ViewDataBinding.<ActivityCountryCodeBinding>inflateInternal(inflater, R.layout.activity_country_code, null, false, component);
  }

  @NonNull
  public static ActivityCountryCodeBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from activity_country_code. The
    // cast relies on the view coming from that layout.
    return (ActivityCountryCodeBinding)bind(component, view, R.layout.activity_country_code);
  }
}
