package com.weldetra.android.eve.ui.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.eve.R
import com.weldetra.android.eve.event.CalendarSelectRangeUpdateEvent
import com.weldetra.android.eve.event.CycleAnalysisBottomSheetEvent
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.data.SimpleDate
import com.google.common.collect.Range
import com.google.common.collect.RangeSet
import com.google.common.collect.TreeRangeSet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class CalendarView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
  private var selecting: Boolean = false
  private var lastPeriodDay: SimpleDate? = null
  private var layoutManager: GridLayoutManager? = null
  private var adapter: CalendarViewAdapter? = null
  private var toast: Toast? = null

  private val centerDay: SimpleDate
    get() {
      val first = layoutManager?.findFirstVisibleItemPosition() ?: 0
      val last = layoutManager?.findLastVisibleItemPosition() ?: 0
      // Midpoint of the first and last visible adapter positions, taken as an offset from startDay. If
      // those are 70 and 104, this is startDay + 87.
      return startDay.plusDays((first + last) / 2)
    }

  private var startDay = SimpleDate.START_DATE
  private val dragPointDiameter: Float = context.resources.getDimension(
      R.dimen.drag_point_diameter)

  private var periodRanges: RangeSet<SimpleDate> = TreeRangeSet.create()
  private var fertileRanges: RangeSet<SimpleDate> = TreeRangeSet.create()
  var originalPeriodRange: Range<SimpleDate>? = null
  private var periodLength = 5

  var selectPeriodRange: Range<SimpleDate>? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.calendar_view, this)
    initDayNames()
    findViewById<ImageView>(R.id.startDragPoint).setOnTouchListener(OnDragPointTouchListener())
    findViewById<ImageView>(R.id.endDragPoint).setOnTouchListener(OnDragPointTouchListener())

    findViewById<TextView>(R.id.backToToday).setOnClickListener { scrollToTodayPosition() }
  }

  /**
   * Whether the given day is a period day after `lastPeriodDay`.
   *
   * @param date Day to test.
   * @return `true` if `periodRanges` contains date and date is after
   * `lastPeriodDay`; `false` otherwise.
   */
  private fun isPeriodDay(date: SimpleDate): Boolean {
    val lastPeriodDay = lastPeriodDay
    // The local copy allows a smart cast of the mutable property.
    return periodRanges.contains(date) && lastPeriodDay != null && date.isAfter(lastPeriodDay)
  }

  /**
   * Whether the date provided can be selected.
   *
   * The day has to be in `periodRanges`, before the day after `lastPeriodDay`, and outside
   * `originalPeriodRange`.
   * @param date The date to determine.
   * @return `true` if selectable, otherwise `false`.
   */
  private fun isSelectableDay(date: SimpleDate): Boolean {
    val lastPeriodDay = lastPeriodDay
    val tomorrow = lastPeriodDay?.plusDays(1)

    return (periodRanges.contains(date) && tomorrow != null
        && date.isBefore(tomorrow) && originalPeriodRange?.contains(date) != true)
  }

  private fun initDayNames() {
    val cal = GregorianCalendar()
    // The header starts at the locale's first weekday, matching the grid that setupCalendar
    // builds.
    cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
    val sdf = SimpleDateFormat("EEEEE", Locale.getDefault())
    val dayNames = findViewById<LinearLayout>(R.id.dayNames)

    for (i in 0 until dayNames.childCount) {
      var dayName = sdf.format(cal.time)
      // In English, the narrow day name is cut to a single letter.
      if (Locale.getDefault().displayLanguage == Locale.ENGLISH.displayLanguage && dayName.length > 1) {
        dayName = dayName.substring(0, 1)
      }
      (dayNames.getChildAt(i) as TextView).text = dayName
      cal.add(Calendar.DATE, 1)
    }
  }

  private fun isFirstOfMonth(date: SimpleDate): Boolean {
    return date.dayOfMonth == 1
  }

  private fun isToday(date: SimpleDate): Boolean {
    return date == SimpleDate.now()
  }

  private inner class CalendarDayViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val backgroundImage: ImageView = itemView.findViewById(R.id.grid_day_image_view)
    private val monthDayText = itemView.findViewById<TextView>(R.id.grid_day_month_day_text)
    private val monthText = itemView.findViewById<TextView>(R.id.grid_day_month_text)
    private val monthDayContainer = itemView.findViewById<LinearLayout>(R.id.grid_day_month_day_container)
    private val dayText = itemView.findViewById<TextView>(R.id.grid_day_day_text)

    private fun bindDayLabel(date: SimpleDate) {
      if (isFirstOfMonth(date) || isToday(date)) {
        monthDayContainer.visibility = View.VISIBLE
        dayText.visibility = View.GONE
        monthText.text = if (isToday(date))
          resources.getString(R.string.grid_calendar_view_today)
        else
          date.formatPattern("MMM")
        monthDayText.text = date.dayOfMonth.toString()
      } else {
        dayText.visibility = View.VISIBLE
        monthDayContainer.visibility = View.GONE
        dayText.text = date.dayOfMonth.toString()
      }
    }

    /**
     * (Re)set the background and text style of the cell: selection, today, period, future period,
     * or otherwise fertile, future or normal text colors.
     * @param date The date to indicate the style type.
     */
    private fun bindStyle(date: SimpleDate) {
      backgroundImage.visibility = View.VISIBLE
      val textViews = listOf(dayText, monthText, monthDayText)
      // Recycled cells keep old colours, so they are reset before each style is applied.
      textViews.forEach { it.setTextColor(Color.WHITE) }

      val selectPeriodRange = selectPeriodRange
      if (selectPeriodRange != null && selectPeriodRange.contains(date)) {
        when (date) {
          selectPeriodRange.lowerEndpoint() -> backgroundImage.setImageResource(R.drawable.bg_calendar_select_left)
          selectPeriodRange.upperEndpoint() -> backgroundImage.setImageResource(R.drawable.bg_calendar_select_right)
          else -> backgroundImage.setImageResource(R.drawable.bg_calendar_select_mid)
        }
      } else if (isToday(date)) {
        // For today, the period background is used only if today is a selectable period day.
        backgroundImage.setImageResource(if (isSelectableDay(date))
          R.drawable.period_today_background_in_large_calendar
        else
          R.drawable.normal_day_background)
      } else if (isSelectableDay(date)) {
        backgroundImage.setImageResource(R.drawable.bg_calendar_period)
      } else if (isPeriodDay(date)) {
        backgroundImage.setImageResource(R.drawable.bg_calendar_future_period)
      } else {
        backgroundImage.visibility = View.GONE
        textViews.forEach {
          it.setTextColor(when {
              isFertileDay(date) -> ContextCompat.getColor(context, R.color.calendar_view_fertile_day)
              date.isAfterToday -> Color.parseColor("#4D000000")
              else -> ContextCompat.getColor(context, R.color.black)
          })
        }
      }
      textViews.forEach {
        // Logged period days get a text shadow, and all other days have theirs removed.
        if (periodRanges.contains(date)) {
          it.setShadowLayer(1.0f, 0.0f, 1.0f, Color.BLACK)
        } else {
          it.setShadowLayer(0f, 0f, 0f, 0)
        }
      }
      // Months alternate background shade by zero-based month parity.
      rootView.setBackgroundColor(
          if (date.zeroBasedMonth % 2 == 0) Color.parseColor("#F8F8F8") else Color.WHITE)
    }

    fun bind(date: SimpleDate) {
      bindDayLabel(date)
      bindStyle(date)
      // Taps select a day only while selection mode is on.
      rootView.setOnClickListener { if (selecting) selectDay(date) }
    }
  }

  /**
   * Whether the given day falls in a fertile window.
   *
   * @param day Day to test.
   * @return `true` if `fertileRanges` contains `day`;
   * `false` otherwise.
   */
  private fun isFertileDay(day: SimpleDate): Boolean {
    return fertileRanges.contains(day)
  }

  /**
   * Adapter to bind the [CalendarDayViewHolder].
   *
   * @param itemCount The numbers of day displays in the Calendar
   */
  private inner class CalendarViewAdapter(private val itemCount: Int)
    : RecyclerView.Adapter<CalendarDayViewHolder>() {

    /**
     *  Create the holder and the view for each recyclerView cell
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDayViewHolder {
      return CalendarDayViewHolder(GridCalendarDay(context))
    }

    /**
     *  Calculate the [SimpleDate] for each item and bind the holder with the date.
     */
    override fun onBindViewHolder(holder: CalendarDayViewHolder, position: Int) {
      holder.bind(startDay.plusDays(position))
    }

    override fun getItemCount(): Int = itemCount
  }

  /**
   * Handles scroll events in the list.
   *
   * Strategy is to update the month overlay i.e. the semi-transparent text field showing
   * the selected month according to scroll state and position in the list.
   */
  private inner class OnScrollingListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      updateDragPoints()
      if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
        Train.getInstance().post(CycleAnalysisBottomSheetEvent(5))
      }

      val date = centerDay
      val today = SimpleDate.now()
      // The month overlay is shown only when the centre day is in a different year from today, and
      // is hidden whenever the scroll is not dragging.
      if (today.year != date.year || newState != RecyclerView.SCROLL_STATE_DRAGGING) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          val showAnimation = AnimationUtils.loadAnimation(this@CalendarView.context,
              R.anim.period_calendar_month_overlay_fade_in)
          findViewById<TextView>(R.id.whiteOverlay).apply {
            text = date.formatPattern("MMMM yyyy")
            visibility = View.VISIBLE
            startAnimation(showAnimation)
          }
        } else {
          // The overlay fades out 1000 ms after the scroll stops dragging.
          findViewById<TextView>(R.id.whiteOverlay).postDelayed({
            val hideAnimation = AnimationUtils.loadAnimation(this@CalendarView.context,
                R.anim.period_calendar_month_overlay_fade_out)
            findViewById<TextView>(R.id.whiteOverlay).startAnimation(hideAnimation)
            findViewById<TextView>(R.id.whiteOverlay).visibility = View.GONE
          }, 1000)
        }
      }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      updateDragPoints()

      val manager = layoutManager
      // The back-to-today button shows once the last visible position is less than 14 days past
      // today. Otherwise it is hidden.
      if (manager != null && manager.findLastVisibleItemPosition() < SimpleDate.now().daysSince(startDay) + 14) {
        findViewById<TextView>(R.id.backToToday).visibility = View.VISIBLE
      } else {
        findViewById<TextView>(R.id.backToToday).visibility = View.GONE
      }
    }
  }

  private fun showToast(message: Int, duration: Int) {
    context?.let {
      // Only one toast shows at a time. A message that arrives while one is showing is dropped.
      if (toast?.view?.isShown != true) {
        toast = Toast.makeText(it, message, duration).apply {
          show()
        }
      }
    }
  }

  private fun findPeriodBefore(date: SimpleDate): SimpleDate? {
    // The complement holds the gaps between logged periods. It is built under a lock on
    // periodRanges, the same set instance that setPeriodData clears and refills.
    val complement = synchronized(periodRanges) {
      periodRanges.complement()
    }
    val range = complement.rangeContaining(date)

    // The lower endpoint of the gap holding date is the last day of the period before it. Example:
    // with period [Mar 1, Mar 5] and date Mar 10, this returns Mar 5. If date lies inside a
    // period, no gap contains it and the result is null. A period ending after lastPeriodDay is
    // ignored.
    return if (range != null && !range.isEmpty() && range.hasLowerBound() && (lastPeriodDay == null || !range
            .lowerEndpoint().isAfter(lastPeriodDay))) {
      range.lowerEndpoint()
    } else {
      null
    }
  }

  private fun findPeriodAfter(date: SimpleDate): SimpleDate? {
    val complement = synchronized(periodRanges) {
      periodRanges.complement()
    }
    val range = complement.rangeContaining(date)

    // The upper endpoint of the gap is the first day of the next period. It is ignored if it falls
    // after lastPeriodDay.
    return if (range != null && !range.isEmpty() && range.hasUpperBound() && range
        .upperEndpoint() != null && (lastPeriodDay == null || !range.upperEndpoint().isAfter(
        lastPeriodDay))) {
      range.upperEndpoint()
    } else {
      null
    }
  }

  /**
   * Handles touch events on the cell.
   */
  private fun selectDay(date: SimpleDate) {
    if (date.isAfterToday) {
      showToast(R.string.period_log_cannot_add_future_period, Toast.LENGTH_SHORT)
      return
    }

    if (this.isSelectableDay(date)) {
      // isSelectableDay already proved that periodRanges contains date, so rangeContaining is not
      // null here.
      val range = periodRanges.rangeContaining(date)!!
      originalPeriodRange = Range.closed(range.lowerEndpoint(), range.upperEndpoint())
      selectRange(range.lowerEndpoint(), range.upperEndpoint())
    } else {
      val periodAfter = findPeriodAfter(date)
      val periodBefore = findPeriodBefore(date)
      // A new period may not start within 3 days of a neighbouring one. Example: the previous
      // period ends Mar 5, so Mar 8 is refused and Mar 9 is accepted.
      if ((periodAfter != null && periodAfter.daysSince(date) <= 3) || (periodBefore != null && date.daysSince(periodBefore) <= 3)) {
        showToast(R.string.period_log_cannot_add_near_period, Toast.LENGTH_SHORT)
      } else {
        // The default selection spans periodLength days including date. With periodLength 5, Mar 9
        // selects Mar 9 to Mar 13.
        val day = date.plusDays(periodLength - 1)
        selectRange(date, day)
      }
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // drag operations
  ///////////////////////////////////////////////////////////////////////////

  private inner class OnDragPointTouchListener : OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
      when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
          v.scaleX = 1.4f
          v.scaleY = 1.4f
        }
        MotionEvent.ACTION_MOVE -> {
          val calendar = findViewById<RecyclerView>(R.id.calendar)
          val locationOfCalendar = IntArray(2)
          calendar.getLocationOnScreen(locationOfCalendar)
          // Clamping to the padding lets a drag above or left of the grid still hit the first row
          // or column.
          val x = Math.max(event.rawX - locationOfCalendar[0], calendar.paddingLeft.toFloat())
          val y = Math.max(event.rawY - locationOfCalendar[1], calendar.paddingTop.toFloat())

          calendar.findChildViewUnder(x, y)?.let {
            val adapterPosition = calendar.getChildAdapterPosition(it)
            val date = startDay.plusDays(adapterPosition)
            val extendDate = when (v) {
              findViewById<ImageView>(R.id.startDragPoint) -> extendSelectionStart(date)
              findViewById<ImageView>(R.id.endDragPoint) -> {
                // On the last day of a week, a touch near the calendar's left edge ends on the day before
                if (date.daysSince(date.startOfWeek()) == 6) {
                  val calendarWidth = findViewById<RecyclerView>(R.id.calendar).width
                  // The grid has 7 columns, so width / 14 is half a cell.
                  if (x < calendarWidth / 14) extendSelectionEnd(date.plusDays(-1))
                  else extendSelectionEnd(date)
                } else extendSelectionEnd(date)
              }
              else -> false
            }
            // The drag point moves only when the new range was accepted. A refused move leaves it
            // on the last valid cell.
            if (extendDate)
              positionDragPoint(v == findViewById<ImageView>(R.id.startDragPoint), it)
          }
        }
        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
          v.scaleX = 1.0f
          v.scaleY = 1.0f
        }
      }
      // Every event is consumed so that ACTION_MOVE keeps arriving for the whole drag.
      return true
    }
  }

  /**
   * Try to move the start of the selected range to the given `date`.
   *
   * Refuses future days, ranges longer than 60 days and starts too close to an earlier period.
   *
   * @param date The new start of the range.
   */
  private fun extendSelectionStart(date: SimpleDate): Boolean {
    if (date.isAfterToday) {
      showToast(R.string.period_track_cannot_move_to_future, Toast.LENGTH_SHORT)
      return false
    }
    var extended = false

    selectPeriodRange?.let {
      val end = it.upperEndpoint()
      // The range is capped at 60 days measured from the end. A start 61 days before the end is
      // refused.
      if (end.daysSince(date) > 60) {
        return false
      }

      // The search starts one day before the current start, so the selection's own period is never
      // found as the period before it.
      val tryFind = it.lowerEndpoint().minusDays(1)
      val periodBefore = findPeriodBefore(tryFind)
      // The new start must fall strictly after startLimit. If the earlier period ends Mar 5, the
      // earliest allowed start is Mar 9.
      val startLimit = periodBefore?.plusDays(3)

      if (date <= end && (startLimit == null || startLimit < date)) {
        selectPeriodRange = Range.closed(date, end)
        Train.getInstance().post(CalendarSelectRangeUpdateEvent(Range.closed(date, end)))
        adapter?.notifyDataSetChanged()
        extended = true
      }
    }

    return extended
  }

  /**
   * Try to move the end of the selected range to the given `date`.
   *
   * Refuses ranges longer than 60 days and ends too close to a later period.
   *
   * @param date The new end of the range.
   */
  private fun extendSelectionEnd(date: SimpleDate): Boolean {
    selectPeriodRange?.let {
      val start = it.lowerEndpoint()
      if (date.daysSince(start) > 60) {
        return false
      }
      // The search starts one day after the current end, so the selection's own period is never
      // found as the period after it.
      val tryFind = it.upperEndpoint().plusDays(1)
      val periodAfter = findPeriodAfter(tryFind)
      val endLimit = periodAfter?.minusDays(3)
      // The new end must fall strictly before the next period's start minus 3 days, and never
      // before start.
      if (start <= date && (endLimit == null || endLimit > date)) {
        selectPeriodRange = Range.closed(start, date)
        Train.getInstance().post(CalendarSelectRangeUpdateEvent(Range.closed(start, date)))
        adapter?.notifyDataSetChanged()
        return true
      }
    }

    return false
  }

  /**
   * Select the date range from [start] to [end]
   */
  fun selectRange(start: SimpleDate, end: SimpleDate) {
    selectPeriodRange = Range.closed(start, end)
    adapter?.notifyDataSetChanged()
    updateDragPoints()
    Train.getInstance().post(CalendarSelectRangeUpdateEvent(Range.closed(start, end)))
  }

  /**
   * Position drag point to near the view.
   *
   * It positions either right to the right corner of the view, or left to the left corner.
   *
   * @param isStart If `true`, moves start drag point; otherwise moves end drag point.
   * @param view Which view to position near. If `null`, hide the drag point.
   */
  private fun positionDragPoint(isStart: Boolean, view: View?) {
    val dragPoint = findViewById<ImageView>(if (isStart) R.id.startDragPoint else R.id.endDragPoint)
    if (view == null) {
      dragPoint.visibility = View.GONE
    } else {
      dragPoint.visibility = View.VISIBLE
      // The start point sits on the cell's left edge nudged 8 px inward. The end point sits on the
      // right edge nudged 8 px inward.
      dragPoint.translationX = (view.x - dragPointDiameter / 2 + (if (isStart) 1 else -1) * 8 +
          if (!isStart) view.width else 0)
      // view.width stands in for the cell height, which puts the point at the bottom edge of a
      // square cell.
      dragPoint.translationY = (view.y + view.width - dragPointDiameter / 2 + 8)
    }
  }

  /**
   * Move drag points to corner of corresponding cell.
   */
  private fun updateDragPoints() {
    selectPeriodRange?.let {
      val first = layoutManager?.findFirstVisibleItemPosition() ?: 0
      // The child index is the day's position minus the first visible position. An off-screen
      // endpoint gives no child, and its drag point is hidden.
      positionDragPoint(true, findViewById<RecyclerView>(R.id.calendar).getChildAt(it.lowerEndpoint().daysSince(startDay) - first))
      positionDragPoint(false, findViewById<RecyclerView>(R.id.calendar).getChildAt(it.upperEndpoint().daysSince(startDay) - first))
    }
  }

  private fun scrollToTodayPosition() {
    val toDayPosition = SimpleDate.now().daysSince(startDay)
    // The target is 28 days past today, four rows of the 7-column grid.
    findViewById<RecyclerView>(R.id.calendar).smoothScrollToPosition(toDayPosition + 28)
  }

  fun setupCalendar(numberOfWeeksBeforeToday: Int, numberOfWeeksAfterToday: Int) {
    val cal = GregorianCalendar()
    // startDay begins on the locale's first weekday, so each grid row lines up with the day-name
    // header.
    cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
    // Set startDay as a date `numberOfWeeksBeforeToday` weeks before the start of this week
    cal.add(Calendar.DATE, -numberOfWeeksBeforeToday * 7)
    // Number of cells covers the weeks before and after today
    startDay = SimpleDate.fromCalendar(cal)
    // One cell per day, 7 cells for each week before and after today.
    adapter = CalendarViewAdapter((numberOfWeeksBeforeToday + numberOfWeeksAfterToday) * 7)
    layoutManager = GridLayoutManager(context, 7)

    findViewById<RecyclerView>(R.id.calendar).apply {
      layoutManager = this@CalendarView.layoutManager
      adapter = this@CalendarView.adapter
      // The initial scroll starts four rows before today's position.
      scrollToPosition(SimpleDate.now().daysSince(startDay) - 28)
      addOnScrollListener(OnScrollingListener())
    }
  }

  fun setPeriodData(lastPeriodDay: SimpleDate?, periodRangesData: RangeSet<SimpleDate>,
      fertileRangesData: RangeSet<SimpleDate>, periodLength: Int) {
    this.lastPeriodDay = lastPeriodDay
    // The sets are refilled in place, so the instance that findPeriodBefore and findPeriodAfter
    // lock on never changes.
    periodRanges.clear()
    periodRanges.addAll(periodRangesData)
    fertileRanges.clear()
    fertileRanges.addAll(fertileRangesData)
    this.periodLength = periodLength
    adapter?.notifyDataSetChanged()
  }

  fun enterSelectionMode() {
    selecting = true
  }

  fun exitSelectionMode() {
    selecting = false
    // Leaving selection mode drops both ranges and hides both drag points.
    originalPeriodRange = null
    selectPeriodRange = null
    adapter?.notifyDataSetChanged()
    positionDragPoint(true, null)
    positionDragPoint(false, null)
  }

  companion object
}
