/*
 * Opens other apps, or their store pages, through view intents. The market helpers build a market
 * details link with a referrer parameter holding utm_source and utm_medium, and try that first. If
 * no app handles it, they fall back to the Play Store web address. If neither can start, they show
 * a toast. launchOrOpenMarket and openSelfMarket build on these helpers, and isPackageInstalled
 * checks whether a package is present without launching anything.
 */
package com.weldetra.android.prime.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

class IntentUtil {

  companion object {

    /**
     * Opens Google play on the device for the app with the specified package name.
     */
    @Suppress("unused")
    @JvmStatic
    fun openMarket(context: Context, packageName: String) {
      val storeLink = "market://details?id=$packageName"
      val ref = "utm_source=${context.packageName}" +
          "&utm_medium=app"
      // appendQueryParameter encodes the whole ref string, so its = and & stay inside one referrer
      // value instead of splitting into separate query parameters.
      val cmd = Uri.parse(storeLink).buildUpon()
          .appendQueryParameter("referrer", ref)
          .build()

      val intent = Intent(Intent.ACTION_VIEW, cmd)
      try {
        // NEW_TASK lets a context that is not an Activity, such as the application context, start
        // the activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
      } catch (e: ActivityNotFoundException) {
        // if Play store is not available on this device
        val webLink = "https://play.google.com/store/apps/details?id=$packageName"
        val webCmd = Uri.parse(webLink).buildUpon()
            .appendQueryParameter("referrer", ref)
            .build()
        try {
          val webIntent = Intent(Intent.ACTION_VIEW, webCmd)
          webIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
          context.startActivity(webIntent)
        } catch (e: ActivityNotFoundException) {
          Toast.makeText(context, "Couldn't launch the market", Toast.LENGTH_LONG).show()
        }
      }
    }

    @Suppress("unused")
    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
      if (packageName == null || packageName.isEmpty()) {
        return false
      }
      // getPackageInfo throws when the package is not installed; runCatching turns that into null,
      // which gives false.
      return runCatching {
        context.packageManager.getPackageInfo(packageName, 0)
      }.getOrNull() != null
    }

    /**
     * Returns true only if the app itself was launched. Opening the market instead returns false,
     * even when the market opens.
     */
    @JvmStatic
    fun launchOrOpenMarket(context: Context, packageName: String): Boolean {
      var launched = false
      val pm = context.packageManager
      val intent = pm.getLaunchIntentForPackage(packageName)
      // A null launch intent means the package is missing or has no launcher activity, and then
      // the market opens instead.
      if (intent != null) {
        try {
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
          context.startActivity(intent)
          launched = true
        } catch (e: ActivityNotFoundException) {
          openMarket(context, packageName)
        }
      } else {
        openMarket(context, packageName)
      }
      return launched
    }

    /**
     * Same fallback chain as openMarket, but the caller chooses the source and medium, and the
     * given Activity starts the intents.
     */
    fun openMarketWithReferrer(
      activity: Activity,
      packageName: String,
      source: String,
      medium: String
    ) {
      val storeLink = "market://details?id=$packageName"
      val ref = "utm_source=$source" +
          "&utm_medium=$medium"
      val cmd = Uri.parse(storeLink).buildUpon()
          .appendQueryParameter("referrer", ref)
          .build()

      val intent = Intent(Intent.ACTION_VIEW, cmd)
      try {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
      } catch (e: ActivityNotFoundException) {
        // if Play store is not available on this device
        val webLink = "https://play.google.com/store/apps/details?id=$packageName"
        val webCmd = Uri.parse(webLink).buildUpon()
            .appendQueryParameter("referrer", ref)
            .build()
        try {
          val webIntent = Intent(Intent.ACTION_VIEW, webCmd)
          webIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
          activity.startActivity(webIntent)
        } catch (e: ActivityNotFoundException) {
          Toast.makeText(activity, "Couldn't launch the market", Toast.LENGTH_LONG).show()
        }
      }
    }

    /**
     * Points the store at this app's own package, tagged by default with source appSelf and medium
     * app.
     */
    fun openSelfMarket(activity: Activity, source: String = "appSelf", medium: String = "app") {
      openMarketWithReferrer(activity, activity.packageName, source, medium)
    }
  }
}
