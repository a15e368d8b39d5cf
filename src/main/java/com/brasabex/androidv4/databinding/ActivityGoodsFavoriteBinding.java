/*
 * Holds typed references to the views of the goods-favorite layout: a RecyclerView inside a
 * SmartRefreshLayout with a MaterialHeader and a ClassicsFooter, plus an included title bar
 * exposed as a nested binding. Callers get an instance only through the static inflate and bind
 * methods. Each of these hands R.layout.activity_goods_favorite to ViewDataBinding, which builds
 * the concrete subclass. That subclass then fills the public final fields through the protected
 * constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.heade.MaterialHeader;

public abstract class ActivityGoodsFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsFooter classics;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView rvGoodsFavorite;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The title bar is a nested binding rather than a plain view, so its own views are reached
   * through this object's fields.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  /**
   * Only the concrete subclass calls this, passing views it has already located in the inflated
   * tree; _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ActivityGoodsFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount, ClassicsFooter classics, MaterialHeader header, RecyclerView rvGoodsFavorite, SmartRefreshLayout smartRefreshLayout, CommonTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classics = classics;
    this.header = header;
    this.rvGoodsFavorite = rvGoodsFavorite;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityGoodsFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component; prefer this over the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsFavoriteBinding>inflateInternal(inflater, R.layout.activity_goods_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent and
    // the caller must place it in a hierarchy.
    return ViewDataBinding.<ActivityGoodsFavoriteBinding>inflateInternal(inflater, R.layout.activity_goods_favorite, null, false, component);
  }

  @NonNull
  public static ActivityGoodsFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_goods_favorite layout, because the result
    // is cast to this type.
    return (ActivityGoodsFavoriteBinding)bind(component, view, R.layout.activity_goods_favorite);
  }
}
