/*
 * Wraps the view built by CommunityHomeRnFragment in a layout whose status-bar placeholder is
 * sized from the window insets. On API levels from KITKAT_WATCH up, the parent's view is added
 * below the placeholder. On older levels, the parent's view is returned unchanged.
 */
package com.weldetra.android.eve.ui.home

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.weldetra.android.eve.R
import com.weldetra.android.prime.community.rn.CommunityHomeRnFragment

class LexieRnHomeFragment : CommunityHomeRnFragment() {
    @SuppressLint("ObsoleteSdkInt")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // setOnApplyWindowInsetsListener needs API 20, which is KITKAT_WATCH, so the inset-based
        // layout is built only from that level up.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            val rootView = inflater.inflate(R.layout.fragment_rn_community_home, container,
                    false) as ViewGroup

            // The parent's view is created with rootView as its container, and the next line
            // attaches it to rootView, filling the width and height.
            val rnView = super.onCreateView(inflater, rootView, savedInstanceState)
            rootView.addView(rnView, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT))

            // Sizes the status bar placeholder to the top system window inset.
            val statusBarView = rootView.findViewById<View>(R.id.status_bar)
            rootView.setOnApplyWindowInsetsListener { v, insets ->
                statusBarView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, insets.systemWindowInsetTop)
                // Consuming the system window insets stops them from being applied again to the
                // child views.
                insets.consumeSystemWindowInsets()
            }
            rootView
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
