/*
 * A compound view where the user types a verification code and can ask for a code to be sent to a
 * phone number, with a 60-second wait between requests. Input events go out through EditListener,
 * and the request button calls MFAService.sendCode for the numbers given to setPhoneInfo. The end
 * of the wait is stored in MFAPrefs, so startCountdown on a new instance resumes it. A
 * CountDownTimer pushes the seconds left into a LiveData, and its observer relabels and dims the
 * button. setListener should be called before the user interacts, since its page source and type
 * pick the analytics event names.
 */
package com.weldetra.android.prime.ui.widget

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldetra.android.prime.R
import com.weldetra.android.prime.mfa.prefs.MFAPrefs
import com.weldetra.android.prime.mfa.rest.MFAService
import com.weldetra.android.prime.utils.DeviceUtil
import com.weldetra.android.prime.utils.RXUtils
import com.weldetra.android.trion.di.Injection
import com.weldetra.log.Blaster
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class VerifyCodeView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  interface EditListener {
    fun onTextChanged2(code: String)
    fun onDone()
  }

  /**
   * Seconds left in the request wait. 0 or less means a new code may be requested, and the
   * observer then restores the button label.
   */
  private val countdown = MutableLiveData<Int>(0)

  private var listener: EditListener? = null

  private var countryCode: String = ""

  private var phone: String = ""

  @Inject
  lateinit var mfaService: MFAService

  private val prefs: MFAPrefs

  /**
   * Blocks requestCode when false, and decides between full and dimmed (0.4) button alpha once a
   * wait ends.
   */
  private var enabled: Boolean = true

  private var pageSource = ""

  /**
   * 0 selects the security-check analytics event names; any other value selects the
   * mobile-authentication names.
   */
  private var mfaType: Int = 0

  init {
    // Must run before mfaService is used, because that field is set by injection rather than by
    // the constructor.
    Injection.inject(context, this)
    LayoutInflater.from(context)
      .inflate(R.layout.view_verify_code, this, true)

    prefs = MFAPrefs(context)

    findViewById<TextInputEditText>(R.id.verify_code_input).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Passes on the whole current text after every change, not just the characters that
        // changed.
        listener?.onTextChanged2(s.toString())
      }
    })
    findViewById<TextInputEditText>(R.id.verify_code_input).setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        listener?.onDone()
      }
      // Returning false lets the editor's default handling of the action still run after onDone.
      false
    }

    // When the code field gains focus, reset its border to the normal state and clear the error.
    findViewById<TextInputEditText>(R.id.verify_code_input).onFocusChangeListener = View.OnFocusChangeListener { _: View, hasFocus: Boolean ->
      if (hasFocus) {
        Blaster.logEvent(if (mfaType == 0) "button_click_mfa_security_check_input_code" else "button_click_mfa_authentication_mobile_input_code", "page_source", pageSource)
        findViewById<TextInputEditText>(R.id.verify_code_input).setBackgroundResource(R.drawable.bg_verify_code_input)
        findViewById<TextView>(R.id.verify_code_error).text = ""
      }
    }

    findViewById<TextView>(R.id.get_code_button).setOnClickListener {
      requestCode()
    }

    // The hosting context must be a LifecycleOwner or this cast fails; updates stop with that
    // owner's lifecycle.
    countdown.observe(context as LifecycleOwner) {
      it?.let {
        if (it <= 0) {
          findViewById<TextView>(R.id.get_code_button).alpha = if (enabled) 1f else 0.4f
          findViewById<TextView>(R.id.get_code_button).setText(R.string.get_code)
        } else {
          findViewById<TextView>(R.id.get_code_button).alpha = 0.4f
          findViewById<TextView>(R.id.get_code_button).text = resources.getString(R.string.get_code_countdown, it)
        }
      }
    }


  }

  fun startCountdown() {
    if (prefs.timerEnd <= 0L) {
      return
    }
    // Time left until the stored end. If that end has already passed, CountDownTimer finishes at
    // once, which resets the countdown and clears the stored end.
    val timerLength = prefs.timerEnd - System.currentTimeMillis()
    val countDownTimer = object : CountDownTimer(timerLength, 1000) {
      override fun onFinish() {
        countdown.value = 0
        prefs.timerEnd = 0
      }

      override fun onTick(tick: Long) {
        // Integer division rounds down, so a tick with 59999 ms left shows 59.
        countdown.value = (tick / 1000).toInt()
      }
    }
    countDownTimer.start()
  }

  fun requestCode() {
    val sec = countdown.value ?: 0
    // Ignored while a wait is running or the view is disabled.
    if (sec > 0 || !enabled) return
    Blaster.logEvent(if (mfaType == 0) "button_click_mfa_security_check_get_code" else "button_click_mfa_authentication_mobile_get_code", "page_source", pageSource)
    mfaService.sendCode(countryCode, phone)
      .compose(RXUtils.schedulersTransformer())
      .subscribe({ response ->
        if (response.rc == 0) {
          Toast.makeText(context, "Verify code already sent!", Toast.LENGTH_SHORT).show()
        } else if (response.rc == 1030002) {
          Toast.makeText(
            context, response.message ?: "Can only request 1 verification code every minute.",
            Toast.LENGTH_SHORT
          ).show()
        }
      }, { err ->
        err.printStackTrace()
      })
    // The wait starts as soon as the request goes out, without waiting for the reply; a failed
    // request only prints its error and still blocks retries for a minute.
    prefs.timerEnd = System.currentTimeMillis() + 60_000
    startCountdown()
    findViewById<TextInputEditText>(R.id.verify_code_input).requestFocus()
    // The context must be an Activity for the keyboard call, or this cast fails.
    DeviceUtil.showKeyboard(context as Activity)
  }

  fun setPhoneInfo(countryCode: String, phone: String) {
    this.countryCode = countryCode
    this.phone = phone
  }

  fun setListener(listener: EditListener, pageSource: String, mfaType: Int) {
    this.listener = listener
    this.pageSource = pageSource
    this.mfaType = mfaType
  }

  /**
   * The error stays until the field next gains focus, when the focus listener clears it.
   */
  fun showError(errorText: String) {
    findViewById<TextInputEditText>(R.id.verify_code_input).setBackgroundResource(R.drawable.bg_verify_code_input_error)
    findViewById<TextView>(R.id.verify_code_error).text = errorText
  }

  fun getCode(): String {
    return findViewById<TextInputEditText>(R.id.verify_code_input).text.toString()
  }

  /**
   * Only the flag is read here. The countdown observer also reads it when a wait ends to choose
   * the alpha.
   */
  fun setEnable(enable: Boolean) {
    enabled = enable
    findViewById<TextView>(R.id.get_code_button).alpha = if (enable) 1f else 0.4f
  }
}
