/*
 * Presents the PMS guide layout as a frameless dialog on a transparent theme, and its close icon
 * dismisses it. show adds a new instance through a fragment transaction under a fixed tag, so each
 * call adds another dialog.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.weldetra.android.eve.R
import com.weldetra.android.trion.base.BaseDialogFragment

class PmsGuideFragment : BaseDialogFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle takes effect only before the dialog is built, which is why it is called here in
    // onCreate.
    setStyle(STYLE_NO_FRAME, R.style.AppTheme_Transparent)
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.cycle_analysis_section_pms_guide, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // dismissAllowingStateLoss closes the dialog even after the host state is saved, where dismiss
    // would throw.
    requireView().findViewById<ImageView>(R.id.close).setOnClickListener { dismissAllowingStateLoss() }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    fun show(fragmentManager: FragmentManager) {
      val tag = "PmsGuideDialogFragment"
      val dialogFragment = PmsGuideFragment()
      fragmentManager.beginTransaction().add(dialogFragment, tag).commit()
    }
  }
}
