/*
 * Runs the sign-up step that collects a full name, email and birthday, keeping each value in
 * OnboardingUserPrefs as the user edits it rather than in the fragment. Text watchers and the date
 * picker write into those prefs. Validators read them back to show error states, and the first
 * pass of each validator turns on live error updates in the watchers. On submit, the fragment
 * validates all three fields, then requires the terms checkbox, plus the privacy checkbox in the
 * EU region. It then records an age limit for young birthdays and posts SignUpDoNextEvent. The
 * watchers are created in onCreate and must exist before onViewCreated calls prefillForm.
 */
package com.weldetra.android.eve.ui.newsignup

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.weldetra.android.eve.R
import com.weldetra.android.eve.event.SignUpDoNextEvent
import com.weldetra.android.eve.link.LinkDispatcher
import com.weldetra.android.eve.pref.AppPersistPrefs
import com.weldetra.android.eve.pref.OnboardingUserPrefs
import com.weldetra.android.eve.ui.widget.EmailAutoCompleteTextViewHelper
import com.weldetra.android.eve.ui.widget.EveDateSpinnerPicker
import com.weldetra.android.eve.util.DeviceUtil
import com.weldetra.android.eve.util.LinkClickMaker
import com.weldetra.android.eve.util.TextWatcherAdapter
import com.weldetra.android.prima.gdpr.GDPRActivity
import com.weldetra.android.trion.base.BaseFragment
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.android.trion.utils.ErrorMsgHelper
import com.weldetra.android.trion.widget.MaterialDatePicker
import com.weldetra.android.trion.widget.MaterialPicker
import com.google.android.material.textfield.TextInputLayout

class NewUserInfoFragment : BaseFragment() {

  private lateinit var onboardingUserPrefs: OnboardingUserPrefs
  private var emailChecked = false
  private var nameChecked = false
  private var emailEdited = false
  private var nameEdited = false
  private lateinit var nameWatcher: TextWatcher
  private lateinit var emailWatcher: TextWatcher
  private var isInGdprCountry = false

  /**
   * A birthday is age-limited when it is not before this date, which is 16 * 12 = 192 months (16
   * years) before the fragment was built.
   */
  private val cutoffDate: SimpleDate = SimpleDate.now().minusMonths(16 * 12)

  /**
   * Turns taps on links in the terms checkboxes into an analytics event plus a browser launch.
   */
  private val linkClickListener: LinkClickMaker = object : LinkClickMaker() {
    override fun onLinkClick(url: String) {
      // The "privacy" test runs first, so a URL containing both words is logged as privacy_policy;
      // any other URL is opened without an event.
      if (url.contains("privacy")) {
        onboardingUserPrefs.logEventWithData(
                "button_click_onboarding_privacy_policy_view_detail",
                mapOf(
                        "topic_type" to "privacy_policy"
                )
        )
      } else if (url.contains("tos")) {
        onboardingUserPrefs.logEventWithData(
                "button_click_onboarding_privacy_policy_view_detail",
                mapOf(
                        "topic_type" to "terms"
                )
        )
      }

      LinkDispatcher.openUriInBrowser(activity, Uri.parse(url))
    }
  }

  /**
   * Only flags the user: a birthday that can't be parsed, or one before the cutoff, leaves
   * AppPersistPrefs untouched. For example, a birthday 15 years ago is not before the 16-year
   * cutoff, so the age limit and the formatted date are stored.
   */
  private fun saveBirthday() {
    val birthday = SimpleDate.parse(onboardingUserPrefs.birthday)
    if (birthday != null) {
      if (!birthday.isBefore(cutoffDate)) {
        AppPersistPrefs(requireContext()).apply {
          setAgeLimited(true)
          setInvalidAge(birthday.formatPattern("yyyy-MM-dd"))
        }
      }
    }
  }

  /**
   * Checks only that some birthday string is stored; its age and format are not checked here.
   */
  private fun validateBirthday(showShake: Boolean) {
    val hasValue = !TextUtils.isEmpty(onboardingUserPrefs.birthday)
    val picker = requireView().findViewById<EveDateSpinnerPicker>(R.id.birthdayPicker)
    picker.setErrorEnabled(!hasValue)
    if (showShake && !hasValue) {
      requireView().findViewById<EveDateSpinnerPicker>(R.id.birthdayPicker).startAnimation(shakeAnimation)
    }
  }

