/*
 * Runs the screen where the user enters a phone number and a verification code to turn on MFA, and
 * ends with RESULT_OK on success or RESULT_CANCELED when the user leaves. Each phone edit is
 * normalized and checked again, and the code entry view is enabled only for a valid number. Code
 * edits recompute canSubmit, which sets the confirm button's alpha and decides whether anything is
 * sent. A submit, from the button or the code view's done callback, calls mfaService.turnOn. On rc
 * 0 it stores the enabled flag in MFAPrefs and finishes; otherwise it shows an error in the code
 * view.
 */
package com.weldetra.android.prime.mfa.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.weldetra.android.prime.R
import com.weldetra.android.prime.mfa.prefs.MFAPrefs
import com.weldetra.android.prime.mfa.rest.MFAService
import com.weldetra.android.prime.ui.widget.PhoneNumberView
import com.weldetra.android.prime.ui.widget.VerifyCodeView
import com.weldetra.android.prime.utils.DeviceUtil
import com.weldetra.android.prime.utils.MFAUtil
import com.weldetra.android.prime.utils.RXUtils
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.rest.JsonResponse
import com.weldetra.log.Blaster
import dagger.android.AndroidInjection
import javax.inject.Inject

class MFAConfirmActivity : BaseActivity(), VerifyCodeView.EditListener,
    PhoneNumberView.PhoneChangeListener {

  @Inject lateinit var mfaService: MFAService

  /**
   * Only updateConfirmButton writes this flag, and submitVerifyCode reads it, so every input
   * change must go through updateConfirmButton to keep it current.
   */
  var canSubmit = false
  var phone = ""
  var code = ""
  val pageSource = "account_setting"

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so mfaService is assigned before any setup can reach
    // it.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.r0)
    setUpViews()
    // These sync the views with the empty starting phone and code before the user types anything.
    updateVerifyCodeView()
    updateConfirmButton()
  }

  override fun onResume() {
    super.onResume()
    Blaster.logEvent("page_impression_mfa_authentication_mobile", "page_source", pageSource)
  }

  fun setUpViews() {
    phoneNumberView.setListener(this)
    verifyCodeView.setListener(this, pageSource, 1)
    verifyCodeView.startCountdown()

    confirmButton.setOnClickListener { onConfirmClick(it) }
    notNowButton.setOnClickListener { onNotNowClick(it) }
    closeButton.setOnClickListener { onCloseClick(it) }

    DeviceUtil.setUpWindow(this)
  }

  override fun onPhoneChanged(phone: String) {
    // Spaces and dashes are stripped before validation and sending, e.g. "555 123-4567" becomes
    // "5551234567".
    this.phone = phone.replace(" ", "").replace("-", "")
    updateVerifyCodeView()
    updateConfirmButton()
  }

  override fun onDone() {
    submitVerifyCode()
  }

  override fun onTextChanged2(text: String) {
    // The code is stored as typed, without trimming.
    code = text
    updateConfirmButton()
  }

  fun onConfirmClick(view: View) {
    Blaster.logEvent("button_click_mfa_authentication_mobile_comfirm", "page_source", pageSource)
    submitVerifyCode()
  }

  fun onNotNowClick(view: View) {
    Blaster.logEvent("button_click_mfa_authentication_mobile_not_now", "page_source", pageSource)
    setResult(Activity.RESULT_CANCELED)
    finish()
  }

  fun onCloseClick(view: View) {
    Blaster.logEvent("button_click_mfa_authentication_mobile_not_now", "page_source", pageSource)
    setResult(Activity.RESULT_CANCELED)
    finish()
  }

  fun updateVerifyCodeView() {
    val valid = MFAUtil.isPhoneValid(phoneNumberView.getCode(), phone)
    verifyCodeView.setEnable(valid)
    if (valid) {
      verifyCodeView.setPhoneInfo(phoneNumberView.getCode(), phone)
    }
  }

  fun updateConfirmButton() {
    // The button stays clickable when this is false; only its alpha changes, and submitVerifyCode
    // does the real gating.
    canSubmit = MFAUtil.isPhoneValid(phoneNumberView.getCode(), phone)
        && MFAUtil.isCodeValid(code)

    if (canSubmit) {
      confirmButton.alpha = 1.0f
    } else {
      confirmButton.alpha = 0.4f
    }
  }

  fun submitVerifyCode() {
    // When the input is invalid, nothing is sent and no error is shown.
    if (canSubmit) {
      mfaService
          .turnOn(phoneNumberView.getCode(), phone, code)
          .compose(RXUtils.schedulersTransformer())
          .subscribe(
              { response -> handleSwitchResponse(response) },
              { e -> handleSwitchError(e) })
    }
  }

  fun handleSwitchResponse(response: JsonResponse) {
    // An rc of 0 counts as success; the security-code check event below is logged on both
    // branches, with success set to "true" or "false".
    if (response.getRc() == 0) {
      Blaster.logEvent("user_mfa_switch", "page_source", pageSource, "switch_on", "1")
      MFAPrefs(this).isMfaEnabled = true
      setResult(Activity.RESULT_OK)
      finish()
    } else {
      verifyCodeView.showError(response.getMessage())
    }
    Blaster.logEvent("mfa_security_code_check", "page_source", pageSource, "type",
        "mfa_switch_on_authentication", "success", (response.getRc() == 0).toString()
    )
  }

  fun handleSwitchError(e: Throwable) {
    // Any error from the request, including a network failure, shows this same fixed message.
    verifyCodeView.showError("Verify code is not correct, please try again.")
  }

  /**
   * Each getter calls findViewById on every access instead of caching the view.
   */
  private val confirmButton: TextView
    get() = findViewById(R.id.R0)
  private val phoneNumberView: PhoneNumberView
    get() = findViewById(R.id.q3)
  private val verifyCodeView: VerifyCodeView
    get() = findViewById(R.id.v6)
  private val notNowButton: TextView
    get() = findViewById(R.id.l0)
  private val closeButton: ImageView
    get() =  findViewById(R.id.C0)
}
