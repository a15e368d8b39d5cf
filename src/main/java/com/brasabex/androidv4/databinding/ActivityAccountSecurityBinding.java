/*
 * Gives typed access to the views of the account security layout: static inflate and bind calls
 * create a binding for that layout resource or attach one to it, and the constructor stores each
 * view reference a concrete subclass hands in. The inflate overloads without a component argument,
 * and the one-argument bind, forward to their deprecated counterparts with DataBindingUtil's
 * default component. Every path therefore ends in inflateInternal or bind with
 * R.layout.activity_account_security.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteAccount;

  /**
   * A nested binding for the included title layout, not a plain view; its own views are reached
   * through its fields.
   */
  @NonNull
  public final CommLivesTitleBinding head1;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ListView lvMethodThree;

  @NonNull
  public final RelativeLayout rlBindPhone;

  @NonNull
  public final RelativeLayout rlSetPd;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvBindNumber;

  @NonNull
  public final TextView tvPwdTxt;

  /**
   * Views arrive in a fixed order that subclasses must match; _localFieldCount tells the base
   * class how many observed local fields to track.
   */
  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteAccount, CommLivesTitleBinding head1, ImageView iv1, ImageView iv2,
      ListView lvMethodThree, RelativeLayout rlBindPhone, RelativeLayout rlSetPd, TextView tvBind,
      TextView tvBindNumber, TextView tvPwdTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAccount = deleteAccount;
    this.head1 = head1;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.lvMethodThree = lvMethodThree;
    this.rlBindPhone = rlBindPhone;
    this.rlSetPd = rlSetPd;
    this.tvBind = tvBind;
    this.tvBindNumber = tvBindNumber;
    this.tvPwdTxt = tvPwdTxt;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_account_security; the base-class result is cast to
    // this type.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
