/*
 * Draws an animated background of three translucent closed curves turning at different speeds
 * around one pivot, plus two pairs of dots swinging in opposite directions. The animator set only
 * triggers redraws, and each draw call advances the rotation and swing state itself, so the motion
 * rate follows the frame rate. onMeasure derives a scale from the view size, rebuilds the shapes
 * through buildPaths and computes the centring offsets that draw applies. Nothing moves until
 * start is called.
 */
package com.weldetra.android.meditation.audio.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.annotation.Keep

import com.weldetra.android.prime.R
import com.weldetra.android.swerve.util.PixelUtils

/**
 * The circular background of the player screen: three rotating blobs and
 * four dots swinging back and forth around the same pivot.
 */
class MediaCircleBg @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private var rotationF = 0f
  private var rotationG = 0f
  private var rotationH = 0f
  private var orbitAngle = 0f
  private var reverse = false
  private var offsetX = 0f
  private var offsetY = 0f
  /**
   * Overwritten in onMeasure by the view-to-drawing scale, which buildPaths applies to the pivot
   * and the dots.
   */
  private var density = PixelUtils.dpToPixels(1, resources).toFloat()

  private val animatorSet = AnimatorSet()
  private val interpolator = AccelerateDecelerateInterpolator()
  private val paint = Paint()
  private val outerPath = Path()
  private val middlePath = Path()
  private val innerPath = Path()
  private var color = -0xe13b6d
  /**
   * Degrees per draw for the inner curve; the middle and outer curves turn 1.2 and 1.4 times as
   * fast.
   */
  private val step = 0.5f

  private var baseWidth = 172.0f
  private var baseHeight = 187.0f
  private val matrix = Matrix()

  private var pivotX = 180.0f
  private var pivotY = 170.0f

  /**
   * Dot centres (a, b) and radii (r) are replaced by scaled values in buildPaths.
   */
  private var da = 53.0f
  private var db = 147.1f
  private var dr = 9.0f

  private var ea = 136.0f
  private var eb = 163.1f
  private var er = 10.0f

  private var fa = 16.0f
  private var fb = 116.1f
  private var fr = 5.0f

  private var ga = 27.0f
  private var gb = 168.1f
  private var gr = 4.0f

  private var offsetScale = 1.0f

  /**
   * Scale read from the layout attributes; it divides the base size and shifts the drawn offset.
   */
  private var attrScale: Float

  init {
    animatorSet.interpolator = LinearInterpolator()

    paint.style = Paint.Style.FILL
    paint.isAntiAlias = true

    // setAngle ignores the animated value, so this repeating animator serves only to request a
    // redraw on each frame.
    val redrawAnimator = ObjectAnimator.ofInt(this, "angle", 0, 360)
    redrawAnimator.duration = 10000
    redrawAnimator.repeatCount = ValueAnimator.INFINITE
    animatorSet.playTogether(redrawAnimator)

    // This path is only measured here to get the base size; buildPaths resets and replaces it.
    innerPath.run {
      reset()
      moveTo(41.965f, 274.984f)
      rCubicTo(61.955f, 84.109f, 155.917f, 105.739f, 231.287f, 54.901f)
      rQuadTo(109.213f, -169.434f, 47.32f, -250.356f)
      cubicTo(258.678f, -1.393f, 137.232f, -28.157f, 59.453f, 36.141f)
      rCubicTo(-77.778f, 64.299f, -79.442f, 154.734f, -17.488f, 238.843f)
      close()
    }

    val bounds = RectF()
    innerPath.computeBounds(bounds, true)

    // Reading the bounds back from a region gives a whole-pixel width and height.
    val region = Region()
    region.setPath(
        innerPath,
        Region(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
    )
    val pathBounds = Rect()
    region.getBounds(pathBounds)
    baseWidth = pathBounds.width().toFloat()
    baseHeight = pathBounds.height().toFloat()

    val a = context.obtainStyledAttributes(attrs, R.styleable.MediaCircleBg)
    attrScale = a.getFloat(R.styleable.MediaCircleBg_attrScale, 1.0f)
    a.recycle()
    // An attrScale above 1 shrinks the base size, so onMeasure picks a larger scale: attrScale 2
    // halves baseWidth and doubles density.
    baseWidth /= attrScale
    baseHeight /= attrScale
  }

  /**
   * The curves are scaled through the matrix and the pivot and dots by density directly, so all
   * shapes stay aligned at any size.
   */
  private fun buildPaths(matrix: Matrix) {
    // scale the paths
    outerPath.run {
      reset()
      moveTo(184.59352f, 353.5653f)
      cubicTo(265.74957f, 353.5653f, 325.77698f, 283.4383f, 334.42087f, 203.70483f)
      cubicTo(343.06476f, 123.971375f, 272.95325f, 71.135956f, 184.59352f, 71.135956f)
      cubicTo(96.23381f, 71.135956f, 41.48921f, 144.1449f, 34.766186f, 222.91771f)
      cubicTo(28.043165f, 301.69052f, 103.43747f, 353.5653f, 184.59352f, 353.5653f)
      close()
      transform(matrix)
    }

    middlePath.run {
      reset()
      moveTo(205.72302f, 343.95886f)
      cubicTo(299.84534f, 336.2737f, 368.03598f, 274.28348f, 368.03598f, 188.33452f)
      cubicTo(368.03598f, 102.38558f, 299.84534f, 38.47406f, 205.72302f, 32.710197f)
      cubicTo(111.600716f, 26.946333f, 41.48921f, 108.149445f, 41.48921f, 194.09839f)
      cubicTo(41.48921f, 280.04733f, 111.600716f, 351.644f, 205.72302f, 343.95886f)
      close()
      transform(matrix)
    }

    innerPath.run {
      reset()
      moveTo(46.82714f, 308.34946f)
      cubicTo(-19.991697f, 217.87602f, -16.783623f, 119.55749f, 69.6922f, 48.48542f)
      cubicTo(156.16803f, -22.586649f, 289.25635f, 4.6516323f, 356.0568f, 91.662f)
      cubicTo(422.85724f, 178.67238f, 383.8475f, 308.0904f, 300.22446f, 364.49484f)
      cubicTo(216.6014f, 420.8993f, 113.64598f, 398.8229f, 46.82714f, 308.34946f)
      close()
      transform(matrix)
    }

    pivotX = 195.0f * density
    pivotY = 198.0f * density

    da = 267.72772f * density
    db = 327.36673f * density
    dr = 8 * density

    ea = 56.856113f * density
    eb = 340.11627f * density
    er = 9 * density

    fa = 169.72772f * density
    fb = 5.3667264f * density
    fr = 4.0f * density

    ga = 35.72662f * density
    gb = 236.36673f * density
    gr = 5.0f * density
  }

  fun pause() {
    animatorSet.pause()
  }

  fun resume() {
    animatorSet.resume()
  }

  fun start() {
    animatorSet.start()
  }

  override fun draw(canvas: Canvas) {
    super.draw(canvas)

    canvas.run {
      save()

      canvas.translate(offsetX * offsetScale, offsetY * offsetScale)

      paint.color = color

      save()

      // This alpha also covers the middle and outer curves, because it is not reset between them.
      paint.alpha = 0x14
      rotationH += step
      canvas.rotate(rotationH % 360, pivotX, pivotY)
      drawPath(innerPath, paint)
      restore()

      save()
      rotationG += step * 1.2f
      canvas.rotate(rotationG % 360, pivotX, pivotY)
      drawPath(middlePath, paint)
      restore()

      save()
      rotationF += step * 1.4f
      canvas.rotate(rotationF % 360, pivotX, pivotY)
      drawPath(outerPath, paint)
      restore()

      // the dots swing over 30 degrees, changing direction each time the angle wraps
      orbitAngle += 0.1f
      // Flipping at the wrap keeps the swing continuous: just before it, the forward branch
      // rotates by 30 minus about 30, and just after it, the reverse branch rotates by about 0.
      if (orbitAngle >= 30.0f) {
        reverse = !reverse
      }
      orbitAngle %= 30.0f
      // The eased factor rises from 1/31 to 1. For example, orbitAngle 15 gives input 16/31 ≈
      // 0.516, factor ≈ 0.525 and angle ≈ 7.9 degrees.
      val interpolation = interpolator.getInterpolation((orbitAngle + 1.0f) / 31.0f)
      val angle = orbitAngle * interpolation

      save()
      if (reverse) {
        canvas.rotate(angle, pivotX, pivotY)
      } else {
        canvas.rotate(30.0f - angle, pivotX, pivotY)
      }
      paint.alpha = 0x4c
      drawCircle(da, db, dr, paint)
      paint.alpha = 0x4c
      drawCircle(ea, eb, er, paint)
      restore()

      save()
      // Negated angles make this pair swing the mirror way.
      if (reverse) {
        canvas.rotate(-angle, pivotX, pivotY)
      } else {
        canvas.rotate(-(30.0f - angle), pivotX, pivotY)
      }
      paint.alpha = 0x4c
      drawCircle(fa, fb, fr, paint)
      paint.alpha = 0x4c
      drawCircle(ga, gb, gr, paint)
      restore()

      restore()
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Without a positive size, the previous scale, paths and offsets are kept.
    if (measuredHeight <= 0 || measuredWidth <= 0) {
      return
    }

    // The scale fits the view's shorter side: a 600x800 view with baseWidth 300 gets density 2.
    density = if (measuredHeight > measuredWidth) {
      measuredWidth / baseWidth
    } else {
      measuredHeight / baseHeight
    }

    matrix.reset()
    matrix.setScale(density, density, 0f, 0f)
    buildPaths(matrix)

    // Centres the scaled drawing, shifted 25 scaled units left and 35 up, plus half of the size
    // times (1 - attrScale). Width 600, baseWidth 300, density 2 and attrScale 1 give (600 - 600 -
    // 100) / 2 = -50.
    offsetX =
        (measuredWidth - baseWidth * density - 50 * density + baseWidth * (1.0f - attrScale) * density) / 2.0f
    offsetY =
        (measuredHeight - baseHeight * density - 70 * density + baseHeight * (1.0f - attrScale) * density) / 2.0f
  }

  /**
   * draw sets alpha per shape, so only the RGB part of this colour shows.
   */
  fun setColor(color: Int) {
    this.color = color
    invalidate()
  }

  @Keep
  fun setAngle(arg: Int) {
    invalidate()
  }
}
