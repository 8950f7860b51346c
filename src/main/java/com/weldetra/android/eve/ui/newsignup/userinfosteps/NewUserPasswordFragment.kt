/*
 * Shows the password step of sign-up, colouring each rule from PasswordUtil.rules as the user
 * types and moving on only when no rule fails. Typing re-runs PasswordUtil.checkPassword and
 * refreshes the rule list, marking only passed rules. submitPassword, reached from the next button
 * or the keyboard's Next action, logs the outcome and either posts SignUpDoNextEvent with the
 * password or shows failed rules in red. A global layout listener, created in onViewCreated and
 * attached between onResume and onPause, detects the soft keyboard and shifts the label's top
 * margin.
 */
package com.weldetra.android.eve.ui.newsignup.userinfosteps

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.weldetra.android.eve.R
import com.weldetra.android.eve.event.SignUpDoNextEvent
import com.weldetra.android.eve.pref.OnboardingUserPrefs
import com.weldetra.android.eve.util.DeviceUtil
import com.weldetra.android.eve.util.TextWatcherAdapter
import com.weldetra.android.prime.security.PasswordUtil
import com.weldetra.android.swerve.util.PixelUtils
import com.weldetra.android.trion.base.BaseFragment
import com.weldetra.android.trion.base.Train

class NewUserPasswordFragment : BaseFragment() {

  lateinit var onboardingUserPrefs: OnboardingUserPrefs
  private var blackColor = 0
  private var greenColor = 0
  private var redColor = 0
  private var greenTickDrawable: Drawable? = null
  private var redCrossDrawable: Drawable? = null
  /**
   * Last keyboard state seen by the layout listener, so the label is only moved when that state
   * flips.
   */
  private var keyboardVisible = false
  /**
   * Set in onViewCreated, which runs before onResume first reads it.
   */
  private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
  /**
   * These getters look the view up on every access, and requireView throws if the view is gone.
   */
  private val password: EditText get() = requireView().findViewById(R.id.password)
  private val nextButton: View get() = requireView().findViewById(R.id.nextButton)
  private val label: View get() = requireView().findViewById(R.id.label)
  private val rules_container: LinearLayout get() = requireView().findViewById(R.id.rules_container)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    onboardingUserPrefs = OnboardingUserPrefs.create(context)

