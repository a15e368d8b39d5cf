/*
 * Completes the order-info binding. The static tables assign each of the layout's views one of
 * thirty-five array slots: slot 0 for the root ConstraintLayout, slot 1 for the included title
 * layout, and slots 2 to 34 for views with ids. The private constructor casts every slot to its
 * field's type and passes them to the parent in the parent's parameter order, then registers the
 * title binding and schedules a first rebind. With no layout variables, the dirty-flag methods
 * only keep the title binding in step: invalidation, pending checks, the lifecycle owner and
 * rebinds all pass through to it.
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

public class ActivityOrderInfoBindingImpl extends ActivityOrderInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 35 covers the root, the include and the thirty-three ids below, and it must equal the count
    // passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(35);
    sIncludes.setIncludes(0, 
            new String[] {"common_title_layout"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.common_title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_address, 2);
    sViewsWithIds.put(R.id.stv_order_state, 3);
    sViewsWithIds.put(R.id.cl_cancel_order, 4);
    sViewsWithIds.put(R.id.tv_cancel_order, 5);
    sViewsWithIds.put(R.id.tv_refuse_reason, 6);
    sViewsWithIds.put(R.id.cl_order_info, 7);
    sViewsWithIds.put(R.id.iv_state, 8);
    sViewsWithIds.put(R.id.tv_state, 9);
    sViewsWithIds.put(R.id.tv_payment_mode, 10);
    sViewsWithIds.put(R.id.tv_order_time, 11);
    sViewsWithIds.put(R.id.tv_logistics_num, 12);
    sViewsWithIds.put(R.id.iv_logistics, 13);
    sViewsWithIds.put(R.id.iv_address, 14);
    sViewsWithIds.put(R.id.tv_address_info, 15);
    sViewsWithIds.put(R.id.tv_shopping_user, 16);
    sViewsWithIds.put(R.id.tv_shopping_user1, 17);
    sViewsWithIds.put(R.id.tv_phone, 18);
    sViewsWithIds.put(R.id.tv_phone1, 19);
    sViewsWithIds.put(R.id.tv_email, 20);
    sViewsWithIds.put(R.id.tv_email1, 21);
    sViewsWithIds.put(R.id.tv_address, 22);
    sViewsWithIds.put(R.id.tv_address1, 23);
    sViewsWithIds.put(R.id.tv_remark, 24);
    sViewsWithIds.put(R.id.tv_remark1, 25);
    sViewsWithIds.put(R.id.rv_order_info, 26);
    sViewsWithIds.put(R.id.cl_order_sn, 27);
    sViewsWithIds.put(R.id.tv_order_number, 28);
    sViewsWithIds.put(R.id.iv_order_number, 29);
    sViewsWithIds.put(R.id.rv_order_time, 30);
    sViewsWithIds.put(R.id.cl_bottom, 31);
    sViewsWithIds.put(R.id.stv_contact_merchant, 32);
    sViewsWithIds.put(R.id.stv_order_operate1, 33);
    sViewsWithIds.put(R.id.stv_order_operate, 34);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityOrderInfoBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }
  private ActivityOrderInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast picks the slot its id was given above. For example, tv_cancel_order maps to slot
    // 5, so bindings[5] becomes tvCancelOrder, the twentieth view argument. If a view's type in
    // the layout no longer matches, its cast throws ClassCastException.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[29]
      , (android.widget.ImageView) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[26]
      , (androidx.recyclerview.widget.RecyclerView) bindings[30]
      , (com.coorchice.library.SuperTextView) bindings[32]
      , (com.coorchice.library.SuperTextView) bindings[34]
      , (com.coorchice.library.SuperTextView) bindings[33]
      , (com.coorchice.library.SuperTextView) bindings[3]
      , (com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) bindings[1]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[9]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The plain tag held the layout marker read during mapping; it is cleared before setRootTag
    // links this binding to root.
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    // Runs last because it calls titleLayout, which the super call has just assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is flag 1, with no variable behind it; it keeps hasPendingBindings true until
        // executeBindings runs.
        mDirtyFlags = 0x2L;
    }
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist in this layout, so nothing is stored and every id is answered with true.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on lets the included title layout observe with the same lifecycle as this
    // binding.
    titleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLayout(CommonTitleLayoutBinding TitleLayout, int fieldId) {
    // Only a whole-object change, BR._all, sets flag 0 and asks for a rebind; every other field id
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the child runs, so a change arriving during the pass sets a flag
      // again and leads to another rebind.
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
