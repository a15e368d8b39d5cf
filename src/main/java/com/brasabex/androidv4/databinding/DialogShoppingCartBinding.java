/*
 * Holds typed references to the views of the dialog_shopping_cart layout and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with the same layout id, and the
 * concrete subclass for that layout fills the final fields through the protected constructor. The
 * fields are assigned once, so callers can read them as soon as inflate or bind returns. Two
 * fields, nullView and titleLayout, are bindings of included layouts rather than plain views.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.heade.MaterialHeader;

public abstract class DialogShoppingCartBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivSelectAll;

  /**
   * Binding of the included null_data_layout, so the views inside it are reached through this
   * object, not as direct fields here.
   */
  @NonNull
  public final NullDataLayoutBinding nullView;

  @NonNull
  public final RecyclerView rvLikeGoods;

  @NonNull
  public final RecyclerView rvShoppingCart;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SuperTextView stvDelete;

  @NonNull
  public final SuperTextView stvPay;

  /**
   * Binding of the included common_title_layout; like nullView it is a nested binding, not a View.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLikeGoods;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final View vBottomBg;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The view arguments come in
   * alphabetical field order, not in layout order, so a subclass has to hand each view to the
   * right parameter.
   */
  protected DialogShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, ImageView ivSelectAll, NullDataLayoutBinding nullView,
      RecyclerView rvLikeGoods, RecyclerView rvShoppingCart, SmartRefreshLayout smartRefreshLayout,
      SuperTextView stvDelete, SuperTextView stvPay, CommonTitleLayoutBinding titleLayout,
      TextView tvAmount, TextView tvLikeGoods, TextView tvSelectAll, TextView tvTotalMoney,
      View vBottomBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivSelectAll = ivSelectAll;
    this.nullView = nullView;
    this.rvLikeGoods = rvLikeGoods;
    this.rvShoppingCart = rvShoppingCart;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stvDelete = stvDelete;
    this.stvPay = stvPay;
    this.titleLayout = titleLayout;
    this.tvAmount = tvAmount;
    this.tvLikeGoods = tvLikeGoods;
    this.tvSelectAll = tvSelectAll;
    this.tvTotalMoney = tvTotalMoney;
    this.vBottomBg = vBottomBg;
  }

  /**
   * Same as the four-argument form with DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static DialogShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is wrapped in its binding in one step; with attachToRoot false a non-null
    // root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_shopping_cart, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_shopping_cart, null, false, component);
  }

  public static DialogShoppingCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated dialog_shopping_cart layout for the cast to this type
   * to hold.
   */
  @Deprecated
  public static DialogShoppingCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShoppingCartBinding)bind(component, view, R.layout.dialog_shopping_cart);
  }
}
