/*
 * Typed binding for common_title_layout that exposes one ImageView child as a final public field.
 * The static inflate and bind methods route to ViewDataBinding with this layout id, fetching the
 * default component from DataBindingUtil when the caller supplies none. The concrete subclass
 * fills the field once in the protected constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class CommonTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewTitleLeft;

  /**
   * The image view is stored unchanged, so the subclass must pass the view found under
   * imageView_title_left.
   */
  protected CommonTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewTitleLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewTitleLeft = imageViewTitleLeft;
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the concrete binding for the layout id; the generic type argument
    // only fixes the return type.
    return ViewDataBinding.<CommonTitleLayoutBinding>inflateInternal(inflater, R.layout.common_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommonTitleLayoutBinding>inflateInternal(inflater, R.layout.common_title_layout, null, false, component);
  }

  @NonNull
  public static CommonTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonTitleLayoutBinding)bind(component, view, R.layout.common_title_layout);
  }
}
