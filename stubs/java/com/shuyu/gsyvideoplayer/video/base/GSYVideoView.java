/*
 * Replacement for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), written for this project
 * from the project's callers; it has only the members the project uses. Playback goes through
 * android.media.MediaPlayer.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.IOException;

/**
 * A player view: its layout (getLayoutId(), none when 0) over a TextureView that shows the video.
 * setUp gives the source (a file path or URL), startPlayLogic plays it with a new MediaPlayer
 * (a player never attached to a window plays sound only). Touch gestures, the pause cover and
 * audio focus are not rebuilt: their settings are kept and change nothing.
 */
public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 3;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 4;
    public static final int CURRENT_STATE_ERROR = 5;

    private MediaPlayer player;
    private Surface surface;
    private int videoWidth;
    private int videoHeight;
    private int state = CURRENT_STATE_NORMAL;
    private String url;
    private String title;
    private boolean looping;
    private String playTag = "";
    private int playPosition = -1;
    private boolean showPauseCover;
    private boolean touchWiget = true;
    private boolean releaseWhenLossAudio = true;
    private VideoAllCallBack callBack;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    /**
     * fullFlag is ignored and this view is built like any other, while the library uses the flag
     * to mark a view as its full-screen copy.
     */
    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout put over the video, 0 for none. */
    public abstract int getLayoutId();

    /** Builds the views; called by every constructor. */
    protected void init(Context context) {
        TextureView texture = new TextureView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int w = MeasureSpec.getSize(widthMeasureSpec);
                int h = MeasureSpec.getSize(heightMeasureSpec);
                if (GSYVideoType.getShowType() == 0 && videoWidth > 0 && videoHeight > 0 && w > 0 && h > 0) {
                    if ((long) videoWidth * h > (long) w * videoHeight) {
                        h = w * videoHeight / videoWidth;
                    } else {
                        w = h * videoWidth / videoHeight;
                    }
                }
                setMeasuredDimension(w, h);
            }
        };
        texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                surface = new Surface(st);
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                if (player != null) {
                    player.setSurface(null);
                }
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        addView(texture, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
    }

    /** The source to play next; cacheWithPlay is not used (local files are played as they are). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        return true;
    }

    /** Plays the source from the start, dropping any playback this player had. */
    public void startPlayLogic() {
        releasePlayer();
        // Each start makes a fresh MediaPlayer owned by this view, where the library plays through
        // one shared manager backed by IjkPlayer by default.
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        GSYVideoManager.track(this, true);
        state = CURRENT_STATE_PREPARING;
        mp.setOnPreparedListener(p -> {
            if (player == p) {
                p.start();
                state = CURRENT_STATE_PLAYING;
                if (callBack != null) callBack.onPrepared(url, title, this);
            }
        });
        mp.setOnCompletionListener(p -> {
            if (player == p) {
                state = CURRENT_STATE_AUTO_COMPLETE;
                if (callBack != null) callBack.onAutoComplete(url, title, this);
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (player == p) {
                onError();
            }
            return true;
        });
        mp.setOnVideoSizeChangedListener((p, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        });
        try {
            mp.setDataSource(url);
            mp.setLooping(looping);
            if (surface != null) {
                mp.setSurface(surface);
            }
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onError();
        }
    }

    private void onError() {
        releasePlayer();
        state = CURRENT_STATE_ERROR;
        if (callBack != null) callBack.onPlayError(url, title, this);
    }

    private void releasePlayer() {
        if (player != null) {
            MediaPlayer mp = player;
            player = null;
            mp.release();
            GSYVideoManager.track(this, false);
        }
    }

    /** Stops and frees the media player; the state goes back to normal. */
    public void release() {
        releasePlayer();
        state = CURRENT_STATE_NORMAL;
    }

    /** Back to the state before any playback (the media player freed). */
    public void onVideoReset() {
        release();
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING && player != null) {
            player.pause();
            state = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (state == CURRENT_STATE_PAUSE && player != null) {
            player.start();
            state = CURRENT_STATE_PLAYING;
        }
    }

    public int getCurrentState() {
        return state;
    }

    /** Preparing, playing or paused. */
    public boolean isInPlayingState() {
        return player != null && (state == CURRENT_STATE_PREPARING || state == CURRENT_STATE_PLAYING
                || state == CURRENT_STATE_PAUSE);
    }

    /** The media player now in use, or null. */
    public GSYVideoViewBridge getGSYVideoManager() {
        MediaPlayer mp = player;
        return mp == null ? null : mp::isPlaying;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setShowPauseCover(boolean showPauseCover) {
        this.showPauseCover = showPauseCover;
    }

    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public boolean isReleaseWhenLossAudio() {
        return releaseWhenLossAudio;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }
}
