package com.weldetra.android.video.videoeditor.recorder

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View

/**
 * A TextureView that keeps the aspect ratio (width / height) set by setAspectRatio, fitting inside
 * the space its parent offers.
 */
class AutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    private var aspectRatio = 0f

    fun setAspectRatio(ratio: Float) {
        require(ratio > 0) { "Ratio must be positive." }
        aspectRatio = ratio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        if (aspectRatio == 0f || width == 0 || height == 0) {
            setMeasuredDimension(width, height)
        } else if (width < height * aspectRatio) {
            setMeasuredDimension(width, (width / aspectRatio).toInt())
        } else {
            setMeasuredDimension((height * aspectRatio).toInt(), height)
        }
    }
}
