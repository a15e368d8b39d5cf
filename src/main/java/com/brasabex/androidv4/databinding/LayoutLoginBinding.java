/*
 * Holds typed references to the seventeen views of layout_login: a CheckBox, two EditTexts, five
 * ImageViews, seven TextViews and two views typed only as View. All are assigned once by the
 * protected constructor and exposed as public final fields. A subclass locates the views and
 * passes them in parameter order. Static inflate overloads create the tree from this layout's
 * resource id, and bind overloads wrap an existing tree. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated overloads.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class LayoutLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkPolicy;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSetSwitch;

  /**
   * Typed only as View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View linearParent;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLastLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegisterPhone;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewPhoneLine;

  /**
   * Seventeen positional parameters with runs of the same type (five ImageViews, seven TextViews);
   * an out-of-order argument compiles yet binds the wrong view, so the order must stay in step
   * with the subclass's slot casts.
   */
  protected LayoutLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkPolicy, EditText editPhone, EditText editPwd, ImageView ivEmail, ImageView ivFacebook, ImageView ivLine, ImageView ivPhone, ImageView ivSetSwitch, View linearParent, TextView tvAgreement, TextView tvArea, TextView tvForgetPassword, TextView tvLastLogin, TextView tvLogin, TextView tvRegisterPhone, TextView tvTip, View viewPhoneLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkPolicy = checkPolicy;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.ivEmail = ivEmail;
    this.ivFacebook = ivFacebook;
    this.ivLine = ivLine;
    this.ivPhone = ivPhone;
    this.ivSetSwitch = ivSetSwitch;
    this.linearParent = linearParent;
    this.tvAgreement = tvAgreement;
    this.tvArea = tvArea;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLastLogin = tvLastLogin;
    this.tvLogin = tvLogin;
    this.tvRegisterPhone = tvRegisterPhone;
    this.tvTip = tvTip;
    this.viewPhoneLine = viewPhoneLine;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and the tree is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, R.layout.layout_login, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, matching the other non-deprecated overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation, with no container layout params.
    return ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, R.layout.layout_login, null, false, component);
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's tree was inflated from layout_login.
    return (LayoutLoginBinding)bind(component, view, R.layout.layout_login);
  }
}
