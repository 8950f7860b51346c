/*
 * Draws a radar chart of labelled values on evenly spaced spokes. setDataList records the largest
 * value and picks a scale: the smallest quarter step (0.25, 0.5, 0.75 or 1) not below that value.
 * onDraw lays out the center and radius, computes spoke, label and value points, then draws the
 * grid rings and spokes, the value polygon and the labels. The scale puts the outermost drawn ring
 * at full radius, and rings and percent labels are drawn only up to that quarter. The view height
 * is fixed at 80% of its content width.
 */
package com.weldetra.android.eve.ui.cycle.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.util.PixelUtil;

import java.util.ArrayList;
import java.util.List;

public class RadarView extends View {

  public List<SumData> dataList = new ArrayList<>();
  public int centerX, centerY, radius;
  public double angleStep;
  public float maxValue = 0;
  /**
   * All three point lists are rebuilt on each draw by computePoints, and drawLabels shifts
   * labelPoints in place.
   */
  public List<PointF> spokePoints;
  public List<PointF> labelPoints;
  public List<PointF> valuePoints;
  /**
   * Divisor that stretches values up to scale onto the full radius.
   */
  public float scale;

  public RadarView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RadarView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public final void drawGrid(Canvas canvas) {
    float lineWidth = PixelUtil.dpToPx(getContext(), 1);
    float dotSize = PixelUtil.dpToPx(getContext(), 3);
    Paint gridPaint = new Paint();
    gridPaint.setStrokeWidth(lineWidth);
    gridPaint.setStyle(Paint.Style.STROKE);
    gridPaint.setColor(getResources().getColor(R.color.radar_grid_line_color));
    gridPaint.setAntiAlias(true);
    // The ring for fraction f sits at radius * f / scale; with scale 0.75 the rings fall at one
    // third, two thirds and the full radius.
    canvas.drawCircle(centerX, centerY, radius * 0.25f / scale, gridPaint);
    if (maxValue > 0.25f) {
      canvas.drawCircle(centerX, centerY, radius * 0.5f / scale, gridPaint);
    }
    if (maxValue > 0.5f) {
      canvas.drawCircle(centerX, centerY, radius * 0.75f / scale, gridPaint);
    }
    if (maxValue > 0.75f) {
      canvas.drawCircle(centerX, centerY, radius * 1f / scale, gridPaint);
    }

    gridPaint.setStyle(Paint.Style.STROKE);
    for (int i = 0; i < spokePoints.size(); i++) {
      PointF p = spokePoints.get(i);
      canvas.drawLine(centerX, centerY, p.x, p.y, gridPaint);
    }

    // Small filled dots mark the label anchors just beyond each spoke end.
    gridPaint.setStyle(Paint.Style.FILL);
    for (int i = 0; i < labelPoints.size(); i++) {
      PointF p = labelPoints.get(i);
      canvas.drawCircle(p.x, p.y, dotSize, gridPaint);
    }

    drawPercentLabels(canvas);
  }

