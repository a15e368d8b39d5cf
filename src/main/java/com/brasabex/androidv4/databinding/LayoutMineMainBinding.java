/*
 * Holds direct references to the views of the layout_mine_main layout, and offers static factories
 * that either inflate that layout or attach to a copy of it that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_mine_main. The data binding library then builds the concrete subclass registered
 * for that layout, and that subclass fills every final field once in its constructor. Callers read
 * these fields instead of searching the view tree by id, and no field is reassigned after
 * construction.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.ScrollExpandTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutMineMainBinding extends ViewDataBinding {
  /**
   * Each view field below is final and marked non-null. It is set once in the constructor from the
   * view found for its id, so callers use it directly without a findViewById lookup.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView border;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView follow;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final ImageView icAdd;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icMore;

  @NonNull
  public final ImageView ivMinePrivate;

  @NonNull
  public final ImageView ivPkRewardBox;

  @NonNull
  public final LinearLayout layoutGuard;

  /**
   * Receives slot 0 of the mapped views, which is the layout's root element rather than one of the
   * children reached by id.
   */
  @NonNull
  public final RelativeLayout layoutMineMainParent;

  @NonNull
  public final RelativeLayout layoutPrivate;

  @NonNull
  public final LinearLayout layoutRank;

  @NonNull
  public final ConstraintLayout layoutTabOther;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout llNameOther;

  @NonNull
  public final LinearLayout llPosts;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final SuperTextView stvLive;

  @NonNull
  public final SuperTextView stvMessageOther;

  @NonNull
  public final SuperTextView stvMineNameFollow;

  @NonNull
  public final SuperTextView stvProfile;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvMessageOther;

  @NonNull
  public final TextView tvMineLevelAnchor;

  @NonNull
  public final TextView tvMineLevelUser;

  @NonNull
  public final TextView tvMineNameFollow;

  @NonNull
  public final TextView tvMineNameOther;

  @NonNull
  public final TextView tvMinePrivateContent;

  @NonNull
  public final TextView tvMinePrivateTitle;

  @NonNull
  public final TextView tvPosts;

  @NonNull
  public final ScrollExpandTextView tvSign;

  @NonNull
  public final TextView tvUid;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks, and the
   * subclass passes 0. The subclass passes the views by position. Many parameters share a type:
   * there are several TextViews, ImageViews, LinearLayouts and SuperTextViews. Swapping two of the
   * same type would still compile but would attach each field to the wrong view.
   */
  protected LayoutMineMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView border, TextView fans, TextView follow,
      CircleImageView head, ImageView icAdd, ImageView icBack, ImageView icMore,
      ImageView ivMinePrivate, ImageView ivPkRewardBox, LinearLayout layoutGuard,
      RelativeLayout layoutMineMainParent, RelativeLayout layoutPrivate, LinearLayout layoutRank,
      ConstraintLayout layoutTabOther, LinearLayout llAnchor, LinearLayout llFans,
      LinearLayout llFollow, LinearLayout llName, RelativeLayout llNameOther, LinearLayout llPosts,
      LinearLayout llStore, MagicIndicator magicIndicator, TextView name, ViewPager pager,
      RelativeLayout rlHead, RecyclerView rvAlbum, SuperTextView stvLive,
      SuperTextView stvMessageOther, SuperTextView stvMineNameFollow, SuperTextView stvProfile,
      TextView tvGoods, TextView tvMessageOther, TextView tvMineLevelAnchor,
      TextView tvMineLevelUser, TextView tvMineNameFollow, TextView tvMineNameOther,
      TextView tvMinePrivateContent, TextView tvMinePrivateTitle, TextView tvPosts,
      ScrollExpandTextView tvSign, TextView tvUid) {
    // The base constructor must run first, because Java requires it before any field assignment;
    // it records the component and the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.border = border;
    this.fans = fans;
    this.follow = follow;
    this.head = head;
    this.icAdd = icAdd;
    this.icBack = icBack;
    this.icMore = icMore;
    this.ivMinePrivate = ivMinePrivate;
    this.ivPkRewardBox = ivPkRewardBox;
    this.layoutGuard = layoutGuard;
    this.layoutMineMainParent = layoutMineMainParent;
    this.layoutPrivate = layoutPrivate;
    this.layoutRank = layoutRank;
    this.layoutTabOther = layoutTabOther;
    this.llAnchor = llAnchor;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llName = llName;
    this.llNameOther = llNameOther;
    this.llPosts = llPosts;
    this.llStore = llStore;
    this.magicIndicator = magicIndicator;
    this.name = name;
    this.pager = pager;
    this.rlHead = rlHead;
    this.rvAlbum = rvAlbum;
    this.stvLive = stvLive;
    this.stvMessageOther = stvMessageOther;
    this.stvMineNameFollow = stvMineNameFollow;
    this.stvProfile = stvProfile;
    this.tvGoods = tvGoods;
    this.tvMessageOther = tvMessageOther;
    this.tvMineLevelAnchor = tvMineLevelAnchor;
    this.tvMineLevelUser = tvMineLevelUser;
    this.tvMineNameFollow = tvMineNameFollow;
    this.tvMineNameOther = tvMineNameOther;
    this.tvMinePrivateContent = tvMinePrivateContent;
    this.tvMinePrivateTitle = tvMinePrivateTitle;
    this.tvPosts = tvPosts;
    this.tvSign = tvSign;
    this.tvUid = tvUid;
  }

  /**
   * Uses DataBindingUtil's process-wide default component, which is null unless one was set;
   * otherwise it behaves exactly like the four-argument form.
   */
  @NonNull
  public static LayoutMineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the returned binding's
   * root view is not added to it.
   */
  @NonNull
  @Deprecated
  public static LayoutMineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMineMainBinding>inflateInternal(inflater, R.layout.layout_mine_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container, so the root view gets no layout parameters from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutMineMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMineMainBinding>inflateInternal(inflater, R.layout.layout_mine_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_mine_main, because the library identifies the
   * layout from that root before mapping the ids.
   */
  public static LayoutMineMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMineMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // R.layout.layout_mine_main, which is this type's concrete subclass.
    return (LayoutMineMainBinding)bind(component, view, R.layout.layout_mine_main);
  }
}
