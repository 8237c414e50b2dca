/*
 * Replacement for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), written for this project
 * from the project's callers; it has only the members the project uses. Playback goes through
 * android.media.MediaPlayer.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** The players that hold a media player, for acting on all of them at once. */
public final class GSYVideoManager {
    private static final Set<GSYVideoView> PLAYERS = new LinkedHashSet<>();

    private GSYVideoManager() {
    }

    /** Called by GSYVideoView when it takes or lets go of a media player. */
    public static void track(GSYVideoView player, boolean active) {
        if (active) {
            PLAYERS.add(player);
        } else {
            PLAYERS.remove(player);
        }
    }

    /** Releases every player (each back to its normal state). */
    public static void releaseAllVideos() {
        // Acts on every tracked player; GSYVideoPlayer's manager holds one active player at a
        // time, so its release, pause and resume reach only that one.
        for (GSYVideoView player : new ArrayList<>(PLAYERS)) {
            player.release();
        }
    }

    /** Pauses every playing player. */
    public static void onPauseAll() {
        for (GSYVideoView player : new ArrayList<>(PLAYERS)) {
            player.onVideoPause();
        }
    }

    /** Resumes every paused player. */
    public static void onResumeAll() {
        for (GSYVideoView player : new ArrayList<>(PLAYERS)) {
            player.onVideoResume();
        }
    }
}
