/*
 * Exposes typed references to the views of the activity_download_record layout, plus static entry
 * points that either inflate that layout or wrap a view already inflated from it. Every entry
 * point hands the layout id to the data-binding runtime, which picks the concrete subclass and
 * passes the looked-up views into the protected constructor. The two included layouts are held as
 * their own binding objects, while the list is a plain RecyclerView.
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

public abstract class ActivityDownloadRecordBinding extends ViewDataBinding {
  /**
   * Binding for the included null_data_layout, exposed as a binding object rather than a bare
   * View.
   */
  @NonNull
  public final NullDataLayoutBinding nullView;

  @NonNull
  public final RecyclerView recyDownload;

  @NonNull
  public final CommLivesTitleBinding title;

  /**
   * Called only by subclasses; _localFieldCount tells the runtime how many observed fields the
   * subclass tracks.
   */
  protected ActivityDownloadRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, NullDataLayoutBinding nullView, RecyclerView recyDownload, CommLivesTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nullView = nullView;
    this.recyDownload = recyDownload;
    this.title = title;
  }

  @NonNull
  public static ActivityDownloadRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is resolved here, so callers never pass one; a null root with attachToRoot
    // false leaves the view detached.
    return ViewDataBinding.<ActivityDownloadRecordBinding>inflateInternal(inflater, R.layout.activity_download_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadRecordBinding>inflateInternal(inflater, R.layout.activity_download_record, null, false, component);
  }

  @NonNull
  public static ActivityDownloadRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDownloadRecordBinding)bind(component, view, R.layout.activity_download_record);
  }
}
