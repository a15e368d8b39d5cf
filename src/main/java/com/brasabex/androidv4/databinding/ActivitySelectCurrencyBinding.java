/*
 * Exposes the two parts of the activity_select_currency layout: a RecyclerView for the currency
 * list and the binding of an included title layout. The static inflate and bind overloads all
 * delegate to ViewDataBinding with R.layout.activity_select_currency, defaulting the binding
 * component when none is given.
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

public abstract class ActivitySelectCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyleCurrencyList;

  /**
   * A nested binding for the included title layout, not a view. The subclass observes it as local
   * field 0.
   */
  @NonNull
  public final CommLivesTitleBinding title;

  /**
   * The subclass passes a local field count of 1 for the observed title binding, followed by the
   * two references in this order.
   */
  protected ActivitySelectCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyleCurrencyList, CommLivesTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyleCurrencyList = recyleCurrencyList;
    this.title = title;
  }

  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot arguments follow LayoutInflater.inflate rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectCurrencyBinding>inflateInternal(inflater, R.layout.activity_select_currency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller must place the root view.
    return ViewDataBinding.<ActivitySelectCurrencyBinding>inflateInternal(inflater, R.layout.activity_select_currency, null, false, component);
  }

  public static ActivitySelectCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view tree came from activity_select_currency, because the result is cast to this
    // type.
    return (ActivitySelectCurrencyBinding)bind(component, view, R.layout.activity_select_currency);
  }
}
