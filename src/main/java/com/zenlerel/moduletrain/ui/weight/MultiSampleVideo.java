/*
 * Thin GSYVideoView subclass whose constructors only forward to the base, with releaseVideos
 * exposing the base release.
 */
package com.zenlerel.moduletrain.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * One player of the course screen, with its own media player so several play at once: the
 * movement video (subclasses give it their layout) or, made in code, a narration track that only
 * plays sound.
 */
public class MultiSampleVideo extends GSYVideoView {

    /**
     * fullFlag is handed to GSYVideoView unchanged.
     */
    public MultiSampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MultiSampleVideo(Context context) {
        super(context);
    }

    public MultiSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // 0 means no layout resource is named here; a subclass that shows video overrides this.
        return 0;
    }

    /**
     * Stops this player and frees its media player.
     */
    public void releaseVideos() {
        release();
    }
}
