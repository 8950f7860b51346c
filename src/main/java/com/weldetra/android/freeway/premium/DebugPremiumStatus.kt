/*
 * Debug screen that lists the store purchases visible to the device, shows each one's token,
 * product id and locally stored verified flag, and lets the user redeem them. onCreate wires the
 * views and an IapAgent, then loadPurchases queries all store products. The results are shown
 * newest first, or an error text is shown instead. Redeem calls IapAgent.redeem and reloads the
 * list on success, so the verified flags refresh. Tapping a row copies its token and product id to
 * the clipboard.
 */
package com.weldetra.android.freeway.premium

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldetra.android.freeway.premium.model.IapProduct
import com.weldetra.android.freeway.premium.model.IapPurchase
import com.weldetra.android.freeway.premium.prefs.PurchasePrefs
import com.weldetra.android.prime.R
import com.weldetra.android.swerve.Swerve
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.data.SimpleDate
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer
import rx.android.schedulers.AndroidSchedulers

class DebugPremiumStatus : BaseActivity() {

  @Inject lateinit var iapAgentFactory: IapAgent.Factory
  @Inject lateinit var userPlanManager: RNUserPlanManager
  @Inject lateinit var purchasePrefs: PurchasePrefs
  lateinit var iapAgent: IapAgent

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so the injected fields are set before any base-class
    // setup.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.d)
    setSupportActionBar(requireViewById<Toolbar>(R.id.Y5))
    setHomeAsUpEnabled(true)
    requireViewById<TextView>(R.id.D5).text = packageName
    // The injected PurchasePrefs is replaced with one built on the application context.
    purchasePrefs = PurchasePrefs(applicationContext)
    iapAgent = iapAgentFactory.create()
    requireViewById<RecyclerView>(R.id.c4).layoutManager = LinearLayoutManager(this)
    requireViewById<Button>(R.id.g0).setOnClickListener(::onRefreshClicked)
    requireViewById<Button>(R.id.f0).setOnClickListener(::onRedeemClicked)

    loadPurchases()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      finish()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  private fun onRefreshClicked(v: View) {
    loadPurchases()
  }

  private fun onRedeemClicked(v: View) {
    redeemPurchases()
  }

  private fun loadPurchases() {
    // The spinner stays visible until showPurchases or showLoadError hides it.
    requireViewById<ProgressBar>(R.id.R6).visibility = View.VISIBLE
    iapAgent.queryPurchases(IapProduct.storeAll)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showPurchases, this::showLoadError)
  }

  private fun showPurchases(purchases: List<IapPurchase>) {
    requireViewById<ProgressBar>(R.id.R6).visibility = View.GONE
    // A new adapter is built on every load, so a refresh replaces the whole list.
    requireViewById<RecyclerView>(R.id.c4).adapter = PurchaseAdapter(
        purchases.sortedByDescending { p -> p.purchaseTime },
        purchasePrefs,
        this
    )
    // An empty result still installs an empty adapter and only changes the message.
    if (purchases.isEmpty()) {
      requireViewById<TextView>(R.id.i2).text = "No purchase found"
    } else {
      requireViewById<TextView>(R.id.i2).text = "Click redeem to verify your purchases. \n" +
          "If not work, click the item you want to redeem to copy it to clipboard.\n" +
          "Then sent it to Acme CX."
    }
  }

  private fun showLoadError(e: Throwable) {
    requireViewById<ProgressBar>(R.id.R6).visibility = View.GONE
    requireViewById<TextView>(R.id.i2).text =
      "Failed to get your purchases.\nPlease make sure if you have logged into Play Store with correct account.\n" +
          "If still not work, please take a screenshot of the Play store purchase history and " +
          "then contact our CX. Thank you very much!"
    showToastTextOnUiThread(".", 1)
  }

  private fun redeemPurchases() {
    requireViewById<ProgressBar>(R.id.R6).visibility = View.VISIBLE
    Swerve.prepare()
    iapAgent.redeem { success, msg ->
      requireViewById<ProgressBar>(R.id.R6).visibility = View.GONE
      if (success) {
        showToastTextOnUiThread(msg, 1)
        // On success the list is reloaded so the rows show the updated verified state.
        loadPurchases()
      } else {
        // On failure the current list is left in place and only the message changes.
        requireViewById<TextView>(R.id.i2).text =
            "Redeem failed. Try again or click the item to copy it to clipboard and contact our CX"
        showToastTextOnUiThread(msg, 1)
      }
    }
    // This toast is requested right after redeem is called, so it does not wait for the redeem
    // result.
    showToastTextOnUiThread("Please wait... It may take a few minutes.", 1)
  }

  /**
   * LayoutContainer lets view lookups go through containerView.
   */
  class PurchaseVH(override val containerView: View) : RecyclerView.ViewHolder(containerView),
    LayoutContainer

  class PurchaseAdapter(
    private val purchases: List<IapPurchase>,
    val purchasePrefs: PurchasePrefs,
    val context: Context
  ) : RecyclerView.Adapter<PurchaseVH>() {

    override fun getItemCount() = purchases.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseVH {
      return PurchaseVH(
          LayoutInflater.from(parent.context)
              .inflate(
                  R.layout.I0,
                  parent,
                  false
              )
      )
    }

    override fun onBindViewHolder(holder: PurchaseVH, position: Int) {
      val p = purchases[position]
      // purchaseTime is divided by 1000 before fromEpochSeconds, so the value is treated as
      // milliseconds. For example, 1600000000123 becomes 1600000000 and the fraction is dropped.
      holder.containerView.requireViewById<TextView>(R.id.B5).text = "purchaseTime " + SimpleDate.fromEpochSeconds(p.purchaseTime / 1000)
          .formatDefault(context) +
          "\ntoken: ${p.token}" +
          "\nproductId: ${p.productId}" +
          "\nverified: ${purchasePrefs.isVerified(p.token)}"
      // Each bind installs a new listener that captures this position's purchase, so a recycled
      // holder copies the right item.
      holder.containerView.setOnClickListener { v ->
        copyPurchaseInfo(p, v)
      }
    }

    private fun copyPurchaseInfo(p: IapPurchase, v: View) {
      // The adapter's context supplies both the clipboard service and the toast.
      val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      val clip = ClipData.newPlainText("premium", "token: ${p.token}\nproductId: ${p.productId}}")
      clipboard.setPrimaryClip(clip)
      Toast.makeText(
              context,
              "Purchase info copied to your clipboard. Paste it to Acme CX.",
              Toast.LENGTH_LONG
          )
          .show()
    }
  }
}
