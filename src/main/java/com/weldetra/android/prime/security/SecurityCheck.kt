/*
 * Shows blocking dialogs over each BaseActivity as it is created: a force-upgrade prompt driven by
 * a remote config flag, and a privacy-agreement prompt driven by PrivacyManager. It acts only once
 * it is registered with the Application as an ActivityLifecycleCallbacks. The config request is
 * built once, runs on an IO thread and is cached, so every activity created later shares and
 * replays one response instead of fetching again. An error clears that cache. Both dialogs are
 * built on the main thread and only while the activity is at least STARTED.
 */
package com.weldetra.android.prime.security

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.weldetra.android.prime.community.di.BuildInfo
import com.weldetra.android.prime.service.NewAgreements
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.rest.JsonDataResponse
import com.weldetra.android.video.utils.ResourceUtils

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Provider

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SecurityCheck @Inject constructor(
    private val app: Application,
    private val configServiceLazy: Lazy<RemoteConfigService>,
    private val buildInfo: BuildInfo,
    private val privacyManagerProvider: Provider<PrivacyManager>
) : Application.ActivityLifecycleCallbacks {

    // Shared config request; cleared on error so the next check fetches again.
    private var cachedConfigObservable: Observable<JsonDataResponse<Config>>? = null

    /**
     * Results arrive on the main thread, where the dialog must be built. The error branch drops
     * the cache because cache() would otherwise replay the same error to every later activity.
     */
    private fun checkForceUpgrade(activity: AppCompatActivity) {
        getConfigObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(
            { showForceUpgradeDialog(activity, it) },
            { cachedConfigObservable = null }
        )
    }

    /**
     * Builds the shared request lazily. With cache() the fetch runs once, on the first
     * subscription, and later subscribers receive the stored response.
     */
    private fun getConfigObservable(): Observable<JsonDataResponse<Config>> {
        if (cachedConfigObservable == null) {
            cachedConfigObservable = configServiceLazy.get().fetchConfig()
                .subscribeOn(Schedulers.io())
                .cache()
        }
        return cachedConfigObservable!!
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is BaseActivity) return
        // The cast assumes every BaseActivity is an AppCompatActivity; if one is not, it throws
        // before either check runs.
        val appCompatActivity = activity as AppCompatActivity?

        checkForceUpgrade(appCompatActivity!!)

        // When loadAgreements returns null, the privacy check is skipped for this activity.
        val agreementsFetchTask = privacyManagerProvider.get().loadAgreements() ?: return

        // The empty error handler swallows a failed agreement load, so it never reaches RxJava's
        // default error path.
        agreementsFetchTask
            .observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { showPrivacyUpdateDialog(appCompatActivity, it.data) }
            ) { }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        if (activity !is BaseActivity) return

        // Debug builds skip this call; release builds make it every time a BaseActivity resumes.
        if (!buildInfo.isDebug) {
            privacyManagerProvider.get().fetchPrivacyIfStale()
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}


    private fun showPrivacyUpdateDialog(activity: AppCompatActivity, agreements: NewAgreements) {
        // Returns silently when there is nothing new, or when the activity has dropped below
        // STARTED and is no longer visible to show a dialog over.
        if (!agreements.hasNew || !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(agreements.title)

        val message = TextView(activity)
        val resourceUtils = ResourceUtils(app)
        // 16 dp is converted to pixels and used as padding on all four sides of the message.
        val padding = resourceUtils.dpToPx(16)
        message.setPadding(padding, padding, padding, padding)
        message.text = Html.fromHtml(agreements.updatedContent)
        // LinkMovementMethod makes the links in the HTML content respond to taps.
        message.movementMethod = LinkMovementMethod.getInstance()

        builder.setView(message)
        // Back press and outside touches cannot dismiss the dialog; only the action buttons close
        // it.
        builder.setCancelable(false)
        agreements.actions?.forEachIndexed { i, action ->
            val function = {
                when (action.action) {
                    "accept" -> {
                        // Only an action whose value is "accept" does work here. Any other action
                        // just closes the dialog. A null agreements.id throws at the !!.
                        privacyManagerProvider.get().unregisterAdId(agreements.id!!)
                    }
                    else -> Unit
                }
            }

            // Only the first two actions get a button: positive, then negative.
            when (i) {
                0 -> builder.setPositiveButton(
                    action.text
                ) { _, _ -> function() }
                1 -> builder.setNegativeButton(action.text)
                { _, _ -> function() }
            }
        }

        builder.show()

        // This runs right after show, before any button is tapped; a null agreements.id throws
        // here.
        privacyManagerProvider.get().registerAdId(agreements.id!!)
    }

    private fun showForceUpgradeDialog(activity: AppCompatActivity, response: JsonDataResponse<Config>) {
        // A forceUpgrade value of zero or less means no upgrade is required.
        if (response.data.forceUpgrade <= 0L || !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        // Example: the package com.example.app gives the URL ending in details?id=com.example.app.
        val storeUrl = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
        val builder = AlertDialog.Builder(activity)
        val dialog = builder
            .setTitle("Update your app")
            .setMessage("For security reasons, you must update to the latest version to continue to use the app. Click “Update” in Play Store to update your app.")
            .setCancelable(false)
            .setPositiveButton("Update my app", null)
            .create()

        // getButton returns the button only after the dialog is shown, so the listener is attached
        // from the show callback. The replaced click listener skips the default dismiss, so the
        // dialog stays up after opening the store.
        dialog.setOnShowListener { _ -> attachUpdateButtonListener(dialog, activity, storeUrl) }
        dialog.show()
    }

    private fun attachUpdateButtonListener(dialog: AlertDialog, activity: AppCompatActivity, updateUrl: Uri) {
        val updateBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        updateBtn.setOnClickListener { openStoreListing(activity, updateUrl) }
    }

    private fun openStoreListing(activity: AppCompatActivity, updateUrl: Uri) {
        // ACTION_VIEW on the store URL lets the system pick the store app or a browser.
        val intent = Intent(Intent.ACTION_VIEW, updateUrl)
        activity.startActivity(intent)
    }

}
