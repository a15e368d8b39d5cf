/*
 * Holds references to the nine child views of live_adv_reward_layout, from btnIn to tvTitle, and
 * offers static factories that inflate that layout or attach to an existing copy. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.live_adv_reward_layout. The library's concrete subclass for that layout fills the final
 * fields once in its constructor, and they are never reassigned.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public abstract class LiveAdvRewardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnIn;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout rlEmo;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvEmoCount;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views by position. rlEmo, rlInput and rlTitle share a type, as do
   * tvEmoCount, tvMsg and tvTitle. An ordering mistake among same-typed arguments would compile
   * but bind the wrong views.
   */
  protected LiveAdvRewardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnIn, ImageView ivBg, View line1, RelativeLayout rlEmo, RelativeLayout rlInput,
      RelativeLayout rlTitle, TextView tvEmoCount, TextView tvMsg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIn = btnIn;
    this.ivBg = ivBg;
    this.line1 = line1;
    this.rlEmo = rlEmo;
    this.rlInput = rlInput;
    this.rlTitle = rlTitle;
    this.tvEmoCount = tvEmoCount;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LiveAdvRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveAdvRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the inflated view is
    // not added to it.
    return ViewDataBinding.<LiveAdvRewardLayoutBinding>inflateInternal(inflater, R.layout.live_adv_reward_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LiveAdvRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveAdvRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<LiveAdvRewardLayoutBinding>inflateInternal(inflater, R.layout.live_adv_reward_layout, null, false, component);
  }

  public static LiveAdvRewardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveAdvRewardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated live_adv_reward_layout. The cast relies on the
    // library mapping that layout id to this type's subclass.
    return (LiveAdvRewardLayoutBinding)bind(component, view, R.layout.live_adv_reward_layout);
  }
}
