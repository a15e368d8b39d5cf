/*
 * Exposes the views of the activity_select_area layout as final fields: a list, a confirm control,
 * three text views, a background view and the binding of an included title layout. The static
 * inflate and bind overloads all resolve to ViewDataBinding calls with
 * R.layout.activity_select_area, and the short forms add the default binding component. The title
 * is reached as a nested binding object, not as a plain view, so its own views are reached through
 * titleLayout.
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

public abstract class ActivitySelectAreaBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvArea;

  @NonNull
  public final com.coorchice.library.SuperTextView stvAreaBg;

  @NonNull
  public final com.coorchice.library.SuperTextView stvConfirm;

  /**
   * The binding of the included title layout, not a view. Its own views are reached through it,
   * and the subclass observes it as a local field.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaHint;

  @NonNull
  public final TextView tvReelect;

  /**
   * Subclasses pass the already-mapped views in this fixed order. The superclass uses
   * _localFieldCount to size its table of observed fields.
   */
  protected ActivitySelectAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvArea,
      com.coorchice.library.SuperTextView stvAreaBg, com.coorchice.library.SuperTextView stvConfirm,
      CommonTitleLayoutBinding titleLayout, TextView tvArea, TextView tvAreaHint,
      TextView tvReelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvArea = rvArea;
    this.stvAreaBg = stvAreaBg;
    this.stvConfirm = stvConfirm;
    this.titleLayout = titleLayout;
    this.tvArea = tvArea;
    this.tvAreaHint = tvAreaHint;
    this.tvReelect = tvReelect;
  }

  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The parent and attachToRoot arguments behave as they do for
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectAreaBinding>inflateInternal(inflater, R.layout.activity_select_area, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root view.
    return ViewDataBinding.<ActivitySelectAreaBinding>inflateInternal(inflater, R.layout.activity_select_area, null, false, component);
  }

  public static ActivitySelectAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a tree inflated from activity_select_area, because the result is cast to this
    // type.
    return (ActivitySelectAreaBinding)bind(component, view, R.layout.activity_select_area);
  }
}
