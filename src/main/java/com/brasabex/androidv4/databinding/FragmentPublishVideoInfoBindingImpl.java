/*
 * Concrete binding for fragment_publish_video_info. Two static tables describe the layout:
 * sIncludes says which included layouts sit under which container slot, and sViewsWithIds maps
 * view ids to numbered slots. The public constructor lets mapBindings fill a 53-slot array from
 * the root view, and then passes the slots, cast to their field types, to the superclass. This
 * binding declares no variables or expressions of its own. All its binding work is passed on to
 * its seven included bindings: invalidation, pending checks, the lifecycle owner and execution.
 * Changes the children report are recorded as bits in mDirtyFlags.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brasabex.androidv4.BR;
import com.brasabex.androidv4.R;

public class FragmentPublishVideoInfoBindingImpl extends FragmentPublishVideoInfoBinding {

  /**
   * Each setIncludes call gives a container slot, the include tags under it, the slots the nested
   * bindings take, and their layout ids. For example, container slot 1 puts comm_room_title in
   * slot 3, which the constructor casts into layout1No.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 53 is the total slot count, 0 to 52, and must equal the count given to mapBindings; the
    // highest slot used, notice_view, is 52.
    sIncludes = new ViewDataBinding.IncludedLayouts(53);
    sIncludes.setIncludes(0, 
            new String[] {"live_pk_wait_title", "layout_live_redbag_info"},
            new int[] {8, 9},
            new int[] {R.layout.live_pk_wait_title,
                R.layout.layout_live_redbag_info});
    sIncludes.setIncludes(1, 
            new String[] {"comm_room_title", "comm_room_title_below", "layout_live_redbag", "comm_room_adv"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.comm_room_title,
                R.layout.comm_room_title_below,
                R.layout.layout_live_redbag,
                R.layout.comm_room_adv});
    sIncludes.setIncludes(2, 
            new String[] {"comm_room_msg_list"},
            new int[] {7},
            new int[] {R.layout.comm_room_msg_list});
    // Maps view ids to slots 10 through 52. Slots 0 to 2 have no id entry here; they are the
    // containers that hold the includes, and the constructor later clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg, 10);
    sViewsWithIds.put(R.id.ll_host, 11);
    sViewsWithIds.put(R.id.lotteryFrame, 12);
    sViewsWithIds.put(R.id.iv_lottery, 13);
    sViewsWithIds.put(R.id.tv_lottery, 14);
    sViewsWithIds.put(R.id.host_pager, 15);
    sViewsWithIds.put(R.id.extensibleIndicator, 16);
    sViewsWithIds.put(R.id.ll_gift_task, 17);
    sViewsWithIds.put(R.id.civ_gift_task, 18);
    sViewsWithIds.put(R.id.stv_gift_task, 19);
    sViewsWithIds.put(R.id.tv_tip, 20);
    sViewsWithIds.put(R.id.tv_not_confirm_reduce, 21);
    sViewsWithIds.put(R.id.tv_not_confirm_surplus, 22);
    sViewsWithIds.put(R.id.tv_encourage, 23);
    sViewsWithIds.put(R.id.pk_layout, 24);
    sViewsWithIds.put(R.id.iv_pk, 25);
    sViewsWithIds.put(R.id.tv_pk_num, 26);
    sViewsWithIds.put(R.id.cl_integral, 27);
    sViewsWithIds.put(R.id.innerCircleView, 28);
    sViewsWithIds.put(R.id.tv_pk_msg, 29);
    sViewsWithIds.put(R.id.circle_icon, 30);
    sViewsWithIds.put(R.id.btn_reply, 31);
    sViewsWithIds.put(R.id.vip, 32);
    sViewsWithIds.put(R.id.vip_head, 33);
    sViewsWithIds.put(R.id.layout_game_slide, 34);
    sViewsWithIds.put(R.id.iv_bottom_bg, 35);
    sViewsWithIds.put(R.id.horizontal_view_onclick, 36);
    sViewsWithIds.put(R.id.toolbar_frame, 37);
    sViewsWithIds.put(R.id.stv_live_notice, 38);
    sViewsWithIds.put(R.id.cl_main_goods, 39);
    sViewsWithIds.put(R.id.stv_main_goods_see, 40);
    sViewsWithIds.put(R.id.iv_main_goods, 41);
    sViewsWithIds.put(R.id.stv_main_goods_fewer, 42);
    sViewsWithIds.put(R.id.rv_main_goods, 43);
    sViewsWithIds.put(R.id.cl_notice, 44);
    sViewsWithIds.put(R.id.et_notice, 45);
    sViewsWithIds.put(R.id.game_view_fill, 46);
    sViewsWithIds.put(R.id.iv_switch_button, 47);
    sViewsWithIds.put(R.id.rl_internet_bad, 48);
    sViewsWithIds.put(R.id.imageView_close, 49);
    sViewsWithIds.put(R.id.game_view, 50);
    sViewsWithIds.put(R.id.rl_notice_view, 51);
    sViewsWithIds.put(R.id.notice_view, 52);
  }

  public FragmentPublishVideoInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree once and fills the array by slot. The private constructor then
    // reads from that array, so a slot number here that does not match the superclass parameter
    // order would put a view in the wrong field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
  }
  private FragmentPublishVideoInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 7 is the number of observed local fields, one per included binding, and it matches cases
    // 0 to 6 in onFieldChange. The casts follow the superclass parameter order: btnReply takes
    // slot 31, the slot sViewsWithIds gives to R.id.btn_reply, while rootView takes slot 0.
    super(bindingComponent, root, 7
        , (android.widget.Button) bindings[31]
        , (com.brasabex.androidv4.util.CircleImageView) bindings[30]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
        , (com.brasabex.androidv4.databinding.CommRoomAdvBinding) bindings[6]
        , (android.widget.EditText) bindings[45]
        , (com.brasabex.androidv4.widget.view.ExtensibleIndicator) bindings[16]
        , (android.widget.RelativeLayout) bindings[50]
        , (android.widget.RelativeLayout) bindings[46]
        , (android.view.View) bindings[36]
        , (androidx.viewpager.widget.ViewPager) bindings[15]
        , (android.widget.ImageView) bindings[49]
        , (com.brasabex.androidv4.widget.InnerCircleView) bindings[28]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[35]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[41]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.RelativeLayout) bindings[47]
        , (com.brasabex.androidv4.databinding.CommRoomTitleBinding) bindings[3]
        , (com.brasabex.androidv4.databinding.CommRoomTitleBelowBinding) bindings[4]
        , (android.widget.RelativeLayout) bindings[34]
        , (com.brasabex.androidv4.databinding.LayoutLiveRedbagBinding) bindings[5]
        , (com.brasabex.androidv4.databinding.LayoutLiveRedbagInfoBinding) bindings[9]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[12]
        , (com.brasabex.androidv4.widget.AutoVerticalScrollTextView) bindings[52]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (com.brasabex.androidv4.databinding.LivePkWaitTitleBinding) bindings[8]
        , (android.widget.RelativeLayout) bindings[48]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[51]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[43]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.coorchice.library.SuperTextView) bindings[19]
        , (com.coorchice.library.SuperTextView) bindings[38]
        , (com.coorchice.library.SuperTextView) bindings[42]
        , (com.coorchice.library.SuperTextView) bindings[40]
        , (android.widget.FrameLayout) bindings[37]
        , (android.widget.TextView) bindings[23]
        , (com.coorchice.library.SuperTextView) bindings[14]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[29]
        , (com.coorchice.library.SuperTextView) bindings[26]
        , (android.widget.TextView) bindings[20]
        , (com.brasabex.androidv4.databinding.CommRoomMsgListBinding) bindings[7]
        , (android.widget.RelativeLayout) bindings[32]
        , (android.widget.ImageView) bindings[33]
        );
    // Links each included binding to this one, so that a rebind requested by a child goes through
    // this binding rather than being scheduled on its own.
    setContainedBinding(this.commRoomAdv);
    setContainedBinding(this.layout1No);
    setContainedBinding(this.layout2No);
    setContainedBinding(this.layoutRedbag);
    setContainedBinding(this.layoutRedbagInfo);
    setContainedBinding(this.pkWaitTitle);
    // Clears the tags that were set on the three container views (slots 1, 2 and 0) for slot
    // lookup; rootView's tag is then set again by setRootTag.
    this.rlMsgList.setTag(null);
    this.rootView.setTag(null);
    this.slidView.setTag(null);
    setContainedBinding(this.viewMsg);
    // Stores this binding on the root view, so a later lookup from that view finds it.
    setRootTag(root);
    // Queues the first binding pass; without it the children would not run until something marked
    // them dirty.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read or write of mDirtyFlags takes the lock on this object, because children may
    // report changes from other threads.
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    layout1No.invalidateAll();
    layout2No.invalidateAll();
    layoutRedbag.invalidateAll();
    commRoomAdv.invalidateAll();
    viewMsg.invalidateAll();
    pkWaitTitle.invalidateAll();
    layoutRedbagInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layout1No.hasPendingBindings()) {
        return true;
    }
    if (layout2No.hasPendingBindings()) {
        return true;
    }
    if (layoutRedbag.hasPendingBindings()) {
        return true;
    }
    if (commRoomAdv.hasPendingBindings()) {
        return true;
    }
    if (viewMsg.hasPendingBindings()) {
        return true;
    }
    if (pkWaitTitle.hasPendingBindings()) {
        return true;
    }
    if (layoutRedbagInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layout1No.setLifecycleOwner(lifecycleOwner);
    layout2No.setLifecycleOwner(lifecycleOwner);
    layoutRedbag.setLifecycleOwner(lifecycleOwner);
    commRoomAdv.setLifecycleOwner(lifecycleOwner);
    viewMsg.setLifecycleOwner(lifecycleOwner);
    pkWaitTitle.setLifecycleOwner(lifecycleOwner);
    layoutRedbagInfo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayout1No((com.brasabex.androidv4.databinding.CommRoomTitleBinding) object, fieldId);
      case 1 :
        return onChangeViewMsg((com.brasabex.androidv4.databinding.CommRoomMsgListBinding) object, fieldId);
      case 2 :
        return onChangeLayout2No((com.brasabex.androidv4.databinding.CommRoomTitleBelowBinding) object, fieldId);
      case 3 :
        return onChangeCommRoomAdv((com.brasabex.androidv4.databinding.CommRoomAdvBinding) object, fieldId);
      case 4 :
        return onChangePkWaitTitle((com.brasabex.androidv4.databinding.LivePkWaitTitleBinding) object, fieldId);
      case 5 :
        return onChangeLayoutRedbagInfo((com.brasabex.androidv4.databinding.LayoutLiveRedbagInfoBinding) object, fieldId);
      case 6 :
        return onChangeLayoutRedbag((com.brasabex.androidv4.databinding.LayoutLiveRedbagBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-binding change (BR._all) marks a bit and returns true. For example, a report from
   * layout1No sets bit 0x1, so hasPendingBindings becomes true; any other fieldId returns false
   * and is ignored.
   */
  private boolean onChangeLayout1No(com.brasabex.androidv4.databinding.CommRoomTitleBinding Layout1No, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same pattern for slot 1, marking bit 0x2.
   */
  private boolean onChangeViewMsg(com.brasabex.androidv4.databinding.CommRoomMsgListBinding ViewMsg, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayout2No(com.brasabex.androidv4.databinding.CommRoomTitleBelowBinding Layout2No, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommRoomAdv(com.brasabex.androidv4.databinding.CommRoomAdvBinding CommRoomAdv, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePkWaitTitle(com.brasabex.androidv4.databinding.LivePkWaitTitleBinding PkWaitTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutRedbagInfo(com.brasabex.androidv4.databinding.LayoutLiveRedbagInfoBinding LayoutRedbagInfo, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6 marks bit 0x40, the last child bit; bit 0x80 is set only by invalidateAll.
   */
  private boolean onChangeLayoutRedbag(com.brasabex.androidv4.databinding.LayoutLiveRedbagBinding LayoutRedbag, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs a child's pending bindings. The order here is the field order, not
    // the local slot order used in onFieldChange.
    executeBindingsOn(layout1No);
    executeBindingsOn(layout2No);
    executeBindingsOn(layoutRedbag);
    executeBindingsOn(commRoomAdv);
    executeBindingsOn(viewMsg);
    executeBindingsOn(pkWaitTitle);
    executeBindingsOn(layoutRedbagInfo);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layout_1_no
      flag 1 (0x2L): viewMsg
      flag 2 (0x4L): layout_2_no
      flag 3 (0x8L): commRoomAdv
      flag 4 (0x10L): pkWaitTitle
      flag 5 (0x20L): layoutRedbagInfo
      flag 6 (0x40L): layoutRedbag
      flag 7 (0x80L): null
    flag mapping end*/
}
