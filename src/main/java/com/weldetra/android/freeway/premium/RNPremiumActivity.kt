/*
 * Starts the React Native premium screen, packing the caller's initial props and a url into one
 * "initialProps" bundle. The `start` method builds the intent through `createIntent` and launches
 * it from the given context.
 */
package com.weldetra.android.freeway.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.weldetra.android.freeway.rn.RNShellActivity

class RNPremiumActivity : RNShellActivity() {
  companion object {
    @JvmStatic
    fun createIntent(
        fromContext: Context,
        url: String,
        initialProps: ReadableMap
    ): Intent {
      val intent = Intent(fromContext, RNPremiumActivity::class.java)
      // When the props cannot be converted, an empty bundle is used so the url is still delivered.
      val bundle = Arguments.toBundle(initialProps) ?: Bundle()
      // The url is written after the props are copied, so it replaces any "url" entry that the
      // props already held.
      bundle.putString("url", url)
      intent.putExtra("initialProps", bundle)
      return intent
    }

    @JvmStatic
    fun start(
      fromContext: Context,
      url: String,
      initialProps: ReadableMap,
      options: ReadableMap
    ) {
      createIntent(fromContext, url, initialProps)
        .run {
          fromContext.startActivity(this)
        }
    }
  }
}
