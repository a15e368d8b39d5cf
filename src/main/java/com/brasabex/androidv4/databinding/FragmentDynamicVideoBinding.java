/*
 * Exposes the views of the fragment_dynamic_video layout: a start ImageView, a RelativeLayout
 * container and a TrendsVideo player. It also provides static ways to get a binding for that
 * layout. The inflate overloads inflate R.layout.fragment_dynamic_video themselves, while bind
 * wraps a tree that is already inflated. Overloads without a component use DataBindingUtil's
 * default component. FragmentDynamicVideoBindingImpl finds the three views and supplies them
 * through the constructor.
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

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.video.TrendsVideo;

public abstract class FragmentDynamicVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TrendsVideo videoPlayer;

  /**
   * Subclasses pass in views they have already located. Each is kept in a final field for as long
   * as the binding exists.
   */
  protected FragmentDynamicVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStart, RelativeLayout rlVideo, TrendsVideo videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStart = ivStart;
    this.rlVideo = rlVideo;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static FragmentDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id. If attachToRoot is true, the tree is added to root.
    return ViewDataBinding.<FragmentDynamicVideoBinding>inflateInternal(inflater, R.layout.fragment_dynamic_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false leave the returned root unattached for the caller to place.
    return ViewDataBinding.<FragmentDynamicVideoBinding>inflateInternal(inflater, R.layout.fragment_dynamic_video, null, false, component);
  }

  @NonNull
  public static FragmentDynamicVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an already inflated fragment_dynamic_video layout. The result is cast to
    // this type.
    return (FragmentDynamicVideoBinding)bind(component, view, R.layout.fragment_dynamic_video);
  }
}
