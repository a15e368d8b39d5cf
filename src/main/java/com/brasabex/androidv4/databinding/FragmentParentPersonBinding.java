/*
 * Exposes the views of the fragment_parent_person layout as typed fields: three ImageViews, a
 * MagicIndicator and a ViewPager. The constructor stores them once. Static inflate overloads
 * inflate this layout resource, and bind overloads attach to a view that is already inflated. The
 * overloads without a component supply DataBindingUtil's default component and delegate to the
 * ones that take one, so every path ends in inflateInternal or the base bind with this layout's
 * id.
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
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentParentPersonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The view arguments are the views found under this layout's root. _localFieldCount goes to the
   * base class for observed-field tracking.
   */
  protected FragmentParentPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCart, ImageView ivChat, ImageView ivOther, MagicIndicator magicIndicator, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCart = ivCart;
    this.ivChat = ivChat;
    this.ivOther = ivOther;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentParentPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root. With false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and returns the binding the runtime created for it.
    return ViewDataBinding.<FragmentParentPersonBinding>inflateInternal(inflater, R.layout.fragment_parent_person, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false yields a detached view without parent layout parameters.
    return ViewDataBinding.<FragmentParentPersonBinding>inflateInternal(inflater, R.layout.fragment_parent_person, null, false, component);
  }

  @NonNull
  public static FragmentParentPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and narrows it to this type.
    return (FragmentParentPersonBinding)bind(component, view, R.layout.fragment_parent_person);
  }
}
