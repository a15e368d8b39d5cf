/*
 * Gives typed, final access to six views of the fragment_image_grid layout: three ImageViews, a
 * CropImageView, a TextView and a SampleCoverVideo. Static inflate and bind methods without a
 * component fetch DataBindingUtil's default and delegate to deprecated overloads. Those hand
 * R.layout.fragment_image_grid to ViewDataBinding, which builds the concrete subclass. The
 * subclass then feeds the views into the protected constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.video.SampleCoverVideo;
import com.zhihu.matisse.internal.ui.widget.CropImageView;

public abstract class FragmentImageGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnlarge;

  @NonNull
  public final ImageView ivMultiple;

  /**
   * Typed as CropImageView rather than ImageView, so the caller gets that class's own methods
   * without a cast.
   */
  @NonNull
  public final CropImageView ivShowImg;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final SampleCoverVideo videoItemPlayer;

  /**
   * The base constructor runs first, then each view is stored once. The three ImageView parameters
   * share a type, so their order must match the subclass's slot order.
   */
  protected FragmentImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivEnlarge, ImageView ivMultiple, CropImageView ivShowImg, TextView tvOk, SampleCoverVideo videoItemPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEnlarge = ivEnlarge;
    this.ivMultiple = ivMultiple;
    this.ivShowImg = ivShowImg;
    this.tvOk = tvOk;
    this.videoItemPlayer = videoItemPlayer;
  }

  @NonNull
  public static FragmentImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, with root lending layout parameters only while attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageGridBinding>inflateInternal(inflater, R.layout.fragment_image_grid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return ViewDataBinding.<FragmentImageGridBinding>inflateInternal(inflater, R.layout.fragment_image_grid, null, false, component);
  }

  @NonNull
  public static FragmentImageGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tied to this root if one exists, or else creates one; the cast
    // matches because the layout id is fixed.
    return (FragmentImageGridBinding)bind(component, view, R.layout.fragment_image_grid);
  }
}
