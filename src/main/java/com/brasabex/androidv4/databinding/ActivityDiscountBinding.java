/*
 * Exposes the discount screen's views, etDiscount, stvConfirm and the included titleLayout
 * binding, as final public fields, and provides static inflate and bind factories fixed to
 * R.layout.activity_discount. Each non-deprecated factory fetches DataBindingUtil's default
 * component and forwards to its deprecated twin, which calls ViewDataBinding.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;
import com.coorchice.library.SuperTextView;

public abstract class ActivityDiscountBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final SuperTextView stvConfirm;

  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  /**
   * Field order here differs from the Impl's slot order: the Impl passes bindings[2], [3] and then
   * [1] for titleLayout.
   */
  protected ActivityDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etDiscount, SuperTextView stvConfirm, CommonTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDiscount = etDiscount;
    this.stvConfirm = stvConfirm;
    this.titleLayout = titleLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is returned
   * unattached.
   */
  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscountBinding>inflateInternal(inflater, R.layout.activity_discount, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and attachToRoot false, as the overload below does.
   */
  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscountBinding>inflateInternal(inflater, R.layout.activity_discount, null, false, component);
  }

  /**
   * view must be the root of an activity_discount layout.
   */
  @NonNull
  public static ActivityDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDiscountBinding)bind(component, view, R.layout.activity_discount);
  }
}
