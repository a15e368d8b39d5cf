/*
 * Concrete binding for fragment_home_notice_new that nests two bindings of item_im_friend_list and
 * keeps them in step with its own update cycle. Its dirty word uses bit 0x1 for a full change
 * reported by layoutNotice, 0x2 for one from layoutOfficial, and 0x4 for a full rebind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on both
 * includes, handling layoutNotice first. No expressions are bound, so a pass clears the flags and
 * runs the two includes' pending bindings.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class FragmentHomeNoticeNewBindingImpl extends FragmentHomeNoticeNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the two includes at 1 and 2, and six id-mapped views at 3–8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both includes live under the root in slot 0 and use the same layout, so they are told
        // apart only by their target slots, 1 and 2.
        sIncludes.setIncludes(0, 
            new String[] {"item_im_friend_list", "item_im_friend_list"},
            new int[] {1, 2},
            new int[] {R.layout.item_im_friend_list, R.layout.item_im_friend_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_chat_list, 3);
        sViewsWithIds.put(R.id.magic_indicator, 4);
        sViewsWithIds.put(R.id.nsv, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.rv_top, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeNoticeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeNoticeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for layoutNotice and slot 1 for layoutOfficial,
        // matching onFieldChange below.
        super(bindingComponent, root, 2
            , (com.brasabex.androidv4.databinding.ItemImFriendListBinding) bindings[1]
            , (com.brasabex.androidv4.databinding.ItemImFriendListBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Each include is linked as a child, so executeBindingsOn can run it during this binding's
        // pass.
        setContainedBinding(this.layoutNotice);
        setContainedBinding(this.layoutOfficial);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything, so assigning it replaces the all-ones starting value and
                // clears the narrower include bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        layoutNotice.invalidateAll();
        layoutOfficial.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks run in order and stop at the first pending one. For example, own flags of 0,
        // a clean layoutNotice and a dirty layoutOfficial give true at the last check.
        if (layoutNotice.hasPendingBindings()) {
            return true;
        }
        if (layoutOfficial.hasPendingBindings()) {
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
        // Both includes take the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutNotice.setLifecycleOwner(lifecycleOwner);
        layoutOfficial.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order of the observed slots given to the base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNotice((com.brasabex.androidv4.databinding.ItemImFriendListBinding) object, fieldId);
            case 1 :
                return onChangeLayoutOfficial((com.brasabex.androidv4.databinding.ItemImFriendListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNotice(com.brasabex.androidv4.databinding.ItemImFriendListBinding LayoutNotice, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            // A full change in layoutNotice sets bit 0x1 and returns true. For a single-field id,
            // nothing is marked and false skips the rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOfficial(com.brasabex.androidv4.databinding.ItemImFriendListBinding LayoutOfficial, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            // The same rule applies to layoutOfficial using bit 0x2, so the two includes use
            // separate bits.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset first, under the lock, so a change reported while the includes run sets a
            // fresh bit instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutNotice);
        executeBindingsOn(layoutOfficial);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
