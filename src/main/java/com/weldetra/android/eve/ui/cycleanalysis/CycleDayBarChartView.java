/*
 * Draws a grouped bar chart that compares last-cycle and current-cycle day counts for up to five
 * phases, with dashed axes, a "Days" label, a centred title and a two-entry legend. setData stores
 * the rows, caches their largest value as the vertical scale and requests a redraw. onSizeChanged
 * records the size that onDraw works from. onDraw computes the drawing frame, translates the
 * canvas for each block and calls the draw helpers in a fixed order, because they share one text
 * paint whose alignment the helpers change.
 */
package com.weldetra.android.eve.ui.cycleanalysis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.weldetra.android.eve.ui.htextview.util.DisplayUtils;

public class CycleDayBarChartView extends View {
  /**
   * Set by onSizeChanged, so it and viewHeight stay zero until the view is first laid out.
   */
  public int viewWidth = 0;

  public int viewHeight = 0;

  public float leftPadding = DisplayUtils.dpToPx(10);

  public float rightPadding = leftPadding;

  public float topPadding = leftPadding;

  public float bottomPadding = leftPadding;

  /**
   * Largest value in data, recomputed by setData; each bar's height is its value divided by this,
   * so the largest value fills the whole bar area.
   */
  public int maxCount = 0;

  /**
   * Row i holds {last cycle days, current cycle days} for phase i, and the row index also selects
   * barColors and phaseLabels, so at most five rows can be drawn.
   */
  public int[][] data = null;

  public Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

  public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * One pair per phase: the translucent colour (alpha 102) is for the last-cycle bar and the
   * opaque one for the current bar; the legend reuses row 0.
   */
  public static int[][] barColors = new int[][] {
      {Color.argb(102, 216, 216, 216), Color.argb(255, 255, 255, 255)},
      {Color.argb(102, 255, 0, 146), Color.argb(255, 255, 0, 146)},
      {Color.argb(102, 130, 255, 0), Color.argb(255, 130, 255, 0)},
      {Color.argb(102, 3, 232, 230), Color.argb(255, 3, 232, 230)},
      {Color.argb(102, 249, 214, 0), Color.argb(255, 249, 214, 0)}
  };

  /**
   * Lines drawn under each group, each entry one text line below the previous.
   */
  public static String[][] phaseLabels = new String[][] {{"Cycle", "length"}, {"Period"}, {"Ovulation"},
      {"Follicular", "phase"}, {"Luteal", "phase"}};

