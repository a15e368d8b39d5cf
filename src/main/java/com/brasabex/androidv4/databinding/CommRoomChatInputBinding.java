/*
 * Holds typed, non-null handles to the EditText, ImageView and TextView tagged in the
 * comm_room_chat_input layout, with static factories that inflate that layout or bind a view
 * already inflated from it. All factories end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.comm_room_chat_input. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class CommRoomChatInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextChatInput;

  @NonNull
  public final ImageView imageViewDanmu;

  @NonNull
  public final TextView textViewSendChat;

  /**
   * Fields are assigned in parameter order; _localFieldCount sizes the base class's observer
   * slots.
   */
  protected CommRoomChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editTextChatInput, ImageView imageViewDanmu, TextView textViewSendChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextChatInput = editTextChatInput;
    this.imageViewDanmu = imageViewDanmu;
    this.textViewSendChat = textViewSendChat;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters; with true,
   * the inflated view is also added to it.
   */
  @NonNull
  public static CommRoomChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommRoomChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommRoomChatInputBinding>inflateInternal(inflater, R.layout.comm_room_chat_input, root, attachToRoot, component);
  }

  /**
   * No parent, so the root view gets layout parameters only when a container adds it.
   */
  @NonNull
  public static CommRoomChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommRoomChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommRoomChatInputBinding>inflateInternal(inflater, R.layout.comm_room_chat_input, null, false, component);
  }

  /**
   * view must be the root of a comm_room_chat_input inflation for the returned binding and the
   * cast to match.
   */
  @NonNull
  public static CommRoomChatInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommRoomChatInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommRoomChatInputBinding)bind(component, view, R.layout.comm_room_chat_input);
  }
}
