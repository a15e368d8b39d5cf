/*
 * Holds typed references to the earning parent screen's views: a card with a time selector, icons
 * and earning texts, a tab indicator, a divider line and a view pager. The static inflate and bind
 * helpers all pass the fragment_earning_parent layout to ViewDataBinding, which builds the
 * concrete subclass; that subclass's constructor then stores each view here. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentEarningParentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final ImageView ivInvertedTriangle;

  @NonNull
  public final View line;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvEarning;

  @NonNull
  public final TextView tvEarningTitle;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Views are stored as given; _localFieldCount, supplied by the subclass, tells the base class
   * how many observed fields it tracks.
   */
  protected FragmentEarningParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivCurrency, ImageView ivInvertedTriangle, View line,
      MagicIndicator magicIndicator, ViewPager pager, TextView tvEarning, TextView tvEarningTitle,
      TextView tvSelectTime, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivCurrency = ivCurrency;
    this.ivInvertedTriangle = ivInvertedTriangle;
    this.line = line;
    this.magicIndicator = magicIndicator;
    this.pager = pager;
    this.tvEarning = tvEarning;
    this.tvEarningTitle = tvEarningTitle;
    this.tvSelectTime = tvSelectTime;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentEarningParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload so that both paths share one call into inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree is returned detached from any view
    // group.
    return ViewDataBinding.<FragmentEarningParentBinding>inflateInternal(inflater, R.layout.fragment_earning_parent, null, false, component);
  }

  @NonNull
  public static FragmentEarningParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEarningParentBinding>inflateInternal(inflater, R.layout.fragment_earning_parent, root, attachToRoot, component);
  }

  public static FragmentEarningParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarningParentBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a tree inflated from fragment_earning_parent; bind builds
    // the binding over that existing tree instead of inflating a new one.
    return (FragmentEarningParentBinding)bind(component, view, R.layout.fragment_earning_parent);
  }
}
