package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

public abstract class VoiceroomApplySeatListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  protected VoiceroomApplySeatListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvList = rvList;
  }

  @NonNull
  public static VoiceroomApplySeatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoiceroomApplySeatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceroomApplySeatListBinding>inflateInternal(inflater, R.layout.voiceroom_apply_seat_list, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceroomApplySeatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoiceroomApplySeatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VoiceroomApplySeatListBinding>inflateInternal(inflater, R.layout.voiceroom_apply_seat_list, null, false, component);
  }

  @NonNull
  public static VoiceroomApplySeatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoiceroomApplySeatListBinding bind(@NonNull View view, @Nullable Object component) {
    return (VoiceroomApplySeatListBinding)bind(component, view, R.layout.voiceroom_apply_seat_list);
  }
}
