/*
 * Plays a guided training course as a run of sections, steps and movements, each with voice
 * narration and a timed exercise video. Playback is a chain of callbacks: a section's narration
 * completes into its current step, the step's narration into its movements, and each movement
 * either schedules timed pre-narrations or starts its video and train timer straight away. The
 * sectionIndex, stepIndex and moveIndex cursor is shared by every method and decides what plays
 * next, which previous/next buttons show and what progress is reported. When a movement's timer
 * reaches zero, doPauseAction passes rest or completion to the GroupMoveCompleteListener, and the
 * host calls restFinish to carry on. onStartPlay starts the chain, and onDestroy stops the timers
 * and videos.
 */
package com.zenlerel.moduletrain.ui.weight

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.zenlerel.common.utils.countdown.Hourglass
import com.zenlerel.ktx.ext.logd
import com.zenlerel.moduletrain.R
import com.zenlerel.moduletrain.data.model.CourseDetailResponse
import com.zenlerel.moduletrain.data.model.CourseMovementBean
import com.zenlerel.moduletrain.data.model.CourseNarratorBean
import com.zenlerel.moduletrain.data.model.CourseStepsBean
import com.zenlerel.moduletrain.train.inf.HourglassNarrator
import com.zenlerel.moduletrain.train.inf.PlayMediaListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

class CourseTrainPlayVideo : CourseTrainVideoView {

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    /**
     * Cursor into mDetailResponse: section, step within that section, movement within that step.
     * Resume, navigation and progress counting all read these three together.
     */
    private var sectionIndex = 0
    private var stepIndex = 0
    private var moveIndex = 0
    /**
     * Narration for the running movement, keyed by its start time in milliseconds from the
     * movement's start. Null when the movement has no narrator list.
     */
    private var narratorMap: HashMap<Long, MutableList<CourseNarratorBean>>? = null
    private lateinit var trainTimer: Hourglass
    /**
     * Milliseconds of training elapsed: grows by interval on every trainTimer tick, and by the
     * rest time in restFinish.
     */
    var totalTime = 0L
    private val interval = 100L//计时间隔时间100ms
    var currentMovementBean: CourseMovementBean? = null
    var moveListener: GroupMoveCompleteListener? = null
    private var mDetailResponse: CourseDetailResponse? = null
    /**
     * Pending pre-narration timers for the current movement. Each removes itself when it fires,
     * and the list is set to null once the final cue completes or clearPreNarrator runs.
     */
    internal var preNarratorTime: MutableList<HourglassNarrator>? = null   //动作讲解开始时间
    private lateinit var go321Timer: Hourglass                                   //动作倒计时

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Fills the labels for a movement before playback starts. The group count always comes from
     * the first step of the first section, whatever the cursor holds, and shows 0 when there is no
     * assoc. tvChangerRote stays unclickable until a fresh onStartPlay enables it.
     */
    fun initViewData(movementBean: CourseMovementBean?, detailResponse: CourseDetailResponse?) {
        mDetailResponse = detailResponse
        currentMovementBean = movementBean
        currentMovementBean?.let {
            tvTime?.text = "00:00"
            tvVideoTimesCount?.text = "1/${it.executions}"
            var group = 0
            val assoc = mDetailResponse?.getAssoc(0, 0)
            if (assoc != null) {
                group = assoc.group
            }
            tvVideoSequence?.text = "1/${group}"
            changeTrainName(it.name)
            tvChangerRote?.isClickable = false
        }
    }

    /**
     * trainTimer and go321Timer are lateinit and are assigned only in initTimer, so every method
     * that touches them needs this to have run first.
     */
    override fun init(context: Context?) {
        super.init(context)
        initTimer()
    }

