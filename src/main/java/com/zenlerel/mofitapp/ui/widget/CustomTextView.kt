/*
 * Draws a rounded, pill-shaped outline around the text. The thin normal stroke is used when the
 * view is not selected, and the thicker selected stroke when it is; the selected stroke is a solid
 * color or a diagonal gradient. Styled attributes are read and the paints set up once during
 * construction. onSizeChanged then builds the outline rectangles and any gradient for the current
 * size, and onDraw picks one of them based on the flag that setSelected keeps.
 */
package com.zenlerel.mofitapp.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenlerel.mofitapp.R

class CustomTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    private var selectStartColor: Int = 0
    private var selectEndColor: Int = 0
    private var normalColor: Int = 0

    private var isGradualModel = false

    /**
     * These defaults only hold until readAttrs runs, which replaces them with attribute values or
     * its own fallbacks.
     */
    private var normalWidth: Float = 2f
    private var selectedWidth: Float = 6f

    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mNormalRectF: RectF? = null
    private var mSelectedRectF: RectF? = null

    init {
        attributeSet?.let {
            // readAttrs and initPaint only run when an AttributeSet is given, and the paints
            // depend on the values readAttrs loads.
            readAttrs(it)
            initPaint()
        }
    }

    private fun readAttrs(attributeSet: AttributeSet) {
        val tsy =
            context.obtainStyledAttributes(attributeSet, R.styleable.StrokeTextView)
        selectStartColor = tsy.getColor(
            5,
            Color.parseColor("#F6857D")
        )
        selectEndColor = tsy.getColor(
            0,
            Color.parseColor("#F474A7")
        )
        normalColor = tsy.getColor(
            2,
            Color.parseColor("#838383")
        )
        normalWidth = tsy.getDimension(3, 6f)
        selectedWidth = tsy.getDimension(4, 18f)
        isGradualModel = tsy.getBoolean(1, false)
        // The TypedArray has to be recycled once all values are read.
        tsy.recycle()
    }

    private fun initPaint() {
        normalPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = normalWidth
            color = normalColor
        }
        selectedPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = selectedWidth
        }
        // In gradient mode the color is left unset, because the shader built in onSizeChanged
        // paints the stroke.
        if (!isGradualModel) {
            selectedPaint.color = selectStartColor
        }
    }

    private var isChoosed = false


    override fun setSelected(selected: Boolean) {
        // The selection is mirrored into isChoosed so that onDraw can choose which outline to
        // draw.
        isChoosed = selected
        super.setSelected(selected)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isChoosed) {
            mSelectedRectF?.run {
                // A corner radius of half the rectangle's height gives fully round ends. For
                // example, a rectangle 42 high gets a radius of 21.
                canvas?.drawRoundRect(this, height() / 2, height() / 2, selectedPaint)
            }
        } else {
            mNormalRectF?.run {
                canvas?.drawRoundRect(this, height() / 2, height() / 2, normalPaint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A stroke is centered on its path, so each rectangle is inset by half its stroke width to
        // keep the whole stroke inside the view. With width 200, height 60 and selectedWidth 18, s
        // is 9 and the selected rectangle is (9, 9, 191, 51).
        val n = normalWidth / 2f
        val s = selectedWidth / 2f
        mNormalRectF = RectF(n, n, width - n, height - n)
        mSelectedRectF = RectF(s, s, width.toFloat() - s, height.toFloat() - s)
        // The gradient spans the view from its top-left to its bottom-right corner, so it has to
        // be rebuilt whenever the size changes.
        if (isGradualModel) {
            selectedPaint.shader = LinearGradient(
                0f, 0f, width.toFloat(), height.toFloat(),
                intArrayOf(selectStartColor, selectEndColor), null, Shader.TileMode.CLAMP
            )
        }
    }
}
