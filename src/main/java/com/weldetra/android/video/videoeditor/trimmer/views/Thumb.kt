/*
 * Holds per-handle layout state (position index, x, offset, fraction, width, top) and a factory
 * that builds the handles from a dimension resource. The static getters read only element 0, so
 * they need a non-empty list; createThumbs returns two handles.
 */
package com.weldetra.android.video.videoeditor.trimmer.views

import android.content.res.Resources
import com.weldetra.android.prime.R
import java.util.Vector

class Thumb private constructor() {
  var offset = 0f
  var x = 0f
  var width = 0
    private set
  private var top = 0
  var position = 0
    private set
  var fraction = 0f

  fun setWidthAndTop(width: Int, top: Int) {
    this.width = width
    this.top = top
  }

  companion object {

    fun getTopOfFirst(thumbs: List<Thumb>): Int {
      return thumbs[0].top
    }

    fun getWidthOfFirst(thumbs: List<Thumb>): Int {
      return thumbs[0].width
    }

    fun createThumbs(resources: Resources): List<Thumb> {
      val thumbs = Vector<Thumb>()
      // Each handle's width is 28 times this pixel offset, so a 2px dimension gives 56px.
      val extraPadding = 28 * resources.getDimensionPixelOffset(R.dimen.f)
      val top = 0
      var i = 0
      // Creates exactly two thumbs, at positions 0 and 1
      while (true) {
        val thumb = Thumb()
        thumb.position = i++
        thumb.setWidthAndTop(extraPadding, top)
        thumbs.add(thumb)
        if (i > 1) {
          break
        }
      }

      return thumbs
    }
  }
}
