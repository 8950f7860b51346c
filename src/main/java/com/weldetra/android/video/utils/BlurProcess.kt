package com.weldetra.android.video.utils

import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Blurs bitmaps in software: the image is scaled down, box-blurred across and down twice (close to
 * a gaussian of the given radius, in source pixels) and returned at the reduced size; views stretch
 * it back.
 */
class BlurProcess {

  /** A blurred copy of source, or null when there is nothing to blur. */
  fun blur(source: Bitmap?, radius: Float): Bitmap? {
    if (source == null || source.isRecycled || source.width == 0 || source.height == 0) return null
    val scale = SCALE
    val w = max(1, (source.width * scale).roundToInt())
    val h = max(1, (source.height * scale).roundToInt())
    val small = Bitmap.createScaledBitmap(source, w, h, true)
    val r = max(1, (radius * scale).roundToInt())
    val pixels = IntArray(w * h)
    small.getPixels(pixels, 0, w, 0, 0, w, h)
    val buffer = IntArray(w * h)
    repeat(PASSES) {
      boxBlur(pixels, buffer, w, h, r, true)
      boxBlur(buffer, pixels, w, h, r, false)
    }
    val out = small.copy(Bitmap.Config.ARGB_8888, true)
    out.setPixels(pixels, 0, w, 0, 0, w, h)
    if (small !== source && small !== out) small.recycle()
    return out
  }

  /** One box-blur pass along rows (horizontal) or columns, averaging 2r+1 pixels per channel. */
  private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
    val lines = if (horizontal) h else w
    val length = if (horizontal) w else h
    for (line in 0 until lines) {
      var a = 0; var red = 0; var g = 0; var b = 0
      fun at(i: Int): Int {
        val k = min(length - 1, max(0, i))
        return if (horizontal) src[line * w + k] else src[k * w + line]
      }
      for (i in -r..r) {
        val p = at(i)
        a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
      }
      val n = 2 * r + 1
      for (i in 0 until length) {
        val index = if (horizontal) line * w + i else i * w + line
        dst[index] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
        val out = at(i - r)
        val into = at(i + r + 1)
        a += (into ushr 24) - (out ushr 24)
        red += ((into shr 16) and 0xFF) - ((out shr 16) and 0xFF)
        g += ((into shr 8) and 0xFF) - ((out shr 8) and 0xFF)
        b += (into and 0xFF) - (out and 0xFF)
      }
    }
  }

  companion object {
    private const val SCALE = 0.25f
    private const val PASSES = 2
  }
}
