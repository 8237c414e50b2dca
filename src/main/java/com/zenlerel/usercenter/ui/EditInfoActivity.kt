/*
 * Lets the user edit their profile portrait, sex and birthday, filling the screen from the view
 * model's UI state and sending changes back through it. Portrait changes run through
 * onActivityResult in order: a camera capture or gallery pick, then a square UCrop crop, then the
 * cropped Uri is shown and passed to upPortrait. The camera path depends on currentPathUri being
 * set in tackPhoto before the camera returns. Saving calls commit; when postUserInfoState emits a
 * non-null value, it is posted to userViewModel.userinfo and the screen closes.
 */
package com.zenlerel.usercenter.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zenlerel.common.base.AppVmDbBaseActivity
import com.zenlerel.common.config.PathConfigHelper
import com.zenlerel.common.ext.lifecycleOwner
import com.zenlerel.common.utils.CalendarUtils
import com.zenlerel.common.utils.DisplayUtils
import com.zenlerel.common.utils.GlideUtils
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.common.weight.dialog.ActionSheetDialog
import com.zenlerel.ktx.core.util.TimeUtils
import com.zenlerel.ktx.ext.permission.request
import com.zenlerel.ktx.ext.toast
import com.zenlerel.usercenter.R
import com.zenlerel.usercenter.databinding.ActEditInfoBinding
import com.zenlerel.usercenter.utils.MediaUtils
import com.zenlerel.usercenter.utils.UserUtils
import com.zenlerel.usercenter.viewmodel.EditInfoViewModel
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Calendar

class EditInfoActivity : AppVmDbBaseActivity<EditInfoViewModel, ActEditInfoBinding>() {

    /**
     * Uri the camera writes its photo to. It is set by tackPhoto and read when
     * REQUEST_IMAGE_CAPTURE returns, so if it is null the capture result is dropped.
     */
    private var currentPathUri: Uri? = null

    /**
     * Request codes that route each returning activity to its branch in onActivityResult, so they
     * must stay distinct.
     */
    companion object {
        const val REQUEST_IMAGE_CAPTURE = 1001
        const val REQUEST_IMAGE_GET = 1002
        const val REQUEST_IMAGE_CROP = 1003
    }

    override fun startObserve() {
        mViewModel.getUiInfoState.observe(this, Observer {
            it.showSuccess?.let { model ->
                var testImage = model.localImage
                // A non-empty localImage wins over the server image; only when it is empty is the
                // URL built from img through UserUtils.getRealImageUrl.
                val imageUrl = if (TextUtils.isEmpty(testImage)) { UserUtils.getRealImageUrl(model.img) }else testImage
                GlideUtils.showRoundImageView(
                    this,
                    url = imageUrl,
                    mBinding.imgPortrait,
                    round = 11,
                    placeholder = R.drawable.ic_face_placeholder
                )
                // The phone text is replaced only when the model has one, so an empty phone leaves
                // the layout's text as it is.
                if (!TextUtils.isEmpty(model.phone)) {
                    mBinding.tvNumber.text = model.phone
                }
                // Only sex == 1 selects rbMan; any other value selects rbWomen.
                mBinding.radioSex.check(if (model.sex == 1) R.id.rbMan else R.id.rbWomen)
                mBinding.tvBirthday.text = UserUtils.getBirthdayStr(model.birthday)
            }
        })
        // A non-null value means the save finished: it is shared through userViewModel before the
        // activity closes.
        mViewModel.postUserInfoState.observe(this, Observer {
            it?.let {
                userViewModel.userinfo.postValue(it)
                finish()
            }
        })
    }

    override fun getLayoutResId(): Int {
        return R.layout.act_edit_info
    }

    override fun initView(savedInstanceState: Bundle?) {
        //设置状态栏为深色
        StatusBarUtil.setDarkMode(this)
        mBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initData() {
        super.initData()
        // The binding gets its view model and click handler before init starts loading data for
        // the observers above.
        mBinding.viewModel = mViewModel
        mBinding.click = ProxyClick()
        //获取数据
        mViewModel.init(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A camera result carries no data Uri, so the photo is read from currentPathUri saved
        // before launch.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            currentPathUri?.let {
                initUCrop(srcUri = it)
            }
        }
        // A gallery pick returns its image Uri in data.data, which is required before cropping.
        if (requestCode == REQUEST_IMAGE_GET && resultCode == Activity.RESULT_OK && data?.data != null) {
            initUCrop(data.data!!)
        }
        // The cropped image is shown right away as a preview, with the 11 dp corner radius
        // converted to pixels.
        if (requestCode == REQUEST_IMAGE_CROP && resultCode == Activity.RESULT_OK && data != null) {
            val resultUri = UCrop.getOutput(data)
            GlideUtils.showRoundImageView(
                context = this,
                url = resultUri,
                imageView = mBinding.imgPortrait,
                round = DisplayUtils.dp2pxInt(11f),
                placeholder = R.drawable.ic_face_placeholder
            )
            // Hands the cropped Uri to the view model for upload.
            mViewModel.upPortrait(uri = resultUri!!)
        }
    }

