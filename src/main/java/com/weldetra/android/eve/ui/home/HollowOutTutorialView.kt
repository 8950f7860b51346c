/*
 * Draws a transparent hole shaped as a circle or a rounded rectangle and lets touches inside that
 * hole pass through to the views below. setShape stores the shape and schedules a redraw. onDraw
 * clears the shape's pixels with a CLEAR paint on a software layer, and onTouchEvent consumes
 * every touch that falls outside the shape. With no shape set, nothing is cleared and every touch
 * is consumed.
 */
package com.weldetra.android.eve.ui.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import kotlin.math.absoluteValue
import kotlin.math.pow

import timber.log.Timber

class HollowOutTutorialView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Centers are tested against MotionEvent rawX and rawY, which are screen coordinates,
         * while drawing uses the canvas coordinates of this view.
         */
        open class Shape(val centerX: Float, val centerY: Float)

        class Circle(centerX: Float, centerY: Float, val radius: Float) : Shape(centerX, centerY)

        class RoundCornerRectangle(centerX: Float, centerY: Float, val width: Float,
                                   val height: Float, val cornerRadius: Float)
            : Shape(centerX, centerY)
    }

    private var shape: Shape? = null
    private val paint = Paint()

    init {
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // Drawing goes through a software layer, where the CLEAR paint zeroes every pixel the
        // shape covers.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val shape = shape ?: return
        if (shape is Circle) {
            canvas.drawCircle(shape.centerX, shape.centerY, shape.radius, paint)
        } else if (shape is RoundCornerRectangle) {
            canvas.drawRoundRect(
                    shape.centerX - shape.width / 2, shape.centerY - shape.height / 2,
                    shape.centerX + shape.width / 2, shape.centerY + shape.height / 2,
                    shape.cornerRadius, shape.cornerRadius, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no shape set, the view consumes every touch.
        val shape = shape ?: return true
        val block = if (shape is Circle) {
            val dx = event.rawX
            val dy = event.rawY
            // Squared distance is compared with squared radius, so no square root is needed. For a
            // center at (100,100), radius 50 and a touch at (130,140): 900 + 1600 = 2500, which is
            // not greater than 2500, so a touch on the edge passes through.
            val distanceSquare = dx.minus(shape.centerX).absoluteValue.toDouble().pow(2) +
                    dy.minus(shape.centerY).absoluteValue.toDouble().pow(2)
            val radiusSquare = shape.radius.toDouble().pow(2)
            distanceSquare > radiusSquare
        } else if (shape is RoundCornerRectangle) {
            // The ranges are inclusive, and the test covers the full rectangle with its rounded
            // corners ignored.
            val horizontalInBound = event.rawX in (shape.centerX - shape.width / 2)..(shape.centerX + shape.width / 2)
            val verticalInBound = event.rawY in (shape.centerY - shape.height / 2)..(shape.centerY + shape.height / 2)
            !(horizontalInBound && verticalInBound)
        } else {
            return true
        }

        Timber.d("@@@ block click $block")
        // Returning true consumes the event, and false leaves it for the views beneath.
        return block
    }

    fun setShape(shape: Shape) {
        this.shape = shape
        // postInvalidate can be called off the main thread and schedules onDraw.
        postInvalidate()
    }
}
