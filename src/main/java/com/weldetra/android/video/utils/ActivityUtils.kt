package com.weldetra.android.video.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * The activity that context wraps, unwrapping ContextWrapper layers, or null when there is none.
 */
fun findActivity(context: Context): Activity? {
  var c = context
  while (c is ContextWrapper) {
    if (c is Activity) return c
    c = c.baseContext
  }
  return null
}

/**
 * The activity that hosts view, found through the context it was created with.
 */
fun findActivity(view: View, context: Context): Activity? = findActivity(context)
