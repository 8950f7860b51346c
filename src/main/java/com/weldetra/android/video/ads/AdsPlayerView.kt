/*
 * Supplies the ad container, the companion container, the overlay views and the player binding
 * that PlayerControllerV2's AdsPlayerViewImpl needs, and shows the ad countdown and progress. The
 * init block inflates the layout into this view, and the child views are looked up by id on each
 * call rather than stored. onAdProgress shows a remaining-time countdown with a progress bar, or
 * hides it when no progress info is given. setAspectRatio resizes the ad container by constraint
 * ratio.
 */
package com.weldetra.android.video.ads

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldetra.android.prime.R
import com.weldetra.android.video.utils.findActivity
import com.google.ads.interactivemedia.v3.api.AdProgressInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

open class AdsPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PlayerControllerV2.AdsPlayerViewImpl {

    init {
        LayoutInflater.from(context).inflate(R.layout.R, this, true)
    }

    /**
     * Resolves the hosting activity through findActivity and returns its application context, or
     * null when no activity is found.
     */
    open val applicationContext: Context?
        get() {
            val activity = findActivity(context)
            return activity?.applicationContext
        }

    val expandButton: ImageView?
        get() = findViewById(R.id.R1)

    open val muteButton: ImageView
        get() = findViewById(R.id.S1)

    /**
     * Any focus request, whatever the direction or rect, is passed to the inner PlayerView.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return findViewById<PlayerView>(R.id.v3).requestFocus()
    }

    override fun getAdsContainer(): ViewGroup {
        return findViewById<FrameLayout>(R.id.t)
    }

    override fun getCompanionAdsContainer(): ViewGroup {
        return findViewById<FrameLayout>(R.id.P0)
    }

    /**
     * Collects the views the PlayerView reports as ad overlays, or returns an empty array when
     * that view is absent.
     */
    override fun getAdsOverlayViews(): Array<View> {
        val view = findViewById<PlayerView>(R.id.v3)
        return if (view == null) {
            emptyArray()
        } else {
            view.adOverlayInfos.map { it.view }.toTypedArray()
        }
    }

    /**
     * Uses measured sizes, so before the first measure pass this returns 0 to 0.
     */
    override fun getPlayerViewSize(): Pair<Int, Int> {
            val playerView = findViewById<PlayerView>(R.id.v3)
            return playerView.measuredWidth.to(playerView.measuredHeight)
        }

    override fun setPlayer(player: ExoPlayer) {
        findViewById<PlayerView>(R.id.v3).player = player
    }

    override fun onAdProgress(adProgressInfo: AdProgressInfo?) {

        findViewById<TextView>(R.id.z3).visibility = View.GONE
        adProgressInfo?.let {
            val currentTime = it.currentTime
            // Remaining time, truncated: a duration of 15.0 with currentTime 3.6 gives 11.4, shown
            // as "11".
            val adTime = (it.duration - currentTime).toInt().toString()
            findViewById<TextView>(R.id.p1).text = adTime
            findViewById<ConstraintLayout>(R.id.n1).visibility = View.VISIBLE
            // Elapsed percentage, for example 3.6 of 15.0 gives 24.
            findViewById<ProgressBar>(R.id.o1).progress =
                (currentTime * 100 / it.duration).toInt()
        } ?: kotlin.run {
            // INVISIBLE rather than GONE, so the hidden group still takes up its place in the
            // layout.
            findViewById<ConstraintLayout>(R.id.n1).visibility = View.INVISIBLE
        }
    }

    /**
     * Takes a ConstraintLayout ratio string such as "16:9"; assigning layoutParams back makes the
     * change take effect, and a container whose parent is not a ConstraintLayout is left
     * unchanged.
     */
    fun setAspectRatio(aspectRatioStr: String) {
        findViewById<FrameLayout>(R.id.t).apply {
            (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                dimensionRatio = aspectRatioStr
                layoutParams = this
            }
        }
    }

}
