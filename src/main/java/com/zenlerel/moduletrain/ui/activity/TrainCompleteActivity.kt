/*
 * Shows a completion screen and plays one audio file whose name arrives in the intent. The
 * MediaPlayer is created in initView, started in initData and stopped and released in onDestroy,
 * so initView must run first or the nullable calls do nothing. Playback maps the name to a file
 * path under the course directory and prepares it asynchronously. Sound starts only from the
 * prepared callback.
 */
package com.zenlerel.moduletrain.ui.activity

import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.widget.Toolbar
import com.zenlerel.common.base.AppBaseActivity
import com.zenlerel.common.config.PathConfigHelper
import com.zenlerel.common.utils.RxFileUtils
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.moduletrain.R

class TrainCompleteActivity : AppBaseActivity() {

    override fun getLayoutResId() = R.layout.act_train_complete

    override fun initView() {
        super.initView()
        StatusBarUtil.setDarkMode(this)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        initMediaPlayer()
    }

    override fun initData() {
        super.initData()
        val videoUrl = intent.getStringExtra(EXTRA_AUDIO_URL)
        startMediaPlayer(videoUrl)

    }

    override fun onDestroy() {
        super.onDestroy()
        releaseMediaPlayer()
    }


    /**
     * 音频播放
     * @param urlOfImage
     */
    private fun startMediaPlayer(urlOfImage: String?) {

        // A null or empty extra means no playback, and the player stays unused until release.
        if (TextUtils.isEmpty(urlOfImage)) {
            return
        }

        mp?.apply {
            // reset returns the player to the idle state, which setDataSource requires.
            reset()
            val picSdCardPath = RxFileUtils.getSdCardFileMedia(urlOfImage, PathConfigHelper.INDEX_PATH_COURSE)
            val uri = Uri.parse(picSdCardPath)
            //设置播放路径
            setDataSource(this@TrainCompleteActivity, uri)
            // Preparation runs off the UI thread. The listener set next replaces the empty one
            // from initMediaPlayer and starts playback once the player is ready.
            prepareAsync()

            //设置准备好的监听
            setOnPreparedListener {
                it.start()
            }
            setOnCompletionListener {
            }
        }

    }

    private fun initMediaPlayer() {
        mp = MediaPlayer()

        mp!!.setOnBufferingUpdateListener { _, _ -> }
        mp!!.setOnPreparedListener { }
    }

    private fun releaseMediaPlayer() {
        mp?.apply {
            stop()
            release()
        }


    }

    /**
     * Stays null until initMediaPlayer runs, and every ?. call skips its work in that case.
     */
    private var mp: MediaPlayer? = null


    companion object {
        /**
         * Callers put the audio file name under this key, and startMediaPlayer resolves it to a
         * local path.
         */
        const val EXTRA_AUDIO_URL = "videoUrl"

    }
}
