/*
 * Holds typed, non-null handles to the tagged views of the comm_room_anchor_toolbar layout, twelve
 * ImageViews and one TextView, all fixed at construction. Static factories inflate the layout or
 * bind a view already inflated from it, all ending in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.comm_room_anchor_toolbar. The overloads without a component
 * argument pass DataBindingUtil's default component. No variables are declared, so callers work
 * with these views directly.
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

public abstract class CommRoomAnchorToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewSelectFunc;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivCloseLive;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivMychatChar;

  @NonNull
  public final ImageView ivMychatSixinChar;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivSurrender;

  @NonNull
  public final ImageView ivVote;

  /**
   * The only TextView here; every other handle is an ImageView.
   */
  @NonNull
  public final TextView tvUnread;

  /**
   * The twelve ImageView parameters in a row are matched only by position: passing two out of
   * order compiles but attaches each field to the wrong view.
   */
  protected CommRoomAnchorToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewSelectFunc, ImageView ivBottomBg, ImageView ivCloseLive, ImageView ivGame, ImageView ivMychatChar, ImageView ivMychatSixinChar, ImageView ivPk, ImageView ivScreenshot, ImageView ivShare, ImageView ivStore, ImageView ivSurrender, ImageView ivVote, TextView tvUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewSelectFunc = imageViewSelectFunc;
    this.ivBottomBg = ivBottomBg;
    this.ivCloseLive = ivCloseLive;
    this.ivGame = ivGame;
    this.ivMychatChar = ivMychatChar;
    this.ivMychatSixinChar = ivMychatSixinChar;
    this.ivPk = ivPk;
    this.ivScreenshot = ivScreenshot;
    this.ivShare = ivShare;
    this.ivStore = ivStore;
    this.ivSurrender = ivSurrender;
    this.ivVote = ivVote;
    this.tvUnread = tvUnread;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters; with true,
   * the inflated view is also added to it.
   */
  @NonNull
  public static CommRoomAnchorToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommRoomAnchorToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommRoomAnchorToolbarBinding>inflateInternal(inflater, R.layout.comm_room_anchor_toolbar, root, attachToRoot, component);
  }

  /**
   * No parent, so the root view gets layout parameters only when a container adds it.
   */
  @NonNull
  public static CommRoomAnchorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommRoomAnchorToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommRoomAnchorToolbarBinding>inflateInternal(inflater, R.layout.comm_room_anchor_toolbar, null, false, component);
  }

  /**
   * view must be the root of a comm_room_anchor_toolbar inflation for the returned binding and the
   * cast to match.
   */
  @NonNull
  public static CommRoomAnchorToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommRoomAnchorToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommRoomAnchorToolbarBinding)bind(component, view, R.layout.comm_room_anchor_toolbar);
  }
}
