package com.zenlerel.common.utils.countdown;

/**
 * Count-down callbacks: the time left in ms on every tick, then the end.
 */
public interface HourglassListener {
    void onTimerTick(long timeRemaining);

    void onTimerFinish();
}
