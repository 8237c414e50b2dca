/*
 * Test screen titled page 4 that relabels the shared button as a back action and pops the
 * navigation back stack when the button is clicked.
 */
package com.zenlerel.mofitapp.ui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.FragmentTestBinding
import com.zenlerel.mofitapp.ui.base.BaseEmsFragment
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

class TestFragment4: BaseEmsFragment<BaseViewModel, FragmentTestBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvName.text = "页面4"
        mBinding.btnNext.apply {
            text = "回退到上一页"
            clickN {
                try {
                    // The Boolean result of popBackStack is ignored, and any exception, such as no
                    // NavController being found, is only printed rather than propagated.
                    findNavController().popBackStack()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_test
    }
}
