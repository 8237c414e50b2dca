/*
 * Draws a pill-shaped outline stroked with a diagonal two-color gradient, traced from its start up
 * to a percentage of its length. The stroke width is read from attributes before the paint is
 * built. onSizeChanged rebuilds the outline, its PathMeasure and the gradient for the new size.
 * onDraw cuts the measured path at the current fraction and draws only that piece, and
 * updateProgress stores the value and requests a redraw.
 */
package com.zenlerel.mofitapp.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.zenlerel.common.utils.DisplayUtils
import com.zenlerel.mofitapp.R

class ModelCenterProgressBar2 @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private var mStrokeW: Float = 30f
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private var mProgress: Float = 0F
    /**
     * init must run before initPaint, so the paint takes the stroke width read from attributes
     * instead of the 30f default.
     */
    init {
        init(attrs, defStyleAttr)
        initPaint()
    }


    // 用于绘制进度条的画笔
    private lateinit var mPaintProgress: Paint

    private fun initPaint() {
        mPaintProgress = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = mStrokeW
        }
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int = 0) {
        val typeArray = context.obtainStyledAttributes(
            attrs, R.styleable.ModelCenterProgressBar, defStyleAttr, 0
        )
        try {
            mStrokeW = typeArray.getDimension(
                R.styleable.ModelCenterProgressBar_strokeW2,
                DisplayUtils.dp2px(14f)
            )
        } finally {
            typeArray.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = width
        mHeight = height

        // The rect is inset by half the stroke so the stroke is not clipped at the edges, and the
        // radius is half the rect height, which gives round ends. For a 100px-high view with a
        // 30px stroke, the rect spans 15 to 85 and the radius is 35.
        val strokeHalf = mStrokeW / 2F
        val radius = (mHeight - mStrokeW) / 2
        val right = mWidth - strokeHalf
        val bottom = mHeight - strokeHalf

        mRect = RectF(strokeHalf, strokeHalf, right, bottom)

        // addRoundRect appends to the path without clearing it, so the path is reset first to hold
        // only the current outline.
        mPathF?.reset()
        mPathF?.addRoundRect(mRect, radius, radius, Path.Direction.CW)

        pathMeasure = PathMeasure(mPathF, false)

        val rectShader = LinearGradient(
            mRect.left,
            mRect.top,
            mRect.right,
            mRect.bottom,
            intArrayOf(
                (0xFFF6857D).toInt(),
                (0xFFF474A7).toInt(),
            ), null, Shader.TileMode.CLAMP
        )
        mPaintProgress.shader = rectShader
    }

    /**
     * Reused on each frame to hold the visible piece of the outline.
     */
    private var mDst1: Path? = Path()
    private var pathMeasure: PathMeasure? = null

    private var mPathF: Path? = Path()
    private lateinit var mRect: RectF

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 每次绘制前，都重新reset mDst对象
        mDst1?.reset()
        val stopD = getCurrentEnd()
        // Before the first onSizeChanged pathMeasure is null, and progress 0 gives a zero-length
        // segment. In both cases nothing is drawn.
        val segment = pathMeasure?.getSegment(0F, stopD, mDst1, true)
        if (segment == true) {
            canvas.drawPath(mDst1!!, mPaintProgress)
        }
    }

    private fun getCurrentEnd(): Float {
        // For a 400px path, progress 25 ends at 100px. getSegment clamps an end past the length,
        // so values above 100 draw the full outline.
        return (pathMeasure?.length ?: 0F) * (mProgress / 100)
    }

    /**
     * postInvalidate lets this be called from a background thread.
     */
    fun updateProgress(progress: Float) {
        mProgress = progress
        postInvalidate()
    }

}
