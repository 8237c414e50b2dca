/*
 * Replacement for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), written for this project
 * from the project's callers; it has only the members the project uses. Playback goes through
 * android.media.MediaPlayer.
 */
package com.shuyu.gsyvideoplayer.utils;

/** How every player fits the picture: 0 keeps the video's aspect ratio inside the view, any other value fills the view. */
public final class GSYVideoType {
    private static int showType;

    private GSYVideoType() {
    }

    /**
     * Nonzero fills; the library also has 16:9, 4:3 types.
     */
    public static void setShowType(int type) {
        showType = type;
    }

    public static int getShowType() {
        return showType;
    }
}