  /**
   * Setting emailChecked makes emailWatcher refresh the error state on every later keystroke.
   */
  private fun validateEmail(showShake: Boolean = false) {
    val valid = isValidEmail(onboardingUserPrefs.email)
    emailChecked = true
    ErrorMsgHelper.setErrorState(requireView().findViewById(R.id.emailLayout), valid,
            getString(R.string.sign_up_invalid_email))
    if (showShake && !valid) {
      requireView().findViewById<TextInputLayout>(R.id.emailLayout).startAnimation(shakeAnimation)
    }
  }

  private fun validateName(showShake: Boolean = false) {
    val valid = !TextUtils.isEmpty(onboardingUserPrefs.fullName)
    nameChecked = true
    ErrorMsgHelper.setErrorState(requireView().findViewById(R.id.nameLayout), valid,
            getString(R.string.sign_up_invalid_name))
    if (showShake && !valid) {
      requireView().findViewById<TextInputLayout>(R.id.nameLayout).startAnimation(shakeAnimation)
    }
  }

  /**
   * All three validators run before any early return, so every faulty field shows its error and
   * shakes at once.
   */
  private fun submit() {
    // click next button
    validateName(true)
    validateEmail(true)
    validateBirthday(true)

    val gdprCheckbox = requireView().findViewById<CheckBox>(R.id.gdprText)
    val privacyCheckbox = requireView().findViewById<CheckBox>(R.id.gdprText1)

    // Outside the EU region only the terms box counts and the hidden privacy box is ignored;
    // inside it, both boxes must be checked.
    var gdprAccepted = gdprCheckbox.isChecked
    if (gdprAccepted && isInGdprCountry) {
      gdprAccepted = privacyCheckbox.isChecked
    }

    // The terms reminder takes priority: with unchecked boxes the method stops here even when the
    // fields are also invalid.
    if (!gdprAccepted) {
      showTermsReminder()
      return
    }

    if (!isFormValid) {
      return
    }

    // save the birthday to check the age limit
    saveBirthday()

    val signUpDoNextEvent = SignUpDoNextEvent()
    Train.getInstance().post(signUpDoNextEvent)
    onboardingUserPrefs.logEvent("button_click_onboarding_signup_next")
  }

  /**
   * Re-reads the stored values instead of the validators' results; it accepts the same values that
   * the three validators accept.
   */
  private val isFormValid: Boolean
    get() = !TextUtils.isEmpty(onboardingUserPrefs.fullName)
            && isValidEmail(onboardingUserPrefs.email) &&
            !TextUtils.isEmpty(onboardingUserPrefs.birthday)

  private val shakeAnimation: TranslateAnimation

