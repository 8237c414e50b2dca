/*
 * An abstract video view that plays a course video and shows training UI over it: a progress bar,
 * a donut progress, a time label, a title and previous/next controls. It also owns three secondary
 * MultiSampleVideo players that play narration resources. Which player is used depends on each
 * narrator's track value. init builds the secondary players and then binds the views, so
 * subclasses only implement onClickLast/onClickNext and drive playback through playVideo,
 * startMediaPlayer, changeProgress and clearAudio. The main video and all narration players use
 * the same playTag.
 */
package com.zenlerel.moduletrain.ui.weight

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.zenlerel.common.config.PathConfigHelper
import com.zenlerel.common.utils.RxFileUtils
import com.zenlerel.common.weight.DonutProgress
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.ktx.ext.logd
import com.zenlerel.moduletrain.R
import com.zenlerel.moduletrain.data.model.CourseNarratorBean
import com.zenlerel.moduletrain.train.inf.MyVideoAllCallBack
import com.zenlerel.moduletrain.train.inf.PlayMediaListener
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

abstract class CourseTrainVideoView : MultiSampleVideo {

    /**
     * These are assigned only in initMultiVideo during init, so any use before init throws for an
     * uninitialized lateinit property.
     */
    protected lateinit var multiSampleVideoOne: MultiSampleVideo
    protected lateinit var multiSampleVideoTwo: MultiSampleVideo
    protected lateinit var multiSampleVideoThree: MultiSampleVideo
    protected var pbVideo: ProgressBar? = null
    protected var tvTrainContent: TextView? = null
    protected var circleProgress: DonutProgress? = null
    protected var tvLastVideo: TextView? = null
    protected var tvNextVideo: TextView? = null
    protected var tvVideoSequence: TextView? = null
    protected var tvVideoTimesCount: TextView? = null

    var imgProgressPic: ImageView? = null
    var tvEms: TextView? = null
    var tvChangerRote: TextView? = null
    var btnSwitch: ImageView? = null
    protected var tvPlayCount: TextView? = null
    protected var tvTime: TextView? = null

    companion object {
        const val TAG = "CourseTrainVideo"
    }

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * super.init runs first so the layout from getLayoutId is in place before initView looks up
     * its views.
     */
    override fun init(context: Context?) {
        super.init(context)
        this.initMultiVideo()
        this.initView()
    }

    private fun initMultiVideo() {
        multiSampleVideoOne = MultiSampleVideo(context)
        // Each secondary player gets its own playPosition value: 2, 3 and 4.
        multiSampleVideoOne.playPosition = 2
        multiSampleVideoTwo = MultiSampleVideo(context)
        multiSampleVideoTwo.playPosition = 3
        multiSampleVideoThree = MultiSampleVideo(context)
        multiSampleVideoThree.playPosition = 4
    }


    override fun getLayoutId(): Int {
        return R.layout.video_play_multi
    }

    protected fun initView() {
        tvEms = findViewById(R.id.tvEms)
        tvChangerRote = findViewById(R.id.tvChangerRote)
        pbVideo = findViewById(R.id.pbVideo)
        circleProgress = findViewById(R.id.circleProgress)
        imgProgressPic = findViewById(R.id.imgProgressPic)
        tvLastVideo = findViewById(R.id.tvLastVideo)
        tvNextVideo = findViewById(R.id.tvNextVideo)
        btnSwitch = findViewById(R.id.btnSwitch)
        tvTime = findViewById(R.id.tvTime)
        tvVideoSequence = findViewById(R.id.tvVideoSequence)
        tvTrainContent = findViewById(R.id.tvTrainContent)
        tvVideoTimesCount = findViewById(R.id.tvVideoTimesCount)
        tvPlayCount = findViewById(R.id.tvPlayCount)

        // Taps are forwarded to the abstract handlers, so subclasses decide what previous and next
        // mean.
        tvLastVideo?.let {
            it.clickN {
                onClickLast()
            }
        }

        tvNextVideo?.let {
            it.clickN {
                onClickNext()
            }
        }

        // GSYVideoType holds this show type statically, so it applies to every GSY player in the
        // process, not just this view.
        GSYVideoType.setShowType(4)
    }

