/*
 * Draws each ChartData row as a line chart. drawSeries maps every value to a point inside its row,
 * then draws the row label, a line through the points with a dot at each, a filled area under that
 * line, and a ring around each point flagged high. Paints are created on first use and cached.
 */
package com.weldetra.android.eve.ui.cycle.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.weldetra.android.eve.R;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends BaseChartView {
  public Paint areaPaint;
  public Paint circlePaint;

  public LineChartView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The row height and left margin are in dp and get converted during measure; padding is in
   * pixels.
   */
  public LineChartView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    rowHeightDp = 40;
    leftMarginDp = 90;
    padding = 20;
  }

  private Paint getAreaPaint() {
    if (areaPaint == null) {
      areaPaint = new Paint();
      areaPaint.setColor(getAreaColor());
      areaPaint.setStyle(Paint.Style.FILL);
      areaPaint.setStrokeWidth(1);
      areaPaint.setAntiAlias(true);
    }
    return areaPaint;
  }

  public Paint pointPaint;

  private Paint getCirclePaint() {
    if (circlePaint == null) {
      circlePaint = new Paint();
      circlePaint.setColor(getResources().getColor(R.color.chart_circle_color));
      circlePaint.setStyle(Paint.Style.STROKE);
      circlePaint.setStrokeWidth(2);
      circlePaint.setAntiAlias(true);
    }
    return circlePaint;
  }

  private Paint getPointPaint() {
    if (pointPaint == null) {
      pointPaint = new Paint();
      pointPaint.setColor(getLineColor());
      pointPaint.setStyle(Paint.Style.FILL);
      pointPaint.setStrokeWidth(1);
      pointPaint.setAntiAlias(true);
    }
    return pointPaint;
  }

  @Override
  public void drawSeries(float startX, float y, Canvas canvas, ChartData chartData) {
    List<PointF> linePoints = new ArrayList<>();
    List<PointF> coverPoints = new ArrayList<>();

    List<Float> data = chartData.getData();
    List<Boolean> coverFlag = chartData.isHigh();

    for (int i = 0; i < data.size(); i++) {
      float x = startX + i * stepX;
      // Values are expected between 0 and 1: a value of 1 lands 20% below the row top, and 0 lands
      // on the row bottom. With rowHeightPx 120, a value of 0.5 gives 24 + 96 * 0.5 = 72 px below
      // y.
      float coverY = rowHeightPx * 0.2f + rowHeightPx * 0.8f * (1 - data.get(i));
      linePoints.add(new PointF(x, y + coverY));

      // isHigh must supply a flag for every value index.
      if (coverFlag.get(i)) {
        coverPoints.add(new PointF(x, y + coverY));
      }
    }

    drawLabel(y, canvas, chartData.getLabel());
    drawLinePath(canvas, linePoints);
    // The area is drawn after the line, so its fill lies over the line and its dots.
    drawArea(startX, y, canvas, linePoints);
    drawCoverCircles(canvas, coverPoints);
  }

  /**
   * Expects at least one point. The path starts at the row's bottom-left, runs along the points,
   * drops to the bottom at the last x and closes back to the start.
   */
  public final void drawArea(float startX, float y, Canvas canvas, List<PointF> points) {
    Path areaPath = new Path();
    areaPath.moveTo(startX, y + rowHeightPx);
    for (int i = 0; i < points.size(); i++) {
      PointF p = points.get(i);
      areaPath.lineTo(p.x, p.y);
    }

    areaPath.lineTo(points.get(points.size() - 1).x, y + rowHeightPx);
    areaPath.lineTo(startX, y + rowHeightPx);
    areaPath.close();
    canvas.drawPath(areaPath, getAreaPaint());
  }

  public final void drawCoverCircles(Canvas canvas, List<PointF> points) {
    for (int i = 0; i < points.size(); i++) {
      PointF p = points.get(i);
      // TODO:replace with pixel size dimension
      canvas.drawCircle(p.x, p.y, 12, getCirclePaint());
    }
  }

  public final void drawLinePath(Canvas canvas, List<PointF> points) {
    Path linePath = new Path();
    for (int i = 0; i < points.size(); i++) {
      PointF p = points.get(i);
      // TODO:replace with pixel size dimension
      if (i == 0) {
        linePath.moveTo(p.x, p.y);
      } else {
        linePath.lineTo(p.x, p.y);
      }
      // Each point also gets a 5 px filled dot in the line colour.
      canvas.drawCircle(p.x, p.y, 5, getPointPaint());
    }

    canvas.drawPath(linePath, getPaint());
  }
}
