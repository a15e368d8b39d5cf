/*
 * Holds typed, non-null handles to the views tagged in the activity_update_pd layout: three
 * EditTexts, two TextViews, and head, a nested CommLivesTitleBinding for an included layout.
 * Static factories inflate that layout or bind a view already inflated from it, all ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_update_pd. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class ActivityUpdatePdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPdNew;

  @NonNull
  public final EditText etPdNewAgain;

  @NonNull
  public final EditText etPdNow;

  /**
   * A binding, not a View: the included layout's views are reached through head's own fields.
   */
  @NonNull
  public final CommLivesTitleBinding head;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  /**
   * Fields are assigned by position and the EditText and TextView parameters share types, so a
   * misordered subclass call still compiles but wires the wrong views.
   */
  protected ActivityUpdatePdBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPdNew, EditText etPdNewAgain, EditText etPdNow, CommLivesTitleBinding head, TextView tvForget, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPdNew = etPdNew;
    this.etPdNewAgain = etPdNewAgain;
    this.etPdNow = etPdNow;
    this.head = head;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters; with true,
   * the inflated view is also added to it.
   */
  @NonNull
  public static ActivityUpdatePdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatePdBinding>inflateInternal(inflater, R.layout.activity_update_pd, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the root view gets layout parameters only when a container adds
   * it.
   */
  @NonNull
  public static ActivityUpdatePdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatePdBinding>inflateInternal(inflater, R.layout.activity_update_pd, null, false, component);
  }

  @NonNull
  public static ActivityUpdatePdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdatePdBinding)bind(component, view, R.layout.activity_update_pd);
  }
}