  public CycleDayBarChartView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 0);
  }

  public CycleDayBarChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextSize(dpToPx(12));

    linePaint.setColor(Color.argb(255, 224, 224, 224));
    linePaint.setStrokeWidth(dpToPx(1));
    final float interval = 20f;
    // Dashes of 20 px with gaps of 20 px.
    DashPathEffect dashPathEffect = new DashPathEffect(new float[] {interval, interval}, 0);
    linePaint.setPathEffect(dashPathEffect);
  }

  /**
   * Starts at 0, so empty input or rows holding only zero or negative values give 0; the array and
   * each row must be non-null.
   */
  public final int findMaxValue(int[][] array) {
    int ret = 0;
    for (int i = 0; i < array.length; ++i) {
      for (int j = 0; j < array[i].length; ++j) {
        if (ret < array[i][j]) {
          ret = array[i][j];
        }
      }
    }
    return ret;
  }

  public final int dpToPx(int dp) {
    return DisplayUtils.dpToPx(dp);
  }

  /**
   * Coordinates are relative to the frame's top-left corner after onDraw's translate, so the
   * x-axis lies on the bottom edge and the y-axis on the left edge.
   */
  public final void drawAxes(Canvas canvas, float width, float height) {
    // Draw x-axis
    canvas.drawLine(0, height, width, height, linePaint);

    // Draw y-axis
    canvas.drawLine(0, 0, 0, height, linePaint);
  }

  public final void drawBars(Canvas canvas, float width, float height, final float textHeight) {
    if (data == null) {
      return;
    }

    // Splits the width into five equal group slots, and every spacing is a fixed fraction of one
    // slot: for example, width 500 gives a slot of 100, bars about 20.7 wide, a gap of about 13.8
    // and a left inset of about 22.4.
    float scale = width / 5f;
    float gap = 0.13793103f * scale;
    float barHeight = 0.20689656f * scale;
    float leftMargin = 0.22413793f * scale;
    float radius = barHeight / 2f;
    // Bar baselines sit 30 px above the x-axis line, and this distance is the full bar height.
    @SuppressWarnings("UnnecessaryLocalVariable")
    float biasFactor = height - 30f;

    float horizontalCenter = 0.5f * barHeight;
    // horizontal margin around the difference-text
    final int horizontalMargin = 0;
    // vertical offset upward from bars
    float verticalOffsetFromTop = textHeight * 0.5f;

    textPaint.setTextAlign(Paint.Align.CENTER);
    for (int i = 0; i < data.length; ++i) {
      float phaseDays = (float) data[i][0];
      // Example: data[i] = {28, 30} with maxCount 30 makes the last bar 28/30 of biasFactor tall
      // and the current bar full height.
      float rateA = phaseDays / maxCount;
      float barHeightA = biasFactor * rateA;
      barPaint.setColor(barColors[i][0]);
      float leftA = scale * i + leftMargin;
      float rightA = leftA + barHeight;
      canvas.drawRoundRect(leftA, biasFactor - barHeightA, rightA, biasFactor, radius, radius, barPaint);

      float rateB = (float) data[i][1] / maxCount;
      float barHeightB = biasFactor * rateB;
      barPaint.setColor(barColors[i][1]);
      float leftB = rightA + gap;
      float topB = biasFactor - barHeightB;
      canvas.drawRoundRect(leftB, topB, leftB + barHeight, biasFactor, radius, radius, barPaint);

      // Integer.toString already supplies the minus sign, so {30, 28} shows "-2", {28, 30} gets
      // "+" prepended to "2", equal non-zero values show "0", and a row of two zeros shows
      // nothing.
      String diff = Integer.valueOf(data[i][1] - data[i][0]).toString();
      if (data[i][1] - data[i][0] > 0) {
        diff = "+" + diff;
      }
      if (data[i][1] == 0 && data[i][0] == 0) {
        diff = "";
      }
      // centered above the second bar
      canvas.drawText(diff, leftA + horizontalMargin + gap + barHeight + horizontalCenter, topB - verticalOffsetFromTop, textPaint);

      // Centre of slot i; with centre alignment the label lines hang here, the first one text
      // height below the axis.
      float leftX = scale * (i + 0.5f);
      float topY = height + textHeight;
      for (int idx = 0; idx < phaseLabels[i].length; ++idx) {
        canvas.drawText(phaseLabels[i][idx], leftX, topY + textHeight * idx, textPaint);
      }
    }
  }

  /**
   * Text alignment is left at this point (drawDaysLabel set it), so centring subtracts the
   * measured width; the baseline is at y = 0 of the translated canvas.
   */
  public final void drawTitle(Canvas canvas, float width) {
    float textWidth = textPaint.measureText("Cycle phase");
    canvas.drawText("Cycle phase", (width - textWidth) / 2, 0f, textPaint);
  }

  public final void drawLegend(Canvas canvas, float width, float lineHeight) {
    float legendSize = dpToPx(10);
    float smallMargin = dpToPx(5);
    float bigMargin = dpToPx(19);

    float lastWidth = textPaint.measureText("Last cycle");
    float currentWidth = textPaint.measureText("Current cycle");
    // Sums both squares, both text gaps, the gap between the entries and both text widths; half of
    // what remains of the width centres the pair.
    float totalWidth = 2f * legendSize + 2f * smallMargin + bigMargin + lastWidth + currentWidth;
    float offset = (width - totalWidth) / 2f;
    float corner = dpToPx(2);
    Rect bound = new Rect();
    // 10 is the length of "Last cycle".
    textPaint.getTextBounds("Last cycle", 0, 10, bound);
    // exactCenterY is negative for text above the baseline, so this baseline puts the text's
    // vertical centre on the square's centre; for example, a 10 px square and a bounds centre of
    // -4 give baseline 9.
    final float bias = legendSize / 2f - bound.exactCenterY();

    // draw first legend block and text
    barPaint.setColor(barColors[0][0]);
    canvas.drawRoundRect(offset, 0f, offset + legendSize, legendSize, corner, corner, barPaint);
    float center = offset + legendSize + smallMargin;
    canvas.drawText("Last cycle", center, bias, textPaint);

    // draw second legend block and text
    float startOffsetOfSecond = offset + legendSize + smallMargin + lastWidth + bigMargin;
    barPaint.setColor(barColors[0][1]);
    canvas.drawRoundRect(startOffsetOfSecond, 0f,
        startOffsetOfSecond + legendSize, legendSize, corner, corner, barPaint);
    center = startOffsetOfSecond + legendSize + smallMargin;
    canvas.drawText("Current cycle", center, bias, textPaint);
  }

  public final void drawDaysLabel(Canvas canvas) {
    // Left alignment stays in effect for the title and legend drawn after this in onDraw, while
    // drawBars resets centre alignment each time it runs.
    textPaint.setTextAlign(Paint.Align.LEFT);
    canvas.drawText("Days", leftPadding, topPadding + 10f, textPaint);
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (canvas == null){
      return;
    }

    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
    // Full font height from top to bottom, used as the row height for the bottom labels and in the
    // title and legend spacing.
    float lineHeight = fontMetrics.bottom - fontMetrics.top;
    float titleTopPadding = 2f * lineHeight;
    float legendTopPadding = lineHeight + dpToPx(19);

    // rectangle frame available for drawing
    float bottomLabelHeight = lineHeight;
    // The frame width reserves both side paddings plus one text line on the left; the height also
    // reserves the title and legend rows, their margins and a further 10 dp.
    float width = viewWidth - leftPadding - rightPadding - bottomLabelHeight;
    float height = viewHeight - bottomLabelHeight - bottomPadding - topPadding - titleTopPadding
        - legendTopPadding - dpToPx(10);
    float leftOffsetXOfAxis = leftPadding + bottomLabelHeight;
    float leftOffsetYOfAxis = topPadding + bottomLabelHeight;

    // Each save/restore pair keeps its translate local, so every block is positioned from the
    // view's own origin.
    canvas.save();
    canvas.translate(leftOffsetXOfAxis, leftOffsetYOfAxis);
    drawAxes(canvas, width, height);
    drawBars(canvas, width, height, bottomLabelHeight);
    canvas.restore();

    drawDaysLabel(canvas);

    int bottomOffset = dpToPx(4);

    // draw the title "Cycle phase"
    canvas.save();
    // Places the title below the phase labels: the chart bottom plus the title margin, a 4 dp
    // offset and one line.
    canvas.translate(leftOffsetXOfAxis, leftOffsetYOfAxis + height + titleTopPadding + bottomOffset + bottomLabelHeight);
    drawTitle(canvas, width);
    canvas.restore();

    // draw the legend
    canvas.save();
    canvas.translate(leftOffsetXOfAxis, leftOffsetYOfAxis + height + titleTopPadding + legendTopPadding);
    drawLegend(canvas, width, bottomLabelHeight);
    canvas.restore();
  }

  @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    viewWidth = w;
    viewHeight = h;
  }

  /**
   * data must be non-null, since findMaxValue reads its length.
   */
  public void setData(int[][] data) {
    this.data = data;
    this.maxCount = findMaxValue(data);

    invalidate();
  }
}
