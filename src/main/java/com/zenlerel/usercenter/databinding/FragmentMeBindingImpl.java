/*
 * Wires the fragment_me layout to a MeFragment.ProxyClick. Four views get click listeners once.
 * Each click is routed by source id to the edit, training record, instructions or settings
 * callback of the handler set at that moment. No observable is tracked, so onFieldChange never
 * asks for a rebind, and executeBindings works only after a full invalidation. The view model is
 * stored for getViewModel but is never read by executeBindings.
 */
package com.zenlerel.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.usercenter.BR;
import com.zenlerel.usercenter.R;

public class FragmentMeBindingImpl extends FragmentMeBinding implements com.zenlerel.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id go into slots 5 to 8. Slot 0 is the root and slots 1 to 4 are the
        // clickable views.
        sViewsWithIds.put(R.id.viewTopBg, 5);
        sViewsWithIds.put(R.id.toolBar, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvDesc, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback21;
    // Inverse Binding Event Handlers

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is registered for change notifications.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.zenlerel.usercenter.ui.weight.UserRadianView) bindings[5]
            );
        this.imgPortrait.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtInstructions.setTag(null);
        this.txtSetting.setTag(null);
        this.txtTrainRecord.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is the full-invalidation flag, and it is the only bit executeBindings tests.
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
        // Any variable id other than viewModel and click returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.zenlerel.usercenter.viewmodel.MeViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.zenlerel.usercenter.ui.MeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference and sets no dirty bit or rebind, since executeBindings never reads
     * it.
     */
    public void setViewModel(@Nullable com.zenlerel.usercenter.viewmodel.MeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    /**
     * Sets 0x1 and requests a rebind, yet the pass acts only on 0x2. mClick is read when a click
     * arrives, so a new handler works for the next click.
     */
    public void setClick(@Nullable com.zenlerel.usercenter.ui.MeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlerel.usercenter.ui.MeFragment.ProxyClick click = mClick;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.imgPortrait, mCallback18);
            // Listeners are attached only on a 0x2 pass. They were created with this binding
            // rather than the handler, so changing the handler needs no re-attach.
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.txtInstructions, mCallback20);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.txtSetting, mCallback21);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.txtTrainRecord, mCallback19);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.zenlerel.usercenter.ui.MeFragment.ProxyClick click = mClick;

        // Reads click once before the switch, so every case sees the same handler; with none set,
        // a click does nothing.
        switch(sourceId) {
            // Maps ids to handler methods: 1 onEdit, 2 onTrainingRecord, 3 onInstructions, 4
            // onSetting. Any other id matches no case.
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onEdit();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onTrainingRecord();
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onInstructions();
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onSetting();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
