/*
 * Combines the view-model base with data binding. It turns on the binding path before creation and
 * inflates the layout into mBinding, with this activity as lifecycle owner.
 */
package com.zenlerel.mvvmcore.base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

/**
 * databinding 的baseactivity
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVMActivity<VM>() {
    lateinit var mBinding: DB

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate because that is where the flag is read to pick
        // initDataBind.
        userDataBinding(true)
        super.onCreate(savedInstanceState)
    }

    override fun initDataBind() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId())
        mBinding.apply {
            lifecycleOwner = this@BaseVmDbActivity
        }
    }

}
