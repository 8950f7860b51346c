/*
 * Draws a circular seek control: a translucent outline path scaled to the view, a white knob
 * placed by progress, and a white copy of the outline covering the played fraction. progress runs
 * from 0 to 1 and maps to an angle measured clockwise from 12 o'clock, with 360 degrees for a full
 * turn. Until onMeasure runs, the center and radius that pointAt, angleOf and the touch test read
 * are 0. Touches on the ring are turned back into an angle by angleOf and passed through
 * setProgressWithAnimation, which redraws and notifies the SeekBar listener.
 */
package com.weldetra.android.meditation.audio.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.weldetra.android.swerve.util.PixelUtils
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

open class AudioCircularSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The stroke, padding and knob sizes below are multiples of this value.
     */
    private val density = PixelUtils.dpToPixels(1, resources)
    private val strokeWidth = density * 2
    private val padding = 8 * density
    private val knobRadius = 7 * density

    /**
     * Fraction of a full turn, from 0 to 1.
     */
    var progress = 0F
        private set

    private var centerX = 0F
    private var centerY = 0F

    /**
     * Set in onMeasure to the smaller side minus padding and stroke; the knob circle and touch
     * band use half of it. Example: a 200x200 view with density 2 gives 200 - 32 - 4 = 164, so the
     * knob sits 82 px from the center.
     */
    private var radius = 0F

    private var seekListener: SeekBar.OnSeekBarChangeListener? = null

    /**
     * Outline built by buildThumbPath; it is drawn dim as the track, and bright but cut by the
     * sweep as progress.
     */
    private var progressPath = Path()
    private val fillPath = Path()
    private val strokePaint = Paint()
    private val fillPaint = Paint()
    private val scaleMatrix = Matrix()

    private var showProgress = true

    init {
        // Builds the path at scale 1 so it exists before the first measure.
        buildThumbPath(1f, 1f)

        strokePaint.strokeWidth = strokeWidth
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true

        fillPaint.isAntiAlias = true
        // CLEAR mode makes fills with this paint erase pixels, which drawSweep relies on.
        fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private fun pointAt(angle: Float): Pair<Float, Float> {
        // Angle is in degrees clockwise from 12 o'clock, placed radius/2 from the center; at 90
        // the point is (centerX + radius/2, centerY), since screen y grows downward.
        val angleRadian = angle / 180 * PI
        var x = centerX + radius / 2 * sin(angleRadian)
        val y = (centerY - radius / 2 * cos(angleRadian))
        // At 45 degrees sin(90°) is 1, so the shift peaks at 20 px, and it falls to 0 toward 0 and
        // 90 degrees.
        if (x > centerX && y < centerY) {
            // Shift x outward in the upper-right quadrant
            x += 20 * sin(angleRadian*2)
        }
        return x.toFloat() to y.toFloat()
    }

    private fun drawSweep(canvas: Canvas, start: Float, sweep: Float) {
        // Nothing is drawn at zero progress, so only the dim track shows.
        if (sweep == 0f) return

        // The arc is built on a separate bitmap so the CLEAR fill erases only the bright copy of
        // the path, not the track already on the canvas.
        val off = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
        val offCanvas = Canvas(off)
        val bounds = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())

        strokePaint.color = Color.WHITE
        strokePaint.style = Paint.Style.STROKE
        offCanvas.drawPath(progressPath, strokePaint)

        fillPath.reset()
        fillPath.moveTo(bounds.width() / 2, bounds.height() / 2)
        // The wedge from the center covers everything outside the swept angles. With start -90 and
        // progress 0.25 the sweep is 90, so the wedge runs from 0° through 270° in canvas angles
        // and erases all but the 12-to-3 o'clock part.
        fillPath.arcTo(bounds, start + sweep, (360 - sweep))
        fillPath.close()

        fillPaint.style = Paint.Style.FILL
        fillPaint.color = Color.WHITE
        offCanvas.drawPath(fillPath, fillPaint)

        canvas.drawBitmap(off, 0f, 0f, null)
    }

    private fun drawKnob(canvas: Canvas) {
        // Example: progress 0.5 gives 180 degrees, the point straight below the center.
        val angle = progress * 360
        val center = pointAt(angle)

        // The shared strokePaint is switched to FILL here, so draw and drawSweep set the style
        // back before stroking.
        strokePaint.style = Paint.Style.FILL
        strokePaint.color = Color.WHITE
        canvas.drawCircle(center.first, center.second, knobRadius, strokePaint)
    }

    /**
     * Inverse of pointAt: returns whole degrees clockwise from 12 o'clock, each quadrant adding
     * its base angle to an atan of the two offsets. Example: a point directly right of center
     * gives 90 + atan(0) = 90, and one directly above gives 0.
     */
    private fun angleOf(x: Float, y: Float): Int {
        return when {
            x < centerX && y < centerY ->
                270 + ((atan((centerY.toDouble() - y) / (centerX.toDouble() - x))) * 180.0 / PI).toInt()
            x >= centerX && y < centerY ->
                ((atan((x.toDouble() - centerX) / (centerY.toDouble() - y))) * 180.0 / PI).toInt()
            x >= centerX && y >= centerY ->
                90 + ((atan((y.toDouble() - centerY) / (x.toDouble() - centerX))) * 180.0 / PI).toInt()
            x < centerX && y >= centerY ->
                180 + ((atan((centerX.toDouble() - x) / (y.toDouble() - centerY))) * 180.0 / PI).toInt()
            else -> throw IllegalArgumentException()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The style is reset because drawKnob leaves strokePaint in FILL from the previous frame;
        // the track comes first, then the knob, then the sweep on top.
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = 0x59FFFFFF
        canvas.drawPath(progressPath, strokePaint)
        drawKnob(canvas)
        if (showProgress) {
            // -90 starts the sweep at 12 o'clock in canvas angles, where 0 is 3 o'clock.
            drawSweep(canvas, -90f, 360 * progress)
        }
    }

    fun setProgressWithAnimation(percent: Float, isFromUser: Boolean) {
        if (!isEnabled || !(percent >= 0 || percent <= 1)) return

        progress = percent
        // postInvalidate can be called from any thread; the listener receives null in place of a
        // SeekBar.
        postInvalidate()
        seekListener?.onProgressChanged(null, progress.toInt(), isFromUser)
    }

    private fun buildThumbPath(scaleX: Float, scaleY: Float) {
        progressPath.reset()
        progressPath.moveTo(118.89f, 218.16f)
        progressPath.rCubicTo(61.44f, -3.032f, 106.56f, -54.635f, 110.352f, -113.75f)
        progressPath.cubicTo(233.035f, 45.295f, 179.328f, -1.815f, 118.647f, 1.217f)
        progressPath.cubicTo(57.965f, 4.248f, 12.227f, 36.484f, 2.795f, 104.409f)
        progressPath.cubicTo(-6.637f, 172.335f, 57.45f, 221.19f, 118.89f, 218.16f)
        progressPath.close()

        // Scales about the origin before offsetting, so the padding itself is not scaled.
        scaleMatrix.reset()
        scaleMatrix.setScale(scaleX, scaleY, 0f, 0f)
        progressPath.transform(scaleMatrix)
        progressPath.offset(padding, padding)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerX = measuredWidth / 2f
        centerY = measuredHeight / 2f
        radius = min(measuredWidth, measuredHeight).toFloat() - 2 * padding - strokeWidth
        // The path is rebuilt from its fixed coordinates at every measure, so the scaling never
        // compounds.
        buildThumbPath(
            (measuredWidth - 2 * padding) / 227.6f,
            (measuredHeight - 2 * padding) / 217.2f
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        if (event.action == MotionEvent.ACTION_DOWN) {
            val dx = centerX - x
            val dy = centerY - y

            val dist2 = dx * dx + dy * dy
            // ACTION_DOWN starts a gesture only between 0.8 and 1.3 times radius/2 from the
            // center, a band around the knob circle; with radius 164 that is 65.6 to 106.6 px.
            // Returning false on down means the rest of the gesture is not delivered.
            if (dist2 > (radius * 1.3f / 2f) * (radius * 1.3f / 2f) || dist2 < (radius * 0.8f / 2f) * (radius * 0.8f / 2f)) {
                return false
            }

            if (isEnabled) {
                seekListener?.onStartTrackingTouch(null)
            }
        }


        // Every event of an accepted gesture, including the down and the up, moves progress to the
        // touch angle.
        val angle = angleOf(x, y)
        setProgressWithAnimation(angle / 360f, true)

        // On ACTION_UP the listener is told tracking stopped after the final progress update.
        if (event.action == MotionEvent.ACTION_UP) {
            if (isEnabled) {
                seekListener?.onStopTrackingTouch(null)
            }
        }

        return true
    }

    fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener) {
        seekListener = listener
    }

    fun setShowProgress(showProgress: Boolean) {
        this.showProgress = showProgress
    }
}
