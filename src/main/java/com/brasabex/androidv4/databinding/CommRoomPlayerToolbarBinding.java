/*
 * Typed access to the comm_room_player_toolbar layout, exposing thirteen child views (twelve
 * ImageView and one TextView) as final public fields. The subclass constructor fills these fields
 * once, after the view tree is mapped. Instances come from the static inflate and bind methods,
 * which pass the layout id to ViewDataBinding so it can create and return the matching concrete
 * binding. The overloads without a component fetch the default from DataBindingUtil and defer to
 * the deprecated ones, which do the real work.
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

public abstract class CommRoomPlayerToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewSelectFunc;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivCloseLive;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLottery;

  @NonNull
  public final ImageView ivMychatChar;

  @NonNull
  public final ImageView ivMychatSixinChar;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShopCar;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvUnread;

  /**
   * Parameters arrive in the fixed order the subclass reads them from its bindings array, slots 1
   * to 13. Swapping two ImageView arguments still compiles but wires the wrong view to a field.
   */
  protected CommRoomPlayerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewSelectFunc, ImageView ivBottomBg, ImageView ivCloseLive, ImageView ivGift, ImageView ivLottery, ImageView ivMychatChar, ImageView ivMychatSixinChar, ImageView ivScreenshot, ImageView ivShare, ImageView ivShopCar, ImageView ivStore, ImageView ivSwitch, TextView tvUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewSelectFunc = imageViewSelectFunc;
    this.ivBottomBg = ivBottomBg;
    this.ivCloseLive = ivCloseLive;
    this.ivGift = ivGift;
    this.ivLottery = ivLottery;
    this.ivMychatChar = ivMychatChar;
    this.ivMychatSixinChar = ivMychatSixinChar;
    this.ivScreenshot = ivScreenshot;
    this.ivShare = ivShare;
    this.ivShopCar = ivShopCar;
    this.ivStore = ivStore;
    this.ivSwitch = ivSwitch;
    this.tvUnread = tvUnread;
  }

  @NonNull
  public static CommRoomPlayerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommRoomPlayerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. A non-null root also supplies
    // the layout params for the inflated top view.
    return ViewDataBinding.<CommRoomPlayerToolbarBinding>inflateInternal(inflater, R.layout.comm_room_player_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static CommRoomPlayerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommRoomPlayerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the top view's XML layout params are ignored until the caller adds the view
    // to a container.
    return ViewDataBinding.<CommRoomPlayerToolbarBinding>inflateInternal(inflater, R.layout.comm_room_player_toolbar, null, false, component);
  }

  @NonNull
  public static CommRoomPlayerToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommRoomPlayerToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view already inflated from this layout instead of inflating a new one, and
    // the result is cast to this abstract type.
    return (CommRoomPlayerToolbarBinding)bind(component, view, R.layout.comm_room_player_toolbar);
  }
}
