/*
 * Hosts a React Native application named "main" inside a Material bottom-sheet dialog. Dagger
 * fills the injected fields in onAttach, which must run before onCreateView because that step
 * reads the provider to get a ReactInstanceManager. onCreateView starts the app with the fragment
 * arguments as its initial props, and onDestroyView unmounts it and drops the root view. onPause
 * and onResume publish "rn_page_lifecycle" events only while a root view exists.
 */
package com.weldetra.android.video

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.weldetra.android.freeway.ReactInstanceManagerProvider
import com.weldetra.android.freeway.pubsub.RNPubSub
import com.weldetra.android.freeway.util.RNLifecycleUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

open class RNBottomSheetDialogFragment : BottomSheetDialogFragment() {
  @Inject
  lateinit var rnPubSub: RNPubSub
  /**
   * Set in onCreateView and cleared in onDestroyView, so the null checks in onPause and onResume
   * send nothing while no view is alive.
   */
  private var rootView: ReactRootView? = null
  /**
   * Cache for the reactInstanceManager getter, filled on its first read.
   */
  private var reactInstanceManagerField: ReactInstanceManager? = null
  @Inject
  lateinit var reactInstanceManagerProvider: ReactInstanceManagerProvider

  override fun onAttach(context: Context) {
    super.onAttach(context)
    AndroidSupportInjection.inject(this)

    Timber.d("onAttach ${hashCode()}")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    rootView = ReactRootView(context)
    // The fragment arguments Bundle becomes the initial props of the "main" app.
    rootView!!.startReactApplication(reactInstanceManager, "main", launchOptions)

    Timber.d("onCreateView ${hashCode()} $reactInstanceManager")

    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()

    if (rootView != null) {
      Timber.d("%s onDestoryView unmountReactApplication", javaClass.simpleName)
      // Clearing the field after unmounting stops later pause or resume calls from reporting
      // lifecycle for a view that is gone.
      rootView!!.unmountReactApplication()

      rootView = null
    }
  }

  override fun onPause() {
    super.onPause()
    if (rootView != null) {
      rnPubSub.sendEvent("rn_page_lifecycle", RNLifecycleUtil
          .createLifecycleMap(false, rootView), true)
    }
  }

  override fun onResume() {
    super.onResume()
    if (rootView != null) {
      // Visibility is reported as !isHidden, so a hidden fragment resumes as not visible, while
      // onPause always reports false.
      rnPubSub.sendEvent("rn_page_lifecycle", RNLifecycleUtil
          .createLifecycleMap(!isHidden, rootView), true)
    }
  }

  companion object

  // Initial props passed to the React application.
  private val launchOptions: Bundle?
  get() = arguments

  /**
   * Asks the provider only once and reuses the result; if the provider yields null, the !! throws.
   */
  private val reactInstanceManager: ReactInstanceManager
  get() {
    if (reactInstanceManagerField == null) {
      reactInstanceManagerField = reactInstanceManagerProvider.reactInstanceManager
    }
    return reactInstanceManagerField!!
  }
}
