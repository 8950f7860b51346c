package com.weldetra.android.eve.ui.ads

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ImageView
import kotlin.math.min

/**
 * The image view to add the circular image.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

  /**
   * Filled white, drawn over the cropped bitmap so only the central circle of the image stays
   * visible.
   */
  val maskPaint:Paint = Paint()
  val maskPath:Path = Path()
  val bitmapPaint:Paint = Paint()

  init {
    // Init paint
    maskPaint.apply {
      isAntiAlias = true
      color = Color.WHITE
      style = Paint.Style.FILL
    }
    setWillNotDraw(false)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val width= measuredWidth.toFloat()
    val height= measuredHeight.toFloat()

    if (width > 0 && height > 0) {
      // Circularly mask out everything besides the oval area
      maskPath.reset()
      // The full rectangle plus the circle under EVEN_ODD leaves the corners filled and the circle
      // empty, so drawing this path paints only outside the circle.
      maskPath.moveTo(0f, 0f)
      maskPath.lineTo(0f, height)
      maskPath.lineTo(width, height)
      maskPath.lineTo(width, 0f)
      maskPath.close()
      // Radius is half the shorter side, e.g. 200x120 gives a circle of radius 60 centred at (100,
      // 60).
      maskPath.addCircle(width / 2f, height / 2f, min(width / 2f, height / 2f), Path.Direction.CW)
      maskPath.fillType = Path.FillType.EVEN_ODD
    }
  }

  override fun setImageBitmap(bm: Bitmap?) {
    if (bm != null) {
      // Crop to center
      var size = min(bm.width, bm.height)
      // Size never exceeds the measured view.
      if (measuredHeight > 0) {
        size = min(size, measuredHeight)
      }
      if (measuredWidth > 0) {
        size = min(size, measuredWidth)
      }

      val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
      val canvas = Canvas(bitmap)
      // Source rect is the centred square, e.g. 300x200 with size 200 takes x 50..250, y 0..200.
      canvas.drawBitmap(bm,
          Rect((bm.width - size) / 2, (bm.height - size) / 2, (bm.width + size) / 2, (bm.height + size) / 2),
          Rect(0, 0, size, size),
          bitmapPaint)
      // The mask is built for this bitmap's square, so the circle fills it whatever the view's
      // shape or size, and before the view is measured.
      maskPath.reset()
      maskPath.addRect(0f, 0f, size.toFloat(), size.toFloat(), Path.Direction.CW)
      maskPath.addCircle(size / 2f, size / 2f, size / 2f, Path.Direction.CW)
      maskPath.fillType = Path.FillType.EVEN_ODD
      canvas.drawPath(maskPath, maskPaint)

      super.setImageBitmap(bitmap)
    } else {
      // Null passes through unchanged, which clears the image.
      super.setImageBitmap(bm)
    }
  }

}
