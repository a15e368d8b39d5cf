/*
 * Holds typed references to the activity_chat_setting layout: three TextViews and an included
 * title layout, head1, held through its own binding. The inflate overloads create the tree from
 * that layout, and bind attaches to one that already exists. Both return the concrete subclass
 * that the data binding library chooses for this layout. The constructor only stores what it is
 * given, so each field is fixed once the binding is built.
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

import com.brasabex.androidv4.R;

public abstract class ActivityChatSettingBinding extends ViewDataBinding {
  @NonNull
  public final CommLivesTitleBinding head1;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvCleanRecord;

  @NonNull
  public final TextView tvReport;

  /**
   * The subclass passes the views it found in the mapped tree. _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ActivityChatSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommLivesTitleBinding head1, TextView tvBlacklist, TextView tvCleanRecord,
      TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head1 = head1;
    this.tvBlacklist = tvBlacklist;
    this.tvCleanRecord = tvCleanRecord;
    this.tvReport = tvReport;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatSettingBinding>inflateInternal(inflater, R.layout.activity_chat_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the new root is returned detached and
    // without layout params from a container.
    return ViewDataBinding.<ActivityChatSettingBinding>inflateInternal(inflater, R.layout.activity_chat_setting, null, false, component);
  }

  public static ActivityChatSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatSettingBinding)bind(component, view, R.layout.activity_chat_setting);
  }
}
