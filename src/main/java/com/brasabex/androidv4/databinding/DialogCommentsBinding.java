/*
 * Gives typed access to the views of the dialog_comments layout. These are a ConstraintLayout, an
 * EditText, two image views, a SmartRefreshLayout with a RecyclerView, a MaterialHeader and a
 * ClassicsFooter, three text views, and a plain View. Static inflate and bind factories either
 * create the binding from the layout resource or attach it to an already-inflated tree. The
 * component-less overloads substitute DataBindingUtil's default component. Views arrive only
 * through the protected constructor, so a subclass must resolve every one of them first.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.heade.MaterialHeader;

public abstract class DialogCommentsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ClassicsFooter classics;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTrendNull;

  @NonNull
  public final View viewBottom;

  /**
   * Arguments follow the field order of this class, and each must be the matching view from the
   * inflated dialog_comments tree. The base class records _localFieldCount observed slots.
   */
  protected DialogCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, ClassicsFooter classics, EditText etComments, MaterialHeader header, ImageView ivClose, ImageView ivSub, RecyclerView mRecyclerView, SmartRefreshLayout mSwipeRefreshLayout, TextView tvComments, TextView tvTip, TextView tvTrendNull, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.classics = classics;
    this.etComments = etComments;
    this.header = header;
    this.ivClose = ivClose;
    this.ivSub = ivSub;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.tvComments = tvComments;
    this.tvTip = tvTip;
    this.tvTrendNull = tvTrendNull;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortest inflate path: it supplies the default component and hands the parent and attach
    // flag through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentsBinding>inflateInternal(inflater, R.layout.dialog_comments, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view gets no layout parameters from a container, and the caller
    // must attach it.
    return ViewDataBinding.<DialogCommentsBinding>inflateInternal(inflater, R.layout.dialog_comments, null, false, component);
  }

  @NonNull
  public static DialogCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is tied to R.layout.dialog_comments. The runtime picks the binding class from that
    // id, so the view must come from that layout.
    return (DialogCommentsBinding)bind(component, view, R.layout.dialog_comments);
  }
}
