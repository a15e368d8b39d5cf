/*
 * Declares the typed handles of the activity_setting layout: eight RelativeLayout rows, three
 * SwitchButton toggles, a nested title binding and thirteen TextViews. All fields are final and
 * set once by the protected constructor, which the concrete subclass calls with views in parameter
 * order. The inflate and bind overloads resolve to ViewDataBinding helpers with that layout id.
 * The forms without a component argument pass the default component from DataBindingUtil.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.SwitchButton;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAccountSecurity;

  @NonNull
  public final RelativeLayout rlBlackList;

  @NonNull
  public final RelativeLayout rlLive;

  @NonNull
  public final RelativeLayout rlLogoff;

  @NonNull
  public final RelativeLayout rlPersonalSetting;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlSwiftLangurage;

  @NonNull
  public final SwitchButton swAccount;

  @NonNull
  public final SwitchButton swIm;

  @NonNull
  public final SwitchButton swTrend;

  /**
   * Binding of the included title layout, not a View; the included views are reached through it.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvBlackList;

  @NonNull
  public final TextView tvDynamicNotice;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvLogoff;

  @NonNull
  public final TextView tvMessageNotice;

  @NonNull
  public final TextView tvPersonalSetting;

  @NonNull
  public final TextView tvPrivateAccount;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSwiftLangurage;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters follow field declaration order, which is alphabetical by name. The subclass must
   * pass the views in exactly this order: many share a type, so a swap would still compile but
   * bind the wrong view.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlAbout, RelativeLayout rlAccountSecurity, RelativeLayout rlBlackList, RelativeLayout rlLive, RelativeLayout rlLogoff, RelativeLayout rlPersonalSetting, RelativeLayout rlService, RelativeLayout rlSwiftLangurage, SwitchButton swAccount, SwitchButton swIm, SwitchButton swTrend, CommonTitleLayoutBinding titleLayout, TextView tvAbout, TextView tvAccountSecurity, TextView tvBlackList, TextView tvDynamicNotice, TextView tvLive, TextView tvLoginOut, TextView tvLogoff, TextView tvMessageNotice, TextView tvPersonalSetting, TextView tvPrivateAccount, TextView tvService, TextView tvSwiftLangurage, TextView tvVersion) {
    // _localFieldCount is the number of observed fields; the subclass passes 1 for the title
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAbout = rlAbout;
    this.rlAccountSecurity = rlAccountSecurity;
    this.rlBlackList = rlBlackList;
    this.rlLive = rlLive;
    this.rlLogoff = rlLogoff;
    this.rlPersonalSetting = rlPersonalSetting;
    this.rlService = rlService;
    this.rlSwiftLangurage = rlSwiftLangurage;
    this.swAccount = swAccount;
    this.swIm = swIm;
    this.swTrend = swTrend;
    this.titleLayout = titleLayout;
    this.tvAbout = tvAbout;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvBlackList = tvBlackList;
    this.tvDynamicNotice = tvDynamicNotice;
    this.tvLive = tvLive;
    this.tvLoginOut = tvLoginOut;
    this.tvLogoff = tvLogoff;
    this.tvMessageNotice = tvMessageNotice;
    this.tvPersonalSetting = tvPersonalSetting;
    this.tvPrivateAccount = tvPrivateAccount;
    this.tvService = tvService;
    this.tvSwiftLangurage = tvSwiftLangurage;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads that take a parent end up here; component may be null.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree, which must be the root of activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
