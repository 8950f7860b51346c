/*
 * Draws its text with the CLEAR transfer mode, so glyph pixels erase what is already drawn beneath
 * them and leave text-shaped holes.
 */
package com.weldetra.android.eve.ui.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class HollowOutTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {
  init {
    paint.apply {
      xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    // A software layer gives the view its own buffer, and CLEAR erases pixels within that buffer.
    setLayerType(LAYER_TYPE_SOFTWARE, null)
  }
}
