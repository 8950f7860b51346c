/*
 * Exposes premium state from the Swerve singleton and decides which premium popup, if any, an
 * activity shows. showPremiumPopupIfNeed waits for loadUserPlans, then showPremiumPopup checks a
 * once-per-day guard and picks, in order, the one-time content popup, the one-time eight-day
 * popup, or a discount popup fetched from IapApi. The discount popup is further throttled per
 * popup key by a JSON map of last show times kept in AppPrefs. Every path that shows a popup
 * writes today's date to premiumLastPopupTime, which is the state the daily guard reads.
 */
package com.weldetra.android.eve.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import com.weldetra.android.eve.link.LinkDispatcher
import com.weldetra.android.eve.pref.AppPrefs
import com.weldetra.android.freeway.premium.Constants
import com.weldetra.android.freeway.util.NativeNavigatorUtil
import com.weldetra.android.swerve.Swerve
import com.weldetra.android.swerve.rest.IapApi
import com.weldetra.android.swerve.rest.response.PremiumPopup
import com.weldetra.android.trion.base.ActivityLifeCycleEvent
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.android.trion.data.UnStripable
import com.weldetra.android.trion.utils.RXUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import timber.log.Timber

/**
 * Premium state access and premium popup handling
 */
object PremiumManager {
    val planCount: Int
        get() = Swerve.getInstance().planCount

    val isPremium: Boolean
        get() = Swerve.getInstance().isPremium

    /**
     * A plan count of zero or less gives false.
     */
    fun hasPlanItems(): Boolean = this.planCount > 0

    fun getPremiumStatusLiveData(): LiveData<Boolean> = Swerve.getInstance().premiumLiveData

    fun createNavigatorIntent(context: Context, hashTag: String, source: String): Intent {
        return NativeNavigatorUtil.createPremiumHashtagIntent(context, hashTag, source)
    }

    fun openNativeNavigator(context: Context, hashTag: String, source: String) {
        NativeNavigatorUtil.openPremiumMyHashtag(context, hashTag, source)
    }

    fun startNativeNavigator(context: Context, hashTag: String, source: String) {
        NativeNavigatorUtil.openPremiumHome(context, hashTag, source)
    }

    /**
     * Returns the stored item for the popup and records the show time if the popup is due, null otherwise
     */
    private fun prepareShowDiscountPopupMap(appPrefs: AppPrefs, premiumPopup: PremiumPopup): DiscountPopupItem? {

        // The preference holds a JSON object keyed by popup key, each value a DiscountPopupItem.
        val discountPopupMapString = appPrefs.premiumDiscountPopupMap
        val gson = Gson()
        val itemMap = gson.fromJson<MutableMap<String, DiscountPopupItem>>(
            discountPopupMapString,
            object : TypeToken<MutableMap<String, DiscountPopupItem>>() {

            }.type)

        var discountPopupItem: DiscountPopupItem?

        if (itemMap.containsKey(premiumPopup.key)) {
            discountPopupItem = checkNotNull(itemMap[premiumPopup.key])
            // Times are in epoch seconds. For example, last shown at 1000 with interval 86400 and
            // now 90000 gives 89000 > 86400, so the popup is due. The comparison is strict, so an
            // elapsed time exactly equal to the interval is not due.
            val lastShowTime = discountPopupItem.lastShowTimeSec
            // Check if the interval for showing discount popup is reached
            if (System.currentTimeMillis() / 1000 - lastShowTime > premiumPopup.interval) {
                // The entry is mutated in place, so re-serializing itemMap persists the new time.
                discountPopupItem.lastShowTimeSec =
                    System.currentTimeMillis() / 1000
                appPrefs.premiumDiscountPopupMap = gson.toJson(itemMap)
            } else {
                // A null result means the popup is not due yet, and the stored map is left
                // unchanged.
                discountPopupItem = null
            }
        } else {
            // A key seen for the first time is due at once, and its show time is recorded straight
            // away.
            discountPopupItem = DiscountPopupItem(premiumPopup.key, System.currentTimeMillis() / 1000)
            itemMap[premiumPopup.key] = discountPopupItem
            appPrefs.premiumDiscountPopupMap = gson.toJson(itemMap)
        }
        return discountPopupItem
    }

