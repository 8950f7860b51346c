/*
 * Draws a smoothed line chart of counts over a run of consecutive integer keys, with one point
 * marked and labelled. setData turns a key-to-count map into a dense array that runs from the
 * smallest key to the largest, using zero for any gaps. It also records which index matches the
 * highlighted key and then requests a redraw. onDraw shrinks the padded area by one text line on
 * each side and passes the same origin and size to drawCurve, drawAxes and drawAxisLabels, in that
 * order, so the axes and labels paint over the curve and its fill. drawCurve rebuilds the points
 * list, has computeControlPoints derive Bezier handles from it, and then strokes and fills one
 * path.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.weldetra.android.eve.R
import timber.log.Timber

internal class CycleLengthDistributionChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {


    /**
     * xFirst and xLast are the smallest and largest keys from setData and are printed under the
     * two ends of the X axis; values holds one count for each integer between them, both ends
     * included.
     */
    private var xFirst = 0
    private var xLast = 0
    private var values = arrayOf<Int>()

    /**
     * selectedIndex is the highlighted key's position in values; highlightValue is that key
     * itself, which the label shows as a number of days.
     */
    private var selectedIndex = 0
    private var highlightValue = 0

    /**
     * Each Bezier handle sits this fraction of the horizontal distance toward a neighbouring
     * point; at 0 the handles fall on the points and every segment is straight.
     */
    val SMOOTHNESS = 0.2f
    /**
     * Both lists are rebuilt on every drawCurve call; controlPoints holds one handle for each end
     * point and two for each inner point, so n points give 2*(n-1) handles.
     */
    private val points: MutableList<PointF> = mutableListOf()
    private val controlPoints: MutableList<PointF> = mutableListOf()

    val COLOR_LINE = ContextCompat.getColor(context, R.color.cycleLengthDistributionLine)
    val COLOR_AIXS = ContextCompat.getColor(context, R.color.cycleLengthDistributionAxis)

    private val linePaint = Paint()

    private val textPaint = Paint()
    private val highlightPaint = Paint()
    private val axisPaint = Paint()

    /**
     * The smallest value is drawn 80% of the way down the plot, which leaves the bottom 20% of the
     * height under the curve's lowest point.
     */
    val reservedYSpaceRatio = 0.2f

    init {
        textPaint.apply {
            isAntiAlias = true
            // Scaled pixels, so the label size follows the user's font scale setting.
            textSize =
                12f * resources.displayMetrics.scaledDensity

            textAlign = Paint.Align.LEFT
        }

        highlightPaint.apply {
            isAntiAlias = true
            textSize =
                12f * resources.displayMetrics.scaledDensity

            strokeWidth = 4f
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            setShadowLayer(4f, 0f, 0f, Color.BLACK)
        }

        linePaint.apply {
            isAntiAlias = true
        }

        axisPaint.apply {
            isAntiAlias = true
            // Dashes 6 px long with 7 px gaps.
            pathEffect = DashPathEffect(floatArrayOf(6f, 7f), 1f)
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = COLOR_AIXS
        }
    }


    /**
     * For each inner point, takes the slope of the line from its previous to its next neighbour
     * and places both of its handles on that line through the point, so the incoming and outgoing
     * tangents match and the curve has no kink; end points get one flat handle each. For example,
     * points at x 0, 100 and 200 give handles at x 20, then 80 and 120, then 180.
     */
    private fun computeControlPoints() {
        controlPoints.clear()

        // With a single point no handles exist, and drawCurve's segment loop does not run.
        if (points.size <= 1) return

        points.forEachIndexed { i, pt ->
            if (i == 0) {
                // bezier for first point
                val b1 = pt.x + (points[i + 1].x - pt.x) * SMOOTHNESS
                controlPoints += PointF(b1, pt.y)
            } else if (i == points.size - 1) {
                // bezier for last point
                val b1 = pt.x - (pt.x - points[i - 1].x) * SMOOTHNESS
                controlPoints += PointF(b1, pt.y)
            } else {
                // bezier for mid point

                val prev = points[i - 1]
                val next = points[i + 1]

                // find tangent line
                val m = (next.y - prev.y) / (next.x - prev.x)
                val k = pt.y - m * pt.x

                // first control points
                val b1 = pt.x - (pt.x - prev.x) * SMOOTHNESS
                controlPoints += PointF(b1, m * b1 + k)

                // second control points
                val b2 = pt.x + (next.x - pt.x) * SMOOTHNESS
                controlPoints += PointF(b2, m * b2 + k)
            }
        }
    }

    private fun drawCurve(canvas: Canvas, originX: Float, originY: Float, width: Float, height: Float) {

        if (values.isEmpty()) return

        // X axis info
        val dx = if (values.size > 1) width / (values.size - 1) else 0f

        // Y axis info
        val valueStart = values.maxOrNull() ?: 0
        val valueEnd = values.minOrNull() ?: 0
        // When all values are equal, valueStart - valueEnd is zero and dy falls back to zero.
        // A single value gives dx of zero, because values.size - 1 is zero.
        val dy = if (valueStart != valueEnd) (height - reservedYSpaceRatio * height) / (valueStart - valueEnd) else 0f


        points.clear()
        values.forEachIndexed { i, count ->
            points += PointF(originX + dx * i, originY + dy * (valueStart - count))
        }

        computeControlPoints()


        val path = Path()

        points.first().run { path.moveTo(x, y) }

        // Segment i uses the outgoing handle of point i-1, at index 2(i-1), and the incoming
        // handle of point i, at index 2i-1, which matches the order in which computeControlPoints
        // appends them.
        for (i: Int in 1 until points.size) {
            val cp1 = controlPoints[(i - 1) * 2]
            val cp2 = controlPoints[i * 2 - 1]
            val p = points[i]

            path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, p.x, p.y)
        }

        // Draw curve
        linePaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 6f
            color = COLOR_LINE
            alpha = 255
        }
        // The stroke is drawn before the path is extended to the bottom edge, so the closing edges
        // get no line.
        canvas.drawPath(path, linePaint)

        // Draw fill
        path.lineTo(points.last().x, originY + height)
        path.lineTo(originX, originY + height)
        path.close()

        linePaint.apply {
            style = Paint.Style.FILL
            alpha = 38 // 15%
        }
        canvas.drawPath(path, linePaint)


        // The marker uses the same value-to-pixel mapping as the curve points, so it sits on the
        // line.
        val x = originX + dx * selectedIndex
        // setData keeps selectedIndex below values.size.
        val y = originY + dy * (valueStart - values[selectedIndex])

        // Draw highlight dot
        linePaint.apply {
            style = Paint.Style.FILL
            color = Color.BLACK
        }
        // A black 12 px disc under a 7 px disc in the line colour shows as a dark ring around the
        // marker.
        canvas.drawCircle(x, y, 12f, linePaint)
        linePaint.color = COLOR_LINE
        canvas.drawCircle(x, y, 7f, linePaint)


        
        // Draw highlight text

        val metrix = highlightPaint.fontMetrics

        val rect = Rect()


        val youreHere = "You're here"
        textPaint.getTextBounds(youreHere, 0, youreHere.length, rect)

        val textX: Float
        // If a left-aligned label would run past the plot's right edge, it is drawn right-aligned
        // to the left of the marker instead; for example, a width of 400, a marker at 350 and text
        // 80 px wide give 430 > 400.
        if (dx * selectedIndex + rect.width() > width) {
            textX = x - 20
            textPaint.textAlign = Paint.Align.RIGHT
        } else {
            textX = x + 20
            textPaint.textAlign = Paint.Align.LEFT
        }

        textPaint.color = COLOR_LINE
        canvas.drawText(youreHere, textX, y, textPaint)
        textPaint.color = Color.WHITE

        val days = resources.getQuantityString(R.plurals.days_item, highlightValue, highlightValue)
        // The day count shares the label's x position and alignment and sits one line lower, since
        // metrix.top is negative.
        canvas.drawText(days, textX, y - metrix.top + metrix.bottom, textPaint)
    }

    /**
     * Dashed left and bottom edges of the plot area.
     */
    private fun drawAxes(canvas: Canvas, originX: Float, originY: Float, width: Float, height: Float) {
        canvas.drawLine(originX, originY, originX, originY + height, axisPaint)
        canvas.drawLine(originX, originY + height, originX + width, originY + height, axisPaint)
    }

    private fun drawAxisLabels(canvas: Canvas, originX: Float, originY: Float, width: Float, height: Float) {

        val metrix = textPaint.fontMetrics
        val lineHeight = metrix.bottom - metrix.top

        // Y-Axis
        textPaint.color = COLOR_AIXS
        textPaint.textAlign = Paint.Align.LEFT
        // Two-line Y-axis caption, starting half the left margin in from the padding edge, at the
        // top of the plot.
        val xLabel = paddingLeft + originX/2
        val yLabel = paddingTop + originY
        canvas.drawText("Number", xLabel, yLabel, textPaint)
        canvas.drawText("of People", xLabel, yLabel + lineHeight, textPaint)

        // X-Axis
        textPaint.textAlign = Paint.Align.CENTER
        // Key labels centred under both ends of the X axis, with the baseline placed one ascent
        // below the axis.
        canvas.drawText(xFirst.toString(), paddingLeft + originX, paddingTop + originY + height - metrix.top, textPaint)
        canvas.drawText(xLast.toString(), paddingLeft + originX + width, paddingTop + originY + height - metrix.top, textPaint)
    }


    fun setData(cls: Map<Int, Int>, highlightData: Int) {
        // An empty map leaves the previous data and highlight in place.
        if (cls.isEmpty()) return

        xFirst = cls.keys.minOrNull() ?: 0
        xLast = cls.keys.maxOrNull() ?: 0

        // For example, keys 25 and 32 give 8 slots, and a missing key 28 leaves 0 at index 3.
        val size = xLast - xFirst + 1
        values = Array(size) { 0 }

        Timber.d("xFirst $xFirst xLast $xLast cls: ${cls.size} data:${values.size}")

        var index = 0
        (xFirst..xLast).forEach { i ->
            values[index] = cls[i] ?: 0

            // If highlightData is outside the key range, the previous selectedIndex (clamped to
            // the new range) and highlightValue are kept.
            if (highlightData == i) {
                selectedIndex = index
                highlightValue = highlightData
            }

            ++index
        }
        selectedIndex = selectedIndex.coerceAtMost(size - 1)

        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val metrix = textPaint.fontMetrics
        val lineHeight = metrix.bottom - metrix.top

        val width = (width - paddingLeft - paddingRight).toFloat()
        val height = (height - paddingTop - paddingBottom).toFloat()

        // Reserves one text line on the left and top, for the caption, and one on the right and
        // bottom, for the key labels.
        val triple = 2 * lineHeight
        val left = lineHeight
        val top = lineHeight
        val w = width - triple
        val h = height - triple


        drawCurve(canvas, left, top, w, h)
        drawAxes(canvas, left, top, w, h)
        drawAxisLabels(canvas, left, top, w, h)
    }
}
