/*
 * Gives static entry points that turn the item_im_friend_list layout into a typed binding, either
 * by inflating it or by attaching to a view tree that is already inflated. The type exposes no
 * child views, so callers reach only the root through getRoot. Overloads without a component read
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass this
 * layout's resource id to the ViewDataBinding helpers.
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

public abstract class ItemImFriendListBinding extends ViewDataBinding {
  /**
   * The count sizes the table of observed fields; the implementation passes 0.
   */
  protected ItemImFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemImFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImFriendListBinding>inflateInternal(inflater, R.layout.item_im_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned tree is detached and the caller must add
    // it to a container.
    return ViewDataBinding.<ItemImFriendListBinding>inflateInternal(inflater, R.layout.item_im_friend_list, null, false, component);
  }

  @NonNull
  public static ItemImFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImFriendListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImFriendListBinding)bind(component, view, R.layout.item_im_friend_list);
  }
}
