/*
 * Binds a root ConstraintLayout that holds a nested common title layout plus a refresh layout,
 * header, footer and list, and keeps them in step as one unit. The public constructor maps the
 * inflated tree into a six-slot array, and the private one hands those slots to the parent fields
 * and registers the title as a child binding. State lives in mDirtyFlags, guarded by the instance
 * lock: bit 0 is set when the title reports a change, and bit 1 is set on full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this object
 * and then forward to the title binding.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivityGoodsFavoriteBindingImpl extends ActivityGoodsFavoriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots cover the root at 0, the included title at 1 and the four id-tagged views at 2
        // to 5, so this size must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_layout"},
            new int[] {1},
            new int[] {R.layout.common_title_layout});
        // Maps each view id to its fixed slot in the bindings array; the constructor's casts
        // depend on these exact indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.rv_goods_favorite, 4);
        sViewsWithIds.put(R.id.classics, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGoodsFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a six-element array by using sIncludes and
        // sViewsWithIds; the private constructor then reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only titleLayout, which is local
        // field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[5]
            , (com.scwang.smartrefresh.layout.heade.MaterialHeader) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the tree has been mapped, and setRootTag then tags the root
        // with this binding instead.
        this.mboundView0.setTag(null);
        // Registers the included title binding so that its changes come back through onFieldChange
        // as local field 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Field initializers have already set every dirty bit after super returned; this call
        // narrows them to 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, so no leftover title-change bit survives; the title binding is
                // invalidated separately on the next line.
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
        // A clean parent still reports pending work while the included title has unexecuted
        // bindings.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    private boolean onChangeTitleLayout(com.brasabex.androidv4.databinding.CommonTitleLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Any field-0 change from the title sets bit 0 and returns true, so a
                        // rebind is requested; other field ids are ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised during execution marks
            // the binding dirty again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