    private fun initTimer() {
        go321Timer = object : Hourglass() {
            override fun onTimerTick(timeRemaining: Long) {
                // Only remaining values of exactly 3000, 2000, 1000 and 500 change the text. Any
                // other tick, such as 2500, leaves the previous label showing.
                if (timeRemaining == 3000L) {       //倒计时
                    tvPlayCount?.text = context?.getString(R.string.train_count3) ?: "3"
                } else if (timeRemaining == 2000L) {
                    tvPlayCount?.text = "2"
                } else if (timeRemaining == 1000L) {
                    tvPlayCount?.text = "1"
                } else if (timeRemaining == 500L) { //开始
                    tvPlayCount?.text = context?.getString(R.string.train_count_go) ?: ""
                }
            }

            override fun onTimerFinish() {
                tvPlayCount?.text = ""   //动作计数清空
            }
        }

        //动作计时器走完时回调
        trainTimer = object : Hourglass() {

            override fun onTimerTick(ms: Long) {       ///timer倒计时剩余时间 单位毫秒
                currentMovementBean?.let { movementBean ->
                    totalTime += interval
                    changeProgress(ms, movementBean.pointValue) //计算进度
                    changeCountTextView(totalTime)
                    // Elapsed milliseconds into the movement. For pointValue 30 and ms 25000 this
                    // gives 5000, which plays any narration whose pointValue is 5. A key is hit
                    // only when nowTime equals it exactly.
                    val nowTime = (movementBean.pointValue * 1000).toLong() - ms
                    narratorMap?.let {
                        if (it.containsKey(nowTime)) {
                            val musicList = it[nowTime]
                            startMediaPlayer(musicList, 0, null)
                            musicList?.forEach {
                                // Only entries on track 0 whose seq does not exceed executions
                                // move the repetition counter, for example seq 3 of 10 shows
                                // "3/10".
                                if (it.seq <= movementBean.executions && it.track == 0) {
                                    tvVideoTimesCount?.text = "${it.seq}/${movementBean.executions}"
                                }
                            }
                        }
                    }
                    // Ending the movement is handled on the tick where zero remains, not in
                    // onTimerFinish, which only clears the progress.
                    if (ms == 0L) {                         //动作完成
                        doPauseAction()
                    }
                }
            }

            override fun onTimerFinish() {                 //计时结束
                resetProgress()
            }
        }
    }

    //开始播放训练
    fun onStartPlay(detailResponse: CourseDetailResponse) {
        // Disabled here and re-enabled only when the final pre-narration carrying the 321GO marker
        // completes, so the switch cannot be used during the opening narration.
        btnSwitch?.let {
            it.isClickable = false
            it.isSelected = true
        }
        // Resume applies when any index is non-zero. Only while all three are still 0 does the
        // course restart from the beginning.
        if (sectionIndex != 0 || stepIndex != 0 || moveIndex != 0) {
            onResume()
        } else {
            tvChangerRote?.isClickable = true
            // Fresh start: the cursor is reset, the first movement is copied from the detail, its
            // video starts, and the section narration chain begins from section 0.
            sectionIndex = 0
            stepIndex = 0
            moveIndex = 0
            mDetailResponse = detailResponse
            setTag("CourseTrainVideo")
            currentMovementBean = mDetailResponse?.getSectionsMovementCopy(sectionIndex, stepIndex, moveIndex)
            currentMovementBean?.let { playVideo(it.video, it.name) }
            getSectionsNarrator()
            changeLeftRightButton()
        }
    }

    //执行动作完成时，回调
    fun doPauseAction() {
        // Three outcomes: the final set of the last movement ends the course; with no next
        // movement the course also ends; otherwise the view moves to the next movement, playback
        // pauses and the listener gets the rest period.
        currentMovementBean?.let {
            if (it.isLastMovement() && it.last == 1) {   //当前组时最后一组并且是最后一次
                // Passes the resource of the first rest narrator, or null when the movement has no
                // rest narrator list.
                moveListener?.onMoveFinish(currentMovementBean?.restNarrator?.let { it[0]?.resource })
            } else {
                val nextMovement: CourseMovementBean? = mDetailResponse?.getNextMovement(sectionIndex, stepIndex, moveIndex)
                if (nextMovement == null) {
                    moveListener?.onMoveFinish(currentMovementBean?.restNarrator?.let { it[0]?.resource })
                } else {   //下一组的时间
                    resetView(nextMovement)
                    onPause()
                    // restTime is given in seconds and passed in milliseconds: 30 becomes 30000.
                    moveListener?.onGroupMoveComplete(it.restTime * 1000L, it, nextMovement)
                }
            }
        }
    }

