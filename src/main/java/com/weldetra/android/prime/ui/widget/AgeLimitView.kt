/*
 * Builds an age-restriction notice from the age_limit_view layout. The hint text gets its age
 * phrase colored red, and the contact line gets a tappable phrase that logs an event and opens a
 * support report. Dependencies are injected before inflation because the click handler reads
 * buildInfo.
 */
package com.weldetra.android.prime.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.weldetra.android.prime.R
import com.weldetra.android.prime.community.di.BuildInfo
import com.weldetra.android.prime.user.UserInfo
import com.weldetra.android.ratchet.Reporter
import com.weldetra.android.swerve.Swerve
import com.weldetra.android.trion.di.Injection
import com.weldetra.log.Blaster

import javax.inject.Inject

class AgeLimitView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  @Inject lateinit var userInfo: UserInfo
  @Inject lateinit var buildInfo: BuildInfo

  init {
    // Injection runs first, so buildInfo is set before any click can reach the handler.
    Injection.inject(context, this)
    // attachToRoot true adds the layout's children to this view, so the findViewById calls below
    // find them.
    LayoutInflater.from(context).inflate(R.layout.age_limit_view, this, true)

    val restricted = context.getString(R.string.age_limit_hint)
    val restrictedSpannable = SpannableString(restricted)
    restrictedSpannable.setSpan(
      ForegroundColorSpan(Color.parseColor("#ff4343")),
      restricted.indexOf("16 years old"),
      restricted.indexOf("16 years old") + "16 years old".length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    val disclaimer = findViewById<TextView>(R.id.txt_age_restriction_age_disclaimer)
    disclaimer.text = restrictedSpannable

    val contact = context.getString(R.string.age_limit_contact)
    val spanContact = SpannableString(contact)
    spanContact.setSpan(object : ClickableSpan() {
      override fun onClick(widget: View) {
        Blaster.logEvent("btn_clk_age_restricted_contact_support")
        Reporter.contactSupport(
          context as Activity, "",
          context.getString(R.string.age_restriction_contact_support_title),
          context.getString(R.string.age_restriction_contact_support_title),
          buildInfo.reportInfo, 0L, Swerve.getInstance().getReportTag()
        )
      }
    },
      contact.indexOf("Contact Glow Support."),
      contact.indexOf("Contact Glow Support.") + "Contact Glow Support.".length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    val contactView = findViewById<TextView>(R.id.txt_age_restriction_contact)
    contactView.text = spanContact
    // A ClickableSpan receives taps only when its TextView uses LinkMovementMethod.
    contactView.movementMethod = LinkMovementMethod.getInstance()
  }

  companion object
}
