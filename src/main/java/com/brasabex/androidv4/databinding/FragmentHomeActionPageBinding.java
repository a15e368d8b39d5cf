/*
 * Holds the views of fragment_home_action_page: a ViewPager, a MagicIndicator, three image views
 * and a SuperTextView. It supplies static inflate and bind factories for the layout. Factories
 * without a component use DataBindingUtil's default and delegate to the deprecated ones, which
 * hand the layout resource id to the data-binding runtime. Every reference is set once in the
 * protected constructor and kept in a public final field.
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

public abstract class FragmentHomeActionPageBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager homeViewpager;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShopCar;

  @NonNull
  public final MagicIndicator magicIndicator7;

  @NonNull
  public final SuperTextView stvSearch;

  /**
   * Subclasses must supply the views already found in the inflated tree, in this parameter order.
   * _localFieldCount is the number of observed child objects the base class tracks.
   */
  protected FragmentHomeActionPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager homeViewpager, ImageView ivRank, ImageView ivSearch, ImageView ivShopCar, MagicIndicator magicIndicator7, SuperTextView stvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeViewpager = homeViewpager;
    this.ivRank = ivRank;
    this.ivSearch = ivSearch;
    this.ivShopCar = ivShopCar;
    this.magicIndicator7 = magicIndicator7;
    this.stvSearch = stvSearch;
  }

  @NonNull
  public static FragmentHomeActionPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeActionPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go straight to inflation, so passing true for attachToRoot adds
    // the root to the given parent.
    return ViewDataBinding.<FragmentHomeActionPageBinding>inflateInternal(inflater, R.layout.fragment_home_action_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeActionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeActionPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller places the returned root.
    return ViewDataBinding.<FragmentHomeActionPageBinding>inflateInternal(inflater, R.layout.fragment_home_action_page, null, false, component);
  }

  @NonNull
  public static FragmentHomeActionPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeActionPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the runtime builds, so the view must come from
    // fragment_home_action_page.
    return (FragmentHomeActionPageBinding)bind(component, view, R.layout.fragment_home_action_page);
  }
}