    //休息状态直接切换下组报读
    fun restFinish(restTime: Long) {
        // moveIndex is advanced before getNextPlayMovement runs, so that call either picks the
        // next movement in the step or, once moveIndex reaches the step's movement count, moves on
        // to the next step or section.
        totalTime += restTime
        this.moveIndex += 1

        onResume()
        getNextPlayMovement()
        changeLeftRightButton()
    }

    override fun onClickLast() {
        mDetailResponse?.let {
            btnSwitch?.isClickable = false
            // Every jump first stops the videos, the pending narration and the progress, so that
            // no old timer fires into the step being entered.
            GSYVideoManager.releaseAllVideos()
            clearPreNarrator()
            resetProgress()

            // Steps back within the section. At the first step it moves to the last step of the
            // previous section. When that section has no steps, stepIndex becomes -1 and the
            // method calls itself to go back one more section. With both indices at 0, only the
            // clearing above runs.
            if (stepIndex > 0) {
                stepIndex -= 1
                moveIndex = 0
                trainTimer.stopTimerNoFinish()
                playStepsNarratorMedia(it.sections?.get(sectionIndex)?.steps)
            } else if (sectionIndex > 0) {
                sectionIndex -= 1
                stepIndex = (it.sections?.get(sectionIndex)?.steps?.size ?: 0) - 1
                moveIndex = 0
                trainTimer.stopTimerNoFinish()
                if (stepIndex < 0) {
                    onClickLast()
                    return
                }
                playStepsNarratorMedia(it.sections?.get(sectionIndex)?.steps)
            }
        }
    }

    override fun onClickNext() {
        mDetailResponse?.let {
            btnSwitch?.isClickable = false
            GSYVideoManager.releaseAllVideos()
            clearPreNarrator()
            resetProgress()

            // Moves forward one step, or to the first step of the next section. With null sections
            // the size falls back to -1, so the section test compares against -2 and fails. On the
            // final step of the final section the current step's narration is replayed.
            if (stepIndex < (it.sections?.get(sectionIndex)?.steps?.size ?: 0) - 1) {
                stepIndex += 1
                moveIndex = 0
                trainTimer.stopTimerNoFinish()
                playStepsNarratorMedia(it.sections?.get(sectionIndex)?.steps)
            } else if (sectionIndex < (it.sections?.size ?: -1) - 1) {
                sectionIndex += 1
                stepIndex = 0
                moveIndex = 0
                trainTimer.stopTimerNoFinish()
                playStepsNarratorMedia(it.sections?.get(sectionIndex)?.steps)
            } else {
                playStepsNarratorMedia(it.sections?.get(sectionIndex)?.steps)
            }
        }
    }

    //播放专题语音
    private fun getSectionsNarrator() {
        // Section narration is the head of the playback chain. Once sectionIndex has run past the
        // last section, the course is reported finished instead.
        mDetailResponse?.let {
            it.sections?.let {
                logd("getSectionsNarrator size:" + it.size + ", sectionIndex:" + sectionIndex, "CourseTrainVideo")
                if (it.size > sectionIndex) {  //添加播报
                    playSectionsNarratorMedia(it[sectionIndex].narrator)
                } else {
                    moveListener?.onMoveFinish(currentMovementBean?.restNarrator?.let { it[0]?.resource })
                }
            }
        }
    }

    private fun playSectionsNarratorMedia(sectionNarrator: MutableList<CourseNarratorBean>?) {
        logd("playSectionsNarratorMedia size:" + sectionNarrator?.size + ", sectionIndex:" + sectionIndex, "CourseTrainVideo")
        // A section without narration is skipped: the cursor moves to the start of the next
        // section and the check repeats, until a section with narration or the end of the course
        // is reached.
        if (sectionNarrator.isNullOrEmpty()) {
            sectionIndex += 1
            stepIndex = 0
            moveIndex = 0
            getSectionsNarrator()
        } else {
            startMediaPlayer(sectionNarrator, 0, object : PlayMediaListener {
                override fun complete() {
                    // The chain continues only after the section audio completes, reading the
                    // steps of whatever section the cursor names at that moment.
                    playStepsNarratorMedia(mDetailResponse!!.sections?.get(sectionIndex)?.steps)
                }
            })
        }
    }

