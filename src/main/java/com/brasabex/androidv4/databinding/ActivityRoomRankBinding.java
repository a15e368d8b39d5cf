/*
 * Holds typed references to the views of the activity_room_rank layout, plus static factories that
 * either inflate that layout or attach to a view tree already inflated from it. Every overload
 * funnels into ViewDataBinding with R.layout.activity_room_rank and returns a concrete subclass
 * whose constructor has already filled the final view fields. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(), so callers normally need only the
 * inflater, and optionally a parent.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityRoomRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Called only from a subclass after the view tree has been mapped. Each view is stored once in
   * its final field, and _localFieldCount tells the superclass how many observable fields the
   * subclass will track.
   */
  protected ActivityRoomRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, MagicIndicator magicIndicator, RelativeLayout rl1, RelativeLayout root,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.rl1 = rl1;
    this.root = root;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot arguments behave as in LayoutInflater.inflate, so a non-null
    // parent supplies layout parameters even when nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoomRankBinding>inflateInternal(inflater, R.layout.activity_room_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityRoomRankBinding>inflateInternal(inflater, R.layout.activity_room_rank, null, false, component);
  }

  public static ActivityRoomRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoomRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from activity_room_rank; a view inflated from another
    // layout does not produce this type.
    return (ActivityRoomRankBinding)bind(component, view, R.layout.activity_room_rank);
  }
}
