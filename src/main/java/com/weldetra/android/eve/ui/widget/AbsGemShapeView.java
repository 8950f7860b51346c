/*
 * Draws a square view containing a shape whose outline a subclass supplies through createPath.
 * Styled attributes set the starting colours, stroke width and FILL or STROKE mode, and
 * setFillStyle or setStrokeStyle switch the mode later and invalidate. onMeasure picks the side of
 * the square. onDraw builds the path once from half that side and caches the gradient and the
 * composed shader. setFillStyle clears both caches, so they are rebuilt with the new colours on
 * the next draw.
 */
package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff.Mode;
import android.graphics.Shader.TileMode;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils;

public abstract class AbsGemShapeView extends View {

    public int strokeColor;
    public float strokeWidth;
    public int startColor;
    public int endColor;
    public Style style;

    public Paint paint;
    public LinearGradient gradient;
    public BitmapShader bitmapShader;
    public ComposeShader composeShader;

    /**
     * Receives half the measured side, so a subclass can centre its shape at (halfSize, halfSize);
     * it is called on the first draw only.
     */
    public abstract Path createPath(int halfSize);

    /**
     * Built lazily in onDraw and then reused, so it keeps the geometry of the first measured size.
     */
    public Path path;
    // default size is 100dp
    public int defaultSize = DisplayUtils.dpToPx(100);
    /**
     * Side of the square chosen in onMeasure; onDraw uses it for the path centre and for the
     * extent of the gradient.
     */
    public int measuredSize;

    public AbsGemShapeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AbsGemShapeView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, R
                .styleable.AbsGemShapeView);
        strokeColor = styledAttributes.getColor(R.styleable.AbsGemShapeView_gemStrokeColor,
                ContextCompat.getColor(context, R.color.alpha_grey_4d));
        // When the attribute is absent, the fallback 5 is returned as is, in pixels.
        strokeWidth = styledAttributes.getDimension(R.styleable.AbsGemShapeView_gemStrokeWidth,
                5);
        startColor = styledAttributes.getColor(R.styleable.AbsGemShapeView_gemStartColor, Color
                .parseColor("#ff5ab4ff"));
        endColor = styledAttributes.getColor(R.styleable.AbsGemShapeView_gemEndColor, Color
                .parseColor
                        ("#ff3bffc6"));
        // gemFill defaults to true, so a view without the attribute starts in FILL mode.
        if (styledAttributes.getBoolean(R.styleable.AbsGemShapeView_gemFill, true)) {
            // FILL mode, use foreground image and start and end color
            style = Style.FILL;
        } else {
            // stroke mode, use background image and stroke color
            style = Style.STROKE;
        }
        styledAttributes.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    // this method will change view's style to FILL mode
    public void setFill(int startColor, int endColor) {
        setFillStyle(startColor, endColor, null);
    }

    public void setFillStyle(int startColor, int endColor, Bitmap bitmap) {
        style = Style.FILL;
        this.startColor = startColor;
        this.endColor = endColor;

        if (bitmap != null) {
            // CLAMP repeats the bitmap's edge pixels outside its bounds, so a bitmap smaller than
            // the view spreads its border colours over the rest.
            bitmapShader = new BitmapShader(bitmap, TileMode.CLAMP, TileMode.CLAMP);
        } else {
            bitmapShader = null;
        }

        // Cleared so onDraw rebuilds the gradient from the new colours and the composed shader
        // from the new bitmap.
        gradient = null;
        composeShader = null;
        invalidate();
    }

    // this method will change view's style to STROKE mode
    public void setStrokeStyle(int strokeWidth, int strokeColor, Bitmap bitmap) {
        // A negative width keeps the current stroke width; zero is accepted, and Paint draws that
        // as a hairline.
        if (strokeWidth >= 0) {
            this.strokeWidth = strokeWidth;
        }
        style = Style.STROKE;
        this.strokeColor = strokeColor;

        if (bitmap != null) {
            bitmapShader = new BitmapShader(bitmap, TileMode.CLAMP, TileMode.CLAMP);
        } else {
            bitmapShader = null;
        }

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(strokeWidth);

        int center = measuredSize / 2;
        if (path == null) {
            path = createPath(center);
        }
        if (style == Style.FILL) {
            paint.setStyle(Style.FILL);
            if (gradient == null) {
                // Runs diagonally from the top-left to the bottom-right corner of the measured
                // square, going from startColor to endColor.
                gradient = new LinearGradient(0, 0, measuredSize, measuredSize,
                        startColor, endColor, TileMode.CLAMP);
            }
            if (bitmapShader != null) {
                if (composeShader == null) {
                    // ComposeShader treats the first shader as destination and the second as
                    // source, so SRC_OVER lays the gradient over the bitmap, which shows through
                    // only where the gradient colours are translucent.
                    composeShader = new ComposeShader(bitmapShader, gradient, Mode
                            .SRC_OVER);
                }
                paint.setShader(composeShader);
            } else {
                paint.setShader(gradient);
            }
            canvas.drawPath(path, paint);
        } else {
            // Cleared first so the white base is a plain colour and not a shader left over from a
            // FILL draw.
            paint.setShader(null);
            // first paint a white bg
            paint.setStyle(Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawPath(path, paint);
            // then fill bitmap shade to bg
            if (bitmapShader != null) {
                paint.setShader(bitmapShader);
                canvas.drawPath(path, paint);
                // set shader to null to support any case of style
                paint.setShader(null);
            }
            // then fill the stroke
            paint.setStyle(Style.STROKE);
            // The shader is already null here, so the outline uses strokeColor alone.
            paint.setColor(strokeColor);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Get the width measurement
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : defaultSize;

        // Get the height measurement
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : defaultSize;

        // Example: a width of EXACTLY 200 px with a height in any other mode makes the height
        // defaultSize, and the side is whichever is larger, so the view can exceed the 200 px it
        // was given.
        measuredSize = Math.max(width, height);
        // use the larger width/height to build the square shape
        setMeasuredDimension(measuredSize, measuredSize);
    }

}
