/*
 * Screen where the user types an MFA verification code for a phone number. onCreate takes the
 * number and country code from the extras that createIntent sets, falling back to MFAPrefs, and
 * initViews shows the masked number and starts the VerifyCodeView countdown. onTextChanged2 keeps
 * codeValid and the confirm button's opacity in step. submitCode, reached from the confirm button
 * or from onDone, sends the code to MFAService; a response code of 0 stores the returned token and
 * finishes with RESULT_OK, and "not now" finishes with RESULT_CANCELED.
 */
package com.weldetra.android.prime.mfa.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.weldetra.android.prime.R
import com.weldetra.android.prime.community.di.BuildInfo
import com.weldetra.android.prime.mfa.prefs.MFAPrefs
import com.weldetra.android.prime.mfa.rest.MFAService
import com.weldetra.android.prime.ui.widget.VerifyCodeView
import com.weldetra.android.prime.user.UserInfo
import com.weldetra.android.prime.utils.DeviceUtil
import com.weldetra.android.prime.utils.MFAUtil
import com.weldetra.android.prime.utils.RXUtils
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.rest.JsonDataResponse
import com.weldetra.log.Blaster
import com.google.gson.JsonObject
import dagger.android.AndroidInjection
import javax.inject.Inject

class MFACheckActivity : BaseActivity(), VerifyCodeView.EditListener {
  @Inject
  lateinit var mfaService: MFAService

  @Inject
  lateinit var userInfo: UserInfo

  @Inject
  lateinit var buildInfo: BuildInfo

  private lateinit var mfaPrefs: MFAPrefs
  // local number, without the country code
  private var phoneNumber = ""
  // e.g. US => 1
  private var countryCode = ""
  private var codeValid = false
  private lateinit var pageSource: String

  /**
   * Keeps the last four digits of country code plus number. For US code "1" with "5551234567", the
   * result is "* *** *** 4567". For "44" with "7700900123", it is eight stars then "0123". Under
   * four digits, both parts are empty and the result is "".
   */
  private val maskedPhone: String
    get() {
      val full = countryCode + phoneNumber
      val last4 = if (full.length >= 4)
        full.substring(full.length - 4, full.length)
      else
        ""
      return if ("1" == countryCode) {
        "* *** *** " + last4
      } else {
        val nStars = full.length - 4
        val stars = (0 until nStars).joinToString(separator = "") { "*" }
        stars + last4
      }
    }

  private fun initViews() {
    findViewById<ImageView>(R.id.C0).setOnClickListener { onNotNowClicked(it) }
    findViewById<TextView>(R.id.Z2).text = maskedPhone
    findViewById<VerifyCodeView>(R.id.t6).setPhoneInfo(countryCode, phoneNumber)
    findViewById<VerifyCodeView>(R.id.t6).setListener(this, pageSource, 0)
    findViewById<VerifyCodeView>(R.id.t6).startCountdown()

    // The button is dimmed to show it is inactive, but taps still reach onConfirmClicked, where
    // submitCode ignores them until codeValid is true.
    findViewById<TextView>(R.id.R0).alpha = 0.4f
    findViewById<TextView>(R.id.R0).setOnClickListener { onConfirmClicked(it) }

    DeviceUtil.setUpWindow(this)
  }

  private fun onNotNowClicked(v: View) {
    Blaster.logEvent("button_click_mfa_security_check_not_now", "page_source", pageSource)
    setResult(Activity.RESULT_CANCELED)
    finish()
  }

  private fun onConfirmClicked(v: View) {
    Blaster.logEvent("button_click_mfa_security_check_comfirm", "page_source", pageSource)
    submitCode()
  }

  override fun onDone() {
    submitCode()
  }

  private fun submitCode() {
    // Both the button and the keyboard's done action land here, so this single check guards both
    // paths.
    if (!codeValid) return

    mfaService.verifyCode(countryCode, phoneNumber, findViewById<VerifyCodeView>(R.id.t6).getCode())
        .compose(RXUtils.schedulersTransformer())
        .subscribe({ response ->
          if (response.rc == 0) {
            // The token comes from the "token" field of the response's JSON data; storing it in
            // MFAPrefs comes before RESULT_OK so the caller finds it saved.
            val token = (response.data as JsonObject).get("token").asString
            if (token != null) {
              MFAPrefs(this).mfaToken = token
              setResult(Activity.RESULT_OK)
              finish()
            }
          } else {
            // A non-zero server code shows the server's message in the code view and leaves the
            // screen open for another try.
            findViewById<VerifyCodeView>(R.id.t6).showError(response.message)
          }
          // This event is logged for both outcomes, with success recorded as "true" or "false".
          Blaster.logEvent("mfa_security_code_check",
              "page_source", pageSource,
              "type", "security_check",
              "success", (response.rc == 0).toString())
        }, { findViewById<VerifyCodeView>(R.id.t6).showError("The verification code is invalid.") })
  }

  /**
   * Runs on each edit; MFAUtil.isCodeValid decides whether confirm is enabled, and the opacity
   * switches between 1.0 and 0.4 to match.
   */
  override fun onTextChanged2(text: String) {
    if (MFAUtil.isCodeValid(text)) {
      codeValid = true
      findViewById<TextView>(R.id.R0).alpha = 1.0f
    } else {
      codeValid = false
      findViewById<TextView>(R.id.R0).alpha = 0.4f
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so the lateinit service fields are set before any
    // later step reads them.
    AndroidInjection.inject(this)

    super.onCreate(savedInstanceState)
    setContentView(R.layout.q0)
    mfaPrefs = MFAPrefs(this)

    // A missing or empty extra falls back to the stored value; the country code below follows the
    // same rule.
    phoneNumber = intent.getStringExtra(KEY_PHONE) ?: ""
    if (TextUtils.isEmpty(phoneNumber)) {
      phoneNumber = mfaPrefs.phoneNumber
    }
    countryCode = intent.getStringExtra(KEY_COUNTRY_CODE) ?: ""
    if (TextUtils.isEmpty(countryCode)) {
      countryCode = mfaPrefs.countryCode
    }
    // pageSource defaults to "" and is attached to every analytics event on this screen.
    pageSource = intent.getStringExtra(KEY_PAGE_SOURCE) ?: ""

    initViews()
  }

  override fun onResume() {
    super.onResume()
    Blaster.logEvent("page_impression_mfa_security_check", "page_source", pageSource)
  }

  companion object {
    private val KEY_PHONE = "key.phone"
    private val KEY_COUNTRY_CODE = "key.country.code"
    private val KEY_PAGE_SOURCE = "key.page.source"

    /**
     * A null phone or country code leaves that extra unset, so onCreate reads it from MFAPrefs;
     * the page source is always set.
     */
    fun createIntent(context: Context,
                     phone: String?,
                     countryCode: String?,
                     pageSource: String): Intent {
      val intent = Intent(context, MFACheckActivity::class.java)
      if (phone != null) intent.putExtra(KEY_PHONE, phone)
      if (countryCode != null) intent.putExtra(KEY_COUNTRY_CODE, countryCode)
      intent.putExtra(KEY_PAGE_SOURCE, pageSource)
      return intent
    }
  }
}
