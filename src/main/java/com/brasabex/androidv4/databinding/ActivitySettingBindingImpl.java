/*
 * Builds ActivitySettingBinding from a 26-slot array produced by mapBindings. Slot 0 is the root
 * LinearLayout, slot 1 the included title layout's binding, and slots 2 to 25 the rows, switches
 * and texts from the id table. The title binding is the one observed local field, so invalidation,
 * the lifecycle owner and execution are forwarded to it. Two dirty bits are kept: 0x2 for a full
 * invalidation and 0x1 for a whole-binding change from the title. executeBindings clears both,
 * binds nothing of its own and then runs the title's pass.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 26 binding slots; the include lives in the root at index 0 and fills slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_layout"},
            new int[] {1},
            new int[] {R.layout.common_title_layout});
        // Slots 2 to 25 run in alphabetical id order. This matches the parent constructor's
        // parameter order, except that the title binding from slot 1 is passed between sw_trend
        // and tv_about.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_about, 2);
        sViewsWithIds.put(R.id.rl_account_security, 3);
        sViewsWithIds.put(R.id.rl_black_list, 4);
        sViewsWithIds.put(R.id.rl_live, 5);
        sViewsWithIds.put(R.id.rl_logoff, 6);
        sViewsWithIds.put(R.id.rl_personal_setting, 7);
        sViewsWithIds.put(R.id.rl_service, 8);
        sViewsWithIds.put(R.id.rl_swift_langurage, 9);
        sViewsWithIds.put(R.id.sw_account, 10);
        sViewsWithIds.put(R.id.sw_im, 11);
        sViewsWithIds.put(R.id.sw_trend, 12);
        sViewsWithIds.put(R.id.tv_about, 13);
        sViewsWithIds.put(R.id.tv_account_security, 14);
        sViewsWithIds.put(R.id.tv_black_list, 15);
        sViewsWithIds.put(R.id.tv_dynamic_notice, 16);
        sViewsWithIds.put(R.id.tv_live, 17);
        sViewsWithIds.put(R.id.tv_login_out, 18);
        sViewsWithIds.put(R.id.tv_logoff, 19);
        sViewsWithIds.put(R.id.tv_message_notice, 20);
        sViewsWithIds.put(R.id.tv_personal_setting, 21);
        sViewsWithIds.put(R.id.tv_private_account, 22);
        sViewsWithIds.put(R.id.tv_service, 23);
        sViewsWithIds.put(R.id.tv_swift_langurage, 24);
        sViewsWithIds.put(R.id.tv_version, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest slot, tv_version at 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed field 0 for titleLayout; for example, bindings[12]
        // is the sw_trend SwitchButton and bindings[1] the CommonTitleLayoutBinding.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.brasabex.androidv4.widget.SwitchButton) bindings[10]
            , (com.brasabex.androidv4.widget.SwitchButton) bindings[11]
            , (com.brasabex.androidv4.widget.SwitchButton) bindings[12]
            , (com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // Must follow the super call, since titleLayout is only assigned there; it makes the title
        // report changes as local field 0.
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is folded into the full invalidation.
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
        // Pending work in the title counts as pending here, so callers need only ask the outer
        // binding.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner after the parent stores it, so the included layout follows the same
        // lifecycle.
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
    /**
     * Returns true and marks bit 0x1 only for field id 0; other ids change nothing.
     */
    private boolean onChangeTitleLayout(com.brasabex.androidv4.databinding.CommonTitleLayoutBinding TitleLayout, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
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
        // Runs after the flags are cleared, so the title is refreshed within the same pass.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
