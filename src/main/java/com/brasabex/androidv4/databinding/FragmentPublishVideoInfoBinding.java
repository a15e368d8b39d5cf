/*
 * Holds the typed references to the views and nested bindings of the fragment_publish_video_info
 * layout, so callers can reach each part without searching the view tree. A concrete subclass
 * supplies every reference through the protected constructor, and each one is kept in a final
 * field. The static inflate overloads create the layout from R.layout.fragment_publish_video_info
 * through ViewDataBinding.inflateInternal. The bind overloads attach a binding to a view tree that
 * already exists. Each overload without a component argument calls its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.coorchice.library.SuperTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.CircleImageView;
import com.brasabex.androidv4.widget.AutoVerticalScrollTextView;
import com.brasabex.androidv4.widget.InnerCircleView;
import com.brasabex.androidv4.widget.view.ExtensibleIndicator;

public abstract class FragmentPublishVideoInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReply;

  @NonNull
  public final CircleImageView circleIcon;

  @NonNull
  public final ShapeableImageView civGiftTask;

  @NonNull
  public final ConstraintLayout clIntegral;

  @NonNull
  public final ConstraintLayout clMainGoods;

  @NonNull
  public final ConstraintLayout clNotice;

  /**
   * Unlike most fields, this is a nested binding for an included layout rather than a View; its
   * views hang off it, and its own root is reached through getRoot().
   */
  @NonNull
  public final CommRoomAdvBinding commRoomAdv;

  @NonNull
  public final EditText etNotice;

  @NonNull
  public final ExtensibleIndicator extensibleIndicator;

  @NonNull
  public final RelativeLayout gameView;

  @NonNull
  public final RelativeLayout gameViewFill;

  @NonNull
  public final View horizontalViewOnclick;

  @NonNull
  public final ViewPager hostPager;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final InnerCircleView innerCircleView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivLottery;

  @NonNull
  public final ImageView ivMainGoods;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final RelativeLayout ivSwitchButton;

  /**
   * Another nested binding: its members are reached through this object, not as direct views of
   * this layout.
   */
  @NonNull
  public final CommRoomTitleBinding layout1No;

  @NonNull
  public final CommRoomTitleBelowBinding layout2No;

  @NonNull
  public final RelativeLayout layoutGameSlide;

  @NonNull
  public final LayoutLiveRedbagBinding layoutRedbag;

  @NonNull
  public final LayoutLiveRedbagInfoBinding layoutRedbagInfo;

  @NonNull
  public final LinearLayout llGiftTask;

  @NonNull
  public final LinearLayout llHost;

  @NonNull
  public final FrameLayout lotteryFrame;

  @NonNull
  public final AutoVerticalScrollTextView noticeView;

  @NonNull
  public final ConstraintLayout pkLayout;

  @NonNull
  public final LivePkWaitTitleBinding pkWaitTitle;

  @NonNull
  public final RelativeLayout rlInternetBad;

  @NonNull
  public final RelativeLayout rlMsgList;

  @NonNull
  public final RelativeLayout rlNoticeView;

  /**
   * A field of this layout named rootView, separate from the base class getRoot(); the subclass
   * fills it from binding slot 0.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMainGoods;

  @NonNull
  public final RelativeLayout slidView;

  @NonNull
  public final SuperTextView stvGiftTask;

  @NonNull
  public final SuperTextView stvLiveNotice;

  @NonNull
  public final SuperTextView stvMainGoodsFewer;

  @NonNull
  public final SuperTextView stvMainGoodsSee;

  @NonNull
  public final FrameLayout toolbarFrame;

  @NonNull
  public final TextView tvEncourage;

  @NonNull
  public final SuperTextView tvLottery;

  @NonNull
  public final TextView tvNotConfirmReduce;

  @NonNull
  public final TextView tvNotConfirmSurplus;

  @NonNull
  public final TextView tvPkMsg;

  @NonNull
  public final SuperTextView tvPkNum;

  @NonNull
  public final TextView tvTip;

  /**
   * Nested binding for the message list, placed inside the rlMsgList container.
   */
  @NonNull
  public final CommRoomMsgListBinding viewMsg;

  @NonNull
  public final RelativeLayout vip;

  @NonNull
  public final ImageView vipHead;

  /**
   * Receives one object per field in a fixed order. Many parameters share a type, such as the five
   * ImageViews ivBg through ivPk, so passing two of them in swapped order still compiles but wires
   * the wrong view to a field. _localFieldCount tells the base class how many observed slots to
   * track.
   */
  protected FragmentPublishVideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReply, CircleImageView circleIcon, ShapeableImageView civGiftTask,
      ConstraintLayout clIntegral, ConstraintLayout clMainGoods, ConstraintLayout clNotice,
      CommRoomAdvBinding commRoomAdv, EditText etNotice, ExtensibleIndicator extensibleIndicator,
      RelativeLayout gameView, RelativeLayout gameViewFill, View horizontalViewOnclick,
      ViewPager hostPager, ImageView imageViewClose, InnerCircleView innerCircleView,
      ImageView ivBg, ImageView ivBottomBg, ImageView ivLottery, ImageView ivMainGoods,
      ImageView ivPk, RelativeLayout ivSwitchButton, CommRoomTitleBinding layout1No,
      CommRoomTitleBelowBinding layout2No, RelativeLayout layoutGameSlide,
      LayoutLiveRedbagBinding layoutRedbag, LayoutLiveRedbagInfoBinding layoutRedbagInfo,
      LinearLayout llGiftTask, LinearLayout llHost, FrameLayout lotteryFrame,
      AutoVerticalScrollTextView noticeView, ConstraintLayout pkLayout,
      LivePkWaitTitleBinding pkWaitTitle, RelativeLayout rlInternetBad, RelativeLayout rlMsgList,
      RelativeLayout rlNoticeView, RelativeLayout rootView, RecyclerView rvMainGoods,
      RelativeLayout slidView, SuperTextView stvGiftTask, SuperTextView stvLiveNotice,
      SuperTextView stvMainGoodsFewer, SuperTextView stvMainGoodsSee, FrameLayout toolbarFrame,
      TextView tvEncourage, SuperTextView tvLottery, TextView tvNotConfirmReduce,
      TextView tvNotConfirmSurplus, TextView tvPkMsg, SuperTextView tvPkNum, TextView tvTip,
      CommRoomMsgListBinding viewMsg, RelativeLayout vip, ImageView vipHead) {
    // Must run first; the base class keeps the root view and the component before any field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the reference it is given and makes no check for null, despite the
    // @NonNull annotations.
    this.btnReply = btnReply;
    this.circleIcon = circleIcon;
    this.civGiftTask = civGiftTask;
    this.clIntegral = clIntegral;
    this.clMainGoods = clMainGoods;
    this.clNotice = clNotice;
    this.commRoomAdv = commRoomAdv;
    this.etNotice = etNotice;
    this.extensibleIndicator = extensibleIndicator;
    this.gameView = gameView;
    this.gameViewFill = gameViewFill;
    this.horizontalViewOnclick = horizontalViewOnclick;
    this.hostPager = hostPager;
    this.imageViewClose = imageViewClose;
    this.innerCircleView = innerCircleView;
    this.ivBg = ivBg;
    this.ivBottomBg = ivBottomBg;
    this.ivLottery = ivLottery;
    this.ivMainGoods = ivMainGoods;
    this.ivPk = ivPk;
    this.ivSwitchButton = ivSwitchButton;
    this.layout1No = layout1No;
    this.layout2No = layout2No;
    this.layoutGameSlide = layoutGameSlide;
    this.layoutRedbag = layoutRedbag;
    this.layoutRedbagInfo = layoutRedbagInfo;
    this.llGiftTask = llGiftTask;
    this.llHost = llHost;
    this.lotteryFrame = lotteryFrame;
    this.noticeView = noticeView;
    this.pkLayout = pkLayout;
    this.pkWaitTitle = pkWaitTitle;
    this.rlInternetBad = rlInternetBad;
    this.rlMsgList = rlMsgList;
    this.rlNoticeView = rlNoticeView;
    this.rootView = rootView;
    this.rvMainGoods = rvMainGoods;
    this.slidView = slidView;
    this.stvGiftTask = stvGiftTask;
    this.stvLiveNotice = stvLiveNotice;
    this.stvMainGoodsFewer = stvMainGoodsFewer;
    this.stvMainGoodsSee = stvMainGoodsSee;
    this.toolbarFrame = toolbarFrame;
    this.tvEncourage = tvEncourage;
    this.tvLottery = tvLottery;
    this.tvNotConfirmReduce = tvNotConfirmReduce;
    this.tvNotConfirmSurplus = tvNotConfirmSurplus;
    this.tvPkMsg = tvPkMsg;
    this.tvPkNum = tvPkNum;
    this.tvTip = tvTip;
    this.viewMsg = viewMsg;
    this.vip = vip;
    this.vipHead = vipHead;
  }

  /**
   * When root is non-null, the parent is used to resolve the layout parameters of the inflated
   * root, and attachToRoot decides whether the new tree is also added to that parent. This is the
   * usual LayoutInflater contract.
   */
  @NonNull
  public static FragmentPublishVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPublishVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and binds it in one step; the generic type argument makes the
    // result come back typed as this class.
    return ViewDataBinding.<FragmentPublishVideoInfoBinding>inflateInternal(inflater, R.layout.fragment_publish_video_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attaching, so the inflated tree is left detached and its root
    // layout parameters are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPublishVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented form, except root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentPublishVideoInfoBinding>inflateInternal(inflater, R.layout.fragment_publish_video_info, null, false, component);
  }

  /**
   * For a view tree that was already inflated; the view passed in should be the root of a
   * fragment_publish_video_info layout.
   */
  public static FragmentPublishVideoInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishVideoInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by layout id; the cast expects that lookup to produce
    // this class.
    return (FragmentPublishVideoInfoBinding)bind(component, view, R.layout.fragment_publish_video_info);
  }
}
