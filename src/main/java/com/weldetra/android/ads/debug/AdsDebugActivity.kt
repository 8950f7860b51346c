/*
 * Shows a debug screen of switches and radio groups that edit the stored ad test settings.
 * onCreate reads each current value from an AdsPrefs and puts it into the views before attaching
 * their listeners, so filling the screen writes nothing back. Each listener passes the new value
 * to an AdsPrefs setter, which persists it and mirrors it into AdsDebugConfig, and two of the
 * listeners also show or hide a radio group. The four mapping functions convert between stored
 * unit ID strings or NtvAdType values and radio button ids, and fall back to the first option on
 * anything unknown.
 */
package com.weldetra.android.ads.debug

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import com.weldetra.android.ads.R
import net.nativo.sdk.ntvcore.NtvAdData

class AdsDebugActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any listener is attached, so the listeners never read it
     * uninitialized; any earlier read throws.
     */
    lateinit var adPrefs: AdsPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ads_debug)

        adPrefs = AdsPrefs(this)

        // Each switch state is set before that switch's listener is attached, so these assignments
        // do not trigger writes back to AdsPrefs.
        amazonTestSwitchView.isChecked = adPrefs.isAmazonTestEnabled
        navitoTestSwitchView.isChecked = adPrefs.isNavitoTestEnabled
        dfpSwitchView.isChecked = adPrefs.isDfpAdsEnabled
        dfpTestUnitIdSwitchView.isChecked = adPrefs.isDfpTestUnitIdEnabled
        dfpTestUnitIdSwitchView.setOnCheckedChangeListener { button, checked -> onDfpTestUnitIdToggled(button, checked) }
        // The unit ID group is visible only while the DFP test unit ID switch is on, and
        // onDfpTestUnitIdToggled keeps this in step afterwards.
        if (dfpTestUnitIdSwitchView.isChecked) dfpUnitIdGroupView.visibility = View.VISIBLE else dfpUnitIdGroupView.visibility = View.GONE
        // The group's listener is attached only on the next line, so if the stored string is
        // unrecognised, the image-only radio is checked on screen but the stored value is not
        // overwritten.
        dfpUnitIdGroupView.check(unitIdToRadioId(adPrefs.dfpTestUnitId))
        dfpUnitIdGroupView.setOnCheckedChangeListener { g, checkedId -> onDfpTestUnitIdSelected(g, checkedId) }

        navitoUnitIdSwitchView.isChecked = adPrefs.isNavitoTestUnitIdEnabled

        // The ad type group follows the Navito test switch, not the Navito unit ID switch.
        if (navitoTestSwitchView.isChecked) navitoAdTypeGroupView.visibility = View.VISIBLE else navitoAdTypeGroupView.visibility = View.GONE
        navitoAdTypeGroupView.check(adTypeToRadioId(adPrefs.adType))

        // These listeners are attached last, after every view already holds its stored state.
        amazonTestSwitchView.setOnCheckedChangeListener { button, checked -> onAmazonTestToggled(button, checked) }
        dfpSwitchView.setOnCheckedChangeListener { button, checked -> onDfpAdsToggled(button, checked) }
        navitoTestSwitchView.setOnCheckedChangeListener { button, checked -> onNavitoTestToggled(button, checked) }
        navitoUnitIdSwitchView.setOnCheckedChangeListener { button, checked -> onNavitoTestUnitIdToggled(button, checked) }
        navitoAdTypeGroupView.setOnCheckedChangeListener { g, checkedId -> onNavitoAdTypeSelected(g, checkedId) }
    }

    private fun onAmazonTestToggled(b: CompoundButton, checked: Boolean) {
        adPrefs.setAmazonTestEnabled(checked)
    }

    private fun onDfpAdsToggled(b: CompoundButton, checked: Boolean) {
        adPrefs.setDfpAdsEnabled(checked)
    }

    private fun onNavitoTestToggled(b: CompoundButton, checked: Boolean) {
        adPrefs.setNavitoTestEnabled(checked)
        // Shows the ad type choices only while Navito test mode is on.
        if (checked) navitoAdTypeGroupView.visibility = View.VISIBLE else navitoAdTypeGroupView.visibility = View.GONE
    }

    private fun onNavitoTestUnitIdToggled(b: CompoundButton, checked: Boolean) {
        adPrefs.setNavitoTestUnitIdEnabled(checked)
    }

    private fun onDfpTestUnitIdToggled(b: CompoundButton, checked: Boolean) {
        adPrefs.setDfpTestUnitIdEnabled(checked)
        if (checked) dfpUnitIdGroupView.visibility = View.VISIBLE else dfpUnitIdGroupView.visibility = View.GONE
    }

    private fun onDfpTestUnitIdSelected(g: RadioGroup, checkedId: Int) {
        // Any radio id without a mapping resolves to the image-only unit ID, so a unit ID string
        // is always stored.
        adPrefs.setDfpTestUnitId(radioIdToUnitId(checkedId))
    }

    private fun onNavitoAdTypeSelected(g: RadioGroup, checkedId: Int) {
        adPrefs.setAdType(radioIdToAdType(checkedId))
    }

    /**
     * These getters call findViewById again on every access instead of caching the view, so they
     * only work after setContentView has run in onCreate.
     */
    private val amazonTestSwitchView: Switch
        get() = findViewById<Switch>(R.id.amazon_test_switch)

    private val navitoTestSwitchView: Switch
        get() = findViewById<Switch>(R.id.navito_test_switch)

    private val navitoUnitIdSwitchView: Switch
        get() = findViewById<Switch>(R.id.navito_test_unit_id_switch)

    private val navitoAdTypeGroupView: RadioGroup
        get() = findViewById<RadioGroup>(R.id.navito_ad_type_group)

    private val dfpSwitchView: Switch
        get() = findViewById<Switch>(R.id.dfp_ads_switch)

    private val dfpTestUnitIdSwitchView: Switch
        get() = findViewById<Switch>(R.id.dfp_test_unit_id_switch)

    private val dfpUnitIdGroupView: RadioGroup
        get() = findViewById<RadioGroup>(R.id.dfp_unit_id_group)

    /**
     * Maps a stored DFP unit ID to its radio; any other string, for example one matching none of
     * the five constants, selects the image-only radio.
     */
    fun unitIdToRadioId(unitId: String): Int {
        return when (unitId) {
            AdsPrefs.imageOnlyUnitId -> R.id.dfp_image_only_radio
            AdsPrefs.videoOnlyUnitId -> R.id.dfp_video_only_radio
            AdsPrefs.bannerOnlyUnitId -> R.id.dfp_banner_only_radio
            AdsPrefs.noFillUnitId -> R.id.dfp_no_fill_radio
            AdsPrefs.frequencyCapUnitId -> R.id.dfp_frequency_cap_radio
            else -> R.id.dfp_image_only_radio
        }
    }

    /**
     * Any ad type without its own radio on this screen falls back to the native radio.
     */
    fun adTypeToRadioId(type: NtvAdData.NtvAdType) = when (type) {
        NtvAdData.NtvAdType.NATIVE -> R.id.navito_native_radio
        NtvAdData.NtvAdType.STANDARD_DISPLAY -> R.id.navito_standard_display_radio
        NtvAdData.NtvAdType.IN_FEED_AUTO_PLAY_VIDEO -> R.id.navito_video_auto_play_radio
        NtvAdData.NtvAdType.IN_FEED_VIDEO -> R.id.navito_video_radio
        NtvAdData.NtvAdType.NO_FILL -> R.id.navito_no_fill_radio
        NtvAdData.NtvAdType.STORY -> R.id.navito_story_radio
        else -> R.id.navito_native_radio
    }

    /**
     * Inverse of unitIdToRadioId for the five radios; any other id yields the image-only unit ID.
     */
    fun radioIdToUnitId(radioId: Int) = when (radioId) {
        R.id.dfp_image_only_radio -> AdsPrefs.imageOnlyUnitId
        R.id.dfp_video_only_radio -> AdsPrefs.videoOnlyUnitId
        R.id.dfp_banner_only_radio -> AdsPrefs.bannerOnlyUnitId
        R.id.dfp_no_fill_radio -> AdsPrefs.noFillUnitId
        R.id.dfp_frequency_cap_radio -> AdsPrefs.frequencyCapUnitId
        else -> AdsPrefs.imageOnlyUnitId
    }

    /**
     * Inverse of adTypeToRadioId; any other id yields NATIVE.
     */
    fun radioIdToAdType(radioId: Int) = when (radioId) {
        R.id.navito_native_radio -> NtvAdData.NtvAdType.NATIVE
        R.id.navito_standard_display_radio -> NtvAdData.NtvAdType.STANDARD_DISPLAY
        R.id.navito_video_auto_play_radio -> NtvAdData.NtvAdType.IN_FEED_AUTO_PLAY_VIDEO
        R.id.navito_video_radio -> NtvAdData.NtvAdType.IN_FEED_VIDEO
        R.id.navito_no_fill_radio -> NtvAdData.NtvAdType.NO_FILL
        R.id.navito_story_radio -> NtvAdData.NtvAdType.STORY
        else -> NtvAdData.NtvAdType.NATIVE
    }
}
