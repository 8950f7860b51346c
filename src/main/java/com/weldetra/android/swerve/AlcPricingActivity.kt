/*
 * Runs a purchase screen for one product tied to an account id from the launch intent, and logs
 * the outcome of each purchase as an event. createIntent packs the product id, account id and page
 * source into extras. onCreate reads them back after the base class has already started the
 * product query. onPurchased runs the base class's verify-or-retry handling and then logs a
 * success or failure event.
 */
package com.weldetra.android.swerve

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import com.weldetra.android.freeway.premium.model.IapProduct
import com.weldetra.android.freeway.premium.model.IapPurchase
import com.weldetra.log.Blaster
import com.google.common.base.Preconditions

class AlcPricingActivity : BasePricingActivity() {

  /**
   * Because this is true, the product type check in BasePricingActivity.onCreate always picks
   * IapProduct.typeInapp for this screen.
   */
  override val isAccountIdRequired = true
  override val isPromoEnabled = false

  @JvmField var alcAccountId: String? = null
  @JvmField var pageSource: String? = null

  /**
   * Reads the intent directly rather than alcAccountId, so the value is there while super.onCreate
   * runs, before that field is set.
   */
  override val accountId: String?
    get() = intent.getStringExtra(ALC_ACCOUNT_ID_KEY)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    alcAccountId = intent.getStringExtra(ALC_ACCOUNT_ID_KEY)
    productId = intent.getStringExtra(PRODUCT_ID_KEY)
    pageSource = intent.getStringExtra(ALC_PAGE_SOURCE_KEY)

    // This runs only after super.onCreate has launched the product query, so a missing account id
    // throws here without stopping that query.
    Preconditions.checkNotNull(alcAccountId)
  }

  override fun onPurchased(success: Boolean, msg: String, code: Int, purchase: IapPurchase?,
                           product: IapProduct) {
    // The base handling runs first. Both branches log the same four fields, and createSessionId is
    // called again for each event.
    super.onPurchased(success, msg, code, purchase, product)
    if (success) {
      Blaster.logEvent("iap_alc_payment_succeeded", object : HashMap<String, String?>() {
        init {
          put("page_source", pageSource)
          put("iap_session_id", createSessionId())
          put("product_id", productId)
          put("alc_glow_id", alcAccountId)
        }
      })
    } else {
      Blaster.logEvent("iap_alc_payment_failed", object : HashMap<String, String?>() {
        init {
          put("page_source", pageSource)
          put("iap_session_id", createSessionId())
          put("product_id", productId)
          put("alc_glow_id", alcAccountId)
        }
      })
    }
  }

  private fun createSessionId(): String {
    val uuid = hashCode()
    val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    return androidId + "_" + uuid
  }

  companion object {
    const val ALC_ACCOUNT_ID_KEY = "alc_glow_id"
    const val ALC_PAGE_SOURCE_KEY = "alc_page_source"

    @JvmStatic
    fun createIntent(context: Context?, productId: String, alcGlowId: String,
                     pageSource: String): Intent {
      val intent = Intent(context, AlcPricingActivity::class.java)
      // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task and clears the activities
      // above it, instead of stacking a second pricing screen.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
      intent.putExtra(PRODUCT_ID_KEY, productId)
      intent.putExtra(ALC_ACCOUNT_ID_KEY, alcGlowId)
      intent.putExtra(ALC_PAGE_SOURCE_KEY, pageSource)
      return intent
    }
  }
}
