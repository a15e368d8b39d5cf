/*
 * Declares typed handles for the eight identified views of dialog_seek and the static methods that
 * inflate or bind that layout. The default-component overloads forward to the deprecated
 * component-taking ones. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_seek, so every path yields the concrete subclass with all handles set.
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
import com.brasabex.androidv4.widget.view.livelist.WKSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.heade.MaterialHeader;

public abstract class DialogSeekBinding extends ViewDataBinding {
  /**
   * The refresh layout, its header and footer, and the RecyclerView are separate handles. Wiring
   * refresh or load-more callbacks is up to the caller.
   */
  @NonNull
  public final ClassicsFooter classics;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final TextView tvNullData;

  @NonNull
  public final TextView tvTitle;

  /**
   * WKSearchView is an app widget type. If its class moves, the import and the subclass cast both
   * have to follow.
   */
  @NonNull
  public final WKSearchView wkSearchView;

  /**
   * Arguments run in field-name order, from classics through wkSearchView, and each is stored once
   * in its final field.
   */
  protected DialogSeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsFooter classics, MaterialHeader header, ImageView ivClose, RecyclerView mRecyclerView,
      SmartRefreshLayout mSwipeRefreshLayout, TextView tvNullData, TextView tvTitle,
      WKSearchView wkSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classics = classics;
    this.header = header;
    this.ivClose = ivClose;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.tvNullData = tvNullData;
    this.tvTitle = tvTitle;
    this.wkSearchView = wkSearchView;
  }

  @NonNull
  public static DialogSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<DialogSeekBinding>inflateInternal(inflater, R.layout.dialog_seek, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the caller must add the returned root to a container itself.
    return ViewDataBinding.<DialogSeekBinding>inflateInternal(inflater, R.layout.dialog_seek, null, false, component);
  }

  public static DialogSeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSeekBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a dialog_seek tree, since the result is cast to this type.
    return (DialogSeekBinding)bind(component, view, R.layout.dialog_seek);
  }
}
