/*
 * Declares the gift dialog layout's views as final fields, which a subclass fills from its
 * bindings array. One field, nullView, is not a view but a nested binding for an included layout.
 * Its views are reached through it, and the outer binding drives its rebinds. The static inflate
 * overloads all end in inflateInternal with R.layout.dialog_gift, optionally attaching to a
 * parent. The bind overloads wrap a view already inflated from dialog_gift. When no component is
 * given, DataBindingUtil's default component is used.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.coorchice.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.CircleImageView;
import com.brasabex.androidv4.widget.view.ExtensibleIndicator;
import com.lihang.ShadowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DialogGiftBinding extends ViewDataBinding {

  /**
   * Like every field here except nullView, this references a view object taken from the inflated
   * layout and set once in the constructor.
   */
  @NonNull
  public final CircleImageView civTagImage;

  /**
   * clRoot is an inner container, not the layout root; it is the view that holds the included
   * null-data layout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvRandomGift;

  @NonNull
  public final ImageButton emoImageView;

  @NonNull
  public final ExtensibleIndicator extensibleIndicator;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MagicIndicator magicIndicatorKnapsack;

  @NonNull
  public final MagicIndicator magicIndicatorNum;

  /**
   * Typed as a binding, so callers reach the empty-state views through it, for example
   * nullView.getRoot() to show or hide that block.
   */
  @NonNull
  public final NullDataLayoutBinding nullView;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View rlBottom;

  @NonNull
  public final ShadowLayout slGift;

  @NonNull
  public final SuperTextView stvSend;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvRandomGiftContent;

  @NonNull
  public final TextView tvRandomGiftName;

  @NonNull
  public final ViewPager viewpager;

  /**
   * _localFieldCount counts observed fields. For this layout the subclass passes 1, because the
   * included nullView is observed. The 19 view and binding arguments must arrive in this exact
   * order.
   */
  protected DialogGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civTagImage, ConstraintLayout clRoot, CardView cvRandomGift,
      ImageButton emoImageView, ExtensibleIndicator extensibleIndicator, ImageView ivRecharge,
      RecyclerView mRecyclerView, MagicIndicator magicIndicatorKnapsack,
      MagicIndicator magicIndicatorNum, NullDataLayoutBinding nullView, View rlBottom,
      ShadowLayout slGift, SuperTextView stvSend, TabLayout tabLayout, TextView tvBalance,
      TextView tvGive, TextView tvRandomGiftContent, TextView tvRandomGiftName, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civTagImage = civTagImage;
    this.clRoot = clRoot;
    this.cvRandomGift = cvRandomGift;
    this.emoImageView = emoImageView;
    this.extensibleIndicator = extensibleIndicator;
    this.ivRecharge = ivRecharge;
    this.mRecyclerView = mRecyclerView;
    this.magicIndicatorKnapsack = magicIndicatorKnapsack;
    this.magicIndicatorNum = magicIndicatorNum;
    this.nullView = nullView;
    this.rlBottom = rlBottom;
    this.slGift = slGift;
    this.stvSend = stvSend;
    this.tabLayout = tabLayout;
    this.tvBalance = tvBalance;
    this.tvGive = tvGive;
    this.tvRandomGiftContent = tvRandomGiftContent;
    this.tvRandomGiftName = tvRandomGiftName;
    this.viewpager = viewpager;
  }

  /**
   * Inflates dialog_gift, adding the root to root only when attachToRoot is true.
   */
  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGiftBinding>inflateInternal(inflater, R.layout.dialog_gift, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must place the returned root in a
   * hierarchy.
   */
  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGiftBinding>inflateInternal(inflater, R.layout.dialog_gift, null, false, component);
  }

  /**
   * The view is expected to be the root of a dialog_gift layout, since the result is cast to this
   * type.
   */
  public static DialogGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGiftBinding)bind(component, view, R.layout.dialog_gift);
  }
}
