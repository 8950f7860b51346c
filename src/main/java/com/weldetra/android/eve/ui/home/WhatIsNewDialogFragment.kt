/*
 * Shows a frameless, transparent-themed announcement popup added by tag, and logs each impression.
 * The close button and the chart button both end in dismissAllowingStateLoss, and every dismissal
 * reaches onDismiss, which posts HomePopupClosedEvent on the Train bus.
 */
package com.weldetra.android.eve.ui.home

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.weldetra.android.eve.R
import com.weldetra.android.eve.event.HomePopupClosedEvent
import com.weldetra.android.eve.ui.chart.ChartActivity
import com.weldetra.android.trion.base.BaseDialogFragment
import com.weldetra.android.trion.base.Train
import com.weldetra.log.Blaster

/** Popup announcing what is new; back presses are ignored and its button opens the chart screen. */
class WhatIsNewDialogFragment : BaseDialogFragment() {

  companion object {
    fun show(fragmentManager: FragmentManager) {
      val whatIsNewDialogFragment = WhatIsNewDialogFragment()
      // Adds the dialog through a transaction under a fixed tag; commit is asynchronous, so the
      // popup appears once the manager runs its pending transactions.
      fragmentManager.beginTransaction().add(whatIsNewDialogFragment, "WhatIsNewDialogFragment")
          .commit()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_FRAME, R.style.AppTheme_Transparent)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // activity!! throws if the fragment is not attached when the dialog is built.
    return object : Dialog(activity!!, theme) {
      override fun onBackPressed() {
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater,
      container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.what_is_new_popup, container, false)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    Train.getInstance().post(HomePopupClosedEvent())
  }

  override fun onResume() {
    super.onResume()
    // Logged on every resume, so coming back to the app while the popup is up counts again.
    Blaster.logEvent("page_impression_whats_new", mapOf("subject" to "v3"))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
      // Allowing state loss lets the dismissal go through even after the host's state has been
      // saved.
      dismissAllowingStateLoss()
    }

    requireView().findViewById<Button>(R.id.openChartButton).setOnClickListener {
      // The activity starts before the dismiss, so the chart screen opens while the popup closes
      // and posts its closed event.
      startActivity(Intent(activity, ChartActivity::class.java))
      dismissAllowingStateLoss()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
