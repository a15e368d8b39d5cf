/*
 * Exposes the views of the live room manager layout as public final fields: a nested
 * NullDataLayoutBinding, a RecyclerView and two TextViews. The constructor forwards the component,
 * root and observed-field count to ViewDataBinding and stores the views in its parameter order.
 * The static inflate overloads create R.layout.fragment_live_room_manager, and bind wraps an
 * existing view. The forms without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

public abstract class FragmentLiveRoomManagerBinding extends ViewDataBinding {
  /**
   * This is a binding, not a View; its root is reached with nullView.getRoot().
   */
  @NonNull
  public final NullDataLayoutBinding nullView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNullDataManagerTips;

  @NonNull
  public final TextView tvRenshu;

  /**
   * Only assigns the views; the subclass chooses which views arrive and in what order.
   */
  protected FragmentLiveRoomManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NullDataLayoutBinding nullView, RecyclerView recyclerView,
      TextView tvNullDataManagerTips, TextView tvRenshu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nullView = nullView;
    this.recyclerView = recyclerView;
    this.tvNullDataManagerTips = tvNullDataManagerTips;
    this.tvRenshu = tvRenshu;
  }

  @NonNull
  public static FragmentLiveRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view.
    return ViewDataBinding.<FragmentLiveRoomManagerBinding>inflateInternal(inflater, R.layout.fragment_live_room_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not resolved until the view is added
    // to a container.
    return ViewDataBinding.<FragmentLiveRoomManagerBinding>inflateInternal(inflater, R.layout.fragment_live_room_manager, null, false, component);
  }

  public static FragmentLiveRoomManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveRoomManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to a binding of this type.
    return (FragmentLiveRoomManagerBinding)bind(component, view, R.layout.fragment_live_room_manager);
  }
}
