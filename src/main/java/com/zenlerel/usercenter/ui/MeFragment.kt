/*
 * Shows a user profile screen with links to settings, training records, info editing and
 * instructions. lazyLoadData asks MeViewModel for the user info. Its result is posted into the
 * shared userViewModel.userinfo, and an observer on that value draws the portrait, name and
 * training level. The layout's click handlers come from ProxyClick, which initView binds.
 */
package com.zenlerel.usercenter.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.zenlerel.common.base.AppVmDbBaseFragment
import com.zenlerel.common.base.BaseWebViewActivity
import com.zenlerel.common.utils.GlideUtils
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.usercenter.R
import com.zenlerel.usercenter.databinding.FragmentMeBinding
import com.zenlerel.usercenter.utils.UserUtils
import com.zenlerel.usercenter.viewmodel.MeViewModel

class MeFragment:AppVmDbBaseFragment<MeViewModel,FragmentMeBinding>(){
    override fun getLayoutResId(): Int = R.layout.fragment_me

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        mBinding.click = ProxyClick()
        StatusBarUtil.setGradientColor(requireActivity(),mBinding.toolBar)
    }

    override fun lazyLoadData() {
        mViewModel.getUserInfo()
    }

    override fun startObserve() {
        // Fetched data is relayed into userViewModel instead of being drawn here. That way a
        // single observer renders both this fetch and any other value posted to userinfo.
        mViewModel.data.observe(viewLifecycleOwner,{
            userViewModel.userinfo.postValue(it)
        })

        userViewModel.userinfo.observe(viewLifecycleOwner,{
            it?.let { userInfo->
                // a locally picked portrait takes precedence over the remote one
                GlideUtils.showRoundImageView(requireContext(),
                    if (TextUtils.isEmpty(userInfo.localImage)) UserUtils.getRealImageUrl(userInfo.img) else userInfo.localImage,
                    mBinding.imgPortrait,11,R.drawable.ic_face_placeholder)

                // A null name leaves the previous text shown.
                userInfo.name?.let { name->
                    mBinding.tvName.text = name
                }

                // A trainingLevel of 3 shows "T3".
                mBinding.tvDesc.text = "T"+userInfo.trainingLevel
            }
        })
    }

    inner class ProxyClick {
        fun onSetting(){
            activity?.let {
                // The activity is launched only while the fragment is still added to its activity.
                if (isAdded) startActivity(Intent(it, SettingActivity::class.java))
            }
        }

        fun onTrainingRecord(){
            activity?.let {
                if (isAdded) startActivity(Intent(it, MyTrainingRecordsActivity::class.java))
            }
        }

        fun onInstructions(){
            // Opens a fixed static page in the shared web view activity, titled with the
            // user_instructions string.
            BaseWebViewActivity.startAct(requireContext(),getString(R.string.user_instructions),"http://static.example/static/html/74f870f4062e36529ea48e3a5155b388.html")
        }

        fun onEdit(){
            activity?.let {
                if (isAdded) startActivity(Intent(it, EditInfoActivity::class.java))
            }
        }



    }
}
