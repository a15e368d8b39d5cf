/*
 * Exposes the views of activity_live_recording: a list with pull-to-refresh, a RelativeLayout
 * block holding four TextViews, and two included layouts held as binding objects. head1 comes from
 * comm_lives_title and nullView from null_data_layout. Every inflate and bind overload resolves to
 * a ViewDataBinding call with R.layout.activity_live_recording. The concrete subclass assigns all
 * nine final fields once, via the protected constructor. Overloads without a component argument
 * pass the default from DataBindingUtil.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;

public abstract class ActivityLiveRecordingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commLivesRecycler;

  /**
   * head1 and nullView are bindings of included layouts, not Views; the subclass reserves one
   * observed slot for each.
   */
  @NonNull
  public final CommLivesTitleBinding head1;

  @NonNull
  public final RelativeLayout liveTime;

  @NonNull
  public final NullDataLayoutBinding nullView;

  @NonNull
  public final PullToRefreshView pullView;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvLiveAllTime1;

  @NonNull
  public final TextView tvLiveMonthTime1;

  @NonNull
  public final TextView tvMonthTime;

  /**
   * Arguments are matched by position, not by layout order. For example, the subclass passes slot
   * 5 as tvAllTime and slot 4 as tvLiveAllTime1, so reordering these parameters would mix up the
   * TextViews.
   */
  protected ActivityLiveRecordingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commLivesRecycler, CommLivesTitleBinding head1,
      RelativeLayout liveTime, NullDataLayoutBinding nullView, PullToRefreshView pullView,
      TextView tvAllTime, TextView tvLiveAllTime1, TextView tvLiveMonthTime1, TextView tvMonthTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commLivesRecycler = commLivesRecycler;
    this.head1 = head1;
    this.liveTime = liveTime;
    this.nullView = nullView;
    this.pullView = pullView;
    this.tvAllTime = tvAllTime;
    this.tvLiveAllTime1 = tvLiveAllTime1;
    this.tvLiveMonthTime1 = tvLiveMonthTime1;
    this.tvMonthTime = tvMonthTime;
  }

  @NonNull
  public static ActivityLiveRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // unattached.
    return ViewDataBinding.<ActivityLiveRecordingBinding>inflateInternal(inflater, R.layout.activity_live_recording, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the root view is returned unattached.
    return ViewDataBinding.<ActivityLiveRecordingBinding>inflateInternal(inflater, R.layout.activity_live_recording, null, false, component);
  }

  public static ActivityLiveRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if view was inflated from activity_live_recording.
    return (ActivityLiveRecordingBinding)bind(component, view, R.layout.activity_live_recording);
  }
}
