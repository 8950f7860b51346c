package com.weldetra.android.ads.nativo

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import com.weldetra.android.ads.nativo.views.NtvLandingPage

/**
 * Shows the landing page of a Nativo sponsored article in the template it was clicked from (the
 * template class and its layout come with the intent).
 */
class NtvSponsoredContentActivity : Activity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val templateClass = intent.getSerializableExtra("NtvSponsoredContentActivity.SP_TMPL_CLASS") as? Class<*>
    val layoutId = intent.getIntExtra("NtvSponsoredContentActivity.SP_LAYOUT_ID", 0)
    if (templateClass == null || layoutId == 0) {
      finish()
      return
    }
    val root = LayoutInflater.from(this).inflate(layoutId, null)
    setContentView(root)
    val template = templateClass.getDeclaredConstructor().newInstance() as NtvLandingPage
    template.P(root)
    template.j()
  }
}
