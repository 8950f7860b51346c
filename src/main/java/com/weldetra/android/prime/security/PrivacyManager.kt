package com.weldetra.android.prime.security

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.weldetra.android.prime.community.di.BuildInfo
import com.weldetra.android.prime.service.NewAgreements
import com.weldetra.android.prime.service.Privacy
import com.weldetra.android.prime.service.UserApi
import com.weldetra.android.prime.user.UserInfo
import com.weldetra.android.prime.utils.RXUtils
import com.weldetra.android.trion.rest.JsonDataResponse
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.gson.JsonObject
import dagger.Lazy
import java.io.IOException
import javax.inject.Provider
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Manager responsible for keeping the latest privacy agreement and opt-in/out status.
 */
class PrivacyManager(
  private val app: Application,
  private val userApiProvider: Provider<UserApi>,
  private val userInfoLazy: Lazy<UserInfo>,
  private val userInfoProvider: Provider<UserInfo>,
  private val buildInfo: BuildInfo
) {
  /**
   * UNKNOWN maps to false, so optOutStatusLiveData reports false until the first fetch or set.
   */
  enum class Status(val value: Boolean) {
    ENABLED(true), DISABLED(false), UNKNOWN(false);
  }

  val optOutStatus = MutableLiveData(Status.UNKNOWN)
  val optOutStatusLiveData: LiveData<Boolean> = optOutStatus.map { it.value }

  // Opt-out flag updated from the network, or from preferences when the fetch fails.
  val personalizedAdsOptOut = MutableLiveData(false)

  @Volatile private var lastFetchTime: Long = 0
  @Volatile private var fetchInProgress: Boolean = false
  /**
   * 5 * 60 * 1000 = 300000 ms, i.e. five minutes between fetches.
   */
  private val refreshIntervalMs: Long = 5 * 60 * 1000L

  private var agreementsObservable: Observable<JsonDataResponse<NewAgreements>>? = null

  fun refreshAgreements() {
    agreementsObservable = null
    // Clearing first forces a new request. The safe call is needed because loadAgreements returns
    // null while the nickname is empty.
    loadAgreements()?.subscribe()
  }

  fun registerAdId(aid: String) {
    this.userApiProvider.get()
      .markNewAgreementShown(aid)
      .compose(RXUtils.schedulersTransformer())
      .subscribe({ onRegisterAdIdSuccess(it) }, { onRegisterAdIdError(it) })
  }

  fun unregisterAdId(aid: String) {
    this.userApiProvider.get().acceptNewAgreement(aid)
      .compose(RXUtils.schedulersTransformer())
      .subscribe({ onUnregisterAdIdSuccess(it) }, { onUnregisterAdIdError(it) })
  }

  /**
   * Assuming we can access the user's nickname, fetch the latest Privacy model and update the
   * opt-out settings/LiveData.
   */
  fun fetchPrivacyIfStale() {
    // Skips when a fetch is running, or when the last successful fetch was under five minutes ago.
    if (fetchInProgress ||
      (lastFetchTime + refreshIntervalMs) > System.currentTimeMillis()) {
      return
    }

    val nickname = this.userInfoProvider.get().getNickname()
    if (nickname.isNullOrEmpty()) {
      return
    }
    fetchInProgress = true // Must be after nickname check so we don't get stuck.

    this.userApiProvider.get()
      .privacy
      .compose(RXUtils.schedulersTransformer())
      .subscribe({ onPrivacyFetched(it) }, { onPrivacyFetchError(it) })
  }

  /**
   * Update our local opt-out status and send it to the backend.
   */
  fun setOptOut(newOptOut: Boolean) {
    val oldStatus = optOutStatus.value
    // UNKNOWN carries false, so setOptOut(false) from UNKNOWN sends nothing.
    if (oldStatus != null && newOptOut == oldStatus.value) {
      // Don't send an update unless it's actually different.
      return
    }

    // The local status is updated before the request. A failed post triggers a refetch that
    // replaces it with the backend value.
    optOutStatus.postValue(toStatus(newOptOut))

    val api = this.userApiProvider.get()
    val postBody = JsonObject()
    val postData = JsonObject()
    postData.addProperty("opt_out_personalized_ads", newOptOut)
    postBody.add("data", postData)
    api.postPrivacy(postBody)
      .compose(RXUtils.schedulersTransformer())
      .subscribe({ onOptOutUpdated(it) }, { onUpdateOptOutError(it) })
  }

  /**
   * Use the Google Advertising ID info to update the stored US privacy string.
   */
  fun syncOptOutFromAdId() {
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.app) != ConnectionResult.SUCCESS) {
      // Without Google Play Services, we don't have a way of getting GAID.
      return
    }

    try {
      // This is a blocking call, which is why syncOptOutInBackground runs this on its own thread.
      val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.app)
      if (adInfo != null) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val lastStringValue = prefs.getString("IABUSPrivacy_String", "")
        val newStringValue = if (adInfo.isLimitAdTrackingEnabled) "1YYY" else "1YNY"

        // Preferences are written only when the value actually changes.
        if (lastStringValue != newStringValue) {
          val editor = prefs.edit()
          editor.putString("IABUSPrivacy_String", newStringValue)
          editor.apply()
        }
      }
    } catch (e: IOException) {
      Timber.e(e.message)
    } catch (e: GooglePlayServicesNotAvailableException) {
      Timber.e(e.message)
    } catch (e: IllegalStateException) {
      Timber.e(e.message)
    } catch (e: GooglePlayServicesRepairableException) {
      Timber.e(e.message)
    }
  }

  fun loadAgreements(): Observable<JsonDataResponse<NewAgreements>>? {
    if (this.agreementsObservable == null) {
      val nickname = this.userInfoLazy.get().getNickname()
      if (!nickname.isNullOrEmpty()) {   // Don't attempt if we haven't loaded user info yet.
        val userApi = this.userApiProvider.get()
        this.agreementsObservable = userApi.newAgreements
          .subscribeOn(Schedulers.io())
          .cache()  // Kept until cleared by refreshAgreements or a load error
        // Subscribing here starts the load at once. Callers of loadAgreements get the same cached
        // observable.
        this.agreementsObservable!!
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ onAgreementsLoaded(it) }, { onAgreementsLoadError(it) })
      }
    }
    return agreementsObservable
  }

  /**
   * Checks GAID in a background thread and updates the stored US privacy string if necessary.
   */
  fun syncOptOutInBackground() {
    if (!this.buildInfo.allowsAdvertisingId()) {
      return
    }

    Thread {
      syncOptOutFromAdId()
    }.start()
  }

  fun toStatus(value: Boolean): Status {
    return if (value) Status.ENABLED else Status.DISABLED
  }

  // region RX Callbacks
  /**
   * Update our local flag with the latest status from the backend.
   */
  private fun onPrivacyFetched(response: JsonDataResponse<Privacy>) {
    // lastFetchTime is set only on success, so a failed fetch can retry on the next call.
    this.lastFetchTime = System.currentTimeMillis()
    val optOutPersonalizedAds = response.data.getOptOutPersonalizedAds()
    this.optOutStatus.postValue(toStatus(optOutPersonalizedAds))
    this.personalizedAdsOptOut.postValue(optOutPersonalizedAds)

    // Mirror the opt-out into the ad privacy preferences
    val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
    // Opt-out writes both keys. Opt-in removes them rather than writing opposite values.
    if (optOutPersonalizedAds) {
      editor.putString("IABUSPrivacy_String", "1YYY")
      editor.putInt("gad_rdp", 1)
    } else {
      editor.remove("IABUSPrivacy_String")
      editor.remove("gad_rdp")
    }
    editor.apply()

    // Cleared last, after all state is updated.
    this.fetchInProgress = false
  }

  private fun onPrivacyFetchError(throwable: Throwable) {
    // On failure the flag falls back to the stored privacy string, and is false when none is
    // stored.
    this.fetchInProgress = false
    val stringPrivacyOptOut = PreferenceManager.getDefaultSharedPreferences(this.app)
      .getString("IABUSPrivacy_String", "")
    this.personalizedAdsOptOut.postValue("1YYY" == stringPrivacyOptOut)
  }

  private fun onUpdateOptOutError(throwable: Throwable) {
    // Reset last fetch time to zero so the status is fetched again from the backend
    this.lastFetchTime = 0
    fetchPrivacyIfStale()
  }


  private fun onOptOutUpdated(response: JsonObject) {
  }

  private fun onAgreementsLoaded(response: JsonDataResponse<NewAgreements>?) {
  }

  private fun onAgreementsLoadError(t: Throwable) {
    // Clearing the cache lets the next loadAgreements call retry.
    this.agreementsObservable = null
  }

  private fun onRegisterAdIdSuccess(response: JsonObject?) {
    refreshAgreements()
  }

  private fun onRegisterAdIdError(t: Throwable?) {
    this.agreementsObservable = null
  }

  private fun onUnregisterAdIdSuccess(response: JsonObject) {
    refreshAgreements()
  }

  private fun onUnregisterAdIdError(t: Throwable) {
    this.agreementsObservable = null
  }

  // endregion
  companion object
}
