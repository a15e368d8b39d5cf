/*
 * Gives typed access to the views of the activity_select_dynamic layout: a title-bar back image, a
 * head image and a more image, an uploading panel with two progress bars, nickname and
 * upload-count texts, and a MyScrollViewPager. All inflate and bind overloads resolve to
 * ViewDataBinding calls with R.layout.activity_select_dynamic, and the default binding component
 * is substituted when none is passed. A concrete subclass maps the inflated tree and passes each
 * view to the constructor, after which the fields are fixed.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.MyScrollViewPager;

public abstract class ActivitySelectDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewTitleLeft;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout layoutUploading;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUploadCount;

  /**
   * Typed as MyScrollViewPager rather than ViewPager, so any members that MyScrollViewPager
   * defines beyond ViewPager are available without a cast.
   */
  @NonNull
  public final MyScrollViewPager viewpager;

  /**
   * The nine views must arrive in this parameter order, and each is assigned exactly once.
   * _localFieldCount tells the superclass how many observable fields the subclass tracks.
   */
  protected ActivitySelectDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewTitleLeft, ImageView ivHead, ImageView ivMore,
      RelativeLayout layoutUploading, ProgressBar pbLoad, ProgressBar progressBar,
      TextView tvNickname, TextView tvUploadCount, MyScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewTitleLeft = imageViewTitleLeft;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.layoutUploading = layoutUploading;
    this.pbLoad = pbLoad;
    this.progressBar = progressBar;
    this.tvNickname = tvNickname;
    this.tvUploadCount = tvUploadCount;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivitySelectDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot arguments behave as in LayoutInflater.inflate: a parent can
    // supply layout parameters without the view being attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in its parent-less twin, so the layout id is given only
    // in these two places.
    return ViewDataBinding.<ActivitySelectDynamicBinding>inflateInternal(inflater, R.layout.activity_select_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // its hierarchy.
    return ViewDataBinding.<ActivitySelectDynamicBinding>inflateInternal(inflater, R.layout.activity_select_dynamic, null, false, component);
  }

  public static ActivitySelectDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view tree inflated from activity_select_dynamic, because the returned
    // binding is cast to this type.
    return (ActivitySelectDynamicBinding)bind(component, view, R.layout.activity_select_dynamic);
  }
}
