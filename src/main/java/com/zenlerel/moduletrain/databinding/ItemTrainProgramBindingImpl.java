/*
 * Fills one training program row. setData keeps the CourseListResponse, sets dirty bit 0x1 and
 * requests a rebind; executeBindings then copies its name, levelShow and completeTimeShow into
 * three text views. invalidateAll uses bit 0x2. Either bit makes the bind rewrite all three texts,
 * and the flags are read and cleared together under the lock on this.
 */
package com.zenlerel.moduletrain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.moduletrain.BR;
import com.zenlerel.moduletrain.R;

/**
 * Binds data into the text views of item_train_program; data is a plain object, so it is read again only
 * when it is set.
 */
public class ItemTrainProgramBindingImpl extends ItemTrainProgramBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map is null because no view has an id, so mapBindings places all four views by the
        // tags the layout gives them.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemTrainProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root LinearLayout and three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTrainProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the texts are written once even before setData, all as
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.data is handled; any other id returns false and leaves the binding unchanged.
        if (BR.data == variableId) {
            setData((com.zenlerel.moduletrain.data.model.CourseListResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.zenlerel.moduletrain.data.model.CourseListResponse Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps an invalidateAll bit that may still be pending.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.data hear of the change when the value is stored.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock as the read means a setData during this bind starts a
            // fresh pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.zenlerel.moduletrain.data.model.CourseListResponse data = mData;
        java.lang.String dataName = null;
        java.lang.String dataLevelShow = null;
        java.lang.String dataCompleteTimeShow = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: setData(null) leaves flags at 0x1, and 0x1 & 0x3 is 1, so the null
                // check skips the getters and all three text views get null.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.levelShow
                    dataLevelShow = data.getLevelShow();
                    // read data.completeTimeShow
                    dataCompleteTimeShow = data.getCompleteTimeShow();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataLevelShow);
            // All three texts are written together, so one changed field rewrites the other two as
            // well.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataCompleteTimeShow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