    //播放多个step
    private fun playStepsNarratorMedia(steps: List<CourseStepsBean>?) {
        logd("playStepsNarratorMedia size:" + steps?.size + ", sectionIndex:" + sectionIndex + ",stepIndex:" + stepIndex, "CourseTrainVideo")
        // When stepIndex is past the last step, the cursor moves to the next section and its
        // narration is played in place of a step.
        if (steps?.size ?: 0 > stepIndex) {
            var currStepBean = steps?.get(stepIndex)
            playStepNarrator(currStepBean!!)
            // The very first position skips resetView. Every other position refreshes the overview
            // from the movement that follows the cursor.
            if (sectionIndex == 0 && stepIndex == 0 && moveIndex == 0) {
                changeLeftRightButton()
            } else {
                resetView(getNextMovement())//需要重置一下总览页面视图
                changeLeftRightButton()
            }
        } else {
            sectionIndex += 1
            stepIndex = 0
            moveIndex = 0
            resetView(getNextMovement())
            getSectionsNarrator()
            changeLeftRightButton()
        }
    }

    //播放某一个step的语音
    private fun playStepNarrator(step: CourseStepsBean) {
        if ((step.narrator?.size ?: 0) > 0) {   //先播放Step的自带语音
            changeTrainName(step.name)
            // The step's narrators play from the start of the step's own narrator list.
            startMediaPlayer(step.narrator, 0, object : PlayMediaListener {
                override fun complete() {
                    playMovements(step.movement)
                }
            })
        } else
            playMovements(step.movement)
    }

    //播放某一个step的动作
    private fun playMovements(movementBean: MutableList<CourseMovementBean>?) {
        // moveIndex picks the movement within the step. When it is out of range,
        // getNextPlayMovement advances the cursor.
        if (movementBean?.size ?: 0 > moveIndex) {
            this.currentMovementBean = movementBean?.get(moveIndex)
            resetView(this.currentMovementBean)
            if (this.currentMovementBean!!.preNarrator.isNullOrEmpty())
                playMoveMedia(this.currentMovementBean)
            else
                startTimePlayPreNarrator(this.currentMovementBean!!.preNarrator!!)
        } else {
            getNextPlayMovement()
        }
    }

    //按时间点播放某一组动作的预报读
    private fun startTimePlayPreNarrator(narratorBeans: MutableList<CourseNarratorBean>) {
        // Old timers and audio are cleared first, so cues from an earlier movement cannot fire
        // into this one.
        clearPreNarrator()

        this.preNarratorTime = mutableListOf()
        // Example: beans at 0.0 s, 2.0 s with an empty resource, and 4.5 s give timers at 0 and
        // 4500 ms. The bean at 2.0 s gets no timer, and the 4500 ms one is last.
        val lastWithResource = narratorBeans.indexOfLast { bean -> !TextUtils.isEmpty(bean.resource) }
        narratorBeans.forEachIndexed { index, it ->
            if (!TextUtils.isEmpty(it.resource)) {
                val narrator = object : HourglassNarrator() {
                    override fun onTimerFinish(narratorBean: CourseNarratorBean, index: Int, isLast: Boolean) {
                        preNarratorTime?.let {
                            // This removes the timer that fired. The timer itself has already
                            // finished.
                            it.remove(this)
                        }
                        // Only the last cue starts the countdown: 3500 ms at 500 ms steps drives
                        // the 3-2-1-go labels in go321Timer.
                        if (isLast) {
                            //动作讲解中的 321GO 需要特殊处理
                            go321Timer.stopTimerNoFinish()
                            go321Timer.time = 3500L
                            go321Timer.interval = 500L
                            go321Timer.startTimer()

                        }
                        startMediaPlayer(narratorBean = narratorBean, listener = if (isLast) object : PlayMediaListener {
                            override fun complete() {
                                // The movement itself starts only when the last cue's audio
                                // completes and its name or resource contains 321GO. Without that
                                // marker, the train timer is not started from here.
                                if (narratorBean.name?.contains("321GO") == true || narratorBean.resource?.contains("321GO") == true) {
                                    btnSwitch?.isClickable = true
                                    playMoveMedia(currentMovementBean)
                                    preNarratorTime = null
                                }
                            }
                        } else null)
                    }
                }
                narrator.playPositon = index
                narrator.time = (it.pointValue * 1000).toLong()
                narrator.narratorBean = it
                narrator.interval = 100L
                // Only the final bean with a resource is marked last, since empty resources are
                // skipped.
                narrator.lastPreNarrator = index == lastWithResource
                narrator.startTimer()
                preNarratorTime!!.add(narrator)
            }
        }
    }

