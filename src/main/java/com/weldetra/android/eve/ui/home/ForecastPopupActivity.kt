/*
 * Shows a popup that introduces the forecast feature, with a close button, an explore button that
 * opens the cycle view, an animated circle, a text flipper and an intro text whose wording depends
 * on premium status. onCreate wires every view once, and the explore click updates a stored show
 * date in AppPrefs before leaving. onPause and onResume pause and resume the circle animation
 * around the lifecycle. Each resume also marks the popup as shown in prefs and logs an impression
 * event.
 */
package com.weldetra.android.eve.ui.home

import android.os.Bundle
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterViewFlipper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.weldetra.android.eve.R
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.model.UserManager
import com.weldetra.android.eve.pref.AppPrefs
import com.weldetra.android.eve.ui.cycle.CycleViewActivity
import com.weldetra.android.eve.ui.cycle.TextFlipperAdapter
import com.weldetra.android.eve.ui.widget.AnimCircleView
import com.weldetra.android.eve.util.PixelUtil
import com.weldetra.android.swerve.util.PixelUtils
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.log.Blaster

import dagger.android.AndroidInjection

import javax.inject.Inject

class ForecastPopupActivity : BaseActivity() {

    @Inject  lateinit var userManager: UserManager
    @Inject  lateinit var premiumManager: PremiumManager
    @Inject  lateinit var appPrefs: AppPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are filled before the base
        // onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Replaces the injected AppPrefs with an instance built on the application context, and
        // every later read and write in this activity goes through this instance.
        appPrefs = AppPrefs(applicationContext)
        setContentView(R.layout.activity_forecast_popup)

        findViewById<ImageView>(R.id.closeButton)
            .setOnClickListener { finish() }

        findViewById<LinearLayout>(R.id.exploreButton).setOnClickListener {
            Blaster.logEvent("button_click_upgrade_forecast_explore")
            val showDate = appPrefs.newForecastShowDate
            // Only an empty stored value takes the else branch, which records today's date.
            if (showDate.isNotEmpty()){
                val date  = SimpleDate.parse(appPrefs.newForecastShowDate)!!
                // The stored date is replaced with today only when daysSince returns 14 or more,
                // so a result of 13 keeps the old date and 14 resets it.
                if (date.daysSince(SimpleDate.now())>=14){
                    appPrefs.newForecastShowDate = SimpleDate.now()
                            .toString()
                }
            }else{
                appPrefs.newForecastShowDate = SimpleDate.now()
                    .toString()
            }
            // The popup finishes before the cycle view starts, so it is not left in the back stack
            // behind the new screen.
            finish()
            val intent = Intent(this@ForecastPopupActivity, CycleViewActivity::class.java)
            startActivity(intent)
        }

        findViewById<AnimCircleView>(R.id.animCircleView).setColorAndImage(
                ContextCompat.getColor(this, R.color.colorPrimary),
                R.drawable.big_circle_pink)

        // The static chance text is hidden, and the flipper below shows the big intro text in its
        // place.
        val textFlipperView = findViewById<TextView>(R.id.pregnancyChanceText)
        textFlipperView.visibility = View.GONE

        val inflater = LayoutInflater.from(this)
        // Each flipper item is 140dp tall, converted here to pixels.
        val textHeight = PixelUtils.dpToPixels(140, resources).toInt()
        val adapter = TextFlipperAdapter(inflater, textHeight)
        val flipper = findViewById<AdapterViewFlipper>(R.id.pregnancyChanceFlipper)
        flipper.adapter = adapter
        flipper.setInAnimation(this, R.animator.fade_in)
        // The interval is in milliseconds, and only one text is handed to the adapter below.
        flipper.flipInterval = 3000
        textFlipperView.visibility = View.GONE
        // The adapter takes its text size in pixels, converted from 24sp.
        adapter.setTextSize(PixelUtil.spToPx(this, 24f))
        adapter.setTexts(arrayOf(getString(R.string.forecast_intro_big_text)))
        findViewById<AnimCircleView>(R.id.animCircleView).startRotation()

        val templateId = if (premiumManager.isPremium) R.string.forecast_intro_for_premium else R.string.forecast_intro_for_free
        // The template is formatted with the user's first name, or an empty string when the name
        // is null.
        var templateText = getString(templateId, userManager.currentUser.firstName ?: "")
        val introText = SpannableString(templateText)
        // The phrase is found by plain text search in the formatted string, and the span covers
        // its first occurrence.
        var index = templateText.indexOf("symptoms and moods")
        introText.setSpan(StyleSpan(Typeface.BOLD), index, index + "symptoms and moods".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        index = templateText.indexOf("Premium")
        // indexOf returns -1 when the template has no "Premium", and then no span is set.
        if (index != -1)
            introText.setSpan(StyleSpan(Typeface.BOLD), index, index + "Premium".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (findViewById<TextView>(R.id.introText)).text = introText

        // Free users see the explore button text with all of its compound drawables removed.
        if (!premiumManager.isPremium){
            (findViewById<TextView>(R.id.exploreButtonText)).setCompoundDrawables(null,null,null,null)
        }
    }

    override fun onPause() {
        findViewById<AnimCircleView>(R.id.animCircleView).pauseAnimation()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<AnimCircleView>(R.id.animCircleView).resumeAnimation()
        // The flag is set again on every resume, not only on the first showing.
        appPrefs.forecastPopupShowed = true
        Blaster.logEvent("page_impression_upgrade_forecast_popup")
    }
}
