/*
 * Declares the goods spec dialog layout's views as final fields, including one nested binding,
 * editNumLayout, for a quantity-edit layout. A subclass sets these fields once from its bindings
 * array. Every static inflate overload ends in inflateInternal with R.layout.dialog_goods_spec,
 * attaching to a parent only when asked. The bind overloads wrap a view already inflated from that
 * layout. The overloads without a component use DataBindingUtil's default.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.CircleImageView;

public abstract class DialogGoodsSpecBinding extends ViewDataBinding {

  @Nullable
  public final LayoutSpecEditNumBinding editNumLayout;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final RecyclerView rvSpec;

  @NonNull
  public final SuperTextView stvAddCart;

  @NonNull
  public final SuperTextView stvQuota;

  @NonNull
  public final TextView tvShopOldPrice;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final SuperTextView tvSoldOut;

  /**
   * The subclass passes its observed field count and these nine values in this exact order.
   */
  protected DialogGoodsSpecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSpecEditNumBinding editNumLayout, CircleImageView ivAvatar, ImageView ivDialogClose,
      RecyclerView rvSpec, SuperTextView stvAddCart, SuperTextView stvQuota, TextView tvShopOldPrice,
      TextView tvShopPrice, SuperTextView tvSoldOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editNumLayout = editNumLayout;
    this.ivAvatar = ivAvatar;
    this.ivDialogClose = ivDialogClose;
    this.rvSpec = rvSpec;
    this.stvAddCart = stvAddCart;
    this.stvQuota = stvQuota;
    this.tvShopOldPrice = tvShopOldPrice;
    this.tvShopPrice = tvShopPrice;
    this.tvSoldOut = tvSoldOut;
  }

  /**
   * Attaches the inflated root to root only when attachToRoot is true.
   */
  @NonNull
  public static DialogGoodsSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoodsSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGoodsSpecBinding>inflateInternal(inflater, R.layout.dialog_goods_spec, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static DialogGoodsSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoodsSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout parameters from the XML are not
    // resolved against a container.
    return ViewDataBinding.<DialogGoodsSpecBinding>inflateInternal(inflater, R.layout.dialog_goods_spec, null, false, component);
  }

  /**
   * The view should be the root of a dialog_goods_spec layout, because the result is cast to this
   * binding type.
   */
  public static DialogGoodsSpecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGoodsSpecBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGoodsSpecBinding)bind(component, view, R.layout.dialog_goods_spec);
  }
}
