/*
 * Test screen that titles the shared fragment_test layout as page 2 and, when its button is
 * clicked, navigates to testFragment3, passing a Bundle with isClean set to true.
 */
package com.zenlerel.mofitapp.ui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.FragmentTestBinding
import com.zenlerel.mofitapp.ui.base.BaseEmsFragment
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

class TestFragment2: BaseEmsFragment<BaseViewModel, FragmentTestBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvName.text = "页面2"
        mBinding.btnNext.clickN {
            // A new Bundle is built on each click, so every navigation to testFragment3 carries
            // isClean set to true.
            val bundle = Bundle().apply {
                putBoolean("isClean",true)
            }
            findNavController().navigate(R.id.testFragment3, bundle)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_test
    }
}
