/*
 * Exposes the six views of the recommend-anchor fragment layout, among them a CircleImageView and
 * a TXCloudVideoView from outside libraries, and offers inflate and bind factories for them. Each
 * factory either inflates R.layout.fragment_recommend_anchor or wraps existing views. All of them
 * go through ViewDataBinding helpers that return an instance of this type, whose final fields are
 * filled once by the protected constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentRecommendAnchorBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLiveBtn;

  @NonNull
  public final TXCloudVideoView liveView;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from subclasses, with views already found. The two ImageView arguments sit side by
   * side, so their order alone decides which field gets which view.
   */
  protected FragmentRecommendAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView civHead, CardView cvContainer, ImageView ivClose, ImageView ivLiveBtn, TXCloudVideoView liveView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.cvContainer = cvContainer;
    this.ivClose = ivClose;
    this.ivLiveBtn = ivLiveBtn;
    this.liveView = liveView;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentRecommendAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the globally set default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the returned root is not added to root and only takes layout
    // parameters from it.
    return ViewDataBinding.<FragmentRecommendAnchorBinding>inflateInternal(inflater, R.layout.fragment_recommend_anchor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from one.
    return ViewDataBinding.<FragmentRecommendAnchorBinding>inflateInternal(inflater, R.layout.fragment_recommend_anchor, null, false, component);
  }

  @NonNull
  public static FragmentRecommendAnchorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendAnchorBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing hierarchy instead of inflating. The cast narrows the
    // general type the helper returns.
    return (FragmentRecommendAnchorBinding)bind(component, view, R.layout.fragment_recommend_anchor);
  }
}
