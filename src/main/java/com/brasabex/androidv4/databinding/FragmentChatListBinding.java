/*
 * Exposes the views of the fragment_chat_list layout: a header RelativeLayout with a back
 * ImageView, a divider View, a MagicIndicator tab strip and a ViewPager. It also provides the
 * static factories for that layout. The inflate variants create the tree, and bind attaches to one
 * that already exists. All of them pass R.layout.fragment_chat_list to ViewDataBinding and use
 * DataBindingUtil's default component unless one is given. FragmentChatListBindingImpl looks up
 * the five views and passes them to the constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentChatListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line1;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Subclasses call this once, with views already looked up. The fields are final, so the same
   * view objects are used for the binding's lifetime.
   */
  protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout header, ImageView ivBack, View line1, MagicIndicator magicIndicator,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated. If attachToRoot is true, the new tree is added to
    // root.
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller places the returned root.
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, null, false, component);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_chat_list layout. The result is cast to
    // this type.
    return (FragmentChatListBinding)bind(component, view, R.layout.fragment_chat_list);
  }
}
