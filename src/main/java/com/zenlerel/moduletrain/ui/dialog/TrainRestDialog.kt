/*
 * Shows a full-screen rest countdown between two training movements that the user cannot cancel,
 * with the current and next movements pictured and narration audio at the start and end of the
 * rest. showDialog packs the movements and rest length into the arguments. onViewCreated wires the
 * buttons, then builds the timer and player before initData reads the arguments and starts both.
 * Each tick redraws the progress ring and records elapsed rest; on finish the elapsed time goes to
 * the completion listener and the dialog closes. onDestroy stops the timer and releases the
 * player.
 */
package com.zenlerel.moduletrain.ui.dialog

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.zenlerel.common.config.PathConfigHelper
import com.zenlerel.common.utils.GlideUtils
import com.zenlerel.common.utils.RxFileUtils
import com.zenlerel.common.utils.countdown.Hourglass
import com.zenlerel.common.weight.DonutProgress
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.moduletrain.R
import com.zenlerel.moduletrain.data.model.CourseMovementBean

/**
 * @desc : 训练休息弹框
 */
class TrainRestDialog: DialogFragment() {
    /**
     * Set directly by showDialog rather than through the arguments, so a dialog recreated by the
     * framework has no listeners.
     */
    var mClickListener:View.OnClickListener ?= null
    var mCompleteListener:RestCompleteListener ?= null
    private var restTime = 0L
    /**
     * Elapsed rest in milliseconds, computed on each tick as restTime minus the time left; it
     * stays 0 if no tick ran.
     */
    private var realRestTime = 0L
    private var timer: Hourglass? = null
    private var mp: MediaPlayer? = null
    private var startRestVideo:String ?= null
    private var endRestVideo:String ?= null

