/*
 * Exposes typed references to the views of the activity_email_login layout, two EditTexts, an
 * ImageView, two TextViews and an included title binding, with static entry points that inflate
 * the layout or wrap an existing view. Each entry point hands the layout id to the data-binding
 * runtime, which builds the concrete subclass and passes the found views to the protected
 * constructor.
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

import com.brasabex.androidv4.R;

public abstract class ActivityEmailLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etIdentifyLogin;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Binding for the included comm_lives_title layout, exposed as a binding object instead of a
   * View.
   */
  @NonNull
  public final CommLivesTitleBinding title;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegisterEmail;

  /**
   * Subclasses must pass the views in this alphabetical field order; _localFieldCount is the
   * number of observed fields they track.
   */
  protected ActivityEmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etEmail, EditText etIdentifyLogin, ImageView ivDelete, CommLivesTitleBinding title, TextView tvLogin, TextView tvRegisterEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etIdentifyLogin = etIdentifyLogin;
    this.ivDelete = ivDelete;
    this.title = title;
    this.tvLogin = tvLogin;
    this.tvRegisterEmail = tvRegisterEmail;
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot true adds the inflated view to it; false only uses root for
    // layout params.
    return ViewDataBinding.<ActivityEmailLoginBinding>inflateInternal(inflater, R.layout.activity_email_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailLoginBinding>inflateInternal(inflater, R.layout.activity_email_login, null, false, component);
  }

  @NonNull
  public static ActivityEmailLoginBinding bind(@NonNull View view) {
    // Relies on the DataBindingUtil default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEmailLoginBinding)bind(component, view, R.layout.activity_email_login);
  }
}
