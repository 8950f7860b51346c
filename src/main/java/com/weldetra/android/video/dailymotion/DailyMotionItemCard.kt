/*
 * A card that inflates its own content, spans its parent's width at wrap-content height, and keeps
 * in attached whether it is currently attached to a window.
 */
package com.weldetra.android.video.dailymotion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.weldetra.android.prime.R

import timber.log.Timber

class DailyMotionItemCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set true in onAttachedToWindow and false in onDetachedFromWindow; starts false.
     */
    var attached: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.V, this, true)

        // A parent that adds the card with params of its own replaces these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Timber.d("onAttachedToWindow $this")
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }
}
