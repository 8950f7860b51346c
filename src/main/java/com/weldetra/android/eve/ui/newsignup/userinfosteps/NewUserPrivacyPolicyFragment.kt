/*
 * Shows the terms and privacy consent step of sign-up and enables the next button only once the
 * required boxes are ticked. Whether the device is in the EU region decides the terms wording,
 * whether a second privacy checkbox appears, and whether that box is required. Links inside the
 * checkbox texts are logged by topic and opened in a browser. The MFA phrase opens an explanatory
 * dialog. Proceeding posts a SignUpDoNextEvent with no arguments.
 */
package com.weldetra.android.eve.ui.newsignup.userinfosteps

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.weldetra.android.eve.R
import com.weldetra.android.eve.event.SignUpDoNextEvent
import com.weldetra.android.eve.link.LinkDispatcher
import com.weldetra.android.eve.pref.OnboardingUserPrefs
import com.weldetra.android.eve.util.LinkClickMaker
import com.weldetra.android.prima.gdpr.GDPRActivity
import com.weldetra.android.trion.base.BaseFragment
import com.weldetra.android.trion.base.Train

class NewUserPrivacyPolicyFragment : BaseFragment() {

  private lateinit var onboardingUserPrefs: OnboardingUserPrefs
  private var inGdprRegion = false
  private val gdprText: CheckBox get() = requireView().findViewById(R.id.gdprText)
  private val gdprText1: CheckBox get() = requireView().findViewById(R.id.gdprText1)
  private val goMFALink: TextView get() = requireView().findViewById(R.id.goMFALink)
  private val nextButton: View get() = requireView().findViewById(R.id.nextButton)

  /**
   * The URL picks the topic that is logged. "privacy" is checked before "tos", and any other URL
   * opens without a log event.
   */
  private val linkClickMaker = object : LinkClickMaker() {
    override fun onLinkClick(url: String) {
      if (url.contains("privacy")) {
        onboardingUserPrefs.logEventWithData("button_click_onboarding_privacy_policy_view_detail",
            mapOf("topic_type" to "privacy_policy"))
      } else if (url.contains("tos")) {
        onboardingUserPrefs.logEventWithData("button_click_onboarding_privacy_policy_view_detail",
            mapOf("topic_type" to "terms"))
      }
      LinkDispatcher.openUriInBrowser(activity, Uri.parse(url))
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    onboardingUserPrefs = OnboardingUserPrefs.create(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    return layoutInflater.inflate(R.layout.new_user_privacy_policy_fragment, container, false)
  }

  override fun onResume() {
    super.onResume()
    onboardingUserPrefs.logEventWithData("page_impression_onboarding_privacy_policy",
        HashMap())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Read once per view creation and reused by updateNextButtonState.
    inGdprRegion = GDPRActivity.isInEuRegion(requireActivity())
    val termsStr = getString(if (inGdprRegion) R.string.sign_up_agree_tos else R.string.sign_up_agree_tos_and_policy)
    gdprText.text = termsStr
    linkClickMaker.bindLinkText(gdprText, termsStr)
    gdprText.setOnCheckedChangeListener { _, _ -> updateNextButtonState() }

    val privacyStr = getString(R.string.sign_up_agree_privacy)
    gdprText1.text = privacyStr
    linkClickMaker.bindLinkText(gdprText1, privacyStr)
    gdprText.movementMethod = LinkMovementMethod.getInstance()

    // INVISIBLE keeps the box's layout space outside the region, so the layout does not shift.
    gdprText1.visibility = if (inGdprRegion) View.VISIBLE else View.INVISIBLE
    gdprText1.setOnCheckedChangeListener { _, _ -> updateNextButtonState() }

    val mfaStr = getString(R.string.sign_up_turn_on_mfa)
    val mfaTv = goMFALink
    val mfaText = SpannableString(mfaStr)
    // The span covers exactly the phrase, and 27 is the length of "Multi-factor Authentication".
    mfaText.setSpan(object : ClickableSpan() {
      override fun onClick(widget: View) {
        onboardingUserPrefs.logEventWithData("button_click_onboarding_privacy_policy_view_detail",
            mapOf("topic_type" to "mfa"))
        AlertDialog.Builder(activity)
            .setTitle(R.string.what_is_mfa)
            .setMessage(R.string.what_is_mfa_content)
            .create()
            .show()
      }
    }, mfaStr.indexOf("Multi-factor Authentication"),
        mfaStr.indexOf("Multi-factor Authentication") + 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    mfaTv.text = mfaText
    mfaTv.movementMethod = LinkMovementMethod.getInstance()

    nextButton.setOnClickListener { proceedToNext() }
    // The button starts unclickable and changes only through updateNextButtonState when a checkbox
    // is toggled.
    nextButton.isClickable = false
  }

  private fun updateNextButtonState() {
    // Outside the EU region only the first box counts. Inside it, both boxes must be checked.
    val isConfirmStatusValid = gdprText.isChecked
        && (if (inGdprRegion) gdprText1.isChecked else true)

    nextButton.isClickable = isConfirmStatusValid
    // The background mirrors the clickable state, so a disabled button looks disabled.
    nextButton.setBackgroundResource(if (isConfirmStatusValid)
      R.drawable.bg_button_purple_corner_4dp
    else
      R.drawable.bg_button_purple_disable_corner_4dp)
  }

  private fun proceedToNext() {
    onboardingUserPrefs.logEventWithData("button_click_onboarding_privacy_policy",
        HashMap())
    Train.getInstance().post(SignUpDoNextEvent())
  }
}
