/*
 * Replacement for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), written for this project
 * from the project's callers; it has only the members the project uses. Playback goes through
 * android.media.MediaPlayer.
 */
package com.shuyu.gsyvideoplayer.listener;

/** Player events; objects are the title and the player. */
public interface VideoAllCallBack {
    /** Playback started. */
    void onPrepared(String url, Object... objects);

    /** Playback reached the end (never while looping). */
    void onAutoComplete(String url, Object... objects);

    /** The source could not be played. */
    void onPlayError(String url, Object... objects);
}
