/*
 * Typed entry point for the game live-start fragment layout, exposing its controls as public final
 * fields: the title input, the cover image, the close, start and stop-preview images, two relative
 * layouts and several text views. A binding comes from inflating game_start_live_fragment or from
 * binding an already inflated root view. The overloads without a component look up the default
 * binding component and pass it to the deprecated overloads, which hand the layout id to the base
 * class.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class GameStartLiveFragmentBinding extends ViewDataBinding {
  /**
   * Field where the live title is entered.
   */
  @NonNull
  public final EditText editTextLiveTitle;

  /**
   * Image view used for the cover picture.
   */
  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStartLive;

  @NonNull
  public final ImageView ivStopPreview;

  @NonNull
  public final RelativeLayout rlPreviewPublish;

  /**
   * A RelativeLayout named rootView; it is a field of its own and need not be the view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvHorizontal;

  @NonNull
  public final TextView tvPreviewTip;

  @NonNull
  public final TextView tvStream;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVertical;

  /**
   * Subclasses pass every view found in the inflated layout in this fixed order; swapping two
   * arguments of the same type would compile but bind the wrong views.
   */
  protected GameStartLiveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editTextLiveTitle, ImageView imageViewCover, ImageView ivClose, ImageView ivStartLive, ImageView ivStopPreview, RelativeLayout rlPreviewPublish, RelativeLayout rootView, TextView tvCopy, TextView tvHorizontal, TextView tvPreviewTip, TextView tvStream, TextView tvTip, TextView tvVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextLiveTitle = editTextLiveTitle;
    this.imageViewCover = imageViewCover;
    this.ivClose = ivClose;
    this.ivStartLive = ivStartLive;
    this.ivStopPreview = ivStopPreview;
    this.rlPreviewPublish = rlPreviewPublish;
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvHorizontal = tvHorizontal;
    this.tvPreviewTip = tvPreviewTip;
    this.tvStream = tvStream;
    this.tvTip = tvTip;
    this.tvVertical = tvVertical;
  }

  @NonNull
  public static GameStartLiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameStartLiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates game_start_live_fragment under root, attaching it only when
    // attachToRoot is true, and returns the binding made for it.
    return ViewDataBinding.<GameStartLiveFragmentBinding>inflateInternal(inflater, R.layout.game_start_live_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GameStartLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameStartLiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a layout attached to no view group.
    return ViewDataBinding.<GameStartLiveFragmentBinding>inflateInternal(inflater, R.layout.game_start_live_fragment, null, false, component);
  }

  @NonNull
  public static GameStartLiveFragmentBinding bind(@NonNull View view) {
    // Same default-component rule as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameStartLiveFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of game_start_live_fragment, since the cast assumes the binding
    // made for that layout id.
    return (GameStartLiveFragmentBinding)bind(component, view, R.layout.game_start_live_fragment);
  }
}
