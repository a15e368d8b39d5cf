/*
 * Concrete binding for comm_room_anchor_toolbar. The constructor collects the LinearLayout root
 * and thirteen tagged views into one array and passes slots 1 to 13 to the base class in field
 * order. There are no variables, expressions or included layouts, so the single dirty bit only
 * marks that a rebind was requested and a binding pass just clears it.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class CommRoomAnchorToolbarBindingImpl extends CommRoomAnchorToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot here must match the cast at the same index in the private constructor: slot 1
        // becomes imageViewSelectFunc and slot 13 becomes tvUnread.
        sViewsWithIds.put(R.id.image_view_select_func, 1);
        sViewsWithIds.put(R.id.iv_bottom_bg, 2);
        sViewsWithIds.put(R.id.iv_close_live, 3);
        sViewsWithIds.put(R.id.iv_game, 4);
        sViewsWithIds.put(R.id.iv_mychat_char, 5);
        sViewsWithIds.put(R.id.iv_mychat_sixin_char, 6);
        sViewsWithIds.put(R.id.iv_pk, 7);
        sViewsWithIds.put(R.id.iv_screenshot, 8);
        sViewsWithIds.put(R.id.iv_share, 9);
        sViewsWithIds.put(R.id.iv_store, 10);
        sViewsWithIds.put(R.id.iv_surrender, 11);
        sViewsWithIds.put(R.id.iv_vote, 12);
        sViewsWithIds.put(R.id.tv_unread, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommRoomAnchorToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 14 is root slot 0 plus the thirteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CommRoomAnchorToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping; setRootTag then records this binding on
        // root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to 0x1, the only flag; any nonzero value means
                // a pass is pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; returns true for any id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written, so the pass only resets the flag under the same lock that
            // hasPendingBindings takes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
