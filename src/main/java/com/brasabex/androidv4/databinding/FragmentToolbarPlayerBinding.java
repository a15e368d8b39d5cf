/*
 * Typed entry point for the player toolbar fragment layout, holding its two included layouts as
 * child bindings rather than plain views. Callers get it either by inflating the layout or by
 * binding a view that is already inflated. The overloads without a component pass the default
 * binding component to the deprecated overloads, which do the actual work.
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

public abstract class FragmentToolbarPlayerBinding extends ViewDataBinding {
  /**
   * A child binding for the included chat input layout, so its views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final CommRoomChatInputBinding layoutInputBar;

  @NonNull
  public final CommRoomPlayerToolbarBinding layoutToolbar;

  /**
   * Subclasses pass the child bindings built from the included layouts; the local field count
   * tells the base class how many observed slots to reserve.
   */
  protected FragmentToolbarPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, CommRoomChatInputBinding layoutInputBar, CommRoomPlayerToolbarBinding layoutToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInputBar = layoutInputBar;
    this.layoutToolbar = layoutToolbar;
  }

  @NonNull
  public static FragmentToolbarPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolbarPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaching it only when attachToRoot is
    // true, and returns the binding made for it.
    return ViewDataBinding.<FragmentToolbarPlayerBinding>inflateInternal(inflater, R.layout.fragment_toolbar_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolbarPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolbarPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a layout that is not attached to any view group.
    return ViewDataBinding.<FragmentToolbarPlayerBinding>inflateInternal(inflater, R.layout.fragment_toolbar_player, null, false, component);
  }

  @NonNull
  public static FragmentToolbarPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolbarPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_toolbar_player, since the cast assumes the
    // binding created for that layout id.
    return (FragmentToolbarPlayerBinding)bind(component, view, R.layout.fragment_toolbar_player);
  }
}
