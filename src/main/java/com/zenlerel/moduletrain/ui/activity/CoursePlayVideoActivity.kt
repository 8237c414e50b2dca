/*
 * Plays a course training video and lets the user download the file, rest between movements,
 * rotate the screen and quit, then uploads the completed movements in the background. The view
 * model is started with the launch intent in initData, and its two LiveData streams drive the
 * screen: train state sets up the player and thumbnail, and download progress fills the bar until
 * it reaches 100. The download label and the player's buttons all go through onClick, which picks
 * an action by view id. The player reports progress through moveListener, and the rest dialog
 * reports back through onRestComplete and onClick. Leaving through the back dialog and finishing
 * the course both call commitTrainRecords.
 */
package com.zenlerel.moduletrain.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.zenlerel.base.autoservice.AppServiceLoader
import com.zenlerel.common.autoservice.IAppService
import com.zenlerel.common.base.AppVmDbBaseActivity
import com.zenlerel.common.ext.lifecycleOwner
import com.zenlerel.common.utils.GlideUtils
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.moduletrain.R
import com.zenlerel.moduletrain.data.model.CourseMovementBean
import com.zenlerel.moduletrain.databinding.ActTrainVideoBinding
import com.zenlerel.moduletrain.train.work.CommitTrainVideoWork
import com.zenlerel.moduletrain.ui.dialog.TrainRestDialog
import com.zenlerel.moduletrain.ui.weight.CourseTrainPlayVideo
import com.zenlerel.moduletrain.viewmodel.CourseTrainRequestViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

/**
 * Description:在线视频播放页面
 */

