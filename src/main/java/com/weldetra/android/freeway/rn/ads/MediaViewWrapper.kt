/*
 * A MediaView that logs, through Timber, its measure, layout and size changes together with a dump
 * of its child views. After every layout request it also measures and lays itself out again at its
 * current size.
 */
package com.weldetra.android.freeway.rn.ads

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.MediaView
import timber.log.Timber

class MediaViewWrapper(context: Context) : MediaView(context) {

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    Timber.d("${hashCode()} onLayout: $changed $left $top $right $bottom")

    logViewTree("onLayout")
  }

  @SuppressLint("BinaryOperationInTimber")
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    logViewTree("onMeasure")
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    Timber.d("${hashCode()} onSizeChanged: $w $h $oldw $oldh")
  }

  /**
   * The posted block runs after this call returns. The EXACTLY specs keep the last measured width
   * and height, so the children are measured again without the view changing size, and the
   * following layout call places them within its existing bounds.
   */
  override fun requestLayout() {
    super.requestLayout()

    // We need to remeasure ourselves after MediaView asks for a layout.
    post {
      measure(
          View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
      )
      layout(left, top, right, bottom)
    }
  }

  fun logViewTree(prefix: String) {
    dumpViewTree(this, 0, prefix)
  }

  /**
   * Depth first: each child's own subtree is logged before the child itself, and direct children
   * are logged at level 0. A view that is not a ViewGroup logs nothing.
   */
  private fun dumpViewTree(view: View, level: Int, prefix: String) {
    if (view is ViewGroup) {
      for (i in 0 until view.childCount) {
        val child = view.getChildAt(i)
        dumpViewTree(child, level + 1, prefix)
        Timber.d("$prefix child@level$level: $child\n${child.left} ${child.top} ${child.right} ${child.bottom} " +
            "${child.measuredWidth} ${child.measuredHeight}")
      }
    }
  }
}
