/*
 * Holds a mintor value, default 1, and a progress value, default 0.
 */
package com.zenlerel.mofitapp.viewmodel

class EmsControlProgressAnimator(val mintor: Int = 1, val progress: Float = 0f) {
}
