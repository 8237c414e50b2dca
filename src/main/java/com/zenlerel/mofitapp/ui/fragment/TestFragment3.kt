/*
 * Test screen titled page 3 whose button navigates to testFragment4 without passing any arguments.
 */
package com.zenlerel.mofitapp.ui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.FragmentTestBinding
import com.zenlerel.mofitapp.ui.base.BaseEmsFragment
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

class TestFragment3: BaseEmsFragment<BaseViewModel, FragmentTestBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvName.text = "页面3"
        mBinding.btnNext.clickN {
            // Any exception thrown while navigating, such as an unknown destination, is caught and
            // only printed, so a failing click leaves the screen in place instead of crashing the
            // app.
            try {
                findNavController().navigate(R.id.testFragment4)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_test
    }
}
