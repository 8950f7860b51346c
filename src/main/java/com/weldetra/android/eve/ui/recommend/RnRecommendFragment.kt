/*
 * Hosts a screen built by the parent fragment inside a layout that also holds a status-bar spacer
 * view. getInitialProps nests a bundle carrying the "/offers" url under the key "initialProps".
 * onCreateView inflates the host layout, appends the parent's view to it, and resizes the spacer
 * to the top system inset whenever insets are dispatched.
 */
package com.weldetra.android.eve.ui.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.weldetra.android.eve.R
import com.weldetra.android.prime.community.rn.CommunityHomeRnFragment

class RnRecommendFragment : CommunityHomeRnFragment() {

  /**
   * The receiver of run is the bundle holding "url", so the result is an outer bundle whose
   * "initialProps" entry is that inner bundle.
   */
  override fun getInitialProps(): Bundle {
    return Bundle().apply {
      putString("url", "/offers")
    }.run {
      Bundle().apply {
        putBundle("initialProps", this@run)
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    var root = inflater.inflate(R.layout.fragment_rn_community_home, container, false) as ViewGroup
    val rnView = super.onCreateView(inflater, root, savedInstanceState)
    root.addView(rnView, LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

    val statusBarView = root.findViewById<View>(R.id.status_bar_view)
    // The spacer's height is the top system window inset, recomputed on each dispatch; returning
    // consumed insets stops the root from passing them on to its children.
    root.setOnApplyWindowInsetsListener { _, insets ->
      statusBarView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          insets.systemWindowInsetTop)
      insets.consumeSystemWindowInsets()
    }

    return root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
