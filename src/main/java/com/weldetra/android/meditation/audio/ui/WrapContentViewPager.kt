/*
 * A ViewPager whose height wraps its content. After the normal measure, it measures each child
 * that is not GONE and takes the tallest measured height as its own, or 0 when it has no children.
 */
package com.weldetra.android.meditation.audio.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class WrapContentViewPager(
    context: Context, attrs: AttributeSet?
) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var maxChildHeight = 0
        val childCount = childCount
        if (childCount > 0) {
            var index = 0
            do {
                val child = getChildAt(index++)
                if (child.visibility != View.GONE) {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                    maxChildHeight = maxChildHeight.coerceAtLeast(child.measuredHeight)
                    // Each measured child is also laid out at the origin with its measured size.
                    child.layout(0, 0, child.measuredWidth, child.measuredHeight)
                }
            } while (index < childCount)
            setMeasuredDimension(widthMeasureSpec, maxChildHeight)
        } else {
            setMeasuredDimension(widthMeasureSpec, 0)
        }
    }
}
