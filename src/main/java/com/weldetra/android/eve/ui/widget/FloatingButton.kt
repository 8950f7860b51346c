/*
 * Inflates a floating button layout and slides it down by 53dp to hide it or back up to show it,
 * with 200ms translate animations. The animating flag, set at the start of an animation and
 * cleared at its end, makes show and hide calls ignored while either animation is running. Because
 * a view animation does not move the view permanently, the alpha is set to 0 after hiding and back
 * to 1 when showing starts, so the button stays invisible once hidden.
 */
package com.weldetra.android.eve.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import com.weldetra.android.eve.R
import com.weldetra.android.eve.util.PixelUtil

class FloatingButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

  private var animating = false
  private val hiddenOffset = PixelUtil.dpToPixels(context, 53f)
  private val showAnimation: TranslateAnimation = TranslateAnimation(
      0f, 0f, hiddenOffset, 0f
  )
  private val hideAnimation: TranslateAnimation = TranslateAnimation(
      0f, 0f, 0f, hiddenOffset
  )

  init {
    LayoutInflater.from(context).inflate(R.layout.button_floating, this, true)

    showAnimation.apply {
      duration = 200L
      setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
          animating = false
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationStart(animation: Animation?) {
          animating = true
          alpha = 1f
        }
      })
    }

    hideAnimation.apply {
      duration = 200L
      setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
          animating = false
          // Without this, the view would reappear in its laid-out position when the translate
          // animation ends.
          alpha = 0f
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationStart(animation: Animation?) {
          animating = true
        }
      })
    }
  }

  fun hide() {
    if (!animating) {
      startAnimation(hideAnimation)
    }
  }

  fun show() {
    if (!animating) {
      startAnimation(showAnimation)
    }
  }

  fun setText(text: String) {
    // The text goes to the content TextView inside the inflated layout.
    findViewById<TextView>(R.id.content).text = text
  }
}