    interface RestCompleteListener {
        fun onRestComplete(restTime:Long)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_train_rest, container, false)
    }

    /**
     * The window exists by onStart, so it is sized here: full screen on a tinted background, and
     * back presses do not close it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCancelable(false)
            it.window!!.let { window->
                val winLayoutParam = window.attributes
                winLayoutParam.gravity = Gravity.CENTER
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setBackgroundDrawableResource(R.color.dialog_rest_bg)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exit and continue pass the click on and then close the dialog, while tvEms only passes
        // it on, so the dialog stays open.
        requireView().findViewById<TextView>(R.id.tvExit).clickN {
            mClickListener?.onClick(requireView().findViewById(R.id.tvExit))
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tvContinue).clickN {
            mClickListener?.onClick(requireView().findViewById(R.id.tvContinue))
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tvEms).clickN {
            mClickListener?.onClick(requireView().findViewById(R.id.tvEms))
        }
        // This order is needed because initData calls startTimer and startMediaPlayer, which would
        // silently do nothing if timer or mp were still null.
        initTimer()
        initMediaPlayer()
        initData()
    }

    private fun initData() {
        arguments?.let {
            restTime = it.getLong(EXTRA_RESET_TIME,0L)
            // 不超过10秒时扣除1秒，否则扣除10秒
            restTime -= if(restTime <= 10 * 1000L){
                1000L
            }else{
                10 * 1000L
            }
            // With rest left, only the progress ring shows; otherwise the exit and continue
            // buttons replace it.
            setVisible(restTime>0)
            if (restTime > 0){
                startTimer(restTime, 1 * 1000L)
            }

            val nextBean = it.getParcelable<CourseMovementBean>(EXTRA_NEXT_MOVEMENT)
            val currentBean = it.getParcelable<CourseMovementBean>(EXTRA_CURRENT_MOVEMENT)
            nextBean?.let { movement->
                GlideUtils.showImageView(requireContext(),movement.pic,requireView().findViewById(R.id.imgNextAction))
                requireView().findViewById<TextView>(R.id.tvNextActionName).text = if(!TextUtils.isEmpty(movement.name)) movement.name else ""
            }
            currentBean?.let { movement->
                GlideUtils.showImageView(requireContext(),movement.pic,requireView().findViewById(R.id.imgCurrentAction))
                requireView().findViewById<TextView>(R.id.tvCurrentActionName).text = if(!TextUtils.isEmpty(movement.name)) movement.name else ""
                // The list must hold at least two entries: index 0 is played when the rest starts,
                // and index 1 in its last second.
                movement.restNarrator?.let { list ->
                    startRestVideo = RxFileUtils.getSdCardFileMedia(list[0].resource, PathConfigHelper.INDEX_PATH_COURSE)
                    endRestVideo = RxFileUtils.getSdCardFileMedia(list[1].resource, PathConfigHelper.INDEX_PATH_COURSE)
                }
            }
            // This runs after the narrator paths are read, so the start clip is known; an empty
            // path plays nothing.
            if (restTime > 0){
                startMediaPlayer(startRestVideo)
            }
        }
    }

    private fun setVisible(isRest: Boolean) {
        requireView().findViewById<TextView>(R.id.tvExit).visibility = if(isRest) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvContinue).visibility = if(isRest) View.GONE else View.VISIBLE
        requireView().findViewById<DonutProgress>(R.id.circleProgress).visibility = if(isRest) View.VISIBLE else View.GONE
    }

    private fun initTimer() {
        timer = object : Hourglass() {
            override fun onTimerTick(timeremaining: Long) {
                // This guards the division below against a zero restTime.
                if (restTime == 0L) return
                realRestTime = restTime - timeremaining
                // For example, with restTime 20000 and 15000 left, progress is 75, the text reads
                // "15'" and realRestTime is 5000, so the ring empties as the rest runs.
                val progress = (timeremaining * 100 / restTime).toInt()
                requireView().findViewById<DonutProgress>(R.id.circleProgress).progress = progress
                requireView().findViewById<DonutProgress>(R.id.circleProgress).text = "${timeremaining/1000}'"
                // 最后一秒播放休息结束语音
                if (timeremaining == 1000L)
                    startMediaPlayer(endRestVideo)
            }
            override fun onTimerFinish() {
                // The elapsed time from the last tick is reported, not the configured restTime.
                mCompleteListener?.onRestComplete(realRestTime)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initMediaPlayer() {
        mp = MediaPlayer()
        // Both listeners do nothing; startMediaPlayer replaces the prepared listener with one that
        // starts playback.
        mp?.setOnBufferingUpdateListener { _, _ -> } //设置缓存变化监听
        mp?.setOnPreparedListener { } //设置网络视频异步缓冲监听
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
        releaseMediaPlayer()
    }

    private fun releaseMediaPlayer() {
        mp?.let {
            it.stop()
            it.release()
        }
    }

    /**
     * reset returns the player to idle so it can take a new source on each call. Playback begins
     * in the prepared callback once the asynchronous preparation finishes.
     */
    fun startMediaPlayer(videoPath: String?) {
        if (TextUtils.isEmpty(videoPath)) {
            return
        }
        mp?.let {
            it.reset()
            it.setDataSource(requireContext(), Uri.parse(videoPath))
            it.prepareAsync() // 不阻塞
            it.setOnPreparedListener { mediaPlayer -> // 准备完成后
                mediaPlayer.start()
            }
            it.setOnCompletionListener { } //播放完毕监听
        }
    }

    /**
     * With an interval of 1000 ms, the timer ticks once per second.
     */
    private fun startTimer(restTime: Long, interval: Long) {
        timer?.let {
            it.setTime(restTime)
            it.setInterval(interval)
            it.startTimer()
        }
    }

    private fun stopTimer() {
        timer?.stopTimerNoFinish()
    }

    companion object {
        const val TAG = "TrainRestDialog"
        const val EXTRA_RESET_TIME = "restTime"
        const val EXTRA_NEXT_MOVEMENT = "next_movement"
        const val EXTRA_CURRENT_MOVEMENT = "current_movement"
        /**
         * This is static for Java callers. If resetTime is left at its default 0, the deduction
         * makes it negative, so the dialog opens with buttons and no countdown.
         */
        @JvmStatic
        fun showDialog(transaction: FragmentTransaction,nextMovementBean: CourseMovementBean ? = null,currentMovementBean: CourseMovementBean ? = null, resetTime: Long = 0, clickListener: View.OnClickListener, listener: RestCompleteListener ?= null){
            val dialog = TrainRestDialog()
            dialog.mClickListener= clickListener
            dialog.mCompleteListener= listener
            val bundle = Bundle()
            nextMovementBean?.let {
                bundle.putParcelable(EXTRA_NEXT_MOVEMENT, it)
            }
            currentMovementBean?.let {
                bundle.putParcelable(EXTRA_CURRENT_MOVEMENT, it)
            }
            bundle.putLong(EXTRA_RESET_TIME,resetTime)
            dialog.arguments = bundle
            dialog.show(transaction, TAG)
        }
    }

}
