/*
 * Draws one rounded rectangle filled with a two-colour gradient, sized by percentage out of
 * maxProgress. Corner radii, the maximum, the starting percentage and the four insets are read
 * once from styled attributes at construction. orientation and colors can only be set in code.
 * Setting percentage schedules a redraw, and onDraw rebuilds the bar rectangle and its shader from
 * the current view size on each pass.
 */
package com.zenlerel.mofitapp.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.zenlerel.common.utils.DisplayUtils
import com.zenlerel.mofitapp.R
import kotlin.properties.Delegates

class ModelSideProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {


    companion object {
        /**
         * onDraw only tests for HORIZONTAL, so any other value, VERTICAL included, fills upwards
         * from the bottom inset.
         */
        const val HORIZONTAL = 0x01
        const val VERTICAL = 0x02
    }

    /**
     * 进度
     */
    var percentage: Int by Delegates.observable(0) { _, _, _ -> postInvalidate() }

    /**
     * 方向
     */
    var orientation = HORIZONTAL

    /**
     * 最大进度
     */
    var maxProgress = 100f

    /**
     * 颜色渐变
     */
    val colors = intArrayOf(0xfff6857d.toInt(), 0xfff474a7.toInt())

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * Reused on every draw, so onDraw allocates no new rectangle; it always holds the bounds from
     * the last draw.
     */
    var progressRectF = RectF()

    var progressRx = 0f

    var progressRy = 0f

    /**
     * 内边距
     */
    var paddingStart = 0f

    var paddingEnd = 0f

    var paddingTop = 0f

    var paddingBottom = 0f

    init {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ModelSideProgressBar, defStyleAttr, 0)
        try {

            // Both radii default to 7dp when the attribute is absent.
            progressRx = ta.getDimension(R.styleable.ModelSideProgressBar_corner_rx, DisplayUtils.dp2px(7f))
            progressRy = ta.getDimension(R.styleable.ModelSideProgressBar_corner_ry, DisplayUtils.dp2px(7f))

            maxProgress = ta.getFloat(R.styleable.ModelSideProgressBar_max_progress, 100f)

            // Assigning through the observable delegate already triggers postInvalidate during
            // construction.
            percentage = ta.getInt(R.styleable.ModelSideProgressBar_percentage, 0)

            paddingStart = ta.getDimension(R.styleable.ModelSideProgressBar_padding_start, 0f)
            paddingEnd = ta.getDimension(R.styleable.ModelSideProgressBar_padding_end, 0f)
            paddingTop = ta.getDimension(R.styleable.ModelSideProgressBar_padding_top, 0f)
            paddingBottom = ta.getDimension(R.styleable.ModelSideProgressBar_padding_bottom, 0f)

        } finally {
            ta.recycle()
        }

    }

    override fun onDraw(canvas: Canvas?) {
        val width = width - paddingStart - paddingEnd
        val height =
            height - paddingTop - paddingBottom

        // percentage is an Int but maxProgress a Float, so the division is fractional: inner width
        // 300, maxProgress 100 and percentage 50 put the right edge 150 past paddingStart.
        val progressDx = if (orientation == HORIZONTAL) width * percentage / maxProgress else width
        // A vertical bar keeps its bottom fixed and moves its top: inner height 200, no insets,
        // maxProgress 100 and percentage 25 give a top of 200 × 0.75 = 150, filling the lower
        // quarter.
        val progressDy =
            if (orientation == HORIZONTAL) paddingTop else height * (1 - percentage / maxProgress) + paddingTop
        // this.height is the view's full height, not the inner height computed above.
        val progressBottom = this.height - paddingBottom
        progressRectF.set(paddingStart, progressDy, progressDx + paddingStart, progressBottom)

        // The gradient spans the bar's own bounds rather than the whole view, so the full colour
        // range stretches over whatever part is filled.
        paint.shader = LinearGradient(
            progressRectF.left,
            progressRectF.top,
            progressRectF.right,
            progressRectF.bottom,
            colors,
            null,
            Shader.TileMode.CLAMP
        )
        canvas?.drawRoundRect(progressRectF, progressRx, progressRy, paint)
    }
}
