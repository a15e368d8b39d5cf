/*
 * Declares the four views of the null data layout as public final fields. It also offers static
 * factories that either inflate that layout or attach to an already inflated view. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one. Those call ViewDataBinding with R.layout.null_data_layout, so callers receive the
 * binding the library creates for that layout id.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;
import com.coorchice.library.SuperTextView;

public abstract class NullDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNull;

  @NonNull
  public final ImageView ivNullData;

  @NonNull
  public final LinearLayout llNullTip;

  @NonNull
  public final SuperTextView tvNullData;

  /**
   * Only stores views a subclass has already located; the local field count is handed to
   * ViewDataBinding.
   */
  protected NullDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNull, ImageView ivNullData, LinearLayout llNullTip, SuperTextView tvNullData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNull = btnNull;
    this.ivNullData = ivNullData;
    this.llNullTip = llNullTip;
    this.tvNullData = tvNullData;
  }

  @NonNull
  public static NullDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters for the layout's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NullDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NullDataLayoutBinding>inflateInternal(inflater, R.layout.null_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NullDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NullDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the top view is returned unattached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<NullDataLayoutBinding>inflateInternal(inflater, R.layout.null_data_layout, null, false, component);
  }

  @NonNull
  public static NullDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NullDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding class for the view, which
    // should be the root of an inflated null_data_layout.
    return (NullDataLayoutBinding)bind(component, view, R.layout.null_data_layout);
  }
}
