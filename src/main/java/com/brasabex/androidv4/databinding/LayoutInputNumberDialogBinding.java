/*
 * Holds typed references to the views of layout_input_number_dialog: one FillBlankView and three
 * TextViews, set once in the constructor and exposed as public final fields. A subclass finds the
 * views and passes them in the constructor's parameter order. The static inflate and bind
 * overloads go through ViewDataBinding using this layout's resource id. The overloads without a
 * component forward DataBindingUtil's default component to the deprecated overloads.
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

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.view.FillBlankView;

public abstract class LayoutInputNumberDialogBinding extends ViewDataBinding {
  @NonNull
  public final FillBlankView fbvNumber;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three TextView parameters share a type, so passing them out of order would compile and
   * silently wire the wrong views.
   */
  protected LayoutInputNumberDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, FillBlankView fbvNumber, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbvNumber = fbvNumber;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutInputNumberDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputNumberDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated tree even when attachToRoot is
    // false.
    return ViewDataBinding.<LayoutInputNumberDialogBinding>inflateInternal(inflater, R.layout.layout_input_number_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInputNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputNumberDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutInputNumberDialogBinding>inflateInternal(inflater, R.layout.layout_input_number_dialog, null, false, component);
  }

  @NonNull
  public static LayoutInputNumberDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputNumberDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's tree was inflated from layout_input_number_dialog, the id handed to
    // bind.
    return (LayoutInputNumberDialogBinding)bind(component, view, R.layout.layout_input_number_dialog);
  }
}
