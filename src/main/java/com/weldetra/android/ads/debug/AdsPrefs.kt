/*
 * Reads and writes the ad debug settings in one private SharedPreferences file and mirrors every
 * write into AdsDebugConfig. Each property reads its key with a fixed default, and each setter
 * edits one key, applies the edit, and then calls the matching AdsDebugConfig setter. The ad type
 * is stored as a short string key, converted by adTypeToKey on write and by parseAdType on read.
 * The companion holds the DFP test unit ID strings that the debug screen offers.
 */
package com.weldetra.android.ads.debug

import android.content.Context
import android.content.SharedPreferences
import com.google.common.base.Supplier
import com.google.common.base.Suppliers
import net.nativo.sdk.ntvcore.NtvAdData

class AdsPrefs(context: Context) {

    /**
     * Memoized, so the preferences file is fetched on the first property or setter access and
     * reused for the life of this instance; constructing an AdsPrefs does not open it.
     */
    private val preferencesSupplier: Supplier<SharedPreferences> = Suppliers.memoize { loadPreferences(context) }

    private val amazonTestEnabledKey = "amazon_test_enabled"
    private val dfpAdsEnabledKey = "dfp_ads_enabled"
    private val dfpTestUnitIdKey = "dfp_test_unit_id"
    private val dfpTestUnitIdEnabledKey = "dfp_test_unit_id_enabled"
    private val navitoTestEnabledKey = "navito_test_enabled"
    private val navitoTestUnitIdEnabledKey = "navito_test_unit_id_enabled"
    private val navitoTestAdTypeKey = "navito_test_ad_type"

    val isAmazonTestEnabled: Boolean
        get() = preferencesSupplier.get().getBoolean(amazonTestEnabledKey, false)

    /**
     * Unlike the other flags, DFP ads count as enabled when the key has never been written.
     */
    val isDfpAdsEnabled: Boolean
        get() = preferencesSupplier.get().getBoolean(dfpAdsEnabledKey, true)

    /**
     * getString returns a platform type that may be null, so the elvis falls back to the
     * image-only unit ID, the same value as the default.
     */
    val dfpTestUnitId: String
        get() = preferencesSupplier.get().getString(dfpTestUnitIdKey, imageOnlyUnitId) ?: imageOnlyUnitId

    val isDfpTestUnitIdEnabled: Boolean
        get() = preferencesSupplier.get().getBoolean(dfpTestUnitIdEnabledKey, false)

    val isNavitoTestEnabled: Boolean
        get() = preferencesSupplier.get().getBoolean(navitoTestEnabledKey, false)

    val isNavitoTestUnitIdEnabled: Boolean
        get() = preferencesSupplier.get().getBoolean(navitoTestUnitIdEnabledKey, false)

