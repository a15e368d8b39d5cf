/*
 * Holds the views of the live goods list layout as public final fields, including nullView.
 * nullView is a binding for an included layout rather than a View. The protected constructor
 * passes the component, root and observed-field count to ViewDataBinding and then stores each
 * argument. The inflate overloads create R.layout.fragment_live_goods_list, and bind attaches a
 * binding to an existing tree. When no component is given, each call passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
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
import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.R;

public abstract class FragmentLiveGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * Reach the included views through this binding's own fields, and the included root through
   * nullView.getRoot().
   */
  @NonNull
  public final NullDataLayoutBinding nullView;

  @NonNull
  public final PullToRefreshView pullView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperTextView stvBorder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are stored in the order received, so a subclass must pass its views in exactly this
   * parameter order.
   */
  protected FragmentLiveGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, NullDataLayoutBinding nullView, PullToRefreshView pullView,
      RecyclerView rvList, SuperTextView stvBorder, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.nullView = nullView;
    this.pullView = pullView;
    this.rvList = rvList;
    this.stvBorder = stvBorder;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentLiveGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveGoodsListBinding>inflateInternal(inflater, R.layout.fragment_live_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, so the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<FragmentLiveGoodsListBinding>inflateInternal(inflater, R.layout.fragment_live_goods_list, null, false, component);
  }

  public static FragmentLiveGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to a binding of this type.
    return (FragmentLiveGoodsListBinding)bind(component, view, R.layout.fragment_live_goods_list);
  }
}
