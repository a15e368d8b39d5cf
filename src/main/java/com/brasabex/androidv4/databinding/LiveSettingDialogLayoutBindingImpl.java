/*
 * Concrete binding for live_setting_dialog_layout. The public constructor has mapBindings gather
 * the root and twenty id-tagged views into a 21-slot array, and the private constructor casts each
 * slot to its view type for the abstract parent. The root RelativeLayout in slot 0 is kept
 * privately. With no variables or observed fields, the rebind cycle only sets and clears a dirty
 * flag under the instance lock: invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings resets it.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class LiveSettingDialogLayoutBindingImpl extends LiveSettingDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 20, with slot 0 for the root, so mapBindings below is asked for
        // 21 entries. A new id needs a slot here and a larger count there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.line_1, 3);
        sViewsWithIds.put(R.id.rl_input, 4);
        sViewsWithIds.put(R.id.rl_info, 5);
        sViewsWithIds.put(R.id.card_image, 6);
        sViewsWithIds.put(R.id.iv_cavter, 7);
        sViewsWithIds.put(R.id.tv_edit, 8);
        sViewsWithIds.put(R.id.editText_live_title, 9);
        sViewsWithIds.put(R.id.line_2, 10);
        sViewsWithIds.put(R.id.rl_show_title, 11);
        sViewsWithIds.put(R.id.tv_2, 12);
        sViewsWithIds.put(R.id.editText_show_title, 13);
        sViewsWithIds.put(R.id.rl_notice, 14);
        sViewsWithIds.put(R.id.tv_1, 15);
        sViewsWithIds.put(R.id.et_notice, 16);
        sViewsWithIds.put(R.id.rl_show_link, 17);
        sViewsWithIds.put(R.id.tv_3, 18);
        sViewsWithIds.put(R.id.et_show_link, 19);
        sViewsWithIds.put(R.id.btn_in, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LiveSettingDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LiveSettingDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slots are picked out of
        // sequence: btnIn is slot 20, rlTitle slot 1 and tvTitle slot 2. Each cast must match the
        // view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the root itself; it is kept here because it has no entry in the id map.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which writes nothing to the views. Until that pass
        // runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit stands for "rebind needed", since there are no variables to track
                // separately.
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
        // Returns true for any id without storing the value, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so nothing is ever observed, and this
        // always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
