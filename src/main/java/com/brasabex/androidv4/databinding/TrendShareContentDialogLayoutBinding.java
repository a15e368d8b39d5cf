/*
 * Exposes the trend share content dialog's background image, share RecyclerView and share text
 * view as public final fields. It supplies static factories that inflate
 * R.layout.trend_share_content_dialog_layout or bind to a view already holding it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, and
 * those call ViewDataBinding, which returns the binding the library creates for that layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

public abstract class TrendShareContentDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView recycleShare;

  @NonNull
  public final TextView tvShareContent;

  /**
   * A subclass passes the located views in this order: ImageView, RecyclerView, TextView. The
   * fields are final, so this is their only assignment.
   */
  protected TrendShareContentDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg, RecyclerView recycleShare, TextView tvShareContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.recycleShare = recycleShare;
    this.tvShareContent = tvShareContent;
  }

  @NonNull
  public static TrendShareContentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root immediately. With false, root only provides
    // layout parameters and the caller attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendShareContentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrendShareContentDialogLayoutBinding>inflateInternal(inflater, R.layout.trend_share_content_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TrendShareContentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendShareContentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching, leaving placement entirely to the caller.
    return ViewDataBinding.<TrendShareContentDialogLayoutBinding>inflateInternal(inflater, R.layout.trend_share_content_dialog_layout, null, false, component);
  }

  @NonNull
  public static TrendShareContentDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendShareContentDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type. The view passed in is expected to be the root of an
    // inflated trend_share_content_dialog_layout.
    return (TrendShareContentDialogLayoutBinding)bind(component, view, R.layout.trend_share_content_dialog_layout);
  }
}
