/*
 * Holds the person-setting screen's list and its included title binding, and provides the
 * factories that create the binding or attach it to a view. The inflate overloads end in
 * inflateInternal with R.layout.activity_person_setting, with the default component filled in when
 * none is given. The bind overloads end in the base bind with the same layout id. Both fields are
 * final, so they are set once by a subclass's constructor.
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

public abstract class ActivityPersonSettingBinding extends ViewDataBinding {
  /**
   * head1 is a nested binding for the included comm_lives_title layout, not a view; the title's
   * own views are reached through it.
   */
  @NonNull
  public final CommLivesTitleBinding head1;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityPersonSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommLivesTitleBinding head1, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head1 = head1;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated tree is added to root, and root
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonSettingBinding>inflateInternal(inflater, R.layout.activity_person_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated tree starts detached.
    return ViewDataBinding.<ActivityPersonSettingBinding>inflateInternal(inflater, R.layout.activity_person_setting, null, false, component);
  }

  public static ActivityPersonSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_person_setting.
    return (ActivityPersonSettingBinding)bind(component, view, R.layout.activity_person_setting);
  }
}
