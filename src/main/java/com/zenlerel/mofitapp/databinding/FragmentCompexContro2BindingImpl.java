/*
 * Ties the loop-control layout's views to a loop-control view model and a fragment that handles
 * clicks. The constructor takes fifteen views found by mapBindings, clears their binding tags,
 * builds four click wrappers, and calls invalidateAll to schedule the first full bind. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits and clears them. It then reads only the view-model fields
 * whose bits are set, re-registers their observers, and pushes text, visibility and enabled state
 * into the views. Clicks return through _internalCallbackOnClick by source id and are forwarded to
 * the fragment or view model when one is set.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.mofitapp.R;

/**
 * Implements the callback Listener so that each OnClickListener wrapper can route a click back
 * here with its own numeric source id.
 */
public class FragmentCompexContro2BindingImpl extends FragmentCompexContro2Binding implements com.zenlerel.mofitapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts to map.
        sIncludes = null;
        // Maps view ids to bindings-array slots 8–14 for views that have an id but no binding
        // expression. Slots 0–7 hold the root and the views with expressions, whose tags the
        // constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTime, 8);
        sViewsWithIds.put(R.id.centerProgressLoop, 9);
        sViewsWithIds.put(R.id.tvStageOrLoop, 10);
        sViewsWithIds.put(R.id.viewLine1, 11);
        sViewsWithIds.put(R.id.viewBgStrength, 12);
        sViewsWithIds.put(R.id.groupStrength, 13);
        sViewsWithIds.put(R.id.txtCurrentStrength, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback29;
    /**
     * Each wrapper pairs this binding with one source id: 28→1 (end), 29→2 (start or pause), 30→3
     * and 31→4 (the two last-strength views).
     */
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback31;

    public FragmentCompexContro2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index 0–14 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCompexContro2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching localFieldId cases 0–5 in onFieldChange
        // and the ids given to updateRegistration. Slot 9 is the centre progress bar and slot 13
        // is the strength group.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[5]
            , (com.zenlerel.mofitapp.ui.widget.ModelCenterProgressBar) bindings[9]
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
        // Clears the tags that mapBindings used to find each bound view, now that the views are
        // held in fields.
        this.btnStartOrPause.setTag(null);
        this.loopNumText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.repeatsText.setTag(null);
        this.textLastStrength.setTag(null);
        this.textUserLastStrength.setTag(null);
        this.txtEnd.setTag(null);
        this.txtTimeValue.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback29 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 4);
        // Runs last, after the listeners exist, because the first executeBindings pass attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x100 alone, which is enough: every mask tested in
                // executeBindings includes 0x100, so this one bit forces every field read and
                // every view update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 1 and 4 stand for click and viewModel. For example, setVariable(4, vm)
        // calls setViewModel and returns true, while setVariable(2, x) stores nothing and returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.zenlerel.mofitapp.ui.fragment.ems.CompexLoopControlFragment) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.zenlerel.mofitapp.viewmodel.CompexLoopControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.zenlerel.mofitapp.ui.fragment.ems.CompexLoopControlFragment Click) {
        // Bit 0x40 is outside the 0x1bf read mask and every per-view mask, so a new click handler
        // causes no view update. The handler is read from mClick only when a click happens.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenlerel.mofitapp.viewmodel.CompexLoopControlViewModel ViewModel) {
        // Bit 0x80 is part of all six per-field masks (0x181 to 0x1a0), so a new or null view
        // model re-reads all six fields and re-registers or drops their observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration for that observable. A true result
        // means the change was recorded and a rebind should follow; unknown slots return false.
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
        // fieldId 0 is the whole-value change that ObservableField reports on set. Each handler
        // sets the bit for its own slot (0x1, 0x2 … 0x20) and ignores other ids.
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
        // Takes the flags and clears them under the lock. A change that arrives during this pass
        // sets fresh bits and gets its own pass, so it is not wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlerel.mofitapp.ui.fragment.ems.CompexLoopControlFragment Click = mClick;
        com.zenlerel.mofitapp.viewmodel.CompexLoopControlViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFiledStopEnabled = null;
        boolean viewModelFiledStopEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelUiLastStrengthVisible = null;
        int viewModelUiLastStrengthVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewModelUiLastStrength = null;
        java.lang.String viewModelUiLastStrengthGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelFieldTotalText = null;
        java.lang.String ViewModelFieldTotalTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelFiledProgressText = null;
        java.lang.String ViewModelFiledProgressTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelFieldRunTimeText = null;
        java.lang.String ViewModelFieldRunTimeTextGet = null;

        // 0x1bf covers bits 0–5, the view model and invalidateAll, but not the click bit 0x40. A
        // change of click alone skips all field reads.
        if ((dirtyFlags & 0x1bfL) != 0) {

            // For example, when only uiLastStrength changed the flags are 0x4. That fails 0x181
            // here but passes 0x184, so only that field is re-read and only textLastStrength's
            // text is set.
            if ((dirtyFlags & 0x181L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.filedStopEnabled
                    ViewModelFiledStopEnabled = ViewModel.getFiledStopEnabled();
                }
                // With a null view model this passes null, which drops any observer left on the
                // previous view model's field so it no longer marks this binding dirty.
                updateRegistration(0, ViewModelFiledStopEnabled);

                // read ViewModel.filedStopEnabled.get()
                viewModelFiledStopEnabledGet = ViewDataBinding.safeUnbox(ViewModelFiledStopEnabled != null ? ViewModelFiledStopEnabled.get() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.uiLastStrengthVisible
                    ViewModelUiLastStrengthVisible = ViewModel.getUiLastStrengthVisible();
                }
                updateRegistration(1, ViewModelUiLastStrengthVisible);

                // read ViewModel.uiLastStrengthVisible.get()
                viewModelUiLastStrengthVisibleGet = ViewDataBinding.safeUnbox(ViewModelUiLastStrengthVisible != null ? ViewModelUiLastStrengthVisible.get() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.uiLastStrength
                    ViewModelUiLastStrength = ViewModel.getUiLastStrength();
                }
                updateRegistration(2, ViewModelUiLastStrength);


                // The text stays null when the field or view model is absent, and that null is
                // what setText receives below.
                if (ViewModelUiLastStrength != null) {
                    // read ViewModel.uiLastStrength.get()
                    viewModelUiLastStrengthGet = ViewModelUiLastStrength.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.fieldTotalText
                    ViewModelFieldTotalText = ViewModel.getFieldTotalText();
                }
                updateRegistration(3, ViewModelFieldTotalText);


                if (ViewModelFieldTotalText != null) {
                    // read ViewModel.fieldTotalText.get()
                    ViewModelFieldTotalTextGet = ViewModelFieldTotalText.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.filedProgressText
                    ViewModelFiledProgressText = ViewModel.getFiledProgressText();
                }
                updateRegistration(4, ViewModelFiledProgressText);


                if (ViewModelFiledProgressText != null) {
                    // read ViewModel.filedProgressText.get()
                    ViewModelFiledProgressTextGet = ViewModelFiledProgressText.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.fieldRunTimeText
                    ViewModelFieldRunTimeText = ViewModel.getFieldRunTimeText();
                }
                updateRegistration(5, ViewModelFieldRunTimeText);


                if (ViewModelFieldRunTimeText != null) {
                    // read ViewModel.fieldRunTimeText.get()
                    ViewModelFieldRunTimeTextGet = ViewModelFieldRunTimeText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Attached only on a full invalidation, because the listener objects never change
            // after construction. Both last-strength views end in sendLastStrength:
            // textLastStrength through id 4 and textUserLastStrength through id 3.
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.btnStartOrPause, mCallback29);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.textLastStrength, mCallback31);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.textUserLastStrength, mCallback30);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.txtEnd, mCallback28);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loopNumText, ViewModelFieldTotalTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatsText, ViewModelFiledProgressTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLastStrength, viewModelUiLastStrengthGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // One integer drives the visibility of both last-strength views, so they are always
            // shown or hidden together.
            this.textLastStrength.setVisibility(viewModelUiLastStrengthVisibleGet);
            this.textUserLastStrength.setVisibility(viewModelUiLastStrengthVisibleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The end button's enabled state follows filedStopEnabled; a missing value disables
            // it.
            this.txtEnd.setEnabled(viewModelFiledStopEnabledGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimeValue, ViewModelFieldRunTimeTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the wrapper built in the constructor. A click that arrives before
        // the matching click or view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zenlerel.mofitapp.ui.fragment.ems.CompexLoopControlFragment click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Case 1 is txtEnd; it goes to the fragment rather than the view model.
                    click.showEndDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zenlerel.mofitapp.viewmodel.CompexLoopControlViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Case 2 is btnStartOrPause.
                    viewModel.onClickOperationWork();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zenlerel.mofitapp.viewmodel.CompexLoopControlViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Case 3 is textUserLastStrength, and case 4 below is textLastStrength; both
                    // make the same view-model call.
                    viewModel.sendLastStrength();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zenlerel.mofitapp.viewmodel.CompexLoopControlViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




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
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
