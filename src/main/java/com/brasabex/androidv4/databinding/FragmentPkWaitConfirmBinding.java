/*
 * Exposes the fragment_pk_wait_confirm layout's views as typed fields: two ImageViews and two
 * TextViews, each stored once in the constructor. Static inflate overloads create the view tree
 * from this layout id, either under an optional parent or detached. Static bind overloads attach
 * to a view that is already inflated. The overloads without a component supply DataBindingUtil's
 * default component and delegate to those that take one.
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

import com.brasabex.androidv4.R;

public abstract class FragmentPkWaitConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPkLeft;

  @NonNull
  public final ImageView ivPkRight;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvWaitConfirmTime;

  /**
   * Each view argument comes from this layout's tree. _localFieldCount goes to the base class for
   * its observed-field tracking.
   */
  protected FragmentPkWaitConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPkLeft, ImageView ivPkRight, TextView tvConfirm, TextView tvWaitConfirmTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPkLeft = ivPkLeft;
    this.ivPkRight = ivPkRight;
    this.tvConfirm = tvConfirm;
    this.tvWaitConfirmTime = tvWaitConfirmTime;
  }

  @NonNull
  public static FragmentPkWaitConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPkWaitConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding for the new view.
    return ViewDataBinding.<FragmentPkWaitConfirmBinding>inflateInternal(inflater, R.layout.fragment_pk_wait_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPkWaitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPkWaitConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentPkWaitConfirmBinding>inflateInternal(inflater, R.layout.fragment_pk_wait_confirm, null, false, component);
  }

  @NonNull
  public static FragmentPkWaitConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPkWaitConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the existing view and narrows it to this type.
    return (FragmentPkWaitConfirmBinding)bind(component, view, R.layout.fragment_pk_wait_confirm);
  }
}
