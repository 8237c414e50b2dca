/*
 * Binds the edit-info layout to an EditInfoViewModel and an EditInfoActivity.ProxyClick. It keeps
 * four string ObservableFields (nickName, height, weight, bmi) and the screen's text views in
 * step, in both directions. Changes only set bits in mDirtyFlags and request a rebind:
 * invalidateAll resets the mask to 0x40, while setViewModel, setClick and the onChange* handlers
 * OR in their own bit. executeBindings later snapshots and clears the mask and refreshes only the
 * views whose bits are set. Typed text flows back through the three InverseBindingListener fields,
 * and taps arrive as source ids 1–3 in _internalCallbackOnClick, which forwards them to the
 * current ProxyClick.
 */
package com.zenlerel.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlerel.usercenter.BR;
import com.zenlerel.usercenter.R;

/**
 * Implements OnClickListener.Listener so that each click wrapper built in the constructor routes a
 * tap back into _internalCallbackOnClick with its own source id.
 */
public class ActEditInfoBindingImpl extends ActEditInfoBinding implements com.zenlerel.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array; slots 8–32 are filled from
        // here, while slots 0–7 hold the root and the views used by binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.txtTitle, 9);
        sViewsWithIds.put(R.id.viewBg, 10);
        sViewsWithIds.put(R.id.leftLine, 11);
        sViewsWithIds.put(R.id.rightLine, 12);
        sViewsWithIds.put(R.id.viewLine1, 13);
        sViewsWithIds.put(R.id.txtPhone, 14);
        sViewsWithIds.put(R.id.tvNumber, 15);
        sViewsWithIds.put(R.id.viewLine2, 16);
        sViewsWithIds.put(R.id.txtSex, 17);
        sViewsWithIds.put(R.id.radioSex, 18);
        sViewsWithIds.put(R.id.rbMan, 19);
        sViewsWithIds.put(R.id.rbWomen, 20);
        sViewsWithIds.put(R.id.viewLine3, 21);
        sViewsWithIds.put(R.id.tvBirthLabel, 22);
        sViewsWithIds.put(R.id.tvBirthday, 23);
        sViewsWithIds.put(R.id.viewLine4, 24);
        sViewsWithIds.put(R.id.txtHeight, 25);
        sViewsWithIds.put(R.id.tvHeight, 26);
        sViewsWithIds.put(R.id.viewLine5, 27);
        sViewsWithIds.put(R.id.txtWeight, 28);
        sViewsWithIds.put(R.id.tvWeight, 29);
        sViewsWithIds.put(R.id.viewLine6, 30);
        sViewsWithIds.put(R.id.txtBMI, 31);
        sViewsWithIds.put(R.id.viewLine7, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etHeightandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever etHeight's text changes once setTextWatcher has installed it, copying the
        // text into viewModel.height.
        @Override
        public void onChange() {
            // Inverse of viewModel.height.get()
            //         is viewModel.height.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etHeight);
            // localize variables for thread safety
            // viewModel.height
            androidx.databinding.ObservableField<java.lang.String> viewModelHeight = null;
            // viewModel
            com.zenlerel.usercenter.viewmodel.EditInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.height != null
            boolean viewModelHeightJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If no view model or no height field is set yet, the typed value is dropped rather
            // than stored anywhere.
            if (viewModelJavaLangObjectNull) {


                viewModelHeight = viewModel.getHeight();

                viewModelHeightJavaLangObjectNull = (viewModelHeight) != (null);
                if (viewModelHeightJavaLangObjectNull) {




                    // Setting the field fires its change notification; through registration slot 1
                    // this marks bit 0x2 and schedules a pass that writes the value back into
                    // etHeight.
                    viewModelHeight.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etNickNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the height listener, but it reads etNickName and writes viewModel.nickName,
        // which is registered in slot 3 (bit 0x8).
        @Override
        public void onChange() {
            // Inverse of viewModel.nickName.get()
            //         is viewModel.nickName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNickName);
            // localize variables for thread safety
            // viewModel.nickName
            androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;
            // viewModel.nickName != null
            boolean viewModelNickNameJavaLangObjectNull = false;
            // viewModel
            com.zenlerel.usercenter.viewmodel.EditInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNickName = viewModel.getNickName();

                viewModelNickNameJavaLangObjectNull = (viewModelNickName) != (null);
                if (viewModelNickNameJavaLangObjectNull) {




                    viewModelNickName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etWeightandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow again, reading etWeight into viewModel.weight, which is registered in slot 2
        // (bit 0x4).
        @Override
        public void onChange() {
            // Inverse of viewModel.weight.get()
            //         is viewModel.weight.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWeight);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zenlerel.usercenter.viewmodel.EditInfoViewModel viewModel = mViewModel;
            // viewModel.weight
            androidx.databinding.ObservableField<java.lang.String> viewModelWeight = null;
            // viewModel.weight != null
            boolean viewModelWeightJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWeight = viewModel.getWeight();

                viewModelWeightJavaLangObjectNull = (viewModelWeight) != (null);
                if (viewModelWeightJavaLangObjectNull) {




                    viewModelWeight.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * The value starts as all ones, but the constructor's invalidateAll replaces it with 0x40
     * straight away. Its bits follow the flag mapping at the end of the class and are changed
     * under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActEditInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 33-slot array, indices 0–32, which the private
        // constructor then casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActEditInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can register. These are ids 0–3,
        // used by updateRegistration for bmi, height, weight and nickName.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[32]
            );
        // The views that binding expressions touch have their layout tags cleared once they have
        // been mapped into fields.
        this.btnLogin.setTag(null);
        this.etHeight.setTag(null);
        this.etNickName.setTag(null);
        this.etWeight.setTag(null);
        this.imgPortrait.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBMI.setTag(null);
        this.viewBirthday.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 2);
        // Source ids: 1 is imgPortrait, 2 is viewBirthday and 3 is btnLogin. They match the
        // intervalClick calls in executeBindings and the cases in _internalCallbackOnClick.
        mCallback1 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind; this is what runs the 0x40 branch that installs the click
        // wrappers and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x40 alone already matches every mask that
                // executeBindings tests, so a full refresh follows.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including click's 0x10, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than click or viewModel, so the caller can tell the
        // variable is not part of this layout. A wrong object type for a known id fails at the
        // cast.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.zenlerel.usercenter.ui.EditInfoActivity.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zenlerel.usercenter.viewmodel.EditInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.zenlerel.usercenter.ui.EditInfoActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 matches none of executeBindings' masks, so a new handler refreshes no view.
            // The click cases read mClick only when a tap arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zenlerel.usercenter.viewmodel.EditInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every view-model mask. The next pass re-reads all four fields and
            // verifyInput and moves registrations 0–3 to the new model's observables. With null,
            // every value resolves to null and the text views are set to null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is bmi, 1
        // height, 2 weight and 3 nickName. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBmi((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelWeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBmi(androidx.databinding.ObservableField<java.lang.String> ViewModelBmi, int fieldId) {
        // Only a BR._all notification marks bmi dirty (bit 0x1). Returning true tells the base
        // class that a rebind is needed, while any other field id leaves the mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeight(androidx.databinding.ObservableField<java.lang.String> ViewModelHeight, int fieldId) {
        // Same rule as for bmi, with bit 0x2 for height.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeight(androidx.databinding.ObservableField<java.lang.String> ViewModelWeight, int fieldId) {
        // Same rule, with bit 0x4 for weight.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelNickName, int fieldId) {
        // Same rule, with bit 0x8 for nickName.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock. A change that arrives during this pass
        // then sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBmiGet = null;
        com.zenlerel.usercenter.ui.EditInfoActivity.ProxyClick click = mClick;
        androidx.databinding.ObservableField<java.lang.String> viewModelBmi = null;
        com.zenlerel.usercenter.viewmodel.EditInfoViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit> viewModelVerifyInput = null;
        java.lang.String viewModelHeightGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeight = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeight = null;
        java.lang.String viewModelWeightGet = null;
        java.lang.String viewModelNickNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;

        // 0x6f covers every bit except click's 0x10. For example, a height edit alone leaves
        // dirtyFlags at 0x2: 0x2 & 0x61 and 0x2 & 0x60 are 0, so bmi and verifyInput are skipped,
        // and only the 0x62 height block runs.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bmi
                        viewModelBmi = viewModel.getBmi();
                    }
                    // Called even when viewModelBmi is null, so slot 0 follows the current model's
                    // field, or is released when there is none.
                    updateRegistration(0, viewModelBmi);


                    if (viewModelBmi != null) {
                        // read viewModel.bmi.get()
                        viewModelBmiGet = viewModelBmi.get();
                    }
            }
            // verifyInput is read as a plain property, not an observable, so it is refreshed only
            // on a view-model change (0x20) or a full invalidate (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyInput
                        viewModelVerifyInput = viewModel.getVerifyInput();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.height
                        viewModelHeight = viewModel.getHeight();
                    }
                    updateRegistration(1, viewModelHeight);


                    if (viewModelHeight != null) {
                        // read viewModel.height.get()
                        viewModelHeightGet = viewModelHeight.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weight
                        viewModelWeight = viewModel.getWeight();
                    }
                    updateRegistration(2, viewModelWeight);


                    if (viewModelWeight != null) {
                        // read viewModel.weight.get()
                        viewModelWeightGet = viewModelWeight.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickName
                        viewModelNickName = viewModel.getNickName();
                    }
                    updateRegistration(3, viewModelNickName);


                    if (viewModelNickName != null) {
                        // read viewModel.nickName.get()
                        viewModelNickNameGet = viewModelNickName.get();
                    }
            }
        }
        // Runs only when the 0x40 bit from invalidateAll is set. The click wrappers and inverse
        // text watchers depend on no variable, so they are installed here and not on every pass.
        if ((dirtyFlags & 0x40L) != 0) {

            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.btnLogin, mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHeightandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNickNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWeightandroidTextAttrChanged);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.imgPortrait, mCallback1);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.viewBirthday, mCallback2);
        }
        // Runs for a height change (0x2), a new view model (0x20) or a full invalidate (0x40).
        // With no model, viewModelHeightGet stays null.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHeight, viewModelHeightGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The same verifyInput function is handed to both etHeight and etWeight; etNickName
            // gets no afterTextChanged handler here.
            com.zenlerel.mvvmcore.binding.BindingEditTextKt.afterTextChanged(this.etHeight, viewModelVerifyInput);
            com.zenlerel.mvvmcore.binding.BindingEditTextKt.afterTextChanged(this.etWeight, viewModelVerifyInput);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickName, viewModelNickNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWeight, viewModelWeightGet);
        }
        // tvBMI is one-way: it shows viewModel.bmi, but no text watcher feeds it back into the
        // model.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBMI, viewModelBmiGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClick at tap time, so a handler set after binding takes effect at once,
        // and a null handler makes the tap do nothing. An unknown source id matches no case.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // click
                com.zenlerel.usercenter.ui.EditInfoActivity.ProxyClick click1 = mClick;
                // click != null
                boolean click1JavaLangObjectNull = false;


                click1JavaLangObjectNull = (click1) != (null);
                if (click1JavaLangObjectNull) {


                    click1.onBirthday();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                com.zenlerel.usercenter.ui.EditInfoActivity.ProxyClick click1 = mClick;


                clickJavaLangObjectNull1 = (click1) != (null);
                if (clickJavaLangObjectNull1) {


                    click1.onChangePortrait();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull2 = false;
                // click
                com.zenlerel.usercenter.ui.EditInfoActivity.ProxyClick click2 = mClick;


                clickJavaLangObjectNull2 = (click2) != (null);
                if (clickJavaLangObjectNull2) {


                    // The tap on btnLogin (source id 3) goes to the handler's onSave.
                    click2.onSave();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.bmi
        flag 1 (0x2L): viewModel.height
        flag 2 (0x4L): viewModel.weight
        flag 3 (0x8L): viewModel.nickName
        flag 4 (0x10L): click
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
