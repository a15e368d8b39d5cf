/*
 * Holds the three views of the activity_select layout that have ids: the root LinearLayout, a tab
 * indicator and a ViewPager. It also provides inflate and bind factories that all pass
 * R.layout.activity_select to ViewDataBinding. The component-free overloads substitute
 * DataBindingUtil.getDefaultComponent(), and the subclass supplies the actual view references
 * through the constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivitySelectBinding extends ViewDataBinding {
  /**
   * The root view of the layout. The subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores each view once. The subclass passes a local field count of 0 because nothing in this
   * layout is observed.
   */
  protected ActivitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutParent, MagicIndicator magicIndicator, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutParent = layoutParent;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot arguments behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectBinding>inflateInternal(inflater, R.layout.activity_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so adding the returned root to a hierarchy is the caller's job.
    return ViewDataBinding.<ActivitySelectBinding>inflateInternal(inflater, R.layout.activity_select, null, false, component);
  }

  public static ActivitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a tree inflated from activity_select.
    return (ActivitySelectBinding)bind(component, view, R.layout.activity_select);
  }
}
