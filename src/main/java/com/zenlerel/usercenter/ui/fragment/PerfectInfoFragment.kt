/*
 * Runs the profile-completion screen: it shows the loaded user info, lets the user replace the
 * portrait and pick a birthday, and saves sex and birthday through EditInfoViewModel. A new
 * portrait comes from the camera (request 1001) or the gallery (1002). Either source goes to
 * UCrop, whose result (1003) is shown and then uploaded. currentPathUri is the only state shared
 * between steps: the camera launch stores it and onActivityResult reads it back. When a save
 * succeeds, the user info is published to the shared userViewModel, device scan and bind is opened
 * through IAppService, and the activity finishes.
 */
package com.zenlerel.usercenter.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.zenlerel.base.autoservice.AppServiceLoader
import com.zenlerel.common.autoservice.IAppService
import com.zenlerel.common.base.AppVmDbBaseFragment
import com.zenlerel.common.config.PathConfigHelper
import com.zenlerel.common.ext.lifecycleOwner
import com.zenlerel.common.model.bean.UserInfo
import com.zenlerel.common.utils.CalendarUtils
import com.zenlerel.common.utils.DisplayUtils
import com.zenlerel.common.utils.GlideUtils
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.common.weight.dialog.ActionSheetDialog
import com.zenlerel.ktx.core.util.TimeUtils
import com.zenlerel.ktx.ext.permission.request
import com.zenlerel.ktx.ext.toast
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel
import com.zenlerel.usercenter.R
import com.zenlerel.usercenter.databinding.FragmentEditInfoBinding
import com.zenlerel.usercenter.utils.MediaUtils
import com.zenlerel.usercenter.utils.UserUtils
import com.zenlerel.usercenter.viewmodel.EditInfoViewModel
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Calendar
import java.util.Date

class PerfectInfoFragment : AppVmDbBaseFragment<EditInfoViewModel, FragmentEditInfoBinding>() {
    /**
     * Output Uri from MediaUtils.openCameraImage; the 1001 branch reads this field rather than the
     * result intent, and it stays null if the camera could not be opened.
     */
    private var currentPathUri: Uri? = null

