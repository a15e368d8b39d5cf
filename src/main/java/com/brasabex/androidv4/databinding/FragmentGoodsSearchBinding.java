/*
 * Holds typed references for the goods search screen: a refresh layout with a classic footer, a
 * recycler view and the binding of an included empty-data layout. Every inflate and bind helper
 * passes fragment_goods_search to ViewDataBinding, which creates the concrete subclass; the
 * protected constructor stores what it is given. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public abstract class FragmentGoodsSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsFooter classics;

  @NonNull
  public final SmartRefreshLayout mSwipeRefreshLayout;

  /**
   * This is a nested binding rather than a view; its views, and its root view through getRoot, are
   * reached through it.
   */
  @NonNull
  public final NullDataLayoutBinding nullView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount comes from the subclass and tells the base class how many fields it observes.
   */
  protected FragmentGoodsSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassicsFooter classics, SmartRefreshLayout mSwipeRefreshLayout,
      NullDataLayoutBinding nullView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classics = classics;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.nullView = nullView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so attachToRoot is false and the inflated tree is returned unattached.
    return ViewDataBinding.<FragmentGoodsSearchBinding>inflateInternal(inflater, R.layout.fragment_goods_search, null, false, component);
  }

  @NonNull
  public static FragmentGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsSearchBinding>inflateInternal(inflater, R.layout.fragment_goods_search, root, attachToRoot, component);
  }

  public static FragmentGoodsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_goods_search tree; bind wraps those views, including the
    // include, instead of inflating new ones.
    return (FragmentGoodsSearchBinding)bind(component, view, R.layout.fragment_goods_search);
  }
}
