/*
 * Binds layout_login by collecting its root ConstraintLayout and seventeen id'd views into an
 * 18-slot array in one mapBindings walk. It then passes the seventeen views to the base
 * constructor in slot order. The static sViewsWithIds table fixes which slot each id fills. After
 * tagging the root with this binding, the constructor calls invalidateAll; the resulting pass in
 * executeBindings only clears the dirty flag, since no variables or observed fields exist.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class LayoutLoginBindingImpl extends LayoutLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids fill slots 1 to 17 in the base constructor's parameter order; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_policy, 1);
        sViewsWithIds.put(R.id.edit_phone, 2);
        sViewsWithIds.put(R.id.edit_pwd, 3);
        sViewsWithIds.put(R.id.iv_email, 4);
        sViewsWithIds.put(R.id.iv_facebook, 5);
        sViewsWithIds.put(R.id.iv_line, 6);
        sViewsWithIds.put(R.id.iv_phone, 7);
        sViewsWithIds.put(R.id.iv_set_switch, 8);
        sViewsWithIds.put(R.id.linear_parent, 9);
        sViewsWithIds.put(R.id.tv_agreement, 10);
        sViewsWithIds.put(R.id.tv_area, 11);
        sViewsWithIds.put(R.id.tv_forget_password, 12);
        sViewsWithIds.put(R.id.tv_last_login, 13);
        sViewsWithIds.put(R.id.tv_login, 14);
        sViewsWithIds.put(R.id.tv_register_phone, 15);
        sViewsWithIds.put(R.id.tv_tip, 16);
        sViewsWithIds.put(R.id.view_phone_line, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the seventeen mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.linear_parent maps to slot 9, so bindings[9] is passed as a plain View
        // into linearParent; R.id.view_phone_line, slot 17, goes last into viewPhoneLine.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            );
        // The cast must match the layout's outer element, a ConstraintLayout here, or construction
        // throws.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one bit this binding uses, set under the lock shared with
                // hasPendingBindings and executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no local fields were registered with the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
