/*
 * Gives callers typed, final references to seven views of the fragment_home_page layout. It also
 * offers static entry points that either inflate that layout or attach to a view tree already
 * inflated from it. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. That
 * overload hands R.layout.fragment_home_page to ViewDataBinding, which builds the concrete
 * subclass. The subclass passes the resolved views to the protected constructor, so callers read
 * the public fields instead of looking views up by id.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.view.ExtensibleIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomePageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final ExtensibleIndicator extensibleIndicator;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final ViewPager homeViewpager;

  @NonNull
  public final MagicIndicator magicIndicator7;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Hands the component, root and count of observed local fields to ViewDataBinding first, as Java
   * requires, then stores each view once. The views arrive in a fixed order, so a subclass must
   * pass them in exactly this parameter order.
   */
  protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, CardView cvBanner, ExtensibleIndicator extensibleIndicator, Banner homeBanner, ViewPager homeViewpager, MagicIndicator magicIndicator7, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cvBanner = cvBanner;
    this.extensibleIndicator = extensibleIndicator;
    this.homeBanner = homeBanner;
    this.homeViewpager = homeViewpager;
    this.magicIndicator7 = magicIndicator7;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot false, root only supplies layout
    // parameters and the new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, null, false, component);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View view) {
    // Returns the binding already tied to a fragment_home_page root, or creates one if none exists
    // yet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomePageBinding)bind(component, view, R.layout.fragment_home_page);
  }
}
