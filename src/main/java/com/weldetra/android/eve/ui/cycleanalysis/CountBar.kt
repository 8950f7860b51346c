/*
 * Draws a white pill-shaped bar whose measured width grows with count, up to fifteen units.
 * Setting count, directly or through setCount, requests a new layout pass. onMeasure then works
 * out the size from count, and onDraw fills whatever width the layout grants.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.weldetra.android.eve.util.PixelUtil
import kotlin.math.roundToInt

class CountBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint()
    private val radius: Float
    var count: Float = 0.toFloat()
        set(count) {
            field = count
            requestLayout()
        }
    private val maxCount = 15
    private val unitWidth: Float

    init {
        // The bar is 6dp tall, so the radius is half of that.
        radius = toPixels(6) / 2f

        paint.color = Color.WHITE
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)

        // Each counted unit adds four radii, which is two bar heights, of width.
        unitWidth = radius * 4
    }

    fun toPixels(dp: Int): Int {
        val pixels = PixelUtil.dpToPixels(context, dp.toFloat())
        // The result is at least one pixel, even when rounding would give zero.
        return Math.max(1, pixels.roundToInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = (width - paddingLeft - paddingRight).toFloat()
        // This shifts by the left and top padding.
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        // Two end circles and the middle rectangle make a rounded bar; with SRC mode, overlapping
        // shapes just replace the pixels beneath.
        canvas.drawCircle(radius, radius, radius, paint)
        canvas.drawCircle(width - radius, radius, radius, paint)
        canvas.drawRect(radius, 0f, width - radius, radius * 2, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With 6dp height, a count of 3 gives 3 * 12dp + 6dp = 42dp plus horizontal padding;
        // counts above 15 are measured as 15.
        val actualCount = Math.min(count, maxCount.toFloat())
        val width = unitWidth * actualCount + radius * 2 + paddingLeft + paddingRight
        val height = radius * 2 + paddingTop + paddingBottom
        // The parent's measure specs are ignored, and the size is truncated to whole pixels.
        setMeasuredDimension(width.toInt(), height.toInt())
    }

    fun setCount(count: Int) {
        this.count = count.toFloat()
    }
}
