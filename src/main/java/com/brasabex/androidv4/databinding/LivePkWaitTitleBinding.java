/*
 * Exposes the four id-tagged views of the live_pk_wait_title layout, two images and two texts, as
 * public final fields. It creates the binding either by inflating that layout or by attaching to a
 * view that already holds it. Every factory ends in the ViewDataBinding helpers with
 * R.layout.live_pk_wait_title, and the overloads without a component first fetch DataBindingUtil's
 * default component. The fields are set once, by the protected constructor, after the subclass has
 * located the views, and never change afterwards.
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

import com.brasabex.androidv4.R;

public abstract class LivePkWaitTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivPkCancel;

  @NonNull
  public final TextView tvPkWaitTime;

  @NonNull
  public final TextView tvPkWaitTitle;

  /**
   * Runs only from a subclass constructor, since the class is abstract. The superclass stores the
   * root and the local field count before the view fields are assigned from the already located
   * views.
   */
  protected LivePkWaitTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, ImageView ivPkCancel, TextView tvPkWaitTime, TextView tvPkWaitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.ivPkCancel = ivPkCancel;
    this.tvPkWaitTime = tvPkWaitTime;
    this.tvPkWaitTitle = tvPkWaitTitle;
  }

  @NonNull
  public static LivePkWaitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, which may be null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivePkWaitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivePkWaitTitleBinding>inflateInternal(inflater, R.layout.live_pk_wait_title, root, attachToRoot, component);
  }

  @NonNull
  public static LivePkWaitTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivePkWaitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the layout detached, without parent layout params, so the
    // caller must add the root view to a parent itself.
    return ViewDataBinding.<LivePkWaitTitleBinding>inflateInternal(inflater, R.layout.live_pk_wait_title, null, false, component);
  }

  public static LivePkWaitTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePkWaitTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the layout id to its concrete binding and returns it as a plain
    // ViewDataBinding, so this cast narrows it to this type.
    return (LivePkWaitTitleBinding)bind(component, view, R.layout.live_pk_wait_title);
  }
}