class CoursePlayVideoActivity :
    AppVmDbBaseActivity<CourseTrainRequestViewModel, ActTrainVideoBinding>(),
    View.OnClickListener, TrainRestDialog.RestCompleteListener,
    CourseTrainPlayVideo.GroupMoveCompleteListener {

    /**
     * Created in initView and used by the rotate button and the back-press dialog; onDestroy
     * releases its listener.
     */
    private var orientationUtils: OrientationUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    override fun startObserve() {
        mViewModel.uiTrainState.observe(this, { bean ->
            mBinding.videoPlayer.initViewData(bean.movementBean, bean.detail)
            GlideUtils.showImageView(
                this@CoursePlayVideoActivity,
                bean.movementBean?.pic,
                mBinding.imgThumb
            )
            // Both branches show btnSwitch; only the download label depends on whether the video
            // file already exists.
            if (bean.isFileExist) {
                mBinding.tvDownload.visibility = View.GONE
                mBinding.videoPlayer.btnSwitch?.visibility = View.VISIBLE
            } else {
                mBinding.tvDownload.visibility = View.VISIBLE
                mBinding.videoPlayer.btnSwitch?.visibility = View.VISIBLE
            }

        })
        // A null value is skipped by the safe call; toInt truncates, so a fractional 99.6 shows
        // "99.6%" with the bar at 99 and stays visible, and only 100 or more hides the bar and
        // label.
        mViewModel.uiDownloadProgressState.observe(this, { progress ->
            progress?.run {
                mBinding.tvProgress.text = "${this}%"
                mBinding.pbDownload.progress = this.toInt()
                if (this.toInt() >= 100) {
                    mBinding.pbDownload.visibility = View.GONE
                    mBinding.tvProgress.visibility = View.GONE
                    mBinding.videoPlayer.resetSwitch(0, false)
                }
            }
        })

    }


    override fun getLayoutResId() = R.layout.act_train_video

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setDarkMode(this)
        // Bound to the player view so resolveByClick can rotate it and screenType can be read on
        // back press.
        orientationUtils = OrientationUtils(this, mBinding.videoPlayer)
        mBinding.videoPlayer.run {
            keepScreenOn = true
            isLooping = true
            playPosition = 1
            setShowPauseCover(true)//暂停时显示封面
            setIsTouchWiget(false)//关闭滑动调整手势
            isFocusableInTouchMode = false//设置调整焦点
            isReleaseWhenLossAudio = false//true，则失去音频焦点时，释放视频
        }

        // Routed into onClick so the download flow lives in the same id switch as the player
        // buttons.
        mBinding.tvDownload.clickN {
            onClick(mBinding.tvDownload)
        }

        mBinding.videoPlayer.run {

            // 播放器自身也实现了 onClick，这里需显式交给页面处理
            btnSwitch?.clickN {
                this@CoursePlayVideoActivity.onClick(btnSwitch!!)
            }
            imgProgressPic?.clickN {
                this@CoursePlayVideoActivity.onClick(imgProgressPic!!)
            }

            tvChangerRote?.clickN {
                this@CoursePlayVideoActivity.onClick(tvChangerRote!!)

            }
            tvEms?.clickN {
                this@CoursePlayVideoActivity.onClick(tvEms!!)
            }
        }


        // The player calls onGroupMoveComplete and onMoveFinish on this activity through this
        // listener.
        mBinding.videoPlayer.moveListener = this
    }


    override fun initData() {
        super.initData()
        // Gives the launch intent to the view model, whose results come back through the observers
        // set in startObserve.
        mViewModel.init(intent)
    }


    override fun onClick(v: View) {
        // tvExit and tvContinue are not bound in this class; those clicks come from
        // TrainRestDialog, which gets this activity as its clickListener.
        when (v.id) {
            R.id.tvDownload -> {
                mBinding.tvDownload.visibility = View.GONE
                mBinding.pbDownload.visibility = View.VISIBLE
                mBinding.tvProgress.visibility = View.VISIBLE
                mViewModel.startDownLoadFile()
            }
            R.id.tvChangerRote -> {
                orientationUtils?.resolveByClick()
            }
            // Acts as a toggle: while playing it pauses and opens the rest dialog with the next
            // and current movement, otherwise it starts playback.
            R.id.btnSwitch, R.id.imgProgressPic -> {
                mBinding.imgThumb.visibility = View.GONE
                if (mBinding.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                    mBinding.videoPlayer.onPause()
                    TrainRestDialog.showDialog(
                        supportFragmentManager.beginTransaction(),
                        mBinding.videoPlayer.getNextMovement(),
                        mBinding.videoPlayer.currentMovementBean,
                        clickListener = this
                    )
                } else {
                    // Requires the view model to have loaded mDetailData; a tap before that throws
                    // on the !!.
                    mBinding.videoPlayer.onStartPlay(mViewModel.mDetailData!!)

                }

            }
            R.id.tvExit -> {
                // The player is released before finish so playback stops before the activity
                // closes.
                mBinding.videoPlayer.release()
                finish()
            }
            R.id.tvContinue -> {
                mBinding.videoPlayer.onResume()
            }
            R.id.tvEms -> {
                AppServiceLoader.load(IAppService::class.java).toFreeControl(this)

            }
        }

    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        orientationUtils?.releaseListener()
        mBinding.videoPlayer.onDestroy()
    }

    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.tips))
        builder.setMessage(getString(R.string.course_video_end_train))
        // Continue only dismisses, so training carries on.
        builder.setPositiveButton(R.string.course_video_continue) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.course_video_end) { dialog, _ ->
            dialog.dismiss()
            // Records are enqueued first, so each confirmed end starts an upload even when the
            // code below only rotates the screen.
            commitTrainRecords()
            // When screenType is 0 the rotate button is clicked and the activity stays open; in
            // any other case callbacks are cleared and all videos released before leaving.
            if (orientationUtils!!.screenType == 0) {
                mBinding.videoPlayer.tvChangerRote?.performClick()
                return@setNegativeButton
            }
            mBinding.videoPlayer.setVideoAllCallBack(null)
            GSYVideoManager.releaseAllVideos()
            super.onBackPressed()
        }
        builder.create().lifecycleOwner(this, this).show()
    }

    /**
     * Hands the rest time reported by the dialog back to the player.
     */
    override fun onRestComplete(restTime: Long) {
        mBinding.videoPlayer.restFinish(restTime)
    }

    override fun onGroupMoveComplete(
        restTime: Long,
        currentMovementBean: CourseMovementBean?,
        nextMovementBean: CourseMovementBean?
    ) {
        // Skips the fragment transaction when the activity is already closing.
        if (!isFinishing) {
            TrainRestDialog.showDialog(
                supportFragmentManager.beginTransaction(),
                nextMovementBean,
                currentMovementBean,
                restTime,
                clickListener = this,
                listener = this
            )
        }

    }

    override fun onMoveFinish(audioUrl: String?) {
        commitTrainRecords()
        val intent = Intent(this, TrainCompleteActivity::class.java)
        // The completion page gets an empty string instead of null when no audio URL exists.
        intent.putExtra("videoUrl", audioUrl ?: "")
        startActivity(intent)
        finish()
    }

    /**
     * 结束训练动作上传服务器
     */
    private fun commitTrainRecords() {
        //统计训练结果
        mViewModel.mDetailData?.run {
            // workDataOf accepts only primitives, strings and their arrays, so getCompleteMovement
            // must return one of those or building the data throws.
            val data = workDataOf(
                "userTrainId" to trainId,//用户训练id
                "completeMovement" to mBinding.videoPlayer.getCompleteMovement(),//完成动作列表
            )

            val uploadWorkRequest = OneTimeWorkRequestBuilder<CommitTrainVideoWork>()
                .setInputData(data)
                .build()

            // The upload runs as WorkManager work, so it is not tied to this activity; with no
            // mDetailData, nothing is queued.
            WorkManager.getInstance(this@CoursePlayVideoActivity)
                .enqueue(uploadWorkRequest)
        }
    }

}
