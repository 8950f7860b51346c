/*
 * Hosts a React Native screen opened at the gem store route, inside a wrapper layout whose status
 * bar spacer is sized to the top window inset. getInitialProps nests a Bundle holding the url
 * under "initialProps". onCreateView inflates the wrapper, adds the parent class's view at full
 * size, and installs the insets listener.
 */
package com.weldetra.android.eve.ui.gems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.LinearLayout
import com.weldetra.android.eve.R
import com.weldetra.android.prime.community.rn.CommunityHomeRnFragment

class RnGemStoreFragment : CommunityHomeRnFragment() {

    override fun getInitialProps(): Bundle {
        return Bundle().apply {
            putBundle("initialProps", Bundle().apply { putString("url", "/eve/gem_store") })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_rn_community_home, container, false) as ViewGroup
        // The wrapper is passed as the container, so the parent class builds its view against it
        // before it is added.
        val rnView = super.onCreateView(inflater, view, savedInstanceState)
        // Both -1 values mean MATCH_PARENT, so the React Native view fills the wrapper.
        view.addView(rnView, LinearLayout.LayoutParams(-1, -1))
        val statusBarView = view.findViewById<View>(R.id.status_bar_padding)
        // Sizes the status bar spacer to the top system inset
        view.setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(view: View?, insets: WindowInsets): WindowInsets {
                val paddingLayoutParams = LinearLayout.LayoutParams(-1, insets.systemWindowInsetTop)
                statusBarView.layoutParams = paddingLayoutParams
                // The insets are consumed so child views do not apply the same system padding a
                // second time.
                return insets.consumeSystemWindowInsets()
            }
        })
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
