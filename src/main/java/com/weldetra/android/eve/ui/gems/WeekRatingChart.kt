/*
 * Draws a per-day line chart: a row of date labels along the bottom, one point per day placed by
 * its overall score on a 0 to 5 scale, line segments between points, a marker drawable on the
 * first point, and a bubble of category icons over any day with top scores. setData stores the
 * days and marker and requests a redraw. onDraw derives all geometry from the view size and the
 * first date's text bounds on every pass, then hands that geometry to drawSegment, drawScoreIcons
 * and roundedRectPath. One Paint is shared by every step, so each step sets its color before
 * drawing.
 */
package com.weldetra.android.eve.ui.gems

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.weldetra.android.eve.R
import com.weldetra.android.eve.model.gems.DayScore
import com.weldetra.android.eve.model.gems.Score
import kotlin.math.roundToInt

class WeekRatingChart : View {

  private val paint: Paint
  /**
   * Stays null until setData is called, and onDraw draws nothing while it is null or empty.
   */
  private var days: Array<DayScore>? = null

  private val textBounds = Rect()
  private val density: Float
  private val bottomInset: Float
  private val dotRadius: Float
  private val markerRadius: Float
  private val iconSize: Float
  private val iconSpacing: Float
  private val topPadding: Float
  private val energyIcon: Drawable
  private val loveIcon: Drawable
  private val healthIcon: Drawable
  private val sexIcon: Drawable
  private var markerIcon: Drawable? = null
  /**
   * Scratch list reused by drawScoreIcons, which clears it at the start of each call.
   */
  private val icons = mutableListOf<Drawable>()

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
      : super(context, attrs, defStyle) {
    val res = context.resources
    // Every size below is a dp value multiplied by density, so at density 2 the marker radius is
    // 30 px and the top padding is 84 px.
    density = res.displayMetrics.density
    bottomInset = 2f * density
    dotRadius = 3f * density
    markerRadius = 15f * density
    iconSize = 16f * density
    iconSpacing = 16f * density
    topPadding = 42f * density
    // Each drawable is loaded once and shared by all days, and its bounds are reset right before
    // every draw.
    energyIcon = resources.getDrawable(R.drawable.ic_energy, null)
    loveIcon = resources.getDrawable(R.drawable.ic_love, null)
    healthIcon = resources.getDrawable(R.drawable.ic_health, null)
    sexIcon = resources.getDrawable(R.drawable.ic_sex_cycle_scope, null)

    paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      textSize = 12f * density
      strokeWidth = density
    }
  }

  /**
   * Keeps a reference to the given array rather than copying it; invalidate must run on the UI
   * thread.
   */
  fun setData(data: Array<DayScore>, markerIconRes: Int) {
    days = data
    markerIcon = context.getDrawable(markerIconRes)
    invalidate()
  }

  override fun onDraw(canvas: Canvas?) {
    if (canvas == null) return

    days?.let { data ->
      if (data.isEmpty()) return
      val dateStrs = data.map { it.dateStr }

      // Only the first label's bounds set the height reserved for the labels and the left offset
      // used by every column.
      paint.getTextBounds(dateStrs[0], 0, dateStrs[0].length, textBounds)
      val pathBottom = height - textBounds.height().toFloat()
      val textWidth = textBounds.width().toFloat()
      val textCenter = textWidth / 2
      val textBaseline = height - paint.descent()

      // Places the first column at textCenter and the last one iconSpacing plus 1dp short of the
      // right edge; width 700, iconSpacing 32, density 2, textCenter 20 and 7 days give
      // (700-32-2-20)/6 ≈ 107.7 px per column.
      val columnWidth = (width - iconSpacing - density - textCenter) /
          (dateStrs.size - 1)

      dateStrs.forEachIndexed { index, dateStr ->
        val x = columnWidth * index + textCenter
        // The first date is opaque white and the others are white at half alpha (0x80).
        paint.color = if (index == 0) 0xFFFFFFFF.toInt() else 0x80FFFFFF.toInt()
        paint.getTextBounds(dateStr, 0, dateStr.length, textBounds)
        canvas.drawText(dateStr, x - textBounds.width() / 2f, textBaseline, paint)
      }

      val cpY = topPadding

      // Pixels per score unit: a score of 5 lands on cpY and a score of 0 lands on pathBottom.
      val scoreDragStep = (pathBottom - cpY) / 5f

      val scores = data.map { it.score.overall }
      var lastX = 0f
      var lastY = 0f

      scores.forEachIndexed { index, s ->
        val x = columnWidth * index + textCenter
        // With pathBottom 200, cpY 84 and a step of 23.2, a score of 3 gives y = 23.2 * 2 + 84 =
        // 130.4.
        val y = scoreDragStep * (5 - s) + cpY

        // Only the first point gets a vertical guide, running from 5dp below it to just above the
        // labels.
        if (index == 0) {
          paint.color = 0x80FFFFFF.toInt()
          canvas.drawLine(x, y + 5f * density, x, pathBottom - bottomInset * 2f, paint)
        }

        paint.color = 0xFFFFFFFF.toInt()
        // lastX starts at 0, so no segment leads into the first point, and each later point links
        // to the one before it.
        if (lastX > 0) {
          drawSegment(canvas, lastX, lastY, x, y, paint)
        }

        if (index != 0) {
          canvas.drawCircle(x, y, dotRadius, paint)
        }

        // At index 1, lastX and lastY still hold the first point, so the marker is drawn there
        // after the first segment and covers the end of it.
        if (index == 1) {
          markerIcon?.let { drawable ->
            drawable.setBounds(
                (lastX - markerRadius).toInt(),
                (lastY - markerRadius).toInt(),
                (lastX + markerRadius).toInt(),
                (lastY + markerRadius).toInt()
            )
            drawable.draw(canvas)
          }
        }

        lastX = x
        lastY = y
      }

      // Icons are drawn after the whole line so they stay on top of it
      data.forEachIndexed { index, day ->
        drawScoreIcons(canvas, day.score, index, textCenter, columnWidth, cpY, scoreDragStep)
      }
    }
  }

  // Draws a rounded bubble above the point with an icon for every category rated 5
  private fun drawScoreIcons(
      canvas: Canvas,
      score: Score,
      idx: Int,
      textCenter: Float,
      columnWidth: Float,
      pathTop: Float,
      scoreDragStep: Float
  ) {

    val perk = 1f
    val perkRadius = 8f

    icons.clear()

    // The order in which icons are added fixes their grid cells in the bubble.
    if (score.energy == 5) icons.add(energyIcon)
    if (score.health == 5) icons.add(healthIcon)
    if (score.sex == 5) icons.add(sexIcon)
    if (score.love == 5) icons.add(loveIcon)

    if (icons.size == 0) return

    val x = columnWidth * idx + textCenter
    val y = scoreDragStep * (5 - score.overall) + pathTop

    // The bubble has one row unless there are more than 2 icons and one column unless there is
    // more than 1; at density 2 with 3 icons it is 66 by 66 px.
    val bgHeight = iconSpacing * (if (icons.size > 2) 2 else 1) + 2 * perk * density
    val bgWidth = iconSpacing * (if (icons.size > 1) 2 else 1) + 2 * perk * density
    val bgLeft = x - bgWidth / 2
    // The bubble floats 16dp above the first point, which carries the marker, and 10dp above the
    // others.
    val bgTop = y - bgHeight - (if (idx == 0) 16 else 10) * density

    // Filled with the paint's current color, which onDraw last set to opaque white.
    canvas.drawPath(roundedRectPath(bgLeft, bgTop, bgLeft + bgWidth, bgTop + bgHeight,
        perkRadius * density, perkRadius * density), paint)

    canvas.save()
    // Icon positions below are relative to the bubble's inner corner; restore removes this shift.
    canvas.translate(bgLeft + perk * density, bgTop + perk * density)

    var point: Pair<Float, Float>
    icons.forEachIndexed { index, icon ->
      point = when {
        // A third of three icons is centered on the second row; the others fill a two-column grid
        // by index % 2 and index / 2.
        icons.size == 3 && index == 2 ->
          (2f * iconSpacing - iconSize) / 2 to (index / 2) * iconSpacing
        else ->
          (index % 2) * iconSpacing to (index / 2) * iconSpacing
      }
      val iconX = point.first
      val iconY = point.second
      icon.setBounds(iconX.roundToInt(), iconY.roundToInt(), (iconX + iconSize).roundToInt(),
          (iconY + iconSize).roundToInt())
      icon.draw(canvas)
    }
    canvas.restore()
  }

  private fun drawSegment(
      canvas: Canvas, x1: Float, y1: Float, x2: Float, y2: Float, paint: Paint) {
    // Cuts 5dp of x off each end along the same slope, leaving a gap around each point; from (0,0)
    // to (100,50) at density 1 it draws (5,2.5) to (95,47.5).
    val dx = x2 - x1
    val dy = y2 - y1
    val slope = dy / dx
    val lx = x1 + 5 * density
    val ly = y1 + slope * 5 * density
    val rx = x2 - 5 * density
    val ry = y2 - slope * 5 * density
    canvas.drawLine(lx, ly, rx, ry, paint)
  }

  private fun roundedRectPath(
      left: Float,
      top: Float,
      right: Float,
      bottom: Float,
      rx: Float,
      ry: Float
  ): Path {
    // Radii are clamped to between 0 and half the box size, and the outline is traced from the
    // right edge counterclockwise through all four corners.
    val path = Path()
    var cornerRadiusX = rx
    var cornerRadiusY = ry
    if (rx < 0) cornerRadiusX = 0.0f
    if (ry < 0) cornerRadiusY = 0.0f
    val width = right - left
    val height = bottom - top
    if (cornerRadiusX > width / 2) cornerRadiusX = width / 2
    if (cornerRadiusY > height / 2) cornerRadiusY = height / 2
    val widthMinusCorners = width - 2 * cornerRadiusX
    val heightMinusCorners = height - 2 * cornerRadiusY

    //Top right corner, moving from top to left
    path.moveTo(right, top + cornerRadiusY)
    path.arcTo(right - 2 * cornerRadiusX, top, right, top + 2 * cornerRadiusY, 0f, -90f, false)
    path.rLineTo(-widthMinusCorners, 0f)

    //Top left corner
    path.arcTo(left, top, left + 2 * cornerRadiusX, top + 2 * cornerRadiusY, 270f, -90f, false)
    path.rLineTo(0f, heightMinusCorners)

    //Bottom left corner
    path.arcTo(left, bottom - 2 * cornerRadiusY, left + (2 * cornerRadiusX), bottom, 180f, -90f,
        false)
    path.rLineTo(widthMinusCorners, 0f)

    //Bottom right corner
    path.arcTo(
      right - 2 * cornerRadiusX, bottom - 2 * cornerRadiusY,
      right, bottom, 90f, -90f, false
    )
    path.rLineTo(0f, -heightMinusCorners)
    path.close()
    return path
  }
}