    /**
     * Display discount popup if 1) popup should be displayed, 2) discount popup was not shown within the configurable interval
     */
    private fun showPremiumDiscountPopupIfNeed(activity: BaseActivity, pref: AppPrefs, iapApi: IapApi, pageSource: String) {
        // The subscription is bound to the activity's PAUSE event, and failures are only logged.
        iapApi.getPlanConfig(pageSource)
            .compose(RXUtils.applySchedulers())
            .compose(activity.bindUntilEvent(ActivityLifeCycleEvent.PAUSE))
            .subscribe({ response ->
                if (!activity.isFinishing) {
                    // Any non-zero rc is ignored without showing anything.
                    if (response.rc == 0) {
                        val popup = response.data.premiumPopup
                        // The call is made only for a non-null popup, because it has the side
                        // effect of recording the show time.
                        if (popup != null && prepareShowDiscountPopupMap(pref, popup) != null) {
                            // Marks today so that showPremiumPopup skips any further popup on the
                            // same day.
                            pref.premiumLastPopupTime = SimpleDate.now().toString()
                            val intent = LinkDispatcher.createLinkIntent(activity, Uri.parse(popup.url), true, -1L, -1)
                            activity.startActivity(intent)
                        }
                    }
                }
            }, { t -> Timber.w("showPremiumDiscountPopupIfNeed request failed: $t") })
    }

    /**
     * The popup decision runs only after loadUserPlans succeeds. An error is logged and no popup
     * is shown.
     */
    fun showPremiumPopupIfNeed(activity: BaseActivity, userManager: UserManager, iapApi: IapApi, pageSource: String) {
        Swerve.getInstance()
            .loadUserPlans()
            .compose(activity.bindUntilEvent(ActivityLifeCycleEvent.PAUSE))
            .subscribe({ showPremiumPopup(activity, userManager, iapApi, pageSource) }, { throwable -> Timber.w(throwable.toString()) })
    }

    private fun showPremiumPopup(activity: BaseActivity, userManager: UserManager, api: IapApi, pageSource: String) {

        val packageName = activity.packageName
        val pref = AppPrefs(activity.applicationContext)
        // check if in 1 day we showed a popup in any cases
        val lastPopupTime = pref.premiumLastPopupTime
        // Dates are compared as strings, so a match means some popup was already shown today.
        if (lastPopupTime == SimpleDate.now().toString()) {
            return
        }

        // Premium users and finishing activities never get a popup.
        if (!activity.isFinishing && !isPremium) {
            // userManager.user.timeCreated is read as epoch seconds to obtain the account creation
            // date.
            val date = SimpleDate.fromEpochSeconds(userManager.user.timeCreated)
            val gemLogDay = pref.gemLogDay

            // gem content popup will only show once if it's never shown before
            if (!pref.gemPremiumPopupShowed && gemLogDay != null && gemLogDay.size >= 2) {
                // This branch requires at least two gemLogDay entries and fires only once, because
                // its flag is set here.
                pref.gemPremiumPopupShowed = true
                pref.premiumLastPopupTime = SimpleDate.now().toString()
                startNativeNavigator(activity, Constants.FeatureTag.CONTENT.tag, pageSource)
                // general popup will only show once if it's never shown before
            } else if (!pref.eightDaysPremiumPopupShowed && SimpleDate.now().daysSince(date) >= 8) {
                // This branch fires once, when at least 8 days have passed since the account was
                // created.
                pref.eightDaysPremiumPopupShowed = true
                pref.premiumLastPopupTime = SimpleDate.now().toString()
                startNativeNavigator(activity, Constants.FeatureTag.GENERAL.tag, pageSource)
            } else {
                // This is reached when neither one-time popup applies. Its package name is passed
                // as the pageSource argument.
                showPremiumDiscountPopupIfNeed(activity, pref, api, packageName)
            }
        }
    }

    /**
     * Holds one persisted map entry per popup key. lastShowTimeSec is a var because
     * prepareShowDiscountPopupMap updates it in place.
     */
    class DiscountPopupItem(
        @field:SerializedName("key")
        val key: String,
        @field:SerializedName("lastShowTimeSec")
        var lastShowTimeSec: Long
    ) : UnStripable()
}
