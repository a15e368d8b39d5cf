/*
 * Declares the notice dialog layout's eight views as final fields, which the subclass constructor
 * sets once from its bindings array. Every static inflate overload ends in inflateInternal with
 * R.layout.dialog_fragment_notice. The overloads differ only in whether a parent and attach flag
 * are given. The bind overloads wrap a view that was already inflated from that same layout. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

public abstract class DialogFragmentNoticeBinding extends ViewDataBinding {

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNullData;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is how many observed fields the concrete class tracks. The views arrive in
   * this parameter order, so a subclass must pass its array slots in the same order and not in
   * slot order.
   */
  protected DialogFragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView line1, TextView line2, RecyclerView recyclerView, TextView tvCancel,
      TextView tvConfirm, TextView tvNickname, TextView tvNullData, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNickname = tvNickname;
    this.tvNullData = tvNullData;
    this.tvTitle = tvTitle;
  }

  /**
   * The inflated root is added to root only when attachToRoot is true; otherwise root, if not
   * null, only supplies layout parameters for it.
   */
  @NonNull
  public static DialogFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentNoticeBinding>inflateInternal(inflater, R.layout.dialog_fragment_notice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned binding's
   * root to a hierarchy itself.
   */
  @NonNull
  public static DialogFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout parameters from the XML are
    // not resolved against any container.
    return ViewDataBinding.<DialogFragmentNoticeBinding>inflateInternal(inflater, R.layout.dialog_fragment_notice, null, false, component);
  }

  /**
   * The view should be the root of a dialog_fragment_notice layout, because the result is cast to
   * this binding type.
   */
  public static DialogFragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentNoticeBinding)bind(component, view, R.layout.dialog_fragment_notice);
  }
}
