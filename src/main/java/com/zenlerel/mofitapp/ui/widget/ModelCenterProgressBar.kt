/*
 * Builds the outline path once per size change. On each draw it cuts from that path the stretch
 * from its start up to progress percent of its length. updateProgress stores the phase and the
 * percentage and schedules a redraw, and it may be called from any thread.
 */
package com.zenlerel.mofitapp.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zenlerel.common.utils.DisplayUtils
import com.zenlerel.mofitapp.R

/**
 * Progress of the current minor phase of a loop: a rounded outline filled clockwise up to progress
 * percent, in one colour for the up phase and another for the down phase.
 */
class ModelCenterProgressBar @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val outline = Path()
    private val segment = Path()
    /**
     * Replaced in onSizeChanged. Before the first size change it measures an empty path, so
     * nothing is drawn.
     */
    private var measure = PathMeasure()
    private var progress = 0f
    private var isDownMinor = false

    init {
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ModelCenterProgressBar, defStyleAttr, 0)
        // The stroke width falls back to 14dp when the attribute is not set.
        paint.strokeWidth = typedArray.getDimension(R.styleable.ModelCenterProgressBar_strokeW2, DisplayUtils.dp2px(14f))
        typedArray.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The outline follows the middle of the stroke, inset by half the stroke so the stroke
        // stays inside the view. A radius of half the inset height makes the ends fully round.
        // Example: h 100 and stroke 14 give top 7, bottom 93 and radius 43.
        val half = paint.strokeWidth / 2
        val radius = (h - paint.strokeWidth) / 2
        outline.reset()
        outline.addRoundRect(RectF(half, half, w - half, h - half), radius, radius, Path.Direction.CW)
        measure = PathMeasure(outline, false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        segment.reset()
        paint.color = if (isDownMinor) 0xFF5B8DEF.toInt() else 0xFFF474A7.toInt()
        // Example: an outline 600 long at progress 25 gives its first 150. At progress 0 the
        // stretch is empty, getSegment returns false and nothing is drawn.
        if (measure.getSegment(0f, measure.length * progress / 100, segment, true)) {
            canvas.drawPath(segment, paint)
        }
    }

    /** [progress] in 0..100; [isDownMinor] for the down phase of a loop. */
    fun updateProgress(isDownMinor: Boolean, progress: Float) {
        this.isDownMinor = isDownMinor
        this.progress = progress
        postInvalidate()
    }
}
