/*
 * Drives an in-app purchase flow. It builds an IapAgent, queries the products for the requested
 * id, tries matching products one at a time, and verifies a successful purchase before finishing
 * with a result. productStates maps each queried product to whether it has been tried.
 * onProductsLoaded resets that map, onPurchased marks failures, and findPendingProduct and
 * startPurchase pick the next product from it. Query results are observed on the main thread, and
 * progress dialog calls go through runOnUiThread.
 */
package com.weldetra.android.swerve

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.weldetra.android.freeway.premium.IapAgent
import com.weldetra.android.freeway.premium.IapAgentEventListener
import com.weldetra.android.freeway.premium.model.IapProduct
import com.weldetra.android.freeway.premium.model.IapPurchase
import com.weldetra.android.prime.R
import com.weldetra.android.trion.base.BaseActivity
import com.google.common.base.Preconditions

import dagger.android.AndroidInjection

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

import timber.log.Timber

abstract class BasePricingActivity : BaseActivity(), IapAgentEventListener {

  open val isAccountIdRequired: Boolean
    get() = accountId != null

  open val isPromoEnabled: Boolean
    get() = false

  @Inject lateinit var iapAgentFactory: IapAgent.Factory
  lateinit var iapAgent: IapAgent

  private var progressDialog: ProgressDialog? = null
  open val accountId: String?
    get() = null

  var productId: String? = null
  /**
   * Insertion-ordered map from product to a tried flag. Its order decides which matching product
   * findPendingProduct returns first.
   */
  var productStates: MutableMap<IapProduct, Boolean> = LinkedHashMap()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to happen before iapAgentFactory is used on the next line. The listener is set
    // before any query so that callbacks reach this activity.
    AndroidInjection.inject(this)
    iapAgent = iapAgentFactory.create()
    iapAgent.setListener(this)

    productId = intent.getStringExtra(PRODUCT_ID_KEY)
    Preconditions.checkNotNull(productId)

    // Subscriptions are queried only when isAccountIdRequired is false, accountId is null and
    // isPromoEnabled is true. With this class's defaults (no account id, promo off) the type is
    // typeInapp.
    val productType = if (isAccountIdRequired || accountId != null || !isPromoEnabled) {
      IapProduct.typeInapp
    } else {
      IapProduct.typeSubs
    }

