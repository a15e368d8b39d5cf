/*
 * Gives typed access to the views of the activity_coast_info layout: a RecyclerView and an
 * included title layout reached through its own binding, rl1. The inflate overloads build the tree
 * from that layout, and bind wraps a tree that is already inflated. Both return the concrete
 * subclass that the data binding library maps to this layout.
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

public abstract class ActivityCoastInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final CommLivesTitleBinding rl1;

  /**
   * Only stores the references it is passed; the subclass finds them. _localFieldCount sizes the
   * base class's list of observed fields.
   */
  protected ActivityCoastInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleList, CommLivesTitleBinding rl1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleList = recycleList;
    this.rl1 = rl1;
  }

  @NonNull
  public static ActivityCoastInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoastInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent supplies only layout params. When it is true, the
    // root is added to the parent.
    return ViewDataBinding.<ActivityCoastInfoBinding>inflateInternal(inflater, R.layout.activity_coast_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoastInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and a null parent, so the result is a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoastInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoastInfoBinding>inflateInternal(inflater, R.layout.activity_coast_info, null, false, component);
  }

  public static ActivityCoastInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoastInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCoastInfoBinding)bind(component, view, R.layout.activity_coast_info);
  }
}
