/*
 * Entry point for the fragment_pk_finish layout's binding. It exposes no view fields, only the
 * root through the base class. Its inflate overloads create the view either under an optional
 * parent or detached. Its bind overloads attach to an existing view. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the ones that take one.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class FragmentPkFinishBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because the layout has no id-mapped views.
   */
  protected FragmentPkFinishBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPkFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPkFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for the new view.
    return ViewDataBinding.<FragmentPkFinishBinding>inflateInternal(inflater, R.layout.fragment_pk_finish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPkFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPkFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view comes back detached.
    return ViewDataBinding.<FragmentPkFinishBinding>inflateInternal(inflater, R.layout.fragment_pk_finish, null, false, component);
  }

  @NonNull
  public static FragmentPkFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPkFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the existing view and narrows it to this type.
    return (FragmentPkFinishBinding)bind(component, view, R.layout.fragment_pk_finish);
  }
}
