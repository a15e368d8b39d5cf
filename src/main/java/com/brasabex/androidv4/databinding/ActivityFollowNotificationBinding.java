/*
 * Exposes typed references to the four TextViews of the activity_follow_notification layout, which
 * has no included layouts, plus static entry points that inflate the layout or wrap an existing
 * view. Each entry point hands the layout id to the data-binding runtime, which creates the
 * concrete subclass and passes the four views into the protected constructor.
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

public abstract class ActivityFollowNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNogoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four views arrive in alphabetical field order; _localFieldCount is the number of observed
   * fields the subclass tracks.
   */
  protected ActivityFollowNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGoto, TextView tvNickname, TextView tvNogoto, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGoto = tvGoto;
    this.tvNickname = tvNickname;
    this.tvNogoto = tvNogoto;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFollowNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, which still supplies layout
    // params when non-null.
    return ViewDataBinding.<ActivityFollowNotificationBinding>inflateInternal(inflater, R.layout.activity_follow_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and not attached: the caller places the returned root itself.
    return ViewDataBinding.<ActivityFollowNotificationBinding>inflateInternal(inflater, R.layout.activity_follow_notification, null, false, component);
  }

  @NonNull
  public static ActivityFollowNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding registered for this layout id over an already inflated view; the cast
    // narrows the runtime's result.
    return (ActivityFollowNotificationBinding)bind(component, view, R.layout.activity_follow_notification);
  }
}
