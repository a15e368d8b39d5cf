/*
 * Holds typed references to the six views of the currency_order_head layout: two image views, a
 * RecyclerView, a PullToRefreshView and two text views. It also offers static entry points that
 * create the binding. The inflate overloads inflate the layout resource through the data-binding
 * runtime. The bind overloads attach a binding to a view tree already inflated from that same
 * layout. Overloads without a component argument pass DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one.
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

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;

public abstract class CurrencyOrderHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final ImageView ivWithdraw;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PullToRefreshView swipeRefreshLayout;

  @NonNull
  public final TextView tvSca;

  @NonNull
  public final TextView tvScaGold;

  /**
   * Only subclasses construct it. Each view argument must already be resolved from the inflated
   * tree, and _localFieldCount tells the superclass how many observed child objects to track.
   */
  protected CurrencyOrderHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCharge, ImageView ivWithdraw, RecyclerView recyclerView, PullToRefreshView swipeRefreshLayout, TextView tvSca, TextView tvScaGold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCharge = ivCharge;
    this.ivWithdraw = ivWithdraw;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSca = tvSca;
    this.tvScaGold = tvScaGold;
  }

  @NonNull
  public static CurrencyOrderHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrencyOrderHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the caller's parent and attach flag. When attachToRoot is false, the parent
    // still supplies layout parameters for the root.
    return ViewDataBinding.<CurrencyOrderHeadBinding>inflateInternal(inflater, R.layout.currency_order_head, root, attachToRoot, component);
  }

  @NonNull
  public static CurrencyOrderHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrencyOrderHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root gets no parent layout parameters and stays
    // detached; the caller must place it.
    return ViewDataBinding.<CurrencyOrderHeadBinding>inflateInternal(inflater, R.layout.currency_order_head, null, false, component);
  }

  @NonNull
  public static CurrencyOrderHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrencyOrderHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from currency_order_head, because the runtime uses this layout id to
    // choose which binding class it creates.
    return (CurrencyOrderHeadBinding)bind(component, view, R.layout.currency_order_head);
  }
}
