/*
 * Keeps the bind-phone form and a LoginViewModel in two-way sync. executeBindings reads four
 * observable fields of the model (smsStatus, userName, verificationCode, smsEnableStatus) and
 * registers on each. It writes them into texCode's text, the phone and code inputs, and texCode's
 * enabled state. Text typed into the two inputs flows back into userName and verificationCode
 * through inverse listeners. Clicks on texCode and btnBind reach _internalCallbackOnClick, which
 * calls sendCode or bindMobilePhone. A six-bit dirty mask, guarded by synchronizing on this, picks
 * which updates each rebind performs.
 */
package com.zenlerel.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.usercenter.BR;
import com.zenlerel.usercenter.R;
import com.zenlerel.usercenter.generated.callback.OnClickListener;

public class FragmentBindPhoneBindingImpl extends FragmentBindPhoneBinding implements com.zenlerel.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 5);
        sViewsWithIds.put(R.id.texDes, 6);
        sViewsWithIds.put(R.id.viewCodeBg, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * mCallback7 carries source id 1 and is set on texCode. mCallback8 carries id 2 and is set on
     * btnBind.
     */
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verificationCode
            //         is viewModel.verificationCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verificationCode
            androidx.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
            // viewModel
            com.zenlerel.usercenter.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.verificationCode != null
            boolean viewModelVerificationCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerificationCode = viewModel.getVerificationCode();

                viewModelVerificationCodeJavaLangObjectNull = (viewModelVerificationCode) != (null);
                if (viewModelVerificationCodeJavaLangObjectNull) {




                    viewModelVerificationCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for editPhone: the new text goes into viewModel.userName and raises flag 0x2.
     */
    private androidx.databinding.InverseBindingListener editPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName
            //         is viewModel.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userName
            androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
            // viewModel
            com.zenlerel.usercenter.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserName = viewModel.getUserName();

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {




                    viewModelUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, matching the local field ids 0 to 3 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Views resolved through binding tags have those tags cleared. setRootTag then stores this
        // binding on root.
        this.btnBind.setTag(null);
        this.editCode.setTag(null);
        this.editPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.texCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is set only here (apart from the all-ones start value). Every mask in
                // executeBindings includes it, so it forces all four reads plus the listener setup
                // that no other flag triggers.
                mDirtyFlags = 0x20L;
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
        // Only BR.viewModel is recognised. Any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.zenlerel.usercenter.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x10, which each property mask includes, so the next rebind rereads all four fields
     * from the new model and re-registers on them. 0x20 is not set, so click listeners and text
     * watchers are not installed again.
     */
    public void setViewModel(@Nullable com.zenlerel.usercenter.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 smsStatus, 1 userName, 2
        // verificationCode, 3 smsEnableStatus. Returning true makes the base class request a
        // rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmsStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVerificationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSmsEnableStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmsStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelSmsStatus, int fieldId) {
        // ObservableField reports its changes with BR._all, so only that id sets flag 0x1. Any
        // other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        // A userName change becomes flag 0x2, which the 0x32 masks test.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerificationCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerificationCode, int fieldId) {
        // A verificationCode change becomes flag 0x4, tested by the 0x34 masks.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsEnableStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSmsEnableStatus, int fieldId) {
        // An smsEnableStatus change becomes flag 0x8, tested by the 0x38 masks.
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
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets bits again and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSmsStatusGet = null;
        com.zenlerel.usercenter.viewmodel.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelUserNameGet = null;
        boolean viewModelSmsEnableStatusGet = false;
        java.lang.Boolean viewModelSmsEnableStatusGetJavaLangObjectNull = null;
        java.lang.String viewModelVerificationCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSmsEnableStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;

        // Skipped only when no flag is set. Each inner block tests its own field bit plus 0x10
        // (model replaced) and 0x20 (full invalidation).
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: an smsStatus change sets 0x1. 0x1 & 0x31 is nonzero, while 0x32, 0x34 and
            // 0x38 give zero, so only smsStatus is reread and only texCode's text is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.smsStatus
                        viewModelSmsStatus = viewModel.getSmsStatus();
                    }
                    // Called even when the field is null. A null drops the registration on slot 0,
                    // and a different field object replaces the old one, so only the current
                    // model's field is observed.
                    updateRegistration(0, viewModelSmsStatus);


                    if (viewModelSmsStatus != null) {
                        // read viewModel.smsStatus.get()
                        viewModelSmsStatusGet = viewModelSmsStatus.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateRegistration(1, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.smsEnableStatus
                        viewModelSmsEnableStatus = viewModel.getSmsEnableStatus();
                    }
                    updateRegistration(3, viewModelSmsEnableStatus);


                    if (viewModelSmsEnableStatus != null) {
                        // read viewModel.smsEnableStatus.get()
                        viewModelSmsEnableStatusGetJavaLangObjectNull = viewModelSmsEnableStatus.get();
                    }


                    // read safeUnbox(viewModel.smsEnableStatus.get())
                    viewModelSmsEnableStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSmsEnableStatusGetJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verificationCode
                        viewModelVerificationCode = viewModel.getVerificationCode();
                    }
                    updateRegistration(2, viewModelVerificationCode);


                    if (viewModelVerificationCode != null) {
                        // read viewModel.verificationCode.get()
                        viewModelVerificationCodeGet = viewModelVerificationCode.get();
                    }
            }
        }
        // Runs only when 0x20 is set, so the click listeners and text watchers are installed on
        // invalidateAll and not on property changes.
        if ((dirtyFlags & 0x20L) != 0) {

            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.btnBind, (android.view.View.OnClickListener) mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneandroidTextAttrChanged);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.texCode, (android.view.View.OnClickListener) mCallback7);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCode, viewModelVerificationCodeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.texCode, viewModelSmsStatusGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.texCode.setEnabled(viewModelSmsEnableStatusGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.zenlerel.usercenter.viewmodel.LoginViewModel viewModel = mViewModel;



        // sourceId 1 comes from texCode and calls sendCode; 2 comes from btnBind and calls
        // bindMobilePhone. A tap with no model set does nothing, and any other id matches no case.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.sendCode();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.bindMobilePhone();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.smsStatus
        flag 1 (0x2L): viewModel.userName
        flag 2 (0x4L): viewModel.verificationCode
        flag 3 (0x8L): viewModel.smsEnableStatus
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
