/*
 * Typed access to the goods-search screen's views: a search EditText, a back ImageView, a
 * MagicIndicator tab strip, a ViewPager and a clear TextView. This layout has no include. The
 * static inflate and bind methods pass R.layout.activity_live_goods_search to ViewDataBinding,
 * which builds the concrete subclass that fills these final fields through the protected
 * constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityLiveGoodsSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * magicIndicator comes from the MagicIndicator library; pairing it with pager is left to the
   * caller, since nothing here links them.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvClear;

  /**
   * Each argument has a distinct type, so an out-of-order slot fails at the subclass's cast.
   */
  protected ActivityLiveGoodsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivBack, MagicIndicator magicIndicator, ViewPager pager, TextView tvClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.pager = pager;
    this.tvClear = tvClear;
  }

  @NonNull
  public static ActivityLiveGoodsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; prefer this over the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveGoodsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveGoodsSearchBinding>inflateInternal(inflater, R.layout.activity_live_goods_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveGoodsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root with no parent layout params.
    return ViewDataBinding.<ActivityLiveGoodsSearchBinding>inflateInternal(inflater, R.layout.activity_live_goods_search, null, false, component);
  }

  @NonNull
  public static ActivityLiveGoodsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveGoodsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_live_goods_search layout.
    return (ActivityLiveGoodsSearchBinding)bind(component, view, R.layout.activity_live_goods_search);
  }
}