    //播放某一组动作
    fun playMoveMedia(movementBean: CourseMovementBean?) {
        movementBean?.let {
            this.currentMovementBean = it
            resetView(it)
            // resetView has already started the video before this assignment, so the address from
            // the detail affects only later reads of currentMovementBean.video.
            if (!it.video.isNullOrEmpty()) { //用详情中的视频地址覆盖当前动作的视频
                this.currentMovementBean?.video = mDetailResponse!!.getMovementById(it.id)?.video
            }
            // The narration map must be built before the timer starts, because each tick looks up
            // its elapsed time in that map.
            handleMoveNarrator(it)
            startTrainTimer(it)
        }
    }

    //一个Step下的报读播放完后，播放下一个Step
    private fun getNextPlayMovement() {
        mDetailResponse?.let {
            //一组动作内播放报读播放完后，执行下次动作。
            btnSwitch?.isClickable = false
            // The step's listed movement is merged with the full movement found by id before it is
            // played.
            val stepsMovements = it.getStepsMovements(sectionIndex, stepIndex)
            // Once moveIndex has passed the step's movements, the cursor moves to the next step,
            // then to the next section, and when neither remains the course is reported finished.
            if (moveIndex >= (stepsMovements?.size ?: 0)) {
                val steps = it.getStepsByIndex(sectionIndex)
                val sections = it.sections
                if (steps != null && stepIndex < steps.size - 1) { // 更新下 step 的索引
                    stepIndex++
                    moveIndex = 0
                    playStepsNarratorMedia(steps)
                } else if (sections != null && sectionIndex < sections.size - 1) { // 更新下 section 的索引
                    sectionIndex++
                    stepIndex = 0
                    moveIndex = 0
                    playSectionsNarratorMedia(sections[sectionIndex].narrator)
                } else {
                    moveListener?.onMoveFinish(currentMovementBean?.restNarrator?.let { it[0]?.resource })
                }
            } else {
                val currentMovement = stepsMovements!![moveIndex]
                val movementBean: CourseMovementBean? = it.getMovementById(currentMovement.id)
                this.currentMovementBean = CourseMovementBean.mergeMovement(currentMovement, movementBean)
                this.currentMovementBean?.let {
                    // With pre-narration, the video starts now but the train timer waits for the
                    // final 321GO cue.
                    if (!it.preNarrator.isNullOrEmpty()) { //先播放动作预报读，在播放视频。
                        playVideo(it.video, it.name)
                        startTimePlayPreNarrator(it.preNarrator!!)
                    } else
                        playMoveMedia(this.currentMovementBean)
                }
            }
        }
    }

    /**
     * Used before every jump and before new pre-narrations are scheduled. It stops each pending
     * cue and the countdown, then drops the list.
     */
    private fun clearPreNarrator() {
        preNarratorTime?.forEach {
            it.stopTimerNoFinish()
        }
        go321Timer.stopTimerNoFinish()
        clearAudio()
        preNarratorTime = null
    }

    private fun changeLeftRightButton() {
        // The previous button hides only at the first step of the first section. The next button
        // hides when there is no movement after the cursor.
        if (sectionIndex == 0 && stepIndex == 0) {
            tvLastVideo?.visibility = View.GONE
            tvNextVideo?.visibility = View.VISIBLE
        } else {
            val nextMovement = mDetailResponse?.getNextMovement(sectionIndex, stepIndex, moveIndex)
            tvLastVideo?.visibility = View.VISIBLE
            if (nextMovement == null)
                tvNextVideo?.visibility = View.GONE
            else
                tvNextVideo?.visibility = View.VISIBLE
        }
    }

