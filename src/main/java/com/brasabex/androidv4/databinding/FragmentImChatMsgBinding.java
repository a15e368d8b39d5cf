/*
 * Holds final typed references to twelve views of the fragment_im_chat_msg layout: an EditText, a
 * FrameLayout, six ImageViews, a SmartRefreshLayout, a RelativeLayout, a RecyclerView and a
 * TextView. It also offers static ways to obtain them. Inflate and bind calls lacking a component
 * take DataBindingUtil's default and forward to deprecated overloads, which pass the layout id to
 * ViewDataBinding. ViewDataBinding then builds the concrete subclass, which supplies the views in
 * the protected constructor's parameter order.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentImChatMsgBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flGift;

  @NonNull
  public final ImageView imageViewTitleLeft;

  @NonNull
  public final ImageView imageViewTitleRight;

  @NonNull
  public final ImageView imageViewTitleRight1;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final SmartRefreshLayout mSwipeRefreshLayout;

  /**
   * Points to a RelativeLayout inside the layout. It is a separate view from the binding's root
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Arguments after _localFieldCount are stored in declaration order. Swapping two of the same
   * type, such as two ImageViews, would still compile but would point fields at the wrong views.
   */
  protected FragmentImChatMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, FrameLayout flGift, ImageView imageViewTitleLeft, ImageView imageViewTitleRight, ImageView imageViewTitleRight1, ImageView ivEdit, ImageView ivGift, ImageView ivSend, SmartRefreshLayout mSwipeRefreshLayout, RelativeLayout rootView, RecyclerView rvChatList, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.flGift = flGift;
    this.imageViewTitleLeft = imageViewTitleLeft;
    this.imageViewTitleRight = imageViewTitleRight;
    this.imageViewTitleRight1 = imageViewTitleRight1;
    this.ivEdit = ivEdit;
    this.ivGift = ivGift;
    this.ivSend = ivSend;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rootView = rootView;
    this.rvChatList = rvChatList;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentImChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only lends layout parameters to
    // the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImChatMsgBinding>inflateInternal(inflater, R.layout.fragment_im_chat_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentImChatMsgBinding>inflateInternal(inflater, R.layout.fragment_im_chat_msg, null, false, component);
  }

  @NonNull
  public static FragmentImChatMsgBinding bind(@NonNull View view) {
    // Returns the existing binding for this root if there is one, or else creates one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImChatMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind is asked for a binding of this exact layout id.
    return (FragmentImChatMsgBinding)bind(component, view, R.layout.fragment_im_chat_msg);
  }
}
