/*
 * Gives typed access to the eleven identified views of the recommend dialog fragment layout
 * through public final fields. These include a CircleImageView, a SampleCoverVideo and a
 * RelativeLayout. Static inflate overloads create the layout from
 * R.layout.recommend_dialog_fragment, and bind overloads wrap a view that already holds it. The
 * component-free versions fill in DataBindingUtil's default component and call the deprecated
 * versions, which hand the work to ViewDataBinding.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.CircleImageView;
import com.brasabex.androidv4.widget.video.SampleCoverVideo;

public abstract class RecommendDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final ImageView ivLikeState;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivUnlikeState;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUnlike;

  @NonNull
  public final SampleCoverVideo videoItemPlayer;

  /**
   * Argument order is fixed by this parameter list. Swapping two ImageView arguments would still
   * compile but put the wrong view in each field.
   */
  protected RecommendDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFollow, ImageView ivHead, CircleImageView ivImage, ImageView ivLikeState, ImageView ivMore, ImageView ivUnlikeState, RelativeLayout rlVideo, TextView tvLike, TextView tvNickname, TextView tvUnlike, SampleCoverVideo videoItemPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFollow = ivFollow;
    this.ivHead = ivHead;
    this.ivImage = ivImage;
    this.ivLikeState = ivLikeState;
    this.ivMore = ivMore;
    this.ivUnlikeState = ivUnlikeState;
    this.rlVideo = rlVideo;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvUnlike = tvUnlike;
    this.videoItemPlayer = videoItemPlayer;
  }

  @NonNull
  public static RecommendDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendDialogFragmentBinding>inflateInternal(inflater, R.layout.recommend_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is returned unattached and its XML root layout
    // parameters are not applied.
    return ViewDataBinding.<RecommendDialogFragmentBinding>inflateInternal(inflater, R.layout.recommend_dialog_fragment, null, false, component);
  }

  @NonNull
  public static RecommendDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library maps to this layout id, cast to this type.
    return (RecommendDialogFragmentBinding)bind(component, view, R.layout.recommend_dialog_fragment);
  }
}
