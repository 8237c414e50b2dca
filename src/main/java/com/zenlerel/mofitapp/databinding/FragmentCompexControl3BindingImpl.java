/*
 * Keeps the views of a stage-and-loop control layout in step with ten ObservableField values from
 * a CompexStageAndLoopControlViewModel, and sends six clicks to that view model or to a
 * ProxyClick. Setters and field-change callbacks only set bits in mDirtyFlags under the instance
 * lock and ask for a rebind. executeBindings later takes and clears those bits, re-reads only the
 * fields whose bits are set, re-registers observers on them and pushes the values into the views.
 * Bit 0x1000 means a full refresh, 0x800 a new view model and 0x400 a new click proxy. The low ten
 * bits, 0x1 to 0x200, match observer slots 0 to 9.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlerel.mofitapp.R;

/**
 * Also acts as the click listener target: every click listener built in the constructor calls back
 * into _internalCallbackOnClick on this instance.
 */
public class FragmentCompexControl3BindingImpl extends FragmentCompexControl3Binding implements com.zenlerel.mofitapp.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 12 to 20 in the bindings
        // array, so mapBindings can find them by id. Slot 0 is the root and slots 1 to 11 are the
        // views with bound attributes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTime, 12);
        sViewsWithIds.put(R.id.centerProgressLoop, 13);
        sViewsWithIds.put(R.id.tvStageOrLoop, 14);
        sViewsWithIds.put(R.id.leftProgressMark, 15);
        sViewsWithIds.put(R.id.rightProgressMark, 16);
        sViewsWithIds.put(R.id.viewLine1, 17);
        sViewsWithIds.put(R.id.viewBgStrength, 18);
        sViewsWithIds.put(R.id.groupStrength, 19);
        sViewsWithIds.put(R.id.txtCurrentStrength, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mStartOrPauseClickListener;
    private final android.view.View.OnClickListener mLastClickListener;
    private final android.view.View.OnClickListener mEndClickListener;
    private final android.view.View.OnClickListener mTextUserLastStrengthClickListener;
    private final android.view.View.OnClickListener mTextLastStrengthClickListener;
    private final android.view.View.OnClickListener mNextClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 21-slot array, using sViewsWithIds for slots 12
     * to 20.
     */
    public FragmentCompexControl3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentCompexControl3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observer slots that onFieldChange handles. The casts must follow the
        // parameter order of the superclass constructor, or views would be assigned to the wrong
        // fields.
        super(bindingComponent, root, 10
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (com.zenlerel.mofitapp.ui.widget.ModelCenterProgressBar) bindings[13]
            , (com.zenlerel.mofitapp.ui.widget.strength.StrengthGroupWeight) bindings[19]
            , (android.widget.ProgressBar) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[17]
            );
        // Clears the tags that mapBindings used to locate the bound views, so those views carry no
        // leftover layout tags.
        this.btnLast.setTag(null);
        this.btnNext.setTag(null);
        this.btnStartOrPause.setTag(null);
        this.leftProgressBar.setTag(null);
        this.loopNumText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.repeatsText.setTag(null);
        this.rightProgressBar.setTag(null);
        this.textLastStrength.setTag(null);
        this.textUserLastStrength.setTag(null);
        this.txtEnd.setTag(null);
        this.txtTimeValue.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mNextClickListener = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 4);
        mEndClickListener = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 1);
        mLastClickListener = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 2);
        mTextLastStrengthClickListener = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 6);
        mTextUserLastStrengthClickListener = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 5);
        mStartOrPauseClickListener = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 3);
        // Makes the first binding pass read every field and attach the click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4096L;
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
        if (1 == variableId) {
            setClick((com.zenlerel.mofitapp.ui.fragment.ems.CompexCommonControlFragment.ProxyClick) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.zenlerel.mofitapp.viewmodel.CompexStageAndLoopControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.zenlerel.mofitapp.ui.fragment.ems.CompexCommonControlFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenlerel.mofitapp.viewmodel.CompexStageAndLoopControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFiledStopEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUiLastStrengthVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelUiNextEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUiLeftProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelFiledProgressText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUiLastEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelFieldRunTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelUiLastStrength((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFieldTotalText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelUiRightProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value of the ObservableField changed. Only that case sets this
     * slot's bit and returns true to ask for a rebind. The nine methods below follow the same
     * pattern, each setting its own bit from 0x2 up to 0x200.
     */
    private boolean onChangeViewModelFiledStopEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFiledStopEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiLastStrengthVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUiLastStrengthVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiNextEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelUiNextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiLeftProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUiLeftProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFiledProgressText(androidx.databinding.ObservableField<java.lang.String> ViewModelFiledProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiLastEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelUiLastEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldRunTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldRunTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiLastStrength(androidx.databinding.ObservableField<java.lang.String> ViewModelUiLastStrength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldTotalText(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldTotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiRightProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUiRightProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives during
        // the pass therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every block in this pass uses the same view model, even if
        // setViewModel runs at the same time.
        com.zenlerel.mofitapp.viewmodel.CompexStageAndLoopControlViewModel viewModel = mViewModel;
        // These defaults are what the views get when the view model or a field is null.
        boolean viewModelFiledStopEnabledGet = false;
        int viewModelUiLastStrengthVisibleGet = 0;
        boolean viewModelUiNextEnabledGet = false;
        int viewModelUiLeftProgressGet = 0;
        java.lang.String viewModelFiledProgressTextGet = null;
        boolean viewModelUiLastEnabledGet = false;
        java.lang.String viewModelFieldRunTimeTextGet = null;
        java.lang.String viewModelUiLastStrengthGet = null;
        java.lang.String viewModelFieldTotalTextGet = null;
        int viewModelUiRightProgressGet = 0;

        // Skips all reads when only 0x400, a new click proxy, is set.
        if ((dirtyFlags & 0x1bffL) != 0) {

            // Example: after setViewModel the dirty value is 0x800, and 0x800 & 0x1801 = 0x800 ≠
            // 0, so this field is re-read. A change to this field alone gives 0x1, so only this
            // block and the txtEnd update run.
            if ((dirtyFlags & 0x1801L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelFiledStopEnabled = null;
                if (viewModel != null) {
                    // read viewModel.filedStopEnabled
                    viewModelFiledStopEnabled = viewModel.getFiledStopEnabled();
                }
                // Registering even a null field removes the observer from slot 0. That stops a
                // field of the old view model from still triggering rebinds.
                updateRegistration(0, viewModelFiledStopEnabled);
                // read viewModel.filedStopEnabled.get()
                viewModelFiledStopEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFiledStopEnabled != null ? viewModelFiledStopEnabled.get() : null);
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelUiLastStrengthVisible = null;
                if (viewModel != null) {
                    // read viewModel.uiLastStrengthVisible
                    viewModelUiLastStrengthVisible = viewModel.getUiLastStrengthVisible();
                }
                updateRegistration(1, viewModelUiLastStrengthVisible);
                // read viewModel.uiLastStrengthVisible.get()
                viewModelUiLastStrengthVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiLastStrengthVisible != null ? viewModelUiLastStrengthVisible.get() : null);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelUiNextEnabled = null;
                if (viewModel != null) {
                    // read viewModel.uiNextEnabled
                    viewModelUiNextEnabled = viewModel.getUiNextEnabled();
                }
                updateRegistration(2, viewModelUiNextEnabled);
                // read viewModel.uiNextEnabled.get()
                viewModelUiNextEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiNextEnabled != null ? viewModelUiNextEnabled.get() : null);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelUiLeftProgress = null;
                if (viewModel != null) {
                    // read viewModel.uiLeftProgress
                    viewModelUiLeftProgress = viewModel.getUiLeftProgress();
                }
                updateRegistration(3, viewModelUiLeftProgress);
                // read viewModel.uiLeftProgress.get()
                viewModelUiLeftProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiLeftProgress != null ? viewModelUiLeftProgress.get() : null);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelFiledProgressText = null;
                if (viewModel != null) {
                    // read viewModel.filedProgressText
                    viewModelFiledProgressText = viewModel.getFiledProgressText();
                }
                updateRegistration(4, viewModelFiledProgressText);
                // String fields are not unboxed: a null field or value leaves null, and that null
                // is passed to setText.
                if (viewModelFiledProgressText != null) {
                    // read viewModel.filedProgressText.get()
                    viewModelFiledProgressTextGet = viewModelFiledProgressText.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelUiLastEnabled = null;
                if (viewModel != null) {
                    // read viewModel.uiLastEnabled
                    viewModelUiLastEnabled = viewModel.getUiLastEnabled();
                }
                updateRegistration(5, viewModelUiLastEnabled);
                // read viewModel.uiLastEnabled.get()
                viewModelUiLastEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiLastEnabled != null ? viewModelUiLastEnabled.get() : null);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelFieldRunTimeText = null;
                if (viewModel != null) {
                    // read viewModel.fieldRunTimeText
                    viewModelFieldRunTimeText = viewModel.getFieldRunTimeText();
                }
                updateRegistration(6, viewModelFieldRunTimeText);
                if (viewModelFieldRunTimeText != null) {
                    // read viewModel.fieldRunTimeText.get()
                    viewModelFieldRunTimeTextGet = viewModelFieldRunTimeText.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUiLastStrength = null;
                if (viewModel != null) {
                    // read viewModel.uiLastStrength
                    viewModelUiLastStrength = viewModel.getUiLastStrength();
                }
                updateRegistration(7, viewModelUiLastStrength);
                if (viewModelUiLastStrength != null) {
                    // read viewModel.uiLastStrength.get()
                    viewModelUiLastStrengthGet = viewModelUiLastStrength.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelFieldTotalText = null;
                if (viewModel != null) {
                    // read viewModel.fieldTotalText
                    viewModelFieldTotalText = viewModel.getFieldTotalText();
                }
                updateRegistration(8, viewModelFieldTotalText);
                if (viewModelFieldTotalText != null) {
                    // read viewModel.fieldTotalText.get()
                    viewModelFieldTotalTextGet = viewModelFieldTotalText.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelUiRightProgress = null;
                if (viewModel != null) {
                    // read viewModel.uiRightProgress
                    viewModelUiRightProgress = viewModel.getUiRightProgress();
                }
                updateRegistration(9, viewModelUiRightProgress);
                // read viewModel.uiRightProgress.get()
                viewModelUiRightProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiRightProgress != null ? viewModelUiRightProgress.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1820L) != 0) {
            this.btnLast.setEnabled(viewModelUiLastEnabledGet);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Click handlers are attached only on a full refresh. They need no update when the
            // view model or proxy changes, because the handlers read mClick and mViewModel at
            // click time.
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.btnLast, mLastClickListener);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.btnNext, mNextClickListener);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.btnStartOrPause, mStartOrPauseClickListener);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.textLastStrength, mTextLastStrengthClickListener);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.textUserLastStrength, mTextUserLastStrengthClickListener);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.txtEnd, mEndClickListener);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.btnNext.setEnabled(viewModelUiNextEnabledGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.leftProgressBar.setProgress(viewModelUiLeftProgressGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loopNumText, viewModelFieldTotalTextGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatsText, viewModelFiledProgressTextGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.rightProgressBar.setProgress(viewModelUiRightProgressGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLastStrength, viewModelUiLastStrengthGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // Both strength texts share one visibility value, so they always show or hide
            // together.
            this.textLastStrength.setVisibility(viewModelUiLastStrengthVisibleGet);
            this.textUserLastStrength.setVisibility(viewModelUiLastStrengthVisibleGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.txtEnd.setEnabled(viewModelFiledStopEnabledGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimeValue, viewModelFieldRunTimeTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean androidxDatabindingViewDataBindingSafeUnboxClick1 = false;
        // Local copies are taken so that a setter running at the same time cannot make a field
        // null between the null check and the call.
        com.zenlerel.mofitapp.ui.fragment.ems.CompexCommonControlFragment.ProxyClick clickLocal = mClick;
        com.zenlerel.mofitapp.viewmodel.CompexStageAndLoopControlViewModel viewModelLocal = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxClick = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxClick2 = false;
        com.zenlerel.mofitapp.viewmodel.CompexStageAndLoopControlViewModel viewModelLocal2 = mViewModel;


        // Cases 1, 2 and 4 call the click proxy, and cases 3, 5 and 6 call the view model. Each
        // call is silently skipped when its target is null.
        switch(sourceId) {
            case 1: {
                // Click != null
                androidxDatabindingViewDataBindingSafeUnboxClick = (clickLocal) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxClick) {
                    clickLocal.onClickEnd();
                }
                break;
            }
            case 2: {
                // Click != null
                androidxDatabindingViewDataBindingSafeUnboxClick2 = (clickLocal) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxClick2) {
                    clickLocal.onClickLast();
                }
                break;
            }
            case 3: {
                // ViewModel != null
                androidxDatabindingViewDataBindingSafeUnboxClick = (viewModelLocal) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxClick) {
                    viewModelLocal.onClickOperationWork();
                }
                break;
            }
            case 4: {
                // Click != null
                androidxDatabindingViewDataBindingSafeUnboxClick1 = (clickLocal) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxClick1) {
                    clickLocal.onClickNext();
                }
                break;
            }
            // Cases 5 and 6, textUserLastStrength and textLastStrength, both call
            // sendLastStrength, so the two views behave the same when clicked.
            case 5: {
                // ViewModel != null
                androidxDatabindingViewDataBindingSafeUnboxClick = (viewModelLocal2) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxClick) {
                    viewModelLocal2.sendLastStrength();
                }
                break;
            }
            case 6: {
                // ViewModel != null
                androidxDatabindingViewDataBindingSafeUnboxClick = (viewModelLocal2) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxClick) {
                    viewModelLocal2.sendLastStrength();
                }
                break;
            }
        }
    }

}
