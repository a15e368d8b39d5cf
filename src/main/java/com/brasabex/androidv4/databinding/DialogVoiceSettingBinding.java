/*
 * Holds typed references to the fifteen views of the dialog_voice_setting layout, with static
 * factories that inflate the layout or bind an existing view of it. All factories end in
 * ViewDataBinding.inflateInternal or bind with that layout id, the short overloads supplying
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the final fields through the
 * protected constructor, after which they never change. Several views come in pairs with both a
 * TextView and a SuperTextView, such as tvTitle and stvTitle, and each pair keeps its own distinct
 * type.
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

import com.coorchice.library.SuperTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.brasabex.androidv4.R;

public abstract class DialogVoiceSettingBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView btnBack;

  /**
   * A ShapeableImageView from the Material components library, not a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView ivConver;

  @NonNull
  public final SuperTextView stvActivity;

  @NonNull
  public final SuperTextView stvCancel;

  @NonNull
  public final SuperTextView stvNotice;

  @NonNull
  public final SuperTextView stvSave;

  @NonNull
  public final SuperTextView stvStore;

  @NonNull
  public final SuperTextView stvTitle;

  @NonNull
  public final TextView tvActivity;

  /**
   * Typed as SuperTextView, unlike the other tv-prefixed fields, which are plain TextView.
   */
  @NonNull
  public final SuperTextView tvConverTip;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeSize;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSize;

  /**
   * View arguments come in alphabetical field order, not layout order, so a subclass must pass
   * each view to its matching parameter.
   */
  protected DialogVoiceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView btnBack, ShapeableImageView ivConver, SuperTextView stvActivity,
      SuperTextView stvCancel, SuperTextView stvNotice, SuperTextView stvSave,
      SuperTextView stvStore, SuperTextView stvTitle, TextView tvActivity, SuperTextView tvConverTip,
      TextView tvNotice, TextView tvNoticeSize, TextView tvStore, TextView tvTitle,
      TextView tvTitleSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivConver = ivConver;
    this.stvActivity = stvActivity;
    this.stvCancel = stvCancel;
    this.stvNotice = stvNotice;
    this.stvSave = stvSave;
    this.stvStore = stvStore;
    this.stvTitle = stvTitle;
    this.tvActivity = tvActivity;
    this.tvConverTip = tvConverTip;
    this.tvNotice = tvNotice;
    this.tvNoticeSize = tvNoticeSize;
    this.tvStore = tvStore;
    this.tvTitle = tvTitle;
    this.tvTitleSize = tvTitleSize;
  }

  @NonNull
  public static DialogVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a non-null root only supplies layout params for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_voice_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached and must be added to a
    // container by the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_voice_setting, null, false, component);
  }

  public static DialogVoiceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_voice_setting layout for the cast to this type to hold.
   */
  @Deprecated
  public static DialogVoiceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVoiceSettingBinding)bind(component, view, R.layout.dialog_voice_setting);
  }
}