    iapAgent.queryProducts(productId!!, productType)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(Action1 { this.onProductsLoaded(it) }, Action1 { this.onProductsLoadFailed(it) })
  }

  private fun onProductsLoaded(products: List<IapProduct>) {
    Timber.d("queryProducts " + products.joinToString(transform = { it.toDebugString() }))

    // The map is replaced rather than edited, so every loaded product starts untried. An empty
    // list leaves nothing for startPurchase to launch.
    val productStates = LinkedHashMap<IapProduct, Boolean>()
    for (product in products) {
      productStates[product] = false
    }
    this.productStates = productStates

    startPurchase()
  }

  private fun onProductsLoadFailed(error: Throwable) {
    showToastTextOnUiThread("Fetch item detail failed, purchase canceled", 0)
    Timber.w(error.toString())
  }

  override fun onPurchased(success: Boolean, msg: String, code: Int, purchase: IapPurchase?,
                           product: IapProduct) {
    Timber.d("onPurchased: $success $msg $code \npurchase: " + purchase?.toDebugString())

    // A failure, or a success with no purchase object, marks that product as tried and offers a
    // retry only while another untried one remains. For example, with a storeGoogle and a
    // storeSamsung product for the same id, the storeSamsung one is launched first. If it fails,
    // the retry button launches the storeGoogle one, and a second failure shows the error dialog.
    if (success && purchase != null) {
      verifyPurchase(purchase)
    } else {
      productStates[product] = true
      val pending = findPendingProduct()
      if (pending != null) {
        AlertDialog.Builder(this)
          .setMessage(R.string.purchase_retry_message)
          .setPositiveButton(R.string.purchase_retry) { di, which -> onAlreadyPurchasedConfirmed(di, which) }
          .show()
      } else {
        showErrorDialog(R.string.purchase_failed_message)
      }
    }
  }

  override fun onVerified(success: Boolean, msg: String, purchases: List<IapPurchase>,
                          verified: List<IapPurchase>) {
    Timber.d("onVerified: $success $msg")
    // Dismisses the dialog shown by verifyPurchase whichever way verification ends, then closes
    // with a result code that matches success.
    dismissProgressOnUiThread()
    if (success) {
      showToastResourceOnUiThread(R.string.purchase_verified, 0)
      finishWithResult(Activity.RESULT_OK)
    } else {
      showToastTextOnUiThread("Fail to verify with Acme Server.", 0)
      finishWithResult(Activity.RESULT_CANCELED)
    }
  }

  /**
   * The remaining listener callbacks are left empty; this flow does not act on them.
   */
  override fun onConsumed(success: Boolean, msg: String, purchases: List<IapPurchase>,
                          consumedPurchases: List<IapPurchase>) {}

  override fun onAcknowledged(success: Boolean, msg: String, purchases: List<IapPurchase>,
                              acknowledgedPurchases: List<IapPurchase>) {}

  override fun onPlanUpdated(success: Boolean, msg: String) {}

  override fun onIapClientReady(support: Boolean, subscription: Boolean) {}

  private fun onAlreadyPurchasedConfirmed(di: DialogInterface, which: Int) {
    startPurchase()
  }

  private fun onCancelConfirmed(di: DialogInterface, which: Int) {
    finishWithResult(Activity.RESULT_CANCELED)
  }

  private fun showProgressDialog() {
    // Does nothing while the activity is not resumed. A dialog created once is kept and shown
    // again rather than rebuilt.
    if (!isResumed) {
      return
    }
    val progressDialog = progressDialog
    if (progressDialog == null) {
      this.progressDialog = ProgressDialog.show(this, "", getString(R.string.purchase_progress))
    } else if (!progressDialog.isShowing) {
      progressDialog.show()
    }
  }

  private fun dismissProgressDialog() {
    if (!isResumed) {
      return
    }
    val progressDialog = progressDialog
    if (progressDialog != null && progressDialog.isShowing) {
      progressDialog.dismiss()
    }
  }

  // Prefers an untried Samsung product for the requested id, then an untried Google one.
  fun findPendingProduct(): IapProduct? {
    // Only products whose productId equals the requested id are considered, and products from a
    // store other than these two are never returned.
    var entry: Map.Entry<IapProduct, Boolean>? = productStates.entries.firstOrNull { entry ->
      entry.value.not() && entry.key.productId == productId &&
        entry.key.store == IapProduct.storeSamsung
    }

    if (entry == null) {
      entry = productStates.entries.firstOrNull { (key, value) ->
        value.not() && key.productId == productId &&
          key.store == IapProduct.storeGoogle
      }
    }

    return entry?.key
  }

  fun startPurchase() {
    val pending = findPendingProduct()
    if (pending == null) {
      // Nothing left to try: mark every product as untried again.
      if (productStates.isNotEmpty()) {
        val resetStates = LinkedHashMap<IapProduct, Boolean>()
        for ((key) in productStates) {
          resetStates[key] = false
        }
        productStates = resetStates
      }
    } else {
      // accountId is null here unless a subclass supplies one.
      iapAgent.launchPurchase(pending, accountId, this)
    }
  }

  fun verifyPurchase(iapPurchase: IapPurchase) {
    // The progress dialog stays up until onVerified dismisses it.
    showProgressOnUiThread()
    iapAgent.verifyPurchase(false, iapPurchase)
  }

  fun showProgressOnUiThread() {
    runOnUiThread { this.showProgressDialog() }
  }

  fun dismissProgressOnUiThread() {
    runOnUiThread { this.dismissProgressDialog() }
  }

  fun finishWithResult(resultCode: Int) {
    // The result is set before finish so the calling activity receives it.
    setResult(resultCode)
    finish()
  }

  open fun showErrorDialog(@StringRes messageResId: Int) {
    // The dialog cannot be cancelled, so the only way out is OK, which finishes with
    // RESULT_CANCELED.
    AlertDialog.Builder(this)
      .setTitle(R.string.purchase_error_title)
      .setMessage(messageResId)
      .setPositiveButton(android.R.string.ok) { di, which -> onCancelConfirmed(di, which) }
      .setCancelable(false)
      .show()
  }

  companion object {
    val PRODUCT_ID_KEY = "product_id"
  }
}
