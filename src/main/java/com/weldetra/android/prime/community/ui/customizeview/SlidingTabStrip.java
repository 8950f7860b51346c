package com.weldetra.android.prime.community.ui.customizeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.weldetra.android.prime.community.ui.CommunityHomeTabLayout;

public class SlidingTabStrip extends LinearLayout {

  private CommunityHomeTabLayout.TabColorizer customColorizer;
  private final SimpleTabColorizer defaultColorizer;
  private final Paint indicatorPaint;
  private final Paint dividerPaint;

  private final float dividerHeightRatio;
  private final Paint bottomBorderPaint;

  private final int bottomBorderHeight;

  private final int dividerPadding;
  private final int bottomBorderColor;

  private int selectedPosition;
  private float selectionOffset;

  public SlidingTabStrip(Context context) {
    this(context, null);
  }

  SlidingTabStrip(Context context, AttributeSet attrs) {
    super(context, attrs);
    // LinearLayout skips onDraw by default; this is needed for the indicator, border and dividers
    // to paint.
    setWillNotDraw(false);

    final float density = getResources().getDisplayMetrics().density;

    TypedValue outValue = new TypedValue();
    context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
    final int themeForegroundColor = outValue.data;
    // 0x26 alpha is about 15% opacity of the theme foreground.
    bottomBorderColor = withAlpha(themeForegroundColor, (byte) 0x26); //15%

    defaultColorizer = new SimpleTabColorizer();
    defaultColorizer.setIndicatorColors(0xff33b5e5);
    defaultColorizer.setDividerColors(withAlpha(themeForegroundColor, (byte) 0x20)); //12.5%

    bottomBorderHeight = (int) (2 * density);
    bottomBorderPaint = new Paint();
    bottomBorderPaint.setColor(bottomBorderColor);

    dividerPadding = (int) (8 * density);

    indicatorPaint = new Paint();

    dividerHeightRatio = 0.5f;
    dividerPaint = new Paint();
    dividerPaint.setStrokeWidth((int) (1f * density));
  }

  /**
   * Set the custom {@link CommunityHomeTabLayout.TabColorizer} to be used.
   * <p/>
   * If you only require simple customisation then you can use
   * {@link #setSelectedIndicatorColors(int...)} and {@link #setDividerColors(int...)} to achieve
   * similar effects.
   */
  public void setCustomTabColorizer(CommunityHomeTabLayout.TabColorizer customTabColorizer) {
    customColorizer = customTabColorizer;
    invalidate();
  }

  /**
   * Sets the colors to be used for indicating the selected tab. These colors are treated as a
   * circular array. Providing one color will mean that all tabs are indicated with the same color.
   */
  public void setSelectedIndicatorColors(int... colors) {
    // Simple colour setters clear any custom colorizer so the default one takes effect.
    customColorizer = null;
    defaultColorizer.setIndicatorColors(colors);
    invalidate();
  }

  /**
   * Sets the colors to be used for tab dividers. These colors are treated as a circular array.
   * Providing one color will mean that all tabs are indicated with the same color.
   */
  public void setDividerColors(int... colors) {
    customColorizer = null;
    defaultColorizer.setDividerColors(colors);
    invalidate();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  /**
   * Expected to be fed from page scroll callbacks; offset runs 0 to 1 toward the next page.
   */
  public void onViewPagerPageChanged(int position, float positionOffset) {
    selectedPosition = position;
    selectionOffset = positionOffset;
    invalidate();
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    final int height = getHeight();
    final int childCount = getChildCount();
    // Ratio clamped to 0..1 of the height; 0.5 on a 48px strip gives 24px dividers.
    final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeightRatio), 1f) * height);
    final CommunityHomeTabLayout.TabColorizer tabColorizer = customColorizer != null ? customColorizer : defaultColorizer;

    // Thick colored underline below the current selection
    if (childCount > 0) {
      // selectedPosition must be a valid child index, or getChildAt returns null and the draw
      // fails.
      View selectedTitle = getChildAt(selectedPosition);
      // The indicator drops out of the current tab over the first half of a swipe: at offset 0.25
      // on a 48px strip its top is at 24px, so half height remains.
      if (selectionOffset < 0.5f) {
        final int selectedDrawColor = tabColorizer.getIndicatorColor(selectedPosition);
        indicatorPaint.setColor(selectedDrawColor);
        canvas.drawRect(selectedTitle.getLeft(), selectionOffset * 2 * height, selectedTitle.getRight(), height, indicatorPaint);
      }

      // It then rises into the next tab over the second half: offset 0.75 puts the top at 24px; at
      // exactly 0.5 neither is drawn. No next tab exists past the last child.
      if (selectionOffset > 0.5f && selectedPosition < getChildCount() - 1) {
        final int selectedDrawColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
        View nextTitle = getChildAt(selectedPosition + 1);
        indicatorPaint.setColor(selectedDrawColor);
        canvas.drawRect(nextTitle.getLeft(), (2 - selectionOffset * 2) * height, nextTitle.getRight(), height, indicatorPaint);
      }
    }

    // Thin underline along the entire bottom edge
    canvas.drawRect(0, height - bottomBorderHeight, getWidth(), height, bottomBorderPaint);

    // Vertical separators between the titles
    int separatorTop = (height - dividerHeightPx) / 2;
    // Dividers sit at the right edge of every child except the last, so n tabs get n-1 lines.
    for (int i = 0; i < childCount - 1; i++) {
      View child = getChildAt(i);
      dividerPaint.setColor(tabColorizer.getDividerColor(i));
      canvas.drawLine(child.getRight(), separatorTop, child.getRight(), separatorTop + dividerHeightPx, dividerPaint);
    }
  }

  /**
   * Set the alpha value of the {@code color} to be the given {@code alpha} value.
   */
  private static int withAlpha(int color, byte alpha) {
    return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
  }

  /**
   * Blend {@code color1} and {@code color2} using the given ratio.
   *
   * @param ratio of which to blend. 1.0 will return {@code color1}, 0.5 will give an even blend,
   *              0.0 will return {@code color2}.
   */
  public static int blendColors(int color1, int color2, float ratio) {
    // ratio 1 gives color1, 0 gives color2; channels are truncated, and alpha is always opaque in
    // the result.
    final float inverseRatio = 1f - ratio;
    float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
    float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
    float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
    return Color.rgb((int) r, (int) g, (int) b);
  }

  private static class SimpleTabColorizer implements CommunityHomeTabLayout.TabColorizer {
    private int[] indicatorColors;
    private int[] dividerColors;

    @Override
    public final int getIndicatorColor(int position) {
      // Colours cycle by position: three colours and position 4 gives index 1. An empty array
      // makes the modulo throw ArithmeticException.
      return indicatorColors[position % indicatorColors.length];
    }

    @Override
    public final int getDividerColor(int position) {
      return dividerColors[position % dividerColors.length];
    }

    void setIndicatorColors(int... colors) {
      indicatorColors = colors;
    }

    void setDividerColors(int... colors) {
      dividerColors = colors;
    }
  }
}
