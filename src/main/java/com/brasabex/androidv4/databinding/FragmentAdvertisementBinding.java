/*
 * Exposes the four views of the fragment_advertisement layout as final public fields: a
 * SimpleExoPlayerView, an ImageView, a TextView and a plain View. It also provides the static
 * factories that produce a binding for that layout. The inflate overloads create the view tree,
 * while bind wraps a tree that has already been inflated. Every path ends in ViewDataBinding with
 * R.layout.fragment_advertisement, and the overloads without a component argument fill in
 * DataBindingUtil's default component. FragmentAdvertisementBindingImpl is the concrete class that
 * supplies the views to the constructor.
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

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.brasabex.androidv4.R;

public abstract class FragmentAdvertisementBinding extends ViewDataBinding {
  @NonNull
  public final SimpleExoPlayerView advertiseSimpleExoPlayerView;

  @NonNull
  public final ImageView imgAdvertise;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final View viewAdver;

  /**
   * Only subclasses call this constructor. Each view arrives already looked up and is stored once
   * in a final field, so it stays the same for the binding's whole life.
   */
  protected FragmentAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleExoPlayerView advertiseSimpleExoPlayerView, ImageView imgAdvertise, TextView tvJump,
      View viewAdver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertiseSimpleExoPlayerView = advertiseSimpleExoPlayerView;
    this.imgAdvertise = imgAdvertise;
    this.tvJump = tvJump;
    this.viewAdver = viewAdver;
  }

  @NonNull
  public static FragmentAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. If attachToRoot is true, the inflated tree is
    // added to root.
    return ViewDataBinding.<FragmentAdvertisementBinding>inflateInternal(inflater, R.layout.fragment_advertisement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root has no parent yet, and layout
    // params from its XML root are not applied.
    return ViewDataBinding.<FragmentAdvertisementBinding>inflateInternal(inflater, R.layout.fragment_advertisement, null, false, component);
  }

  @NonNull
  public static FragmentAdvertisementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdvertisementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_advertisement layout. The result is cast
    // to this type.
    return (FragmentAdvertisementBinding)bind(component, view, R.layout.fragment_advertisement);
  }
}
