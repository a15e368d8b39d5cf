/*
 * Holds the payment web screen's WebView and its included title binding, and provides the
 * factories that create the binding or attach it to a view. The inflate overloads end in
 * inflateInternal with R.layout.activity_pay_web, with the default component filled in when none
 * is given. The bind overloads end in the base bind with the same layout id.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class ActivityPayWebBinding extends ViewDataBinding {
  /**
   * rl1 is a nested binding for the included comm_lives_title layout, not a view.
   */
  @NonNull
  public final CommLivesTitleBinding rl1;

  @NonNull
  public final WebView webView;

  /**
   * The subclass passes 1 as _localFieldCount, for rl1.
   */
  protected ActivityPayWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommLivesTitleBinding rl1, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rl1 = rl1;
    this.webView = webView;
  }

  @NonNull
  public static ActivityPayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayWebBinding>inflateInternal(inflater, R.layout.activity_pay_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated tree starts detached.
    return ViewDataBinding.<ActivityPayWebBinding>inflateInternal(inflater, R.layout.activity_pay_web, null, false, component);
  }

  public static ActivityPayWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_pay_web.
    return (ActivityPayWebBinding)bind(component, view, R.layout.activity_pay_web);
  }
}
