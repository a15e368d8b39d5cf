/*
 * Exposes the back and screenshot images, a LinearLayout and a RecyclerView from
 * live_room_screen_layout as public final fields. It builds the binding by inflating that layout
 * or by binding to a view that already holds it. The three-argument inflate and the one-argument
 * bind fetch DataBindingUtil's default component and forward to the deprecated overloads that take
 * a component explicitly. Those overloads call the ViewDataBinding helpers with
 * R.layout.live_room_screen_layout. The fields are assigned once, in the protected constructor,
 * which runs only from a subclass after the views have been found.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

public abstract class LiveRoomScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShotImage;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final RecyclerView recyclerShareList;

  protected LiveRoomScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivShotImage, LinearLayout line1,
      RecyclerView recyclerShareList) {
    // The superclass records the root and local field count first; each view argument is then
    // stored in the field of the same name, in alphabetical parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivShotImage = ivShotImage;
    this.line1 = line1;
    this.recyclerShareList = recyclerShareList;
  }

  @NonNull
  public static LiveRoomScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRoomScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params, and a null root supplies none.
    return ViewDataBinding.<LiveRoomScreenLayoutBinding>inflateInternal(inflater, R.layout.live_room_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LiveRoomScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveRoomScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<LiveRoomScreenLayoutBinding>inflateInternal(inflater, R.layout.live_room_screen_layout, null, false, component);
  }

  public static LiveRoomScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRoomScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class for this layout id on the given view, and the cast
    // narrows that generic result to this type.
    return (LiveRoomScreenLayoutBinding)bind(component, view, R.layout.live_room_screen_layout);
  }
}
