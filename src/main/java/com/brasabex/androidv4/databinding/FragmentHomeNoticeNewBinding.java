/*
 * Holds the views of fragment_home_notice_new: two ItemImFriendListBinding objects, a
 * LinearLayout, a MagicIndicator, a NestedScrollView, a SwipeRefreshLayout, a RecyclerView and a
 * ViewPager. Static inflate and bind factories either create the binding from that layout resource
 * or attach it to an existing tree. The component-less overloads supply DataBindingUtil's default
 * component and forward to the deprecated ones. All references are fixed in the protected
 * constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeNoticeNewBinding extends ViewDataBinding {
  /**
   * layoutNotice and layoutOfficial are nested binding objects of the same type, so each gives
   * access to its own copy of that layout's views.
   */
  @NonNull
  public final ItemImFriendListBinding layoutNotice;

  @NonNull
  public final ItemImFriendListBinding layoutOfficial;

  @NonNull
  public final LinearLayout llChatList;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The two included bindings come first and must already exist. The base class records
   * _localFieldCount observed slots, one per included binding in the concrete class.
   */
  protected FragmentHomeNoticeNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemImFriendListBinding layoutNotice, ItemImFriendListBinding layoutOfficial, LinearLayout llChatList, MagicIndicator magicIndicator, NestedScrollView nsv, SwipeRefreshLayout refreshLayout, RecyclerView rvTop, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNotice = layoutNotice;
    this.layoutOfficial = layoutOfficial;
    this.llChatList = llChatList;
    this.magicIndicator = magicIndicator;
    this.nsv = nsv;
    this.refreshLayout = refreshLayout;
    this.rvTop = rvTop;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentHomeNoticeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNoticeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are forwarded to inflation unchanged.
    return ViewDataBinding.<FragmentHomeNoticeNewBinding>inflateInternal(inflater, R.layout.fragment_home_notice_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeNoticeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNoticeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller adds the root itself.
    return ViewDataBinding.<FragmentHomeNoticeNewBinding>inflateInternal(inflater, R.layout.fragment_home_notice_new, null, false, component);
  }

  @NonNull
  public static FragmentHomeNoticeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNoticeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the view must come from
    // fragment_home_notice_new.
    return (FragmentHomeNoticeNewBinding)bind(component, view, R.layout.fragment_home_notice_new);
  }
}
