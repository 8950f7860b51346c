/*
 * Draws a grid that scrolls both ways, with one column per cycle day and one row per log category,
 * plus a sticky top row of dates and cycle-day numbers and a sticky left column of category names.
 * setCycleData turns a CycleInfo and per-day log items into zero-based day indices, per-day color
 * levels and per-cell icon holders, then asks for a redraw. onDraw paints the grid first and then
 * draws the sticky header, labels, corner, edge shadows and selection overlay over it. Touches go
 * through a GestureDetectorCompat that either moves the scroll offsets directly or starts an
 * OverScroller fling, which computeScroll then advances through overScrollBy and onOverScrolled.
 * Taps select a column and report its date, and horizontal scrolling reports whether today is
 * visible; createBitmap reuses the same draw helpers to render the whole chart offscreen.
 */
package com.weldetra.android.eve.ui.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import com.weldetra.android.eve.R
import com.weldetra.android.eve.model.CycleInfo
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils
import com.weldetra.android.eve.ui.log.DailyLogItemCategory
import com.weldetra.android.eve.ui.log.DailyLogItems
import com.weldetra.android.trion.data.SimpleDate
import timber.log.Timber
import kotlin.math.abs

/**
 * setCycleData must run before anything is drawn: onDraw returns early while cycleInfo is null,
 * and several helpers use cycleInfo!! and throw if called earlier.
 */
