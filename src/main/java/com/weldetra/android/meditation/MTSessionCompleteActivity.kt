/*
 * Shows a congratulations screen after a session, coloured with the palette of the package that
 * contains the session. onCreate needs the session id extra and a package matching it in
 * MusicLibrary. LiveData observers fill in the streak and minutes and hide the unlock button once
 * a session is active. Clicking unlock logs an event and opens the paywall, and a random fact is
 * shown with its source rendered as an HTML link.
 */
package com.weldetra.android.meditation

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import com.weldetra.android.meditation.audio.content.MusicLibrary
import com.weldetra.android.meditation.di.MTInterface
import com.weldetra.android.prime.R
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.log.Blaster
import dagger.android.AndroidInjection
import javax.inject.Inject

class MTSessionCompleteActivity : BaseActivity() {
  @Inject lateinit var mtInterface: MTInterface

  private lateinit var sessionId: String
  private lateinit var packageId: String

  private val viewModel by viewModels<MeditationViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_mt_session_complete)

    val argSessionId = intent.getStringExtra(ARG_SESSION_ID)
    // Calling finish() inside onCreate sends the activity straight to onDestroy without onResume.
    // So onResume never reads the lateinit sessionId or packageId unset.
    if (argSessionId == null) {
      finish()
      return
    } else {
      sessionId = argSessionId
    }

    // The returned package supplies the id used for logging and the colours for the whole screen.
    val pkg = MusicLibrary.getPackageForMedia(sessionId)
    if (pkg == null) {
      finish()
      return
    } else {
      packageId = pkg.id

      applyPackageColors(pkg.lightColorWithAlpha, pkg.darkColorWithAlpha)
    }

    findViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }

    viewModel.getTodayInfo().observe(this, Observer { todayInfo ->
      todayInfo?.let {
        findViewById<TextView>(R.id.streak).text = "${it.streak}"
        // The duration is divided by 60 before it is displayed. For an integer duration of 150,
        // this shows 2.
        findViewById<TextView>(R.id.minute).text = "${it.duration / 60}"
      }
    })

    mtInterface.observeSessionState().observe(this, Observer {
      // A null value counts as false. Only true hides the button, and a later false does not show
      // it again.
      if (it ?: false) {
        findViewById<TextView>(R.id.unlock).visibility = View.GONE
      }
    })

    // Throws IllegalStateException if the library has no package id for this session, even though
    // it matched the session to a package above.
    val pkgId = checkNotNull(MusicLibrary.getPackageIdForMedia(sessionId))
    findViewById<TextView>(R.id.unlock).setOnClickListener {
      Blaster.logEvent("button_click_meditation_unlock_all",
        "pack_id", pkgId,
        "session_id", sessionId,
        "page_source", "congrats page"
      )
      viewModel.openPaywall(this, "mt_session_completed")
    }

    val fact = MusicLibrary.getRandomFact()
    findViewById<TextView>(R.id.factContent).text = fact.content
    val link = resources.getString(R.string.prima_meditation_fact_template, fact.link, fact.source)
    // Without LinkMovementMethod, the anchor built from fact.link would display but not respond to
    // taps.
    findViewById<TextView>(R.id.factSource).movementMethod = LinkMovementMethod.getInstance()

    // The overload that takes a flag exists from API 24; older devices use the deprecated
    // single-argument version.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      findViewById<TextView>(R.id.factSource).text = Html.fromHtml(link, Html.FROM_HTML_MODE_LEGACY)
    } else {
      @Suppress("DEPRECATION")
      findViewById<TextView>(R.id.factSource).text = Html.fromHtml(link)
    }
  }

  override fun onResume() {
    super.onResume()
    Blaster.logEvent("page_impression_meditation_pack_session_congrats",
      "pack_id", packageId,
      "session_id", sessionId
    )
  }

  /**
   * darkColor goes to the status bar, the page background, the card tint and the unlock button;
   * lightColor goes only to the stats strip.
   */
  private fun applyPackageColors(lightColor: Int, darkColor: Int) {
    window.statusBarColor = darkColor
    findViewById<FrameLayout>(R.id.backgroundHolder).background = ColorDrawable(darkColor)

    // mutate() gives this screen its own drawable state, so tinting it does not recolour other
    // uses of the same resource. The !! throws if the resource cannot be loaded.
    val cardDrawable: Drawable =
        ContextCompat.getDrawable(this, R.drawable.mt_session_complete_card_bg)!!.mutate()
    val wrappedCardDrawable = DrawableCompat.wrap(cardDrawable)
    wrappedCardDrawable.setTint(darkColor)
    findViewById<ConstraintLayout>(R.id.cardView).background = wrappedCardDrawable

    findViewById<View>(R.id.stats).background = ColorDrawable(lightColor)

    val unlockBgDrawable =
      ContextCompat.getDrawable(this, R.drawable.mt_unlock_button_bg)
    unlockBgDrawable?.apply {
      // MULTIPLY scales each channel of the button's pixels by darkColor. The whole step is
      // skipped if the drawable is null.
      setColorFilter(darkColor, PorterDuff.Mode.MULTIPLY)
      findViewById<TextView>(R.id.unlock).background = this
    }
  }

  companion object {
    private const val ARG_SESSION_ID = "MTSessionCompleteActivity.sessionId"

    fun createIntent(from: Context, sessionId: String): Intent {
      return Intent(from, MTSessionCompleteActivity::class.java)
          .putExtra(ARG_SESSION_ID, sessionId)
    }

  }
}
