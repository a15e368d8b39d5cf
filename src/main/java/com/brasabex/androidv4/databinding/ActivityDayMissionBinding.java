/*
 * Holds the day mission screen's views as final public fields, set once by the constructor, and
 * offers static inflate and bind factories for R.layout.activity_day_mission. Overloads without a
 * component fall back to DataBindingUtil's default component; the deprecated ones pass theirs to
 * ViewDataBinding directly.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

public abstract class ActivityDayMissionBinding extends ViewDataBinding {
  /**
   * head is the included comm_lives_title layout's own binding, not a plain view.
   */
  @NonNull
  public final CommLivesTitleBinding head;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvTips;

  /**
   * _localFieldCount is the number of observed children; ActivityDayMissionBindingImpl passes 1
   * for head.
   */
  protected ActivityDayMissionBinding(Object _bindingComponent, View _root, int _localFieldCount, CommLivesTitleBinding head, RecyclerView recycleView, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.recycleView = recycleView;
    this.tvTips = tvTips;
  }

  /**
   * root supplies the layout parameters; with attachToRoot true the inflated view is also added to
   * root.
   */
  @NonNull
  public static ActivityDayMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDayMissionBinding>inflateInternal(inflater, R.layout.activity_day_mission, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and unattached, through the overload below.
   */
  @NonNull
  public static ActivityDayMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDayMissionBinding>inflateInternal(inflater, R.layout.activity_day_mission, null, false, component);
  }

  /**
   * view must be the root view of an activity_day_mission layout.
   */
  @NonNull
  public static ActivityDayMissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayMissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDayMissionBinding)bind(component, view, R.layout.activity_day_mission);
  }
}
