/*
 * Pulls the views listed in the id table out of an inflated tree, hands them to
 * DialogPrivacyBinding, and tracks a dirty bitmask. The public constructor maps the tree into an
 * array, and the private one passes its slots up. invalidateAll then queues a rebind, and
 * executeBindings only clears the mask.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import com.brasabex.androidv4.R;

public class DialogPrivacyBindingImpl extends DialogPrivacyBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the array slot mapBindings fills with that view. Slot 0 is kept for the
        // root, so indices run 1 to 8 and the array size is 9.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_little_title, 2);
        sViewsWithIds.put(R.id.mScrollView, 3);
        sViewsWithIds.put(R.id.little_prompt, 4);
        sViewsWithIds.put(R.id.tv_little_content, 5);
        sViewsWithIds.put(R.id.tv_little_link, 6);
        sViewsWithIds.put(R.id.btn_agree_nor, 7);
        sViewsWithIds.put(R.id.btn_agree, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogPrivacyBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; the first is
        // bindings[8], the btn_agree view. The 0 means no observable fields are tracked, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // No variable fields exist, so the value is dropped and the result is true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
