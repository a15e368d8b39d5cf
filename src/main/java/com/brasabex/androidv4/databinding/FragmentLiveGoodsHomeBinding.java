/*
 * Collects fifteen views of the fragment_live_goods_home layout as final typed fields. They range
 * from the app bar, collapsing toolbar and coordinator to a banner, indicator, pager, refresh
 * layout, three ImageViews and two text views. Static inflate and bind methods without a component
 * take DataBindingUtil's default and forward to deprecated overloads. Those pass
 * R.layout.fragment_live_goods_home to ViewDataBinding. The concrete binding it creates fills
 * these fields once through the protected constructor, and callers use the fields in place of view
 * lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.MyVerticalCoordinatorLayout;
import com.brasabex.androidv4.widget.refresh.MyVerticalSwipeRefreshLayout;
import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;
import me.qinc.lib.edgetranslucent.EdgeTransparentView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentLiveGoodsHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final MyVerticalCoordinatorLayout coordinator;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final EdgeTransparentView edgeView;

  @NonNull
  public final ImageView ivMallCart;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivUnfold;

  @NonNull
  public final MyVerticalSwipeRefreshLayout layoutRefresh;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SuperTextView stvCartNum;

  @NonNull
  public final TextView tvSearch;

  /**
   * Passes the component, root and local field count to ViewDataBinding before storing the fifteen
   * views. The parameters arrive positionally, and the three ImageView parameters share one type,
   * so a subclass that passed them in another order would still compile but would bind the wrong
   * views. Every field is assigned only here.
   */
  protected FragmentLiveGoodsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, Banner banner, ConstraintLayout clLabel, CollapsingToolbarLayout collapsingToolbarLayout, MyVerticalCoordinatorLayout coordinator, CardView cvBanner, EdgeTransparentView edgeView, ImageView ivMallCart, ImageView ivSearch, ImageView ivUnfold, MyVerticalSwipeRefreshLayout layoutRefresh, MagicIndicator magicIndicator, ViewPager pager, SuperTextView stvCartNum, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.clLabel = clLabel;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinator = coordinator;
    this.cvBanner = cvBanner;
    this.edgeView = edgeView;
    this.ivMallCart = ivMallCart;
    this.ivSearch = ivSearch;
    this.ivUnfold = ivUnfold;
    this.layoutRefresh = layoutRefresh;
    this.magicIndicator = magicIndicator;
    this.pager = pager;
    this.stvCartNum = stvCartNum;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentLiveGoodsHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is false, root only provides layout
    // parameters and the tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveGoodsHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding are done by ViewDataBinding.inflateInternal with this layout's
    // resource id.
    return ViewDataBinding.<FragmentLiveGoodsHomeBinding>inflateInternal(inflater, R.layout.fragment_live_goods_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveGoodsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveGoodsHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<FragmentLiveGoodsHomeBinding>inflateInternal(inflater, R.layout.fragment_live_goods_home, null, false, component);
  }

  @NonNull
  public static FragmentLiveGoodsHomeBinding bind(@NonNull View view) {
    // Returns the binding already tied to a root of this layout, or creates one if none exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveGoodsHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the layout id passed in.
    return (FragmentLiveGoodsHomeBinding)bind(component, view, R.layout.fragment_live_goods_home);
  }
}
