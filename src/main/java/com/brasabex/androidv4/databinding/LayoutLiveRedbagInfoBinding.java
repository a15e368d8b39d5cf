/*
 * Gives typed, public final access to twelve views of layout_live_redbag_info: an ImageView, a
 * plain View, two LinearLayouts and eight TextViews, all set once by the protected constructor. A
 * subclass finds each view and passes them in the constructor's parameter order. Static inflate
 * overloads create the tree from this layout's resource id, and bind overloads wrap a tree that is
 * already inflated. The overloads without a component read DataBindingUtil's default component and
 * forward to the deprecated overloads.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class LayoutLiveRedbagInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHongbaoBigAnim;

  /**
   * Typed only as View, so callers that need a widget-specific method must cast it.
   */
  @NonNull
  public final View layoutRedbagResultEmo;

  @NonNull
  public final LinearLayout llHongbaoInfo;

  @NonNull
  public final LinearLayout llHongbaoResult;

  @NonNull
  public final TextView tvConfirmHongbao;

  @NonNull
  public final TextView tvGetHongbao;

  @NonNull
  public final TextView tvHongbaoEmo;

  @NonNull
  public final TextView tvHongbaoInfoBottom;

  @NonNull
  public final TextView tvHongbaoResultBottom;

  @NonNull
  public final TextView tvLiveRedbagEmo;

  @NonNull
  public final TextView tvLiveRedbagName;

  @NonNull
  public final TextView tvRedbagInforTitle;

  /**
   * Eight TextView parameters in a row share one type, so an out-of-order argument compiles but
   * wires the wrong view; the order must match the subclass's slot casts.
   */
  protected LayoutLiveRedbagInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHongbaoBigAnim, View layoutRedbagResultEmo, LinearLayout llHongbaoInfo, LinearLayout llHongbaoResult, TextView tvConfirmHongbao, TextView tvGetHongbao, TextView tvHongbaoEmo, TextView tvHongbaoInfoBottom, TextView tvHongbaoResultBottom, TextView tvLiveRedbagEmo, TextView tvLiveRedbagName, TextView tvRedbagInforTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHongbaoBigAnim = ivHongbaoBigAnim;
    this.layoutRedbagResultEmo = layoutRedbagResultEmo;
    this.llHongbaoInfo = llHongbaoInfo;
    this.llHongbaoResult = llHongbaoResult;
    this.tvConfirmHongbao = tvConfirmHongbao;
    this.tvGetHongbao = tvGetHongbao;
    this.tvHongbaoEmo = tvHongbaoEmo;
    this.tvHongbaoInfoBottom = tvHongbaoInfoBottom;
    this.tvHongbaoResultBottom = tvHongbaoResultBottom;
    this.tvLiveRedbagEmo = tvLiveRedbagEmo;
    this.tvLiveRedbagName = tvLiveRedbagName;
    this.tvRedbagInforTitle = tvRedbagInforTitle;
  }

  @NonNull
  public static LayoutLiveRedbagInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveRedbagInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params for the new
    // tree.
    return ViewDataBinding.<LayoutLiveRedbagInfoBinding>inflateInternal(inflater, R.layout.layout_live_redbag_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveRedbagInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveRedbagInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the tree is returned detached and without container layout params.
    return ViewDataBinding.<LayoutLiveRedbagInfoBinding>inflateInternal(inflater, R.layout.layout_live_redbag_info, null, false, component);
  }

  @NonNull
  public static LayoutLiveRedbagInfoBinding bind(@NonNull View view) {
    // Delegates with the default component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveRedbagInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's tree was inflated from layout_live_redbag_info.
    return (LayoutLiveRedbagInfoBinding)bind(component, view, R.layout.layout_live_redbag_info);
  }
}
