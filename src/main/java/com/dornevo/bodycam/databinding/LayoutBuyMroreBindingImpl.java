/*
 * Concrete LayoutBuyMroreBinding over an inflated tree whose root is a CardView. The public
 * constructor has mapBindings fill a seven-slot array, with the root in slot 0 and the tracked
 * views in slots 1 to 6. The private constructor passes the views to the parent in its parameter
 * order and keeps the root in mboundView0. With no data-bound views, the dirty flags only mark a
 * rebind as pending between invalidateAll and executeBindings.
 */
package com.dornevo.bodycam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevo.bodycam.R;

/**
 * The layout declares no variables: besides the root, it tracks 6 views by slot index.
 */
public class LayoutBuyMroreBindingImpl extends LayoutBuyMroreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.planYear, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.radioMonthily, 4);
        sViewsWithIds.put(R.id.radioYearily, 5);
        sViewsWithIds.put(R.id.btnAdd, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public LayoutBuyMroreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutBuyMroreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here: btnAdd comes first in the parent constructor but from slot 6,
        // and main through radioYearily follow from slots 1 to 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, since no variable exists to receive a value, and returns true for any
        // id.
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
