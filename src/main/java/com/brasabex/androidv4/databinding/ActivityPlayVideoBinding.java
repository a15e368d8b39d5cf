/*
 * Holds six views of the activity_play_video layout: the player view, two ImageViews (ivClose,
 * ivLoding) and three views typed only as View. It offers static factories to inflate that layout
 * or to bind an existing instance of it. Inflate and bind overloads without a component fall back
 * to DataBindingUtil's default component. The concrete subclass fills the fields once through the
 * protected constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;
import io.vellenor.videoplayer.MyExoPlayerView;

public abstract class ActivityPlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final View infoRelativeLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoding;

  @NonNull
  public final View playImageButton;

  @NonNull
  public final View progress;

  /**
   * Player view from the io.vellenor.videoplayer package; this binding keeps the reference only
   * and starts no playback.
   */
  @NonNull
  public final MyExoPlayerView surfaceView1;

  /**
   * Parameter order must match the order in which the subclass casts its mapped slots.
   */
  protected ActivityPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, View infoRelativeLayout, ImageView ivClose, ImageView ivLoding, View playImageButton, View progress, MyExoPlayerView surfaceView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoRelativeLayout = infoRelativeLayout;
    this.ivClose = ivClose;
    this.ivLoding = ivLoding;
    this.playImageButton = playImageButton;
    this.progress = progress;
    this.surfaceView1 = surfaceView1;
  }

  /**
   * Passing a non-null root with attachToRoot false keeps the view detached but gives it layout
   * params from that root.
   */
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from activity_play_video.
   */
  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayVideoBinding)bind(component, view, R.layout.activity_play_video);
  }
}
