/*
 * Exposes the fragment_base_chat_list layout as three fields: an included empty-state layout held
 * as its own NullDataLayoutBinding, a RecyclerView, and the SwipeRefreshLayout around it. The
 * static inflate and bind methods all resolve to R.layout.fragment_base_chat_list through
 * ViewDataBinding. Overloads without a component supply DataBindingUtil's default one. The
 * concrete FragmentBaseChatListBindingImpl looks up the views and the nested binding and hands
 * them to the constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brasabex.androidv4.R;

public abstract class FragmentBaseChatListBinding extends ViewDataBinding {
  /**
   * This is a child binding for an included layout, not a View. Its own views are reached through
   * its fields, and its root is part of this tree.
   */
  @NonNull
  public final NullDataLayoutBinding nullView;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Subclass-only. _localFieldCount tells the base class how many observed local fields to
   * reserve; the concrete class passes 1 for the included binding.
   */
  protected FragmentBaseChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NullDataLayoutBinding nullView, RecyclerView rvChatList,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nullView = nullView;
    this.rvChatList = rvChatList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentBaseChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseChatListBinding>inflateInternal(inflater, R.layout.fragment_base_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentBaseChatListBinding>inflateInternal(inflater, R.layout.fragment_base_chat_list, null, false, component);
  }

  @NonNull
  public static FragmentBaseChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an already inflated fragment_base_chat_list layout. The result is
    // cast to this type.
    return (FragmentBaseChatListBinding)bind(component, view, R.layout.fragment_base_chat_list);
  }
}
