/*
 * Holds one angle in radians, which touch changes and drawing reads. Each move shifts the angle by
 * the drag distance, at PI per view width. rotateTo clamps the new angle, stores it and reports
 * it. onDraw places, with a sine, the marks lying within a quarter turn either side of the angle
 * across the width. snapToMarks rounds to the nearest mark when the finger lifts.
 */
package com.zenlerel.mofitapp.ui.widget.strength.horizontalWheelView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A wheel seen from its edge, turned by dragging sideways: a drag across the whole width turns it
 * half a turn, dragging to the left turns it up. It carries [MARKS_PER_TURN] marks per turn;
 * [completeTurnByFraction] is the mark now at the centre. The listener hears every change of the
 * angle with its direction (scrollMode 1 up, 2 down, 0 unchanged).
 */
class HorizontalWheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    open class Listener {
        open fun onRotationChanged(radians: Double, scrollMode: Int) {}
    }

    private var listener: Listener? = null
    private var onlyPositiveValues = false
    private var snapToMarks = false
    private var radians = 0.0
    private var lastX = 0f
    private val density = resources.displayMetrics.density
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeWidth = 1.5f * density
    }
    private val cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFF474A7.toInt()
        strokeWidth = 3f * density
    }

    /**
     * MARK_ANGLE is PI/20, so an angle of 0.5 is 3.18 marks and reads 3.
     */
    val completeTurnByFraction: Int
        get() = (radians / MARK_ANGLE).roundToInt()

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setOnlyPositiveValues(onlyPositiveValues: Boolean) {
        this.onlyPositiveValues = onlyPositiveValues
        // Goes through rotateTo, so the listener hears the pull back to 0.
        if (onlyPositiveValues && radians < 0) rotateTo(0.0)
    }

    fun setSnapToMarks(snapToMarks: Boolean) {
        this.snapToMarks = snapToMarks
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                lastX = event.x
                // A drag to the right (dx > 0) lowers the angle. On a 1000-px view, 100 px to the
                // left adds 0.314, which is two marks. Moves are ignored while the view has no
                // width.
                if (width > 0) rotateTo(radians - dx * PI / width)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture snaps as well.
                if (snapToMarks) rotateTo(completeTurnByFraction * MARK_ANGLE)
            }
        }
        // Consumes every event, so the MOVE and UP events that follow a DOWN come here.
        return true
    }

    private fun rotateTo(value: Double) {
        // Clamps before comparing, so dragging below 0 while at 0 reports nothing. scrollMode is 1
        // when the angle grows and 2 when it shrinks.
        val target = if (onlyPositiveValues && value < 0) 0.0 else value
        if (target == radians) return
        val scrollMode = if (target > radians) 1 else 2
        radians = target
        invalidate()
        listener?.onRotationChanged(radians, scrollMode)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val centerY = height / 2f
        // Only marks within PI/2 of the angle are drawn. The sine of each mark's difference from
        // the angle runs from the left edge through the centre to the right edge. Example: at
        // angle 0 on a 400-px view, mark 5 (PI/4 ahead) lands at 200 + 0.707 × 200 ≈ 341.
        val first = ceil((radians - PI / 2) / MARK_ANGLE).toInt()
        val last = floor((radians + PI / 2) / MARK_ANGLE).toInt()
        for (mark in first..last) {
            if (onlyPositiveValues && mark < 0) continue
            val x = centerX + (sin(mark * MARK_ANGLE - radians) * centerX).toFloat()
            // Every fifth mark, counting from 0, spans half the height; the others span 30%.
            val half = height * if (mark % 5 == 0) 0.25f else 0.15f
            canvas.drawLine(x, centerY - half, x, centerY + half, markPaint)
        }
        // The cursor stays at the centre and covers the middle 70% of the height.
        canvas.drawLine(centerX, height * 0.15f, centerX, height * 0.85f, cursorPaint)
    }

    companion object {
        const val MARKS_PER_TURN = 40
        private const val MARK_ANGLE = 2 * PI / MARKS_PER_TURN
    }
}
