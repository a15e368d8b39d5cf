/*
 * Fills the country-code binding from an inflated view tree and tracks when it must rebind.
 * Construction maps 16 slots, hands the typed slots to the abstract parent, registers the included
 * head1 binding, tags the root and schedules a first rebind. After that, a 64-bit dirty mask
 * records either a whole-layout invalidation (0x2) or a change reported by head1 (0x1).
 * executeBindings clears the mask and runs head1's pending bindings, because this layout binds no
 * expressions of its own.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivityCountryCodeBindingImpl extends ActivityCountryCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 slots are laid out as follows: slot 0 is the root, slot 1 is the included title
        // binding, and slots 2 to 15 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Index 0 names the view that holds the include, and the include's binding lands in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"comm_lives_title"},
            new int[] {1},
            new int[] {R.layout.comm_lives_title});
        // Maps each view id to its slot. For example, R.id.list maps to 13, so the private
        // constructor casts bindings[13] to RecyclerView and passes it as list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clearEditText, 2);
        sViewsWithIds.put(R.id.line_1, 3);
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.rl_taiwan, 5);
        sViewsWithIds.put(R.id.tv_en_taiwan_country_code, 6);
        sViewsWithIds.put(R.id.tv_taiwan_country_code, 7);
        sViewsWithIds.put(R.id.tv_taiwan_number_countrycode, 8);
        sViewsWithIds.put(R.id.rl_ma, 9);
        sViewsWithIds.put(R.id.tv_en_ma_country_code, 10);
        sViewsWithIds.put(R.id.tv_ma_country_code, 11);
        sViewsWithIds.put(R.id.tv_ma_number_countrycode, 12);
        sViewsWithIds.put(R.id.list, 13);
        sViewsWithIds.put(R.id.dialog, 14);
        sViewsWithIds.put(R.id.sidrbar, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCountryCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 16-element array from the includes and ids
        // above; the private constructor then casts each element.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCountryCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local-field count, matching head1, which onFieldChange handles as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.brasabex.androidv4.widget.view.sortlistview.ClearEditText) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.brasabex.androidv4.widget.view.sortlistview.SideBar) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Registers head1 as a child binding so that its pending work runs inside this binding's
        // executeBindings.
        setContainedBinding(this.head1);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapping read from the root slot. setRootTag then stores this binding
        // on root so that later bind calls find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every dirty bit. This call narrows the mask to 0x2 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a full invalidation replaces any pending head1
                // bit.
                mDirtyFlags = 0x2L;
        }
        head1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any of this binding's own dirty bits counts as pending before head1 is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and true is returned for every variable id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner, so any lifecycle-aware observation inside
        // it follows this screen.
        head1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is head1. Any other id is reported as no change.
                return onChangeHead1((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead1(com.brasabex.androidv4.databinding.CommLivesTitleBinding Head1, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            // Only a whole-binding change sets bit 0x1 and returns true. A specific field id
            // leaves the mask as it is and returns false.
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
            // The mask is cleared under the lock before any work starts, so a change raised while
            // head1 rebinds sets fresh bits for another pass.
            mDirtyFlags = 0;
        }
        // Binding here consists only of running head1's pending bindings.
        executeBindingsOn(head1);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head1
        flag 1 (0x2L): null
    flag mapping end*/
}
