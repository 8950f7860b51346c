/*
 * Custom RelativeLayout that draws a gem as text over a shape background, held by the inflated
 * AbsGemShapeView. The shape comes from an XML attribute and controls only whether the extra image
 * is shown. The setGem and setHtml methods fill the shape with a gradient or a bitmap and give
 * white, shadowed text. setTextWithShape instead strokes the shape in one color and clears the
 * shadow. onMeasure turns an AT_MOST bound into a fixed 100dp size and scales the text to the
 * measured width.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.HexagonGemItemBinding;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.ui.widget.AbsGemShapeView;
import com.weldetra.android.prime.utils.PixelConverter;

public class HexagonCircleGemView extends RelativeLayout {
  public HexagonGemItemBinding binding;

  /**
   * value mirrors the attribute's integer; the constructor maps 0 to HEXAGON and any other value
   * to CIRCLE.
   */
  public enum Shape {
    HEXAGON(0),
    CIRCLE(1);

    public int value;
    Shape(int value) {
      this.value = value;
    }
  }

  public Shape shape = Shape.HEXAGON;

  public HexagonCircleGemView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HexagonCircleGemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater inflater = LayoutInflater.from(context);
    binding = DataBindingUtil.inflate(inflater, R.layout.hexagon_gem_item, this, true);
    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HexagonCircleGemView);
    // index 1: shape, index 0: extra image
    final int shapeIntValue = ta.getInt(1, 0);
    this.shape = shapeIntValue == 0 ? Shape.HEXAGON : Shape.CIRCLE;
    // Falls back to a built-in drawable when the attribute is not set.
    int extraImageResource = ta.getResourceId(0, R.drawable.ic_gem_woman_shape);
    binding.extraImage.setImageResource(extraImageResource);
    // The TypedArray is recycled only after both values have been read.
    ta.recycle();
    // Applies the parsed shape, which sets the extra image's visibility.
    setShape(shape);
  }

  private AbsGemShapeView getGemShapeBackground() {
    return binding.gemView;
  }

  /**
   * Passes no drawable and no bitmap, so the shape gets a plain gradient fill.
   */
  public void setGemText(final CharSequence text, @ColorInt int colorBegin, @ColorInt int colorEnd) {
    setGemContent(text, colorBegin, colorEnd, null, null);
  }

  public void setGemContent(final CharSequence text, @ColorInt int colorBegin, @ColorInt int colorEnd, final Drawable drawable, final Bitmap bitmap) {
    if (drawable != null) {
      // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
      // intrinsic size first; the drawable is placed above the text.
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
    binding.subtitleText.setShadowLayer(3, 2, 2, Color.parseColor("#B0000000"));
    binding.subtitleText.setText(getResources().getText(R.string.gem_insight_title));
    binding.subtitleText.setText(text);
    binding.subtitleText.setCompoundDrawables(null, drawable, null, null);
    binding.subtitleText.setTextColor(Color.WHITE);

    // With a bitmap the shape uses the bitmap fill style; otherwise it uses the two-color fill.
    if (bitmap != null) {
      getGemShapeBackground().setFillStyle(colorBegin, colorEnd, bitmap);
    } else {
      getGemShapeBackground().setFill(colorBegin, colorEnd);
    }
  }

  public void setHtmlText(final String text, @ColorInt int colorBegin, @ColorInt int colorEnd) {
    // Marker characters are turned into HTML bold tags before the text is parsed into a Spanned.
    final Spanned spanned = Html.fromHtml(GemProduct.replaceMetaCharToHtmlBold(text));
    setGemText(spanned, colorBegin, colorEnd);
  }

  public void setHtmlContent(final String text, @ColorInt int colorBegin, @ColorInt int colorEnd, final Drawable drawable, final Bitmap bitmap) {
    final Spanned spanned = Html.fromHtml(GemProduct.replaceMetaCharToHtmlBold(text));
    setGemContent(spanned, colorBegin, colorEnd, drawable, bitmap);
  }

  public void setTextWithBitmap(final CharSequence text, @ColorInt int color, final Drawable drawable, final Bitmap bitmap) {
    setTextWithShape(text, color, drawable, bitmap, -1);
  }

  /**
   * Unlike setGemContent, this clears the text shadow and strokes the shape in the given color
   * instead of filling it. setTextWithBitmap passes -1 as the shape style.
   */
  public void setTextWithShape(final CharSequence text, @ColorInt final int color, final Drawable drawable, final Bitmap bitmap, final int shapeStyle) {
    if (drawable != null) {
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    binding.subtitleText.setShadowLayer(0, 0, 0, 0);
    binding.subtitleText.setText(Html.fromHtml(GemProduct.replaceMetaCharToHtmlBold(text)));
    binding.subtitleText.setCompoundDrawables(null, drawable, null, null);
    binding.subtitleText.setTextColor(color);
    getGemShapeBackground().setStrokeStyle(shapeStyle, color, bitmap);
  }

  public
  void setSubtitle(CharSequence subtitle) {
    // A null or empty subtitle hides the label entirely instead of leaving an empty view.
    if (TextUtils.isEmpty(subtitle)) {
      binding.labelText.setVisibility(GONE);
    } else {
      binding.labelText.setVisibility(VISIBLE);
      binding.labelText.setText(subtitle);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // use a fixed 100dp size when only an upper bound is given
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    if (widthMode == MeasureSpec.AT_MOST) {
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(PixelConverter.dpToPx(getContext(), 100), MeasureSpec.EXACTLY);
    }

    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    // EXACTLY and UNSPECIFIED specs pass through unchanged; only AT_MOST is replaced.
    if (heightMode == MeasureSpec.AT_MOST) {
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(PixelConverter.dpToPx(getContext(), 100), MeasureSpec.EXACTLY);
    }

    int width = MeasureSpec.getSize(widthMeasureSpec);
    // The text size is one seventh of the measured width. Example: at the 100dp default on a 3x
    // screen, the width is 300px and the text is about 42.9px.
    binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, width/7.0f);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setShape(Shape shape) {
    this.shape = shape;
    // Only the hexagon shows the extra image; the circle hides it with GONE, so it takes no space.
    if (shape == Shape.HEXAGON) {
      binding.extraImage.setVisibility(VISIBLE);
    } else {
      binding.extraImage.setVisibility(GONE);
    }
  }
}
