/*
 * Gives typed access to thirteen views of the activity_play_record layout: a CircleImageView, a
 * player view, five ImageViews, two TextViews and four views typed only as View. It also supplies
 * static factories to inflate that layout or to bind to an existing instance of it. Every view is
 * handed in once through the protected constructor and kept in a final field, so the references
 * stay the same for the life of the binding. Factories without a component argument use
 * DataBindingUtil's default component.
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
import de.hdodenhof.circleimageview.CircleImageView;
import io.vellenor.videoplayer.MyExoPlayerView;

public abstract class ActivityPlayRecordBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imageCircleImageView;

  /**
   * Typed only as View, so callers that need a specific layout or widget API must cast it
   * themselves.
   */
  @NonNull
  public final View infoRelativeLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDianzan;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLoding;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View playImageButton;

  @NonNull
  public final View progress;

  @NonNull
  public final View relativeTop;

  /**
   * Player view type from the io.vellenor.videoplayer package; the binding only holds the
   * reference and does not configure it.
   */
  @NonNull
  public final MyExoPlayerView surfaceView1;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Arguments follow the same order as the fields. The concrete subclass passes them from its
   * mapped view array, so reordering here means reordering the casts there too.
   */
  protected ActivityPlayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView imageCircleImageView, View infoRelativeLayout, ImageView ivClose, ImageView ivDianzan, ImageView ivGift, ImageView ivLoding, ImageView ivShare, View playImageButton, View progress, View relativeTop, MyExoPlayerView surfaceView1, TextView titleTextView, TextView tvLikeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCircleImageView = imageCircleImageView;
    this.infoRelativeLayout = infoRelativeLayout;
    this.ivClose = ivClose;
    this.ivDianzan = ivDianzan;
    this.ivGift = ivGift;
    this.ivLoding = ivLoding;
    this.ivShare = ivShare;
    this.playImageButton = playImageButton;
    this.progress = progress;
    this.relativeTop = relativeTop;
    this.surfaceView1 = surfaceView1;
    this.titleTextView = titleTextView;
    this.tvLikeCount = tvLikeCount;
  }

  @NonNull
  public static ActivityPlayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayRecordBinding>inflateInternal(inflater, R.layout.activity_play_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the view with no parent and without attaching it, so the caller must place the returned
   * root itself.
   */
  @NonNull
  @Deprecated
  public static ActivityPlayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayRecordBinding>inflateInternal(inflater, R.layout.activity_play_record, null, false, component);
  }

  @NonNull
  public static ActivityPlayRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayRecordBinding)bind(component, view, R.layout.activity_play_record);
  }
}
