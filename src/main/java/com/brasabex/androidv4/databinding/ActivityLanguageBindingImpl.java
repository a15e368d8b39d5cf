/*
 * Concrete binding for the language layout. It maps the inflated tree into an 18-slot array, casts
 * each slot into the parent's fields, and keeps a dirty-flag word that decides whether a binding
 * pass is due. The root LinearLayout is slot 0, the included title binding is slot 1, and the
 * sixteen id-bearing views are slots 2 to 17. No expressions are bound here, so a pass only clears
 * the flags and runs the included title's bindings.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivityLanguageBindingImpl extends ActivityLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 18 matches the slot count given to mapBindings. setIncludes(0, ...) records that
        // the root, slot 0, contains one comm_lives_title include, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"comm_lives_title"},
            new int[] {1},
            new int[] {R.layout.comm_lives_title});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot; for example, R.id.iv_eng goes to slot 4, which
        // the private constructor casts to ImageView and stores as ivEng.
        sViewsWithIds.put(R.id.iv_chinese, 2);
        sViewsWithIds.put(R.id.iv_chinese_traditional, 3);
        sViewsWithIds.put(R.id.iv_eng, 4);
        sViewsWithIds.put(R.id.iv_ja, 5);
        sViewsWithIds.put(R.id.iv_ko, 6);
        sViewsWithIds.put(R.id.iv_korean, 7);
        sViewsWithIds.put(R.id.iv_ru, 8);
        sViewsWithIds.put(R.id.iv_vi, 9);
        sViewsWithIds.put(R.id.rl_chinese, 10);
        sViewsWithIds.put(R.id.rl_chinese_traditional, 11);
        sViewsWithIds.put(R.id.rl_eng, 12);
        sViewsWithIds.put(R.id.rl_ja, 13);
        sViewsWithIds.put(R.id.rl_ko, 14);
        sViewsWithIds.put(R.id.rl_ms, 15);
        sViewsWithIds.put(R.id.rl_ru, 16);
        sViewsWithIds.put(R.id.rl_vi, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only head1, handled as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.brasabex.androidv4.databinding.CommLivesTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            );
        // Links head1 to this binding as its container, so head1 rebinds as part of this binding's
        // passes.
        setContainedBinding(this.head1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so a later bind on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; 0x1 is left for head1 changes set in
                // onChangeHead1. executeBindings reads no individual bit, so any set bit simply
                // means a pass is due.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so its views are refreshed in the same pass.
        head1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set; otherwise it asks head1, so a pending change in the
            // title alone still counts.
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
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to head1 so the included title observes under the same lifecycle.
        head1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the head1 binding, is handled; any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHead1((com.brasabex.androidv4.databinding.CommLivesTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead1(com.brasabex.androidv4.databinding.CommLivesTitleBinding Head1, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 without clearing 0x2, and returning true tells the base class a
                    // rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the pass, so a change that arrives during
            // the pass sets a new bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(head1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
