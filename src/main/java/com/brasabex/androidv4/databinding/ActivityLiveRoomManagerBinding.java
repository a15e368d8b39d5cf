/*
 * Gives typed access to activity_live_room_manager: a FrameLayout named listFrame and the included
 * comm_lives_title layout, held as the binding titleNo. Every inflate and bind overload delegates
 * to ViewDataBinding with R.layout.activity_live_room_manager. The concrete subclass created there
 * fills both final fields once, through the protected constructor. Overloads lacking a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class ActivityLiveRoomManagerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout listFrame;

  /**
   * titleNo is the included title's binding object, so its views are reached through its own
   * fields.
   */
  @NonNull
  public final CommLivesTitleBinding titleNo;

  /**
   * Called only by the subclass, which passes 1 as _localFieldCount for the titleNo slot.
   */
  protected ActivityLiveRoomManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout listFrame, CommLivesTitleBinding titleNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listFrame = listFrame;
    this.titleNo = titleNo;
  }

  @NonNull
  public static ActivityLiveRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout parameters and the view is not added to it.
    return ViewDataBinding.<ActivityLiveRoomManagerBinding>inflateInternal(inflater, R.layout.activity_live_room_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the returned root unattached.
    return ViewDataBinding.<ActivityLiveRoomManagerBinding>inflateInternal(inflater, R.layout.activity_live_room_manager, null, false, component);
  }

  public static ActivityLiveRoomManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveRoomManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for a view that is the root of an activity_live_room_manager inflation; otherwise
    // the cast fails.
    return (ActivityLiveRoomManagerBinding)bind(component, view, R.layout.activity_live_room_manager);
  }
}
