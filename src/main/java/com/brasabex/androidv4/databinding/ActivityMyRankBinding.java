/*
 * Holds typed references to the views of the activity_my_rank layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the overloads
 * that take one, which hand the layout id to the base class. The concrete subclass then supplies
 * the views once through the protected constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class ActivityMyRankBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Binding of an included layout rather than a plain view; the included layout's own views are
   * reached through this field.
   */
  @NonNull
  public final CommLivesTitleBinding rl1;

  protected ActivityMyRankBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar1, CommLivesTitleBinding rl1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar1 = progressBar1;
    this.rl1 = rl1;
  }

  @NonNull
  public static ActivityMyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyRankBinding>inflateInternal(inflater, R.layout.activity_my_rank, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityMyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyRankBinding>inflateInternal(inflater, R.layout.activity_my_rank, null, false, component);
  }

  @NonNull
  public static ActivityMyRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the base lookup returns for this view and layout id, so the view must
   * have been inflated from activity_my_rank.
   */
  @NonNull
  @Deprecated
  public static ActivityMyRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyRankBinding)bind(component, view, R.layout.activity_my_rank);
  }
}
