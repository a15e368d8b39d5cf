/*
 * Declares typed handles for three views of dialog_random_pk and the static ways to get them. The
 * short inflate and bind overloads add DataBindingUtil's default component and forward to the
 * component-taking forms. Those call inflateInternal or bind with R.layout.dialog_random_pk and
 * return the concrete binding.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.R;

public abstract class DialogRandomPkBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView tvCancelPk;

  @NonNull
  public final SuperTextView tvInvitePk;

  @NonNull
  public final SuperTextView tvRandomPk;

  /**
   * Each handle is final and set once here from views the subclass found by id; the local field
   * count goes to ViewDataBinding unchanged.
   */
  protected DialogRandomPkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView tvCancelPk, SuperTextView tvInvitePk, SuperTextView tvRandomPk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelPk = tvCancelPk;
    this.tvInvitePk = tvInvitePk;
    this.tvRandomPk = tvRandomPk;
  }

  @NonNull
  public static DialogRandomPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRandomPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater, the new tree is attached only when root is non-null and attachToRoot is
    // true.
    return ViewDataBinding.<DialogRandomPkBinding>inflateInternal(inflater, R.layout.dialog_random_pk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRandomPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRandomPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root stays detached and takes no layout params
    // from a parent.
    return ViewDataBinding.<DialogRandomPkBinding>inflateInternal(inflater, R.layout.dialog_random_pk, null, false, component);
  }

  public static DialogRandomPkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRandomPkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a dialog_random_pk tree, or the cast to this type
    // cannot hold.
    return (DialogRandomPkBinding)bind(component, view, R.layout.dialog_random_pk);
  }
}
