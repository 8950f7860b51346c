/*
 * Keeps an in-process copy of the ad debug settings for code that reads them through a Context.
 * Every getter first calls loadPrefs, which, while loaded is false, copies all seven stored values
 * from a new AdsPrefs into the fields. The setters change only these fields, and the AdsPrefs
 * setters call them after writing the preferences, so a value changed on the debug screen is both
 * stored and held here.
 */
package com.weldetra.android.ads.debug

import android.content.Context
import net.nativo.sdk.ntvcore.NtvAdData

object AdsDebugConfig {

    private var loaded = false
    private var amazonTestEnabled = false
    /**
     * Starts false, but before any getter returns it, loadPrefs replaces it with the stored value,
     * which defaults to true in AdsPrefs.
     */
    private var dfpAdsEnabled = false
    private var dfpTestUnitIdEnabled = false
    private var navitoTestEnabled = false
    private var navitoUnitIdEnabled = false
    private var dfpTestUnitId = ""
    private var adType = NtvAdData.NtvAdType.NATIVE

    fun isAmazonTestEnabled(context: Context): Boolean {
        loadPrefs(context)
        return amazonTestEnabled
    }

    fun isDfpAdsEnabled(context: Context): Boolean {
        loadPrefs(context)
        return dfpAdsEnabled
    }

    fun getDfpTestUnitId(context: Context): String {
        loadPrefs(context)
        return dfpTestUnitId
    }

    fun isDfpTestUnitIdEnabled(context: Context): Boolean {
        loadPrefs(context)
        return dfpTestUnitIdEnabled
    }

    fun isNavitoTestEnabled(context: Context): Boolean {
        loadPrefs(context)
        return navitoTestEnabled
    }

    fun isNavitoUnitIdEnabled(context: Context): Boolean {
        loadPrefs(context)
        return navitoUnitIdEnabled
    }

    fun getAdType(context: Context): NtvAdData.NtvAdType {
        loadPrefs(context)
        return adType
    }

    /**
     * The setters update memory only and neither write storage nor call loadPrefs, so calling one
     * directly leaves the stored value unchanged.
     */
    fun setAmazonTestEnabled(enabled: Boolean) {
        this.amazonTestEnabled = enabled
    }

    fun setDfpAdsEnabled(enabled: Boolean) {
        this.dfpAdsEnabled = enabled
    }

    fun setDfpTestUnitId(unitId: String) {
        this.dfpTestUnitId = unitId
    }

    fun setDfpTestUnitIdEnabled(enabled: Boolean) {
        this.dfpTestUnitIdEnabled = enabled
    }

    fun setNavitoTestEnabled(enabled: Boolean) {
        this.navitoTestEnabled = enabled
    }

    fun setNavitoUnitIdEnabled(enabled: Boolean) {
        this.navitoUnitIdEnabled = enabled
    }

    fun setAdType(type: NtvAdData.NtvAdType) {
        this.adType = type
    }

    /**
     * Builds a fresh AdsPrefs and reads every setting through it, so the fields reflect what is
     * stored at the moment of the call.
     */
    private fun loadPrefs(context: Context) {
        if (!loaded) {
            val adPrefs = AdsPrefs(context)
            amazonTestEnabled = adPrefs.isAmazonTestEnabled
            navitoTestEnabled = adPrefs.isNavitoTestEnabled
            navitoUnitIdEnabled = adPrefs.isNavitoTestUnitIdEnabled
            adType = adPrefs.adType
            dfpAdsEnabled = adPrefs.isDfpAdsEnabled
            dfpTestUnitIdEnabled = adPrefs.isDfpTestUnitIdEnabled
            dfpTestUnitId = adPrefs.dfpTestUnitId
        }
    }
}
