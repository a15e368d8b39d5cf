/*
 * Binds the invoice screen's view tree: a ConstraintLayout root holding a shared title bar, three
 * copies of an invoice item layout, and twenty-eight views reached by id. The public constructor
 * walks the inflated root once with mapBindings and fills a 36-slot array. The private constructor
 * hands those slots to the parent type in the parent's parameter order. One long of dirty bits
 * records which included binding changed. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the four included bindings, so the screen is refreshed, checked
 * and given a lifecycle as one unit, and with no variables bound, a rebind only refreshes those
 * includes.
 */
package com.brasabex.androidv4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.R;

public class ActivityUserInvoiceMainBindingImpl extends ActivityUserInvoiceMainBinding {

    /**
     * Tells mapBindings where the included layouts go. The view in slot 0 hosts the title include,
     * stored in slot 4. The views in slots 1, 2 and 3 each host one invoice item include, stored
     * in slots 5, 6 and 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. The ids start at slot 8 because slots 0
     * to 7 already hold the root, the three include hosts and the four includes. The last entry,
     * slot 35, is why the array needs 36 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 36 here must equal the size passed to mapBindings in the public constructor and must
        // cover every index used in both tables, or a lookup would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_layout"},
            new int[] {4},
            new int[] {com.brasabex.androidv4.R.layout.common_title_layout});
        sIncludes.setIncludes(1, 
            new String[] {"layout_invoice_item"},
            new int[] {5},
            new int[] {com.brasabex.androidv4.R.layout.layout_invoice_item});
        sIncludes.setIncludes(2, 
            new String[] {"layout_invoice_item"},
            new int[] {6},
            new int[] {com.brasabex.androidv4.R.layout.layout_invoice_item});
        sIncludes.setIncludes(3, 
            new String[] {"layout_invoice_item"},
            new int[] {7},
            new int[] {com.brasabex.androidv4.R.layout.layout_invoice_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_select, 8);
        sViewsWithIds.put(R.id.ll_select, 9);
        sViewsWithIds.put(R.id.layout_invoice_personal, 10);
        sViewsWithIds.put(R.id.layout_invoice_company, 11);
        sViewsWithIds.put(R.id.layout_invoice_donate, 12);
        sViewsWithIds.put(R.id.cl_invoice_content, 13);
        sViewsWithIds.put(R.id.cv_carrier, 14);
        sViewsWithIds.put(R.id.tv_carrier, 15);
        sViewsWithIds.put(R.id.cv_info, 16);
        sViewsWithIds.put(R.id.cl_invoice_company, 17);
        sViewsWithIds.put(R.id.tv_company, 18);
        sViewsWithIds.put(R.id.et_company, 19);
        sViewsWithIds.put(R.id.tv_number, 20);
        sViewsWithIds.put(R.id.et_number, 21);
        sViewsWithIds.put(R.id.cl_email, 22);
        sViewsWithIds.put(R.id.tv_email, 23);
        sViewsWithIds.put(R.id.et_email, 24);
        sViewsWithIds.put(R.id.tv_invoice_hint, 25);
        sViewsWithIds.put(R.id.cv_list, 26);
        sViewsWithIds.put(R.id.rv_list, 27);
        sViewsWithIds.put(R.id.cv_default, 28);
        sViewsWithIds.put(R.id.cl_default, 29);
        sViewsWithIds.put(R.id.tv_default, 30);
        sViewsWithIds.put(R.id.switch_default, 31);
        sViewsWithIds.put(R.id.stv_confirm, 32);
        sViewsWithIds.put(R.id.cl_carrier, 33);
        sViewsWithIds.put(R.id.tv_vip_hint, 34);
        sViewsWithIds.put(R.id.tv_phone_hint, 35);
    }
    /**
     * The root layout from slot 0, kept private; it is held only so its tag can be cleared after
     * mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings scans root once and returns the 36-element array that the private constructor
     * reads. A slot whose view is absent from the inflated tree stays null.
     */
    public ActivityUserInvoiceMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityUserInvoiceMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, one per included binding, matching the
        // four cases in onFieldChange. The casts are positional, so each slot index must line up
        // with the parent parameter that expects it, or a cast will fail at run time.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[21]
            , (com.brasabex.androidv4.databinding.LayoutInvoiceItemBinding) bindings[7]
            , (com.brasabex.androidv4.databinding.LayoutInvoiceItemBinding) bindings[6]
            , (com.brasabex.androidv4.databinding.LayoutInvoiceItemBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.coorchice.library.SuperTextView) bindings[32]
            , (com.brasabex.androidv4.widget.SwitchButton) bindings[31]
            , (com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            );
        // The include host cards carried tags that mapBindings used to find them; once their slots
        // are filled, the tags are cleared, as the root's tag is below.
        this.cvCarrierPhone.setTag(null);
        this.cvCarrierVip.setTag(null);
        this.cvDonate.setTag(null);
        // Linking each include to this binding makes its rebind requests run through this binding
        // rather than on their own.
        setContainedBinding(this.layoutCarrierPhone);
        setContainedBinding(this.layoutCarrierVip);
        setContainedBinding(this.layoutEditDonate);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view can
        // return it later.
        setRootTag(root);
        // Runs last, so every field above is assigned before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10 alone, the full-refresh bit above the four per-include
     * bits 0x1 to 0x8. It then marks each include dirty and asks for one rebind, and
     * hasPendingBindings reports true until executeBindings clears the bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        titleLayout.invalidateAll();
        layoutEditDonate.invalidateAll();
        layoutCarrierVip.invalidateAll();
        layoutCarrierPhone.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any include has pending work, stopping at
     * the first true. Only the flag read is under the lock; the include checks are not.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutEditDonate.hasPendingBindings()) {
            return true;
        }
        if (layoutCarrierVip.hasPendingBindings()) {
            return true;
        }
        if (layoutCarrierPhone.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Gives all four includes the same lifecycle owner as this binding, so none of them is left
     * without one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        layoutEditDonate.setLifecycleOwner(lifecycleOwner);
        layoutCarrierVip.setLifecycleOwner(lifecycleOwner);
        layoutCarrierPhone.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the local field id to the include that changed: 0 is layoutEditDonate, 1 titleLayout, 2
     * layoutCarrierPhone and 3 layoutCarrierVip. Any other id returns false, meaning nothing was
     * marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEditDonate((com.brasabex.androidv4.databinding.LayoutInvoiceItemBinding) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.brasabex.androidv4.databinding.CommonTitleLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLayoutCarrierPhone((com.brasabex.androidv4.databinding.LayoutInvoiceItemBinding) object, fieldId);
            case 3 :
                return onChangeLayoutCarrierVip((com.brasabex.androidv4.databinding.LayoutInvoiceItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the include as a whole, sets bit 0x1 and returns true; every
     * other id returns false and schedules nothing. The three methods below follow the same rule
     * with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeLayoutEditDonate(com.brasabex.androidv4.databinding.LayoutInvoiceItemBinding LayoutEditDonate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.brasabex.androidv4.databinding.CommonTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCarrierPhone(com.brasabex.androidv4.databinding.LayoutInvoiceItemBinding LayoutCarrierPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCarrierVip(com.brasabex.androidv4.databinding.LayoutInvoiceItemBinding LayoutCarrierVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every bit under the lock before doing the work, so a change that arrives mid-pass
     * sets a fresh bit for the next pass instead of being wiped. The includes then run in the same
     * order invalidateAll marks them, title first.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(layoutEditDonate);
        executeBindingsOn(layoutCarrierVip);
        executeBindingsOn(layoutCarrierPhone);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
