/*
 * Draws a filled shape: a rectangle over the upper part of the view with a half-oval bulging out
 * at the bottom, both painted with one diagonal two-colour gradient. onSizeChanged builds the oval
 * bounds and the gradient shader from the new size. onDraw skips drawing until those bounds exist.
 * The oval is 10% wider than the view, so its sides run past the left and right edges.
 */
package com.zenlerel.usercenter.ui.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View

class UserRadianView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mPaint: Paint? = null
    private var rectF: RectF? = null
    /**
     * Height in pixels of the curved bottom band that the oval's lower half fills.
     */
    private var mArcHeight = 90f


    init {
        initPaint()
    }

    private fun initPaint() {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // rectF stays null until the first onSizeChanged, so nothing is drawn before layout.
        if(null ==  rectF || null == mPaint){
            return
        }
        //画矩形
        canvas.drawRect(0f, 0f, width.toFloat(), height - mArcHeight, mPaint!!)
        //画弧形
        canvas.drawArc(rectF!!, 0f, 180f, true, mPaint!!)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a width of 1000 gives circleWidth 1100 and half 50, so the oval spans x from
        // -50 to 1050 and is clipped at both edges.
        val circleWidth = (width * 1.1).toInt()
        val half = (circleWidth - width) / 2
        Log.d("UserRadianView","width:$width,height:$height,圆直径$circleWidth")
        // The lower half of the oval spans the bottom mArcHeight pixels, and the rectangle drawn
        // above it stops where that half starts.
        rectF = RectF(Rect(-half, (height - 2 * mArcHeight).toInt(), width + half, height))
        mPaint?.apply {
            // The gradient runs from the top-left to the bottom-right corner, and CLAMP keeps the
            // end colours beyond it. It is rebuilt on each size change so it matches the new
            // bounds.
            shader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                intArrayOf(0xFFF6857D.toInt(), 0xFFF474A7.toInt()),
                null,
                Shader.TileMode.CLAMP)
        }
    }
}
