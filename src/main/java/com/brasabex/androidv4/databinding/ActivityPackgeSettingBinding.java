/*
 * Holds the package-setting screen's list and its included title binding, and provides the
 * factories that create the binding or attach it to a view. Each inflate overload ends in
 * inflateInternal with R.layout.activity_packge_setting, with the default component filled in when
 * none is given. Each bind overload ends in the base bind with the same layout id.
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

public abstract class ActivityPackgeSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclePackgeList;

  /**
   * A nested binding for the included comm_lives_title layout, not a view; the title's own views
   * are reached through it.
   */
  @NonNull
  public final CommLivesTitleBinding title;

  /**
   * The subclass passes 1 as _localFieldCount, for the title binding.
   */
  protected ActivityPackgeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclePackgeList, CommLivesTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclePackgeList = recyclePackgeList;
    this.title = title;
  }

  @NonNull
  public static ActivityPackgeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackgeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the inflated tree is added to root.
    return ViewDataBinding.<ActivityPackgeSettingBinding>inflateInternal(inflater, R.layout.activity_packge_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPackgeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackgeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPackgeSettingBinding>inflateInternal(inflater, R.layout.activity_packge_setting, null, false, component);
  }

  public static ActivityPackgeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackgeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_packge_setting.
    return (ActivityPackgeSettingBinding)bind(component, view, R.layout.activity_packge_setting);
  }
}
