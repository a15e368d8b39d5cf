/*
 * Gives typed, non-null references to eight views of dialog_privacy: three button views, a
 * ScrollView and four TextViews. The inflate overloads create that layout via
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Those without a
 * component argument forward DataBindingUtil.getDefaultComponent(). The protected constructor only
 * stores what a subclass passes it.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnAgreeNor;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final TextView littlePrompt;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final TextView tvLittleContent;

  @NonNull
  public final TextView tvLittleLink;

  @NonNull
  public final TextView tvLittleTitle;

  /**
   * Parameters follow alphabetical field order, so a subclass must pass each view in its matching
   * position; swapping two TextViews would still compile.
   */
  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgree, TextView btnAgreeNor, View btnBack, TextView littlePrompt,
      ScrollView mScrollView, TextView tvLittleContent, TextView tvLittleLink,
      TextView tvLittleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnAgreeNor = btnAgreeNor;
    this.btnBack = btnBack;
    this.littlePrompt = littlePrompt;
    this.mScrollView = mScrollView;
    this.tvLittleContent = tvLittleContent;
    this.tvLittleLink = tvLittleLink;
    this.tvLittleTitle = tvLittleTitle;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the inflated root to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToParent, component);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, null, false, component);
  }

  public static DialogPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from dialog_privacy.
    return (DialogPrivacyBinding)bind(component, view, R.layout.dialog_privacy);
  }
}
