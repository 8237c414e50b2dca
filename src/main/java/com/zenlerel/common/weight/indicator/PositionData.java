package com.zenlerel.common.weight.indicator;

/**
 * The bounds of a title view inside its navigator.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int centerX() {
        return (left + right) / 2;
    }
}
