package com.zenlerel.common.utils.countdown;

import android.os.Handler;
import android.os.Looper;

/**
 * A count-down of {@code time} ms in steps of {@code interval} ms on the main thread. The first
 * tick comes one interval after the start with time - interval left, the last one with 0 left,
 * then onTimerFinish. It can be paused and resumed where it stood.
 */
public abstract class Hourglass implements HourglassListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long time;
    private long interval = 1000;
    private long elapsed;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running || paused) {
                return;
            }
            elapsed += interval;
            long remaining = Math.max(time - elapsed, 0);
            onTimerTick(remaining);
            if (!running || paused) {
                return;
            }
            if (remaining == 0) {
                running = false;
                onTimerFinish();
            } else {
                handler.postDelayed(this, interval);
            }
        }
    };

    public Hourglass() {
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Starts counting from the full time.
     */
    public void startTimer() {
        handler.removeCallbacks(tick);
        elapsed = 0;
        running = true;
        paused = false;
        handler.postDelayed(tick, interval);
    }

    public void startTimer(long time) {
        this.time = time;
        startTimer();
    }

    public void pauseTimer() {
        if (running && !paused) {
            paused = true;
            handler.removeCallbacks(tick);
        }
    }

    public void resumeTimer() {
        if (running && paused) {
            paused = false;
            handler.postDelayed(tick, interval);
        }
    }

    /**
     * Stops and reports the end.
     */
    public void stopTimer() {
        stopTimerNoFinish();
        onTimerFinish();
    }

    /**
     * Stops without calling onTimerFinish.
     */
    public void stopTimerNoFinish() {
        handler.removeCallbacks(tick);
        running = false;
        paused = false;
    }

    /**
     * Forgets the time already counted, so the next start or resume counts the full time again.
     */
    public void clearTrainLocalTime() {
        elapsed = 0;
    }
}
