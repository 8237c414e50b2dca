/*
 * Activity base that turns on BaseActivity's data-binding path and inflates the layout into
 * mBinding.
 */
package com.zenlerel.mvvmcore.base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * databind 基类
 */
abstract class BaseDBActivity<DB : ViewDataBinding> : BaseActivity() {
    lateinit var mBinding: DB
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, which reads the flag to choose initDataBind over a plain
        // setContentView.
        userDataBinding(true)
        super.onCreate(savedInstanceState)
    }

    override fun initDataBind() {
        super.initDataBind()
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId())
        mBinding.apply {
            // Setting the lifecycle owner lets LiveData used in binding expressions update the
            // views.
            lifecycleOwner = this@BaseDBActivity
        }
    }
}