    companion object {
        // adTypeToKey writes each of these constants and parseAdType matches the same constant, so
        // changing one's text makes values already stored under the old text read back as NATIVE.
        private const val NATIVE_TYPE_KEY = "native"
        private const val VIDEO_TYPE_KEY = "video"
        private const val VIDEO_AUTO_PLAY_TYPE_KEY = "videoAutoPlay"
        private const val STANDARD_DISPLAY_TYPE_KEY = "standardDisplay"
        private const val NO_FILL_TYPE_KEY = "noFIll"
        private const val STORY_TYPE_KEY = "story"

        // setDfpTestUnitId stores these strings and AdsDebugActivity maps them to its five unit ID
        // radios; imageOnlyUnitId is also the default on read.
        val videoOnlyUnitId = "/NETWORK_CODE/test/native-video-only"
        val imageOnlyUnitId = "/NETWORK_CODE/test/native-image-only"
        val bannerOnlyUnitId = "/NETWORK_CODE/test/banner-only"
        val noFillUnitId = "/NETWORK_CODE/test/no-fill"
        val frequencyCapUnitId = "/NETWORK_CODE/test/test-frequency-cap"

        // Every AdsPrefs instance opens the same named file in private mode, so instances created
        // by the activity and by AdsDebugConfig see the same data.
        private fun loadPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences("ads_global_prefs", Context.MODE_PRIVATE)
        }
    }

    /**
     * A null value (key never written) or any unknown string reads as NATIVE, which is why NATIVE
     * needs no branch of its own; for example, "story" gives STORY.
     */
    private fun parseAdType(value: String?): NtvAdData.NtvAdType {
        return when (value) {
            VIDEO_TYPE_KEY -> NtvAdData.NtvAdType.IN_FEED_VIDEO
            VIDEO_AUTO_PLAY_TYPE_KEY -> NtvAdData.NtvAdType.IN_FEED_AUTO_PLAY_VIDEO
            STANDARD_DISPLAY_TYPE_KEY -> NtvAdData.NtvAdType.STANDARD_DISPLAY
            NO_FILL_TYPE_KEY -> NtvAdData.NtvAdType.NO_FILL
            STORY_TYPE_KEY -> NtvAdData.NtvAdType.STORY
            else -> NtvAdData.NtvAdType.NATIVE
        }
    }

    /**
     * Types without a key of their own are stored as the native key and so read back as NATIVE.
     */
    private fun adTypeToKey(adType: NtvAdData.NtvAdType): String {
        when (adType) {
            NtvAdData.NtvAdType.NATIVE -> return NATIVE_TYPE_KEY
            NtvAdData.NtvAdType.IN_FEED_VIDEO -> return VIDEO_TYPE_KEY
            NtvAdData.NtvAdType.IN_FEED_AUTO_PLAY_VIDEO -> return VIDEO_AUTO_PLAY_TYPE_KEY
            NtvAdData.NtvAdType.STANDARD_DISPLAY -> return STANDARD_DISPLAY_TYPE_KEY
            NtvAdData.NtvAdType.NO_FILL -> return NO_FILL_TYPE_KEY
            NtvAdData.NtvAdType.STORY -> return STORY_TYPE_KEY
            else -> return NATIVE_TYPE_KEY
        }
    }

    /**
     * Reads with a null default so that a missing key falls through parseAdType to NATIVE.
     */
    val adType: NtvAdData.NtvAdType
        get() = parseAdType(preferencesSupplier.get().getString(navitoTestAdTypeKey, null))

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after this call already sees the new value; AdsDebugConfig is then set to match.
     */
    fun setAmazonTestEnabled(enabled: Boolean) {
        val editor = preferencesSupplier.get().edit()
        editor.putBoolean(amazonTestEnabledKey, enabled)
        editor.apply()
        AdsDebugConfig.setAmazonTestEnabled(enabled)
    }

    fun setDfpAdsEnabled(enabled: Boolean) {
        val editor = preferencesSupplier.get().edit()
        editor.putBoolean(dfpAdsEnabledKey, enabled)
        editor.apply()
        AdsDebugConfig.setDfpAdsEnabled(enabled)
    }

    fun setDfpTestUnitId(unitId: String) {
        val editor = preferencesSupplier.get().edit()
        editor.putString(dfpTestUnitIdKey, unitId)
        editor.apply()
        AdsDebugConfig.setDfpTestUnitId(unitId)
    }

    fun setDfpTestUnitIdEnabled(enabled: Boolean) {
        val editor = preferencesSupplier.get().edit()
        editor.putBoolean(dfpTestUnitIdEnabledKey, enabled)
        editor.apply()
        AdsDebugConfig.setDfpTestUnitIdEnabled(enabled)
    }

    fun setNavitoTestEnabled(enabled: Boolean) {
        val editor = preferencesSupplier.get().edit()
        editor.putBoolean(navitoTestEnabledKey, enabled)
        editor.apply()
        AdsDebugConfig.setNavitoTestEnabled(enabled)
    }

    /**
     * Mirrors into AdsDebugConfig.setNavitoUnitIdEnabled, whose name leaves out Test.
     */
    fun setNavitoTestUnitIdEnabled(enabled: Boolean) {
        val editor = preferencesSupplier.get().edit()
        editor.putBoolean(navitoTestUnitIdEnabledKey, enabled)
        editor.apply()
        AdsDebugConfig.setNavitoUnitIdEnabled(enabled)
    }

    /**
     * Stores the string key, not the enum name; for example, IN_FEED_VIDEO is written as "video",
     * while AdsDebugConfig receives the enum itself.
     */
    fun setAdType(type: NtvAdData.NtvAdType) {
        val editor = preferencesSupplier.get().edit()
        editor.putString(navitoTestAdTypeKey, adTypeToKey(type))
        editor.apply()
        AdsDebugConfig.setAdType(type)
    }

}
