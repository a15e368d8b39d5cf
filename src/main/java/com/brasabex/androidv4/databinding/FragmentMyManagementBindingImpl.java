/*
 * Concrete binding for fragment_my_management. In its constructor, a single mapBindings pass fills
 * a 15-slot array with the root and the fourteen id-bearing views, which are cast and passed to
 * the parent. The layout defines no variables or expressions, so its only state is mDirtyFlags.
 * invalidateAll sets bit 0x1 and schedules a rebind, hasPendingBindings tests the flags and
 * executeBindings resets them to 0, each inside synchronized(this).
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class FragmentMyManagementBindingImpl extends FragmentMyManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the constructor's cast order: CardViews at 1 and 2, RecyclerViews at
        // 3 to 5, SuperTextViews at 6 to 8 and TextViews at 9 to 14.
        sViewsWithIds.put(R.id.cv_task, 1);
        sViewsWithIds.put(R.id.cv_vip, 2);
        sViewsWithIds.put(R.id.rv_order, 3);
        sViewsWithIds.put(R.id.rv_task, 4);
        sViewsWithIds.put(R.id.rv_top, 5);
        sViewsWithIds.put(R.id.stv_progress, 6);
        sViewsWithIds.put(R.id.stv_progress_bg, 7);
        sViewsWithIds.put(R.id.stv_recharge, 8);
        sViewsWithIds.put(R.id.tv_emo, 9);
        sViewsWithIds.put(R.id.tv_emo_ratio, 10);
        sViewsWithIds.put(R.id.tv_emo_success, 11);
        sViewsWithIds.put(R.id.tv_order_detail, 12);
        sViewsWithIds.put(R.id.tv_task_detail, 13);
        sViewsWithIds.put(R.id.tv_wallet_detail, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots hold the root plus fourteen ids. mapBindings visits root's descendants and puts
        // each view whose id is in sViewsWithIds into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMyManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 holds the root LinearLayout, whose layout tag is cleared next.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so lookups from that view return it.
        setRootTag(root);
        // mDirtyFlags was set to all ones by its initializer when super returned. invalidateAll
        // sets it to 0x1 and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variable-specific flags.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which later clears this flag under the same
        // lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled: true comes back for any id and the argument is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are tracked, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the entire bind; none of the fourteen views gets a value here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
