/*
 * Gives typed access to the ten views of the rank-list fragment layout and the ways to create this
 * binding. Callers either inflate R.layout.fragment_rank_list_layout through the inflate overloads
 * or wrap an already inflated hierarchy through bind. Every path ends in a ViewDataBinding helper
 * that returns an instance of this type, whose protected constructor receives the views that were
 * looked up. The fields are final and set once, so each always points at a view of one inflation.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentRankListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView myImageHead;

  @NonNull
  public final TextView myRankId;

  @NonNull
  public final RecyclerView recyclerViewRankList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Declared as plain View, so code that needs layout-specific calls on it must cast it first.
   */
  @NonNull
  public final View rlBottom;

  @NonNull
  public final View showGuard;

  @NonNull
  public final TextView tvMyConsume;

  @NonNull
  public final TextView tvMyConsumeCount;

  @NonNull
  public final TextView tvMyLevel;

  @NonNull
  public final TextView tvMyNickname;

  /**
   * Only subclasses call this, after locating each view. The arguments must follow the declared
   * order: several share a type, so a swap would still compile but would put the wrong view in a
   * field.
   */
  protected FragmentRankListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView myImageHead, TextView myRankId, RecyclerView recyclerViewRankList, SmartRefreshLayout refreshLayout, View rlBottom, View showGuard, TextView tvMyConsume, TextView tvMyConsumeCount, TextView tvMyLevel, TextView tvMyNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myImageHead = myImageHead;
    this.myRankId = myRankId;
    this.recyclerViewRankList = recyclerViewRankList;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.showGuard = showGuard;
    this.tvMyConsume = tvMyConsume;
    this.tvMyConsumeCount = tvMyConsumeCount;
    this.tvMyLevel = tvMyLevel;
    this.tvMyNickname = tvMyNickname;
  }

  @NonNull
  public static FragmentRankListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is whatever was set globally through
    // DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true. In that case the inflated
    // view is also added to root.
    return ViewDataBinding.<FragmentRankListLayoutBinding>inflateInternal(inflater, R.layout.fragment_rank_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no layout parameters from a parent. It
    // stays detached until the caller adds it somewhere.
    return ViewDataBinding.<FragmentRankListLayoutBinding>inflateInternal(inflater, R.layout.fragment_rank_list_layout, null, false, component);
  }

  @NonNull
  public static FragmentRankListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on views that already exist instead of inflating new ones. The helper returns the
    // general binding type, hence the cast.
    return (FragmentRankListLayoutBinding)bind(component, view, R.layout.fragment_rank_list_layout);
  }
}
