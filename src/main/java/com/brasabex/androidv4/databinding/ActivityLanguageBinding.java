/*
 * Gives typed access to the views of the language-selection layout: an included title bar bound as
 * CommLivesTitleBinding, eight ImageView fields and eight RelativeLayout rows. Instances come only
 * from the static inflate and bind methods, which pass R.layout.activity_language to
 * ViewDataBinding. The concrete subclass then hands the located views to the protected
 * constructor, which stores them in public final fields. The two field sets do not pair one to one
 * by name: rlMs has no matching ImageView, while ivKo and ivKorean sit beside a single rlKo.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class ActivityLanguageBinding extends ViewDataBinding {
  /**
   * head1 is the nested binding for the included title layout, so its views are reached as fields
   * of head1, not of this class.
   */
  @NonNull
  public final CommLivesTitleBinding head1;

  @NonNull
  public final ImageView ivChinese;

  @NonNull
  public final ImageView ivChineseTraditional;

  @NonNull
  public final ImageView ivEng;

  @NonNull
  public final ImageView ivJa;

  @NonNull
  public final ImageView ivKo;

  /**
   * ivKorean and ivKo are separate views with distinct ids, so setting one does not affect the
   * other.
   */
  @NonNull
  public final ImageView ivKorean;

  @NonNull
  public final ImageView ivRu;

  @NonNull
  public final ImageView ivVi;

  @NonNull
  public final RelativeLayout rlChinese;

  @NonNull
  public final RelativeLayout rlChineseTraditional;

  @NonNull
  public final RelativeLayout rlEng;

  @NonNull
  public final RelativeLayout rlJa;

  @NonNull
  public final RelativeLayout rlKo;

  @NonNull
  public final RelativeLayout rlMs;

  @NonNull
  public final RelativeLayout rlRu;

  @NonNull
  public final RelativeLayout rlVi;

  /**
   * Argument order must match the order in which the subclass casts its binding slots: head1, then
   * the eight images, then the eight rows. Swapping two arguments of the same type still compiles
   * but silently binds the wrong view.
   */
  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, CommLivesTitleBinding head1, ImageView ivChinese, ImageView ivChineseTraditional, ImageView ivEng, ImageView ivJa, ImageView ivKo, ImageView ivKorean, ImageView ivRu, ImageView ivVi, RelativeLayout rlChinese, RelativeLayout rlChineseTraditional, RelativeLayout rlEng, RelativeLayout rlJa, RelativeLayout rlKo, RelativeLayout rlMs, RelativeLayout rlRu, RelativeLayout rlVi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head1 = head1;
    this.ivChinese = ivChinese;
    this.ivChineseTraditional = ivChineseTraditional;
    this.ivEng = ivEng;
    this.ivJa = ivJa;
    this.ivKo = ivKo;
    this.ivKorean = ivKorean;
    this.ivRu = ivRu;
    this.ivVi = ivVi;
    this.rlChinese = rlChinese;
    this.rlChineseTraditional = rlChineseTraditional;
    this.rlEng = rlEng;
    this.rlJa = rlJa;
    this.rlKo = rlKo;
    this.rlMs = rlMs;
    this.rlRu = rlRu;
    this.rlVi = rlVi;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; prefer this over the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false mean no parent layout params are applied to the root.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_language layout.
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
