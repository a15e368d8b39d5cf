/*
 * Typed binding for the comm_room_msg_list layout. The static inflate and bind factories pass the
 * layout id to ViewDataBinding, which builds the concrete subclass and returns it cast to this
 * type. Callers then reach the single mapped child view through a public final field.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class CommRoomMsgListBinding extends ViewDataBinding {
  @NonNull
  public final View viewOnclick;

  /**
   * Called only by a subclass once the view tree has been mapped. The view is stored as passed, so
   * the subclass must supply the child found under the view_onclick id.
   */
  protected CommRoomMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewOnclick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewOnclick = viewOnclick;
  }

  @NonNull
  public static CommRoomMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommRoomMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommRoomMsgListBinding>inflateInternal(inflater, R.layout.comm_room_msg_list, root, attachToRoot, component);
  }

  @NonNull
  public static CommRoomMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommRoomMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view's XML layout params are not
    // applied until the caller adds the view to a container.
    return ViewDataBinding.<CommRoomMsgListBinding>inflateInternal(inflater, R.layout.comm_room_msg_list, null, false, component);
  }

  @NonNull
  public static CommRoomMsgListBinding bind(@NonNull View view) {
    // Forwards to the deprecated two-argument form, filling in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommRoomMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommRoomMsgListBinding)bind(component, view, R.layout.comm_room_msg_list);
  }
}
