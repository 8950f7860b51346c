/*
 * Holds a source bitmap, set directly or by a Picasso load, and keeps a blurred copy that onDraw
 * stretches over the whole view. Blurring waits until the view has a size. setImage blurs at once
 * if the view is already laid out, and onSizeChanged blurs the stored source when the aspect ratio
 * changes. Without a usable blurred bitmap the view draws nothing visible.
 */
package com.weldetra.android.prime.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.weldetra.android.prime.R
import com.weldetra.android.video.utils.BlurProcess
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Draws a blurred copy of the source image, stretched to the view's bounds.
 */
class BlurView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Target {

  private var sourceBitmap: Bitmap? = null
  private var blurredBitmap: Bitmap? = null
  private var radius: Float = 0f

  private val blurProcess = BlurProcess()
  private val paint: Paint = Paint()
  private val srcRect: Rect = Rect()
  private val dstRect: Rect = Rect()

  init {
    val a = context
      .obtainStyledAttributes(attrs, R.styleable.BlurView)
    // The radius comes from the radius attribute and falls back to 50 when unset.
    radius = a.getFloat(R.styleable.BlurView_radius, 50f)
    a.recycle()
  }

  override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

  override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
    // A null load result is ignored, and the current image stays.
    bitmap?.let { setImage(it) }
  }

  override fun onBitmapFailed(errorDrawable: Drawable?) {}

  fun clearBlurredBitmap() {
    // Frees the blurred pixels; the view shows nothing until the next blur.
    blurredBitmap?.recycle()
    blurredBitmap = null
  }

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)

    blurredBitmap?.let {
      if (!it.isRecycled) {
        // The source rect is the whole bitmap and the target is the whole view, so the aspect
        // ratio is not kept. For example, a 100x100 blur in a 200x100 view is stretched to twice
        // its width.
        srcRect.set(0, 0, it.width, it.height)
        dstRect.set(0, 0, width, height)
        canvas?.drawBitmap(it, srcRect, dstRect, paint)
        return
      }
    }
    // With alpha 0 this leaves the canvas unchanged.
    canvas?.drawARGB(0, 0, 0, 0)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    val currentBitmap = sourceBitmap

    // short-circuit: the view has no size yet
    if (width <= 0 || height <= 0) return

    // short-circuit: current img is null or recycled
    if (currentBitmap == null || currentBitmap.isRecycled) return

    // short-circuit: new size ratio equals the old size ratio
    if (w.toFloat() / h == oldw.toFloat() / oldh) return

    // On first layout the old size is 0x0, so 0f/0 is NaN, which equals nothing, and the first
    // real size always blurs. A change from 100x50 to 200x100 keeps the ratio at 2.0 and returns
    // above without blurring.
    Log.e("blur", "radius$radius")

    blurredBitmap = blurProcess.blur(sourceBitmap, radius)
    invalidate()
  }

  /**
   * Set the view's image.
   */
  fun setImage(bitmap: Bitmap?) {
    if (bitmap == null) {
      // Clearing the source leaves blurredBitmap in place; call clearBlurredBitmap to drop it.
      sourceBitmap = null
      invalidate()
      return
    }

    sourceBitmap = bitmap

    // Before layout the bitmap is only stored, and onSizeChanged blurs it once the view has a
    // size.
    if (width <= 0 || height <= 0) return
    if (bitmap.isRecycled) return

    Log.e("blur", "radius$radius")

    blurredBitmap = blurProcess.blur(sourceBitmap, radius)
    invalidate()
  }
}
