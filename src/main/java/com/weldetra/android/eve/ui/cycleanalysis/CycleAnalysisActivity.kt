/*
 * Hosts the cycle analysis screen full-screen in the content root, logs a page impression with the
 * caller's source on each resume, and closes itself when a bottom-sheet event of type 5 arrives.
 * Callers build the launch intent with createIntent, which stores the source under a private extra
 * key that onResume reads back.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.weldetra.android.eve.R
import com.weldetra.android.eve.event.CycleAnalysisBottomSheetEvent
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.log.Blaster

class CycleAnalysisActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = findViewById<View>(android.R.id.content)
        view.fitsSystemWindows = false

        // Because this is a replace on the content container, a recreated activity swaps in a new
        // fragment instead of stacking another on top.
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CycleAnalysisFragment.newInstance(2f), "ca-fragment")
                .disallowAddToBackStack()
                .commit()
    }

    fun onEventMainThread(event: CycleAnalysisBottomSheetEvent) {
        if (event.sheetType == 5) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty string is logged when no source extra was passed.
        var pageSource: String? = ""
        if (intent != null && intent.hasExtra(PAGE_SOURCE)) {
            pageSource = intent.getStringExtra(PAGE_SOURCE)
        }
        Blaster.logEvent("page_impression_cycle_analysis", "page_source", pageSource)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The shadow view may not exist in this layout, so the lookup is null-checked.
        val shadow = findViewById<View>(R.id.shadow)
        shadow?.visibility = View.GONE
    }

    companion object {

        private val PAGE_SOURCE = "com.weldetra.android.eve.ui.cycleanalysis.pageSource"

        @JvmStatic
        fun createIntent(context: Context, pageSource: String): Intent {
            val intent = Intent(context, CycleAnalysisActivity::class.java)
            intent.putExtra(PAGE_SOURCE, pageSource)
            return intent
        }
    }
}
