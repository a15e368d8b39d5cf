/*
 * Exposes typed handles for the 24 identified views of dialog_room_user_info, plus static inflate
 * and bind entry points. Callers get an instance only through these statics, which resolve to the
 * concrete subclass via inflateInternal or bind. The subclass then fills every handle through the
 * protected constructor. Only plain view references are held; there is no data state or listener
 * setup.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.brasabex.androidv4.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogRoomUserInfoBinding extends ViewDataBinding {
  /**
   * Every handle is final and non-null once built, so a layout change that drops one of these ids
   * breaks construction rather than leaving a null field.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final FrameLayout flAt;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final FrameLayout flFollow;

  @NonNull
  public final FrameLayout flLeaveSeat;

  @NonNull
  public final FrameLayout flPoke;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ShapeableImageView ivStork;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final LinearLayoutCompat llOperate;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set, so callers
   * must supply both.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SuperTextView stvBg;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoke;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUserDetail;

  @NonNull
  public final SuperTextView viewBack;

  /**
   * Parameters run in field-name order. A caller must pass views in exactly this order: swapping
   * two TextViews still type-checks and would silently cross handles such as tvName and tvUid.
   */
  protected DialogRoomUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civHead, FrameLayout flAt, FrameLayout flChat, FrameLayout flFollow,
      FrameLayout flLeaveSeat, FrameLayout flPoke, ImageView ivBorder, ImageView ivClose,
      ImageView ivLock, ImageView ivReport, ShapeableImageView ivStork, ImageView ivVipLevel,
      LinearLayoutCompat llOperate, RecyclerView mRecyclerView, SuperTextView stvBg,
      TextView tvFollow, TextView tvLevel, TextView tvName, TextView tvPoke, TextView tvSign,
      TextView tvTip, TextView tvUid, TextView tvUserDetail, SuperTextView viewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.flAt = flAt;
    this.flChat = flChat;
    this.flFollow = flFollow;
    this.flLeaveSeat = flLeaveSeat;
    this.flPoke = flPoke;
    this.ivBorder = ivBorder;
    this.ivClose = ivClose;
    this.ivLock = ivLock;
    this.ivReport = ivReport;
    this.ivStork = ivStork;
    this.ivVipLevel = ivVipLevel;
    this.llOperate = llOperate;
    this.mRecyclerView = mRecyclerView;
    this.stvBg = stvBg;
    this.tvFollow = tvFollow;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPoke = tvPoke;
    this.tvSign = tvSign;
    this.tvTip = tvTip;
    this.tvUid = tvUid;
    this.tvUserDetail = tvUserDetail;
    this.viewBack = viewBack;
  }

  @NonNull
  public static DialogRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the deprecated form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<DialogRoomUserInfoBinding>inflateInternal(inflater, R.layout.dialog_room_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the inflated tree detached.
    return ViewDataBinding.<DialogRoomUserInfoBinding>inflateInternal(inflater, R.layout.dialog_room_user_info, null, false, component);
  }

  public static DialogRoomUserInfoBinding bind(@NonNull View view) {
    // Same default-component path as inflate, but it wraps a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Fits only a view that is the root of a dialog_room_user_info tree; the cast relies on that.
    return (DialogRoomUserInfoBinding)bind(component, view, R.layout.dialog_room_user_info);
  }
}
