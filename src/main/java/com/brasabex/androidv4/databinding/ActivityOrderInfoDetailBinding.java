/*
 * Holds typed, final references to the activity_order_info_detail layout: a ConstraintLayout
 * group, the included title bar as a CommonTitleLayoutBinding, three left and three right
 * TextViews, and a title TextView. inflate builds a new tree from that layout, and bind wraps an
 * existing one; both return this type. The short overloads fill in DataBindingUtil's default
 * component, and those without a parent pass a null root with attachToRoot false.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class ActivityOrderInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvLeft1;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvLeft3;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvRight3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is stored as given, by position, so a subclass passing the left and right
   * TextViews in the wrong order would cross them without any error.
   */
  protected ActivityOrderInfoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDetail, CommonTitleLayoutBinding titleLayout,
      TextView tvLeft1, TextView tvLeft2, TextView tvLeft3, TextView tvRight1, TextView tvRight2,
      TextView tvRight3, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDetail = clDetail;
    this.titleLayout = titleLayout;
    this.tvLeft1 = tvLeft1;
    this.tvLeft2 = tvLeft2;
    this.tvLeft3 = tvLeft3;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityOrderInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only lends layout parameters, and the caller attaches the
    // returned root itself.
    return ViewDataBinding.<ActivityOrderInfoDetailBinding>inflateInternal(inflater, R.layout.activity_order_info_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderInfoDetailBinding>inflateInternal(inflater, R.layout.activity_order_info_detail, null, false, component);
  }

  public static ActivityOrderInfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderInfoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_order_info_detail; the base
    // result is cast to this type.
    return (ActivityOrderInfoDetailBinding)bind(component, view, R.layout.activity_order_info_detail);
  }
}
