/*
 * Resolves the ten views of the person tag layout into the parent's fields and runs an empty
 * binding cycle. There are no includes and no observed fields. The only state is a single dirty
 * bit: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPersonTagBindingImpl extends ActivityPersonTagBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes, so mapBindings receives null for the include table.
        sIncludes = null;
        // The ids map to slots 1 to 9. Slot 0 has no entry because mapBindings puts the root view
        // there, and it becomes layoutParent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brasabex.androidv4.R.id.rl_title, 1);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_back, 2);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.btn_dir, 3);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_ok, 4);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.btn_del, 5);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.preview_recyclerview, 6);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.iv_show_hide, 7);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.user_recyclerview, 8);
        sViewsWithIds.put(com.brasabex.androidv4.R.id.tv_tip, 9);
    }

    public ActivityPersonTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the nine id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPersonTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which is why onFieldChange always returns false. The slots
        // are passed in the parent's argument order, so btnDel comes first, from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // The root is also the layoutParent field, so its tag is cleared through that field before
        // setRootTag stores this binding on it.
        this.layoutParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag and sets no view properties, so a rebind leaves every view as it was.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
