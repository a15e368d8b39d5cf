/*
 * Gives typed access to the views of trtcvoiceroom_activity_main. The 15 id'd views are non-null
 * final fields, set once by the constructor that the generated Impl calls with views cast from the
 * found views. The inflate overloads create the layout, and the bind overloads wrap a view that is
 * already inflated. Both use the default binding component unless one is passed, and bind goes
 * through the mapper's root tag check.
 */
package com.tencent.liteav.trtcvoiceroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.trtcvoiceroom.R;

public abstract class TrtcvoiceroomActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivRaiseYour;

  @NonNull
  public final ImageView ivScreep;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUserMute;

  @NonNull
  public final RecyclerView rvSeat;

  /**
   * seat1 and seat2 are typed as plain View, so only View methods can be used on them without a
   * cast.
   */
  @NonNull
  public final View seat1;

  @NonNull
  public final View seat2;

  @NonNull
  public final FrameLayout flApply;

  /**
   * The red point is a CircleImageView, not an ImageView like the other icons.
   */
  @NonNull
  public final CircleImageView civRedPoint;

  @NonNull
  public final ImageView ivOtherFunc;

  /**
   * The parameter order must match the slot order used by the Impl, clContent = 1 through
   * ivOtherFunc = 15. _localFieldCount is the number of observable fields the binding watches.
   */
  protected TrtcvoiceroomActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, FrameLayout flTitle, ImageView ivChat, ImageView ivExit, ImageView ivGift, ImageView ivRaiseYour, ImageView ivScreep, ImageView ivShare, ImageView ivUserMute, RecyclerView rvSeat, View seat1, View seat2, FrameLayout flApply, CircleImageView civRedPoint, ImageView ivOtherFunc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.flTitle = flTitle;
    this.ivChat = ivChat;
    this.ivExit = ivExit;
    this.ivGift = ivGift;
    this.ivRaiseYour = ivRaiseYour;
    this.ivScreep = ivScreep;
    this.ivShare = ivShare;
    this.ivUserMute = ivUserMute;
    this.rvSeat = rvSeat;
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.flApply = flApply;
    this.civRedPoint = civRedPoint;
    this.ivOtherFunc = ivOtherFunc;
  }

  @NonNull
  public static TrtcvoiceroomActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrtcvoiceroomActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the layout is not added to it.
    return ViewDataBinding.<TrtcvoiceroomActivityMainBinding>inflateInternal(inflater, R.layout.trtcvoiceroom_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static TrtcvoiceroomActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrtcvoiceroomActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with no parent and is not attached anywhere.
    return ViewDataBinding.<TrtcvoiceroomActivityMainBinding>inflateInternal(inflater, R.layout.trtcvoiceroom_activity_main, null, false, component);
  }

  @NonNull
  public static TrtcvoiceroomActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrtcvoiceroomActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes through the DataBinderMapper. A root without the matching layout tag throws
    // there, before this cast.
    return (TrtcvoiceroomActivityMainBinding)bind(component, view, R.layout.trtcvoiceroom_activity_main);
  }
}
