/*
 * Exposes the fourteen id-bearing views of the fragment_my_management layout: two CardViews, three
 * RecyclerViews, three SuperTextViews and six TextViews. The static inflate and bind methods
 * forward to the base ViewDataBinding with R.layout.fragment_my_management and either the default
 * component or one the caller gives. The Impl subclass finds the views by id and hands them to the
 * protected constructor in the order of its parameter list. The constructor assigns each view to a
 * final field.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.coorchice.library.SuperTextView;

public abstract class FragmentMyManagementBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTask;

  @NonNull
  public final CardView cvVip;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final SuperTextView stvProgress;

  @NonNull
  public final SuperTextView stvProgressBg;

  @NonNull
  public final SuperTextView stvRecharge;

  @NonNull
  public final TextView tvEmo;

  @NonNull
  public final TextView tvEmoRatio;

  @NonNull
  public final TextView tvEmoSuccess;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvTaskDetail;

  @NonNull
  public final TextView tvWalletDetail;

  /**
   * The parameter order must match the subclass's casts, which pass bindings[1] through
   * bindings[14] by position. Swapping two parameters of the same type, such as rvOrder and
   * rvTask, would silently bind the wrong views.
   */
  protected FragmentMyManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvTask, CardView cvVip, RecyclerView rvOrder, RecyclerView rvTask, RecyclerView rvTop, SuperTextView stvProgress, SuperTextView stvProgressBg, SuperTextView stvRecharge, TextView tvEmo, TextView tvEmoRatio, TextView tvEmoSuccess, TextView tvOrderDetail, TextView tvTaskDetail, TextView tvWalletDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTask = cvTask;
    this.cvVip = cvVip;
    this.rvOrder = rvOrder;
    this.rvTask = rvTask;
    this.rvTop = rvTop;
    this.stvProgress = stvProgress;
    this.stvProgressBg = stvProgressBg;
    this.stvRecharge = stvRecharge;
    this.tvEmo = tvEmo;
    this.tvEmoRatio = tvEmoRatio;
    this.tvEmoSuccess = tvEmoSuccess;
    this.tvOrderDetail = tvOrderDetail;
    this.tvTaskDetail = tvTaskDetail;
    this.tvWalletDetail = tvWalletDetail;
  }

  /**
   * Three-argument inflate with DataBindingUtil's default component. root may be null when
   * attachToRoot is false.
   */
  @NonNull
  public static FragmentMyManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, but the three-argument inflate still goes through it. inflateInternal
   * inflates the layout and creates the binding.
   */
  @NonNull
  @Deprecated
  public static FragmentMyManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyManagementBinding>inflateInternal(inflater, R.layout.fragment_my_management, root, attachToRoot, component);
  }

  /**
   * Has no parent and forwards to the two-argument overload with the default component.
   */
  @NonNull
  public static FragmentMyManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so the caller must add the root
   * to a container.
   */
  @NonNull
  @Deprecated
  public static FragmentMyManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyManagementBinding>inflateInternal(inflater, R.layout.fragment_my_management, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_my_management, using the default component.
   */
  @NonNull
  public static FragmentMyManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind picks the binding for the given layout id, and the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentMyManagementBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyManagementBinding)bind(component, view, R.layout.fragment_my_management);
  }
}
