/*
 * Replacement for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), written for this project
 * from the project's callers; it has only the members the project uses. Playback goes through
 * android.media.MediaPlayer.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Turns the player's activity between portrait and landscape on click. The screen type is the
 * orientation asked last (ActivityInfo: 0 landscape, 1 portrait).
 */
public class OrientationUtils {
    private Activity activity;
    private int screenType;

    /**
     * No sensor listener starts, unlike the library, whose OrientationUtils also rotates the
     * screen as the device turns.
     */
    public OrientationUtils(Activity activity, GSYVideoView player) {
        this.activity = activity;
        screenType = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        screenType = screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(screenType);
    }

    public int getScreenType() {
        return screenType;
    }

    /** Lets go of the activity: later clicks turn nothing. */
    public void releaseListener() {
        activity = null;
    }
}
