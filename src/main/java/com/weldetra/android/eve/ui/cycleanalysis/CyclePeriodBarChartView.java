/*
 * Draws a bar chart of period flow levels per day, either one bright bar per day or a dim
 * last-cycle bar beside a bright current-cycle bar, with flow icons and up or down markers above
 * each pair. Level 4 reaches the top grid line, and NO_DATA marks a missing value, drawn at zero
 * height. setData stores the rows and the mode, then requests both layout and redraw. onMeasure
 * can widen the view in proportion to the number of days, and onSizeChanged records the final
 * size. onDraw translates the canvas for the grid and bars, day labels, intensity labels and, in
 * two-bar mode only, the legend.
 */
package com.weldetra.android.eve.ui.cycleanalysis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.util.PixelUtil;

public class CyclePeriodBarChartView extends View {
  public Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

  public Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * Level value meaning no data; it is drawn as a zero-height bar, and its flowIcons slot is null,
   * so no icon appears.
   */
  public static int NO_DATA = 5;

  /**
   * Field initialisers run after the View constructor, so getContext() inside dpToPx is already
   * usable here.
   */
  public float leftPadding = dpToPx(10);

  public float axisGap = leftPadding;

  public float topPadding = dpToPx(15);

  public float bottomPadding = dpToPx(15);

  /**
   * Level that maps to full bar height; the grid is drawn in quarters to match.
   */
  public int maxScale = 4;

  public boolean singleColumn = false;

  /**
   * Width offered by the parent in the last onMeasure; onDraw centres the legend within it rather
   * than within the possibly wider view.
   */
  public int measuredWidth = 0;

  public int viewWidth = 0;

  public int viewHeight = 0;

  /**
   * One row per day, {last cycle level, current cycle level}; single-column mode reads only index
   * 0.
   */
  public float[][] data = null;

  public int dimColor = Color.argb(102, 216, 216, 216);

  public int brightColor = Color.argb(255, 255, 255, 255);

  /**
   * Indexed by level: 0 and NO_DATA (5) hold null and levels 1 to 4 hold their drawables, so
   * levels must stay within 0 to 5.
   */
  public Bitmap[] flowIcons =
      new Bitmap[] {null, BitmapFactory.decodeResource(getResources(), R.drawable.log_light),
          BitmapFactory.decodeResource(getResources(), R.drawable.log_medium),
          BitmapFactory.decodeResource(getResources(), R.drawable.log_heavy),
          BitmapFactory.decodeResource(getResources(), R.drawable.log_crime_scene), null};

