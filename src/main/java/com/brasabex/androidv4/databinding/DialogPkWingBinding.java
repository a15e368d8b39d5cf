/*
 * Exposes typed, non-null references to five views of dialog_pk_wing: a ConstraintLayout
 * container, three ImageViews and a CircleImageView. The inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Each
 * overload lacking a component argument forwards DataBindingUtil.getDefaultComponent(). A subclass
 * finds the views and passes them to the protected constructor, which only stores them.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.CircleImageView;

public abstract class DialogPkWingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintParent;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivCrown;

  /**
   * This CircleImageView is the app's own class from its util package.
   */
  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final ImageView ivWin;

  /**
   * Arguments must match the field order given here, which differs from the layout's slot order,
   * so a subclass has to pick each view by position.
   */
  protected DialogPkWingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintParent, ImageView imageView3, ImageView ivCrown,
      CircleImageView ivImage, ImageView ivWin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintParent = constraintParent;
    this.imageView3 = imageView3;
    this.ivCrown = ivCrown;
    this.ivImage = ivImage;
    this.ivWin = ivWin;
  }

  @NonNull
  public static DialogPkWingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPkWingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogPkWingBinding>inflateInternal(inflater, R.layout.dialog_pk_wing, root, attachToParent, component);
  }

  @NonNull
  public static DialogPkWingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPkWingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is created detached, with no parent layout parameters.
    return ViewDataBinding.<DialogPkWingBinding>inflateInternal(inflater, R.layout.dialog_pk_wing, null, false, component);
  }

  public static DialogPkWingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkWingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from dialog_pk_wing.
    return (DialogPkWingBinding)bind(component, view, R.layout.dialog_pk_wing);
  }
}
