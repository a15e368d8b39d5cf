/*
 * Exposes typed references to the activity_contribution_rank layout: a WebView, a ProgressBar and
 * an included title layout reached through its binding, head1. The static inflate overloads create
 * the tree from that layout, and bind wraps an existing one. Each returns the concrete subclass
 * that the data binding library maps to the layout. The fields are final and set only by the
 * constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class ActivityContributionRankBinding extends ViewDataBinding {
  @NonNull
  public final WebView contributionWb;

  @NonNull
  public final CommLivesTitleBinding head1;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * The subclass supplies the views in this order after mapping the tree. _localFieldCount sizes
   * the base class's table of observed fields.
   */
  protected ActivityContributionRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView contributionWb, CommLivesTitleBinding head1,
      ProgressBar progressBar1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contributionWb = contributionWb;
    this.head1 = head1;
    this.progressBar1 = progressBar1;
  }

  @NonNull
  public static ActivityContributionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContributionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Works like the three-argument form but takes a caller-supplied component, which may be null.
    return ViewDataBinding.<ActivityContributionRankBinding>inflateInternal(inflater, R.layout.activity_contribution_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContributionRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContributionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContributionRankBinding>inflateInternal(inflater, R.layout.activity_contribution_rank, null, false, component);
  }

  public static ActivityContributionRankBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContributionRankBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityContributionRankBinding)bind(component, view, R.layout.activity_contribution_rank);
  }
}
