/*
 * Holds typed references to the views of the fragment_emo_layout screen: images including back and
 * rlBg, text views for the title, tv1 and the diamond balance, a card, and two recycler views. The
 * inflate and bind helpers all pass fragment_emo_layout to ViewDataBinding, which creates the
 * concrete subclass, and that subclass supplies the views to the protected constructor. Helpers
 * without a component use DataBindingUtil's default one.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

public abstract class FragmentEmoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView card1;

  @NonNull
  public final ImageView cs;

  @NonNull
  public final RecyclerView recyclePayIcon;

  @NonNull
  public final RecyclerView recyclePayList;

  /**
   * Typed as ImageView, so the subclass's cast fails if the layout's rl_bg view is of another
   * type.
   */
  @NonNull
  public final ImageView rlBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDiamondBalance;

  /**
   * Only stores views already found and cast by the subclass; _localFieldCount goes to the base
   * class.
   */
  protected FragmentEmoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, CardView card1, ImageView cs, RecyclerView recyclePayIcon,
      RecyclerView recyclePayList, ImageView rlBg, TextView title, TextView tv1,
      TextView tvDiamondBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.card1 = card1;
    this.cs = cs;
    this.recyclePayIcon = recyclePayIcon;
    this.recyclePayList = recyclePayList;
    this.rlBg = rlBg;
    this.title = title;
    this.tv1 = tv1;
    this.tvDiamondBalance = tvDiamondBalance;
  }

  @NonNull
  public static FragmentEmoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so attachToRoot is false and the tree returns unattached.
    return ViewDataBinding.<FragmentEmoLayoutBinding>inflateInternal(inflater, R.layout.fragment_emo_layout, null, false, component);
  }

  @NonNull
  public static FragmentEmoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, with attachToRoot true, becomes the tree's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmoLayoutBinding>inflateInternal(inflater, R.layout.fragment_emo_layout, root, attachToRoot, component);
  }

  public static FragmentEmoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_emo_layout tree; bind wraps those existing views instead
    // of inflating new ones.
    return (FragmentEmoLayoutBinding)bind(component, view, R.layout.fragment_emo_layout);
  }
}