    inner class ProxyClick {
        //选择上传头像的方式
        fun onChangePortrait() {
            // The sheet cannot be dismissed by tapping outside; it offers the camera or the
            // gallery, and the gallery result arrives as REQUEST_IMAGE_GET.
            ActionSheetDialog(this@EditInfoActivity).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false).addSheetItem(
                    getString(R.string.take_photo),
                    ActionSheetDialog.SheetItemColor.Blue,
                    ActionSheetDialog.OnSheetItemClickListener {
                        tackPhoto()
                    }).addSheetItem(
                    getString(R.string.picker_choose),
                    ActionSheetDialog.SheetItemColor.Blue,
                    ActionSheetDialog.OnSheetItemClickListener {
                        MediaUtils.openLocalImage(this@EditInfoActivity, REQUEST_IMAGE_GET)
                    }).show()
        }

        fun onSave() {
            // Sex is sent as a boolean, true when rbMan is checked, together with the birthday
            // exactly as displayed.
            mViewModel.commit(mBinding.rbMan.isChecked, mBinding.tvBirthday.text.toString(), null)
        }

        fun onBirthday() {
            // The picker opens only after userInfo has loaded; otherwise the tap does nothing.
            mViewModel.userInfo?.let {
                var startCal: Calendar? = null
                if (it.birthday == null) {
                    startCal = CalendarUtils.getCurrentCalendar()
                } else {
                    // The month is reduced by one to match java.util.Calendar's zero-based months,
                    // so a stored 3 becomes index 2, which is March.
                    startCal = CalendarUtils.getCalendar(
                        it.birthday!!.year,
                        it.birthday!!.month - 1,
                        it.birthday!!.day
                    )
                }
                val timeStr = UserUtils.getBirthdayStr(it.birthday)
                // The picker ends at the current date and shows only year, month and day. A
                // selection updates both the text and the view model, so the later commit sees the
                // same date.
                val pvTime = TimePickerBuilder(
                    this@EditInfoActivity,
                    OnTimeSelectListener { date, view ->
                        mBinding.tvBirthday.text = TimeUtils.simpleDateFormat("yyyy-MM-dd", date)
                        mViewModel.updateBirthday(date)
                    })
                    .setRangDate(CalendarUtils.getCalendarByYear(-100), CalendarUtils.getCurrentCalendar())
                    .isCyclic(true)
                    .setDate(startCal!!)
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .isDialog(true)
                    .build()
                val mDialog = pvTime.dialog
                // Full-width bottom layout for the picker container, matching the window gravity
                // set below.
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
                params.leftMargin = 0
                params.rightMargin = 0
                pvTime.dialogContainerLayout.layoutParams = params
                mDialog.lifecycleOwner(this@EditInfoActivity)
                val dialogWindow = mDialog.window
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim) //修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f)
                }
                pvTime.show()
            }
        }
    }

    /**
     * Asks for the camera permission. When it is granted, the camera opens and its output Uri is
     * stored; a null Uri means the camera did not start. Every failure path shows the same toast.
     */
    fun tackPhoto() {
        //open camera
        request(this, Manifest.permission.CAMERA) {
            onGranted {
                currentPathUri = MediaUtils.openCameraImage(
                    this@EditInfoActivity, REQUEST_IMAGE_CAPTURE
                )
                if (currentPathUri == null) {
                    toast(this@EditInfoActivity, "请检测是否有相机权限")
                }
            }
            onDenied {
                toast(this@EditInfoActivity, "请检测是否有相机权限")
            }
            onShowRationale {
                toast(this@EditInfoActivity, "请检测是否有相机权限")
            }
            onNeverAskAgain {
                toast(this@EditInfoActivity, "请检测是否有相机权限")
            }
        }
    }

    private fun initUCrop(srcUri: Uri) {
        // The crop output always goes to the same JPEG_crop.jpeg in the picture directory, so each
        // crop overwrites the previous file.
        val imgPathUri = Uri.fromFile(File(PathConfigHelper.getPath(PathConfigHelper.INDEX_PATH_PICTURE), "JPEG_crop.jpeg"))
        val options = UCrop.Options()
        //设置手势，缩放，旋转
        options.setAllowedGestures(1, 2, 3)
        //设置顶部提示颜色
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary))
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimary))
        //设置最大放大比例
        options.setMaxScaleMultiplier(5f)
        //滑动动画
        options.setImageToCropBoundsAnimDuration(666)

        // Forces a 1:1 crop no larger than 1000×1000 px, and the result returns as
        // REQUEST_IMAGE_CROP.
        UCrop.of(srcUri, imgPathUri)
            .withAspectRatio(1F, 1F)
            .withMaxResultSize(1000, 1000)
            .withOptions(options)
            .start(this, REQUEST_IMAGE_CROP)
    }
}
