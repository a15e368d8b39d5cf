/*
 * Exposes twenty-one id-tagged views of live_vote_play_layout as public final fields: two
 * ConstraintLayouts, a CardView, a SeekBar, six SuperTextViews from the com.coorchice library and
 * eleven TextViews. It builds the binding either by inflating that layout or by binding to a view
 * that already holds it. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated ones, which call the ViewDataBinding helpers with
 * R.layout.live_vote_play_layout. The protected constructor runs only from a subclass that has
 * already found every view, and it sets each field once, so the references never change
 * afterwards.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.R;

public abstract class LiveVotePlayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cLive;

  @NonNull
  public final ConstraintLayout cPlayer;

  @NonNull
  public final CardView cvSeekView;

  /**
   * A standard SeekBar; reading or changing its progress goes through the usual SeekBar API on
   * this field.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * SuperTextView comes from the com.coorchice library, so any change to this view type in the
   * layout must keep that class on the classpath.
   */
  @NonNull
  public final SuperTextView stvBuy;

  @NonNull
  public final SuperTextView stvEnd;

  @NonNull
  public final SuperTextView stvSeekCenter;

  @NonNull
  public final SuperTextView stvSeekOne;

  @NonNull
  public final SuperTextView stvSeekTwo;

  @NonNull
  public final SuperTextView stvTitle;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMyDiamond;

  @NonNull
  public final TextView tvOneNum;

  @NonNull
  public final TextView tvOnePercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectOne;

  @NonNull
  public final TextView tvSelectTwo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTwoNum;

  @NonNull
  public final TextView tvTwoPercent;

  /**
   * Parameters arrive in alphabetical field order, and each is stored in the field of the same
   * name. The eleven TextViews and six SuperTextViews share types, so a subclass that passed two
   * of them in swapped order would still compile but would wire the wrong views.
   */
  protected LiveVotePlayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cLive, ConstraintLayout cPlayer, CardView cvSeekView, SeekBar seekBar,
      SuperTextView stvBuy, SuperTextView stvEnd, SuperTextView stvSeekCenter,
      SuperTextView stvSeekOne, SuperTextView stvSeekTwo, SuperTextView stvTitle,
      TextView tvDiamond, TextView tvLine, TextView tvMyDiamond, TextView tvOneNum,
      TextView tvOnePercent, TextView tvPrice, TextView tvSelectOne, TextView tvSelectTwo,
      TextView tvTime, TextView tvTwoNum, TextView tvTwoPercent) {
    // The superclass stores the root and the local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cLive = cLive;
    this.cPlayer = cPlayer;
    this.cvSeekView = cvSeekView;
    this.seekBar = seekBar;
    this.stvBuy = stvBuy;
    this.stvEnd = stvEnd;
    this.stvSeekCenter = stvSeekCenter;
    this.stvSeekOne = stvSeekOne;
    this.stvSeekTwo = stvSeekTwo;
    this.stvTitle = stvTitle;
    this.tvDiamond = tvDiamond;
    this.tvLine = tvLine;
    this.tvMyDiamond = tvMyDiamond;
    this.tvOneNum = tvOneNum;
    this.tvOnePercent = tvOnePercent;
    this.tvPrice = tvPrice;
    this.tvSelectOne = tvSelectOne;
    this.tvSelectTwo = tvSelectTwo;
    this.tvTime = tvTime;
    this.tvTwoNum = tvTwoNum;
    this.tvTwoPercent = tvTwoPercent;
  }

  @NonNull
  public static LiveVotePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveVotePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // provides layout params, and a null root provides none.
    return ViewDataBinding.<LiveVotePlayLayoutBinding>inflateInternal(inflater, R.layout.live_vote_play_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LiveVotePlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveVotePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is inflated detached and the caller must attach
    // the root view itself.
    return ViewDataBinding.<LiveVotePlayLayoutBinding>inflateInternal(inflater, R.layout.live_vote_play_layout, null, false, component);
  }

  public static LiveVotePlayLayoutBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless one was registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveVotePlayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding for this layout id on the given view, and the cast narrows the
    // generic ViewDataBinding it returns to this type.
    return (LiveVotePlayLayoutBinding)bind(component, view, R.layout.live_vote_play_layout);
  }
}
