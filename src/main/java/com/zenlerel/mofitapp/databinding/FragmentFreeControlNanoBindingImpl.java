/*
 * Binds the fragment's layout views to a ControlNanoViewModel and a
 * FreeControlNanoFragment.ProxyClick, and keeps the views in step with eight observable values.
 * The constructor collects the views, creates six click listeners tagged with source ids 1 to 6,
 * and calls invalidateAll to schedule a first full pass. After that, each observable change
 * reaches onFieldChange and sets one bit in mDirtyFlags, while the two setters set bits 0x100 and
 * 0x200. executeBindings takes and clears those bits under the object lock, re-reads only the
 * values whose bits are set, and writes them to views. Clicks come back through
 * _internalCallbackOnClick, which picks a view-model or ProxyClick method by source id.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlerel.mofitapp.R;

/**
 * Implementing the Listener interface lets each callback OnClickListener built in the constructor
 * hand its source id back to _internalCallbackOnClick.
 */
public class FragmentFreeControlNanoBindingImpl extends FragmentFreeControlNanoBinding implements com.zenlerel.mofitapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression are found by id, and the value is their
        // slot in the bindings array: slot 10 becomes the background view, slot 11 the
        // StrengthGroupWeight and slot 12 the current-strength text handed to the superclass.
        sViewsWithIds.put(R.id.viewBgStrength, 10);
        sViewsWithIds.put(R.id.groupStrength, 11);
        sViewsWithIds.put(R.id.txtCurrentStrength, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * The listener field numbers do not match the source ids they carry: mCallback5 carries 1
     * (txtTime), mCallback6 carries 2 (txtEnd), mCallback7 carries 3 (texPlayOrPause), mCallback9
     * carries 4 (textPwd), mCallback10 carries 5 (textUserLastStrength) and mCallback8 carries 6
     * (textLastStrength).
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings walks the root and fills a 13-slot array, taking slots 0 to 9 from the tagged
     * views and slots 10 to 12 from sViewsWithIds.
     */
    public FragmentFreeControlNanoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentFreeControlNanoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots this binding watches, matching the local field ids 0
        // to 7 that executeBindings registers and onFieldChange dispatches on.
        super(bindingComponent, root, 8
            , (com.zenlerel.mofitapp.ui.widget.strength.StrengthGroupWeight) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            );
        // Clears the tag that mapBindings used to place each bound view in the array.
        this.imageProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.texPlayOrPause.setTag(null);
        this.textLastStrength.setTag(null);
        this.textPwd.setTag(null);
        this.textUserLastStrength.setTag(null);
        this.txtEnd.setTag(null);
        this.txtStrength1.setTag(null);
        this.txtTime.setTag(null);
        this.txtTimeValue.setTag(null);
        // Links the root view to this binding, so later lookups on the same root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback8 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 6);
        mCallback9 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 1);
        // This call comes last, so the first pass sees every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is part of every mask in executeBindings (for example 0x601 and
                // 0x6ff). This one bit therefore forces every value to be read and the click
                // listeners to be attached, and assigning it instead of OR-ing loses nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 4 are the same ids the setters pass to notifyPropertyChanged for click and
        // viewModel. Any other id returns false, which tells the caller this layout has no such
        // variable, and a value of the wrong type fails the cast with ClassCastException.
        if (1 == variableId) {
            setClick((com.zenlerel.mofitapp.ui.fragment.ems.FreeControlNanoFragment.ProxyClick) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.zenlerel.mofitapp.viewmodel.ControlNanoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.zenlerel.mofitapp.ui.fragment.ems.FreeControlNanoFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x100 lies outside 0x6ff and outside every other mask in executeBindings, so a
            // new click handler changes no view. The callbacks read mClick only when a click
            // happens, and this bit just keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenlerel.mofitapp.viewmodel.ControlNanoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every read mask, so a new view model makes the next pass re-read all
            // eight values and move each observer registration onto the new model's fields. A null
            // model registers nothing and leaves every value at its null default.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so these cases must stay in step with those slot numbers. An unknown
        // slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFiledStopEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUiLastStrengthVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelUiLastStrength((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUiPulseRunning((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelUiStrength((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUiPwdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelUiProgressAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangeViewModelFieldRunTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFiledStopEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFiledStopEnabled, int fieldId) {
        // fieldId 0 means the whole field changed, and returning true makes the base class
        // schedule a rebind; any other property id is ignored.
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
    private boolean onChangeViewModelUiPulseRunning(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelUiPulseRunning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiStrength(androidx.databinding.ObservableField<java.lang.String> ViewModelUiStrength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiPwdText(androidx.databinding.ObservableField<java.lang.String> ViewModelUiPwdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiProgressAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelUiProgressAlpha, int fieldId) {
        // A change on the LiveData slot also arrives with fieldId 0, so it is handled like the
        // ObservableField slots and sets bit 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldRunTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldRunTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives mid-pass sets
        // a fresh bit and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUiStrengthGet = null;
        com.zenlerel.mofitapp.ui.fragment.ems.FreeControlNanoFragment.ProxyClick click = mClick;
        java.lang.String viewModelUiLastStrengthGet = null;
        java.lang.String viewModelUiPwdTextGet = null;
        java.lang.Boolean viewModelFiledStopEnabledGet = null;
        java.lang.Integer viewModelUiLastStrengthVisibleGet = null;
        com.zenlerel.mofitapp.viewmodel.ControlNanoViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUiPulseRunningGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelUiProgressAlpha = null;
        java.lang.String viewModelFieldRunTimeTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelUiLastStrengthVisible = null;
        java.lang.Float viewModelUiProgressAlphaGetValue = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelUiProgressAlphaGetValue = 0f;
        java.lang.Boolean viewModelUiPulseRunningGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiStrength = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFiledStopEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFiledStopEnabled = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelUiPulseRunning = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiLastStrength = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiPwdText = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelUiLastStrengthVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldRunTimeText = null;

        // 0x6ff covers bits 0x1 to 0x80, the view-model bit 0x200 and the full-rebind bit 0x400,
        // so a pass triggered only by setClick skips every read.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Each block tests its own bit plus 0x600. For example, a lone change to
            // filedStopEnabled leaves dirtyFlags at 0x1, and 0x1 & 0x601 is non-zero, so only this
            // block and the txtEnd update further down run.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filedStopEnabled
                        viewModelFiledStopEnabled = viewModel.getFiledStopEnabled();
                    }
                    // This runs even when the field is null, so a previous field's listener is
                    // dropped; slot 0 is what onFieldChange later receives for this field.
                    updateRegistration(0, viewModelFiledStopEnabled);


                    // A null field or null value leaves the Boolean null, and safeUnbox below
                    // turns that into false, which disables txtEnd.
                    if (viewModelFiledStopEnabled != null) {
                        // read viewModel.filedStopEnabled.get()
                        viewModelFiledStopEnabledGet = viewModelFiledStopEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filedStopEnabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFiledStopEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFiledStopEnabledGet);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uiLastStrengthVisible
                        viewModelUiLastStrengthVisible = viewModel.getUiLastStrengthVisible();
                    }
                    updateRegistration(1, viewModelUiLastStrengthVisible);


                    // A null Integer unboxes to 0, which is View.VISIBLE, so both strength texts
                    // show when the value is missing.
                    if (viewModelUiLastStrengthVisible != null) {
                        // read viewModel.uiLastStrengthVisible.get()
                        viewModelUiLastStrengthVisibleGet = viewModelUiLastStrengthVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.uiLastStrengthVisible.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUiLastStrengthVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiLastStrengthVisibleGet);
            }
            if ((dirtyFlags & 0x604L) != 0) {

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
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uiPulseRunning
                        viewModelUiPulseRunning = viewModel.getUiPulseRunning();
                    }
                    updateRegistration(3, viewModelUiPulseRunning);


                    // A missing value unboxes to false, leaving textPwd unselected.
                    if (viewModelUiPulseRunning != null) {
                        // read viewModel.uiPulseRunning.get()
                        viewModelUiPulseRunningGet = viewModelUiPulseRunning.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.uiPulseRunning.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUiPulseRunningGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiPulseRunningGet);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uiStrength
                        viewModelUiStrength = viewModel.getUiStrength();
                    }
                    updateRegistration(4, viewModelUiStrength);


                    if (viewModelUiStrength != null) {
                        // read viewModel.uiStrength.get()
                        viewModelUiStrengthGet = viewModelUiStrength.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uiPwdText
                        viewModelUiPwdText = viewModel.getUiPwdText();
                    }
                    updateRegistration(5, viewModelUiPwdText);


                    if (viewModelUiPwdText != null) {
                        // read viewModel.uiPwdText.get()
                        viewModelUiPwdTextGet = viewModelUiPwdText.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uiProgressAlpha
                        viewModelUiProgressAlpha = viewModel.getUiProgressAlpha();
                    }
                    // The LiveData slot goes through the lifecycle-aware registration variant, and
                    // its value is read with getValue, which stays null until a value is set.
                    updateLiveDataRegistration(6, viewModelUiProgressAlpha);


                    // A null value becomes 0f after safeUnbox, which makes imageProgress fully
                    // transparent.
                    if (viewModelUiProgressAlpha != null) {
                        // read viewModel.uiProgressAlpha.getValue()
                        viewModelUiProgressAlphaGetValue = viewModelUiProgressAlpha.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.uiProgressAlpha.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUiProgressAlphaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiProgressAlphaGetValue);
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldRunTimeText
                        viewModelFieldRunTimeText = viewModel.getFieldRunTimeText();
                    }
                    updateRegistration(7, viewModelFieldRunTimeText);


                    if (viewModelFieldRunTimeText != null) {
                        // read viewModel.fieldRunTimeText.get()
                        viewModelFieldRunTimeTextGet = viewModelFieldRunTimeText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // View.setAlpha(float) exists only from API 11, so older devices keep the layout's
            // alpha.
            if (getBuildSdkInt() >= 11) {
                this.imageProgress.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelUiProgressAlphaGetValue);
            }
        }
        // Only a full rebind attaches listeners, because the callbacks are final fields that are
        // never replaced and one attachment stays valid for later passes.
        if ((dirtyFlags & 0x400L) != 0) {

            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.texPlayOrPause, mCallback7);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.textLastStrength, mCallback8);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.textPwd, mCallback9);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.textUserLastStrength, mCallback10);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.txtEnd, mCallback6);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.txtTime, mCallback5);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLastStrength, viewModelUiLastStrengthGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Both views share the single visibility int taken from uiLastStrengthVisible.
            this.textLastStrength.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelUiLastStrengthVisibleGet);
            this.textUserLastStrength.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelUiLastStrengthVisibleGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPwd, viewModelUiPwdTextGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // textPwd's selected state follows uiPulseRunning through BindingViewKt.isSelected,
            // while its text follows uiPwdText.
            com.zenlerel.mvvmcore.binding.BindingViewKt.isSelected(this.textPwd, androidxDatabindingViewDataBindingSafeUnboxViewModelUiPulseRunningGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.txtEnd.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelFiledStopEnabledGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStrength1, viewModelUiStrengthGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimeValue, viewModelFieldRunTimeTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.zenlerel.mofitapp.viewmodel.ControlNanoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // click
        com.zenlerel.mofitapp.ui.fragment.ems.FreeControlNanoFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Each case checks its target for null at click time, so a click before setViewModel or
        // setClick does nothing. Cases 3, 5 and 6 go to the view model, and cases 1, 2 and 4 go to
        // the ProxyClick.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickOperationWork();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {




                    click.onClickEnd();
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {




                    click.onClickRemind();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // Source ids 5 (textUserLastStrength) and 6 (textLastStrength) both end in
                    // sendLastStrength.
                    viewModel.sendLastStrength();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.sendLastStrength();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {




                    click.onClickPulse();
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
        flag 3 (0x8L): viewModel.uiPulseRunning
        flag 4 (0x10L): viewModel.uiStrength
        flag 5 (0x20L): viewModel.uiPwdText
        flag 6 (0x40L): viewModel.uiProgressAlpha
        flag 7 (0x80L): viewModel.fieldRunTimeText
        flag 8 (0x100L): click
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
