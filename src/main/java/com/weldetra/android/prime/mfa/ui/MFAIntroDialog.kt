/*
 * Shows a dialog that introduces MFA setup. Start logs a click, launches MFAConfirmActivity and
 * dismisses; cancel only dismisses.
 */
package com.weldetra.android.prime.mfa.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.weldetra.android.prime.R
import com.weldetra.android.trion.base.BaseDialogFragment
import com.weldetra.log.Blaster

class MFAIntroDialog : BaseDialogFragment() {
  val pageSource = "account_setting"

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.w0, container, false)

    val startButton = view.findViewById<TextView>(R.id.R0)
    // The inflated root is passed along so its context can build the launch intent.
    startButton.setOnClickListener { onStartClick(view, it) }
    val cancelButton = view.findViewById<TextView>(R.id.l0)
    cancelButton.setOnClickListener { onCancelClick(it) }
    return view
  }

  override fun onResume() {
    super.onResume()
    Blaster.logEvent("page_impression_mfa_authentication_intro", "page_source", pageSource)
  }


  fun onCancelClick(view: View) {
    dismiss()
  }

  fun onStartClick(container: View, view: View) {
    Blaster.logEvent("button_click_mfa_authentication_intro", "page_source", pageSource, "type", "start")
    // Launched without requesting a result, so this dialog never reads the confirm screen's
    // outcome.
    startActivity(Intent(container.context, MFAConfirmActivity::class.java))
    dismiss()
  }

  /**
   * This runs on every dismissal, including the one after a start click, so a "cancel" event is
   * logged in that case too.
   */
  override fun onDismiss(dialog: DialogInterface) {
    Blaster.logEvent("button_click_mfa_authentication_intro", "page_source", pageSource, "type", "cancel")
    super.onDismiss(dialog)
  }
}
