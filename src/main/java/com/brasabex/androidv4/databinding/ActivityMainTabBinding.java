/*
 * Gives typed access to the views of the activity_main_tab layout: a FrameLayout flVideo, a close
 * image, the SuperTextView stvRedPoint, five tab item images (one of them a CircleImageView) and a
 * plain View viewLine. There are no included layouts, so all nine fields are plain views. The
 * inflate and bind overloads all resolve R.layout.activity_main_tab through ViewDataBinding, and
 * those without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;
import com.coorchice.library.SuperTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMainTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivCloseVideo;

  @NonNull
  public final SuperTextView stvRedPoint;

  @NonNull
  public final ImageView tabItemHome;

  @NonNull
  public final CircleImageView tabItemMe;

  @NonNull
  public final ImageView tabItemNear;

  @NonNull
  public final ImageView tabItemNotice;

  @NonNull
  public final ImageView tabItemTrend;

  @NonNull
  public final View viewLine;

  /**
   * Subclasses must pass the nine views in exactly this order. Several of them share the ImageView
   * type, so a swapped argument still compiles but points a field at the wrong view.
   */
  protected ActivityMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flVideo, ImageView ivCloseVideo, SuperTextView stvRedPoint, ImageView tabItemHome, CircleImageView tabItemMe, ImageView tabItemNear, ImageView tabItemNotice, ImageView tabItemTrend, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVideo = flVideo;
    this.ivCloseVideo = ivCloseVideo;
    this.stvRedPoint = stvRedPoint;
    this.tabItemHome = tabItemHome;
    this.tabItemMe = tabItemMe;
    this.tabItemNear = tabItemNear;
    this.tabItemNotice = tabItemNotice;
    this.tabItemTrend = tabItemTrend;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with the same layout id, so only the parent, the
    // attach choice and the component differ.
    return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, R.layout.activity_main_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, R.layout.activity_main_tab, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_main_tab; the view should be the root of that
   * layout.
   */
  @NonNull
  public static ActivityMainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainTabBinding)bind(component, view, R.layout.activity_main_tab);
  }
}
