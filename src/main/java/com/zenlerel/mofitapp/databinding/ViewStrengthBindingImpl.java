/*
 * Builds the view_strength binding. It walks the tree once with mapBindings, keeps the
 * ConstraintLayout root from slot 0, and passes ten views found by id into the base fields. It
 * then clears the root's plain tag, stores the binding on the root, and raises the dirty flag. The
 * layout binds no values, so executeBindings only clears the flag and hasPendingBindings only
 * reads it.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlerel.mofitapp.R;

/**
 * The layout has no variables or expressions; the binding only holds its views.
 */
public class ViewStrengthBindingImpl extends ViewStrengthBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the id order: backgrounds take 1 to 3, wheelStrength 4 and the masks 5 and
        // 6. Each button's background comes before its button, in 7 to 10. With slot 0 for the
        // root, the walk needs 11 slots.
        sViewsWithIds.put(R.id.viewBg, 1);
        sViewsWithIds.put(R.id.viewBg1, 2);
        sViewsWithIds.put(R.id.viewBg2, 3);
        sViewsWithIds.put(R.id.wheelStrength, 4);
        sViewsWithIds.put(R.id.viewLeftMask, 5);
        sViewsWithIds.put(R.id.viewRightMask, 6);
        sViewsWithIds.put(R.id.btnReductionBg, 7);
        sViewsWithIds.put(R.id.btnReduction, 8);
        sViewsWithIds.put(R.id.btnAddBg, 9);
        sViewsWithIds.put(R.id.btnAdd, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewStrengthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewStrengthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes its views sorted by name, so the slots arrive as 10, 9, 8, 7, 1, 2, 3, 5,
        // 6, 4. For example, btnAdd is slot 10, and wheelStrength, last in the list, is slot 4.
        // The seven plain View slots differ only by position, so a wrong index compiles and runs
        // with the wrong view.
        super(bindingComponent, root, 0
            , (com.zenlerel.mofitapp.ui.widget.StrengthWeight) bindings[10]
            , (android.view.View) bindings[9]
            , (com.zenlerel.mofitapp.ui.widget.StrengthWeight) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then puts the binding on that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings, so the 0x1 flag stays set until that pass runs.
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
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
