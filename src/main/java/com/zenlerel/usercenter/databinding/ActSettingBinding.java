/*
 * Declares the view references and the click variable for the act_setting layout, along with
 * static factories that inflate or bind that layout and return the binding. A concrete subclass
 * fills these fields through the protected constructor and implements setClick. Callers obtain an
 * instance through the inflate or bind overloads, which differ only in whether a view already
 * exists and which binding component is used.
 */
package com.zenlerel.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerel.usercenter.R;

public abstract class ActSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button btLogout;
    @NonNull
    public final Guideline leftLine;
    @NonNull
    public final Guideline rightLine;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvEMSVersion;
    @NonNull
    public final TextView txtAppVersion;
    @NonNull
    public final TextView txtCheckUpdate;
    @NonNull
    public final TextView txtEmsVersion;
    @NonNull
    public final TextView txtPrivacyPolicy;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtUserAgreement;
    @NonNull
    public final TextView txtVersion;
    @NonNull
    public final View viewBg;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine2;
    @NonNull
    public final View viewLine3;
    @NonNull
    public final View viewLine4;
    @NonNull
    public final View viewLine5;
    /**
     * Read by getClick. The subclass's setClick assigns it before scheduling a rebind.
     */
    @Bindable
    protected com.zenlerel.usercenter.ui.SettingActivity.ProxyClick mClick;
    /**
     * _localFieldCount is the number of observable slots the subclass may register. The view
     * arguments arrive already cast from the subclass's mapped bindings array.
     */
    protected ActSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btLogout, Guideline leftLine, Guideline rightLine, Toolbar toolbar,
        TextView tvEMSVersion, TextView txtAppVersion, TextView txtCheckUpdate,
        TextView txtEmsVersion, TextView txtPrivacyPolicy, TextView txtTitle,
        TextView txtUserAgreement, TextView txtVersion, View viewBg, View viewLine1,
        View viewLine2, View viewLine3, View viewLine4, View viewLine5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btLogout = btLogout;
        this.leftLine = leftLine;
        this.rightLine = rightLine;
        this.toolbar = toolbar;
        this.tvEMSVersion = tvEMSVersion;
        this.txtAppVersion = txtAppVersion;
        this.txtCheckUpdate = txtCheckUpdate;
        this.txtEmsVersion = txtEmsVersion;
        this.txtPrivacyPolicy = txtPrivacyPolicy;
        this.txtTitle = txtTitle;
        this.txtUserAgreement = txtUserAgreement;
        this.txtVersion = txtVersion;
        this.viewBg = viewBg;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
        this.viewLine5 = viewLine5;
    }
    /**
     * Implementations store the handler and request a rebind, as ActSettingBindingImpl does.
     */
    public abstract void setClick(@Nullable com.zenlerel.usercenter.ui.SettingActivity.ProxyClick Click);
    @Nullable
    public com.zenlerel.usercenter.ui.SettingActivity.ProxyClick getClick() {
        return mClick;
    }
    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the default component held by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.act_setting under root, attaching it only when
        // attachToRoot is true, and returns the binding for the new view tree.
        return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the layout is inflated without a parent.
        return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, null, false, component);
    }
    public static ActSettingBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from act_setting instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to ActSettingBinding, so view must come from R.layout.act_setting.
        return (ActSettingBinding)bind(component, view, R.layout.act_setting);
    }
}
