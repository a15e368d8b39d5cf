/*
 * Exposes the activity_notice_list layout through one field, the binding of its included title
 * layout. It also provides static ways to inflate the layout or to bind to a view already built
 * from it. Overloads without a component argument pass DataBindingUtil's default component on to
 * the overloads that take one.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class ActivityNoticeListBinding extends ViewDataBinding {
  /**
   * Nested binding, not a view; the title widgets are reached through its own fields.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  protected ActivityNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
  }

  /**
   * The root only contributes layout params unless attachToRoot is true, in which case the
   * inflated view is also added to it.
   */
  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticeListBinding>inflateInternal(inflater, R.layout.activity_notice_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticeListBinding>inflateInternal(inflater, R.layout.activity_notice_list, null, false, component);
  }

  @NonNull
  public static ActivityNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must have been inflated from activity_notice_list; the result of the base
   * lookup is cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNoticeListBinding)bind(component, view, R.layout.activity_notice_list);
  }
}