  /**
   * Slides the view by 1% of its own width each way for 100 ms. repeatCount 4 with REVERSE gives
   * five passes, about 500 ms of shaking. One instance is shared by the name, email and birthday
   * views.
   */
  init {
    shakeAnimation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -0.01f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.01f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f)
    shakeAnimation.duration = 100
    shakeAnimation.interpolator = AccelerateDecelerateInterpolator()
    shakeAnimation.repeatCount = 4
    shakeAnimation.repeatMode = Animation.REVERSE
  }

  private fun isValidEmail(email: String?): Boolean {
    // The emptiness test short-circuits, so the `!!` is reached only for a non-empty string and
    // null input returns false.
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(
            email!!).matches()
  }

  /**
   * Copies stored values into the fields so the form reflects earlier input, for example when the
   * view is recreated.
   */
  private fun prefillForm() {
    val email = onboardingUserPrefs.email
    val name = onboardingUserPrefs.fullName
    val birthday = onboardingUserPrefs.birthday

    // Detaching the watchers keeps the programmatic setText calls from writing trimmed text back
    // into prefs, refreshing error states or setting the edited flags.
    requireView().findViewById<AutoCompleteTextView>(R.id.email).removeTextChangedListener(emailWatcher)
    requireView().findViewById<EditText>(R.id.name).removeTextChangedListener(nameWatcher)

    requireView().findViewById<AutoCompleteTextView>(R.id.email).setText(email)
    requireView().findViewById<EditText>(R.id.name).setText(name)
    if (!TextUtils.isEmpty(birthday)) {
      requireView().findViewById<EveDateSpinnerPicker>(R.id.birthdayPicker).setDate(
              SimpleDate.parse(birthday) ?: SimpleDate.now()
      )
    }
    requireView().findViewById<AutoCompleteTextView>(R.id.email).addTextChangedListener(emailWatcher)
    requireView().findViewById<EditText>(R.id.name).addTextChangedListener(nameWatcher)

    // Focus goes to the first field needing input, name before email; a valid prefilled form gets
    // no focus change.
    var focusView: View? = null
    if (TextUtils.isEmpty(name)) {
      focusView = requireView().findViewById(R.id.name)
    } else if (!isValidEmail(email)) {
      focusView = requireView().findViewById(R.id.email)
    }

    if (focusView != null) {
      val finalFocusView: View = focusView
      // The 500 ms delay lets the layout settle before focus is requested.
      focusView.postDelayed(object : Runnable {
        override fun run() {
          finalFocusView.requestFocusFromTouch()
        }
      }, 500)
    }
  }

  /**
   * Agreeing checks both boxes, including the privacy box that is hidden outside the EU region;
   * the user must then tap next again to submit.
   */
  private fun showTermsReminder() {
    AlertDialog.Builder(requireActivity())
            .setMessage(R.string.sign_up_terms_and_policy_remind)
            .setPositiveButton(R.string.agree) { dialog, which ->
              requireView().findViewById<CheckBox>(R.id.gdprText).isChecked = true
              requireView().findViewById<CheckBox>(R.id.gdprText1).isChecked = true
              dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, which ->
              dialog.dismiss()
            }
            .create()
            .show()
  }

  /**
   * Builds both watchers here because prefillForm, called from onViewCreated, removes and re-adds
   * them and would fail on uninitialised lateinit fields.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onboardingUserPrefs = OnboardingUserPrefs.create(activity)
    setHasOptionsMenu(true)

    nameWatcher = object : TextWatcherAdapter() {
      override fun afterTextChanged(s: Editable) {
        // Ignores text changes while the fragment isn't visible, so the name pref is not
        // overwritten then.
        if (!isVisible) {
          return
        }

        // trim leading and trailing whitespace
        val name = s.toString().trim { it <= ' ' }
        onboardingUserPrefs.fullName = name
        val valid = !TextUtils.isEmpty(name)

        // No error is shown while typing until validateName has run once, on blur or submit; after
        // that each change updates the error live.
        if (nameChecked) {
          ErrorMsgHelper.setErrorState(requireView().findViewById(R.id.nameLayout), valid,
                  getString(R.string.sign_up_invalid_name))
        }
        if (!nameEdited) {
          nameEdited = true
        }
      }
    }

    // Unlike the name watcher, this one has no visibility guard, so every change to the email text
    // reaches the prefs.
    emailWatcher = object : TextWatcherAdapter() {
      override fun afterTextChanged(s: Editable) {
        // trim leading and trailing whitespace
        val email = s.toString().trim { it <= ' ' }
        onboardingUserPrefs.email = email
        var valid = isValidEmail(email)
        if (emailChecked) {
          ErrorMsgHelper.setErrorState(requireView().findViewById(R.id.emailLayout), valid,
                  getString(R.string.sign_up_error_email_invalid))
        }
        if (!emailEdited) {
          emailEdited = true
        }
      }
    }
  }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.new_user_info_fragment,
            container, false)
  }

  override fun onResume() {
    super.onResume()
    onboardingUserPrefs.logEventWithData(
            "page_impression_onboarding_signup",
            emptyMap()
    )

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    prefillForm()
    requireView().findViewById<EditText>(R.id.name).addTextChangedListener(nameWatcher)
    requireView().findViewById<AutoCompleteTextView>(R.id.email).addTextChangedListener(emailWatcher)

    EmailAutoCompleteTextViewHelper.create(activity,
            requireView().findViewById(R.id.email))
    // Leaving the email field validates it without shaking; gaining focus only logs the tap.
    requireView().findViewById<AutoCompleteTextView>(R.id.email).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
              if (!(hasFocus)) {
                validateEmail()
              } else {
                onboardingUserPrefs.logEvent("button_click_onboarding_signup_email")
              }
            }

    requireView().findViewById<EditText>(R.id.name).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (!(hasFocus)) validateName() else onboardingUserPrefs.logEvent("button_click_onboarding_signup_name") }

    requireView().findViewById<EveDateSpinnerPicker>(R.id.birthdayPicker).setMaterialPickerClickListener(object
                                                                                            : MaterialPicker.MaterialPickerClickListener {
      override fun onClick() {
        onboardingUserPrefs.logEvent("button_click_onboarding_signup_birthday")
        DeviceUtil.hideKeyboard(requireActivity())
      }
    })

    // Capping the picker at today keeps future birthdays out.
    requireView().findViewById<EveDateSpinnerPicker>(R.id.birthdayPicker).maxDate = SimpleDate.now()
    requireView().findViewById<EveDateSpinnerPicker>(R.id.birthdayPicker).setOnDateSetListener(object
                                                                                   : MaterialDatePicker.OnDateSetListener {
      // A null date stores an empty string and turns the picker's error on, matching
      // validateBirthday's emptiness rule.
      override fun onDateSet(date: SimpleDate?) {
        val dateStr = date?.toString() ?: ""

        onboardingUserPrefs.birthday = dateStr

        val hasValue = !TextUtils.isEmpty(dateStr)
        val picker = requireView().findViewById<EveDateSpinnerPicker>(R.id.birthdayPicker)
        picker.setErrorEnabled(!hasValue)

        onboardingUserPrefs.logEventWithData(
                "button_click_onboarding_choose_signup_birthday",
                mapOf(
                        "text" to date!!.formatPattern("yyyy-MM-dd")
                )
        )
      }
    })
    requireView().findViewById<EveDateSpinnerPicker>(R.id.birthdayPicker).defaultDate = defaultBirthday

    // The region decides both the wording of the main checkbox and whether the separate privacy
    // checkbox is shown and required in submit.
    isInGdprCountry = GDPRActivity.isInEuRegion(requireActivity())
    val tosPrivacy = getString(if (isInGdprCountry)
      R.string.sign_up_agree_tos
    else
      R.string.sign_up_agree_tos_and_policy)
    requireView().findViewById<CheckBox>(R.id.gdprText).text = tosPrivacy
    // Both checkbox labels route link taps through linkClickListener, so they share its logging
    // and browser handling.
    linkClickListener.bindLinkText(requireView().findViewById(R.id.gdprText), tosPrivacy)
    val agreePrivacy = getString(R.string.sign_up_agree_privacy)
    requireView().findViewById<CheckBox>(R.id.gdprText1).text = agreePrivacy
    linkClickListener.bindLinkText(requireView().findViewById(R.id.gdprText1), agreePrivacy)

    // Unchecking either box only shows a toast; submit enforces the boxes independently.
    requireView().findViewById<CheckBox>(R.id.gdprText).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
      override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
          showToastResourceOnUiThread(R.string.sign_up_tos_not_accept, Toast.LENGTH_SHORT)
        }
      }
    })
    requireView().findViewById<CheckBox>(R.id.gdprText1).visibility = if (isInGdprCountry) View.VISIBLE else View.GONE
    requireView().findViewById<CheckBox>(R.id.gdprText1).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
      override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
          showToastResourceOnUiThread(R.string.sign_up_tos_not_accept, Toast.LENGTH_SHORT)
        }
      }
    })

    // Makes only the "Multi-factor Authentication" phrase inside the localised sentence tappable;
    // tapping it logs an mfa topic event and opens an explanatory dialog.
    val mfa = getString(R.string.sign_up_turn_on_mfa)
    val mfaLink = requireView().findViewById<TextView>(R.id.goMFALink)
    val spannableString = SpannableString(mfa)
    spannableString.setSpan(object : ClickableSpan() {
      override fun onClick(widget: View) {
        onboardingUserPrefs.logEventWithData(
                "button_click_onboarding_privacy_policy_view_detail",
                mapOf(
                        "topic_type" to "mfa"
                )
        )
        AlertDialog.Builder(activity)
                .setTitle(R.string.what_is_mfa)
                .setMessage(R.string.what_is_mfa_content)
                .create()
                .show()
      }
    }, mfa.indexOf("Multi-factor Authentication"), mfa.indexOf("Multi-factor Authentication")
            + "Multi-factor Authentication".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    mfaLink.text = spannableString
    // LinkMovementMethod is needed for the ClickableSpan to receive taps; without it the text
    // renders but clicks do nothing.
    requireView().findViewById<TextView>(R.id.goMFALink).movementMethod = LinkMovementMethod.getInstance()
    requireView().findViewById<TextView>(R.id.nextButton).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        submit()
      }
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    /**
     * Preselected in the birthday picker as its default date; it is shared by all instances and
     * parsed once when the class loads.
     */
    val defaultBirthday: SimpleDate = SimpleDate.parse("1983/07/15")
  }
}
