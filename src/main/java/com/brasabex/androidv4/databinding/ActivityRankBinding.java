/*
 * Exposes four views of the activity_rank layout: ivBack, a MagicIndicator, a title TextView and a
 * ViewPager. It provides static factories that inflate that layout or attach to a view already
 * built from it. Overloads without a component use DataBindingUtil's default component and forward
 * to the deprecated overloads that take one.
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
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Indicator widget from the net.lucode.hackware.magicindicator package; this binding does not
   * connect it to viewpager.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Views arrive in field order and are stored once; the final fields keep those references
   * afterwards.
   */
  protected ActivityRankBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, MagicIndicator magicIndicator, TextView title, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.title = title;
    this.viewpager = viewpager;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root, if any, only
   * supplies layout params.
   */
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRankBinding>inflateInternal(inflater, R.layout.activity_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRankBinding>inflateInternal(inflater, R.layout.activity_rank, null, false, component);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from activity_rank.
   */
  @NonNull
  @Deprecated
  public static ActivityRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRankBinding)bind(component, view, R.layout.activity_rank);
  }
}
