/*
 * Open GSYVideoPlayer callback whose prepared, auto-complete and error handlers do nothing, so a
 * subclass can react to just one.
 */
package com.zenlerel.moduletrain.train.inf

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

/**
 * Player events with empty defaults, so a caller overrides only the ones it needs.
 */
open class MyVideoAllCallBack : VideoAllCallBack {
    override fun onPrepared(url: String?, vararg objects: Any?) {
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
    }
}
