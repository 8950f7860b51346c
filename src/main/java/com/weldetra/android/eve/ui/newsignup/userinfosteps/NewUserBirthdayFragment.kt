/*
 * Lets a new user pick a birthday and stores it in the onboarding preferences before advancing
 * sign-up. The picker's change callback fills selectedBirthday, shows the formatted date and
 * enables Next, which leads to saveAndContinue. There, a birthday on or after cutoffDate is also
 * marked age-limited in AppPersistPrefs. Once a date is selected, pressing Next always ends by
 * posting SignUpDoNextEvent on Train.
 */
package com.weldetra.android.eve.ui.newsignup.userinfosteps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import com.weldetra.android.eve.R
import com.weldetra.android.eve.event.SignUpDoNextEvent
import com.weldetra.android.eve.pref.AppPersistPrefs
import com.weldetra.android.eve.pref.OnboardingUserPrefs
import com.weldetra.android.trion.base.BaseFragment
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.data.SimpleDate
import java.util.Calendar

class NewUserBirthdayFragment: BaseFragment() {

  /**
   * Fixed when the fragment is constructed, at 192 months (16 years) before that day.
   */
  private val cutoffDate = SimpleDate.now().minusMonths(192)
  private lateinit var onboardingUserPrefs: OnboardingUserPrefs
  /**
   * Stays null until the user changes the picker, because the change callback does not fire for
   * the initial date. While it is null, Next stays unclickable and saveAndContinue does nothing.
   */
  private var selectedBirthday: SimpleDate? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    onboardingUserPrefs = OnboardingUserPrefs.create(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    // Inflate the layout for this fragment
    return layoutInflater.inflate(R.layout.new_user_birthday_fragment, container, false)
  }

  override fun onResume() {
    super.onResume()
    onboardingUserPrefs.logEventWithData("page_impression_onboarding_birthday", mapOf())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<DatePicker>(R.id.birthdayPicker).init(DEFAULT_BIRTHDAY.year,
      DEFAULT_BIRTHDAY.month, DEFAULT_BIRTHDAY.dayOfMonth) { _, year, monthOfYear,
                                                             dayOfMonth ->
      selectedBirthday = year.run {
        // Calendar.set replaces only the year, month and day, keeping the current time of day.
        // monthOfYear is zero-based, as the picker reports it.
        SimpleDate.fromCalendar(Calendar.getInstance().apply {
          set(year, monthOfYear, dayOfMonth)
        })
      }

      requireView().findViewById<TextView>(R.id.birthday).text =
        selectedBirthday?.formatPattern("MMM dd, yyyy") ?: "MM/DD/YY"

      refreshNextButton()
    }

    requireView().findViewById<DatePicker>(R.id.birthdayPicker).maxDate =
      SimpleDate.now().startOfDayMillis

    requireView().findViewById<TextView>(R.id.nextButton).setOnClickListener { onNextClicked() }

    // Must come after setOnClickListener, which makes the view clickable again.
    requireView().findViewById<TextView>(R.id.nextButton).isClickable = false
  }

  private fun refreshNextButton() {
    val enable = selectedBirthday != null
    requireView().findViewById<TextView>(R.id.nextButton).isClickable = enable
    requireView().findViewById<TextView>(R.id.nextButton).setBackgroundResource(
      if (enable) {
        R.drawable.bg_button_purple_corner_4dp
      } else {
        R.drawable.bg_button_purple_disable_corner_4dp
      })
  }

  private fun onNextClicked() {
    saveAndContinue()
  }

  private fun saveAndContinue() {
    selectedBirthday?.let {
      // "Not before" includes the cutoff day itself: with the cutoff 16 years back, a birthday
      // exactly then or 15 years back is flagged, while one 17 years back is not. Flagged users
      // still continue below.
      if (!it.isBefore(cutoffDate)) {
        AppPersistPrefs(requireContext()).apply {
          setAgeLimited(true)
          setInvalidAge(it.formatPattern("yyyy-MM-dd"))
        }
      }
      onboardingUserPrefs.logEventWithData("button_click_onboarding_choose_signup_birthday",
        mapOf("text" to it.formatPattern("yyyy-MM-dd")))
      // Stored via SimpleDate.toString, while the log entry and the invalid-age value above use
      // the yyyy-MM-dd pattern.
      onboardingUserPrefs.setBirthday(it.toString())
      onboardingUserPrefs.logEventWithData("button_click_onboarding_birthday", mapOf())
      Train.getInstance().post(SignUpDoNextEvent())
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    private val DEFAULT_BIRTHDAY = Calendar.getInstance().apply {
        set(1983, 7, 15)
      }.let {
      SimpleDate.fromCalendar(it)
    }
  }

}
