/*
 * Plays one video ad from a tag URL passed in the launching intent, then hands a next-action code
 * back to the caller. onCreate wires the IMA SDK: the loader requests the ad, the loaded callback
 * stores an AdsManager and registers this activity for its events, and the LOADED event starts
 * playback. While the activity is resumed, a timer polls ad progress to drive a countdown and a
 * progress bar, and caches the play position. Errors, the end of all ads and horizontal flings all
 * lead to finishWithResult, which logs the play-end event, sets the result and tears down the
 * manager.
 */
package com.weldetra.android.video.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import com.weldetra.android.freeway.premium.Constants
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.prime.R
import com.weldetra.log.Blaster
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import com.google.ads.interactivemedia.v3.api.AdProgressInfo
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings

/**
 * Receives errors from both the loader and the manager, and ad events from the manager.
 */
class AdsActivity : AppCompatActivity(), AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {

  companion object {
    private const val INTENT_KEY_TAG_URL = "tagUrl"
    private const val INTENT_KEY_FLOW_ID = "flowId"
    const val INTENT_KEY_PLAY_NEXT = "toPrevious"
    /**
     * Result extra key; its value is one of the three ACTION_ constants below.
     */
    const val INTENT_KEY_NEXT_ACTION = "resultKeyNextAction"

    const val ACTION_PREVIOUS = -1
    const val ACTION_NEXT = 1
    const val ACTION_STOP = 0

    /**
     * Builds the launching intent; toPrevious is stored under INTENT_KEY_PLAY_NEXT and read back
     * in onCreate with false as the default.
     */
    fun createIntent(
      context: Context,
      tagUrl: String,
      flowId: String,
      toPrevious: Boolean
    ): Intent {
      val intent = Intent(context, AdsActivity::class.java)
      intent.putExtra(INTENT_KEY_TAG_URL, tagUrl)
      intent.putExtra(INTENT_KEY_FLOW_ID, flowId)
      intent.putExtra(INTENT_KEY_PLAY_NEXT, toPrevious)
      return intent
    }
  }

  private var imaSdkFactory: ImaSdkFactory? = null
  private var adsLoader: AdsLoader? = null
  private var adsManager: AdsManager? = null
  private var countDownTimer: CountDownTimer? = null

  private var toPrevious = false
  private var currentAd: Ad? = null
  /**
   * Last ad position in seconds seen by the progress timer; it is the stop time when the manager
   * has no progress info.
   */
  private var playPosition: Double = 0.0

  private lateinit var mDetector: GestureDetectorCompat

  private val logTag = "AdsActivity"

  private var flowId = ""
  private var adId = ""

  private fun finishWithResult(swipeForward: Boolean) {
    // Stops a second result and a second play-end log, since errors, completion and flings can
    // each call this.
    if (isFinishing) return
    val progressInfo = adsManager?.adProgressInfo
    val stopTime = progressInfo?.currentTime ?: playPosition
    // Falls back from the manager's progress to the loaded ad's duration, then to 0.0 when neither
    // exists.
    val totalPlayLength = progressInfo?.duration ?: currentAd?.duration ?: 0.0
    // Counts as complete when playback moved and stopped within 0.1 s of the end: duration 15.0
    // and stop 14.95 gives "1", while a stop time of 0 always gives "0".
    val complete = (if ((stopTime > 0) && (stopTime >= totalPlayLength - 0.1)) 1 else 0).toString()
    Blaster.logEvent(
      "forum_video_ads_play_end",
      mapOf<String, String>(
        "flow_id" to flowId,
        "ads_id" to adId,
        "play_length" to "${stopTime}",
        "complete" to complete
      )
    )
    val intent = Intent()
    intent.putExtra(
      INTENT_KEY_NEXT_ACTION, if (toPrevious == swipeForward) {
        ACTION_STOP
      } else {
        when (toPrevious) {
          true -> ACTION_NEXT
          false -> ACTION_PREVIOUS
        }
      }
    )
    setResult(Activity.RESULT_OK, intent)
    finish()
    overridePendingTransition(0, 0)
    // Nulling the manager keeps onPause and the timer from reaching it after destroy.
    adsManager?.destroy()
    adsManager = null
  }

