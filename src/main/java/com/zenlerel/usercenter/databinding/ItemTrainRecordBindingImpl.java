/*
 * Binds one TrainRecordBean to the four text views of a record row, driven by a long of dirty
 * bits. setData sets bit 0x1 and invalidateAll sets 0x2; both then ask for a rebind rather than
 * drawing at once. When the runtime later calls executeBindings, the bits are read and cleared
 * under the lock, and if either bit was set the bean's four strings are written to the views. A
 * null bean passes null for all four texts.
 */
package com.zenlerel.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.usercenter.BR;

public class ItemTrainRecordBindingImpl extends ItemTrainRecordBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings fills the slot array from the
     * layout's bound views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemTrainRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: the root LinearLayout at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTrainRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order maps slots to fields: slot 4 is tvCalorie, 1 is tvName, 2 is
        // tvStartTime and 3 is tvTrainTime. Zero observed fields are passed because the bean is
        // read on each rebind, not watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCalorie.setTag(null);
        this.tvName.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvTrainTime.setTag(null);
        // Links the root view to this binding so a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by 0x2. That
                // value still passes the 0x3 test in executeBindings, so every view is redrawn.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is known; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((com.zenlerel.usercenter.model.bean.TrainRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.zenlerel.usercenter.model.bean.TrainRecordBean Data) {
        // The bean is stored before the bit is set, so a rebind that sees bit 0x1 reads the new
        // bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that data changed, then schedules a rebind instead of
        // binding synchronously.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared in one locked step. A setData that lands after this sets them
        // again and requests another pass, so no update is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTrainTimeStr = null;
        java.lang.String dataCalorieStr = null;
        java.lang.String dataTrainName = null;
        java.lang.String dataStartTime = null;
        com.zenlerel.usercenter.model.bean.TrainRecordBean data = mData;

        // 0x3 covers both data (0x1) and a full invalidate (0x2). For example, after invalidateAll
        // alone dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so all four views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the four strings stay null and are written as null.
                if (data != null) {
                    // read data.getTrainTimeStr()
                    dataTrainTimeStr = data.getTrainTimeStr();
                    // read data.getCalorieStr()
                    dataCalorieStr = data.getCalorieStr();
                    // read data.getTrainName()
                    dataTrainName = data.getTrainName();
                    // read data.startTime
                    dataStartTime = data.getStartTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalorie, dataCalorieStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataTrainName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, dataStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrainTime, dataTrainTimeStr);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
