/*
 * Draws a cycle of up to 90 days as a ring of dots and labels around the view's center, and lets
 * the user pick a day by tapping the ring. setCycle turns a CycleInfo into an ordered list of day
 * views, each with an angle, where period and fertile days get twice the angular room of regular
 * days. onDraw paints the ring arcs and the day views in two passes, and touch handling maps a tap
 * angle back to a day by binary search over those angles. The selected date is shared state: both
 * selectDate and a tap set it, and each day view reads it to draw a plain dot instead of its usual
 * content.
 */
package com.weldetra.android.eve.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.util.component1
import androidx.core.util.component2
import com.weldetra.android.eve.R
import com.weldetra.android.eve.model.CycleInfo
import com.weldetra.android.eve.ui.utils.ArcUtils
import com.weldetra.android.eve.util.CircleHelper
import com.weldetra.android.eve.util.PixelUtil
import com.weldetra.android.trion.data.SimpleDate
import kotlin.math.abs
import kotlin.math.min

class CycleView(context: Context, attributeSet: AttributeSet?): View(context, attributeSet) {

  private var textSize: Float
  private var primaryColor: Int
  private var secondaryColor: Int
  private var radius: Float
  private var gapWidth: Float
  private var strokeWidth: Float
  private var showSecondaryArc: Boolean

  private val primaryArcPaint = Paint()
  private val secondaryArcPaint = Paint()

  /**
   * Kept in ascending order of position, because buildDayViews adds views with a growing start
   * angle. findDayView and findNearestIndex both rely on that order.
   */
  private var dayViews = arrayListOf<CycleDayView>()

  private var selectedDate: SimpleDate? = null
  var itemClickListener: ItemClickListener? = null
  var drawListener: DrawListener? = null

  init {
    val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CycleView)
    primaryColor = typedArray.getColor(R.styleable.CycleView_cyclePrimaryColor, ColorStateList.valueOf(Color.WHITE).defaultColor)
    radius = typedArray.getDimension(R.styleable.CycleView_cycleRadius, PixelUtil.dpToPixels(context, 150f))
    secondaryColor = typedArray.getColor(R.styleable.CycleView_cycleSecondaryColor, ColorStateList.valueOf(Color.GRAY).defaultColor)
    gapWidth = typedArray.getDimension(R.styleable.CycleView_cycleGapWidth, PixelUtil.dpToPixels(context, 2f))
    strokeWidth = typedArray.getDimension(R.styleable.CycleView_cycleStrokeWidth, PixelUtil.dpToPixels(context, 10f))
    textSize = typedArray.getDimension(R.styleable.CycleView_cycleTextSize, PixelUtil.spToPx(context, 20f))
    showSecondaryArc = typedArray.getBoolean(R.styleable.CycleView_cycleShowSecondaryArc, true)
    typedArray.recycle()