  public CyclePeriodBarChartView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 0);
  }

  public CyclePeriodBarChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextSize(dpToPx(12));

    gridPaint.setColor(Color.argb(255, 224, 224, 224));
    gridPaint.setStrokeWidth(dpToPx(1));
    final float interval = 20f;
    DashPathEffect dashPathEffect = new DashPathEffect(new float[] {interval, interval}, 0);
    gridPaint.setPathEffect(dashPathEffect);

    // border color
    circlePaint.setColor(Color.argb(255, 255, 255, 255));
    circlePaint.setStrokeWidth(dpToPx(1));
    circlePaint.setStyle(Paint.Style.STROKE);
  }

  public final float dpToPx(int dp) {
    // Never below 1 px, so small dp values still give a visible size.
    return Math.max(1, PixelUtil.dpToPx(getContext(), dp));
  }

  public final void drawGridLines(Canvas canvas, float width, float height) {
    // Five lines at 0, 1/4, 1/2, 3/4 and the full height, one for each level from 4 down to 0.
    float segment = height / 4.0f;
    for (int i = 0; i < 5; ++i) {
      float offsetY = i * segment;
      canvas.drawLine(0, offsetY, width, offsetY, gridPaint);
    }
  }

  public final void drawBars(Canvas canvas, float width, float height) {
    if (data == null) {
      return;
    }

    final float maxGroupWidth = dpToPx(52);
    // Example: width 300 with 10 days gives 30 px per group, while 3 days would give 100 px each
    // but are capped at 52 dp.
    final float groupSpan = Math.min(width / data.length, maxGroupWidth);
    float singleGap; // distance between the single two bars in a column
    float barWidth;
    float leftMargin;
    // In single mode one wider bar fills each group with no gap; in two-bar mode two narrower bars
    // share the group with a gap between them.
    if (singleColumn) {
      singleGap = 0;
      barWidth = 0.23076923f * groupSpan;
      leftMargin = 0.28846154f * groupSpan;
    } else {
      singleGap = 0.0952381f * groupSpan;
      barWidth = 0.1904762f * groupSpan;
      leftMargin = 0.26190478f * groupSpan;
    }
    float radius = barWidth / 2f;

    // the bottom bar is always about 10 px higher the x axis line
    @SuppressWarnings("UnnecessaryLocalVariable")
    final float biasFactor = height - 10;

    float flowIconSize = dpToPx(38);
    // Diameter of the ring drawn around each flow icon, a fixed fraction of the icon size.
    final float borderDiameter = flowIconSize * 0.7361111f;
    final float iconOffset = dpToPx(5);
    float drawableWidth = dpToPx(15);

    float left;
    float top;
    float right;
    float bottom;

    for (int idx = 0; idx < data.length; ++idx) {
      // draw the current column
      float phaseDays = data[idx][0] == NO_DATA ? 0 : data[idx][0];
      float rateA = phaseDays / maxScale;
      float barHeightA = biasFactor * rateA;

      if (singleColumn) {
        barPaint.setColor(brightColor);
      } else {
        barPaint.setColor(dimColor);
      }
      float groupBaseX = groupSpan * idx;
      left = groupBaseX + leftMargin;
      top = biasFactor - barHeightA;
      right = left + barWidth;
      bottom = biasFactor;
      canvas.drawRoundRect(left, top, right, bottom, radius, radius, barPaint);

      // draw the latest column for double column case
      if (!singleColumn) {
        rateA = data[idx][1] == NO_DATA ? 0 : data[idx][1];
        rateA = rateA / maxScale;
        float barHeightB = biasFactor * rateA;
        // the taller of both bars, used to place the diff icon
        barHeightA = barHeightB > barHeightA ? barHeightB : barHeightA;
        barPaint.setColor(brightColor);
        left = right + singleGap;
        top = biasFactor - barHeightB;
        right = left + barWidth;
        bottom = biasFactor;
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, barPaint);

        // draw icon of current column
        int phaseLevel = (int) data[idx][1];
        Bitmap icon = flowIcons[phaseLevel];
        if (icon != null) {
          canvas.save();
          // Centres the icon horizontally over the bright bar; the negative y places it above the
          // grid's top, in the space onDraw reserves with chartTopMargin in this mode.
          canvas.translate(left - (flowIconSize - barWidth) / 2f,
              -(flowIconSize + drawableWidth + iconOffset));
          RectF dst = new RectF(0, 0, flowIconSize, flowIconSize);
          canvas.drawBitmap(icon, null, dst, null);
          float half = flowIconSize / 2f;
          // this circle is actually the border
          canvas.drawCircle(half, half, borderDiameter / 2f + 1f, circlePaint);
          canvas.restore();
        }

        // draw diff icon
        Bitmap diffIcon = null;
        float difference = data[idx][1] - data[idx][0];
        // A change marker appears only when both days have data and the levels differ, so equal
        // levels get none.
        if (data[idx][1] != NO_DATA && data[idx][0] != NO_DATA) {
          if (difference > 0) {
            diffIcon = BitmapFactory.decodeResource(getResources(), R.drawable.cycle_bar_diff_up);
          } else if (difference < 0) {
            diffIcon = BitmapFactory.decodeResource(getResources(), R.drawable.cycle_bar_diff_down);
          }
        }
        if (diffIcon != null) {
          canvas.save();
          // left - singleGap - radius is the centre of the dim bar, so the marker starts there and
          // sits just above the taller of the two bars.
          canvas.translate(left - singleGap - radius,
              biasFactor - barHeightA - drawableWidth);
          RectF dst = new RectF(0, 0, drawableWidth, drawableWidth);
          canvas.drawBitmap(diffIcon, null, dst, null);
          canvas.restore();
        }
      }
    }
  }

  public final void drawHeaderLegend(Canvas canvas, float width) {
    float legendSize = dpToPx(10);
    float smallMargin = dpToPx(5);
    float bigMargin = dpToPx(19);

    float lastWidth = textPaint.measureText("Last cycle");
    float currentWidth = textPaint.measureText("Current cycle");
    float totalWidth = 2f * legendSize + 2f * smallMargin + bigMargin + lastWidth + currentWidth;
    float offset = (width - totalWidth) / 2f;
    float corner = dpToPx(2);
    Rect bound = new Rect();
    textPaint.getTextBounds("Last cycle", 0, 10, bound);
    final float bias = legendSize / 2f - bound.exactCenterY();

    // draw first legend block and text
    barPaint.setColor(dimColor);
    canvas.drawRoundRect(offset, 0, offset + legendSize, legendSize, corner, corner, barPaint);
    float center = offset + legendSize + smallMargin;
    canvas.drawText("Last cycle", center, bias, textPaint);

    // draw second legend block and text
    float left = offset + legendSize + smallMargin + lastWidth + bigMargin;
    barPaint.setColor(brightColor);
    canvas.drawRoundRect(left, 0,
        left + legendSize, legendSize, corner, corner, barPaint);
    center = left + legendSize + smallMargin;
    canvas.drawText("Current cycle", center, bias, textPaint);
  }

  public final void drawDayLabels(Canvas canvas, float width, float lineHeight) {
    final float maxGroupWidth = dpToPx(52);
    // Needs data to be non-null, and onDraw returns before calling this when it is null.
    final float groupSpan = Math.min(width / data.length, maxGroupWidth);
    float textWidth = textPaint.measureText("Day 1");
    // Every label is centred using the width of "Day 1", so longer labels such as "Day 10" reach
    // further right.
    float xOffset = (groupSpan - textWidth) / 2f;
    for (int i = 0; i < data.length; ++i) {
      float baseX = i * groupSpan;
      canvas.drawText("Day " + String.valueOf(i + 1), baseX + xOffset,
          dpToPx(11) + lineHeight, textPaint);
    }
  }

  public final void drawIntensityLabels(Canvas canvas, float height, float lineHeight) {
    final float gridHeight = height / 4f;

    // vertically align words
    String[] yArray = new String[] {"Heavy", "Medium", "Light", "None"};

    Rect rect = new Rect();
    // The bounds of "ly" span both ascender and descender, and subtracting their centre from each
    // grid line's y puts each word's vertical centre on that line.
    textPaint.getTextBounds("ly", 0, 2, rect);
    for (int i = 0; i < yArray.length; ++i) {
      // Heavy sits on the first quarter line and None on the bottom line, matching levels 3 down
      // to 0; "Crime Scene" is drawn on two lines at the top for level 4.
      float neutralY1 = (i + 1) * gridHeight;
      canvas.drawText(yArray[i], 0, neutralY1 - rect.exactCenterY(), textPaint);
    }
    canvas.drawText("Crime", 0, rect.exactCenterY(), textPaint);
    canvas.drawText("Scene", 0, lineHeight + rect.exactCenterY(), textPaint);
  }

  public void setData(float[][] data, boolean singleColumn) {
    this.data = data;

    // data is updated, ask for layout update
    this.singleColumn = singleColumn;
    // onMeasure sizes the width from data.length, so a new layout pass is needed as well as a
    // redraw.
    requestLayout();

    invalidate();
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (canvas == null) {
      return;
    }

    if (data == null) {
      return;
    }

    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
    float lineHeight = fontMetrics.bottom - fontMetrics.top;
    // Room above the chart for flow icons and change markers, which only two-bar mode draws.
    float chartTopMargin = singleColumn ? 0 : dpToPx(42);
    float dayLabelTopMargin = dpToPx(11) + lineHeight;
    float legendTopMargin = dpToPx(22);
    float dayLabelBottomMargin = legendTopMargin;
    // Height left for the grid after the top margin, the day-label band above and below, an extra
    // 10 dp in two-bar mode, and both paddings.
    float measuredHeight = viewHeight - chartTopMargin - (dayLabelTopMargin + dayLabelBottomMargin)
        - (singleColumn ? 0 : dpToPx(10)) - (topPadding + bottomPadding);
    // width of the intensity labels on the left
    float labelWidth = textPaint.measureText("Medium") + dpToPx(4);
    float measuredWidth = viewWidth - labelWidth - (leftPadding + axisGap);

    // Based on the parent-offered width, so the legend stays centred in the visible part when the
    // view grows wider than its parent.
    float legendWidth = this.measuredWidth - labelWidth - (leftPadding + axisGap);

    // draw chart
    canvas.save();
    canvas.translate(leftPadding + labelWidth, topPadding + chartTopMargin);
    drawGridLines(canvas, measuredWidth, measuredHeight);
    drawBars(canvas, measuredWidth, measuredHeight);
    canvas.restore();

    // draw labels on x-axis
    canvas.save();
    canvas.translate(leftPadding + labelWidth, topPadding + (chartTopMargin + measuredHeight));
    drawDayLabels(canvas, measuredWidth, lineHeight);
    canvas.restore();

    // draw labels on the left
    canvas.save();
    canvas.translate(leftPadding, chartTopMargin + topPadding);
    drawIntensityLabels(canvas, measuredHeight, lineHeight);
    canvas.restore();

    // draw the legend
    canvas.save();
    canvas.translate(leftPadding + labelWidth,
        chartTopMargin + measuredHeight + (dayLabelTopMargin + dayLabelBottomMargin) + topPadding);
    if (!singleColumn) {
      drawHeaderLegend(canvas, legendWidth);
    }
    canvas.restore();
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Same label width that onDraw reserves as labelWidth, rounded to whole pixels.
    final int labelMargin =
        (int) textPaint.measureText("Medium") + Math.max(1, Math.round(dpToPx(4)));
    int size = MeasureSpec.getSize(widthMeasureSpec);
    float heightAvailable = size - labelMargin - (leftPadding + axisGap);
    // Each day gets one sixth of the offered chart width: for example, size 400, label margin 60
    // and paddings 20 leave 320, so 9 days ask for 480, plus 80, giving 560.
    float computedDefaultWidth = heightAvailable / 6f * (data != null ? data.length : 0);

    float computedWidth = computedDefaultWidth
        + (leftPadding + axisGap)
        + labelMargin;
    measuredWidth = size;
    // Never narrower than offered; resolveSize then keeps 560 under an UNSPECIFIED spec, clamps it
    // to 400 under AT_MOST, and uses the exact size under EXACTLY.
    computedWidth = (computedWidth < measuredWidth) ? measuredWidth : computedWidth;
    computedWidth = View.resolveSize((int) computedWidth, widthMeasureSpec);
    // Uses the last known height, or the default height from the spec when that is larger.
    float computedHeight =
        View.resolveSize(Math.max(viewHeight, getMeasuredHeight()), heightMeasureSpec);

    setMeasuredDimension((int) computedWidth, (int) computedHeight);
  }

  @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // set up data dependent variables
    viewWidth = w;
    viewHeight = h;
  }
}
