/*
 * Runs a settings screen with an ad personalization control and a multi-factor authentication
 * switch. buildInfo.useDeviceAdsSettings() decides whether the ad control hands off to the
 * device's ads privacy settings or mirrors privacyManager's opt-out LiveData into a switch that
 * writes back through setOptOut. The MFA switch shows mfaPrefs.isMfaEnabled: turning it on opens
 * MFAIntroDialog, turning it off calls mfaService.turnOff, and each onResume refetches the state
 * from mfaService.getMfaStatus.
 */
package com.weldetra.android.prime.ui.widget

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.weldetra.android.prime.R
import com.weldetra.android.prime.community.di.BuildInfo
import com.weldetra.android.prime.mfa.model.MFAInfo
import com.weldetra.android.prime.mfa.prefs.MFAPrefs
import com.weldetra.android.prime.mfa.rest.MFAFailAction
import com.weldetra.android.prime.mfa.rest.MFAService
import com.weldetra.android.prime.mfa.rest.MFASuccessAction
import com.weldetra.android.prime.mfa.ui.MFAIntroDialog
import com.weldetra.android.prime.security.PrivacyManager
import com.weldetra.android.prime.utils.RXUtils
import com.weldetra.android.trion.rest.JsonDataResponse
import com.weldetra.log.Blaster
import com.google.gson.Gson
import com.google.gson.JsonObject

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class PersonalizationConfigFragment : Fragment() {
  @Inject lateinit var privacyManager: PrivacyManager
  @Inject lateinit var mfaService: MFAService
  @Inject lateinit var buildInfo: BuildInfo

  private lateinit var mfaPrefs: MFAPrefs

  /**
   * Injection precedes super.onAttach, and mfaPrefs is built here, so both exist before any view
   * callback reads them.
   */
  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
    mfaPrefs = MFAPrefs(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = inflater.inflate(R.layout.l0, container, false)

  override fun onResume() {
    super.onResume()
    privacyManager.syncOptOutInBackground()
    refreshMfaState()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // When true, the switch is hidden and the text row opens the device settings; otherwise the
    // switch is live and bound to privacyManager in both directions.
    if (buildInfo.useDeviceAdsSettings()) {
      requireView().findViewById<SwitchCompat>(R.id.n3).visibility = View.GONE
      requireView().findViewById<TextView>(R.id.o3).setText(R.string.U0)
      requireView().findViewById<TextView>(R.id.o3).setOnClickListener {
        openAdsPrivacySettings()
      }
    } else {
      requireView().findViewById<TextView>(R.id.o3).setText(R.string.f1)
      // updatePersonalizationSwitch also fires this listener whenever it actually changes the
      // checked state, so setOptOut then receives the value just observed.
      requireView().findViewById<SwitchCompat>(R.id.n3).setOnCheckedChangeListener { _, isChecked ->
        onPersonalizationSwitchChanged(isChecked)
      }
      privacyManager.optOutStatusLiveData.observe(viewLifecycleOwner, Observer {
        updatePersonalizationSwitch(it)
      })
    }
    // Applied before the listener below is attached, so this initial assignment does not reach
    // onMfaSwitchChanged.
    requireView().findViewById<SwitchCompat>(R.id.a).run {
      isChecked = mfaPrefs.isMfaEnabled
    }
    requireView().findViewById<SwitchCompat>(R.id.a).setOnCheckedChangeListener { _, isChecked ->
      onMfaSwitchChanged(isChecked)
    }
  }

  private fun openAdsPrivacySettings() {
    try {
      // If no activity handles this action, startActivity throws ActivityNotFoundException and a
      // long toast names the setting instead.
      val intent = Intent("com.google.android.gms.settings.ADS_PRIVACY")
      startActivity(intent)
    } catch (exception: ActivityNotFoundException) {
      Toast.makeText(
        activity,
        "In your Android device settings, turn on “Opt out of Ads Personalization”",
        Toast.LENGTH_LONG
      ).show()
    }
  }

  private fun onPersonalizationSwitchChanged(isOptOut: Boolean) {
    privacyManager.setOptOut(isOptOut)
  }

  private fun updatePersonalizationSwitch(isOptOut: Boolean) {
    requireView().findViewById<SwitchCompat>(R.id.n3).isChecked = isOptOut
  }

  private fun onMfaSwitchChanged(isChecked: Boolean) {
    if (isChecked && !mfaPrefs.isMfaEnabled) {
      Blaster.logEvent("button_click_mfa_switch", "page_source", "account_setting", "switch_on", "1")
      MFAIntroDialog().show(parentFragmentManager, "mfa intro")
      // Snaps the switch back to the stored value, e.g. false while MFA is off; that re-enters
      // onMfaSwitchChanged with isChecked false and prefs false, which matches neither branch, so
      // the switch only stays on once mfaPrefs says MFA is enabled.
      requireView().findViewById<SwitchCompat>(R.id.a).run {
        this.isChecked = mfaPrefs.isMfaEnabled
      }
    } else if (!isChecked && mfaPrefs.isMfaEnabled) {
      Blaster.logEvent("button_click_mfa_switch", "page_source", "account_setting", "switch_on", "0")
      disableMfa()
    }
  }

  /**
   * mfaPrefs and the switch change only when the server answers with rc == 0; other rc values
   * leave both unchanged, and errors go to MFAFailAction along with this fragment and
   * REQUEST_CODE_ENABLE_MFA, the code onActivityResult checks.
   */
  fun disableMfa() {
    mfaService.turnOff()
      .compose(RXUtils.schedulersTransformer<JsonDataResponse<JsonObject>>())
      .subscribe(
        object : MFASuccessAction<JsonDataResponse<JsonObject>>() {
          override fun onSuccess(response: JsonDataResponse<JsonObject>) {
            if (response.rc == 0) {
              Blaster.logEvent("user_mfa_switch", "page_source", "account_setting", "switch_on", "0")
              mfaPrefs.isMfaEnabled = false
              requireView().findViewById<SwitchCompat>(R.id.a).run {
                isChecked = mfaPrefs.isMfaEnabled
              }
            }
          }
        },
        object : MFAFailAction(this@PersonalizationConfigFragment, REQUEST_CODE_ENABLE_MFA) {
          override fun onError(e: Throwable) {
            e.printStackTrace()
          }
        }
      )
  }

  private val REQUEST_CODE_ENABLE_MFA = 9002

  /**
   * Shows the stored value at once; since it equals mfaPrefs, the resulting listener call does
   * nothing. The server answer then updates only mfaPrefs, so the switch shows it the next time it
   * is set from mfaPrefs.
   */
  fun refreshMfaState() {
    requireView().findViewById<SwitchCompat>(R.id.a).run {
      isChecked = mfaPrefs.isMfaEnabled
    }
    mfaService.getMfaStatus()
      .compose(RXUtils.schedulersTransformer<JsonDataResponse<JsonObject>>())
      .subscribe(
        {
          if (it.rc == 0) {
            // The mfa member of data is parsed into MFAInfo; country code and phone number are
            // copied only when MFA is enabled, so a disabled status keeps earlier values.
            val mfaPayload = it.data.get("mfa")
            val mfaInfo = Gson().fromJson(mfaPayload, MFAInfo::class.java)
            mfaPrefs.isMfaEnabled = mfaInfo.isEnabled
            if (mfaPrefs.isMfaEnabled) {
              mfaPrefs.countryCode = mfaInfo.countryCode
              mfaPrefs.phoneNumber = mfaInfo.phoneNumber
            }
          }
        },
        { it.printStackTrace() }
      )
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only RESULT_OK under REQUEST_CODE_ENABLE_MFA leads to another disableMfa call; every other
    // result is left to the super call.
    if (requestCode == REQUEST_CODE_ENABLE_MFA && resultCode == Activity.RESULT_OK) {
      disableMfa()
    }
  }
}
