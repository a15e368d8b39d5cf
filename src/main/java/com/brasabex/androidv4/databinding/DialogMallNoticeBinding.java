/*
 * Holds typed, non-null references to the nine id-carrying views of the dialog_mall_notice layout:
 * a ConstraintLayout, two SuperTextViews, four TextViews and two plain Views. Instances come from
 * the inflate overloads, which inflate that layout through ViewDataBinding.inflateInternal, or
 * from the bind overloads, which wrap an existing view. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on. The protected constructor only stores the views
 * it is given, so a subclass is responsible for finding them.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.R;

public abstract class DialogMallNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCheckbox;

  @NonNull
  public final SuperTextView stvBorder;

  @NonNull
  public final SuperTextView stvCheckbox;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  /**
   * Parameters follow alphabetical field order, not the order the views appear in the layout, so a
   * subclass must match each argument to its position; a swapped pair of TextViews would compile
   * yet point fields at the wrong views.
   */
  protected DialogMallNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCheckbox, SuperTextView stvBorder, SuperTextView stvCheckbox,
      TextView tvConfirm, TextView tvContent, TextView tvPublisher, TextView tvTitle, View vLine,
      View vLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCheckbox = clCheckbox;
    this.stvBorder = stvBorder;
    this.stvCheckbox = stvCheckbox;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvPublisher = tvPublisher;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLine1 = vLine1;
  }

  @NonNull
  public static DialogMallNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMallNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogMallNoticeBinding>inflateInternal(inflater, R.layout.dialog_mall_notice, root, attachToParent, component);
  }

  @NonNull
  public static DialogMallNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMallNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<DialogMallNoticeBinding>inflateInternal(inflater, R.layout.dialog_mall_notice, null, false, component);
  }

  public static DialogMallNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMallNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from dialog_mall_notice.
    return (DialogMallNoticeBinding)bind(component, view, R.layout.dialog_mall_notice);
  }
}
