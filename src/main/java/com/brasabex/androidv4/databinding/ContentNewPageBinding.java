/*
 * Typed binding for content_new_page, exposing thirteen child views as final public fields: five
 * ImageView, four LinearLayout and four TextView. The protected constructor takes them in the
 * order the subclass pulls them from its bindings array. Callers get instances through the static
 * inflate and bind methods, which hand the layout id and a component to ViewDataBinding. The
 * overloads without a component use the default from DataBindingUtil.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class ContentNewPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llEmo;

  @NonNull
  public final LinearLayout llPool;

  @NonNull
  public final LinearLayout llSca;

  @NonNull
  public final LinearLayout llScagold;

  @NonNull
  public final ImageView tabItemEmo;

  @NonNull
  public final ImageView tabItemSca;

  @NonNull
  public final ImageView tabItemScagold;

  @NonNull
  public final TextView tvEmo;

  @NonNull
  public final TextView tvPool;

  @NonNull
  public final TextView tvSca;

  @NonNull
  public final TextView tvScagold;

  /**
   * ImageView and LinearLayout arguments interleave in the same order as slots 1 to 13. A type
   * mismatch fails at the subclass cast, but a same-type swap silently binds the wrong view.
   */
  protected ContentNewPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivSetting, LinearLayout llEmo, LinearLayout llPool, LinearLayout llSca, LinearLayout llScagold, ImageView tabItemEmo, ImageView tabItemSca, ImageView tabItemScagold, TextView tvEmo, TextView tvPool, TextView tvSca, TextView tvScagold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.llEmo = llEmo;
    this.llPool = llPool;
    this.llSca = llSca;
    this.llScagold = llScagold;
    this.tabItemEmo = tabItemEmo;
    this.tabItemSca = tabItemSca;
    this.tabItemScagold = tabItemScagold;
    this.tvEmo = tvEmo;
    this.tvPool = tvPool;
    this.tvSca = tvSca;
    this.tvScagold = tvScagold;
  }

  @NonNull
  public static ContentNewPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentNewPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When given, root supplies the layout params for the inflated top view even if attachToRoot
    // is false.
    return ViewDataBinding.<ContentNewPageBinding>inflateInternal(inflater, R.layout.content_new_page, root, attachToRoot, component);
  }

  @NonNull
  public static ContentNewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentNewPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContentNewPageBinding>inflateInternal(inflater, R.layout.content_new_page, null, false, component);
  }

  @NonNull
  public static ContentNewPageBinding bind(@NonNull View view) {
    // Expects a view inflated from content_new_page and returns its binding as this abstract type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentNewPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentNewPageBinding)bind(component, view, R.layout.content_new_page);
  }
}
