/*
 * Shows a fixed test label and a button that navigates to the testFragment2 destination.
 */
package com.zenlerel.mofitapp.ui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.FragmentTestBinding
import com.zenlerel.mofitapp.ui.base.BaseEmsFragment
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

class TestFragment1 : BaseEmsFragment<BaseViewModel, FragmentTestBinding>()  {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvName.text = "页面1"
        mBinding.btnNext.clickN {
            // findNavController throws unless this fragment sits in a NavHostFragment, and
            // navigate throws if testFragment2 can't be reached from here.
            findNavController().navigate(R.id.testFragment2)
        }
    }

    override fun getLayoutResId(): Int {
      return R.layout.fragment_test
    }
}
