/*
 * Maps the 24 identified views of dialog_room_user_info into an array and passes each slot to the
 * matching constructor parameter of DialogRoomUserInfoBinding. Afterwards the root is tagged with
 * this binding and the whole binding is marked dirty. No variables or observable fields exist, so
 * a rebind only resets the mask.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import com.brasabex.androidv4.R;

public class DialogRoomUserInfoBindingImpl extends DialogRoomUserInfoBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow table order from 1 to 24, and slot 0 is the root. The mapBindings
        // call therefore sizes the array at 25; adding an id means raising that count.
        sViewsWithIds.put(R.id.stv_bg, 1);
        sViewsWithIds.put(R.id.civ_head, 2);
        sViewsWithIds.put(R.id.iv_border, 3);
        sViewsWithIds.put(R.id.iv_report, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_uid, 7);
        sViewsWithIds.put(R.id.iv_lock, 8);
        sViewsWithIds.put(R.id.tv_level, 9);
        sViewsWithIds.put(R.id.iv_vip_level, 10);
        sViewsWithIds.put(R.id.tv_sign, 11);
        sViewsWithIds.put(R.id.tv_tip, 12);
        sViewsWithIds.put(R.id.view_back, 13);
        sViewsWithIds.put(R.id.iv_stork, 14);
        sViewsWithIds.put(R.id.mRecyclerView, 15);
        sViewsWithIds.put(R.id.ll_operate, 16);
        sViewsWithIds.put(R.id.fl_poke, 17);
        sViewsWithIds.put(R.id.tv_poke, 18);
        sViewsWithIds.put(R.id.fl_follow, 19);
        sViewsWithIds.put(R.id.tv_follow, 20);
        sViewsWithIds.put(R.id.fl_leave_seat, 21);
        sViewsWithIds.put(R.id.fl_chat, 22);
        sViewsWithIds.put(R.id.fl_at, 23);
        sViewsWithIds.put(R.id.tv_user_detail, 24);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits set at first, so the binding reads as pending before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DialogRoomUserInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogRoomUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by parameter, not in sequence. For example, civHead is bindings[2]
        // (civ_head maps to 2) and flAt is bindings[23]. A cast that does not match the layout's
        // actual widget throws ClassCastException at this point.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (com.coorchice.library.SuperTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's plain tag once mapping has used it; setRootTag below stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because no variable or field needs its own bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // There are no variable fields, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 means nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs after requestRebind. Resetting the mask to 0 is the only work, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

}
