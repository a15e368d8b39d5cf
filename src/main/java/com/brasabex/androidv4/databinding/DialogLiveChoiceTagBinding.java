/*
 * Gives typed, non-null access to the three parts of the dialog_live_choice_tag layout: a
 * ShadowLayout, the binding of an included title layout, and a WheelView. The static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that already exists. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the form that takes one. A subclass locates the views
 * and hands them to the protected constructor, which only stores them.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;
import com.lihang.ShadowLayout;

import io.vellenor.common.widget.wheelview.WheelView;

public abstract class DialogLiveChoiceTagBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * A nested binding rather than a view, so the title's own views are reached through it.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final WheelView wheelView;

  protected DialogLiveChoiceTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout shadowLayout, CommonTitleLayoutBinding titleLayout, WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.titleLayout = titleLayout;
    this.wheelView = wheelView;
  }

  @NonNull
  public static DialogLiveChoiceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent false, root only supplies layout parameters and the returned view stays
    // detached.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveChoiceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveChoiceTagBinding>inflateInternal(inflater, R.layout.dialog_live_choice_tag, root, attachToParent, component);
  }

  @NonNull
  public static DialogLiveChoiceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveChoiceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view gets no parent layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<DialogLiveChoiceTagBinding>inflateInternal(inflater, R.layout.dialog_live_choice_tag, null, false, component);
  }

  public static DialogLiveChoiceTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveChoiceTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLiveChoiceTagBinding)bind(component, view, R.layout.dialog_live_choice_tag);
  }
}