    blackColor = ContextCompat.getColor(context, R.color.black)
    greenColor = ContextCompat.getColor(context, R.color.green)
    redColor = ContextCompat.getColor(context, R.color.red)
    greenTickDrawable = ContextCompat.getDrawable(context, R.drawable.ic_green_tick)
    // Bounds must be set here because updateRuleViews uses setCompoundDrawables, which draws
    // nothing without bounds.
    greenTickDrawable?.setBounds(0, 0, greenTickDrawable!!.intrinsicWidth,
        greenTickDrawable!!.intrinsicHeight)
    redCrossDrawable = ContextCompat.getDrawable(context, R.drawable.ic_red_cross)
    redCrossDrawable?.setBounds(0, 0, redCrossDrawable!!.intrinsicWidth,
        redCrossDrawable!!.intrinsicHeight)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    return layoutInflater.inflate(R.layout.new_user_password_fragment, container, false)
  }

  override fun onResume() {
    super.onResume()
    onboardingUserPrefs.logEventWithData("page_impression_onboarding_password", mapOf())
    // Added on every resume and removed in onPause, so the listener is never registered twice.
    activity?.findViewById<View>(R.id.root)?.viewTreeObserver?.addOnGlobalLayoutListener(
        globalLayoutListener)
    password.requestFocus()
    DeviceUtil.showKeyboard(requireActivity())
  }

  override fun onPause() {
    super.onPause()
    activity?.findViewById<View>(R.id.root)?.viewTreeObserver?.removeOnGlobalLayoutListener(
        globalLayoutListener)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    nextButton.setOnClickListener { submitPassword() }

    // Draws every rule in black before any input.
    updateRuleViews(listOf(), listOf())

    password.addTextChangedListener(object : TextWatcherAdapter() {
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val password = s.toString()
        // Failed rules are ignored while typing, so rules turn green as they pass but only turn
        // red after a submit.
        val (_, correctRules) = PasswordUtil.checkPassword(password)
        updateRuleViews(listOf(), correctRules)
      }
    })

    password.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_NEXT) {
        submitPassword()
      }
      // Returning false leaves the action to the default handling even after a submit.
      false
    }

    globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        activity?.findViewById<View>(R.id.root)?.run {
          val rootViewHeight = rootView.height
          val viewHeight = height
          // Example: a root view 2000px tall and a view 1200px tall differ by 800px. At a density
          // where 200dp is 400px, the keyboard counts as visible.
          val heightDiff = rootViewHeight - viewHeight
          val wasKeyboardVisible = keyboardVisible
          keyboardVisible =
              heightDiff > PixelUtils.dpToPixels(200, this@NewUserPasswordFragment.resources)
          // Move the label only when the keyboard visibility changes
          if (keyboardVisible != wasKeyboardVisible) {
            val params = label.layoutParams as ConstraintLayout.LayoutParams
            // The top margin is 20dp while the keyboard is shown and 90dp otherwise.
            params.setMargins(0, PixelUtils.dpToPixels(if (keyboardVisible) 20 else 90,
                this@NewUserPasswordFragment.resources).toInt(), 0,
                0)
            label.layoutParams = params
          }
        }
      }
    }
  }

  private fun submitPassword() {
    val password = password.text.toString()
    val (incorrectRules, correctRules) = PasswordUtil.checkPassword(password)
    val params = HashMap<String, String>()
    // An empty list of failed rules means success, and only failures add the reason field.
    params["success"] = incorrectRules.isEmpty().toString()
    if (!incorrectRules.isEmpty()) {
      params["reason"] = buildReasonCodes(incorrectRules)
    }
    onboardingUserPrefs.logEventWithData("onboarding_signup_password_enter", params)
    if (incorrectRules.isEmpty()) {
      DeviceUtil.hideKeyboard(requireActivity())
      // The password is read again from the field and passed to the next step.
      Train.getInstance().post(SignUpDoNextEvent(this.password.text.toString()))
    } else {
      updateRuleViews(incorrectRules, correctRules)
    }
  }

  // Reason codes are the 1-based positions of the failed rules
  private fun buildReasonCodes(failedRules: List<String>): String {
    // Example: failing the first and third rules gives "1,3". A rule missing from
    // PasswordUtil.rules maps to 0.
    return failedRules.map { PasswordUtil.rules.indexOf(it) + 1 }.joinToString(separator = ",")
  }

  @SuppressLint("DefaultLocale")
  private fun updateRuleViews(failedRules: List<String>, successfulRules: List<String>) {
    val rules = PasswordUtil.rules
    rules_container.removeAllViews()
    for (rule in rules) {
      val ruleTv = TextView(context)
      // Each rule string loses its last character and is capitalized before it is shown.
      ruleTv.text = rule.substring(0, rule.length - 1).capitalize()
      ruleTv.compoundDrawablePadding = PixelUtils.dpToPixels(5, resources).toInt()
      // A failed mark takes priority over a passed mark if a rule appears in both lists.
      if (failedRules.contains(rule)) {
        ruleTv.setTextColor(redColor)
        ruleTv.setCompoundDrawables(redCrossDrawable, null, null, null)
      } else if (successfulRules.contains(rule)) {
        ruleTv.setTextColor(greenColor)
        ruleTv.setCompoundDrawables(greenTickDrawable, null, null, null)
      } else {
        ruleTv.setTextColor(blackColor)
        ruleTv.setCompoundDrawables(null, null, null, null)
      }
      rules_container.addView(ruleTv)
    }
  }
}