    initPaints()
  }

  /**
   * Returns null when no cycle is built or the date is outside the first-to-last range. Otherwise
   * it indexes by day offset, which works because one view is built for each consecutive day from
   * cycleBegin.
   */
  fun findDayView(date: SimpleDate): CycleDayView? {
    if (dayViews.size == 0) return null
    val startDate = dayViews.first().date
    val endDate = dayViews.last().date
    if (date.isBefore(startDate) || date.isAfter(endDate)) return null
    val index = date.daysSince(startDate)
    // The index is capped at 89 to match the 90-day limit in buildDayViews. For example, a date 95
    // days after the start still maps to the last view.
    return dayViews[min(index, 89)]
  }

  fun setCycle(cycle: CycleInfo) {
    buildDayViews(cycle)
  }

  /**
   * The listener may get null when the date is outside the built range, but the date is still
   * stored and drawn as selected if a view for it exists.
   */
  fun selectDate(date: SimpleDate) {
    selectedDate = date
    itemClickListener?.onItemClick(findDayView(date))
    invalidate()
  }

  /**
   * Replaces the whole list at once. A zero-length cycle returns early and leaves the previous
   * views in place.
   */
  private fun buildDayViews(cycle: CycleInfo) {
    // show at most 90 days
    val dayCount = min(cycle.cycleLength, 90)
    if (dayCount == 0) return

    val tempDayViews = arrayListOf<CycleDayView>()
    // Positions run from 15 degrees onward, and the weights below spread the days over 325
    // degrees.
    var startDegrees = 15F

    // special days take extra weight on top of the regular one
    val spacingDegree = 325F / (dayCount * CYCLE_WEIGHT + (cycle.periodLength + cycle.fertileLength) *
        (CYCLE_SPECIAL_WEIGHT - CYCLE_WEIGHT))
    val specialSpacingDegree = spacingDegree * CYCLE_SPECIAL_WEIGHT
    val regularSpacingDegree = spacingDegree * CYCLE_WEIGHT

    for (index in 0 until dayCount) {
      val dayDate = cycle.cycleBegin.plusDays(index)
      val spacingDegreesToUse: Float
      val cycleDayView: CycleDayView
      // Period takes precedence over fertile when both apply. Each view sits at the middle of its
      // own angular slot.
      when {
        cycle.isDateInPeriod(dayDate) -> {
          spacingDegreesToUse = specialSpacingDegree
          cycleDayView = CyclePeriodDayView(
            startDegrees + specialSpacingDegree / 2,
            dayDate
          )
        }
        cycle.isInFertileWindow(dayDate) -> {
          spacingDegreesToUse = specialSpacingDegree
          cycleDayView = CycleFertileDayView(
            startDegrees + specialSpacingDegree / 2,
            dayDate
          )
        }
        else -> {
          spacingDegreesToUse = regularSpacingDegree
          cycleDayView = CycleRegularDayView(
            startDegrees + regularSpacingDegree / 2,
            dayDate
          )
        }
      }
      tempDayViews += cycleDayView
      startDegrees += spacingDegreesToUse
    }

    // Built into a temporary list and swapped in, so dayViews is never seen half-filled.
    dayViews = tempDayViews
  }

  val centerX: Float
    get() = (paddingLeft + width / 2).toFloat()
  val centerY: Float
    get() = (paddingTop + height / 2).toFloat()

  private fun initPaints() {
    primaryArcPaint.apply {
      color = primaryColor
      style = Paint.Style.STROKE
      strokeWidth = this@CycleView.strokeWidth
      isAntiAlias = true
      strokeCap = Paint.Cap.ROUND
    }

    secondaryArcPaint.apply {
      color = secondaryColor
      style = Paint.Style.STROKE
      strokeWidth = this@CycleView.strokeWidth
      isAntiAlias = true
      strokeCap = Paint.Cap.ROUND
    }
  }

  @SuppressLint("DrawAllocation")
  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)

    // Day views with position up to 60 are drawn between the first primary arc and the secondary
    // one. The rest are drawn after the second primary arc, so each group paints over the arc
    // drawn before it.
    val centerPoint = PointF(centerX, centerY)
    ArcUtils.drawArc(canvas!!, centerPoint, radius, -90f, 120f, primaryArcPaint)

    var index = 0
    // index carries over into the second loop, so each day view is drawn exactly once.
    while (index < dayViews.size && dayViews[index].position <= 60) {
      dayViews[index].draw(canvas)
      index++
    }

    if (showSecondaryArc) {
      ArcUtils.drawArc(canvas, centerPoint, radius, -90f, gapWidth, secondaryArcPaint)
    }

    ArcUtils.drawArc(canvas, centerPoint, radius, 0f, 270f, primaryArcPaint)

    while (index < dayViews.size) {
      dayViews[index].draw(canvas)
      index++
    }
    drawListener?.onDrawFinished()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // Returning false on ACTION_DOWN makes Android drop the rest of that gesture, so ACTION_UP is
    // only handled for touches that start on the ring.
    when(event?.action) {
      MotionEvent.ACTION_DOWN -> {
        return CircleHelper.isWithinRing(centerX, centerY, radius, event.x, event.y, strokeWidth)
      }
      MotionEvent.ACTION_UP -> {
        val centerX = centerX
        val centerY = centerY
        val touchAngle = CircleHelper.angleDegrees(centerX, centerY, event.x, event.y)

        val dayViewIndex = findNearestIndex(dayViews, touchAngle)
        // A tap with no day within the accepted distance is consumed without changing the
        // selection.
        if (dayViewIndex < 0) return true

        val dayView = dayViews[dayViewIndex]
        selectedDate = dayView.date
        invalidate()
        itemClickListener?.onItemClick(dayView)
      }
    }
    return true
  }

  /**
   * This is a binary search over the ascending positions. It keeps the closest probed view that is
   * less than 10 degrees from the angle, returns an exact match at once, and returns −1 if none
   * qualifies. With positions 19, 27 and 35 and a tap at 30, the probes are 27 (distance 3) then
   * 35 (distance 5), so it returns index 1.
   */
  private fun findNearestIndex(dayViews: ArrayList<CycleDayView>, angle: Float): Int {
    var lo = 0
    var hi = dayViews.size - 1
    var closestIndex = -1
    var closestDistance = Float.MAX_VALUE

    while (lo <= hi) {
      val mid = (lo + hi) ushr 1
      val elemPos = dayViews[mid].position

      val distance = abs(angle - elemPos)
      if (distance < closestDistance && distance < ACCEPTED_TOUCH_ANGLE_DISTANCE) {
        closestDistance = distance
        closestIndex = mid
      }

      when {
        elemPos < angle -> lo = mid + 1
        elemPos > angle -> hi = mid - 1
        else -> return mid
      }
    }

    return closestIndex
  }

  interface ItemClickListener {
    fun onItemClick(dayView: CycleDayView?)
  }

  interface DrawListener {
    fun onDrawFinished()
  }

  /**
   * The base class for one day on the ring. It holds the day's angle and date, and a paint in the
   * given color used for the selected-state dot.
   */
  abstract inner class CycleDayView(var position: Float, val date: SimpleDate,
                           @ColorRes colorRes: Int) {
    private val paint = Paint()
    private val dotRadius = PixelUtil.dpToPixels(context, 5f)
    private lateinit var centerXY: Pair<Float, Float>
    private var centerComputed = false

    init {
      paint.apply {
        color = ContextCompat.getColor(context, colorRes)
        isAntiAlias = true
      }
    }

    fun draw(canvas: Canvas) {
      // The selected day always shows the dot in its own color in place of its normal content.
      if (selectedDate != null && selectedDate == date) {
        val (x, y) = getCenterXY()
        canvas.drawCircle(x, y, dotRadius, paint)
      } else {
        drawContent(canvas)
      }
    }

    abstract fun drawContent(canvas: Canvas)

    /**
     * Computed lazily from the view's current center and radius and then cached. Later changes in
     * size or radius do not move an already computed point.
     */
    fun getCenterXY(): Pair<Float, Float> {
      if (!centerComputed) {
        val (x, y) = CircleHelper
            .pointAtAngle(centerX, centerY, position, radius)
        centerXY = Pair(x ?: 0f, y ?: 0f)
        centerComputed = true
      }
      return centerXY
    }
  }

  /**
   * Draws the weekday and day number stacked on two lines, colored by textColorRes, at the day's
   * point.
   */
  open inner class CycleDayViewWithText(position: Float, date: SimpleDate,
                                        @ColorRes textColorRes: Int,
                                        @ColorRes dotColorRes: Int):
      CycleDayView(position, date, dotColorRes) {

    private val textPaint = TextPaint()
    private val text = date.formatPattern("EEE\nd")
    private val spannableText: SpannableString

    init {
      textPaint.apply {
        color = ContextCompat.getColor(context, textColorRes)
        textSize = this@CycleView.textSize
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
      }

      // The first three characters, the weekday, are scaled to 0.6923 of the text size. Everything
      // from index 3 onward, which is the newline and the day number, is bold.
      spannableText = SpannableString(text.uppercase(java.util.Locale.getDefault())).apply {
        setSpan(RelativeSizeSpan(0.6923f), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StyleSpan(Typeface.BOLD), 3, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }

    override fun drawContent(canvas: Canvas) {
      // The layout is rebuilt on each draw.
      val textLayout = StaticLayout(spannableText, textPaint, canvas.width,
          Layout.Alignment.ALIGN_NORMAL, 0.8f, 0.0f, false)
      val (x, y) = getCenterXY()

      canvas.save()
      // Shifting up by half the layout height centers the text vertically on the day's point.
      canvas.translate(x, y - textLayout.height /2)
      textLayout.draw(canvas)
      canvas.restore()
    }
  }

  inner class CyclePeriodDayView(position: Float, date: SimpleDate):
      CycleDayViewWithText(position, date, R.color.period_color,
          R.color.cycle_view_special_dot_period)

  inner class CycleFertileDayView(position: Float, date: SimpleDate):
      CycleDayViewWithText(position, date, R.color.fertile_color,
          R.color.cycle_view_special_dot_fertile)

  /**
   * A regular day shows a small 3dp dot in the normal color. The dot color from the constructor is
   * used only when this day is selected.
   */
  inner class CycleRegularDayView(position: Float, date: SimpleDate):
      CycleDayView(position, date, R.color.cycle_view_special_dot_normal) {

    private val regularPaint = Paint()
    private val regularRadius = PixelUtil.dpToPixels(context, 3f)

    init {
      regularPaint.apply {
        color = ContextCompat.getColor(context, R.color.cycle_view_normal_dot)
        isAntiAlias = true
      }
    }

    override fun drawContent(canvas: Canvas) {
      val (x, y) = getCenterXY()
      canvas.drawCircle(x, y, regularRadius, regularPaint)
    }
  }

  companion object {
    private const val CYCLE_SPECIAL_WEIGHT = 2
    private const val CYCLE_WEIGHT = 1
    /**
     * This is measured in degrees, in the same units as day positions and touch angles.
     */
    private const val ACCEPTED_TOUCH_ANGLE_DISTANCE = 10
  }
}
