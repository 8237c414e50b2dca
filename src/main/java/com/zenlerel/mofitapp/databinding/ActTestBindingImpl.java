/*
 * Concrete binding for act_test, whose root is a LinearLayout. The constructor maps the nine
 * button ids plus the root into an array and passes the buttons to the base fields. It then clears
 * the root's tag, stores this binding on the root and requests a rebind. No variables or observed
 * fields exist, so rebinding only sets and clears one dirty flag.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlerel.mofitapp.R;

public class ActTestBindingImpl extends ActTestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 belongs to the root, so the nine button ids take indices 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnDeleteRecords, 2);
        sViewsWithIds.put(R.id.btnAddRecords, 3);
        sViewsWithIds.put(R.id.btnFindRecords, 4);
        sViewsWithIds.put(R.id.btnGetConfig, 5);
        sViewsWithIds.put(R.id.btnControlTen, 6);
        sViewsWithIds.put(R.id.btnControlMini, 7);
        sViewsWithIds.put(R.id.btnControlNano, 8);
        sViewsWithIds.put(R.id.btnCrc, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus nine buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds, not argument order. For example, btnAddRecords comes first
        // here but is bindings[3] because R.id.btnAddRecords maps to 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        // The cast requires the layout's top view to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups for that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit this class uses.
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
        // Returns true for any variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No properties are bound, so a rebind just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
