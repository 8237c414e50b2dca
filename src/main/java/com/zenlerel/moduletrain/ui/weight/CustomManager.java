/*
 * Static shortcuts to GSYVideoManager's pause-all, resume-all and release-all, so the course
 * screen can call them without naming the library class.
 */
package com.zenlerel.moduletrain.ui.weight;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Acts on all players of the course screen at once: the movement video and its narration tracks.
 */
public class CustomManager {

    public static void onPauseAll() {
        GSYVideoManager.onPauseAll();
    }

    public static void onResumeAll() {
        GSYVideoManager.onResumeAll();
    }

    public static void clearAllVideo() {
        GSYVideoManager.releaseAllVideos();
    }
}
