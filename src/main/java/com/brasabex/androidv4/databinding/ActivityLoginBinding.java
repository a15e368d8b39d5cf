/*
 * Gives typed access to the views of the activity_login layout: two image views and the binding of
 * an included login layout. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_login. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(), and the result is cast to this
 * type.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivSwitchLocal;

  /**
   * This is a nested binding object for the included layout, not a View; the views inside that
   * layout are reached through its own fields.
   */
  @NonNull
  public final LayoutLoginBinding viewLogin;

  /**
   * Subclasses pass in the views they have already located. _localFieldCount is the number of
   * observable fields the base class tracks for this binding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSwitch, ImageView ivSwitchLocal, LayoutLoginBinding viewLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSwitch = ivSwitch;
    this.ivSwitchLocal = ivSwitchLocal;
    this.viewLogin = viewLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attach, the inflated root view has no parent and has to be added to
    // a container before it is shown.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
