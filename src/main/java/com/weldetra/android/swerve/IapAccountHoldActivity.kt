/*
 * Shows a popup saying a subscription renewal failed, and decides when to show it.
 * checkAccountHold fetches the hold status on an IO thread and saves a reshow duration into
 * UserPlanPrefs. Back on the main thread, it opens the popup only if the calling activity is still
 * resumed and the prefs report that a reshow is due. The popup logs an impression on each resume,
 * then either opens the store's subscription page or closes.
 */
package com.weldetra.android.swerve

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.weldetra.android.freeway.premium.prefs.UserPlanPrefs
import com.weldetra.android.prime.R
import com.weldetra.android.swerve.rest.IapApi
import com.weldetra.android.swerve.rest.response.AccountHoldData
import com.weldetra.android.trion.base.ActivityLifeCycleEvent
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.rest.JsonDataResponse
import com.weldetra.log.Blaster

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class IapAccountHoldActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_premium_pricing_account_hold)

    with(requireViewById<Button>(R.id.update_billing_method)) {
      setOnClickListener { button ->
        handleUpdateClick(button)
      }
    }
    with(requireViewById<ImageView>(R.id.close)) {
      setOnClickListener { button ->
        handleCloseClick(button)
      }
    }
  }

  override fun onResume() {
    super.onResume()

    Blaster.logEvent("page_impression_home_premium_renewal_failed_popup")
  }

  private fun handleUpdateClick(button: View?) {
    onUpdateClicked()
  }

  private fun handleCloseClick(view: View?) {
    onCloseClicked()
  }

  fun onCloseClicked() {
    Blaster.logEvent("button_click_home_premium_renewal_failed_close")

    finish()
  }

  fun onUpdateClicked() {
    val playSubUrl = "https://play.google.com/store/account/subscriptions"
    // ACTION_VIEW lets the system choose an app for the subscriptions page. The click is logged
    // and the popup closed after that activity is started.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playSubUrl))
    startActivity(intent)

    Blaster.logEvent("button_click_home_premium_renewal_failed_update")

    finish()
  }

  companion object {

    @JvmStatic
    @SuppressLint("CheckResult")
    fun checkAccountHold(iapApi: IapApi, context: BaseActivity) {
      val userPlanPrefs = UserPlanPrefs(context)

      // The subscription is dropped once the calling activity pauses, so a response that arrives
      // later opens nothing.
      iapApi.getAccountHold()
        .filter { response -> applyHoldResponse(userPlanPrefs, response) }
        .compose(context.bindUntilEvent(ActivityLifeCycleEvent.PAUSE))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { response -> launchIfNeeded(context, userPlanPrefs, response) },
          { throwable -> logRequestFailure(throwable) }
        )
    }

    /**
     * Serves as a filter only for its side effect and always returns true, so every response
     * reaches launchIfNeeded. A non-hold response stores a reshow duration of 0, and a hold stores
     * data.reshowDuration.
     */
    private fun applyHoldResponse(userPlanPrefs: UserPlanPrefs,
                                  response: JsonDataResponse<AccountHoldData>): Boolean {
      val data: AccountHoldData = response.data

      if (!data.isAccountHold) {
        userPlanPrefs.setAccountHoldReshowDuration(0)
      } else if (data.isAccountHold) {
        userPlanPrefs.setAccountHoldReshowDuration(data.reshowDuration)
      }

      return true
    }

    private fun launchIfNeeded(activity: BaseActivity, userPlanPrefs: UserPlanPrefs, response: Any?) {
      // Both checks must pass, the activity being resumed and the reshow being due, or the
      // response is dropped without showing anything.
      if (!activity.isResumed || !userPlanPrefs.isAccountHoldReshowDue) {
        return
      }

      // The showing is recorded in the prefs before the popup starts.
      userPlanPrefs.markAccountHoldShown()

      val intent = Intent(activity, IapAccountHoldActivity::class.java)
      activity.startActivity(intent)
    }

    private fun logRequestFailure(throwable: Throwable) {
      Timber.w("Request failed")
    }
  }
}
