/*
 * Provides typed references to four views of the activity_preview layout: ivBack,
 * previewRecyclerview, tvAddtext and tvOk. It also provides static factories that inflate the
 * layout or bind to a view already inflated from it. Overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated overloads that take one, which
 * call the base inflate or bind with the layout id.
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

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Only the RecyclerView itself is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView previewRecyclerview;

  @NonNull
  public final TextView tvAddtext;

  @NonNull
  public final TextView tvOk;

  /**
   * The subclass passes the views in this order from its mapped slots 1 to 4.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView previewRecyclerview, TextView tvAddtext, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.previewRecyclerview = previewRecyclerview;
    this.tvAddtext = tvAddtext;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
