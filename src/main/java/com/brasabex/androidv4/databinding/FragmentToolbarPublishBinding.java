/*
 * Typed entry point for the publish toolbar fragment layout, pairing the shared chat input child
 * binding with an anchor toolbar child binding. Instances come from inflating the layout or from
 * binding a view that is already inflated. The overloads without a component supply the default
 * binding component and delegate to the deprecated overloads.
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

public abstract class FragmentToolbarPublishBinding extends ViewDataBinding {
  /**
   * A child binding for the included chat input layout; its views are reached through it.
   */
  @NonNull
  public final CommRoomChatInputBinding layoutInputBar;

  /**
   * A child binding for the anchor toolbar include, typed differently from the player variant's
   * toolbar.
   */
  @NonNull
  public final CommRoomAnchorToolbarBinding layoutToolbar;

  /**
   * Subclasses build both child bindings from the includes and pass them in, together with the
   * number of observed slots to reserve.
   */
  protected FragmentToolbarPublishBinding(Object _bindingComponent, View _root, int _localFieldCount, CommRoomChatInputBinding layoutInputBar, CommRoomAnchorToolbarBinding layoutToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInputBar = layoutInputBar;
    this.layoutToolbar = layoutToolbar;
  }

  @NonNull
  public static FragmentToolbarPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolbarPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_toolbar_publish under root, attaching it only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<FragmentToolbarPublishBinding>inflateInternal(inflater, R.layout.fragment_toolbar_publish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolbarPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolbarPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated layout is left detached.
    return ViewDataBinding.<FragmentToolbarPublishBinding>inflateInternal(inflater, R.layout.fragment_toolbar_publish, null, false, component);
  }

  @NonNull
  public static FragmentToolbarPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolbarPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of fragment_toolbar_publish; the cast relies on the binding made for
    // that layout id.
    return (FragmentToolbarPublishBinding)bind(component, view, R.layout.fragment_toolbar_publish);
  }
}
