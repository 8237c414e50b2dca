/*
 * Connects the layout's views to a ControlWholeBodyViewModel and a
 * FreeWholeBodyFragment.ProxyClick. setClick and setViewModel store their variable, set a dirty
 * bit and request a rebind, and changes in five observable fields of the view model set their own
 * bits through onFieldChange. executeBindings takes and clears the bits under the object lock,
 * rereads only the fields whose bits are set, and pushes the values into the checkbox, the timer
 * text, textPwd and txtEnd. Four click listeners funnel into _internalCallbackOnClick by source
 * id, and a user toggle of cbFrontPart is written back into the view model's allBox field.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlerel.mofitapp.R;

public class FragmentFreeWholeBodyBindingImpl extends FragmentFreeWholeBodyBinding implements com.zenlerel.mofitapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewPart, 6);
        sViewsWithIds.put(R.id.btnReduction, 7);
        sViewsWithIds.put(R.id.btnAdd, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Walks the inflated root into a nine-slot array (slot 0 root, 1–5 bound views, 6–8 the
     * id-only views above) and hands it to the private constructor.
     */
    public FragmentFreeWholeBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFreeWholeBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registration slots, matching cases 0–4 in
        // onFieldChange; the casts pass the array slots to the superclass in its parameter order,
        // so slot 8 goes first and slot 2 last.
        super(bindingComponent, root, 5
            , (com.zenlerel.mofitapp.ui.widget.StrengthWeight) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.zenlerel.mofitapp.ui.widget.StrengthWeight) bindings[7]
            , (android.widget.ToggleButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on each bound view and on the root once mapped, since from here on the
        // views are reached through fields.
        this.btnPlay.setTag(null);
        this.cbFrontPart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.texTimer.setTag(null);
        this.textPwd.setTag(null);
        this.txtEnd.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 4);
        // Source ids: mCallback11 above uses 4 (btnPlay), this one 1 (cbFrontPart), then 3
        // (textPwd) and 2 (txtEnd), as wired under bit 0x80 in executeBindings;
        // _internalCallbackOnClick switches on these ids.
        mCallback8 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 2);
        // Replaces the field's initial all-ones value with the full-refresh bit, so the first pass
        // also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
            setClick((com.zenlerel.mofitapp.ui.fragment.ems.FreeWholeBodyFragment.ProxyClick) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.zenlerel.mofitapp.viewmodel.ControlWholeBodyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.zenlerel.mofitapp.ui.fragment.ems.FreeWholeBodyFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenlerel.mofitapp.viewmodel.ControlWholeBodyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
                return onChangeViewModelAllBox((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUiPulseRunning((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUiPwdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFieldRunTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, setting its slot's bit (0x1, 0x2, 0x4, 0x8 or
     * 0x10 for slots 0–4); any other fieldId returns false and leaves the flags unchanged.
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
    private boolean onChangeViewModelAllBox(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAllBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiPulseRunning(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelUiPulseRunning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiPwdText(androidx.databinding.ObservableField<java.lang.String> ViewModelUiPwdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldRunTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldRunTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlerel.mofitapp.ui.fragment.ems.FreeWholeBodyFragment.ProxyClick click = mClick;
        java.lang.String viewModelUiPwdTextGet = null;
        java.lang.String viewModelFieldRunTimeTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFiledStopEnabled = null;
        java.lang.Boolean viewModelAllBoxGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelUiPulseRunning = null;
        java.lang.Boolean viewModelUiPulseRunningGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiPwdText = null;
        com.zenlerel.mofitapp.viewmodel.ControlWholeBodyViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAllBox = null;
        boolean viewModelUiPulseRunningGetJavaLangBooleanFalse = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldRunTimeText = null;
        boolean viewModelFiledStopEnabledGetJavaLangBooleanFalse = false;
        java.lang.Boolean viewModelFiledStopEnabledGet = null;
        boolean viewModelAllBoxGetJavaLangBooleanFalse = false;

        // 0xdf covers every bit except 5 (click), so a pass caused only by setClick skips all
        // view-model reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Each block runs when its own field bit, the view-model bit 0x40 or the full-refresh
            // bit 0x80 is set; for example, filedStopEnabled changing sets 0x1 and only this block
            // and the setEnabled call below run.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.filedStopEnabled
                        viewModelFiledStopEnabled = viewModel.getFiledStopEnabled();
                    }
                    // Runs even when the field is null, so an observer left from an earlier field
                    // in slot 0 is dropped instead of still firing.
                    updateRegistration(0, viewModelFiledStopEnabled);


                    // With a null field or a null value, safeUnbox below yields false, so txtEnd
                    // ends up disabled.
                    if (viewModelFiledStopEnabled != null) {
                        // read viewModel.filedStopEnabled.get()
                        viewModelFiledStopEnabledGet = viewModelFiledStopEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filedStopEnabled.get())
                    viewModelFiledStopEnabledGetJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFiledStopEnabledGet);
            }
            // allBox is read here for the checkbox; a user toggle comes back through the inverse
            // listener and lands in this block through bit 0x2.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.allBox
                        viewModelAllBox = viewModel.getAllBox();
                    }
                    updateRegistration(1, viewModelAllBox);


                    if (viewModelAllBox != null) {
                        // read viewModel.allBox.get()
                        viewModelAllBoxGet = viewModelAllBox.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allBox.get())
                    viewModelAllBoxGetJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAllBoxGet);
            }
            // A null pulse state unboxes to false, so textPwd is shown unselected.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.uiPulseRunning
                        viewModelUiPulseRunning = viewModel.getUiPulseRunning();
                    }
                    updateRegistration(2, viewModelUiPulseRunning);


                    if (viewModelUiPulseRunning != null) {
                        // read viewModel.uiPulseRunning.get()
                        viewModelUiPulseRunningGet = viewModelUiPulseRunning.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.uiPulseRunning.get())
                    viewModelUiPulseRunningGetJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiPulseRunningGet);
            }
            // String fields are not unboxed; a null field or value reaches setText as null.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.uiPwdText
                        viewModelUiPwdText = viewModel.getUiPwdText();
                    }
                    updateRegistration(3, viewModelUiPwdText);


                    if (viewModelUiPwdText != null) {
                        // read viewModel.uiPwdText.get()
                        viewModelUiPwdTextGet = viewModelUiPwdText.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fieldRunTimeText
                        viewModelFieldRunTimeText = viewModel.getFieldRunTimeText();
                    }
                    updateRegistration(4, viewModelFieldRunTimeText);


                    if (viewModelFieldRunTimeText != null) {
                        // read viewModel.fieldRunTimeText.get()
                        viewModelFieldRunTimeTextGet = viewModelFieldRunTimeText.get();
                    }
            }
        }
        // Only invalidateAll sets 0x80, so the four click listeners and the checkbox's
        // checked-change hook are attached once per full refresh, never on a variable or field
        // change alone.
        if ((dirtyFlags & 0x80L) != 0) {

            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.btnPlay, this.mCallback11);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.cbFrontPart, this.mCallback8);
            // No plain OnCheckedChangeListener is passed; only the inverse listener is attached,
            // which copies each toggle into allBox.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbFrontPart, (null), cbFrontPartandroidCheckedAttrChanged);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.textPwd, this.mCallback10);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.txtEnd, this.mCallback9);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // setChecked only changes the button when the value differs, so the trip from a toggle
            // through allBox and back here stops after one pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFrontPart, viewModelAllBoxGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.texTimer, viewModelFieldRunTimeTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // textPwd takes its text from uiPwdText (bit 0x8) and its selected state from
            // uiPulseRunning (bit 0x4), so either change updates it separately.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPwd, viewModelUiPwdTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.zenlerel.mvvmcore.binding.BindingViewKt.isSelected(this.textPwd, viewModelUiPulseRunningGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // txtEnd is enabled only while filedStopEnabled holds true.
            this.txtEnd.setEnabled(viewModelFiledStopEnabledGetJavaLangBooleanFalse);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbFrontPartandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on a checked change of cbFrontPart: the new state is stored into allBox only when
        // both the view model and allBox exist, otherwise it is dropped; the set then fires slot 1
        // in onFieldChange and a rebind of the checkbox.
        @Override
        public void onChange() {
            // Inverse of viewModel.allBox.get()
            // is viewModel.allBox.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = cbFrontPart.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zenlerel.mofitapp.viewmodel.ControlWholeBodyViewModel viewModel = mViewModel;
            // viewModel.allBox
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelAllBox = null;
            // viewModel.allBox != null
            boolean viewModelAllBoxJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAllBox = viewModel.getAllBox();

                viewModelAllBoxJavaLangObjectNull = (viewModelAllBox) != (null);
                if (viewModelAllBoxJavaLangObjectNull) {




                    viewModelAllBox.set(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.zenlerel.mofitapp.ui.fragment.ems.FreeWholeBodyFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // viewModel
        com.zenlerel.mofitapp.viewmodel.ControlWholeBodyViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // btnPlay (4) calls the view model and the other three ids call the ProxyClick; both are
        // read at click time, so a null variable turns that click into a no-op, and an id outside
        // 1–4 does nothing.
        switch(sourceId) {
            case 4: {
                // viewModel.onClickOperationWork()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickOperationWork();
                }
                break;
            }
            case 3: {
                // click.onClickPulse()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClickPulse();
                }
                break;
            }
            case 1: {
                // click.onClickAll()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClickAll();
                }
                break;
            }
            case 2: {
                // click.onClickEnd()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClickEnd();
                }
                break;
            }
        }
    }
    // flag mapping
        // 0 = filedStopEnabled
        // 1 = allBox
        // 2 = uiPulseRunning
        // 3 = uiPwdText
        // 4 = fieldRunTimeText
        // 5 = click
        // 6 = viewModel
        // 7 = invalidateAll
}
