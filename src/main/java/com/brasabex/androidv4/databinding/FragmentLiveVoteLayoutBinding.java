/*
 * Gives typed access to the id-bearing views of the fragment_live_vote_layout layout: five
 * EditText inputs, two SuperTextView buttons and three TextViews. Callers get an instance from the
 * static inflate or bind factories. Each factory forwards to the base ViewDataBinding's
 * inflateInternal or bind with the layout id fixed to R.layout.fragment_live_vote_layout. The Impl
 * subclass in this package finds the views in the tree and passes them to the protected
 * constructor, which stores each one in a final field.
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

import com.brasabex.androidv4.R;
import com.coorchice.library.SuperTextView;

public abstract class FragmentLiveVoteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText editOne;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final EditText editTime;

  @NonNull
  public final EditText editTwo;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final SuperTextView stvCancel;

  @NonNull
  public final SuperTextView stvConfirm;

  @NonNull
  public final TextView tvEditOneSize;

  @NonNull
  public final TextView tvEditTwoSize;

  @NonNull
  public final TextView tvEtTitleSize;

  /**
   * Stores each view exactly as passed. _localFieldCount tells the base class how many observable
   * local fields it tracks; the Impl subclass passes 0 here.
   */
  protected FragmentLiveVoteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editOne, EditText editPrice, EditText editTime, EditText editTwo, EditText etTitle, SuperTextView stvCancel, SuperTextView stvConfirm, TextView tvEditOneSize, TextView tvEditTwoSize, TextView tvEtTitleSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editOne = editOne;
    this.editPrice = editPrice;
    this.editTime = editTime;
    this.editTwo = editTwo;
    this.etTitle = etTitle;
    this.stvCancel = stvCancel;
    this.stvConfirm = stvConfirm;
    this.tvEditOneSize = tvEditOneSize;
    this.tvEditTwoSize = tvEditTwoSize;
    this.tvEtTitleSize = tvEtTitleSize;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
   * layout parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentLiveVoteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes a caller-given component. Every inflate with a parent ends here, with the
   * layout id fixed to fragment_live_vote_layout.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveVoteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveVoteLayoutBinding>inflateInternal(inflater, R.layout.fragment_live_vote_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a
   * container.
   */
  @NonNull
  public static FragmentLiveVoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveVoteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveVoteLayoutBinding>inflateInternal(inflater, R.layout.fragment_live_vote_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentLiveVoteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the base picks the matching binding. The cast is needed because the
   * base bind returns the general ViewDataBinding type.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveVoteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveVoteLayoutBinding)bind(component, view, R.layout.fragment_live_vote_layout);
  }
}
