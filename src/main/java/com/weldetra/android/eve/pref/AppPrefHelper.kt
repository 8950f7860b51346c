/*
 * Keeps string display states for a forecast popup, an offers popup and a cycle-view tutorial in
 * AppPrefs, and moves them between those states. A popup is first held with HOLD_FOR_NEXT_LAUNCH
 * and later promoted to TO_SHOW. The offers popup is only promoted once the forecast state reads
 * SHOWN, so the forecast always comes first. Reads of forecast and cycle state can write back a
 * corrected value as a side effect.
 */
package com.weldetra.android.eve.pref

class AppPrefHelper(private val appPrefs: AppPrefs) {

  fun promoteHoldUntilLaunch() {
    // A negative open count skips promotion entirely.
    if (appPrefs.appOpenTimes < 0) {
      return
    }
    if (getForecastShownState() == HOLD_FOR_NEXT_LAUNCH) {
      scheduleForecast()
    }
  }

  fun promoteHoldAfterShown() {
    if (appPrefs.appOpenTimes < 0) {
      return
    }
    // The offers popup waits for the forecast: offers held plus forecast ToShow leaves the offers
    // popup still held.
    val resetByOrder = (getOffersPopupState() == HOLD_FOR_NEXT_LAUNCH)
        &&
        (getForecastShownState() == SHOWN)
    if (resetByOrder) {
      scheduleOffersPopup()
    }
  }

  fun getCycleStatus(): String {
    var flag = appPrefs.getCycleViewTutorial()
    // Unless the status is already FINISHED or the tutorial flag is on, FINISHED is written back,
    // so the tutorial can't start later.
    if (flag == FINISHED || appPrefs.showCycleViewActivityTutorial) {
      return flag
    } else {
      flag = FINISHED
      appPrefs.setCycleViewTutorial(flag)
      return flag
    }
  }

  fun getForecastShownState(): String {
    var preference = appPrefs.getForecastPopupState()
    if (preference == SHOWN) {
      return preference
    } else {
      // Folds the separate boolean showed-flag into the string state, so later reads return SHOWN
      // directly.
      val popupShowed = appPrefs.getForecastPopupShowed()
      if (popupShowed) {
        preference = SHOWN
        appPrefs.setForecastPopupState(preference)
      }
      return preference
    }
  }

  fun getOffersPopupState(): String {
    return appPrefs.getOffersPopupState()
  }

  fun holdForNextLaunch() {
    // A popup already shown is never demoted back to held.
    if (getForecastShownState() != SHOWN) {
      setForecastState(HOLD_FOR_NEXT_LAUNCH)
    }
  }

  fun holdOfferForNextLaunch() {
    // Same guard as the forecast hold: a shown offers popup stays shown.
    if (getOffersPopupState() != SHOWN) {
      setOffersPopupState(HOLD_FOR_NEXT_LAUNCH)
    }
  }

  fun setCycleState(value: String) {
    appPrefs.setCycleViewTutorial(value)
  }

  fun startCycle() {
    // A FINISHED tutorial is never restarted.
    if (getCycleStatus() != FINISHED)
      setCycleState(CYCLE)
  }

  fun setForecastState(value: String) {
    appPrefs.setForecastPopupState(value)
  }

  fun scheduleForecast() {
    setForecastState(TO_SHOW)
  }

  fun setOffersPopupState(value: String) {
    appPrefs.setOffersPopupState(value)
  }

  fun scheduleOffersPopup() {
    setOffersPopupState(TO_SHOW)
  }

  companion object {

    const val TO_SHOW = "ToShow"
    const val SHOWN = "Shown"
    const val CYCLE = "Cycle"
    const val FORECAST = "Forecast"
    const val FINISHED = "Finished"
    const val HOLD_FOR_NEXT_LAUNCH = "HoldUntilNextLaunch"
    fun isCycleOrForecast(tutorial: String): Boolean {
      if (tutorial == CYCLE || tutorial == FORECAST) {
        return true
      } else {
        return false
      }
    }
  }
}
