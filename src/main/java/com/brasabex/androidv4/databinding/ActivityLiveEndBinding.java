/*
 * Typed access to the live-end screen's views: a CircleImageView, two views typed only as View,
 * and five TextViews. This layout has no include and no nested binding. The static inflate and
 * bind methods pass R.layout.activity_live_end to ViewDataBinding, and the concrete subclass fills
 * the final fields through the protected constructor.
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

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.CircleImageView;

public abstract class ActivityLiveEndBinding extends ViewDataBinding {
  /**
   * Typed as the app's CircleImageView, so calls specific to that class need no cast.
   */
  @NonNull
  public final CircleImageView ivImage;

  /**
   * radio and rlBottom are plain View, so any subclass-specific call needs a cast by the caller.
   */
  @NonNull
  public final View radio;

  @NonNull
  public final View rlBottom;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTickets;

  @NonNull
  public final TextView tvTime;

  /**
   * Five TextView arguments sit next to each other, so swapping two of them compiles but binds the
   * wrong text view.
   */
  protected ActivityLiveEndBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivImage, View radio, View rlBottom, TextView tvMain, TextView tvMembers, TextView tvNickname, TextView tvTickets, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.radio = radio;
    this.rlBottom = rlBottom;
    this.tvMain = tvMain;
    this.tvMembers = tvMembers;
    this.tvNickname = tvNickname;
    this.tvTickets = tvTickets;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; prefer this over the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveEndBinding>inflateInternal(inflater, R.layout.activity_live_end, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ActivityLiveEndBinding>inflateInternal(inflater, R.layout.activity_live_end, null, false, component);
  }

  @NonNull
  public static ActivityLiveEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_live_end layout.
    return (ActivityLiveEndBinding)bind(component, view, R.layout.activity_live_end);
  }
}
