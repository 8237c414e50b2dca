/*
 * Connects a ConstraintLayout screen to a ControlMiniViewModel and a
 * FreeControlMiniFragment.ProxyClick. Six ObservableFields on the view model drive the text,
 * visibility, enabled state and selected state of the views, and seven click listeners send taps
 * back to the view model or the click proxy. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. Each click listener carries a source id from
 * 1 to 7, and _internalCallbackOnClick switches on that id.
 */
package com.zenlerel.mofitapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.mofitapp.R;

public class FragmentFreeControlMiniBindingImpl extends FragmentFreeControlMiniBinding implements com.zenlerel.mofitapp.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to track.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds the two views that have an id but no binding expression, recyclerViewPart and
        // scaleView; mapBindings places them in array slots 9 and 10 by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewPart, 9);
        sViewsWithIds.put(R.id.scaleView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentFreeControlMiniBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 11 views. Slot 0 is the
        // root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFreeControlMiniBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed-field slots, matching the slot ids 0 to 5 passed to
        // updateRegistration. The array slots are cast in the order the parent constructor
        // expects; for example, slot 6 becomes imagePlay and slot 1 becomes txtTime.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.zenlerel.mofitapp.ui.widget.strength.StrengthScaleGroupWeight) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared once mapBindings has used it to place the view.
        // setRootTag then records this binding on the root view.
        this.imagePlay.setTag(null);
        this.imagePwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textLastStrength.setTag(null);
        this.textPwd.setTag(null);
        this.textUserLastStrength.setTag(null);
        this.txtEnd.setTag(null);
        this.txtTime.setTag(null);
        this.txtTimeValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.zenlerel.mofitapp.generated.callback.OnClickListener(this, 1);
        // Requests a first pass that attaches the listeners and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. It replaces any pending bits with the
                // single full-refresh bit 0x100, and every mask in executeBindings includes that
                // bit, so every block runs on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read of the 64-bit flag word consistent with writes made under the
        // same lock on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 and 4 are the variable ids for click and viewModel. Any other id returns false,
        // telling the caller this binding has no such variable. A value of the wrong type fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.zenlerel.mofitapp.ui.fragment.ems.FreeControlMiniFragment.ProxyClick) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.zenlerel.mofitapp.viewmodel.ControlMiniViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.zenlerel.mofitapp.ui.fragment.ems.FreeControlMiniFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x40 appears in no mask in executeBindings. The proxy is read only when a view
            // is tapped, so the rebind requested here changes no view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenlerel.mofitapp.viewmodel.ControlMiniViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in the mask of every field block. A new view model therefore makes all
            // six fields be re-read, and their listeners move to the new model's fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration for that field.
        // Returning true marks the binding as needing a rebind; an unknown slot returns false.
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
                return onChangeViewModelUiPwdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFieldRunTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFiledStopEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFiledStopEnabled, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField reports when set is called. Any
        // other id leaves the flags alone and returns false.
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
    private boolean onChangeViewModelUiPwdText(androidx.databinding.ObservableField<java.lang.String> ViewModelUiPwdText, int fieldId) {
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
        // The flags are taken and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFiledStopEnabled = null;
        boolean viewModelFiledStopEnabledGet = false;
        // Both variables are copied once, so the whole pass uses one view model even if a setter
        // runs on another thread meanwhile.
        com.zenlerel.mofitapp.viewmodel.ControlMiniViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelUiLastStrengthVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelUiPulseRunning = null;
        java.lang.String viewModelFieldRunTimeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiLastStrength = null;
        int viewModelUiLastStrengthVisibleGet = 0;
        boolean viewModelUiPulseRunningGetBoolean01 = false;
        java.lang.String viewModelUiLastStrengthGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUiPwdText = null;
        com.zenlerel.mofitapp.ui.fragment.ems.FreeControlMiniFragment.ProxyClick click = mClick;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldRunTimeText = null;
        java.lang.String viewModelUiPwdTextGet = null;

        // 0x1bf covers every bit except click's 0x40, which no view depends on.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Each field block's mask joins the full-refresh bit 0x100, the view model bit 0x80
            // and the field's own bit. For example, a uiPwdText change sets 0x10: 0x10 & 0x181 is
            // 0, so this block is skipped, while 0x10 & 0x190 is nonzero, so only the uiPwdText
            // block and textPwd's setText run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filedStopEnabled
                        viewModelFiledStopEnabled = viewModel.getFiledStopEnabled();
                    }
                    // This is called even when the field is null, so the slot drops the listener
                    // it held on a previous view model's field.
                    updateRegistration(0, viewModelFiledStopEnabled);


                    if (viewModelFiledStopEnabled != null) {
                        // read viewModel.filedStopEnabled.get()
                        viewModelFiledStopEnabledGet = ViewDataBinding.safeUnbox(viewModelFiledStopEnabled.get());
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
                        viewModelUiLastStrengthVisibleGet = ViewDataBinding.safeUnbox(viewModelUiLastStrengthVisible.get());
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
                        // read viewModel.uiPulseRunning
                        viewModelUiPulseRunning = viewModel.getUiPulseRunning();
                    }
                    updateRegistration(3, viewModelUiPulseRunning);


                    if (viewModelUiPulseRunning != null) {
                        // read viewModel.uiPulseRunning.get()
                        viewModelUiPulseRunningGetBoolean01 = ViewDataBinding.safeUnbox(viewModelUiPulseRunning.get());
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uiPwdText
                        viewModelUiPwdText = viewModel.getUiPwdText();
                    }
                    updateRegistration(4, viewModelUiPwdText);


                    if (viewModelUiPwdText != null) {
                        // read viewModel.uiPwdText.get()
                        viewModelUiPwdTextGet = viewModelUiPwdText.get();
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
        // This runs only on a full refresh. The listener objects are final, so attaching them once
        // is enough and later passes skip this block.
        if ((dirtyFlags & 0x100L) != 0) {

            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.imagePlay, mCallback5);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.imagePwd, mCallback6);
            // textLastStrength gets id 4 and textUserLastStrength gets id 3. Both ids lead to
            // viewModel.sendLastStrength.
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.textLastStrength, mCallback4);
            // textPwd (id 7) and imagePwd (id 6) both lead to click.onClickPulse.
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.textPwd, mCallback7);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.textUserLastStrength, mCallback3);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.txtEnd, mCallback2);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.txtTime, mCallback1);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // imagePwd's selected state follows uiPulseRunning; a null view model or null value
            // gives false.
            com.zenlerel.mvvmcore.binding.BindingViewKt.isSelected(this.imagePwd, viewModelUiPulseRunningGetBoolean01);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLastStrength, viewModelUiLastStrengthGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // One value sets the visibility of both strength labels, so they always show or hide
            // together.
            this.textLastStrength.setVisibility(viewModelUiLastStrengthVisibleGet);
            this.textUserLastStrength.setVisibility(viewModelUiLastStrengthVisibleGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPwd, viewModelUiPwdTextGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Only txtEnd's enabled state depends on filedStopEnabled. Its click listener is still
            // attached and runs through case 2 as usual.
            this.txtEnd.setEnabled(viewModelFiledStopEnabledGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimeValue, viewModelFieldRunTimeTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // viewModel
        com.zenlerel.mofitapp.viewmodel.ControlMiniViewModel viewModel = mViewModel;
        // click
        com.zenlerel.mofitapp.ui.fragment.ems.FreeControlMiniFragment.ProxyClick click = mClick;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Every case checks for null first, so a tap before setClick or setViewModel has run does
        // nothing. An id outside 1 to 7 matches no case and is ignored.
        switch(sourceId) {
            // Id 1 belongs to txtTime.
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {



                    click.onClickRemind();
                }
                break;
            }
            // Id 2 belongs to txtEnd.
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {



                    click.onClickEnd();
                }
                break;
            }
            // Cases 3 and 4 perform the same call, one for each of the two strength labels.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.sendLastStrength();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.sendLastStrength();
                }
                break;
            }
            // Id 5 belongs to imagePlay and is handled by the view model, not the click proxy.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickOperationWork();
                }
                break;
            }
            // Cases 6 and 7 both call onClickPulse, for imagePwd and textPwd respectively.
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // click != null
                if (clickJavaLangObjectNull) {



                    click.onClickPulse();
                }
                break;
            }
            case 7: {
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
        flag 4 (0x10L): viewModel.uiPwdText
        flag 5 (0x20L): viewModel.fieldRunTimeText
        flag 6 (0x40L): click
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
