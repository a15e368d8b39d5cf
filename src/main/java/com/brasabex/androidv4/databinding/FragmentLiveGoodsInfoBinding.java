/*
 * Exposes the views of the goods detail layout as public final fields, so fragment code can reach
 * them without looking them up. The protected constructor passes the component, root and
 * observed-field count to ViewDataBinding and then only stores the views a subclass hands it. The
 * static inflate overloads inflate R.layout.fragment_live_goods_info and return its binding, and
 * bind attaches a binding to a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take
 * one.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.CircleImageView;
import com.brasabex.androidv4.widget.RatioLayout;
import com.youth.banner.Banner;

public abstract class FragmentLiveGoodsInfoBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleImageView civStore;

  @NonNull
  public final ConstraintLayout clFreight;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clSpec;

  @NonNull
  public final ConstraintLayout clStoreInfo;

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStoreNext;

  @NonNull
  public final LinearLayout layoutLikeGoods;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RatioLayout ratiolayout;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvLikeGoods;

  @NonNull
  public final SuperTextView stvAddCart;

  @NonNull
  public final SuperTextView stvFreight;

  @NonNull
  public final SuperTextView stvQuota;

  @NonNull
  public final SuperTextView stvSpec;

  @NonNull
  public final SuperTextView stvStoreBg;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvGoodsBeforePrice;

  @NonNull
  public final TextView tvGoodsDetail;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Arguments are matched by position only. If a subclass swaps two arguments of the same type,
   * for example clFreight and clImage, the code still compiles but each field holds the other
   * view.
   */
  protected FragmentLiveGoodsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, CircleImageView civStore, ConstraintLayout clFreight, ConstraintLayout clImage,
      ConstraintLayout clSpec, ConstraintLayout clStoreInfo, FrameLayout flPhoto, ImageView ivBack,
      ImageView ivCart, ImageView ivLike, ImageView ivMore, ImageView ivService, ImageView ivShare,
      ImageView ivStoreNext, LinearLayout layoutLikeGoods, View line, ConstraintLayout llBottom,
      LinearLayout llPrice, NestedScrollView nsv, RatioLayout ratiolayout, RecyclerView rvImages,
      RecyclerView rvLikeGoods, SuperTextView stvAddCart, SuperTextView stvFreight,
      SuperTextView stvQuota, SuperTextView stvSpec, SuperTextView stvStoreBg,
      TextView tvAnchorName, TextView tvGoodsBeforePrice, TextView tvGoodsDetail,
      TextView tvGoodsName, TextView tvGoodsPrice) {
    // _localFieldCount tells the superclass how many observable fields this binding tracks; it
    // must be set before the fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.civStore = civStore;
    this.clFreight = clFreight;
    this.clImage = clImage;
    this.clSpec = clSpec;
    this.clStoreInfo = clStoreInfo;
    this.flPhoto = flPhoto;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivService = ivService;
    this.ivShare = ivShare;
    this.ivStoreNext = ivStoreNext;
    this.layoutLikeGoods = layoutLikeGoods;
    this.line = line;
    this.llBottom = llBottom;
    this.llPrice = llPrice;
    this.nsv = nsv;
    this.ratiolayout = ratiolayout;
    this.rvImages = rvImages;
    this.rvLikeGoods = rvLikeGoods;
    this.stvAddCart = stvAddCart;
    this.stvFreight = stvFreight;
    this.stvQuota = stvQuota;
    this.stvSpec = stvSpec;
    this.stvStoreBg = stvStoreBg;
    this.tvAnchorName = tvAnchorName;
    this.tvGoodsBeforePrice = tvGoodsBeforePrice;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @NonNull
  public static FragmentLiveGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
    // supplies layout parameters, as LayoutInflater defines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding made for that layout,
    // typed by the explicit type argument.
    return ViewDataBinding.<FragmentLiveGoodsInfoBinding>inflateInternal(inflater, R.layout.fragment_live_goods_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root view are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached tree, so the caller must add getRoot() to a parent
    // itself.
    return ViewDataBinding.<FragmentLiveGoodsInfoBinding>inflateInternal(inflater, R.layout.fragment_live_goods_info, null, false, component);
  }

  public static FragmentLiveGoodsInfoBinding bind(@NonNull View view) {
    // Use this on a view inflated by plain LayoutInflater code; the view must be the root of this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveGoodsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.fragment_live_goods_info resolving to a binding of this type.
    // bind itself returns only the general ViewDataBinding type.
    return (FragmentLiveGoodsInfoBinding)bind(component, view, R.layout.fragment_live_goods_info);
  }
}
