/*
 * Shows a finished training record as a shareable card and lets the user save it or send it out as
 * an image. initData registers with the WeChat SDK and fills the card from the launching intent's
 * extras, the current user and the clock, while startObserve keeps avatar and name in step with
 * later user updates. Each share or save button renders the viewTopBg1 view to a bitmap with
 * copyByCanvas2. WeChat chat and timeline shares go through the WeChat API directly, and other
 * platforms go through ShareAction, with shareListener reporting progress. The share library also
 * needs the activity's result, save-state and destroy callbacks forwarded, which the last
 * overrides do.
 */
package com.zenlerel.mofitapp.ui.activity.ems

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.zenlerel.common.base.AppVmDbBaseActivity
import com.zenlerel.common.model.bean.UserInfo
import com.zenlerel.common.utils.CommonUtils
import com.zenlerel.common.utils.GlideUtils
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.ktx.ext.toast
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.ActRecordShareBinding
import com.zenlerel.mofitapp.ui.activity.MainActivity
import com.zenlerel.mvvmcore.utils.BitmapUtils
import com.zenlerel.mvvmcore.utils.StringUtils
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import java.util.Calendar

class RecordShareActivity : AppVmDbBaseActivity<BaseViewModel, ActRecordShareBinding>() {
    /**
     * Created in regToWx from initData; while it is null, shareWX does nothing and shows no
     * message.
     */
    private var api: IWXAPI? = null // 微信api

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun startObserve() {
        // Refreshes the header whenever user info arrives or changes after initData has read it
        // once; a null emission is ignored and leaves the previous name and avatar.
        userViewModel.userinfo.observe(this, Observer<UserInfo> {
            if (it != null) {
                val imageUrl = CommonUtils.getRealImageUrl(it.img)
                GlideUtils.showCircleImageView(this, imageUrl, mBinding.imageFace)
                mBinding.txtName.text = it.name ?: ""
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置沉浸式状态栏
        StatusBarUtil.setGradientColor(this, mBinding.toolbar, mBinding.viewTopBg)
        // This assignment replaces, rather than adds to, whatever systemUiVisibility flags the
        // window attributes already held.
        window.attributes.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // 完成
        mBinding.tvStart.clickN {
            // Finishing after starting the main screen means back does not return to this card.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        // 微信
        mBinding.txtWX.clickN {
            share(SHARE_MEDIA.WEIXIN)
        }
        // 微信朋友圈
        mBinding.txtMoments.clickN {
            share(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        // 新浪
        mBinding.txtSina.clickN {
            share(SHARE_MEDIA.SINA)
        }
        // QQ
        mBinding.txtQQ.clickN {
            share(SHARE_MEDIA.QQ)
        }
        // 保存到相册
        mBinding.txtLocalAlbum.clickN {
            // Saves the same view that share() sends, so the saved image matches the shared one; a
            // null bitmap leads to the failure toast instead.
            val bitmap = copyByCanvas2(mBinding.viewTopBg1)
            bitmap?.let {
                if (BitmapUtils.saveImageToGallery(bitmap, this, "share")) {
                    toast(this, "保存成功！")
                } else {
                    toast(this, "保存失败！")
                }
            } ?: toast(this, "获取图片失败")
        }
    }

    override fun initData() {
        super.initData()
        // 微信注册
        regToWx()
        // 填充数据
        intent?.let {
            // Missing extras fall back to "00:00:00", 0 and 0f, so every field on the card gets a
            // value.
            val time = it.getStringExtra("duration") ?: "00:00:00"
            val strength = it.getIntExtra("max_strength", 0)
            val volume = it.getFloatExtra("trainingVolume", 0f)
            mBinding.txtMaxStrength.text = strength.toString()
            mBinding.txtTrainingVolume.text = StringUtils.formatDecimal2(volume)
            mBinding.txtRecord.text = time
        }
        // Fills the header at once from any value already loaded, using the same steps as the
        // observer in startObserve.
        val it = userViewModel.userinfo.value
        if (it != null) {
            val imageUrl = CommonUtils.getRealImageUrl(it.img)
            GlideUtils.showCircleImageView(this, imageUrl, mBinding.imageFace)
            mBinding.txtName.text = it.name ?: ""
        }
        mBinding.txtDate.text = getTime()
    }

    /**
     * 将控件复制成位图 *
     */
    private fun copyByCanvas2(view: View): Bitmap? {
        // Uses the measured size, so the view must already be measured; a width or height of 0
        // makes createBitmap throw instead of returning null.
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        bitmap?.let {
            val canvas = Canvas(it)
            // The white fill comes first so transparent areas of the view come out white in the
            // image.
            canvas.drawColor(Color.WHITE)
            view.draw(canvas)
            canvas.save()
        }
        return bitmap
    }

    private fun share(platform: SHARE_MEDIA) {
        val bitmap = copyByCanvas2(mBinding.viewTopBg1)
        bitmap?.let {
            // Both WeChat targets skip ShareAction and use the WeChat API; the boolean picks the
            // timeline for WEIXIN_CIRCLE and a chat session for WEIXIN.
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN) {
                shareWX(bitmap, platform == SHARE_MEDIA.WEIXIN_CIRCLE)
            } else {
                val image = UMImage(this, bitmap)//图片
                // The thumbnail is a second UMImage built from the same full-size bitmap.
                image.setThumb(UMImage(this, bitmap))

                ShareAction(this).withMedia(image)
                    .setPlatform(platform)
                    .setCallback(shareListener).share()
            }
        } ?: toast("获取图片失败，请检查手机读写权限")
    }

    /**
     * Each callback that ends a share dismisses the loading dialog that onStart showed, then shows
     * a long toast; onError adds the throwable's message to it.
     */
    private val shareListener = object : UMShareListener {

        override fun onStart(platform: SHARE_MEDIA) {
            //分享开始的回调
            showLoading("分享中,请稍后！")
        }

        override fun onResult(platform: SHARE_MEDIA) {
            Toast.makeText(this@RecordShareActivity, "成功了", Toast.LENGTH_LONG).show()
            dismissLoading()
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            dismissLoading()
            Toast.makeText(this@RecordShareActivity, "失败" + t.message, Toast.LENGTH_LONG).show()
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            dismissLoading()
            Toast.makeText(this@RecordShareActivity, "取消了", Toast.LENGTH_LONG).show()
        }
    }

    private fun shareWX(bmp: Bitmap, isTimeLine: Boolean) {
        api?.let {
            // A timeline share needs an installed WeChat whose supported API level is at least
            // TIMELINE_SUPPORTED_SDK_INT; with an older one the user gets a toast and nothing is
            // sent.
            if (isTimeLine && it.wxAppSupportAPI < Build.TIMELINE_SUPPORTED_SDK_INT) {
                toast("该版本微信不支持分享朋友圈")
                return
            }
            val imgObject = WXImageObject(bmp)

            val msg = WXMediaMessage()
            msg.mediaObject = imgObject

            // Scales to a fixed 150x150 without keeping the aspect ratio, and does so before bmp
            // is recycled because the scaling reads its pixels.
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
            bmp.recycle()
            msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true)  // 设置缩略图

            val req = SendMessageToWX.Req()
            // The millisecond timestamp makes the transaction string differ between requests sent
            // at different moments.
            req.transaction = "img" + System.currentTimeMillis() //transaction字段用于唯一标示一个请求
            req.message = msg
            req.scene =  if(isTimeLine)SendMessageToWX.Req.WXSceneTimeline  else SendMessageToWX.Req.WXSceneSession //表示发送朋友
            api?.sendReq(req)
        }
    }

    /**
     * 注册到微信
     */
    private fun regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true) // 微信注册app_id
        // 将该app注册到微信
        api?.registerApp("YOUR_WECHAT_APP_ID")
        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(object : BroadcastReceiver() {
            // Runs on each refresh broadcast and registers the app again with the same id used
            // when the API was created.
            override fun onReceive(context: Context?, intent: Intent?) {
                api?.registerApp("YOUR_WECHAT_APP_ID")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    /**
     * Passing the result on lets the share library finish shares whose platform screens return
     * here, which in turn fires shareListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /**  onActivityResult责必须进行回调处理 */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the share library's hold on this activity after the base class teardown.
        UMShareAPI.get(this).release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Hands the outgoing bundle to the share library so it can add its own state next to the
        // activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }

    /**
     * 返回系统时间：月.日.年、星期、上午/下午 时:分
     */
    private fun getTime(): String {
        // Builds three lines: month.day.year, the weekday name, then the AM/PM marker and time.
        // Month and day are zero-padded, so month 3 and day 7 become 03.07. The hour comes from
        // HOUR_OF_DAY, so it runs 0 to 23 without padding, and 14:05 shows as 下午 14:05.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DATE)
        val week = calendar.get(Calendar.DAY_OF_WEEK)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val min = calendar.get(Calendar.MINUTE)
        val sb = StringBuilder()
        if (month < 10) {
            //显示格式为01
            sb.append("0")
        }
        sb.append(month)
        sb.append(".")
        if (day < 10) {
            sb.append("0")
        }
        sb.append(day)
        sb.append(".")
        sb.append(year)
        sb.append("\n")

        // DAY_OF_WEEK always returns one of the seven constants, so exactly one branch appends a
        // name.
        when (week) {
            Calendar.SUNDAY -> {
                sb.append("星期日")
            }
            Calendar.MONDAY -> {
                sb.append("星期一")
            }
            Calendar.TUESDAY -> {
                sb.append("星期二")
            }
            Calendar.WEDNESDAY -> {
                sb.append("星期三")
            }
            Calendar.THURSDAY -> {
                sb.append("星期四")
            }
            Calendar.FRIDAY -> {
                sb.append("星期五")
            }
            Calendar.SATURDAY -> {
                sb.append("星期六")
            }
        }
        sb.append("\n")

        //判断是上午还是下午
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            sb.append("上午")
        } else {
            sb.append("下午")
        }
        sb.append(" ")
        sb.append(hour)
        sb.append(":")
        // Pads minutes to two digits, so 5 becomes 05.
        if (min < 10) {
            sb.append("0")
        }
        sb.append(min)

        return sb.toString()
    }


    override fun getLayoutResId(): Int {
        return R.layout.act_record_share
    }
}
