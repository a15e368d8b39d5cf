/*
 * Holds references to ivAdd, ivReduce and tvNum from layout_spec_edit_num. Static factories either
 * inflate that layout or attach to a copy that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_spec_edit_num. The
 * subclass the library picks for that layout fills the final fields in its constructor.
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

public abstract class LayoutSpecEditNumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final TextView tvNum;

  /**
   * The subclass passes the views by position. ivAdd and ivReduce share a type, so swapping them
   * in the subclass call would compile but connect each field to the other view.
   */
  protected LayoutSpecEditNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivReduce, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.tvNum = tvNum;
  }

  @NonNull
  public static LayoutSpecEditNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpecEditNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSpecEditNumBinding>inflateInternal(inflater, R.layout.layout_spec_edit_num, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSpecEditNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpecEditNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachToRoot, so the returned root is detached and has no
    // layout parameters from a parent.
    return ViewDataBinding.<LayoutSpecEditNumBinding>inflateInternal(inflater, R.layout.layout_spec_edit_num, null, false, component);
  }

  public static LayoutSpecEditNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSpecEditNumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_spec_edit_num. The cast relies on the
    // library returning this type's subclass for that layout id.
    return (LayoutSpecEditNumBinding)bind(component, view, R.layout.layout_spec_edit_num);
  }
}
