/*
 * Runs a callback once on the next global layout, then unregisters it; if the observer is no
 * longer alive, the callback never runs.
 */
package com.weldetra.android.eve.ui.ads

import android.view.View
import android.view.ViewTreeObserver

fun View.runOnNextLayout(cb: () -> Unit) {
  val oVto = viewTreeObserver
  if (oVto.isAlive) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        cb.invoke()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    })
  }
}
