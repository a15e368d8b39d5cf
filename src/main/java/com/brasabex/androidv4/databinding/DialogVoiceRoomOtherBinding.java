/*
 * Gives typed access to the single RecyclerView of the dialog_voice_room_other layout. Every
 * inflate and bind overload ends in inflateInternal or bind with that layout id, the short forms
 * filling in DataBindingUtil.getDefaultComponent(). The concrete subclass supplies rvList through
 * the protected constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

public abstract class DialogVoiceRoomOtherBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  protected DialogVoiceRoomOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static DialogVoiceRoomOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoiceRoomOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a non-null root only supplies layout params for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_voice_room_other, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVoiceRoomOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoiceRoomOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_voice_room_other, null, false, component);
  }

  public static DialogVoiceRoomOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_voice_room_other layout for the cast to this type to
   * hold.
   */
  @Deprecated
  public static DialogVoiceRoomOtherBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVoiceRoomOtherBinding)bind(component, view, R.layout.dialog_voice_room_other);
  }
}
