/*
 * Binds the view model to the layout and hands it the fragment arguments, then reacts to each
 * login-status emission by storing the user info and routing onward. Users with no positive height
 * go to the perfect-info screen. Otherwise, an empty device bind name sends them to device
 * scanning, and a present name opens the main screen with the bound device's MAC address and name.
 * Both of those last two paths finish the host activity.
 */
package com.zenlerel.usercenter.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.navigation.findNavController

import com.zenlerel.base.autoservice.AppServiceLoader
import com.zenlerel.common.autoservice.IAppService
import com.zenlerel.common.base.AppVmDbBaseFragment
import com.zenlerel.usercenter.R
import com.zenlerel.usercenter.databinding.FragmentBindPhoneBinding
import com.zenlerel.usercenter.viewmodel.LoginViewModel

class BindMobilePhoneFragment: AppVmDbBaseFragment<LoginViewModel, FragmentBindPhoneBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_bind_phone
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        super.initData()
        // Assigning the view model to the binding lets the layout expressions read it before it is
        // set up from the arguments.
        mBinding.viewModel = mViewModel
        mViewModel.initData(arguments)
    }

    override fun startObserve() {
        mViewModel.uiLoginStatus.observe(this, Observer {
            userViewModel.updateUserInfo(it)
            // A height of zero or less counts as an incomplete profile, so a height of 0 goes to
            // the perfect-info step and skips the device checks.
            if(it.height <=0){
                mBinding.btnBind.findNavController().navigate(R.id.action_bindMobilePhoneFragment_to_perfectInfoFragment)
            }else{
                // isEmpty is true for null bind info, a null name or an empty name, so any of
                // these leads to scanning.
                if (TextUtils.isEmpty(it.deviceBindInfo?.name)){
                    //去扫描绑定
                    AppServiceLoader.load(IAppService::class.java).toScanAndBindDevice(requireActivity())
                    requireActivity().finish()
                }else{
                    // A null name or MAC address is passed on as an empty string.
                    val name = it.deviceBindInfo?.name ?:""
                    AppServiceLoader.load(IAppService::class.java).toMain(requireContext(), it.deviceBindInfo?.macAddress ?:"", name)
                    activity?.finish()
                }
            }
        })
    }


}
