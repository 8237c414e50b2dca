/*
 * Login screen that binds LoginViewModel to its layout and turns the view model's LiveData events
 * into UI actions. initView wires the agreement checkbox and the click proxy. startObserve maps
 * each event to a toast, a focus change or a navigation. A third-party login first fetches the
 * user's profile through UMShareAPI and then passes it to the view model. After a successful
 * login, the returned user record decides which screen comes next.
 */
package com.zenlerel.usercenter.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zenlerel.base.autoservice.AppServiceLoader
import com.zenlerel.common.autoservice.IAppService
import com.zenlerel.common.base.AppVmDbBaseFragment
import com.zenlerel.ktx.ext.toast
import com.zenlerel.libumeng.model.BaseInfo
import com.zenlerel.usercenter.R
import com.zenlerel.usercenter.databinding.FragmentLoginModeBinding
import com.zenlerel.usercenter.model.bean.ThirdLoginResponse
import com.zenlerel.usercenter.utils.UserContants
import com.zenlerel.usercenter.viewmodel.LoginViewModel

/**
 * Start of the login graph: phone and SMS code login, agreement consent and third-party login.
 */
class LoginWaySelectFragment : AppVmDbBaseFragment<LoginViewModel, FragmentLoginModeBinding>() {
    override fun getLayoutResId(): Int = R.layout.fragment_login_mode

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        mBinding.click = ProxyClick()
        // Every toggle is pushed to the view model, so it holds the agreement state rather than
        // the view.
        mBinding.cbFollow.setOnCheckedChangeListener { _, isChecked -> mViewModel.updateChecked(isChecked) }
    }

    override fun startObserve() {
        super.startObserve()
        // The event's value is ignored; any emission shows the agreement reminder.
        mViewModel.observableDialogTip.observe(this, Observer {
            toast(requireContext(), getString(R.string.login_agreement_tip))
        })
        mViewModel.uiCodeFocus.observe(this, Observer { mBinding.editCode.requestFocus() })
        // The emitted value is passed under ThirdLoginResponse.TAG to the phone-binding screen.
        // btnNext serves only as a view from which the graph's NavController is found.
        mViewModel.uiThirdLogin.observe(this, Observer {
            mBinding.btnNext.findNavController().navigate(
                R.id.action_loginWaySelectFragment_to_bindMobilePhoneFragment,
                bundleOf(ThirdLoginResponse.TAG to it)
            )
        })
        mViewModel.uiLoginStatus.observe(this, Observer {
            // The user is stored in the shared user view model before any navigation, so the next
            // screen sees the logged-in user.
            userViewModel.updateUserInfo(it)
            val appService = AppServiceLoader.load(IAppService::class.java)
            // A height of zero or less navigates to the perfectInfo screen inside this graph, and
            // the activity stays open.
            if (it.height <= 0) {
                mBinding.btnNext.findNavController().navigate(R.id.action_loginWaySelectFragment_to_perfectInfoFragment)
            } else if (TextUtils.isEmpty(it.deviceBindInfo?.name)) {
                appService.toScanAndBindDevice(requireActivity())
                requireActivity().finish()
            } else {
                // A missing MAC address or name is sent as an empty string.
                appService.toMain(requireContext(), it.deviceBindInfo?.macAddress ?: "", it.deviceBindInfo?.name ?: "")
                requireActivity().finish()
            }
        })
    }

    private fun thirdLogin(platform: SHARE_MEDIA, type: Int) {
        // Asks the SDK for the user's profile on the chosen platform; the result arrives through
        // the listener below.
        UMShareAPI.get(requireContext()).getPlatformInfo(requireActivity(), platform, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA?) {}

            override fun onComplete(platform: SHARE_MEDIA?, action: Int, map: MutableMap<String, String>?) {
                // A null map ends the attempt without feedback.
                val info = map ?: return
                // Each missing key becomes an empty string, so BaseInfo never receives null. The
                // type tells the view model which platform the profile came from.
                mViewModel.loginThird(type, BaseInfo(
                    uid = info["uid"] ?: "", name = info["name"] ?: "", gender = info["gender"] ?: "",
                    iconurl = info["iconurl"] ?: "", city = info["city"] ?: "", province = info["province"] ?: ""
                ))
            }

            override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                // A null error gives a toast with empty text.
                toast(requireContext(), t?.message ?: "")
            }

            override fun onCancel(platform: SHARE_MEDIA?, action: Int) {}
        })
    }

    /**
     * Bound as click in the layout. Each method pairs an SDK platform with its matching login type
     * constant.
     */
    inner class ProxyClick {
        fun onWxLogin() = thirdLogin(SHARE_MEDIA.WEIXIN, UserContants.KEY_LOGIN_TYPE_WX)

        fun onQQLogin() = thirdLogin(SHARE_MEDIA.QQ, UserContants.KEY_LOGIN_TYPE_QQ)

        fun onWeiboLogin() = thirdLogin(SHARE_MEDIA.SINA, UserContants.KEY_LOGIN_TYPE_SINA)
    }
}
