/*
 * Exposes the views of the fragment_parent_home_page layout as typed public fields: four
 * ImageViews, a MagicIndicator, a SuperTextView and a ViewPager. The abstract type holds only view
 * references. Its static inflate and bind overloads create a binding or attach one to an existing
 * view. The overloads without a component fill in DataBindingUtil's default component and delegate
 * to the overloads that take one. The runtime returns a concrete subclass chosen by the layout
 * resource id. The fields are final and set once in the constructor, so they refer to the same
 * views for the binding's whole life.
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
import com.coorchice.library.SuperTextView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentParentHomePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHomePage;

  @NonNull
  public final ImageView ivPopup;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SuperTextView stvFollowedAnchor;

  @NonNull
  public final ViewPager viewpager;

  /**
   * _localFieldCount is passed to the base class to size its tracking of observed fields. The view
   * arguments must come from this layout's tree.
   */
  protected FragmentParentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHomePage, ImageView ivPopup, ImageView ivRank, ImageView ivSearch, MagicIndicator magicIndicator, SuperTextView stvFollowedAnchor, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomePage = ivHomePage;
    this.ivPopup = ivPopup;
    this.ivRank = ivRank;
    this.ivSearch = ivSearch;
    this.magicIndicator = magicIndicator;
    this.stvFollowedAnchor = stvFollowedAnchor;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentParentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout resource and returns the binding created for the
    // result.
    return ViewDataBinding.<FragmentParentHomePageBinding>inflateInternal(inflater, R.layout.fragment_parent_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentParentHomePageBinding>inflateInternal(inflater, R.layout.fragment_parent_home_page, null, false, component);
  }

  @NonNull
  public static FragmentParentHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up the binding for this layout id on the existing view, and the cast
    // narrows it to this type.
    return (FragmentParentHomePageBinding)bind(component, view, R.layout.fragment_parent_home_page);
  }
}
