/*
 * Holds typed references to the edit-trends screen's views: title and content edit fields with
 * their labels, a title counter text, a recycler view, a left text and two SuperTextView fields.
 * Every inflate and bind helper ends in ViewDataBinding with the fragment_edit_trends_layout
 * layout, which builds the concrete subclass, and that subclass passes the views to the protected
 * constructor. Helpers without a component argument use DataBindingUtil's default one.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.R;

public abstract class FragmentEditTrendsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final SuperTextView tvName;

  @NonNull
  public final SuperTextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNumber;

  /**
   * The views arrive already found and cast by the subclass; this constructor only stores them and
   * hands _localFieldCount to the base class.
   */
  protected FragmentEditTrendsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editContent, EditText editTitle, RecyclerView mRecyclerView,
      TextView tvContent, TextView tvLeft, SuperTextView tvName,
      SuperTextView tvPublish, TextView tvTitle,
      TextView tvTitleNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.editTitle = editTitle;
    this.mRecyclerView = mRecyclerView;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.tvTitleNumber = tvTitleNumber;
  }

  @NonNull
  public static FragmentEditTrendsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditTrendsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToRoot is false here because there is no parent, so the tree comes back unattached.
    return ViewDataBinding.<FragmentEditTrendsLayoutBinding>inflateInternal(inflater, R.layout.fragment_edit_trends_layout, null, false, component);
  }

  @NonNull
  public static FragmentEditTrendsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the new tree its layout params and, with attachToRoot true, becomes its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditTrendsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditTrendsLayoutBinding>inflateInternal(inflater, R.layout.fragment_edit_trends_layout, root, attachToRoot, component);
  }

  public static FragmentEditTrendsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditTrendsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a fragment_edit_trends_layout tree; bind wraps those existing views
    // rather than inflating new ones.
    return (FragmentEditTrendsLayoutBinding)bind(component, view, R.layout.fragment_edit_trends_layout);
  }
}