  public final void drawLabels(Canvas canvas) {
    Paint textPaint = new Paint();
    textPaint.setStrokeWidth(2);
    textPaint.setColor(getResources().getColor(R.color.text_color));
    // TODO define the font somewhere
    textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    textPaint.setTextSize(PixelUtil.spToPx(getContext(), 12));

    float distanceY = PixelUtil.dpToPx(getContext(), 10);
    float labelTextHeight = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;

    // Anchors on the vertical axis are centred: below the center they move down by half a text
    // height plus 10dp, and above it they move up 10dp. Side anchors are aligned away from the
    // center, pushed 10dp outward and lowered by a quarter text height.
    for (int i = 0; i < labelPoints.size(); i++) {
      PointF p = labelPoints.get(i);
      if (p.x == centerX) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (p.y > centerY) {
          p.y = p.y + labelTextHeight / 2;
          p.y += distanceY;
        } else {
          p.y -= distanceY;
        }
      } else {
        if (p.x < centerX) {
          textPaint.setTextAlign(Paint.Align.RIGHT);
          p.x -= distanceY;
        } else {
          textPaint.setTextAlign(Paint.Align.LEFT);
          p.x += distanceY;

        }
        p.y += labelTextHeight / 4;
      }
      float y = p.y;
      // Each space-separated word goes on its own line, one text height below the previous one.
      String[] words = dataList.get(i).getLabel().split(" ");
      for (String word : words) {
        canvas.drawText(word, p.x, y, textPaint);
        y += labelTextHeight;
      }
    }
  }

  public final void drawCover(Canvas canvas) {
    Paint linePaint = new Paint();
    linePaint.setStrokeWidth(PixelUtil.dpToPx(getContext(), 3));
    linePaint.setColor(getResources().getColor(R.color.radar_cover_line_color));
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setAntiAlias(true);
    Path coverPath = new Path();

    for (int i = 0; i < valuePoints.size(); i++) {
      PointF point = valuePoints.get(i);
      if (i == 0) {
        coverPath.moveTo(point.x, point.y);
      } else {
        coverPath.lineTo(point.x, point.y);
      }
    }

    // The same closed polygon is stroked 3dp wide and then filled, so the fill covers the inner
    // half of the outline.
    coverPath.close();
    canvas.drawPath(coverPath, linePaint);

    linePaint.setStyle(Paint.Style.FILL);
    linePaint.setColor(getResources().getColor(R.color.radar_cover_area_color));
    canvas.drawPath(coverPath, linePaint);
  }

  public final void drawPercentLabels(Canvas canvas) {
    Paint textPaint = new Paint();
    textPaint.setColor(getResources().getColor(R.color.radar_percent_text_color));
    textPaint.setTypeface(Typeface.SANS_SERIF);
    textPaint.setTextSize(PixelUtil.spToPx(getContext(), 10));
    float labelTextHeight = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;


    // Each percent label starts 5 px right of the center at the top of its ring, lowered by a
    // quarter text height.
    canvas.drawText("25%", centerX + 5, centerY - radius * 0.25f / scale + labelTextHeight / 4,
        textPaint);
    if (maxValue > 0.25f) {
      canvas.drawText("50%", centerX + 5, centerY - radius * 0.5f / scale + labelTextHeight / 4,
          textPaint);
    }
    if (maxValue > 0.5f) {
      canvas.drawText("75%", centerX + 5, centerY - radius * 0.75f / scale + labelTextHeight / 4,
          textPaint);
    }
    if (maxValue > 0.75f) {
      canvas.drawText("100%", centerX + 5, centerY - radius * 1.0f / scale + labelTextHeight / 4,
          textPaint);
    }
  }

  /**
   * Example: a largest value of 0.6 gives scale 0.75, so a value of 0.6 plots at 0.8 of the
   * radius.
   */
  public void setDataList(List<SumData> data) {
    this.dataList = data;
    for (SumData sumData : dataList) {
      if (sumData.getValue() > maxValue) {
        maxValue = sumData.getValue();
      }
    }
    scale = 0.25f;
    if (maxValue > 0.25f) {
      scale = 0.5f;
    }
    if (maxValue > 0.5f) {
      scale = 0.75f;
    }
    if (maxValue > 0.75f) {
      scale = 1f;
    }
  }

  /**
   * Spoke i points at angle angleStep * i + pi/2, with the offset subtracted from the center, so
   * index 0 points straight up and later indices go clockwise on screen. Labels sit at 1.07 times
   * the radius, and values at value * radius / scale.
   */
  public final void computePoints() {
    spokePoints = new ArrayList<>();
    labelPoints = new ArrayList<>();
    valuePoints = new ArrayList<>();

    for (int i = 0; i < dataList.size(); i++) {
      float spokeX = radius * (float) Math.cos(angleStep * i + Math.PI / 2);
      float spokeY = radius * (float) Math.sin(angleStep * i + Math.PI / 2);

      spokePoints.add(new PointF(centerX - spokeX, centerY - spokeY));

      labelPoints.add(new PointF(centerX - spokeX * 1.07f, centerY - spokeY * 1.07f));

      SumData data = dataList.get(i);
      float coverX = data.getValue() * radius * (float) Math.cos(angleStep * i + Math.PI / 2) /
          scale;
      float coverY = data.getValue() * radius * (float) Math.sin(angleStep * i + Math.PI / 2) /
          scale;
      valuePoints.add(new PointF(centerX - coverX, centerY - coverY));

      maxValue = data.getValue() > maxValue ? data.getValue() : maxValue;
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int width = getWidth();
    int height = getHeight();

    centerX = width / 2;
    centerY = height / 2;

    // The radius is 60% of half the width, which leaves room for labels beside the spokes.
    radius = (int) (centerX * 0.6f);
    angleStep = Math.PI * 2 / dataList.size();

    // computePoints must run before any drawing, and drawLabels must come after drawGrid because
    // it moves the label anchors that drawGrid uses for its dots.
    computePoints();

    drawGrid(canvas);
    drawCover(canvas);
    drawLabels(canvas);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int w = MeasureSpec.getSize(widthMeasureSpec);
    // The height ignores the height spec and is 80% of the width minus horizontal padding; for
    // example, 500 px of content gives 400 px.
    int height = (int) ((w - getPaddingLeft() - getPaddingRight()) * 0.8f);
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }

  /**
   * Holds one spoke's label and value; of is a shorthand for the constructor.
   */
  public static class SumData {
    public String label;
    public float value;

    public SumData(String label, float value) {
      this.label = label;
      this.value = value;
    }

    public static SumData of(String label, float value) {
      return new SumData(label, value);
    }

    public String getLabel() {
      return label;
    }

    public float getValue() {
      return value;
    }
  }
}