    private fun startTrainTimer(it: CourseMovementBean) {
        trainTimer.stopTimerNoFinish()
        // pointValue is taken as seconds and scaled to milliseconds, ticking every 100 ms.
        trainTimer.time = it.pointValue.toLong() * 1000
        trainTimer.interval = interval
        trainTimer.startTimer()

        val assoc = mDetailResponse?.getAssoc(sectionIndex, stepIndex)
        // Shows the movement's place in the group, for example moveIndex 2 with group 4 gives
        // "3/4". The count falls back to 0 when there is no assoc.
        tvVideoSequence?.text = "${moveIndex + 1}/${assoc?.group ?: 0}"
    }

    //处理训练当中的一组动作中的报读
    private fun handleMoveNarrator(it: CourseMovementBean) {
        narratorMap = null
        it.narrator?.let {
            // The map is rebuilt only when the movement has narrators. With null narrators, no
            // map is in use.
            narratorMap = HashMap()
            it.forEach { narratorBean ->
                if (!TextUtils.isEmpty(narratorBean.resource)) {
                    // Beans with the same pointValue share one key, so two cues at 10 s are both
                    // kept under 10000 and play on the same tick. Beans with an empty resource are
                    // left out.
                    val key = (narratorBean.pointValue * 1000).toLong()
                    val beans = narratorMap?.get(key) ?: mutableListOf()
                    beans.add(narratorBean)
                    narratorMap?.set(key, beans)
                }
            }
        }
    }

    private fun resetView(movementBean: CourseMovementBean?) {
        // A null movement leaves the view unchanged. Otherwise the progress and counters are reset
        // and the video restarts when an address is present.
        movementBean ?: return
        pbVideo?.progress = 0
        circleProgress?.setProgress(0f)
        tvVideoTimesCount?.text = "1/${movementBean.executions}"

        val assoc = mDetailResponse?.getAssoc(sectionIndex, stepIndex)
        tvVideoSequence?.text = "${moveIndex + 1}/${assoc?.group ?: 0}"

        if (!TextUtils.isEmpty(movementBean.video)) {
            playVideo(movementBean.video, movementBean.urlName)
        }
    }

    //直接获取下一组的信息
    fun getNextMovement(): CourseMovementBean? {
        return mDetailResponse?.getNextMovement(sectionIndex, stepIndex, moveIndex)
    }

    //训练页面暂停
    fun onPause() {
        gsyVideoManager?.let {
            // Pauses only while a course is loaded and the video is playing. The train timer and
            // pending cues are paused together so their timings stay aligned with the video.
            if (mDetailResponse != null && it.isPlaying) {
                trainTimer.pauseTimer()
                preNarratorTime?.forEach {
                    it.pauseTimer()
                }
                CustomManager.onPauseAll()
            }
        }
    }

    //训练页面重新开始
    fun onResume() {
        // Resumes only from the paused video state. In any other state this call does nothing,
        // which also covers onStartPlay's resume branch.
        if (currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            if (mDetailResponse != null) {
                trainTimer.resumeTimer()
                preNarratorTime?.forEach {
                    it.resumeTimer()
                }
                CustomManager.onResumeAll()
            }
        }
    }

    fun onDestroy() {
        clearPreNarrator()
        trainTimer.stopTimerNoFinish()
        go321Timer.stopTimerNoFinish()
        CustomManager.clearAllVideo()
    }

    //统计已完成的数量
    fun getCompleteMovement(): Int {
        // Adds the seq of every section before the cursor, then the current step plus one. For
        // example, seq 3 and 4 with sectionIndex 2 and stepIndex 1 give 3+4+1+1 = 9. Without a
        // loaded course it returns 0.
        var completeSection = 0
        mDetailResponse?.let {
            for (index in 0 until sectionIndex) {
                completeSection += (it.sections?.get(index)?.seq ?: 0)
            }
            completeSection = completeSection + stepIndex + 1
        }
        return completeSection
    }

    interface GroupMoveCompleteListener {
        /**
         * restTime is in milliseconds. nextMovementBean is the movement that plays after the rest,
         * and the host is expected to call restFinish to continue.
         */
        fun onGroupMoveComplete(restTime: Long, currentMovementBean: CourseMovementBean?, nextMovementBean: CourseMovementBean?)

        /**
         * audioUrl is the first rest narrator's resource, or null when the finished movement has
         * none.
         */
        fun onMoveFinish(audioUrl: String?)
    }
}