    /**
     * The image and donut are hidden only in portrait; any other orientation shows them. super is
     * not called here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        imgProgressPic?.visibility = if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) View.GONE else View.VISIBLE
        circleProgress?.visibility = if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) View.GONE else View.VISIBLE
    }


    abstract fun onClickLast()
    abstract fun onClickNext()

    /**
     * A null or empty url does nothing. Otherwise the url is mapped to a local path under the
     * course index, and the completion callback registered after starting only logs.
     */
    protected fun playVideo(url: String?, name: String?) {
        logd("重置视频:${url}", "Test")

        if (!TextUtils.isEmpty(url)) {
            playTag = TAG
            setUp(
                RxFileUtils.getFilePathByUrl(url, PathConfigHelper.INDEX_PATH_COURSE),
                true,
                name
            )
            startPlayLogic()
            setVideoAllCallBack(object : MyVideoAllCallBack() {
                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    logd("视频播放完毕:${url}","Test")
                }
            })
        }
    }


    /**
     * The narration resource is played with an empty title, and the listener's complete is called
     * when that player finishes on its own.
     */
    private fun playAudio(
        multiSampleVideo: MultiSampleVideo,
        narratorBean: CourseNarratorBean,
        playMediaListener: PlayMediaListener?
    ) {
        multiSampleVideo.playTag = TAG
        multiSampleVideo.setUp(
            RxFileUtils.getFilePathByUrl(
                narratorBean.resource,
                PathConfigHelper.INDEX_PATH_COURSE
            ), true, ""
        )
        multiSampleVideo.startPlayLogic()
        multiSampleVideo.setVideoAllCallBack(object : MyVideoAllCallBack() {
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                playMediaListener?.complete()
            }
        })
    }

    /**
     * For track 0, player One is used unless it is already playing; in that case Three is
     * released, reset and reused, so at most two track-0 narrations overlap. Track 1 always
     * restarts on Two. Any other track value is ignored and the listener is never called.
     */
    protected fun startMediaPlayer(
        narratorBean: CourseNarratorBean,
        listener: PlayMediaListener?
    ) {
        if (narratorBean.track == 0) {
            if (!multiSampleVideoOne.isInPlayingState) {
                playAudio(multiSampleVideoOne, narratorBean, listener)
            } else {
                multiSampleVideoThree.release()
                multiSampleVideoThree.onVideoReset()
                logd("startMediaPlayer multiSampleVideoThree", TAG)
                playAudio(multiSampleVideoThree, narratorBean, listener)
            }
        } else if (narratorBean.track == 1) {
            multiSampleVideoTwo.release()
            multiSampleVideoTwo.onVideoReset()
            if (!multiSampleVideoTwo.isInPlayingState) {
                logd("startMediaPlayer multiSampleVideoTwo", TAG)
                playAudio(multiSampleVideoTwo, narratorBean, listener)
            }
        }
    }

    /**
     * index is only compared with the list size and is never used to select an item: every element
     * is started in list order. For a null list, or for a size of 3 with index 3, complete is
     * called immediately.
     */
    fun startMediaPlayer(
        narratorBeans: List<CourseNarratorBean>?,
        index: Int,
        listener: PlayMediaListener?
    ) {
        if (narratorBeans != null && narratorBeans.size > index) {
            for (element in narratorBeans) {
                startMediaPlayer(element, listener)
            }
        } else {
            listener?.complete()
        }
    }

    /**
     * Progress is the time left until pointValue seconds, against a max of one second less. For
     * example, pointValue 10 and ms 4000 give max 9000 and progress 6000. The donut copies the
     * bar, or falls back to 100 and 0 if the bar is missing.
     */
    protected fun changeProgress(ms: Long, pointValue: Float) {
        val startTime = (ms).toLong()
        val endTime = (pointValue * 1000).toLong()
        val progress = endTime - startTime
        pbVideo?.max = ((pointValue - 1) * 1000).toInt()
        pbVideo?.progress = progress.toInt()
        circleProgress?.max = pbVideo?.max ?: 100
        circleProgress?.progress = pbVideo?.progress?.toFloat() ?: 0f
    }

    protected fun resetProgress() {
        circleProgress?.progress = 0f
        pbVideo?.progress = 0
    }

    /**
     * Minutes are taken modulo one hour, so hours are dropped: 3,725,000 ms shows as 02:05.
     */
    protected fun changeCountTextView(ms: Long) {
        //格式化时间
        val t = ms
        val minute = (t % (1000 * 3600) / (1000 * 60)).toInt()
        val minuteStr = (if (minute > 9) "" else "0").toString() + minute
        val sec = (t % (1000 * 60) / 1000).toInt()
        val secStr = (if (sec > 9) "" else "0").toString() + sec
        val timeStr = minuteStr + ":" + secStr
        tvTime?.text = timeStr
    }

    protected fun changeTrainName(name: String?) {
        tvTrainContent?.text = if (TextUtils.isEmpty(name)) "" else name
    }

    fun resetSwitch(visible: Int = View.VISIBLE, isPause: Boolean) {
    }

    /**
     * All three narration players are released, whichever ones are actually playing.
     */
    protected fun clearAudio() {
        //清理多音轨
        multiSampleVideoOne.releaseVideos()
        multiSampleVideoTwo.releaseVideos()
        multiSampleVideoThree.releaseVideos()
    }
}