class ChartView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

  /**
   * The CLEAR transfer mode erases pixels in the overlay layer, which drawSelectionOverlay uses to
   * cut the selected column out of the darkening.
   */
  private val clearPaint = Paint()

  /**
   * Dashed outline for days that have no period, fertile or level coloring.
   */
  private val normalPaint = Paint()
  /**
   * periodPaint and fertilePaint are shared by all columns; chartCellPaint rewrites their alpha on
   * every call, so a returned paint is valid only until the next call.
   */
  private val periodPaint = Paint()
  private val fertilePaint = Paint()
  /**
   * dotPaint is also shared by drawCountBadge (alpha 128) and drawSelectionOverlay (alpha 0xFF),
   * and each sets the alpha right before using it.
   */
  private val dotPaint = Paint()
  private val plusPaint = TextPaint()
  private val categoryTextPaint = TextPaint()
  private val headerTextPaint = TextPaint()
  private val cdTextPaint = TextPaint()
  private val normalTextPaint = TextPaint()
  private val periodTextPaint = TextPaint()
  private val fertileTextPaint = TextPaint()
  private val shadowPaint = Paint()

  private val shadowRadius = 3.0f
  private val shadowDx = 1f
  /**
   * shadowSpread is the thickness of the strip that casts the edge shadows, and it is added to
   * stickyRowHeight so the shadow has room below the header.
   */
  private val shadowSpread = 1f
  private val shadowColor = Color.argb(0x80, 0x00, 0x00, 0x00)

  /**
   * Sizes are pixels converted from dp at construction. A column is cellWidth of drawn cell plus
   * cellSpacing of gap, so at density 1 columnSpacing is 38 + 4 = 42 px.
   */
  private val cellWidth: Int = DisplayUtils.dpToPx(38)
  private val cellSpacing: Int = DisplayUtils.dpToPx(4)
  private val columnSpacing: Int = cellWidth + cellSpacing
  private var headerGap: Int = DisplayUtils.dpToPx(4)
  private var headerBottomGap: Int = DisplayUtils.dpToPx(6)
  private var stickyColumnWidth: Int = DisplayUtils.dpToPx(72)
  private val rowHeight: Int = DisplayUtils.dpToPx(50)
  /**
   * Icon sizes are half the edge of the square a drawable gets: drawSingleIcon with iconSize 25 dp
   * gives a 50 dp square centered on the cell.
   */
  private var iconSize: Int = DisplayUtils.dpToPx(25)
  private var pairIconSize: Int = DisplayUtils.dpToPx(16)
  private var tripleIconSize: Int = pairIconSize
  private var smallIconSize: Int = DisplayUtils.dpToPx(11)
  private var quadIconSize: Int = smallIconSize
  /**
   * Radius of the translucent disc behind the +count text of a crowded cell.
   */
  private var dotRadius: Float = DisplayUtils.dpToPx(19).toFloat()
  /**
   * Set in init from font metrics. It stays 0 until then, so anything derived from it during
   * property initialization uses 0.
   */
  private var stickyRowHeight: Int = 0
  private var headerAscent: Float = 0.0f
  private var cdAscent: Float = 0.0f
  private var plusAscent: Float = 0.0f
  private val scroller = OverScroller(context)
  var cycleInfo: CycleInfo? = null
    private set
  // the begin/end index are inclusive
  private var periodBeginIndex = 0
  private var periodEndIndex: Int = 5
  private var fertileBeginIndex = 10
  private var fertileEndIndex: Int = 14
  /**
   * Every day index here is a zero-based offset from cycleInfo.cycleBegin and is overwritten by
   * setCycleData; -1 means the CycleInfo had no such date.
   */
  private var nextPeriodEndIndex = 12
  private var todayIndex: Int = 20
  /**
   * maxColumnCount sizes the inner arrays of cellHolders, and setColumnCount keeps it equal to
   * columnCount.
   */
  private var maxColumnCount: Int = 33
  /**
   * Zero-based column of the tapped day, or -1 when nothing is selected.
   */
  private var selectedColumn = -1
  private var scrollDirection = 0  // 0 - unknown, 1 - horizontal, 2 - vertical

  /**
   * When false, fertile-window and nextPeriodEnd coloring are skipped, both for cell backgrounds
   * and for day-number text.
   */
  private var birthControlEnabled = true

  /**
   * Indexed in parallel with activeCategories: entry i labels row i, so the string array must hold
   * at least as many names as there are active categories.
   */
  private var categoryNames: Array<String> = resources.getStringArray(R.array.chart_category_name)
  private val chartCategoriesPill: Array<DailyLogItemCategory> = arrayOf(
    DailyLogItems.FLOW,
    DailyLogItems.SEX,
    DailyLogItems.SEX_QUALITY,
    DailyLogItems.SEX_QUALITY_1,
    DailyLogItems.SEX_DRIVE,
    DailyLogItems.PILL,
    DailyLogItems.EMOTIONS,
    DailyLogItems.EMOTION_REASON,
    DailyLogItems.SYMPTOMS,
    DailyLogItems.VAGINAL_SYMPTOMS,
    DailyLogItems.DISCHARGE,
    DailyLogItems.EXERCISE,
    DailyLogItems.INDULGE)
  /**
   * setShowPill swaps this list in together with the matching name array, so rows and labels stay
   * aligned.
   */
  private val chartCategoriesNonPill: Array<DailyLogItemCategory> = arrayOf(
    DailyLogItems.FLOW,
    DailyLogItems.SEX,
    DailyLogItems.SEX_QUALITY,
    DailyLogItems.SEX_QUALITY_1,
    DailyLogItems.SEX_DRIVE,
    // no PILL category
    DailyLogItems.EMOTIONS,
    DailyLogItems.EMOTION_REASON,
    DailyLogItems.SYMPTOMS,
    DailyLogItems.VAGINAL_SYMPTOMS,
    DailyLogItems.DISCHARGE,
    DailyLogItems.EXERCISE,
    DailyLogItems.INDULGE)

  private var activeCategories =  chartCategoriesPill
  /**
   * Row i shows the log items whose data.type equals categoryTypes[i].
   */
  private var categoryTypes: List<Int> = activeCategories.map { it.id.toInt() }
  private var categoryCount = categoryTypes.size
  private var contentHeight = rowHeight * categoryCount
  /**
   * Evaluated while stickyRowHeight is still 0; setCategories recomputes totalHeight with the real
   * header height.
   */
  private var totalHeight = stickyRowHeight + contentHeight

  private var columnCount = maxColumnCount
  private var contentWidth = columnSpacing * columnCount
  private var totalWidth = stickyColumnWidth + contentWidth

  /**
   * Indexed [category row][zero-based day column]; null means nothing was logged in that cell.
   */
  private var cellHolders: Array<Array<CellHolder?>> =
    Array(categoryCount) { Array<CellHolder?>(maxColumnCount) { null } }

  /**
   * Background level per zero-based day column; days without an entry fall back to window or
   * outline coloring in chartCellPaint.
   */
  private val levelByDay = mutableMapOf<Int, Level>()

  /**
   * Drawables are cached by resource id and one instance is reused for every cell, which is why
   * each draw helper calls setBounds immediately before draw.
   */
  private val iconMap = HashMap<Int, Drawable>()
  private var skipBlurredIcons = false
  /**
   * Replacement drawables by resource id, used unless skipBlurredIcons is set or the caller forces
   * the regular drawable.
   */
  private var blurredIcons: Map<Int, Drawable>? = null

  private val firstCompletelyVisibleColIndex: Int
    get() {
      // Rounds scrollX up to a column boundary: with columnSpacing 42, scrollX 84 gives 2 and
      // scrollX 90 gives 3, because column 2 is partly hidden.
      val partial = scrollX / columnSpacing
      return if (columnSpacing * partial != scrollX) partial + 1 else partial
    }

  private val firstVisibleColIndex: Int
    get() {
      val partial = scrollX / columnSpacing
      // A column counts while any of its cell width is on screen: scrollX 90 gives 2 (column 2
      // spans 84..122), while scrollX 123 lies in the gap and gives 3.
      return if (columnSpacing * partial + cellWidth > scrollX) partial else partial + 1
    }

  private val headerMonthText: String
    get() {
      var partial = scrollX / columnSpacing
      var candidate = true
      // When the left edge is in the gap after column partial, partial is advanced but the date is
      // later stepped back one day, so both branches format the same day.
      if (columnSpacing * partial + cellWidth <= scrollX) {
        partial++
        candidate = false
      }
      // Day counting is offset by periodBeginIndex rather than starting at column 0; with
      // cycleInfo null this throws.
      val firstVisibleDate = cycleInfo!!.cycleBegin.plusDays(periodBeginIndex + partial)

      return if (candidate) {
        firstVisibleDate.formatPattern("MMM").uppercase()
      } else {
        firstVisibleDate.plusDays(-1).formatPattern("MMM").uppercase()
      }
    }

  private val lastCompleteVisibleColIndex: Int
    get() = (scrollX + width - paddingLeft - paddingRight - stickyColumnWidth) / columnSpacing - 1

  private val lastVisibleColIndex: Int
    get() {
      // x is the viewport's right edge in content coordinates. An exact multiple ends on a column
      // boundary, so x = 420 gives 9, while 430 gives 10, the partly shown column.
      val x = scrollX + width - paddingLeft - paddingRight - stickyColumnWidth
      val partial = x / columnSpacing
      return if (columnSpacing * partial == x) partial - 1 else partial
    }

  private val scrollRangeX: Int
    get() = Math.max(0, contentWidth - (width - paddingLeft - paddingRight - stickyColumnWidth))

  private val scrollRangeY: Int
    get() = Math.max(0,
      contentHeight - (height - paddingTop - paddingBottom - stickyRowHeight)).apply {
      Timber.d("getScrollRangeY $this")
    }

  var onDateScrolledListener: OnDateScrolledListener? = null
  var onDateSelectedListener: OnDateSelectedListener? = null

  init {
    ViewConfiguration.get(context)

    clearPaint.apply {
      isAntiAlias = true
      xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
      style = Paint.Style.FILL
    }

    normalPaint.apply {
      isAntiAlias = true
      color = ContextCompat.getColor(context, R.color.chartNormal)
      style = Paint.Style.STROKE
      strokeWidth = DisplayUtils.dpToPx(1).toFloat()
      // Dash pattern of 8 px drawn, 10 px skipped.
      pathEffect = DashPathEffect(floatArrayOf(8.0f, 10.0f), 0.0f)
    }

    periodPaint.apply {
      isAntiAlias = true
      color = ContextCompat.getColor(context, R.color.chartPeriod)
      style = Paint.Style.FILL
    }

    fertilePaint.apply {
      isAntiAlias = true
      color = ContextCompat.getColor(context, R.color.chartFertile)
      style = Paint.Style.FILL
    }

    plusPaint.apply {
      isAntiAlias = true
      color = Color.WHITE
    }

    dotPaint.apply {
      isAntiAlias = true
      color = Color.BLACK
      style = Paint.Style.FILL
    }

    shadowPaint.apply {
      isAntiAlias = true
      color = Color.argb(0x80, 0x69, 0x69, 0x69)
      style = Paint.Style.FILL_AND_STROKE
    }

    categoryTextPaint.apply {
      isAntiAlias = true
      color = Color.BLACK
      textAlign = Paint.Align.LEFT
    }

    headerTextPaint.apply {
      isAntiAlias = true
      color = Color.BLACK
      textAlign = Paint.Align.CENTER
    }

    cdTextPaint.apply {
      isAntiAlias = true
      color = Color.BLACK
      textAlign = Paint.Align.LEFT
    }

    normalTextPaint.apply {
      isAntiAlias = true
      color = ContextCompat.getColor(context, R.color.chartNormalText)
      textAlign = Paint.Align.CENTER
    }

    periodTextPaint.apply {
      isAntiAlias = true
      color = ContextCompat.getColor(context, R.color.chartPeriodText)
      textAlign = Paint.Align.CENTER
    }

    fertileTextPaint.apply {
      isAntiAlias = true
      color = ContextCompat.getColor(context, R.color.chartFertile)
      textAlign = Paint.Align.CENTER
    }

    val textBoldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    cdTextPaint.typeface = textBoldTypeface
    normalTextPaint.typeface = textBoldTypeface
    periodTextPaint.typeface = textBoldTypeface
    fertileTextPaint.typeface = textBoldTypeface
    plusPaint.typeface = textBoldTypeface
    plusPaint.textAlign = Paint.Align.CENTER

    // The header, cycle-day, window and plus texts share 14 dp; category labels use 11 dp.
    val textSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 14.0f, resources.displayMetrics)
    headerTextPaint.textSize = textSize
    cdTextPaint.textSize = textSize
    normalTextPaint.textSize = textSize
    periodTextPaint.textSize = textSize
    fertileTextPaint.textSize = textSize
    plusPaint.textSize = textSize

    categoryTextPaint.textSize = TypedValue
      .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
          11.0f, resources.displayMetrics)

    // fontMetrics.top is negative, so negating it gives the distance from the top of a line to its
    // baseline; these values place the two header baselines.
    headerAscent = -headerTextPaint.fontMetrics.top
    cdAscent = -cdTextPaint.fontMetrics.top
    // Date line, gap, cycle-day line, bottom gap and the shadow strip add up to the sticky row
    // height.
    stickyRowHeight = (headerAscent + cdAscent + headerGap + headerBottomGap + shadowSpread).toInt()

    // Half the ascent: drawing with baseline centerY + plusAscent puts the middle of the glyphs
    // roughly on centerY.
    plusAscent = -plusPaint.fontMetrics.ascent / 2

    // The whole view renders in software; the edge shadows use Paint.setShadowLayer on rectangles,
    // which hardware acceleration does not draw on older platform levels.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
  }

  /**
   * Recomputes every size derived from the row count. resetCellHolders must follow, because the
   * existing arrays keep the old row count.
   */
  private fun setCategories(categories: Array<DailyLogItemCategory>) {
    activeCategories = categories
    categoryTypes = categories.map { it.id.toInt() }
    categoryCount = categoryTypes.size
    contentHeight = rowHeight * categoryCount
    totalHeight = stickyRowHeight + contentHeight
  }

  private fun resetCellHolders() {
    cellHolders = Array(categoryCount) { Array<CellHolder?>(maxColumnCount) { null } }
  }

  /**
   * Also resizes maxColumnCount, so the next resetCellHolders allocates one slot per cycle day.
   */
  private fun setColumnCount(count: Int) {
    columnCount = count
    contentWidth = columnSpacing * columnCount
    totalWidth = stickyColumnWidth + contentWidth
    maxColumnCount = columnCount
  }

  /**
   * Rows and labels are switched together so that categoryNames[i] always names
   * activeCategories[i].
   */
  private fun setShowPill(showPill: Boolean) {
    if (showPill) {
      setCategories(chartCategoriesPill)
      categoryNames = resources.getStringArray(R.array.chart_category_name)
    } else {
      setCategories(chartCategoriesNonPill)
      categoryNames = resources.getStringArray(R.array.chart_category_name_non_pill)
    }
  }

  /**
   * Null when no column is selected, when the selection lies outside the cycle, or when cycleInfo
   * is unset; otherwise cycleBegin plus selectedColumn days.
   */
  val selectedDate: SimpleDate?
    get() = cycleInfo?.takeIf { columnCount > selectedColumn && selectedColumn >= 0 }?.let {
      it.cycleBegin?.plusDays(selectedColumn)
    }

  /**
   * Period coloring wins over fertile, so a day inside both windows gets periodTextPaint; fertile
   * text applies only while birth control is enabled.
   */
  fun textPaintFor(columnIndex: Int): TextPaint {
    return if (periodBeginIndex <= columnIndex && periodEndIndex >= columnIndex) {
      periodTextPaint
    } else if (birthControlEnabled and (fertileBeginIndex <= columnIndex
        && fertileEndIndex >= columnIndex)) {
      fertileTextPaint
    } else {
      normalTextPaint
    }
  }

  /**
   * Maps a view x coordinate to a zero-based column, or to -1 for the gap between cells.
   */
  fun columnIndexAt(x: Int): Int {
    // Converts to content coordinates by removing the sticky column and padding and adding the
    // horizontal scroll.
    val xByScroll = x - stickyColumnWidth + scrollX - paddingLeft

    // With spacing 42 and cellWidth 38, xByScroll 30 gives column 0 and 40 falls in the gap,
    // giving -1. A tap on the sticky column makes xByScroll negative; division truncates toward
    // zero and the first comparison then rejects it.
    val col = xByScroll / columnSpacing
    // if pressed inside the cell only, not the inter-column blank
    return if (col * columnSpacing <= xByScroll && col * columnSpacing + cellWidth >= xByScroll)
      col
    else
      -1
  }

  /**
   * Returns the blurred drawable when one exists for id and neither skipBlurredIcons nor
   * forceColored prevents it. Otherwise it returns the regular drawable, loading and caching it on
   * first use; a null from getDrawable makes !! throw.
   */
  fun iconDrawable(id: Int, forceColored: Boolean): Drawable {
    return when {
      !forceColored && !skipBlurredIcons && blurredIcons != null && blurredIcons!!.containsKey(id) -> {
        blurredIcons!![id]!!
      }

      iconMap[id] == null -> {
        ContextCompat.getDrawable(context, id)!!.also {
          iconMap[id] = it
        }
      }

      else -> iconMap[id]!!
    }
  }

  /**
   * A column is visible when its right edge is past scrollX and its left edge is before the
   * viewport's right edge: column 2 (84..122) is visible at scrollX 100 but not at 122.
   */
  fun isColumnVisible(columnIndex: Int): Boolean {
    val columnWidthScales = cellWidth + columnIndex * columnSpacing

    return columnWidthScales > scrollX
        && columnWidthScales - cellWidth < scrollX + width - paddingLeft - paddingRight - stickyColumnWidth
  }

  /**
   * todayIndex falls outside 0 until columnCount when today is before the cycle or after its last
   * day.
   */
  val isTodayVisible get() = columnCount > todayIndex && todayIndex >= 0 && isColumnVisible(todayIndex)

  fun scrollToColumn(columnIndex: Int, smooth: Boolean) {
    // Puts the column's right edge, trailing gap included, at the viewport's right edge: column 20
    // with spacing 42 and a 420 px viewport gives 882 - 420 = 462, which is then clamped to
    // scrollRangeX.
    var scrollXt = (columnIndex + 1) * columnSpacing -
      (width - paddingLeft - paddingRight - stickyColumnWidth)
    if (columnIndex == 0) {
      scrollXt = 0
    }
    // Columns that fit in the first screen compute a negative offset and are pinned to 0.
    if (scrollXt < 0) {  // scroll to the first cell
      scrollXt = 0
    }
    val x = Math.min(scrollXt, scrollRangeX)

    if (smooth) {
      smoothScrollTo(x, scrollY)
    } else {
      scrollTo(x, scrollY)
    }
  }

  /**
   * Returns false and leaves the scroll unchanged when today lies outside this cycle.
   */
  fun scrollToToday(smooth: Boolean = false): Boolean {
    val canScroll = columnCount > todayIndex && todayIndex >= 0
    if (canScroll) {
      scrollToColumn(todayIndex, smooth)
    }
    return canScroll
  }

  /**
   * Replaces all chart state. The order matters: setShowPill changes categoryCount and
   * setColumnCount changes maxColumnCount, and resetCellHolders uses both to size the new arrays.
   */
  fun setCycleData(cycleInfo: CycleInfo,
                   dailyItems: List<ChartViewModel.DailyItems>,
                   isBirthControlEnabled: Boolean,
                   showPill: Boolean,
                   blurredIcons: Map<Int, Drawable>,
                   skipBlurredIcons: Boolean) {
    birthControlEnabled = isBirthControlEnabled
    setShowPill(showPill)
    this.cycleInfo = cycleInfo
    this.skipBlurredIcons = skipBlurredIcons
    this.blurredIcons = blurredIcons
    val today = SimpleDate.now()

    val cycleBegin = cycleInfo.cycleBegin
    // Dates become zero-based day indices. A missing date yields -1, and a window whose ends are
    // both -1 matches no column.
    periodBeginIndex = cycleInfo.periodBegin?.daysSince(cycleBegin) ?: -1
    periodEndIndex = cycleInfo.periodEnd?.daysSince(cycleBegin) ?: -1
    fertileBeginIndex = cycleInfo.fertileBegin?.daysSince(cycleBegin) ?: -1
    fertileEndIndex = cycleInfo.fertileEnd?.daysSince(cycleBegin) ?: -1
    nextPeriodEndIndex = cycleInfo.nextPeriodEnd?.daysSince(cycleBegin) ?: -1
    // Can be negative or at least columnCount; hasToday and scrollToToday guard against that.
    todayIndex = today.daysSince(cycleBegin)
    setColumnCount(cycleInfo.cycleLength)
    resetCellHolders()
    levelByDay.clear()
    for (dailyItem in dailyItems) {
      // cycleDay is one-based and must lie in 1..cycleLength, or the array store below throws.
      val cycleIndex = dailyItem.cycleDay - 1
      val level: Level? =
        when {
          // Inside the fertile window the level comes from fertileScore: 5 gives Light, 15 gives
          // Medium and 25 gives Heavy. Fertile is checked first, so a day in both windows uses the
          // score.
          fertileBeginIndex <= cycleIndex &&
            fertileEndIndex >= cycleIndex    -> {
            when {
              dailyItem.fertileScore < 10 -> Level.Light
              dailyItem.fertileScore > 20 -> Level.Heavy
              else                        -> Level.Medium
            }
          }

          periodBeginIndex <= cycleIndex &&
            periodEndIndex >= cycleIndex -> {
            // Period days always get a level, Medium when no flow was logged.
            dailyItem.flowLevel ?: Level.Medium
          }

          else                           -> dailyItem.flowLevel
        }
      // A null level stores nothing. With duplicate cycleDay entries, a later non-null level
      // replaces an earlier one, while cell holders are always overwritten.
      level?.let {
        levelByDay[cycleIndex] = it
      }
      // Newest entries by time come first, so icons[0] is the most recent log for that category.
      val sortedLogItems = dailyItem.logItems.sortedByDescending { it.time }
      for (i in 0 until categoryCount) {
        val categoryType = categoryTypes[i]
        val rawLogItems = sortedLogItems.filter { it.data.type == categoryType }
        val icons = rawLogItems.map { it.icon }.toList()
        // Up to four icons are kept individually. Five or more keep only the newest icon plus the
        // count, which drawCountBadge shows as +count.
        cellHolders[i][cycleIndex] = when (icons.size) {
          0    -> null
          1    -> CellHolder(icons[0], count = icons.size)
          2    -> CellHolder(icons[0], icons[1], count = icons.size)
          3    -> CellHolder(icons[0], icons[1], icons[2], count = icons.size)
          4    -> CellHolder(icons[0], icons[1], icons[2], icons[3], icons.size)
          else -> CellHolder(icons[0], count = icons.size)
        }
      }
    }

    requestLayout()
    invalidate()
  }

  /**
   * Animates from the current offset. A running animation is cancelled first, so the new one
   * starts where the old one stopped; the posted frame leads to computeScroll, which steps the
   * scroller.
   */
  fun smoothScrollTo(x: Int, y: Int) {
    val dx = x - scrollX
    val dy = y - scrollY
    if (!scroller.isFinished) scroller.abortAnimation()
    scroller.startScroll(scrollX, scrollY, dx, dy)
    postInvalidateOnAnimation()
  }

  /**
   * Lets parents ask whether this view can still move in a direction; the bounds match the
   * clamping ranges.
   */
  override fun canScrollHorizontally(direction: Int): Boolean {
    return if (direction < 0) {
      scrollX > 0
    } else {
      scrollX < scrollRangeX
    }
  }

  override fun canScrollVertically(direction: Int): Boolean {
    return if (direction < 0) {
      scrollY > 0
    } else {
      scrollY < scrollRangeY
    }
  }

  /**
   * While the scroller runs, each frame feeds its step to overScrollBy with zero overscroll
   * distance, which clamps to the ranges and ends in onOverScrolled.
   */
  override fun computeScroll() {
    super.computeScroll()

    if (scroller.computeScrollOffset()) {
      val oldX = scrollX
      val oldY = scrollY
      val x = scroller.currX
      val y = scroller.currY
      if (oldX != x || oldY != y) {
        // clamp, if necessary
        val rangeX = scrollRangeX
        val rangeY = scrollRangeY

        overScrollBy(x - oldX, y - oldY, oldX, oldY, rangeX, rangeY, 0, 0, false)
      }
    } else {
      postInvalidateOnAnimation()
    }
  }

  val hasToday: Boolean get() = columnCount > todayIndex && todayIndex >= 0

  fun getStickyRowHeaderHeight(): Int = stickyRowHeight

  /**
   * Clears the selection without notifying onDateSelectedListener, unlike a clearing tap.
   */
  fun clearSelection() {
    selectedColumn = -1
    invalidate()
  }

  /**
   * Labels stay fixed horizontally but scroll vertically. The first translate cancels horizontal
   * scroll, the clip covers the row area of the visible window, and the second translate keeps
   * translateY so rows move with scrollY.
   */
  private fun drawCategoryLabels(canvas: Canvas, translateX: Int, translateY: Int) {
    canvas.save()
    canvas.translate(translateX.toFloat(), 0f)

    val clipBounds = Rect(paddingLeft, paddingTop + translateY + stickyRowHeight,
      paddingLeft + stickyColumnWidth, paddingTop + translateY + stickyRowHeight + contentHeight)
    canvas.clipRect(clipBounds)
    canvas.translate(clipBounds.left.toFloat(), clipBounds.top.toFloat() - translateY)

    // y is the vertical center of the current row.
    var y = rowHeight / 2.0f
    val fontMetrics = categoryTextPaint.fontMetrics
    val fontHeight = fontMetrics.bottom - fontMetrics.top

    // Offset from a row center to the baseline that centers the font box there: for top -12 and
    // bottom 4 it is 4.
    val baseline = -(fontMetrics.top + fontMetrics.bottom) / 2

    val upperLineY = baseline - fontHeight / 2
    val lowerLineY = baseline + fontHeight / 2

    for (i in 0 until categoryCount) {
      val text = categoryNames[i]
      val split = text.split(" ")
      // Labels containing a space use two lines, half a font height above and below the centered
      // baseline; words after the second are not drawn.
      if (split.size == 1) {
        canvas.drawText(text, 0, text.length, 0.0f, y + baseline, categoryTextPaint)
      } else {
        canvas.drawText(split[0], 0, split[0].length, 0.0f, y + upperLineY, categoryTextPaint)
        canvas.drawText(split[1], 0, split[1].length, 0.0f, y + lowerLineY, categoryTextPaint)
      }
      y += rowHeight
    }
    canvas.restore()
  }

  /**
   * The clip is in scrolled canvas coordinates, so its left edge stays at the sticky column's
   * right edge and grid content never draws under the labels or the header.
   */
  private fun drawGrid(canvas: Canvas, translateX: Int, translateY: Int) {
    canvas.save()
    canvas.clipRect(Rect(translateX + paddingLeft + stickyColumnWidth,
        translateY + paddingTop + stickyRowHeight,
        translateX + paddingLeft + stickyColumnWidth + contentWidth,
        translateY + paddingTop + stickyRowHeight + contentHeight))
    // After this translate, (0, 0) is the top-left of column 0, row 0 in content coordinates.
    canvas.translate((paddingLeft + stickyColumnWidth).toFloat(), (paddingTop + stickyRowHeight).toFloat())

    val bottom = contentHeight
    // Each day's background pill is inset by 6/50 of the row height (6 dp for 50 dp rows); a
    // radius of half the cell width makes its ends fully round.
    val y = rowHeight * 6 / 50f
    val radius = cellWidth / 2.0f

    var left = 0.0f
    var right = cellWidth + 0.0f
    // One pill per day spans all rows, colored by chartCellPaint.
    for (col in 0 until columnCount) {
      canvas.drawRoundRect(left, 0 + y, right, bottom - y, radius, radius, chartCellPaint(col))
      left += cellWidth + cellSpacing
      right += cellWidth + cellSpacing
    }

    val lastCompleteColIndex = lastCompleteVisibleColIndex
    val lastColIndex = lastVisibleColIndex
    var centerX: Float
    var centerY = rowHeight / 2.0f
    var blurred: Boolean
    for (row in 0 until categoryCount) {
      centerX = cellWidth / 2.0f
      for (col in 0 until columnCount) {
        // Passed to iconDrawable as forceColored, so the one or two columns at the right edge
        // (last partly shown and last fully shown) use regular drawables while the others use
        // blurredIcons entries when present.
        blurred = (col == lastColIndex) or (col == lastCompleteColIndex)
        val cellHolder = cellHolders[row][col]
        cellHolder?.apply {
          // count picks the layout; counts above four fall through to the badge.
          when (count) {
            1    -> drawSingleIcon(canvas, centerX, centerY, id1, blurred)
            2    -> drawPairIcons(canvas, centerX, centerY, id1, id2, blurred)
            3    -> drawTripleIcons(canvas, centerX, centerY, id1, id2, id3, blurred)
            4    -> drawQuadIcons(canvas, centerX, centerY, id1, id2, id3, id4, blurred)
            else -> drawCountBadge(canvas, centerX, centerY, count, id1, blurred)
          }
        }
        centerX += columnSpacing
      }

      centerY += rowHeight
    }

    canvas.restore()
  }

  /**
   * The order sets the stacking: grid first, then header, labels and corner over it, shadows only
   * for the axis last dragged or flung, and the selection overlay on top of everything.
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    cycleInfo ?: return

    val translateX = scrollX
    val translateY = scrollY
    // Computed once so the day header and the corner agree on the month.
    val headerMonthText: String = this.headerMonthText

    drawGrid(canvas, translateX, translateY)

    drawDayHeader(canvas, translateX, translateY, headerMonthText)
    drawCategoryLabels(canvas, translateX, translateY)
    drawHeaderFooter(canvas, translateX, translateY, headerMonthText)

    if (scrollX > 0 && scrollDirection == 1) {
      drawLeftShadow(canvas)
    }

    if (scrollY > 0 && scrollDirection == 2) {
      drawTopShadow(canvas)
    }

    drawSelectionOverlay(canvas)

  }

  private fun drawSingleIcon(canvas: Canvas, centerX: Float, centerY: Float, id: Int, blurred: Boolean) {
    iconDrawable(id, blurred).let {
      it.setBounds(
        (centerX - iconSize).toInt(), (centerY - iconSize).toInt(),
        (centerX + iconSize).toInt(), (centerY + iconSize).toInt()
      )
      it.draw(canvas)
    }
  }

  /**
   * Two icons in a 3 * pairIconSize square: the second sits bottom-right and the first top-left,
   * drawn last so it overlaps. With pairIconSize 16 dp, each icon is 32 dp in a 48 dp box, inset
   * about 1.9 dp.
   */
  private fun drawPairIcons(canvas: Canvas, centerX: Float, centerY: Float, id1: Int, id2: Int, blurred: Boolean) {
    val iconSize = 2 * pairIconSize
    val unit = 3.0f * pairIconSize / 2
    val shift = pairIconSize / 50.0f * 6

    // boundingRect is the square into which we fit the two icons
    val boundingRect = RectF(centerX - unit, centerY - unit, centerX + unit, centerY + unit)

    iconDrawable(id2, blurred).let {
      it.setBounds(
        (boundingRect.right - shift - iconSize).toInt(), (boundingRect.bottom - shift - iconSize).toInt(),
        (boundingRect.right - shift).toInt(), (boundingRect.bottom - shift).toInt()
      )
      it.draw(canvas)
    }

    iconDrawable(id1, blurred).let {
      it.setBounds(
        (boundingRect.left + shift).toInt(), (boundingRect.top + shift).toInt(),
        (boundingRect.left + shift + iconSize).toInt(), (boundingRect.top + shift + iconSize).toInt()
      )
      it.draw(canvas)
    }
  }

  /**
   * Two small icons sit in the bottom corners and the first, larger icon is centered at the top,
   * drawn last so it lies over them. yUnit is rounded down to a whole pixel before conversion.
   */
  private fun drawTripleIcons(canvas: Canvas, centerX: Float, centerY: Float, id1: Int, id2: Int, id3: Int, blurred: Boolean) {
    val xUnit = (smallIconSize * 4 / 2).toFloat()
    val yUnit = ((tripleIconSize + 2 * smallIconSize) / 2).toFloat()

    // boundingRect is the rectangle into which we fit the three icons
    val boundingRect = Rect((centerX - xUnit).toInt(), (centerY - yUnit).toInt(), (centerX + xUnit).toInt(), (centerY + yUnit).toInt())

    val smallIconShift = smallIconSize / 50.0f * 6
    val smallIconDim = 2 * smallIconSize

    iconDrawable(id3, blurred).let {
      it.setBounds((boundingRect.right - smallIconShift - smallIconDim).toInt(), boundingRect.bottom - smallIconDim,
        (boundingRect.right - smallIconShift).toInt(), boundingRect.bottom)
      it.draw(canvas)
    }

    iconDrawable(id2, blurred).let {
      it.setBounds((boundingRect.left + smallIconShift).toInt(), boundingRect.bottom - smallIconDim,
        (boundingRect.left + smallIconShift + smallIconDim).toInt(),
        boundingRect.bottom)
      it.draw(canvas)
    }

    iconDrawable(id1, blurred).let {
      it.setBounds((centerX - tripleIconSize).toInt(), boundingRect.top,
        (centerX + tripleIconSize).toInt(), boundingRect.top + 2 * tripleIconSize)
      it.draw(canvas)
    }
  }

  /**
   * Four icons of 2 * quadIconSize fill the corners of a 4 * quadIconSize square and overlap by
   * twice the shift where they meet; they are drawn id1 to id4, so later ones cover earlier ones.
   */
  private fun drawQuadIcons(canvas: Canvas, centerX: Float, centerY: Float, id1: Int, id2: Int, id3: Int, id4: Int, blurred: Boolean) {
    // boundingRect is the square into which we fit the four icons
    val boundingRect = Rect((centerX - 2 * quadIconSize).toInt(), (centerY - 2 * quadIconSize).toInt(), (centerX + 2 * quadIconSize).toInt(), (centerY + 2 * quadIconSize).toInt())

    val quadIconShift = quadIconSize / 50.0f * 6
    val dimension = 2 * quadIconSize

    iconDrawable(id1, blurred).let {
      it.setBounds((boundingRect.left + quadIconShift).toInt(), (boundingRect.top + quadIconShift).toInt(),
        (boundingRect.left + quadIconShift + dimension).toInt(), (boundingRect.top + quadIconShift + dimension).toInt())
      it.draw(canvas)
    }

    iconDrawable(id2, blurred).let {
      it.setBounds((boundingRect.right - quadIconShift - dimension).toInt(), (boundingRect.top + quadIconShift).toInt(),
        (boundingRect.right - quadIconShift).toInt(), (boundingRect.top + quadIconShift + dimension).toInt())
      it.draw(canvas)
    }

    iconDrawable(id3, blurred).let {
      it.setBounds((boundingRect.left + quadIconShift).toInt(), (boundingRect.bottom - quadIconShift - dimension).toInt(),
        (boundingRect.left + quadIconShift + dimension).toInt(), (boundingRect.bottom - quadIconShift).toInt())
      it.draw(canvas)
    }

    iconDrawable(id4, blurred).let {
      it.setBounds((boundingRect.right - quadIconShift - dimension).toInt(), (boundingRect.bottom - quadIconShift - dimension).toInt(),
        (boundingRect.right - quadIconShift).toInt(), (boundingRect.bottom - quadIconShift).toInt())
      it.draw(canvas)
    }
  }

  /**
   * Placed like a single icon and covered by a half-transparent disc with +count centered on it; a
   * count of 7 shows +7.
   */
  private fun drawCountBadge(canvas: Canvas, centerX: Float, centerY: Float, count: Int, id1: Int, blurred: Boolean) {
    iconDrawable(id1, blurred).let {
      it.setBounds(
        (centerX - iconSize).toInt(), (centerY - iconSize).toInt(),
        (centerX + iconSize).toInt(), (centerY + iconSize).toInt()
      )
      it.draw(canvas)
    }

    // dotPaint is shared with the selection overlay, so its alpha is set on each use.
    dotPaint.alpha = 128
    canvas.drawCircle(centerX, centerY, dotRadius, dotPaint)
    val text = "+$count"
    canvas.drawText(text, 0, text.length, centerX, centerY + plusAscent, plusPaint)
  }

  /**
   * Reached from overScrollBy. While the scroller runs, the new offsets are assigned and listeners
   * notified, and a clamped edge starts springBack toward the valid range; otherwise, as during a
   * drag, scrollTo applies the offset.
   */
  override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
    if (!scroller.isFinished) {
      val oldX = this.scrollX
      val oldY = this.scrollY
      this.scrollX = scrollX
      this.scrollY = scrollY
      onScrollChanged(scrollX, scrollY, oldX, oldY)

      if (clampedX || clampedY) {
        val rangeX = scrollRangeX
        val rangeY = scrollRangeY

        scroller.springBack(scrollX, scrollY, 0, rangeX, 0, rangeY)
      }
    } else {
      super.scrollTo(scrollX, scrollY)
    }

    postInvalidateOnAnimation()
  }

  /**
   * Only horizontal movement changes which day columns are shown, so only it reports whether today
   * is visible.
   */
  override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
    super.onScrollChanged(x, y, oldX, oldY)
    if (x != oldX) {
      this.onDateScrolledListener?.onDateScrolled(isTodayVisible)
    }
  }

  /**
   * Returning true for ACTION_DOWN makes this view receive the rest of the gesture, and every
   * event still reaches the detector. On a release the detector did not consume (a drag without
   * fling or tap), springBack returns the view into range and posts a frame if it was outside.
   */
  override fun onTouchEvent(ev: MotionEvent): Boolean {
    val intercepted = this.gestureDetector.onTouchEvent(ev)
    if (!intercepted && ev.actionMasked == MotionEvent.ACTION_UP) {
      val overScrbounce = scroller.springBack(scrollX, scrollY, 0, scrollRangeX, 0, scrollRangeY)
      if (overScrbounce) {
        postInvalidateOnAnimation()
      }
    }

    return (ev.actionMasked == MotionEvent.ACTION_DOWN)
  }

  /**
   * Declared after init, but first used by onTouchEvent once construction has finished.
   */
  private val gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
    // Touching the view stops a running fling or smooth scroll in place.
    override fun onDown(e: MotionEvent?): Boolean {
      if (!scroller.isFinished) {
        scroller.abortAnimation()
      }
      return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
      "onFling vx:$velocityX vy:$velocityY \ne1:$e1 \ne2:$e2\n\n "

      // Flings are locked to the dominant axis. Velocities are negated because a leftward fling
      // (negative velocityX) must increase scrollX.
      if (abs(velocityX) > abs(velocityY)) {
        scrollDirection = 1
        scroller.fling(scrollX, scrollY, -velocityX.toInt(), 0, 0,
          scrollRangeX, 0, scrollRangeY, 0, 0)
      } else {
        scrollDirection = 2
        scroller.fling(scrollX, scrollY, 0, -velocityY.toInt(), 0,
          scrollRangeX, 0, scrollRangeY, 0, 0)
      }

      postInvalidateOnAnimation()

      return true
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
      "onScroll dx:$distanceX dy:$distanceY \n" +
          "e1:$e1 \n" +
          "e2:$e2\n\n "

      // Drags also move one axis at a time, chosen per event. The distance is previous minus
      // current position, so it already has the sign the scroll offset needs.
      if (abs(distanceX) > abs(distanceY)) {
        scrollDirection = 1
        overScrollBy(distanceX.toInt(), 0, scrollX, scrollY, scrollRangeX, scrollRangeY, 0, 0,
          false)
      } else {
        scrollDirection = 2
        overScrollBy(0, distanceY.toInt(), scrollX, scrollY, scrollRangeX, scrollRangeY, 0, 0,
          false)
      }

      return true
    }

    override fun onSingleTapUp(tap: MotionEvent): Boolean {
      // A tap while a column is selected only clears it and reports position -1 with a null date.
      if (selectedColumn != -1) {
        selectedColumn = -1
        postInvalidate()
        onDateSelectedListener?.onDateSelected(-1, null)

      } else {
        val x = tap.x
        // tap.x is relative to the view, as columnIndexAt expects.
        val column = columnIndexAt(x.toInt())

        if (column != -1) {
          selectedColumn = column
          postInvalidate()
        }

        // Called even when the tap hit a gap; it then receives column -1 and the day before
        // cycleBegin.
        cycleInfo?.apply {
          onDateSelectedListener?.onDateSelected(column, cycleBegin.plusDays(column))
        }
      }
      "onSingleTapUp $selectedColumn"

      return true
    }
  })

  /**
   * The header row scrolls horizontally with the grid but stays at the top. translateY cancels
   * vertical scroll, the clip spans the visible column area, and the second translate keeps
   * translateX.
   */
  private fun drawDayHeader(canvas: Canvas, translateX: Int, translateY: Int, monthText: String) {
    headerTextPaint.textAlign = Paint.Align.CENTER
    canvas.save()
    canvas.translate(0f, translateY.toFloat())

    val clipBounds = Rect(translateX + paddingLeft + stickyColumnWidth,
      paddingTop,
      translateX + paddingLeft + stickyColumnWidth + contentWidth,
      paddingTop + stickyRowHeight)

    canvas.clipRect(clipBounds)
    canvas.translate(clipBounds.left.toFloat() - translateX, clipBounds.top.toFloat())

    // Baseline of the second line, the cycle-day number, below the date line and the gap.
    var cycleDayTextY = headerAscent +
      headerGap +
      cdAscent
    var left = cellWidth / 2.0f
    val startDate = cycleInfo!!.cycleBegin
    for (col in 0 until columnCount) {
      val date = startDate.plusDays(col)
      val dayOfMonth = date.dayOfMonth.toString()
      var sequence: String
      // The top line shows Today in today's column, and the month abbreviation on the first of a
      // month unless the corner already shows that month; otherwise it shows the day of month.
      if (todayIndex == col) {
        sequence = "Today"
      } else if (dayOfMonth == "1") {
        sequence = date.formatPattern("MMM").uppercase()
        if (sequence == monthText) {
          sequence = dayOfMonth
        }
      } else {
        sequence = dayOfMonth
      }
      canvas.drawText(sequence, 0, sequence.length, left, headerAscent, headerTextPaint)
      // Cycle-day numbers are one-based: column 0 shows 1.
      canvas.drawText((col + 1).toString(), 0, (col + 1).toString().length, left, cycleDayTextY,
        textPaintFor(col))
      left += columnSpacing.toFloat()
    }
    canvas.restore()
  }

  /**
   * Darkens the whole visible view except the selected column, inside a layer composited at alpha
   * 0x70. Black fills the layer, the column's cells are cleared, and the header strip is refilled,
   * then the column's header part is cleared again and the label strip refilled. Refilling after
   * each clear keeps the cuts from showing through the sticky strips.
   */
  private fun drawSelectionOverlay(canvas: Canvas) {
    if (selectedColumn != -1) {
      val rect = RectF(scrollX.toFloat(), scrollY.toFloat(), (scrollX + width).toFloat(), (scrollY + height).toFloat())
      val headerRect = RectF(rect.left, rect.top, rect.right, rect.top + paddingTop + stickyRowHeight)
      val accentRect = RectF(rect.left, rect.top, rect.left + paddingLeft + stickyColumnWidth, rect.bottom)
      // xLeft is in content coordinates, matching the canvas that View.draw has already shifted by
      // the scroll offset.
      val xLeft = (paddingLeft + stickyColumnWidth + selectedColumn * columnSpacing).toFloat()
      val overlap = rowHeight * 6 / 50.0f
      val centerX = cellWidth / 2.0f

      dotPaint.alpha = 0xFF
      // darken everything on a layer, then punch the selected column out of it
      canvas.saveLayerAlpha(rect, 0x70)
      canvas.drawColor(Color.BLACK)
      canvas.drawRoundRect(xLeft, (paddingTop + stickyRowHeight).toFloat() + overlap, xLeft + cellWidth, (paddingTop + stickyRowHeight).toFloat() + rowHeight * categoryCount - overlap, centerX, centerX, clearPaint)
      canvas.drawRect(headerRect, dotPaint)
      canvas.drawRoundRect(xLeft, (scrollY + paddingTop / 2).toFloat(), xLeft + cellWidth, (scrollY + paddingTop + stickyRowHeight + overlap + 2 * centerX), centerX, centerX, clearPaint)
      canvas.drawRect(accentRect, dotPaint)
      canvas.restore()
    }
  }

  /**
   * Renders the whole chart, not just the visible part, onto white without shadows or selection. A
   * positive maxSize below the natural width scales everything down: width 1500 with maxSize 1000
   * gives scale 0.667, a 1000 px wide bitmap and height ceil(h * 0.667). cycleInfo must be set.
   */
  fun createBitmap(maxSize: Float = -1f): Bitmap? {
    val w = paddingLeft + totalWidth + paddingRight
    val h = paddingTop + totalHeight + paddingBottom
    val scale: Float

    if (maxSize > 0 && maxSize < w) {
      scale = maxSize.toFloat() / w
    } else {
      scale = 1f
    }

    val resultWidth = if (scale == 1f) w else Math.ceil(maxSize.toDouble()).toInt()
    val resultHeight = if (scale == 1f) h else Math.ceil((h * scale).toDouble()).toInt()
    val headerMonthText: String

    var bitmap: Bitmap? = null
    try {
      bitmap = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888)

      val canvas = Canvas(bitmap)
      canvas.drawColor(Color.WHITE)
      if (scale != 1.0f) {
        canvas.scale(scale, scale)
      }

      // Zero offsets pin the headers and labels at the top-left of the full-size drawing; the
      // corner's month text still follows the current scrollX.
      val translateX = 0
      val translateY = 0
      headerMonthText = this.headerMonthText

      drawGrid(canvas, translateX, translateY)
      drawDayHeader(canvas, translateX, translateY, headerMonthText)
      drawCategoryLabels(canvas, translateX, translateY)
      drawHeaderFooter(canvas, translateX, translateY, headerMonthText)
    } catch (e: OutOfMemoryError) {
      if (bitmap != null && !bitmap.isRecycled) {
        bitmap.recycle()
      }
    }

    return bitmap
  }

  /**
   * The corner above the labels cancels both scroll offsets so it never moves, then writes the
   * month text on the date line and CD on the cycle-day line.
   */
  private fun drawHeaderFooter(canvas: Canvas, translateX: Int, translateY: Int, monthText: String) {
    // headerTextPaint is shared with drawDayHeader, which centers text, so each of the two sets
    // its own alignment first.
    headerTextPaint.textAlign = Paint.Align.LEFT
    canvas.save()
    canvas.translate(translateX.toFloat(), translateY.toFloat())

    val clipBounds = Rect(paddingLeft, paddingTop,
      paddingLeft + stickyColumnWidth, paddingTop + stickyRowHeight)
    canvas.translate(clipBounds.left.toFloat(), clipBounds.top.toFloat())

    val startTextY = headerAscent +
      headerGap +
      cdAscent
    canvas.drawText(monthText, 0, monthText.length, 0.0f, headerAscent, headerTextPaint)
    canvas.drawText("CD", 0, "CD".length, 0.0f, startTextY, cdTextPaint)
    canvas.restore()
  }

  /**
   * A strip shadowSpread pixels tall along the bottom of the sticky header casts a soft shadow
   * shifted down by shadowDx; scroll is cancelled so it is placed in view coordinates.
   */
  private fun drawTopShadow(canvas: Canvas) {
    canvas.save()
    canvas.translate(scrollX.toFloat(), scrollY.toFloat())

    shadowPaint.setShadowLayer(shadowRadius, 0f, shadowDx, shadowColor)
    canvas.drawRect(0f,
      (paddingTop + stickyRowHeight) - shadowSpread, width.toFloat(),
      (paddingTop + stickyRowHeight).toFloat(), shadowPaint)
    canvas.restore()
  }

  /**
   * Same strip along the right edge of the label column, with its shadow shifted to the right.
   */
  private fun drawLeftShadow(canvas: Canvas) {
    canvas.save()
    canvas.translate(scrollX.toFloat(), scrollY.toFloat())

    shadowPaint.setShadowLayer(shadowRadius, shadowDx, 0f, shadowColor)
    canvas.drawRect(
      stickyColumnWidth - shadowSpread + paddingLeft, 0f,
      stickyColumnWidth.toFloat() + paddingLeft, height.toFloat(), shadowPaint)
    canvas.restore()
  }

  /**
   * Priority order: the period window (alpha from the day's level, Medium when none), then the
   * nextPeriodEnd day, then the fertile window (Light), then any other day with a level drawn in
   * the period color, else the dashed outline. Alpha is 255 times the fraction: Light 25, Medium
   * 76, Heavy 127.
   */
  private fun chartCellPaint(dayIndex: Int): Paint {
    val level = levelByDay[dayIndex]

    return if (periodBeginIndex <= dayIndex && periodEndIndex >= dayIndex) {
      periodPaint.alpha = (255 * (level ?: Level.Medium).alpha).toInt()
      periodPaint
    } else if (birthControlEnabled and (nextPeriodEndIndex == dayIndex)) {
      fertilePaint.alpha = (255 * Level.Medium.alpha).toInt()
      fertilePaint
    } else if (birthControlEnabled and  (fertileBeginIndex <= dayIndex && fertileEndIndex >= dayIndex)) {
      fertilePaint.alpha = (255 * Level.Light.alpha).toInt()
      fertilePaint
    } else if (level != null) {
      periodPaint.alpha = (255 * level.alpha).toInt()
      periodPaint
    } else {
      normalPaint
    }
  }

  /**
   * Resource ids of up to four newest log items, newest in id1, plus how many items the cell
   * holds; count decides the drawing layout.
   */
  data class CellHolder(val id1: Int = 0,
                        val id2: Int = 0,
                        val id3: Int = 0,
                        val id4: Int = 0,
                        val count: Int = 0)

  /**
   * alpha is the fill opacity fraction that chartCellPaint applies to a day's background.
   */
  enum class Level(val alpha: Float) {
    Light(0.1f),
    Medium(0.3f),
    Heavy(0.5f)
  }

  /**
   * position is the zero-based column, or -1 when the selection was cleared or the tap missed a
   * cell.
   */
  interface OnDateSelectedListener {
    fun onDateSelected(position: Int, date: SimpleDate?)
  }

  /**
   * todayVisible comes from isTodayVisible after a horizontal scroll change.
   */
  interface OnDateScrolledListener {
    fun onDateScrolled(todayVisible: Boolean)
  }
}
