/*
 * Shows a consent page in a WebView and, once the user accepts, relaunches the screen that sent
 * them there. The companion's requestGdpr runs first from another BaseActivity: for a device
 * locale in the listed countries it asks the API for the consent state. When the answer is not
 * accepted and the caller is still resumed, it finishes the caller and starts this activity with
 * the caller's intent and an optional URL suffix as extras. Accepting posts consent and restarts
 * that stored intent. Back closes the whole task instead of returning without consent.
 */
package com.weldetra.android.prima.gdpr

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatButton

import com.weldetra.android.prima.R
import com.weldetra.android.prima.rest.GDPRApi
import com.weldetra.android.trion.base.ActivityLifeCycleEvent
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.rest.JsonDataResponse
import com.weldetra.android.trion.rest.JsonResponse
import com.weldetra.android.trion.utils.RXUtils

import dagger.android.AndroidInjection

import javax.inject.Inject

class GDPRActivity : BaseActivity() {
  @Inject
  lateinit var gdprApi: GDPRApi

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so gdprApi is set before any base-class setup.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_gdpr)
    val actionBar = supportActionBar
    // Up navigation is hidden, so the only exits are accepting or pressing back.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(false)
      actionBar.setHomeButtonEnabled(false)
    }
    findViewById<AppCompatButton>(R.id.accept_button)
        .setOnClickListener { onConsentClicked(it) }
    val urlSuffix = intent.getStringExtra("GDPRActivity.urlSuffix")
    var currentUrl = "https://privacy.example/gdpr"
    if (urlSuffix != null) {
      // For example, a suffix of "?lang=de" is appended directly to the base page address.
      currentUrl += urlSuffix
    }
    val webViewClient = object : WebViewClient() {
      private fun openExternalUrl(url: String): Boolean {
        val parsedUriUrl = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, parsedUriUrl)
        // When no app can handle the link, nothing opens, but true is still returned, so the
        // WebView never loads it.
        if (intent.resolveActivity(packageManager) != null) {
          startActivity(intent)
        }
        return true
      }

      override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Only the exact consent URL loads inside the WebView. Any other link is handed to an
        // external app. This overload serves platforms that pass a plain string.
        return if (url != null && currentUrl != url) {
          openExternalUrl(url)
        } else {
          super.shouldOverrideUrlLoading(view, url)
        }
      }

      override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?):
          Boolean {
        // This overload serves newer platforms that pass a request object, and applies the same
        // rule.
        val url = request?.url?.toString()
        return if (url != null && currentUrl != url) {
          openExternalUrl(url)
        } else {
          super.shouldOverrideUrlLoading(view, request)
        }
      }
    }
    val webView = findViewById<WebView>(R.id.web_view)
    webView.webViewClient = webViewClient
    webView.loadUrl(currentUrl)
  }

  fun onConsentClicked(view: View) {
    gdprApi.postGdpr()
        .compose(RXUtils.applySchedulers())
        .compose(bindUntilEvent(ActivityLifeCycleEvent.PAUSE))
        .subscribe({ response: JsonResponse -> proceedToOriginalActivity(response) },
            { throwable: Throwable -> onConsentError(throwable) })
  }

  fun onConsentError(throwable: Throwable) {}

  fun proceedToOriginalActivity(response: JsonResponse) {
    // Restarts the intent that handleGdprResponse stored before this screen opened.
    startActivity(intent.getParcelableExtra<Intent>("GDPRActivity.fromIntent"))
    finish()
  }

  fun finishTask() {
    // finishAndRemoveTask exists from Lollipop on. Older versions finish every activity in the
    // affinity instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      finishAndRemoveTask()
    } else {
      finishAffinity()
    }
  }

  override fun onBackPressed() {
    finishTask()
  }

  companion object {
    val EU_COUNTRY_CODES: Array<String> = arrayOf("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "ET", "FI", "FR",
        "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI",
        "ES", "SE", "GB")

    @JvmStatic
    fun requestGdprIfNeeded(gdprApi: GDPRApi, baseActivity: BaseActivity) {
      requestGdpr(gdprApi, baseActivity, null)
    }

    @JvmStatic
    fun isInEuRegion(context: Context): Boolean {
      // From Nougat the configuration holds a locale list, and the first entry is used.
      val userLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.resources.configuration.locales.get(0)
      } else {
        context.resources.configuration.locale
      }
      val euCountryCodes = EU_COUNTRY_CODES
      // The country is uppercased before matching. For example, a locale of de_DE yields "DE",
      // which matches.
      return euCountryCodes.contains(userLocale.country.uppercase())
    }

    fun requestGdpr(gdprApi: GDPRApi, baseActivity: BaseActivity, urlSuffix: String?) {
      // The decision rests only on the device locale. For other countries, no request is made.
      if (isInEuRegion(baseActivity)) {
        gdprApi.getGdpr()
            .compose(RXUtils.applySchedulers())
            .subscribe({ response: JsonDataResponse<GDPRResponse> ->
              handleGdprResponse(baseActivity, urlSuffix, response)
            }, { _: Throwable ->
              // Check failures are ignored.
            })
      }
    }

    private fun handleGdprResponse(baseActivity: BaseActivity, urlSuffix: String?, response:
    JsonDataResponse<GDPRResponse>) {
      if (!response.data.accepted) {
        // The consent screen is launched only if the caller is still in the foreground.
        if (baseActivity.isResumed) {
          val intent = Intent(baseActivity, GDPRActivity::class.java)
          intent.putExtra(
              "GDPRActivity.fromIntent", baseActivity.intent)
          if (!TextUtils.isEmpty(urlSuffix)) intent.putExtra("GDPRActivity.urlSuffix", urlSuffix)
          // The caller is finished first, and proceedToOriginalActivity later rebuilds it from the
          // stored intent.
          baseActivity.finish()
          baseActivity.startActivity(intent)
        }
      }
    }
  }
}
