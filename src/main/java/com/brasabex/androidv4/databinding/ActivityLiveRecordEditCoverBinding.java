/*
 * Typed handle on the activity_live_record_edit_cover layout. It holds a preview ImageView and the
 * binding of the included common_title_layout. All inflate and bind overloads funnel into
 * ViewDataBinding with R.layout.activity_live_record_edit_cover. The concrete subclass returned
 * there sets both final fields once, through the protected constructor. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class ActivityLiveRecordEditCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPreview;

  /**
   * titleLayout is a nested binding object; its own fields give access to the title's views.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  /**
   * _localFieldCount reserves observed slots in the base class; the subclass passes 1, the slot it
   * uses for titleLayout.
   */
  protected ActivityLiveRecordEditCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPreview, CommonTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreview = ivPreview;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityLiveRecordEditCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveRecordEditCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; when false, root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityLiveRecordEditCoverBinding>inflateInternal(inflater, R.layout.activity_live_record_edit_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveRecordEditCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveRecordEditCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is attached nowhere.
    return ViewDataBinding.<ActivityLiveRecordEditCoverBinding>inflateInternal(inflater, R.layout.activity_live_record_edit_cover, null, false, component);
  }

  public static ActivityLiveRecordEditCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveRecordEditCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an existing view; the cast holds only when view is the root of this
    // layout.
    return (ActivityLiveRecordEditCoverBinding)bind(component, view, R.layout.activity_live_record_edit_cover);
  }
}
