/*
 * Exposes typed references to the views of the activity_earnings layout, a MagicIndicator, a
 * ViewPager and an included title binding, plus static entry points that inflate the layout or
 * wrap an already inflated view. Each entry point passes the layout id to the data-binding
 * runtime, which builds the concrete subclass and feeds the found views to the protected
 * constructor.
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

public abstract class ActivityEarningsBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager pager;

  /**
   * Binding for the included common_title_layout, held as a binding object rather than a View.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  protected ActivityEarningsBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator magicIndicator, ViewPager pager, CommonTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.pager = pager;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is inflated against root's layout params but not added to
    // it.
    return ViewDataBinding.<ActivityEarningsBinding>inflateInternal(inflater, R.layout.activity_earnings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEarningsBinding>inflateInternal(inflater, R.layout.activity_earnings, null, false, component);
  }

  @NonNull
  public static ActivityEarningsBinding bind(@NonNull View view) {
    // Falls back to the default component set through DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarningsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding registered for this layout id over the existing view; the cast narrows
    // the runtime's general result.
    return (ActivityEarningsBinding)bind(component, view, R.layout.activity_earnings);
  }
}