  /**
   * Shows a popup anchored to the overflow icon: one item opens the premium screen for the ad-free
   * feature, another opens a web page. Each choice logs its click first.
   */
  private fun showOverflowMenu() {
    val menu = PopupMenu(this, findViewById<ImageView>(R.id.Z4))
    menu.menuInflater.inflate(R.menu.e, menu.menu)
    menu.setOnMenuItemClickListener {
      when (it.itemId) {
        R.id.h2 -> {
          logEvent("button_click_video_ads_remove_ads_premium")
          NativeNavigatorUtil.openPremiumHome(
            this,
            Constants.FeatureTag.AD_FREE.tag,
            "video-ads"
          )
        }
        R.id.Y1 -> {
          logEvent("button_click_video_ads_about_glow_ads")
          val uri = Uri.parse("https://company.example/about_ads")
          startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        else -> {
        }
      }
      menu.dismiss()
      return@setOnMenuItemClickListener true
    }
    menu.show()
  }

  /**
   * Every event carries the flow id from the intent and the ad id, which stays empty until LOADED
   * arrives.
   */
  private fun logEvent(eventName: String) {
    Blaster.logEvent(
      eventName,
      mapOf<String, String>("flow_id" to flowId, "ads_id" to adId)
    )
  }

  /**
   * Needs imaSdkFactory and adsLoader from onCreate; the manager arrives later, asynchronously, in
   * the loaded listener.
   */
  private fun requestAds(tagUrl: String) {
    val request: AdsRequest = imaSdkFactory!!.createAdsRequest()
    request.adTagUrl = tagUrl
    adsLoader!!.requestAds(request)
  }

  /**
   * Any error, from the loader or the manager, ends the activity as if no forward swipe happened.
   */
  override fun onAdError(adErrorEvent: AdErrorEvent?) {
    Log.e(logTag, "On ad error $adErrorEvent")
    finishWithResult(false)
  }

  override fun onAdEvent(adEvent: AdEvent?) {
    when (adEvent?.type) {
      AdEventType.LOADED -> {
        // Kept so finishWithResult can fall back to the ad's duration.
        currentAd = adEvent!!.ad
        adId = adEvent.ad.adId
        // Playback starts only on LOADED, after init has run in the loaded listener.
        adsManager?.start()
        logEvent("forum_video_ads_play_start")
      }
      AdEventType.ALL_ADS_COMPLETED -> {
        finishWithResult(false)
      }
      AdEventType.CLICKED -> {
        logEvent("button_click_video_ads_learn_more")
      }
      AdEventType.SKIPPED -> {
        logEvent("forum_video_ads_skip")
      }
      else -> {
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.a)

    intent.getStringExtra(INTENT_KEY_FLOW_ID)?.let {
      flowId = it
    }

    toPrevious = intent.getBooleanExtra(INTENT_KEY_PLAY_NEXT, false)

    findViewById<ImageView>(R.id.Z4).setOnClickListener {
      showOverflowMenu()
    }

    // The detector sees every touch on the swipe container; the listener returns its result, so
    // consumed gestures stop there.
    mDetector = GestureDetectorCompat(this, SwipeDismissGestureListener())
    findViewById<SwipeContainer>(R.id.n4).setOnTouchListener { _, event ->
      mDetector.onTouchEvent(event)
    }

    // Initialize the Ads loader.
    imaSdkFactory = ImaSdkFactory.getInstance()
    val adDisplayContainer: AdDisplayContainer =
      imaSdkFactory!!.createAdDisplayContainer().apply {
        adContainer = findViewById<FrameLayout>(R.id.t)
      }
    val sdkSettings: ImaSdkSettings = imaSdkFactory!!.createImaSdkSettings()
    val adsRenderingSettings: AdsRenderingSettings =
      imaSdkFactory!!.createAdsRenderingSettings().apply {
        // An empty set asks the SDK to draw none of its own UI over the ad; the countdown and
        // progress bar here take their place.
        uiElements = setOf()
      }
    adsLoader =
      imaSdkFactory!!.createAdsLoader(this, sdkSettings, adDisplayContainer).apply {
        addAdErrorListener(this@AdsActivity)
        // Fires once the request succeeds; the manager must be initialised here before it can emit
        // LOADED.
        addAdsLoadedListener { event: AdsManagerLoadedEvent ->
          adsManager = event.adsManager
          adsManager!!.apply {
            addAdErrorListener(this@AdsActivity)
            addAdEventListener(this@AdsActivity)
            init(adsRenderingSettings)
          }
        }
      }

    // A missing or blank tag URL finishes at once with swipeForward false.
    val tagUrl = intent.getStringExtra(INTENT_KEY_TAG_URL) ?: ""
    when (tagUrl.isNotBlank()) {
      true -> {
        requestAds(tagUrl)
      }

      false -> {
        finishWithResult(false)
      }
    }
  }

  override fun onPause() {
    // Cancelled here and recreated in onResume, so only one timer runs at a time.
    countDownTimer?.cancel()
    adsManager?.pause()
    super.onPause()
  }

  override fun onResume() {
    adsManager?.resume()
    super.onResume()
    // Held outside the timer so the TextView is rewritten only when the whole-second value
    // changes.
    var currentTimerText = ""
    // Ticks every 50 ms for up to 30 s; after that onFinish does nothing, and the display stops
    // updating until the next resume.
    countDownTimer =
      object : CountDownTimer(
        30_000,
        50
      ) { // adjust the milli seconds here
        override fun onTick(millisUntilFinished: Long) {
          val adProgress: AdProgressInfo? = adsManager?.adProgressInfo
          if (adProgress != null) {
            playPosition = adProgress.currentTime
            // Remaining seconds are truncated: at 3.7 s into a 15.0 s ad this gives "11".
            val timerText = "${(adProgress.duration - playPosition).toInt()}"
            if (currentTimerText != timerText) {
              currentTimerText = timerText
              findViewById<TextView>(R.id.p1).text = timerText
            }
            findViewById<FrameLayout>(R.id.n1).visibility = View.VISIBLE
            // Percent played: 3.7 of 15.0 gives 24.
            findViewById<ProgressBar>(R.id.o1).progress = ((playPosition * 100) / adProgress.duration).toInt()
          } else {
            // Hidden while no ad progress is available, for example before the manager has loaded.
            findViewById<FrameLayout>(R.id.n1).visibility = View.INVISIBLE
          }
        }

        override fun onFinish() {
        }
      }
    countDownTimer?.start()
    logEvent("page_impression_ugc_video_ads")
  }

  private inner class SwipeDismissGestureListener : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(
      e1: MotionEvent?,
      e2: MotionEvent?,
      velocityX: Float,
      velocityY: Float
    ): Boolean {
      // Any fling ends the ad; a positive horizontal velocity counts as a forward swipe, whatever
      // the vertical velocity.
      finishWithResult(velocityX > 0f)
      return true
    }

    /**
     * Claiming the down event lets the detector receive the rest of the gesture; without it
     * onFling would not fire.
     */
    override fun onDown(event: MotionEvent): Boolean {
      return true
    }
  }
}
