/*
 * Exposes the trend home fragment layout's ivAdd image, MagicIndicator and ViewPager as public
 * final fields. It also provides the static inflate and bind factories for
 * R.layout.trend_home_fragment_layout. Callers without a component get DataBindingUtil's default
 * component, which is passed to the deprecated overloads that create the binding through
 * ViewDataBinding.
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

public abstract class TrendHomeFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final MagicIndicator magicIndicator7;

  @NonNull
  public final ViewPager viewpageTrend;

  /**
   * Views arrive already located by a subclass, which must pass them in this order: image,
   * indicator, pager.
   */
  protected TrendHomeFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAdd, MagicIndicator magicIndicator7, ViewPager viewpageTrend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.magicIndicator7 = magicIndicator7;
    this.viewpageTrend = viewpageTrend;
  }

  @NonNull
  public static TrendHomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Even with attachToRoot false, root lends its layout parameters to the top view, which keeps
    // sizes set in XML.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendHomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrendHomeFragmentLayoutBinding>inflateInternal(inflater, R.layout.trend_home_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TrendHomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendHomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the returned view has none of its XML root layout parameters applied until
    // the caller attaches it.
    return ViewDataBinding.<TrendHomeFragmentLayoutBinding>inflateInternal(inflater, R.layout.trend_home_fragment_layout, null, false, component);
  }

  @NonNull
  public static TrendHomeFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendHomeFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the view's existing tree, so no new views are inflated.
    return (TrendHomeFragmentLayoutBinding)bind(component, view, R.layout.trend_home_fragment_layout);
  }
}
