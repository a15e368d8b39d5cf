/*
 * Exposes the dialog_bottom_list_select layout's RecyclerView, its SuperTextView and the binding
 * of an included common title layout. It provides static inflate and bind factories for the
 * layout. The factories without a component use DataBindingUtil's default and forward to the
 * deprecated variants, which call the data-binding runtime with this layout's resource id.
 * titleLayout is a nested binding object rather than a view, so its own views are reached through
 * it.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.coorchice.library.SuperTextView;

public abstract class DialogBottomListSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperTextView stvConfirm;

  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  /**
   * Subclasses pass the resolved views and the already-created title binding. The base class keeps
   * _localFieldCount observed slots; the concrete class passes 1, for its single included binding.
   */
  protected DialogBottomListSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList, SuperTextView stvConfirm, CommonTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.stvConfirm = stvConfirm;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static DialogBottomListSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomListSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomListSelectBinding>inflateInternal(inflater, R.layout.dialog_bottom_list_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomListSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<DialogBottomListSelectBinding>inflateInternal(inflater, R.layout.dialog_bottom_list_select, null, false, component);
  }

  @NonNull
  public static DialogBottomListSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomListSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from dialog_bottom_list_select, because the layout id picks
    // which binding class is created.
    return (DialogBottomListSelectBinding)bind(component, view, R.layout.dialog_bottom_list_select);
  }
}
