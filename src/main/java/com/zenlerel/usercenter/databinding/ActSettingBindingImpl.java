/*
 * Concrete binding for the settings screen. It attaches four tappable views (txtCheckUpdate,
 * txtPrivacyPolicy, txtUserAgreement and btLogout) to a SettingActivity.ProxyClick and binds no
 * data values. The constructor maps the views, builds one click wrapper per source id and calls
 * invalidateAll, whose 0x2 bit makes executeBindings attach the wrappers through intervalClick.
 * Each tap then returns through _internalCallbackOnClick, which reads mClick at that moment and
 * calls the matching handler method.
 */
package com.zenlerel.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlerel.usercenter.BR;
import com.zenlerel.usercenter.R;

public class ActSettingBindingImpl extends ActSettingBinding implements com.zenlerel.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5–18 are filled from view ids; slots 0–4 are the root and the four clickable
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.txtTitle, 6);
        sViewsWithIds.put(R.id.viewBg, 7);
        sViewsWithIds.put(R.id.leftLine, 8);
        sViewsWithIds.put(R.id.rightLine, 9);
        sViewsWithIds.put(R.id.viewLine1, 10);
        sViewsWithIds.put(R.id.txtAppVersion, 11);
        sViewsWithIds.put(R.id.txtVersion, 12);
        sViewsWithIds.put(R.id.viewLine2, 13);
        sViewsWithIds.put(R.id.txtEmsVersion, 14);
        sViewsWithIds.put(R.id.tvEMSVersion, 15);
        sViewsWithIds.put(R.id.viewLine3, 16);
        sViewsWithIds.put(R.id.viewLine4, 17);
        sViewsWithIds.put(R.id.viewLine5, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x2 straight
     * away.
     */
    private long mDirtyFlags = -1L;

    public ActSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-slot array, indices 0–18, which the private constructor casts
        // into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots. No expression in this layout reads an observable, which
        // is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            );
        // The clickable views have their layout tags cleared once they have been mapped.
        this.btLogout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCheckUpdate.setTag(null);
        this.txtPrivacyPolicy.setTag(null);
        this.txtUserAgreement.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 4);
        // Source ids 1–4 belong to txtCheckUpdate, txtPrivacyPolicy, txtUserAgreement and
        // btLogout, in that order, matching the cases in _internalCallbackOnClick.
        mCallback10 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.zenlerel.usercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests, so the click wrappers are
                // attached only after this full invalidate.
                mDirtyFlags = 0x2L;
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
        // Only click belongs to this layout; any other id returns false.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.zenlerel.usercenter.ui.SettingActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.zenlerel.usercenter.ui.SettingActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so swapping the handler updates no view.
            // The callbacks pick up the new mClick on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, there is nothing to mark dirty and no rebind to request.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock, so bits set during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlerel.usercenter.ui.SettingActivity.ProxyClick click = mClick;
        // For example, dirtyFlags of 0x1 from setClick alone gives 0x1 & 0x2 = 0, so the wrappers
        // are not re-attached.
        if ((dirtyFlags & 0x2L) != 0) {

            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.btLogout, mCallback12);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.txtCheckUpdate, mCallback9);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.txtPrivacyPolicy, mCallback10);
            com.zenlerel.common.binding.CustomBindAdapter.intervalClick(this.txtUserAgreement, mCallback11);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null mClick makes any tap a no-op, and a source id outside 1–4 matches no case.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull1 = false;
                // click
                com.zenlerel.usercenter.ui.SettingActivity.ProxyClick click1 = mClick;


                clickJavaLangObjectNull1 = (click1) != (null);
                if (clickJavaLangObjectNull1) {


                    click1.onPrivacyPolicy();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull2 = false;
                // click
                com.zenlerel.usercenter.ui.SettingActivity.ProxyClick click2 = mClick;


                clickJavaLangObjectNull2 = (click2) != (null);
                if (clickJavaLangObjectNull2) {


                    click2.onUserAgreement();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull3 = false;
                // click
                com.zenlerel.usercenter.ui.SettingActivity.ProxyClick click3 = mClick;


                clickJavaLangObjectNull3 = (click3) != (null);
                if (clickJavaLangObjectNull3) {


                    click3.onCheckUpdate();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull4 = false;
                // click
                com.zenlerel.usercenter.ui.SettingActivity.ProxyClick click4 = mClick;


                clickJavaLangObjectNull4 = (click4) != (null);
                if (clickJavaLangObjectNull4) {


                    // The tap on btLogout (source id 4) is forwarded to the handler's onLogOut.
                    click4.onLogOut();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
