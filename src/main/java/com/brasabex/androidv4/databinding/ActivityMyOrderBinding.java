/*
 * Gives typed access to the views of activity_my_order: a MagicIndicator, a ViewPager and
 * titleLayout, the binding of an included common_title_layout. All static inflate and bind
 * overloads resolve R.layout.activity_my_order through ViewDataBinding, and those without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager orderViewPager;

  /**
   * This is a nested CommonTitleLayoutBinding rather than a view; the title's views are reached
   * through its fields.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  /**
   * Arguments arrive in field order; the Impl fills them from slots 2, 3 and 1.
   */
  protected ActivityMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator magicIndicator, ViewPager orderViewPager, CommonTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.orderViewPager = orderViewPager;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyOrderBinding>inflateInternal(inflater, R.layout.activity_my_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyOrderBinding>inflateInternal(inflater, R.layout.activity_my_order, null, false, component);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View view) {
    // The view should come from activity_my_order, because bind looks it up with that layout id
    // and casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyOrderBinding)bind(component, view, R.layout.activity_my_order);
  }
}
