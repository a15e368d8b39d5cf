/*
 * Binds the gift dialog layout to DialogGiftBinding's fields and also manages one included child
 * binding, nullView, for null_data_layout. mapBindings fills 20 slots: the root, clRoot, the
 * included binding's root and 17 id-mapped views. The dirty flags use two bits: 0x2 means
 * invalidate everything and 0x1 means the child binding reported a change. Invalidation, pending
 * checks, lifecycle owner and execution are each passed on to nullView, so the child stays in step
 * with this binding.
 */
package com.brasabex.androidv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class DialogGiftBindingImpl extends DialogGiftBinding  {

    /**
     * Describes where included layouts sit in the view tree so mapBindings can create their
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the same slot count that mapBindings uses.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The view in slot 1 (clRoot) contains one include of null_data_layout, whose binding is
        // stored in slot 2 and later cast to NullDataLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"null_data_layout"},
            new int[] {2},
            new int[] {com.brasabex.androidv4.R.layout.null_data_layout});
        // Ids start at slot 3 because slots 0 to 2 are taken by the root, clRoot and the included
        // binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.civ_tag_image, 3);
        sViewsWithIds.put(R.id.cv_random_gift, 4);
        sViewsWithIds.put(R.id.tv_random_gift_name, 5);
        sViewsWithIds.put(R.id.tv_random_gift_content, 6);
        sViewsWithIds.put(R.id.sl_gift, 7);
        sViewsWithIds.put(R.id.tv_give, 8);
        sViewsWithIds.put(R.id.mRecyclerView, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.magic_indicator_knapsack, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
        sViewsWithIds.put(R.id.extensibleIndicator, 13);
        sViewsWithIds.put(R.id.rl_bottom, 14);
        sViewsWithIds.put(R.id.emo_image_view, 15);
        sViewsWithIds.put(R.id.tv_balance, 16);
        sViewsWithIds.put(R.id.iv_recharge, 17);
        sViewsWithIds.put(R.id.magic_indicator_num, 18);
        sViewsWithIds.put(R.id.stv_send, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: indexes 0 to 19, matching the highest id slot 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed field count: the included binding is local field 0, which is why
        // onFieldChange handles case 0.
        super(bindingComponent, root, 1
            , (com.brasabex.androidv4.util.CircleImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageButton) bindings[15]
            , (com.brasabex.androidv4.widget.view.ExtensibleIndicator) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[18]
            , (com.brasabex.androidv4.databinding.NullDataLayoutBinding) bindings[2]
            , (android.view.View) bindings[14]
            , (com.lihang.ShadowLayout) bindings[7]
            , (com.coorchice.library.SuperTextView) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // Both clRoot and the root lose their tags here; the root is then tagged with this binding
        // by setRootTag.
        this.clRoot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers nullView as a child, so its rebind requests are passed to this binding instead
        // of scheduling on their own.
        setContainedBinding(this.nullView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, one above the 0x1 bit that onChangeNullView sets.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too; otherwise its flags would stay clear and executeBindingsOn
        // would find nothing to do in it.
        nullView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if either this binding's flags or the child's are set, so both must
        // be checked.
        if (nullView.hasPendingBindings()) {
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
        // Passes the same owner to the child so any lifecycle-aware observation in it follows this
        // binding's lifecycle.
        nullView.setLifecycleOwner(lifecycleOwner);
    }

        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNullView((com.brasabex.androidv4.databinding.NullDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNullView(com.brasabex.androidv4.databinding.NullDataLayoutBinding NullView, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Records the child change and returns true, which tells the caller a rebind
                    // is needed.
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
        // Own flags are cleared first, then the child runs its pending bindings. Without this call
        // the included layout would never update.
        executeBindingsOn(nullView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
