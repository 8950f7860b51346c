/*
 * Draws a chart with one row per series. onMeasure converts the dp row height and left margin to
 * pixels, then sizes the view to one row per ChartData plus padding above and below. onDraw
 * derives the plot width and horizontal step, shades the day ranges, draws a grid line and a
 * series for each row, and finally draws the dashed today marker. Subclasses supply drawSeries and
 * set rowHeightDp, leftMarginDp and padding before measuring; they read the pixel fields computed
 * during measure and draw. Data and ranges come in through setData and setWindow, which are
 * expected to run before layout.
 */
package com.weldetra.android.eve.ui.cycle.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.util.PixelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public abstract class BaseChartView extends View {
  public float leftMarginDp;
  public float leftMarginPx;
  public float rowHeightDp;
  public float rowHeightPx;
  public float chartWidth;
  /**
   * Horizontal distance in pixels between consecutive values, recomputed on every draw; range
   * indices and series point indices are multiplied by it.
   */
  public float stepX;
  /**
   * Used directly in pixels, unlike the dp fields: it insets the chart top and bottom, sets the
   * label's x, and shortens the grid lines.
   */
  public int padding;
  /**
   * Each colour field holds 0 until its getter resolves it from resources; 0 counts as not yet
   * loaded.
   */
  public int lineColor;
  public int areaColor;
  public int fertileWindowColor;
  public int ovulationColor;
  public int periodColor;
  public Paint linePaint;
  public List<ChartData> data = new ArrayList<>();
  /**
   * Each pair is a start and end index into a series' values, turned into x as leftMarginPx +
   * index * stepX.
   */
  public List<Pair<Integer, Integer>> periodRanges;
  public List<Pair<Integer, Integer>> fertileWindows;
  public List<Pair<Integer, Integer>> ovulationRanges;

  public BaseChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseChartView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }


  public abstract void drawSeries(float startX, float y, Canvas canvas, ChartData chartData);

  public void drawGridLine(float y, Canvas canvas) {
    Paint paint = new Paint();
    paint.setColor(getResources().getColor(R.color.chart_axe_color));
    paint.setStrokeWidth(1);
    // The line stops padding pixels short of the plot's right edge.
    canvas.drawLine(leftMarginPx, y, leftMarginPx + chartWidth - padding, y, paint);
  }

  public void drawLabel(float y, Canvas canvas, String label) {
    Paint paint = new Paint();
    paint.setStrokeWidth(2);
    paint.setColor(getResources().getColor(R.color.text_color));
    // TODO define the font somewhere
    paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    paint.setTextSize(PixelUtil.spToPx(getContext(), 12));
    paint.setTextAlign(Paint.Align.LEFT);
    // The baseline sits at the bottom of the row that starts at y, with the text's left edge at
    // padding.
    canvas.drawText(label, padding, y + rowHeightPx, paint);
  }

  /**
   * The marker is a vertical dashed line at the plot's left edge (leftMarginPx), 12dp on and 6dp
   * off, running from the top padding down to the height minus twice the padding.
   */
  public final void drawTodayLine(Canvas canvas) {
    int dashedY = getHeight() - padding * 2;
    Paint dashedPaint = new Paint();
    dashedPaint.setColor(getResources().getColor(R.color.chart_dash_line_color));
    dashedPaint.setStrokeWidth(PixelUtil.dpToPx(getContext(), 1));
    dashedPaint.setStyle(Paint.Style.STROKE);
    dashedPaint.setPathEffect(new DashPathEffect(new float[] {PixelUtil.dpToPx(getContext(),12),
        PixelUtil.dpToPx(getContext(),6)}, 0));
    canvas.drawLine(leftMarginPx, padding, leftMarginPx, dashedY, dashedPaint);
    Paint paint = new Paint();
    paint.setStrokeWidth(2);
    paint.setColor(getResources().getColor(R.color.text_color));
    paint.setTypeface(Typeface.SANS_SERIF);
    paint.setTextSize(PixelUtil.spToPx(getContext(), 12));
    paint.setTextAlign(Paint.Align.RIGHT);
    float labelTextHeight = paint.getFontMetrics().bottom - paint.getFontMetrics().top;
    // Right-aligned so the label ends padding pixels left of the marker, with its baseline half a
    // text height below the top padding.
    canvas.drawText("Today", leftMarginPx - padding,padding + labelTextHeight / 2, paint);
  }

  /**
   * Ranges fill from the top padding down to the height minus twice the padding: fertile windows
   * first, then ovulation, then periods, so where they overlap the later colour covers the earlier
   * one. With leftMarginPx 270 and stepX 10, the pair (5, 8) fills x 320 to 350. A null list is
   * skipped.
   */
  public void drawRanges(Canvas canvas) {
    int periodAreaSize = getHeight() - padding * 2;

    Paint periodPaint = new Paint();
    periodPaint.setStyle(Paint.Style.FILL);
    periodPaint.setStrokeWidth(1);// 实线宽度
    if (fertileWindows != null) {
      periodPaint.setColor(getFWColor());
      for (Pair<Integer, Integer> fertileWindow : fertileWindows) {
        Rect rect = new Rect((int) (leftMarginPx + fertileWindow.component1() * stepX), padding,
            (int) (leftMarginPx + fertileWindow.component2() * stepX), periodAreaSize);
        canvas.drawRect(rect, periodPaint);
      }
    }

    if (ovulationRanges != null) {
      periodPaint.setColor(getODColor());
      for (Pair<Integer, Integer> ovulationDay : ovulationRanges) {
        Rect rect = new Rect((int) (leftMarginPx + ovulationDay.component1() * stepX), padding,
            (int) (leftMarginPx + ovulationDay.component2() * stepX), periodAreaSize);
        canvas.drawRect(rect, periodPaint);
      }
    }
    if (periodRanges != null) {
      periodPaint.setColor(getPColor());
      for (Pair<Integer, Integer> period : periodRanges) {
        Rect rect = new Rect((int) (leftMarginPx + period.component1() * stepX), padding,
            (int) (leftMarginPx + period.component2() * stepX), periodAreaSize);
        canvas.drawRect(rect, periodPaint);
      }
    }
  }

  public void setData(List<ChartData> data) {
    this.data = data;
  }

  /**
   * Reads the lists under keys "f", "o" and "p"; an absent key leaves that list null, and
   * drawRanges then skips it.
   */
  public void setWindow(HashMap<String, ArrayList<Pair<Integer, Integer>>> fertileWindow) {
    fertileWindows = fertileWindow.get("f");
    ovulationRanges = fertileWindow.get("o");
    periodRanges = fertileWindow.get("p");
  }

  public int getLineColor() {
    if (lineColor == 0) {
      lineColor = getResources().getColor(R.color.chart_coverline_color);
    }
    return lineColor;
  }

  public int getAreaColor() {
    if (areaColor == 0) {
      areaColor = getResources().getColor(R.color.chart_cover_area_color);
    }
    return areaColor;
  }

  public int getFWColor() {
    if (fertileWindowColor == 0) {
      fertileWindowColor = getResources().getColor(R.color.chart_fertile_window_color);
    }
    return fertileWindowColor;
  }

  public int getODColor() {
    if (ovulationColor == 0) {
      ovulationColor = getResources().getColor(R.color.chart_ov_color);
    }
    return ovulationColor;
  }

  public int getPColor() {
    if (periodColor == 0) {
      periodColor = getResources().getColor(R.color.chart_period_color);
    }
    return periodColor;
  }

  /**
   * Built once and reused; its colour comes from getLineColor at creation, so a later change to
   * lineColor does not reach this paint.
   */
  public Paint getPaint() {
    if (linePaint == null) {
      linePaint = new Paint();
      linePaint.setColor(getLineColor());
      linePaint.setStyle(Paint.Style.STROKE);
      linePaint.setStrokeWidth(1);
      linePaint.setAntiAlias(true);
    }
    return linePaint;
  }


  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // chartWidth and stepX are refreshed before any drawing because drawRanges and drawSeries read
    // them. stepX divides by the value count of the first series only, so every series is assumed
    // to have that length; 10 values over 300 px give a stepX of 30.
    chartWidth = getWidth() - leftMarginPx - getPaddingRight();
    stepX = data != null && !data.isEmpty() ? chartWidth / data.get(0).getData().size() : 0;

    // Ranges go first so that grid lines, series and the today marker paint over them.
    drawRanges(canvas);

    for (int i = 0; i < data.size(); i++) {
      // Row i spans rowHeightPx * i to rowHeightPx * (i + 1), and its grid line is drawn at the
      // lower edge.
      float y = rowHeightPx * i;
      drawGridLine(rowHeightPx * (i + 1), canvas);
      drawSeries(leftMarginPx, y, canvas, data.get(i));
    }
    drawTodayLine(canvas);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The pixel sizes are computed here, so onDraw depends on a measure pass having run first.
    rowHeightPx = PixelUtil.dpToPx(getContext(), rowHeightDp);
    leftMarginPx = PixelUtil.dpToPx(getContext(), leftMarginDp);
    // The height ignores the incoming spec: with rowHeightPx 120, three series and padding 20, it
    // is 3 * 120 + 40 = 400 px.
    int measuredHeight = Math.round(rowHeightPx * data.size() + padding * 2);
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec
        .EXACTLY));
  }
}
