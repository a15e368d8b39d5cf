/*
 * Fills in the order-establish binding. The static tables tell mapBindings which of ten array
 * slots each view lands in: slot 0 is the root ConstraintLayout, slot 1 the included title layout,
 * and slots 2 to 9 the views with ids. The private constructor casts those slots into the parent's
 * fields, registers the title binding as a child and schedules a first rebind. The layout declares
 * no variables, so the dirty-flag cycle here only forwards invalidation, pending checks, the
 * lifecycle owner and rebinds to the title binding.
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

public class ActivityOrderEstablishBindingImpl extends ActivityOrderEstablishBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The include at slot 1 lives inside the view at slot 0, which is the root.
    sIncludes.setIncludes(0, 
            new String[] {"common_title_layout"},
            new int[] {1},
            new int[] {com.brasabex.androidv4.R.layout.common_title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_success, 3);
    sViewsWithIds.put(R.id.tv_order_number, 4);
    sViewsWithIds.put(R.id.tv_hint, 5);
    sViewsWithIds.put(R.id.stv_go_back, 6);
    sViewsWithIds.put(R.id.stv_order_info, 7);
    sViewsWithIds.put(R.id.tv_like_goods, 8);
    sViewsWithIds.put(R.id.rv_like_goods, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityOrderEstablishBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree once and returns the array that the private constructor reads by
    // slot index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityOrderEstablishBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (com.coorchice.library.SuperTextView) bindings[6]
      , (com.coorchice.library.SuperTextView) bindings[7]
      , (com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The plain tag held the layout marker read during mapping; it is cleared before setRootTag
    // links this binding to root.
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    // Runs last because it calls titleLayout, which must already be assigned by the super call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is flag 1, which has no variable behind it; setting it makes hasPendingBindings
        // true until executeBindings clears it.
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
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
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
    // Only a whole-object change, BR._all, sets flag 0 and returns true; any other field id
    // returns false and changes nothing.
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
