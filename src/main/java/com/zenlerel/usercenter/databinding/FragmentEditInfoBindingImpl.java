/*
 * Keeps the views of the edit-info layout in step with an EditInfoViewModel and sends three clicks
 * on to a PerfectInfoFragment.ProxyClick. Setters and observable-field callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and clears them under
 * the lock, re-reads only the view-model fields whose bits are set, re-registers each observable
 * under its local id 0 to 5, and pushes the values into the views. Three InverseBindingListener
 * fields carry edits from etHeight, etWeight and tvName back into the matching observable fields.
 * _internalCallbackOnClick maps callback ids 1 to 3 to onNext, onChangePortrait and onSave.
 */
package com.zenlerel.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.zenlerel.usercenter.BR;
import com.zenlerel.usercenter.R;

public class FragmentEditInfoBindingImpl extends FragmentEditInfoBinding implements com.zenlerel.usercenter.generated.callback.OnClickListener.Listener {

    /**
     * Null here means mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 10 to 32 are views found by id,
        // while slots 0 to 9 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewTopBg, 10);
        sViewsWithIds.put(R.id.toolBar, 11);
        sViewsWithIds.put(R.id.leftLine, 12);
        sViewsWithIds.put(R.id.rightLine, 13);
        sViewsWithIds.put(R.id.txtPhone, 14);
        sViewsWithIds.put(R.id.tvNumber, 15);
        sViewsWithIds.put(R.id.viewLine1, 16);
        sViewsWithIds.put(R.id.txtSex, 17);
        sViewsWithIds.put(R.id.radioSex, 18);
        sViewsWithIds.put(R.id.rbMan, 19);
        sViewsWithIds.put(R.id.rbWomen, 20);
        sViewsWithIds.put(R.id.viewLine2, 21);
        sViewsWithIds.put(R.id.viewBirthday, 22);
        sViewsWithIds.put(R.id.tvBirthLabel, 23);
        sViewsWithIds.put(R.id.tvBirthday, 24);
        sViewsWithIds.put(R.id.viewLine3, 25);
        sViewsWithIds.put(R.id.txtHeight, 26);
        sViewsWithIds.put(R.id.tvHeight, 27);
        sViewsWithIds.put(R.id.viewLine4, 28);
        sViewsWithIds.put(R.id.txtWeight, 29);
        sViewsWithIds.put(R.id.tvWeight, 30);
        sViewsWithIds.put(R.id.viewLine5, 31);
        sViewsWithIds.put(R.id.txtBMI, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each of the three listeners wraps this binding with a fixed id (mCallback6 is 3, mCallback5
     * is 2, mCallback4 is 1), and that id alone decides which ProxyClick method
     * _internalCallbackOnClick runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Asks mapBindings for 33 slots, one more than the highest slot used (32), so every index cast
     * in the private constructor exists.
     */
    public FragmentEditInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentEditInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, matching ids 0 to 5 in onFieldChange and
        // updateRegistration; the casts must follow the superclass parameter order, or views land
        // in the wrong fields or a ClassCastException is thrown.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[31]
            , (android.widget.ImageView) bindings[10]
            );
        // These views were located through their layout tags during mapBindings; once they are
        // held in fields the tags are cleared.
        this.btnLogin.setTag(null);
        this.etHeight.setTag(null);
        this.etWeight.setTag(null);
        this.imgPortrait.setTag(null);
        this.imgSet.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBMI.setTag(null);
        this.tvName.setTag(null);
        this.txtHeightTip.setTag(null);
        this.txtWeightTip.setTag(null);
        // Links the root view to this binding so a later DataBindingUtil lookup on the root can
        // find it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 1);
        // Runs last so the three callbacks already exist when the first pass, with bit 0x100 set,
        // attaches them to the views.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts as all ones until the constructor calls this and overwrites it with
     * 0x100.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x100 is part of every mask
                // in executeBindings; every value is re-read and every listener is re-attached.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Only the dirty bits are checked, as this layout holds no child bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout does not declare; a known id with an object of
     * the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.zenlerel.usercenter.ui.fragment.PerfectInfoFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zenlerel.usercenter.viewmodel.EditInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in no mask that executeBindings tests, so the rebind this requests updates no
     * view; the new mClick takes effect because _internalCallbackOnClick reads it when a click
     * happens.
     */
    @Override
    public void setClick(@Nullable com.zenlerel.usercenter.ui.fragment.PerfectInfoFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every read mask, so a new view model (or null) makes every field re-read and
     * every observable registration move to the new instance.
     */
    @Override
    public void setViewModel(@Nullable com.zenlerel.usercenter.viewmodel.EditInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings (0 bmi, 1
     * heightVisible, 2 height, 3 weight, 4 nickName, 5 weightVisible); true tells the base class
     * to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBmi((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeightVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelHeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelWeightVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id an ObservableField reports when set; any other id returns
     * false and schedules nothing. The five handlers below follow the same pattern, each with its
     * own bit.
     */
    private boolean onChangeViewModelBmi(androidx.databinding.ObservableField<java.lang.String> ViewModelBmi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeightVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHeightVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeight(androidx.databinding.ObservableField<java.lang.String> ViewModelHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeight(androidx.databinding.ObservableField<java.lang.String> ViewModelWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeightVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelWeightVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change that arrives during this pass sets
     * fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals stay null or 0 when the view model or a field is null, so the views then get null
        // text and visibility 0, which is View.VISIBLE.
        java.lang.String viewModelHeightGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelHeightVisible = null;
        java.lang.String viewModelWeightGetValue = null;
        com.zenlerel.usercenter.ui.fragment.PerfectInfoFragment.ProxyClick click = mClick;
        java.lang.Integer viewModelHeightVisibleGetValue = null;
        int safeUnboxViewModelHeightVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelBmi = null;
        java.lang.String viewModelNickNameGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeight = null;
        java.lang.String viewModelBmiGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> viewModelVerifyInput = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelWeightVisible = null;
        com.zenlerel.usercenter.viewmodel.EditInfoViewModel viewModel = mViewModel;
        java.lang.Integer viewModelWeightVisibleGetValue = null;
        int safeUnboxViewModelWeightVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeight = null;

        // 0x1bf is every bit except 0x40, so a pass caused only by setClick skips every read.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // 0x181 is bmi (0x1) plus viewModel (0x80) plus the full-rebind bit (0x100). For
            // example, bmi.set sets only 0x1, so of all the view updates only tvBMI's text runs
            // again.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bmi
                        viewModelBmi = viewModel.getBmi();
                    }
                    // Moves the listener in slot 0 to the current observable; with null it drops
                    // the registration on the previous one.
                    updateRegistration(0, viewModelBmi);


                    if (viewModelBmi != null) {
                        // read viewModel.bmi.get()
                        viewModelBmiGetValue = viewModelBmi.get();
                    }
            }
            // verifyInput is a plain getter with no bit of its own, so it is re-read only when the
            // view model is replaced or on a full rebind.
            if ((dirtyFlags & 0x180L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.verifyInput
                        viewModelVerifyInput = viewModel.getVerifyInput();
                    }
            }
            // heightVisible holds an Integer used directly as a View visibility; safeUnbox turns a
            // null value into 0.
            if ((dirtyFlags & 0x182L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.heightVisible
                        viewModelHeightVisible = viewModel.getHeightVisible();
                    }
                    updateRegistration(1, viewModelHeightVisible);


                    if (viewModelHeightVisible != null) {
                        // read viewModel.heightVisible.get()
                        viewModelHeightVisibleGetValue = viewModelHeightVisible.get();
                    }


                    // read safeUnbox(viewModel.heightVisible.get())
                    safeUnboxViewModelHeightVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeightVisibleGetValue);
            }
            // 0x184 covers height (0x4) plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x184L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.height
                        viewModelHeight = viewModel.getHeight();
                    }
                    updateRegistration(2, viewModelHeight);


                    if (viewModelHeight != null) {
                        // read viewModel.height.get()
                        viewModelHeightGetValue = viewModelHeight.get();
                    }
            }
            // 0x188 covers weight (0x8) plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.weight
                        viewModelWeight = viewModel.getWeight();
                    }
                    updateRegistration(3, viewModelWeight);


                    if (viewModelWeight != null) {
                        // read viewModel.weight.get()
                        viewModelWeightGetValue = viewModelWeight.get();
                    }
            }
            // 0x190 covers nickName (0x10) plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x190L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.nickName
                        viewModelNickName = viewModel.getNickName();
                    }
                    updateRegistration(4, viewModelNickName);


                    if (viewModelNickName != null) {
                        // read viewModel.nickName.get()
                        viewModelNickNameGetValue = viewModelNickName.get();
                    }
            }
            // 0x1a0 covers weightVisible (0x20), unboxed the same way as heightVisible.
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.weightVisible
                        viewModelWeightVisible = viewModel.getWeightVisible();
                    }
                    updateRegistration(5, viewModelWeightVisible);


                    if (viewModelWeightVisible != null) {
                        // read viewModel.weightVisible.get()
                        viewModelWeightVisibleGetValue = viewModelWeightVisible.get();
                    }


                    // read safeUnbox(viewModel.weightVisible.get())
                    safeUnboxViewModelWeightVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWeightVisibleGetValue);
            }
        }
        // Bit 0x100 is set only by invalidateAll, so listeners and text watchers are attached on
        // the first pass and after a full invalidation, and later passes leave them in place.
        if ((dirtyFlags & 0x100L) != 0) {

            // btnLogin uses mCallback6 (id 3, onSave) and imgPortrait uses mCallback5 (id 2,
            // onChangePortrait), both through CustomBindAdapter.intervalClick, while imgSet takes
            // mCallback4 (id 1, onNext) through a plain setOnClickListener.
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.btnLogin, mCallback6);
            // The last argument receives each text change and forwards it to the inverse listener,
            // which writes the text back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHeightandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWeightandroidTextAttrChanged);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.imgPortrait, mCallback5);
            this.imgSet.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNameandroidTextAttrChanged);
        }
        // TextViewBindingAdapter.setText skips text that has not changed, so a value the inverse
        // listener just wrote back does not reset the field and its cursor.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHeight, viewModelHeightGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The same verifyInput function is given to both edit texts; if the view model is
            // null, null is passed.
            com.zenlerel.mvvmcore.binding.BindingEditTextKt.afterTextChanged(this.etHeight, viewModelVerifyInput);
            com.zenlerel.mvvmcore.binding.BindingEditTextKt.afterTextChanged(this.etWeight, viewModelVerifyInput);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWeight, viewModelWeightGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBMI, viewModelBmiGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNickNameGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The Integer from heightVisible is passed straight through, so the view model must
            // hold a View visibility constant there.
            this.txtHeightTip.setVisibility(safeUnboxViewModelHeightVisibleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.txtWeightTip.setVisibility(safeUnboxViewModelWeightVisibleGet);
        }
    }
    /**
     * Copies the current etHeight text into viewModel.height; the edit is dropped if the view
     * model or its field is null. The set then raises bit 0x4, and the next pass hands the same
     * string back to setText.
     */
    private InverseBindingListener etHeightandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.height.get()
            //         is viewModel.height.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etHeight);
            // viewModel
            com.zenlerel.usercenter.viewmodel.EditInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.height
            androidx.databinding.ObservableField<java.lang.String> viewModelHeight = null;
            // viewModel.height != null
            boolean viewModelHeightJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHeight = viewModel.getHeight();

                viewModelHeightJavaLangObjectNull = (viewModelHeight) != (null);
                if (viewModelHeightJavaLangObjectNull) {
                    viewModelHeight.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as for height, but from etWeight into viewModel.weight, raising bit 0x8.
     */
    private InverseBindingListener etWeightandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.weight.get()
            //         is viewModel.weight.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWeight);
            // viewModel.weight != null
            boolean viewModelWeightJavaLangObjectNull = false;
            // viewModel
            com.zenlerel.usercenter.viewmodel.EditInfoViewModel viewModel = mViewModel;
            // viewModel.weight
            androidx.databinding.ObservableField<java.lang.String> viewModelWeight = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWeight = viewModel.getWeight();

                viewModelWeightJavaLangObjectNull = (viewModelWeight) != (null);
                if (viewModelWeightJavaLangObjectNull) {
                    viewModelWeight.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip from tvName into viewModel.nickName, raising bit 0x10.
     */
    private InverseBindingListener tvNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nickName.get()
            //         is viewModel.nickName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvName);
            // viewModel.nickName != null
            boolean viewModelNickNameJavaLangObjectNull = false;
            // viewModel.nickName
            androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zenlerel.usercenter.viewmodel.EditInfoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNickName = viewModel.getNickName();

                viewModelNickNameJavaLangObjectNull = (viewModelNickName) != (null);
                if (viewModelNickNameJavaLangObjectNull) {
                    viewModelNickName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads mClick at click time, so a click handler set after binding works at once; a null
     * handler, or any id other than 1 to 3, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.zenlerel.usercenter.ui.fragment.PerfectInfoFragment.ProxyClick click = mClick;

        switch(sourceId) {
            case 3: {
                // click.onSave()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onSave();
                }
                break;
            }
            case 2: {
                // click.onChangePortrait()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onChangePortrait();
                }
                break;
            }
            case 1: {
                // click.onNext()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bmi
        flag 1 (0x2L): viewModel.heightVisible
        flag 2 (0x4L): viewModel.height
        flag 3 (0x8L): viewModel.weight
        flag 4 (0x10L): viewModel.nickName
        flag 5 (0x20L): viewModel.weightVisible
        flag 6 (0x40L): click
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
