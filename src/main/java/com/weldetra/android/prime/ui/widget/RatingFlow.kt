/*
 * Shows a bottom sheet that takes a star rating and then, depending on it, calls
 * IntentUtil.openSelfMarket or Reporter.sendFeedback. The isRated flag picks which of two states
 * updateView draws: the first takes a rating and enables submit once the user picks a nonzero
 * value, the second shows a result and wires the button to submitRatingListener or
 * reportRatingListener. isRated survives recreation through onSaveInstanceState, is read back in
 * onViewCreated, and updateView runs from onViewStateRestored, which follows onViewCreated.
 */
package com.weldetra.android.prime.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager

import com.weldetra.android.freeway.premium.RNUserPlanManager
import com.weldetra.android.prime.R
import com.weldetra.android.prime.community.di.BuildInfo
import com.weldetra.android.prime.user.UserInfo
import com.weldetra.android.prime.utils.IntentUtil
import com.weldetra.android.ratchet.Reporter
import com.weldetra.log.Blaster
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.Lazy
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class RatingFlow : BottomSheetDialogFragment() {

  @Inject lateinit var lazyUserInfo: Lazy<UserInfo>
  @Inject lateinit var lazyPremiumManager: Lazy<RNUserPlanManager>
  @Inject lateinit var buildInfo: BuildInfo

  /**
   * False while the stars are editable; set true on submit and never reset, it selects the branch
   * in updateView.
   */
  private var isRated = false

  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.Y, container)

  override fun onResume() {
    super.onResume()
    Blaster.logEvent("page_impression_rate_dialog_popup")
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putBoolean(KEY_IS_RATED, isRated)
    super.onSaveInstanceState(outState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Restored here rather than in onViewStateRestored so the value is in place before updateView
    // runs there.
    savedInstanceState?.let {
      isRated = it.getBoolean(KEY_IS_RATED, false)
    }
  }

  /**
   * updateView runs after super has restored the view hierarchy, so the RatingBar value it reads
   * is the restored one.
   */
  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    updateView()
  }

  private fun updateView() {
    // Read before branching but used only in the rated branch to choose between the two outcomes.
    val rating = requireView().findViewById<RatingBar>(R.id.W3).rating
    if (!isRated) {
      requireView().findViewById<RelativeLayout>(R.id.X3).run {
        scaleX = 1.0F
        scaleY = 1.0F
      }
      requireView().findViewById<TextView>(R.id.S5).setText(R.string.F1)
      // Without a non-empty reason from showWithReason there is no arguments bundle, so the text
      // view keeps whatever the layout gives it.
      val rateReason = arguments?.run {
        getString(KEY_RATE_REASON)
      }
      requireView().findViewById<TextView>(R.id.E1).run {
        if (rateReason != null) {
          text = rateReason
        }
      }

      requireView().findViewById<AppCompatButton>(R.id.c).setText(R.string.A1)
      requireView().findViewById<TextView>(R.id.S5).visibility = View.VISIBLE
      requireView().findViewById<TextView>(R.id.E1).visibility = View.VISIBLE
      requireView().findViewById<TextView>(R.id.D1).visibility = View.GONE
      requireView().findViewById<ImageView>(R.id.E).visibility = View.GONE
      // The button starts disabled on every redraw of this state, even when a rating was restored;
      // only a user change reaching onRatingChanged enables it.
      requireView().findViewById<AppCompatButton>(R.id.c).isEnabled = false

      requireView().findViewById<RatingBar>(R.id.W3).run {
        setIsIndicator(false)
        setOnRatingBarChangeListener { _, rating, fromUser ->
          onRatingChanged(rating, fromUser)
        }
      }
      requireView().findViewById<AppCompatButton>(R.id.c).run {
        setOnClickListener(object : OnSingleClickListener() {
          override fun onSingleClick(v: View) {
            // Locks the stars, logs the rating as a Float string such as 4.5, then redraws so the
            // else branch below takes over.
            isRated = true
            requireView().findViewById<RatingBar>(R.id.W3).setIsIndicator(true)

            val rating = requireView().findViewById<RatingBar>(R.id.W3).rating
            Blaster.logEvent("button_click_rate_submit_rating", "rating", rating.toString())

            updateView()
          }
        })
      }
    } else {
      requireView().findViewById<AppCompatButton>(R.id.c).isEnabled = true
      requireView().findViewById<TextView>(R.id.S5).visibility = View.GONE
      requireView().findViewById<TextView>(R.id.E1).visibility = View.GONE
      requireView().findViewById<TextView>(R.id.D1).visibility = View.VISIBLE
      requireView().findViewById<ImageView>(R.id.E).visibility = View.VISIBLE

      requireView().findViewById<RelativeLayout>(R.id.X3).run {
        scaleX = 0.8F
        scaleY = 0.8F
      }

      // The threshold compares the float rating: 5.0 goes to submitRatingListener, while 4.5 or
      // lower goes to reportRatingListener.
      if (rating >= 5) {
        requireView().findViewById<TextView>(R.id.D1).setText(R.string.E1)
        requireView().findViewById<AppCompatButton>(R.id.c).setText(R.string.C1)
        requireView().findViewById<AppCompatButton>(R.id.c).setOnClickListener(submitRatingListener)
      } else {
        requireView().findViewById<TextView>(R.id.D1).setText(R.string.D1)
        requireView().findViewById<AppCompatButton>(R.id.c).setText(R.string.B1)
        requireView().findViewById<AppCompatButton>(R.id.c).setOnClickListener(reportRatingListener)
      }
    }
  }

  /**
   * Inside activity?.run the receiver is the activity, but requireView still resolves to this
   * fragment; if activity is null nothing runs, not even the dismissal. The rating is truncated by
   * toInt, so 5.0 is logged as 5.
   */
  private val submitRatingListener = object : OnSingleClickListener() {
    override fun onSingleClick(v: View) {
      activity?.run {
        val rating = requireView().findViewById<RatingBar>(R.id.W3).rating
        Blaster.logEvent(
          "button_click_rate_submit_rating_done",
          "rating",
          rating.toInt().toString(),
          "btn_text",
          requireView().findViewById<AppCompatButton>(R.id.c).text.toString()
        )
        IntentUtil.openSelfMarket(this, source = "rating")
        dismissAllowingStateLoss()
      }
    }
  }

  private val reportRatingListener = object : OnSingleClickListener() {
    override fun onSingleClick(v: View) {
      activity?.run {
        val rating = requireView().findViewById<RatingBar>(R.id.W3).rating
        Blaster.logEvent(
          "button_click_rate_submit_rating_done",
          "rating",
          rating.toInt().toString(),
          "btn_text",
          requireView().findViewById<AppCompatButton>(R.id.c).text.toString()
        )
        val userInfo = lazyUserInfo.get()
        // Passes the user's phone, a string resource, an empty string, the version name, the user
        // id widened to Long and the premium flag; both Lazy dependencies are obtained only at
        // this point.
        Reporter.sendFeedback(
          this,
          userInfo.getPhone(),
          getString(R.string.f),
          "",
          buildInfo.versionName(),
          userInfo.getId().toLong(),
          lazyPremiumManager.get().isPremium
        )
        dismissAllowingStateLoss()
      }
    }
  }

  companion object {

    private const val KEY_IS_RATED = "keyIsRated"
    const val KEY_RATE_REASON = "keyRateReason"

    private const val KEY_RATING_FLOW = "keyRatingFlow"

    @JvmStatic
    fun show(fragmentManager: FragmentManager) {
      showWithReason(fragmentManager)
    }

    /**
     * An empty reason, which show passes, adds no arguments; showNow commits the transaction
     * immediately under the KEY_RATING_FLOW tag.
     */
    @JvmStatic
    fun showWithReason(fragmentManager: FragmentManager, reason: String = "") {
      RatingFlow().apply {
        if (reason.isNotEmpty()) {
          arguments = Bundle().apply {
            putString(KEY_RATE_REASON, reason)
          }
        }
      }.showNow(fragmentManager, KEY_RATING_FLOW)
    }
  }

  /**
   * Programmatic changes are ignored; for user changes a rating of 0.0 disables the submit button
   * and any higher value enables it.
   */
  private fun onRatingChanged(rating: Float, fromUser: Boolean) {
    if (fromUser) {
      requireView().findViewById<AppCompatButton>(R.id.c).run {
        isEnabled = !(rating == 0.0F)
      }
    }
  }
}
