/*
 * Provides a phone number entry that pairs a CountryCodePicker with a text field and forwards each
 * text change to one optional PhoneChangeListener, while getCode reads the selected country code
 * separately.
 */
package com.weldetra.android.prime.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.weldetra.android.prime.R
import com.weldetra.log.Blaster
import com.google.android.material.textfield.TextInputEditText
import com.hbb20.CountryCodePicker

class PhoneNumberView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  interface PhoneChangeListener {
    fun onPhoneChanged(phone: String)
  }

  private var listener: PhoneChangeListener? = null

  init {
    // attachToRoot is true, so the layout's children become children of this ConstraintLayout and
    // the findViewById calls on this view reach them.
    LayoutInflater.from(context).inflate(R.layout.C0, this, true)

    findViewById<CountryCodePicker>(R.id.r1).registerCarrierNumberEditText(findViewById<TextInputEditText>(R.id.p3))
    findViewById<TextInputEditText>(R.id.p3).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {

      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only the typed text is sent, without the country code; changes made before setListener
        // is called are dropped because listener is still null.
        listener?.onPhoneChanged(s.toString())
      }

    })
    findViewById<TextInputEditText>(R.id.p3).setOnFocusChangeListener { v, hasFocus ->
      if (hasFocus) {
        Blaster.logEvent(
          "button_click_mfa_authentication_mobile_number",
          "page_source",
          "account_setting"
        )
      }
    }
  }

  fun getCode() = findViewById<CountryCodePicker>(R.id.r1).selectedCountryCode

  /**
   * A later call replaces the earlier listener; only one is kept.
   */
  fun setListener(listener: PhoneChangeListener) {
    this.listener = listener
  }
}
