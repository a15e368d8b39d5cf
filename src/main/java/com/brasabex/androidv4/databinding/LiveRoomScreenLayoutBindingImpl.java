/*
 * Concrete binding for live_room_screen_layout. The public constructor has mapBindings walk the
 * inflated tree into a five-slot array, and the private constructor passes four of those slots to
 * the parent as typed views and keeps slot 0, the RelativeLayout root, for itself. No variables or
 * observed fields exist, so binding work reduces to a dirty flag. invalidateAll sets the flag and
 * requests a pass, hasPendingBindings tests it, and executeBindings clears it. All flag access is
 * synchronized on the instance.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class LiveRoomScreenLayoutBindingImpl extends LiveRoomScreenLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the four ids take slots 1 to 4, which gives the array size of 5
        // below. Adding an id means adding a slot here and raising that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_shot_image, 1);
        sViewsWithIds.put(R.id.line_1, 2);
        sViewsWithIds.put(R.id.recycler_share_list, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LiveRoomScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveRoomScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivBack is the parent's first parameter but comes from slot 4, while ivShotImage comes
        // from slot 1. Renumbering the map means updating these indices.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has used it; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any variable id and reports success without storing anything, since the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views; resetting the flag only makes hasPendingBindings
        // turn false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
