/*
 * Exposes the fragment_pk_user layout's RecyclerView and TextView as typed final fields set once
 * in the constructor. Static inflate overloads create the layout under an optional parent or
 * detached. Static bind overloads attach to a view that is already inflated. The overloads without
 * a component pass DataBindingUtil's default component to the ones that take one, which call into
 * ViewDataBinding with this layout's id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

public abstract class FragmentPkUserBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView popularRecyclerView;

  @NonNull
  public final TextView tvNollTitle;

  /**
   * The two view arguments come from this layout's tree. _localFieldCount is forwarded to size the
   * base class's field tracking.
   */
  protected FragmentPkUserBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView popularRecyclerView, TextView tvNollTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popularRecyclerView = popularRecyclerView;
    this.tvNollTitle = tvNollTitle;
  }

  @NonNull
  public static FragmentPkUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPkUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns the binding created for it.
    return ViewDataBinding.<FragmentPkUserBinding>inflateInternal(inflater, R.layout.fragment_pk_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPkUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPkUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false gives a detached view without parent layout parameters.
    return ViewDataBinding.<FragmentPkUserBinding>inflateInternal(inflater, R.layout.fragment_pk_user, null, false, component);
  }

  @NonNull
  public static FragmentPkUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPkUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this layout id on the view and casts it to this type.
    return (FragmentPkUserBinding)bind(component, view, R.layout.fragment_pk_user);
  }
}
