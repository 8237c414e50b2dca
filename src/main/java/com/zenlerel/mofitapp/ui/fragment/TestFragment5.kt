/*
 * Test screen on the shared fragment_test layout that only sets the title label text and registers
 * a click listener on the button through clickN, with no navigation.
 */
package com.zenlerel.mofitapp.ui.fragment

import android.os.Bundle
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.FragmentTestBinding
import com.zenlerel.mofitapp.ui.base.BaseEmsFragment
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

class TestFragment5: BaseEmsFragment<BaseViewModel, FragmentTestBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvName.text = "页面1"
        mBinding.btnNext.clickN {


        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_test
    }
}