    override fun getLayoutResId(): Int = R.layout.fragment_edit_info

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        mBinding.click = ProxyClick()
        // The birthday row gets its own ProxyClick instance; ProxyClick holds no state, so this
        // acts the same as the bound one.
        mBinding.viewBirthday.setOnClickListener { ProxyClick().onBirthday() }
        StatusBarUtil.setGradientColor(requireActivity(), mBinding.toolBar)
    }

    override fun initData() {
        super.initData()
        mViewModel.init(null)
    }

    override fun startObserve() {
        // Only a success payload updates the views; when showSuccess is null the observer returns
        // and leaves the fields as they are.
        mViewModel.getUiInfoState.observe(this, Observer<BaseViewModel.BaseUiModel<UserInfo>> { baseUiModel ->
            val userInfo = baseUiModel.showSuccess ?: return@Observer
            GlideUtils.showRoundImageView(
                requireContext(), UserUtils.getRealImageUrl(userInfo.img), mBinding.imgPortrait, 11
            )
            // The phone is written only when it is non-empty, so a missing phone keeps the
            // layout's existing text.
            if (!TextUtils.isEmpty(userInfo.phone)) {
                mBinding.tvNumber.text = userInfo.phone!!
            }
            // A sex of 2 checks rbWomen; any other value, including an unset one, checks rbMan.
            mBinding.radioSex.check(if (userInfo.sex == 2) R.id.rbWomen else R.id.rbMan)

            mBinding.tvBirthday.text = UserUtils.getBirthdayStr(userInfo.birthday)

        })
        // Fires after commit succeeds; it ends the same way as onNext, then finishes the hosting
        // activity, so nothing here runs after it.
        mViewModel.postUserInfoState.observe(this, Observer<UserInfo> { userInfo ->
            userInfo ?: return@Observer
            userViewModel.userinfo.postValue(userInfo)
            (AppServiceLoader.load(IAppService::class.java) as IAppService).toScanAndBindDevice(requireActivity())
            requireActivity().finish()
        })
    }


    /**
     * Results that are not RESULT_OK do nothing; camera and gallery results both lead to
     * initUCrop, and only the crop result changes the portrait.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (currentPathUri != null) {
                initUCrop(currentPathUri!!)
            }
        }
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                initUCrop(uri)
            }
        }
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK && data != null) {
            // The cropped image is shown at once with a placeholder, and the same Uri is then
            // passed to upPortrait.
            val resultUri = UCrop.getOutput(data)
            GlideUtils.showRoundImageView(
                requireContext(),
                resultUri,
                mBinding.imgPortrait,
                DisplayUtils.dp2pxInt(11F),
                R.drawable.ic_face_placeholder
            )
            mViewModel.upPortrait(resultUri!!)
        }
    }

    private fun tackPhoto() {
        // The camera opens only on grant; denial, rationale and never-ask-again all show the same
        // toast, as does a null Uri from openCameraImage.
        request(requireActivity(), Manifest.permission.CAMERA) {
            onGranted {
                currentPathUri = MediaUtils.openCameraImage(this@PerfectInfoFragment, 1001)
                if (currentPathUri == null) {
                    requireActivity().toast("请检测是否有相机权限")
                }
            }
            onDenied {
                toast(requireContext(), "请检测是否有相机权限")
            }
            onShowRationale {
                toast(requireContext(), "请检测是否有相机权限")
            }
            onNeverAskAgain {
                toast(requireContext(), "请检测是否有相机权限")
            }
        }
    }

    private fun initUCrop(uri: Uri) {
        // Every crop writes to the same fixed file name in the picture directory, so each new crop
        // overwrites the previous one.
        val destUri = Uri.fromFile(File(PathConfigHelper.getPath(PathConfigHelper.INDEX_PATH_PICTURE), "JPEG_crop.jpeg"))
        val options = UCrop.Options()
        options.setAllowedGestures(1, 2, 3)
        options.setToolbarColor(ActivityCompat.getColor(requireContext(), R.color.colorPrimary))
        options.setStatusBarColor(ActivityCompat.getColor(requireContext(), R.color.colorPrimary))
        options.setMaxScaleMultiplier(5f)
        options.setImageToCropBoundsAnimDuration(666)
        // Gives a square crop of at most 1000×1000 px; passing this fragment sends the result to
        // its onActivityResult with code 1003.
        UCrop.of(uri, destUri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(1000, 1000)
            .withOptions(options)
            .start(requireActivity(), this, 1003)
    }

    inner class ProxyClick {
        /**
         * Skips saving entirely and goes straight to device scan and bind.
         */
        fun onNext() {
            (AppServiceLoader.load(IAppService::class.java) as IAppService).toScanAndBindDevice(requireActivity())
            requireActivity().finish()
        }

        fun onChangePortrait() {
            // With cancelable and outside-touch dismissal both off, neither back nor a tap outside
            // closes the sheet.
            ActionSheetDialog(requireContext())
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.take_photo),
                    ActionSheetDialog.SheetItemColor.Blue,
                    object : ActionSheetDialog.OnSheetItemClickListener {
                        override fun onClick(which: Int) {
                            tackPhoto()
                        }
                    })
                .addSheetItem(getString(R.string.picker_choose),
                    ActionSheetDialog.SheetItemColor.Blue,
                    object : ActionSheetDialog.OnSheetItemClickListener {
                        override fun onClick(which: Int) {
                            val intent = Intent(Intent.ACTION_GET_CONTENT)
                            intent.type = "image/*"
                            // When no app can handle an image GET_CONTENT, the tap does nothing.
                            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                                startActivityForResult(intent, 1002)
                            }
                        }
                    })
                .show()
        }

        fun onSave() {
            // Sends sex as whether rbMan is checked and the birthday as the displayed text, which
            // is either the loaded getBirthdayStr value or the picker's yyyy-MM-dd string.
            mViewModel.commit(mBinding.rbMan.isChecked, mBinding.tvBirthday.text.toString(), null)
        }

        fun onBirthday() {
            // No picker opens until the view model has loaded userInfo.
            val info = mViewModel.userInfo ?: return
            var startDate: Calendar
            if (info.birthday == null) {
                startDate = CalendarUtils.getCurrentCalendar()
            } else {
                // Subtracts 1 from the stored month because Calendar months are 0-based; a stored
                // month of 3 becomes index 2.
                startDate = CalendarUtils.getCalendar(
                    info.birthday!!.year, info.birthday!!.month - 1, info.birthday!!.day
                )
            }
            val birthdayStr = UserUtils.getBirthdayStr(info.birthday)
            val pvTime: TimePickerView = TimePickerBuilder(requireContext(),
                object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date, v: View?) { //选中事件回调
                        // The displayed text and the view model are updated together; onSave later
                        // reads this text.
                        mBinding.tvBirthday.text = TimeUtils.simpleDateFormat("yyyy-MM-dd", date)
                        mViewModel.updateBirthday(date)
                    }
                })
                .setRangDate(
                    CalendarUtils.getCalendarByYear(-100), CalendarUtils.getCurrentCalendar()
                )
                .isCyclic(true)
                .setDate(startDate)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .isDialog(true)
                .build()
            // Restyles the picker as a full-width dialog fixed to the bottom of the screen.
            val mDialog = pvTime.dialog
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.dialogContainerLayout.layoutParams = params
            lifecycleOwner(mDialog, requireActivity())
            // The slide animation, bottom gravity and 0.3 dim are applied only when the dialog has
            // a window.
            if (mDialog.window != null) {
                mDialog.window!!.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
                mDialog.window!!.setGravity(Gravity.BOTTOM)
                mDialog.window!!.setDimAmount(0.3f)
            }
            pvTime.show()
        }
    }
}
