/*
 * Base fragment for screens that show Nativo ads. It hands configuration changes, pause and resume
 * on to NativoSDK after the super calls, and watches premium status while its view exists.
 */
package com.weldetra.android.eve.ui.ads

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.ui.LexieBaseFragment
import net.nativo.sdk.NativoSDK

abstract class GemAdsFragment : LexieBaseFragment() {

  abstract fun onPremiumLost(): Boolean

  var viewCache: HashMap<Any, Any>? = null

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    NativoSDK.c().g(newConfig)
  }

  override fun onPause() {
    super.onPause()
    NativoSDK.c().h()
  }

  override fun onResume() {
    super.onResume()
    NativoSDK.c().i()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observed with viewLifecycleOwner, so observation stops at onDestroyView; only a false status
    // calls onPremiumLost.
    PremiumManager.getPremiumStatusLiveData().observe(viewLifecycleOwner, Observer {
      if (it) return@Observer
      onPremiumLost()
    })
  }

  /**
   * Open so subclasses can release more; it runs from onDestroyView after the super call.
   */
  open fun clearViewCache() {
    viewCache?.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }

}
