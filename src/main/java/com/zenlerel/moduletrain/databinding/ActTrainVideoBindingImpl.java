/*
 * Concrete act_train_video binding. Its public constructor gathers the root and five id-bearing
 * views with one mapBindings pass, casts them by slot into the parent, then tags the root and
 * marks itself dirty. All dirty-flag access in invalidateAll, hasPendingBindings and
 * executeBindings happens while holding the instance lock.
 */
package com.zenlerel.moduletrain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.moduletrain.R;

/**
 * Layout has no variables, so the only dirty bit is the one set by invalidateAll and every rebind
 * is empty.
 */
public class ActTrainVideoBindingImpl extends ActTrainVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers for the bindings array; slot 0 holds the root, so mapBindings gets a length
        // of 6.
        sViewsWithIds.put(R.id.imgThumb, 1);
        sViewsWithIds.put(R.id.videoPlayer, 2);
        sViewsWithIds.put(R.id.tvDownload, 3);
        sViewsWithIds.put(R.id.pbDownload, 4);
        sViewsWithIds.put(R.id.tvProgress, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActTrainVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActTrainVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table: bindings[1] is imgThumb, bindings[2] the video player and
        // bindings[4] the progress bar; a mismatch gives the wrong view or a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.zenlerel.moduletrain.ui.weight.CourseTrainPlayVideo) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The layout tag has been used to choose this class in the mapper and is cleared from the
        // root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled until executeBindings first runs.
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
            // Locked read, so a write from invalidateAll or executeBindings on another thread is
            // seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is answered with true and the argument is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered, so nothing outside invalidateAll can set the
        // dirty flag.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values to update; resetting the flag to 0 is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
