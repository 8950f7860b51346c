/*
 * Custom square view that draws a filled circle, a gradient-colored arc along its edge and a
 * centered line of text. The constructor reads the stroke width and three colors from XML
 * attributes, falling back to defaults, and builds the paints. onMeasure fixes a square size, and
 * onDraw lazily builds the arc path and gradient from that size. setDisplayDegree changes the
 * sweep and forces the path to be rebuilt.
 */
package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils;
import com.weldetra.android.eve.util.PixelUtil;

public class CountDownGemView extends View {

  private static final int defaultColor = Color.parseColor("#fafafa");

  private int size;
  /**
   * Offset from the vertical center to the text baseline, computed once from the font metrics in
   * initPaints.
   */
  private float textBaseline;

  private Context context;
  private Path arcPath;
  private LinearGradient gradient;
  private Paint fillPaint;
  private Paint strokePaint;
  private Paint textPaint;

  private int minSize = DisplayUtils.dpToPx(100);

  private float strokeWidth;
  /**
   * Sweep of the arc in degrees; setDisplayDegree keeps it between 0 and 360.
   */
  private float displayDegree = 250;
  private int startColor;
  private int endColor;
  private int fillColor;

  public CountDownGemView(Context context) {
    this(context, null);
  }

  public CountDownGemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CountDownGemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownGemView);

    strokeWidth = a.getDimensionPixelSize(R.styleable.CountDownGemView_countDownStrokeWidth,
        DisplayUtils.dpToPx(context, 7.0F));
    startColor = a.getColor(R.styleable.CountDownGemView_countDownStartColor,
        Color.parseColor("#ff9d78"));
    endColor = a.getColor(R.styleable.CountDownGemView_countDownEndColor,
        Color.parseColor("#ff68f6"));
    fillColor = a.getColor(R.styleable.CountDownGemView_countDownFillColor, defaultColor);

    a.recycle();

    initPaints();
  }

  private void initPaints() {
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(fillColor);

    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeWidth);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);

    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(ContextCompat.getColor(context, R.color.gray_3));
    textPaint.setTextSize(PixelUtil.spToPx(context, 13.0F));
    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
    // Half the top-to-bottom font height minus the bottom metric; adding this to the center y puts
    // the glyphs' midpoint on the center.
    textBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Each dimension uses the given size only under EXACTLY and falls back to minSize otherwise,
    // and the larger one wins so the view stays square. Example: an exact width of 300 px with a
    // non-exact height and a minSize of 250 px gives 300 x 300.
    int widthSize = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
        ? MeasureSpec.getSize(widthMeasureSpec) : minSize;

    int heightSize = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
        ? MeasureSpec.getSize(heightMeasureSpec) : minSize;
    size = Math.max(widthSize, heightSize);
    setMeasuredDimension(size, size);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    canvas.drawCircle(size / 2, size / 2, size / 2, fillPaint);

    // Half the stroke width; insetting the arc's oval by this keeps the whole stroke inside the
    // view.
    float centerF =  strokeWidth / 2;
    // Path and gradient are built once from the first size; a later resize does not rebuild
    // them, while setDisplayDegree rebuilds the path.
    if (arcPath == null) {
      RectF rectF = new RectF(centerF, centerF, size - centerF, size - centerF);
      arcPath = new Path();
      // Angles run clockwise from 3 o'clock, so starting at 270 minus the sweep ends the arc at 12
      // o'clock; with 250 the arc starts at 20 degrees and sweeps 250.
      arcPath.addArc(rectF, 270 - displayDegree, displayDegree);
    }

    if (gradient == null) {
      // The gradient runs vertically from top to bottom over the full size, and CLAMP keeps the
      // end colors beyond it.
      gradient = new LinearGradient(size / 2, 0, size / 2, size,
          startColor, endColor, Shader.TileMode.CLAMP);

      strokePaint.setShader(gradient);
    }

    canvas.drawPath(arcPath, strokePaint);

    String text = "03h 40m 48";
    float textWidth = textPaint.measureText(text);
    // The text is centered horizontally by its measured width and vertically through textBaseline.
    canvas.drawText(text,
        (size - textWidth) / 2, size / 2 + textBaseline, textPaint);
  }

  public void setDisplayDegree(int displayDegree) {
    // Negative values are made positive and values above 360 are wrapped: -450 becomes 90, 360
    // stays 360 and 720 becomes 0.
    displayDegree = Math.abs(displayDegree);
    this.displayDegree = displayDegree > 360 ? displayDegree % 360 : displayDegree;
    // Clearing the path makes the next onDraw rebuild it with the new sweep; the gradient is kept.
    arcPath = null;
    invalidate();
  }
}
