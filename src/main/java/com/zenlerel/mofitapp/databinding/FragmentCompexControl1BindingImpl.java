/*
 * Binds the layout of a stage control screen to a CompexStageControlViewModel and to a
 * CompexStageControlFragment click handler. Six observable fields of the view model drive the
 * loop, repeat and run-time texts, the last-strength text and its visibility, and whether the end
 * button is enabled. Each change sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits, re-reads only the fields whose bits are set and pushes them into
 * the views. Clicks on four views arrive through numbered callbacks and are routed to the fragment
 * or the view model in _internalCallbackOnClick.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlerel.mofitapp.R;

public class FragmentCompexControl1BindingImpl extends FragmentCompexControl1Binding implements com.zenlerel.mofitapp.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and stored in the bindings array at the
        // slot given here (8 to 14). The root (slot 0) and the views that carry expressions (slots
        // 1 to 7) are found by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTime, 8);
        sViewsWithIds.put(R.id.centerProgressStage, 9);
        sViewsWithIds.put(R.id.tvStageOrLoop, 10);
        sViewsWithIds.put(R.id.viewLine1, 11);
        sViewsWithIds.put(R.id.viewBgStrength, 12);
        sViewsWithIds.put(R.id.groupStrength, 13);
        sViewsWithIds.put(R.id.txtCurrentStrength, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The four click listeners are created once in the constructor with ids 1 to 4, which
     * _internalCallbackOnClick switches on. The field names do not follow those ids: mCallback12
     * carries id 1 and mCallback15 carries id 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public FragmentCompexControl1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index from 0 to 14 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCompexControl1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields; it matches cases 0 to 5 of onFieldChange and
        // the registration slots used in executeBindings. Each cast relies on its slot index
        // holding the view type the layout assigns to it.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[5]
            , (com.zenlerel.mofitapp.ui.widget.ModelCenterProgressBar2) bindings[9]
            , (com.zenlerel.mofitapp.ui.widget.strength.StrengthGroupWeight) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            );
        // mapBindings used the tags on these views to find them, and they are cleared once the
        // views are stored in their fields.
        this.btnStartOrPause.setTag(null);
        this.loopNumText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.repeatsText.setTag(null);
        this.textLastStrength.setTag(null);
        this.textUserLastStrength.setTag(null);
        this.txtEnd.setTag(null);
        this.txtTimeValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh flag and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. Flag 0x100 alone is enough because every mask tested in
        // executeBindings includes it, so one pass re-reads all six fields. It also reattaches the
        // click listeners, which happens only under this flag.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including flag 6 set by setClick, even though no view
            // depends on that flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable ids 1 (click) and 4 (viewModel) are accepted. Any other id leaves the
        // binding unchanged and returns false, so the caller can tell it was not applied.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.zenlerel.mofitapp.ui.fragment.ems.CompexStageControlFragment) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.zenlerel.mofitapp.viewmodel.CompexStageControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.zenlerel.mofitapp.ui.fragment.ems.CompexStageControlFragment Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x40 is in no mask tested by executeBindings, so a new click handler changes no
            // view. The callbacks read mClick at the moment of the click instead.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zenlerel.mofitapp.viewmodel.CompexStageControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x80 is in every field mask. For example, setting a new view model makes
            // dirtyFlags 0x80, and 0x80 & 0x181 is non-zero, so all six fields are fetched from
            // the new model and their listeners re-registered. The click listeners are not
            // reattached because 0x100 stays clear.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateRegistration in executeBindings,
        // so slot n maps to dirty bit 1 << n for n from 0 to 5. Returning true tells the caller a
        // rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFiledStopEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUiLastStrengthVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelUiLastStrength((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFieldTotalText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFiledProgressText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFieldRunTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFiledStopEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFiledStopEnabled, int fieldId) {
        // Only a change reported with property id 0 marks the field dirty; a notification with any
        // other id is ignored and returns false.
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
    private boolean onChangeViewModelUiLastStrength(androidx.databinding.ObservableField<java.lang.String> ViewModelUiLastStrength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldTotalText(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldTotalText, int fieldId) {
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
    private boolean onChangeViewModelFieldRunTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldRunTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a field change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlerel.mofitapp.ui.fragment.ems.CompexStageControlFragment click = mClick;
        com.zenlerel.mofitapp.viewmodel.CompexStageControlViewModel viewModel = mViewModel;
        // These are the defaults when the view model or a field is null: null texts, false for the
        // end button's enabled state, and 0 for visibility, which is View.VISIBLE.
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldRunTimeText = null;
        int viewModelUiLastStrengthVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFiledStopEnabled = null;
        java.lang.String viewModelFieldTotalTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelUiLastStrengthVisible = null;
        java.lang.String viewModelFieldRunTimeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiLastStrength = null;
        java.lang.String viewModelUiLastStrengthGet = null;
        java.lang.String viewModelFiledProgressTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldTotalText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFiledProgressText = null;
        boolean viewModelFiledStopEnabledGet = false;

        // 0x1bf covers flags 0 to 5, 7 and 8, so a pass triggered only by flag 6 (click) skips all
        // reads.
        if ((dirtyFlags & 0x1bfL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filedStopEnabled
                        viewModelFiledStopEnabled = viewModel.getFiledStopEnabled();
                    }
                    // This is called even when the field is null, so the slot's listener follows
                    // whichever field object the current view model returns. That is what lets
                    // later changes to the field reach onFieldChange.
                    updateRegistration(0, viewModelFiledStopEnabled);


                    if (viewModelFiledStopEnabled != null) {
                        // read viewModel.filedStopEnabled.get()
                        viewModelFiledStopEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFiledStopEnabled.get());
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uiLastStrengthVisible
                        viewModelUiLastStrengthVisible = viewModel.getUiLastStrengthVisible();
                    }
                    updateRegistration(1, viewModelUiLastStrengthVisible);


                    if (viewModelUiLastStrengthVisible != null) {
                        // read viewModel.uiLastStrengthVisible.get()
                        viewModelUiLastStrengthVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiLastStrengthVisible.get());
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uiLastStrength
                        viewModelUiLastStrength = viewModel.getUiLastStrength();
                    }
                    updateRegistration(2, viewModelUiLastStrength);


                    if (viewModelUiLastStrength != null) {
                        // read viewModel.uiLastStrength.get()
                        viewModelUiLastStrengthGet = viewModelUiLastStrength.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldTotalText
                        viewModelFieldTotalText = viewModel.getFieldTotalText();
                    }
                    updateRegistration(3, viewModelFieldTotalText);


                    if (viewModelFieldTotalText != null) {
                        // read viewModel.fieldTotalText.get()
                        viewModelFieldTotalTextGet = viewModelFieldTotalText.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filedProgressText
                        viewModelFiledProgressText = viewModel.getFiledProgressText();
                    }
                    updateRegistration(4, viewModelFiledProgressText);


                    if (viewModelFiledProgressText != null) {
                        // read viewModel.filedProgressText.get()
                        viewModelFiledProgressTextGet = viewModelFiledProgressText.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldRunTimeText
                        viewModelFieldRunTimeText = viewModel.getFieldRunTimeText();
                    }
                    updateRegistration(5, viewModelFieldRunTimeText);


                    if (viewModelFieldRunTimeText != null) {
                        // read viewModel.fieldRunTimeText.get()
                        viewModelFieldRunTimeTextGet = viewModelFieldRunTimeText.get();
                    }
            }
        }
        // Only a full invalidation attaches the listeners, and intervalClick receives the same
        // callback objects each time.
        if ((dirtyFlags & 0x100L) != 0) {

            // btnStartOrPause carries id 2 (onClickOperationWork), textLastStrength carries id 4
            // and textUserLastStrength id 3 (both sendLastStrength), and txtEnd carries id 1
            // (showEndDialog).
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.btnStartOrPause, this.mCallback13);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.textLastStrength, this.mCallback15);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.textUserLastStrength, this.mCallback14);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.txtEnd, this.mCallback12);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loopNumText, viewModelFieldTotalTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatsText, viewModelFiledProgressTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLastStrength, viewModelUiLastStrengthGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Both last-strength views share the one visibility value, so they always show or hide
            // together.
            this.textLastStrength.setVisibility(viewModelUiLastStrengthVisibleGet);
            this.textUserLastStrength.setVisibility(viewModelUiLastStrengthVisibleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.txtEnd.setEnabled(viewModelFiledStopEnabledGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimeValue, viewModelFieldRunTimeTextGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClick or mViewModel to a local before the null check, so a concurrent
        // setter cannot clear it between the check and the call. When the target is null, the
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.zenlerel.mofitapp.ui.fragment.ems.CompexStageControlFragment click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);


                if (clickJavaLangObjectNull) {
                    // Click.showEndDialog()
                    click.showEndDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.zenlerel.mofitapp.viewmodel.CompexStageControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickOperationWork()
                    viewModel.onClickOperationWork();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.zenlerel.mofitapp.viewmodel.CompexStageControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {
                    // viewModel.sendLastStrength()
                    viewModel.sendLastStrength();
                }
                break;
            }
            // Id 4 runs the same action as id 3, so tapping textLastStrength or
            // textUserLastStrength has the same effect.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.zenlerel.mofitapp.viewmodel.CompexStageControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {
                    // viewModel.sendLastStrength()
                    viewModel.sendLastStrength();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filedStopEnabled
        flag 1 (0x2L): viewModel.uiLastStrengthVisible
        flag 2 (0x4L): viewModel.uiLastStrength
        flag 3 (0x8L): viewModel.fieldTotalText
        flag 4 (0x10L): viewModel.filedProgressText
        flag 5 (0x20L): viewModel.fieldRunTimeText
        flag 6 (0x40L): click
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
