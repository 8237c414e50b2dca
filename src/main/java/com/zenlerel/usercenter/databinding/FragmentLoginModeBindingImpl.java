/*
 * Binds the login-mode layout to a LoginViewModel and a LoginWaySelectFragment.ProxyClick. Four
 * ObservableFields of the view model are watched under local ids 0 to 3. A change sets a bit in
 * mDirtyFlags, requestRebind schedules executeBindings, and that pass re-reads only the fields
 * whose bits are set and writes them to the views. Text typed into editPhone or editCode flows
 * back through the inverse listeners into userName and verificationCode. Clicks on five views
 * reach _internalCallbackOnClick by source id, and it calls the view model or the click handler
 * current at that moment.
 */
package com.zenlerel.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.usercenter.BR;
import com.zenlerel.usercenter.R;
import com.zenlerel.usercenter.generated.callback.OnClickListener;

public class FragmentLoginModeBindingImpl extends FragmentLoginModeBinding implements com.zenlerel.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no binding expression are looked up by id and stored in bindings slots
     * 8 to 12. Slot 0 is the root, and slots 1 to 7 hold the views that executeBindings writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cbFollow, 8);
        sViewsWithIds.put(R.id.imgLogo, 9);
        sViewsWithIds.put(R.id.tetTip, 10);
        sViewsWithIds.put(R.id.txtOther, 11);
        sViewsWithIds.put(R.id.viewBottomBg, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Each listener field wraps a source id: mCallback13 is 1, mCallback14 is 2, and so on up to
     * mCallback17 at 5.
     */
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when editCode's text changes, through the watcher installed in executeBindings. It
        // copies the text into verificationCode and does nothing while the view model or that
        // field is null. The set notifies the field's observer, which marks flag 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.verificationCode.get()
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
    private androidx.databinding.InverseBindingListener editPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same path for editPhone: typed text goes into userName, and the change marks flag
        // 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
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

    /**
     * mapBindings walks the inflated root and fills a 13-slot array, indices 0 to 12.
     */
    public FragmentLoginModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four observables registered under ids 0 to 3 in
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Clears the tags of the bound views and of the root once mapBindings has placed them in
        // the array.
        this.btnNext.setTag(null);
        this.editCode.setTag(null);
        this.editPhone.setTag(null);
        this.imageQQ.setTag(null);
        this.imageWeibo.setTag(null);
        this.imageWx.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.texCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 5);
        mCallback15 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 2);
        // Leaves only flag 0x40 set and schedules the first pass, which installs every listener
        // and reads every tracked field.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. 0x40 alone is enough, because every mask tested in
     * executeBindings includes that bit, so the next pass redoes all sections.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter. A value of the wrong type fails at the cast.
     * Ids this layout does not declare return false, so the caller can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.zenlerel.usercenter.ui.fragment.LoginWaySelectFragment.ProxyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zenlerel.usercenter.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x10, but no mask in executeBindings tests that bit. mClick is only read when a
     * click arrives, so a new handler applies to the next click without touching any view.
     */
    public void setClick(@Nullable com.zenlerel.usercenter.ui.fragment.LoginWaySelectFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Flag 0x20 is part of all four field masks (0x61, 0x62, 0x64, 0x68). A new view model
     * therefore makes the next pass fetch every field from it and re-register their observers.
     */
    public void setViewModel(@Nullable com.zenlerel.usercenter.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration: 0 smsStatus, 1 userName, 2
     * verificationCode, 3 smsEnableStatus. Any other id returns false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Only a whole-value notification (BR._all, which ObservableField.set sends) marks the
        // bit. Returning true makes the base class request a rebind, while other property ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the smsStatus handler. The three handlers from here on set bits 0x2, 0x4 and 0x8
     * for their fields.
     */
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerificationCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerificationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsEnableStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSmsEnableStatus, int fieldId) {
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
        // Takes and clears the flags under the lock. A change that arrives during this pass then
        // sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a field is null: text views receive null,
        // and texCode ends up disabled.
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

        // 0x6f is 0x40 | 0x20 | 0x0f, so any field bit, a new view model or a full invalidation
        // requires re-reading fields. Flag 0x10 on its own skips this whole block.
        if ((dirtyFlags & 0x6fL) != 0) {


            // The mask 0x61 is smsStatus bit 0x1 plus 0x20 plus 0x40. For example,
            // smsStatus.set(...) sets only 0x1, so just this block and the texCode text write run.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.smsStatus
                        viewModelSmsStatus = viewModel.getSmsStatus();
                    }
                    // Registering under id 0 is what routes this field's later changes to
                    // onFieldChange case 0. Passing null drops the registration held under that
                    // id, so a previous view model's field stops causing rebinds.
                    updateRegistration(0, viewModelSmsStatus);


                    if (viewModelSmsStatus != null) {
                        // read viewModel.smsStatus.get()
                        viewModelSmsStatusGet = viewModelSmsStatus.get();
                    }
            }
            // The same steps for userName under id 1; its value feeds editPhone.
            if ((dirtyFlags & 0x62L) != 0) {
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
            // smsEnableStatus holds a Boolean, and safeUnbox turns null into false. For example,
            // with no view model, texCode is disabled.
            if ((dirtyFlags & 0x68L) != 0) {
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
            // The same steps for verificationCode under id 2; its value feeds editCode.
            if ((dirtyFlags & 0x64L) != 0) {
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
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.btnNext, mCallback14);
            // Listeners and text watchers are installed only on a 0x40 pass, from the constructor
            // or invalidateAll. The watcher's last argument is the inverse listener that copies
            // typed text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneandroidTextAttrChanged);
            // Click wiring: texCode uses id 1, btnNext 2, imageWx 3, imageQQ 4 and imageWeibo 5.
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.imageQQ, mCallback16);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.imageWeibo, mCallback17);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.imageWx, mCallback15);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.texCode, mCallback13);
        }
        // Each write uses the same mask as the block that read its value. A view is set only when
        // its source was re-read; otherwise the local would still hold its null default.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCode, viewModelVerificationCodeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.texCode, viewModelSmsStatusGet);
        }
        // The two texCode bindings are separate: 0x61 updates its text and 0x68 its enabled state.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            this.texCode.setEnabled(viewModelSmsEnableStatusGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the OnClickListener was created with; the clicked view is not
        // consulted.
        switch(sourceId) {
            // Id 1 (texCode) calls sendCode, and nothing happens while no view model is set.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zenlerel.usercenter.viewmodel.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.sendCode();
                }
                break;
            }
            // Id 2 (btnNext) calls loginByCode on the view model.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zenlerel.usercenter.viewmodel.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.loginByCode();
                }
                break;
            }
            // Ids 3 to 5 (imageWx, imageQQ, imageWeibo) go to the click handler instead, and each
            // is skipped while setClick has not supplied one.
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zenlerel.usercenter.ui.fragment.LoginWaySelectFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onWxLogin();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zenlerel.usercenter.ui.fragment.LoginWaySelectFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onQQLogin();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.zenlerel.usercenter.ui.fragment.LoginWaySelectFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onWeiboLogin();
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
        flag 4 (0x10L): click
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
