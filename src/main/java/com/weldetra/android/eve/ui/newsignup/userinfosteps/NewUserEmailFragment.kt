/*
 * Collects the sign-up email, prefilled from the onboarding preferences, and saves it before
 * advancing the flow. A text watcher reruns refreshNextButton on each edit, so Next is clickable
 * only while isValidEmail accepts the field. Both the button and the keyboard NEXT action go
 * through saveEmailAndContinue. It validates again, then either stores the address and posts
 * SignUpDoNextEvent or shows an error toast.
 */
package com.weldetra.android.eve.ui.newsignup.userinfosteps

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.weldetra.android.eve.R
import com.weldetra.android.eve.event.SignUpDoNextEvent
import com.weldetra.android.eve.pref.OnboardingUserPrefs
import com.weldetra.android.eve.util.DeviceUtil
import com.weldetra.android.eve.util.TextWatcherAdapter
import com.weldetra.android.trion.base.BaseFragment
import com.weldetra.android.trion.base.Train
import com.google.android.material.textfield.TextInputEditText

class NewUserEmailFragment: BaseFragment() {

  private lateinit var onboardingUserPrefs: OnboardingUserPrefs

  override fun onAttach(context: Context) {
    super.onAttach(context)
    onboardingUserPrefs = OnboardingUserPrefs.create(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    // Inflate the layout for this fragment
    return layoutInflater.inflate(R.layout.new_user_email_fragment, container, false)
  }

  override fun onResume() {
    super.onResume()
    onboardingUserPrefs.logEventWithData("page_impression_onboarding_add_email", mapOf())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<TextInputEditText>(R.id.email).addTextChangedListener(
      object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
          refreshNextButton()
        }
      })

    // Because the watcher is already attached, this prefill runs refreshNextButton at once, before
    // the click listener exists.
    requireView().findViewById<TextInputEditText>(R.id.email).setText(onboardingUserPrefs.email)

    requireView().findViewById<TextInputEditText>(R.id.email).setOnEditorActionListener(
      new@ { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          onNextClicked()
        }
        // Returning false leaves the action unconsumed, so the editor's default NEXT handling
        // still runs after onNextClicked.
        return@new false
      })

    requireView().findViewById<TextInputEditText>(R.id.email).requestFocus()
    DeviceUtil.showKeyboard(requireActivity())

    requireView().findViewById<TextView>(R.id.nextButton).setOnClickListener { onNextClicked() }
    requireView().findViewById<TextView>(R.id.nextButton).isClickable = false
    // Needed because setOnClickListener re-enabled clicking and the line above then disabled it
    // whatever the prefilled text. This call restores the state that matches the current field.
    refreshNextButton()
  }

  private fun refreshNextButton() {
    val emailText =
      requireView().findViewById<TextInputEditText>(R.id.email).text.toString()
    val enable = isValidEmail(emailText)
    requireView().findViewById<TextView>(R.id.nextButton).isClickable = enable
    requireView().findViewById<TextView>(R.id.nextButton).setBackgroundResource(
      if (enable) {
        R.drawable.bg_button_purple_corner_4dp
      } else {
        R.drawable.bg_button_purple_disable_corner_4dp
      })
  }

  private fun onNextClicked() {
    saveEmailAndContinue()
  }

  private fun isValidEmail(email: String): Boolean
      = !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()

  private fun saveEmailAndContinue() {
    // Logged before validation, so rejected keyboard NEXT attempts are recorded as clicks too.
    onboardingUserPrefs.logEventWithData("button_click_onboarding_add_email", mapOf())
    val emailStr =
      requireView().findViewById<TextInputEditText>(R.id.email).text.toString()
    if (isValidEmail(emailStr)) {
      onboardingUserPrefs.email = emailStr
      Train.getInstance().post(SignUpDoNextEvent())
    } else {
      showToastResourceMessage(R.string.sign_up_error_email_invalid)
    }

  }
}
