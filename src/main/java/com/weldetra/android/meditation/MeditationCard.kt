/*
 * Provides a CardView for one meditation package, showing a cover, title, subtitle, red-dot badge
 * and premium lock. setData fills the views from MeditationCardData and installs the click
 * handler. A click logs an event chosen by fromPackageListView and clears the red dot. It then
 * opens the category screen for an unlocked package, or the intro screen with a shared-element
 * transition otherwise. MeditationHolder wraps a card for RecyclerView, so
 * setIsFromPackageListView must be called before clicks to log the right event.
 */
package com.weldetra.android.meditation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.meditation.audio.content.MusicLibrary
import com.weldetra.android.meditation.prefs.MTPrefs
import com.weldetra.android.prime.R
import com.weldetra.android.swerve.util.PixelUtils
import com.weldetra.log.Blaster
import com.squareup.picasso.Picasso

class MeditationCard constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {
  private val prefs: MTPrefs
  private var fromPackageListView: Boolean = false

  companion object {}

  init {
    LayoutInflater.from(context).inflate(R.layout.meditation_card, this, true)
    // Full width and wrap-content height, with 8dp side margins and a 10dp bottom margin.
    layoutParams = createLayoutParams(context)
    radius = 0F
    prefs = MTPrefs(context)
  }

  /**
   * Walks the baseContext chain of wrappers until it reaches an Activity. Returns null if the
   * chain ends first.
   */
  fun findActivity(context: Context): Activity? {
    var c = context
    while (c is ContextWrapper) {
      if (c is Activity) {
        return c
      }
      c = c.baseContext
    }
    return null
  }

  fun createLayoutParams(context: Context): MarginLayoutParams {
    val lp = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
    // One dp is truncated to whole pixels before it is multiplied. At density 1.5, the margin
    // becomes 1px, so the sides get 8px instead of 12px.
    val margin = PixelUtils.dpToPixels(1, resources).toInt()
    lp.setMargins(margin * 8, 0, margin * 8, margin * 10)
    return lp
  }

  fun setIsFromPackageListView(isFromPackageListView: Boolean) {
    fromPackageListView = isFromPackageListView
  }

  private fun onCardClick(data: MeditationCardData, rdk: String, v: View) {
    if (fromPackageListView) {
      Blaster.logEvent("button_click_meditation_pack_list_select", "pack_id", data.packageId)
    } else {
      Blaster.logEvent("button_click_home_resource_pack", "pack_id", data.packageId)
    }
    // Without an Activity, the event is still logged, but the red dot stays and no screen opens.
    val activity = findActivity(context) ?: return

    // Marking the key as seen keeps the dot hidden the next time setData binds this package.
    if (prefs.isRedDotUnseen(rdk)) {
      findViewById<TextView>(R.id.redDot).visibility = View.GONE
      prefs.markRedDotSeen(rdk)
    }

    if (MusicLibrary.isPackageUnlocked(data.packageId)) {
      activity.startActivity(MeditationCategoryActivity.createIntent(activity, data.packageId))
    } else {
      val introIntent = MeditationIntroActivity.createIntent(activity, data.packageId)

      // Pairs the cover, title and description with transition names for a scene transition into
      // the intro screen.
      val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
          Pair(findViewById<ImageView>(R.id.cover) as View, "intro:header:header"),
          Pair(findViewById<TextView>(R.id.title) as View, "intro:header:title"),
          Pair(findViewById<TextView>(R.id.description) as View, "intro:header:subtitle"))

      ContextCompat.startActivity(activity, introIntent, options.toBundle())
    }
  }

  fun setData(data: MeditationCardData) {
    findViewById<ImageView>(R.id.cover).background = ColorDrawable(data.bgColor)
    findViewById<TextView>(R.id.title).text = data.title
    findViewById<TextView>(R.id.description).text = data.subTitle

    // The solid bgColor background remains visible behind the cover until Picasso finishes loading
    // the image.
    Picasso
      .with(context)
      .load(data.imageUrl)
      .into(findViewById<ImageView>(R.id.cover))

    // This is a per-package preference key; for example, package id "calm" gives
    // "meditation_pkg_calm".
    val rdk = "meditation_pkg_${data.packageId}"

    if (prefs.isRedDotUnseen(rdk)) {
      findViewById<TextView>(R.id.redDot).visibility = View.VISIBLE
    } else {
      findViewById<TextView>(R.id.redDot).visibility = View.GONE
    }

    if (data.premium) {
      findViewById<ImageView>(R.id.premiumLock).visibility = View.VISIBLE
      findViewById<TextView>(R.id.premiumText).visibility = View.VISIBLE
    } else {
      findViewById<ImageView>(R.id.premiumLock).visibility = View.GONE
      findViewById<TextView>(R.id.premiumText).visibility = View.GONE
    }

    // The listener is replaced on each bind, so a recycled card always acts on its latest data.
    setOnClickListener { v -> onCardClick(data, rdk, v) }
  }

  data class MeditationCardData(
    val packageId: String,
    val bgColor: Int,
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    var premium: Boolean
  )

  class MeditationHolder(itemView: CardView) : RecyclerView.ViewHolder(itemView) {
    /**
     * The cast throws unless itemView is a MeditationCard; createHolder always passes one.
     */
    private val card: MeditationCard = itemView as MeditationCard

    fun bind(cardItem: MeditationCardData) {
      this.card.setData(cardItem)
    }
  }

  fun createHolder() : MeditationHolder {
    return MeditationHolder(this)
  }
}
