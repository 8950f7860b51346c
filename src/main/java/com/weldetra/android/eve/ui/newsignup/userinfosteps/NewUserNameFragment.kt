/*
 * Collects the new user's full name, prefilled from the onboarding preferences, and saves it
 * before moving the sign-up flow on. Edits rerun refreshNextButton, so Next is clickable only
 * while the field is non-empty. Both the button and the keyboard NEXT action end in
 * saveNameAndContinue, which stores the text and posts SignUpDoNextEvent.
 */
package com.weldetra.android.eve.ui.newsignup.userinfosteps

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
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

class NewUserNameFragment: BaseFragment() {

  private lateinit var onboardingUserPrefs: OnboardingUserPrefs

  override fun onAttach(context: Context) {
    super.onAttach(context)
    onboardingUserPrefs = OnboardingUserPrefs.create(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    // Inflate the layout for this fragment
    return layoutInflater.inflate(R.layout.new_user_name_fragment, container, false)
  }

  override fun onResume() {
    super.onResume()
    onboardingUserPrefs.logEvent("page_impression_onboarding_add_name")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Prefilled before the watcher is attached, so this setText does not refresh the button; the
    // call at the end of onViewCreated sets its first state.
    requireView().findViewById<TextInputEditText>(R.id.name).setText(onboardingUserPrefs.fullName)

    requireView().findViewById<TextInputEditText>(R.id.name).addTextChangedListener(
      object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
          refreshNextButton()
        }
      })

    requireView().findViewById<TextInputEditText>(R.id.name).setOnEditorActionListener(
      new@ { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          onNextClicked()
        }
        // Returning false leaves the action unconsumed, so the editor's default NEXT handling
        // still follows.
        return@new false
      })

    requireView().findViewById<TextInputEditText>(R.id.name).requestFocus()
    DeviceUtil.showKeyboard(requireActivity())

    requireView().findViewById<TextView>(R.id.nextButton).setOnClickListener { onNextClicked() }
    // Must come after setOnClickListener, which makes the view clickable again. refreshNextButton
    // below then enables it if the prefilled name is non-empty.
    requireView().findViewById<TextView>(R.id.nextButton).isClickable = false
    refreshNextButton()
  }

  private fun refreshNextButton() {
    val text = requireView().findViewById<TextInputEditText>(R.id.name).text
    // Only length counts: any non-empty text, even a single space, enables Next.
    val enable = !TextUtils.isEmpty(text)
    requireView().findViewById<TextView>(R.id.nextButton).isClickable = enable
    requireView().findViewById<TextView>(R.id.nextButton).setBackgroundResource(
      if (enable) {
        R.drawable.bg_button_purple_corner_4dp
      } else {
        R.drawable.bg_button_purple_disable_corner_4dp
      })
  }

  private fun onNextClicked() {
    saveNameAndContinue()
  }

  /**
   * Unlike the button, the keyboard NEXT action reaches this method with an empty field too. In
   * that case nothing is saved and the flow stays on this step.
   */
  private fun saveNameAndContinue() {
    if (TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.name).text)) return
    // Logged only after the emptiness check, unlike the email step, which logs before validating.
    onboardingUserPrefs.logEventWithData("button_click_onboarding_add_name", mapOf())

    // Saved exactly as typed, without trimming, replacing any earlier stored name.
    onboardingUserPrefs.fullName =
      requireView().findViewById<TextInputEditText>(R.id.name).text.toString()
    Train.getInstance().post(SignUpDoNextEvent())
  }
}
