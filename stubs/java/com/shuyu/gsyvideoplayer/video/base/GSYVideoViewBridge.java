/*
 * Replacement for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), written for this project
 * from the project's callers; it has only the members the project uses. Playback goes through
 * android.media.MediaPlayer.
 */
package com.shuyu.gsyvideoplayer.video.base;

/** The media player behind a GSYVideoView. */
public interface GSYVideoViewBridge {
    /**
     * The library's bridge has many more.
     */
    boolean isPlaying();
}
