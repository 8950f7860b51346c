/*
 * Draws a looping decoration in one color: a slowly pulsing bitmap, three translucent closed
 * curves turning at different speeds, and two pairs of dots swinging in opposite directions. An
 * ObjectAnimator drives angle through setAngle, whose invalidate schedules each frame, while the
 * bitmap pulse and the dot swing advance once per draw. Shapes are defined in fixed design units,
 * and onMeasure turns the view size into a fit factor that transformPaths applies to every path
 * and position. Nothing turns until startRotation starts the animator.
 */
package com.weldetra.android.eve.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import com.weldetra.android.eve.util.ImageUtil
import com.weldetra.android.swerve.util.PixelUtils

/**
 * Rotating shapes and dots drawn around an optional, slowly pulsing image.
 */
class AnimCircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

  private val animatorSet: AnimatorSet = AnimatorSet()
  private val interpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()
  private val paint: Paint
  private val ovalPath: Path = Path()
  private val blobPath: Path = Path()
  private val swooshPath: Path = Path()
  private var color: Int = -0xe13b6d
  /**
   * Size of the unscaled swoosh, measured once in init; onMeasure divides the view size by it.
   */
  private val baseWidth: Float
  private val baseHeight: Float
  private val matrix: Matrix = Matrix()
  private var bitmap: Bitmap? = null
  private var bitmapWidth = 140f
  private var bitmapHeight = 140f
  private var centerX: Float = bitmapWidth / 2 + 28.9f
  private var centerY: Float = bitmapHeight / 2 + 23.3f
  /**
   * Animated from 0 to 252000 over 504 s, which is 500 per second. At 252000 every multiplier in
   * draw gives whole turns (56, 14 and 7), so each repeat restarts without a jump.
   */
  private var angle: Int = 0
  private var frame = 1
  private var pivotX = 99f
  private var pivotY = 93.1f
  private var blobPivotX = 90.8f
  private var blobPivotY = 92.7f
  private var dot1X = 53f
  private var dot1Y = 147.1f
  private var dot1Radius = 9f
  private var dot2X = 136f
  private var dot2Y = 163.1f
  private var dot2Radius = 10f
  private var dot3X = 16f
  private var dot3Y = 116.1f
  private var dot3Radius = 5f
  private var dot4X = 27f
  private var dot4Y = 168.1f
  private var dot4Radius = 4f
  private var innerOffsetX = 0f
  private var innerOffsetY = 10f
  private var drawScale = 1f
  /**
   * Dot swing progress, raised by 0.1 per draw and wrapped at 30, so one swing takes about 300
   * draws.
   */
  private var phase = 0f

  /**
   * Holds pixels per dp until the first measure with a positive size, then the fit factor.
   */
  private var scale: Float
  private var offsetX: Float = 0.toFloat()
  private var offsetY: Float = 0.toFloat()

  private var bitmapReverse = false
  private var reverse = false

  init {
    scale = PixelUtils.dpToPixels(1, resources)
    animatorSet.interpolator = LinearInterpolator()
    paint = Paint()
    paint.style = Paint.Style.FILL
    paint.isAntiAlias = true

    val rotationAnim = ObjectAnimator.ofInt(this, "angle", 0, 360 * 700)
    rotationAnim.duration = 504000L
    rotationAnim.repeatCount = ObjectAnimator.INFINITE
    animatorSet.playTogether(rotationAnim)

    // Only the swoosh is built here, to measure its bounds; the oval and blob paths stay empty
    // until onMeasure calls transformPaths.
    swooshPath.moveTo(23.41f, 150.67f)
    swooshPath.cubicTo(56.82f, 195.91f, 108.3f, 206.94f, 150.11f, 178.74f)
    swooshPath.cubicTo(191.93f, 150.53f, 211.43f, 85.82f, 178.03f, 42.32f)
    swooshPath.cubicTo(144.63f, -1.19f, 78.09f, -14.8f, 34.85f, 20.73f)
    swooshPath.cubicTo(-8.4f, 56.27f, -10.0f, 105.43f, 23.41f, 150.67f)
    swooshPath.close()
    val swooshBounds = RectF()
    swooshPath.computeBounds(swooshBounds, true)
    baseWidth = swooshBounds.width()
    baseHeight = swooshBounds.height()
  }

  /**
   * Each path and position is rebuilt from its literal design value rather than its current one,
   * so repeated measures apply the matrix and scale once instead of compounding them.
   */
  fun transformPaths(matrix: Matrix) {
    ovalPath.reset()
    ovalPath.moveTo(82.86f, 156.48f)
    ovalPath.cubicTo(129.92f, 152.63f, 164.02f, 121.63f, 164.02f, 78.66f)
    ovalPath.cubicTo(164.02f, 35.68f, 129.92f, 3.72f, 82.86f, 0.84f)
    ovalPath.cubicTo(35.8f, -2.04f, 0.74f, 38.56f, 0.74f, 81.54f)
    ovalPath.cubicTo(0.74f, 124.52f, 35.8f, 160.32f, 82.86f, 156.48f)
    ovalPath.close()
    ovalPath.offset(19.1f, 13.8f)
    ovalPath.transform(matrix)

    blobPath.reset()
    blobPath.moveTo(75.3f, 141.28f)
    blobPath.cubicTo(115.87f, 141.28f, 145.89f, 106.21f, 150.21f, 66.34f)
    blobPath.cubicTo(154.53f, 26.47f, 119.48f, 0.05f, 75.3f, 0.05f)
    blobPath.cubicTo(31.12f, 0.05f, 3.74f, 36.56f, 0.38f, 75.95f)
    blobPath.cubicTo(-2.98f, 115.34f, 34.72f, 141.28f, 75.3f, 141.28f)
    blobPath.close()
    blobPath.offset(15.6f, 33.2f)
    blobPath.transform(matrix)

    swooshPath.reset()

    swooshPath.moveTo(23.41f, 150.67f)
    swooshPath.cubicTo(56.82f, 195.91f, 108.3f, 206.94f, 150.11f, 178.74f)
    swooshPath.cubicTo(191.93f, 150.53f, 211.43f, 85.82f, 178.03f, 42.32f)
    swooshPath.cubicTo(144.63f, -1.19f, 78.09f, -14.8f, 34.85f, 20.73f)
    swooshPath.cubicTo(-8.4f, 56.27f, -10.0f, 105.43f, 23.41f, 150.67f)
    swooshPath.close()
    swooshPath.offset(0f, 0f)
    swooshPath.transform(matrix)

    bitmapWidth = 140f * scale
    bitmapHeight = 140f * scale
    centerX = bitmapWidth / 2 + 28.9f * scale
    centerY = bitmapHeight / 2 + 23.3f * scale
    pivotX = 99f * scale
    pivotY = 93.1f * scale
    blobPivotX = 90.8f * scale
    blobPivotY = 92.7f * scale
    dot1X = 53f * scale
    dot1Y = 147.1f * scale
    dot1Radius = 9 * scale
    dot2X = 136f * scale
    dot2Y = 163.1f * scale
    dot2Radius = 10f * scale
    dot3X = 16f * scale
    dot3Y = 116.1f * scale
    dot3Radius = 5f * scale
    dot4X = 27f * scale
    dot4Y = 168.1f * scale
    dot4Radius = 4f * scale
    innerOffsetX = 0f
    innerOffsetY = 10f * scale
  }

  /**
   * Pausing also stops the invalidations from setAngle, so the pulse and the dot swing halt unless
   * something else redraws.
   */
  fun pauseAnimation() {
    animatorSet.pause()
  }

  fun resumeAnimation() {
    animatorSet.resume()
  }

  fun setColorAndImage(color: Int, imageRes: Int) {
    this.color = color
    // A non-positive id keeps the previous bitmap. The decode size is the current bitmapWidth: 140
    // before the first measure and 140 × scale after it.
    if (imageRes > 0) {
      bitmap = ImageUtil.decodeSampledBitmap(resources, imageRes, bitmapWidth.toInt(),
          bitmapHeight.toInt())
    }
    invalidate()
  }

  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    canvas.save()
    // Inside the bitmap block below, scale is the pulse factor and shadows both this local and the
    // field.
    val scale = drawScale
    canvas.scale(scale, scale, width / 2f, height / 2f)
    canvas.translate(offsetX * drawScale, offsetY * drawScale)
    canvas.translate(innerOffsetX * drawScale, innerOffsetY * drawScale)

    paint.color = color
    bitmap?.let {
      frame += 1
      // Flipping at 60 and restarting at 0 moves pulseFrame from 59 to 60 without a jump. For
      // example, frame 30 gives interpolation 0.5 and a bitmap 1.01 times its size.
      if (frame >= 60) {
        bitmapReverse = !bitmapReverse
        frame %= 60
      }
      val pulseFrame = if (bitmapReverse) 60 - frame else frame
      val scale = 1f + interpolator.getInterpolation(pulseFrame / 60f) * 0.02f
      paint.alpha = 255
      val bitmapRect = RectF(centerX - bitmapWidth * scale / 2,
          centerY - bitmapHeight * scale / 2,
          centerX + bitmapWidth * scale / 2,
          centerY + bitmapHeight * scale / 2)

      canvas.drawBitmap(bitmap!!, null, bitmapRect, paint)
    }

    canvas.save()
    // The swoosh rotation is added on top of the oval's within one save. At angle 1000 the oval
    // turns 80° and the swoosh 80° − 20° = 60°, so they turn at 40° and 30° per second, and the
    // blob below at 5°.
    canvas.rotate((0.08 * angle % 360).toFloat(), pivotX, pivotY)
    paint.alpha = 255 / 4
    canvas.drawPath(ovalPath, paint)
    canvas.rotate((-(0.02 * angle % 360)).toFloat(), pivotX, pivotY)
    paint.alpha = 31
    canvas.drawPath(swooshPath, paint)
    canvas.restore()

    canvas.save()
    canvas.rotate((0.01 * angle % 360).toFloat(), blobPivotX, blobPivotY)
    paint.alpha = 46
    canvas.drawPath(blobPath, paint)
    canvas.restore()

    phase += 0.1f
    // The flip comes before the wrap, so reverse toggles each time phase passes 30.
    if (phase >= 30f) {
      reverse = !reverse
    }

    phase %= 30f
    // Eased swing in degrees, from 0 toward about 30; mirroredSwingAngle is its mirror, so the
    // direction flip starts at the matching end.
    val swingAngle = interpolator.getInterpolation((phase + 1f) / 31f) * phase
    val mirroredSwingAngle = 30f - swingAngle

    canvas.save()

    // At phase 15 the swing is about 7.9° and its mirror about 22.1°. With reverse false the dots
    // move from 30° toward 0°, and with it true from 0° toward 30°, so each flip resumes at the
    // angle where the last swing stopped.
    if (reverse) {
      canvas.rotate(swingAngle, pivotX, pivotY)
    } else {
      canvas.rotate(mirroredSwingAngle, pivotX, pivotY)
    }
    paint.alpha = 255
    canvas.drawCircle(dot1X, dot1Y, dot1Radius, paint)
    paint.alpha = 114
    canvas.drawCircle(dot2X, dot2Y, dot2Radius, paint)
    canvas.restore()

    canvas.save()
    if (reverse) {
      canvas.rotate(-swingAngle, pivotX, pivotY)
    } else {
      canvas.rotate(-mirroredSwingAngle, pivotX, pivotY)
    }
    paint.alpha = 114
    canvas.drawCircle(dot3X, dot3Y, dot3Radius, paint)
    paint.alpha = 39
    canvas.drawCircle(dot4X, dot4Y, dot4Radius, paint)
    canvas.restore()

    canvas.restore()
  }

  fun startRotation() {
    animatorSet.start()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    if (measuredHeight > 0 && measuredWidth > 0) {
      // The height is used unless the view is taller than wide: a 400 × 300 view uses 300 /
      // baseHeight.
      scale = if (measuredHeight > measuredWidth) measuredWidth.toFloat() / baseWidth
      else measuredHeight.toFloat() / baseHeight
      matrix.reset()
      matrix.setScale(scale, scale, 0f, 0f)
      transformPaths(matrix)
      offsetX = (measuredWidth - scale * baseWidth) / 2 + 12 * scale
      offsetY = (measuredHeight - scale * baseHeight) / 2 + 10 * scale
    }
  }

  @Keep
  fun setAngle(angle: Int) {
    this.angle = angle
    invalidate()
  }

  fun setDrawScale(scale: Float) {
    drawScale = scale
    invalidate()
  }
}
