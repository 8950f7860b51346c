/*
 * Hosts the cycle chart screen: a pager with a chart tab and a trend tab, a toolbar spinner for
 * picking a past cycle, a one-time tutorial overlay, and the sequencing of an interstitial ad with
 * the new-insight popup. Cycle data comes from ChartViewModel; the spinner and the view model's
 * selectedCycle keep each other in sync through listeners and observers, with a cycleBegin
 * comparison that stops them from echoing each other. The ad flow watches
 * DFPAdsManager.adLiveData, tries the interstitial once loading succeeds, then either pops the
 * pending insight or drops it, and stops observing.
 */
package com.weldetra.android.eve.ui.chart

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.weldetra.android.ads.AdRequestConfig
import com.weldetra.android.eve.R
import com.weldetra.android.eve.api.sync.DbTableOperationResult
import com.weldetra.android.eve.api.user.UserClient
import com.weldetra.android.eve.db.model.Insight
import com.weldetra.android.eve.event.NewInsightStickyEvent
import com.weldetra.android.eve.model.CycleInfo
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.prediction.PredictionEngine
import com.weldetra.android.eve.pref.AppPrefs
import com.weldetra.android.eve.ui.LexieBaseActivity
import com.weldetra.android.eve.ui.ads.DFPAdsManager
import com.weldetra.android.eve.ui.ads.State
import com.weldetra.android.eve.ui.ads.toLogString
import com.weldetra.android.eve.ui.insight.InsightPopupFragment
import com.weldetra.android.freeway.rn.ads.InterstitialAdFragment
import com.weldetra.log.Blaster
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjection
import de.greenrobot.event.EventBus
import timber.log.Timber
import javax.inject.Inject

class ChartActivity : LexieBaseActivity() {

    @Inject lateinit var predictionEngine: PredictionEngine
    @Inject lateinit var userClient: UserClient
    @Inject lateinit var dfpAdManager: DFPAdsManager

    /**
     * Reversed view of the view model's cycle list, so the last cycle there is spinner position 0;
     * spinner positions index straight into it, and it is only assigned once the first cycles
     * emission arrives.
     */
    private lateinit var cycleInfoListDesc: List<CycleInfo>

    // tutorial
    private val basicTutorialSteps = arrayOf(7, 9)
    /**
     * Entries are step ids for showTutorialStep, not indexes: 7 shows the trend tooltip, 8 the
     * premium tooltip, 9 hides the overlay.
     */
    private val premiumTutorialSteps = arrayOf(8, 7, 9)
    /**
     * Index into the chosen step array; -1 until startTutorial runs. Only steps 7 and 8 advance
     * it. For a premium user, 8 moves it to 1, a tap shows 7 and moves it to 2, and the next tap
     * shows 9.
     */
    private var tutorialStep = -1

    private lateinit var viewModel: ChartViewModel

    override fun onContentReady() {
        // no-op
    }

    /**
     * Returns an empty list when there is no result; non-premium users keep only the updated
     * insights that are not premium, while premium users keep all of them.
     */
    private fun filterPopInsights(insightResult: DbTableOperationResult<Insight>?): List<Insight> {
        if (insightResult == null) {
            return ArrayList()
        }
        val isPremium = PremiumManager.isPremium
        return insightResult.updated.filter { isPremium || !it.isPremium }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Injection has to finish before dfpAdManager is read further down in this method.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_chart)

        val activityActionBar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(activityActionBar)
        this.setShowHomeEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)

        findViewById<ViewPager>(R.id.view_pager).setAdapter(PagerAdapter())
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Index 1 is the trend page in PagerAdapter. Switching to it while the tutorial
                // overlay is still showing ends the tutorial through step 9.
                if (tab == findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)) {
                    Blaster.logEvent("button_click_log_chart_tab_trend")
                    if (findViewById<FrameLayout>(R.id.tutorialOverlay).getVisibility() == View.VISIBLE) {
                        showTutorialStep(9)
                    }
                } else {
                    Blaster.logEvent("button_click_log_chart_tab_chart")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        viewModel = ViewModelProvider(this).get(ChartViewModel::class.java)

        val adapter = CycleSpinnerAdapter()
        adapter.setDropDownViewResource(R.layout.chart_spinner_drop_down_item)
        findViewById<AppCompatSpinner>(R.id.cycleSpinner).setAdapter(adapter)
        findViewById<AppCompatSpinner>(R.id.cycleSpinner).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Calls to setSelection from the observers below also fire this listener, so a
                // cycle is pushed to the view model only when its cycleBegin differs from the
                // current one. That stops the loop and the duplicate analytics event.
                if (viewModel.selectedCycle.value?.cycleBegin != cycleInfoListDesc[position].cycleBegin) {
                    viewModel.setSelectedCycle(cycleInfoListDesc[position])
                    Blaster.logEvent("button_click_log_chart_historical_cycle")
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        })

        // Rebuilds the spinner on every emission. An empty list clears the selection. An existing
        // selection is kept at its new position. Otherwise the first reversed entry becomes the
        // selection.
        viewModel.cycles.observe(this, Observer<ArrayList<CycleInfo>> { cycles ->
            cycleInfoListDesc = cycles.asReversed()
            val cycleStrs = cycleInfoListDesc.map { viewModel.formatCycleRange(it) }
            adapter.clear()
            adapter.addAll(cycleStrs)
            if (cycles.isEmpty()) {
                viewModel.selectedCycle.setValue(null)
                return@Observer
            }

            if (viewModel.selectedCycle.value != null) {
                val index = cycleInfoListDesc.indexOfFirst { it.cycleBegin == viewModel.selectedCycle.value?.cycleBegin }
                findViewById<AppCompatSpinner>(R.id.cycleSpinner).setSelection(index)
                return@Observer
            }

            findViewById<AppCompatSpinner>(R.id.cycleSpinner).setSelection(0)
            viewModel.selectedCycle.setValue(cycleInfoListDesc[0])
        })

        // Mirrors a selection made elsewhere, for example from a fragment, into the spinner. Null,
        // which is set when there are no cycles, is ignored.
        viewModel.selectedCycle.observe(this, Observer { cycle ->
            if (cycle == null) {
                return@Observer
            }
            val index = cycleInfoListDesc.indexOfFirst { it.cycleBegin == cycle.cycleBegin }
            findViewById<AppCompatSpinner>(R.id.cycleSpinner).setSelection(index)
        })

        startTutorial()

        dfpAdManager.adLiveData.observe(this, Observer { ad ->
            Timber.d("observe ${ad.toLogString(false)}")
            when (ad.loadState) {
                // A successful load leads to a show attempt only when the ad carries a request
                // config.
                State.SUCCESS -> {
                    ad.requestConfig?.let {
                        tryShowInterstitialAdFragment(it)
                    }
                }

                // In these load states the show state decides what happens. A shown ad releases
                // the pending insight popup, a failed show just stops observing, and any other
                // show state keeps the observer attached for a later update.
                State.SHOULD_NOT_START, State.FAIL, State.AD_LOADED_FAIL -> {
                    if (ad.showState == State.SUCCESS) {
                        tryPopInsightFragment()
                        dfpAdManager.adLiveData.removeObservers(this)
                    } else if (ad.showState == State.FAIL) {
                        dfpAdManager.adLiveData.removeObservers(this)
                    }
                }

                // Dropping the sticky event here means tryPopInsightFragment would find nothing to
                // show. removeObservers detaches every observer this activity registered on
                // adLiveData.
                State.AD_LOADED_SUCCESS -> {
                    EventBus.getDefault().removeStickyEvent(NewInsightStickyEvent::class.java)
                    dfpAdManager.adLiveData.removeObservers(this)
                }

                else -> {
                    Timber.d("else")
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.chart_menu, menu)
        return true
    }

    /**
     * Reports every item as handled, including ids not matched here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.guide -> {
                Blaster.logEvent("button_click_log_chart_how_to_use")
                val intent = Intent(this, ChartLegendActivity::class.java)
                startActivity(intent)
            }
            R.id.download -> downloadChart()
        }
        return true
    }

    // Show a download preview of the selected cycle in a dialog fragment
    private fun downloadChart() {
        Blaster.logEvent("button_click_log_chart_download")
        val cycleBegin = viewModel.selectedCycle.value
        // Covers both a missing selection and a selected cycle with no periodBegin; the preview
        // dialog opens only when periodBegin is set.
        if (cycleBegin?.periodBegin == null) {
            showToastResourceOnUiThread(R.string.warning_cannot_download_pre_cycle_chart, 1000)
            return
        }

        ChartDownloadPreviewDialogFragment.show(supportFragmentManager)
    }

    private fun showTutorialStep(step: Int) {
        when (step) {
            7 -> {
                // The position index advances before the views change, so a tap on the overlay
                // shows the next array entry.
                tutorialStep++
                val cycleLengthTip = findViewById<RelativeLayout>(R.id.toolTipForTrend)
                cycleLengthTip.setVisibility(View.VISIBLE)
                findViewById<RelativeLayout>(R.id.toolTipForPremium).setVisibility(View.GONE)

                // setup arrow x offset
                findViewById<RelativeLayout>(R.id.toolTipForTrend).post {
                    val guideLinePercent = 0.75f
                    var arrowPositionX = resources.getDisplayMetrics().widthPixels * guideLinePercent - findViewById<RelativeLayout>(R.id.toolTipForTrend).getX()
                    arrowPositionX -= findViewById<ImageView>(R.id.arrowUp).getWidth() / 2
                    val params = (findViewById<ImageView>(R.id.arrowUp).getLayoutParams() as ViewGroup.MarginLayoutParams)
                    params.setMargins(arrowPositionX.toInt(), 0, 0, 0)
                    findViewById<ImageView>(R.id.arrowUp).setLayoutParams(params)
                }
            }
            8 -> {
                tutorialStep++
                val userPreferPhaseTip = findViewById<RelativeLayout>(R.id.toolTipForPremium)
                userPreferPhaseTip.setVisibility(View.VISIBLE)
                findViewById<RelativeLayout>(R.id.toolTipForTrend).setVisibility(View.GONE)

                val viewPager = findViewById<CoordinatorLayout>(R.id.root).findViewById<ViewPager>(R.id.view_pager)

                // If the chart page has not inflated its BottomCard yet, the step ends here with
                // the tooltip shown but not offset.
                val bottomCard = viewPager.findViewById<BottomCard>(R.id.bottomCard) ?: return

                bottomCard.post(java.lang.Runnable {
                    val bottomPanelHeight = findViewById<CoordinatorLayout>(R.id.root).findViewById<ViewPager>(R.id.view_pager).findViewById<BottomCard>(R.id.bottomCard)?.getHeight() ?: 0
                    // A height of 0 means the card has not been laid out, so the margin is left as
                    // it is.
                    if (bottomPanelHeight <= 0) {
                        return@Runnable
                    }
                    val params = userPreferPhaseTip.getLayoutParams() as ViewGroup.MarginLayoutParams
                    // Lifts the tooltip just above the bottom card. A 300 px card gives a bottom
                    // margin of 305 while keeping the start and end margins.
                    params.setMargins(params.getMarginStart(), // left
                            0, // top
                            params.getMarginEnd(), // right
                            bottomPanelHeight + 5) // bottom
                    userPreferPhaseTip.setLayoutParams(params)
                })
            }
            9 -> {
                // This step does not advance tutorialStep. Once the overlay is gone, it can no
                // longer receive the taps that drive the steps.
                findViewById<FrameLayout>(R.id.tutorialOverlay).setVisibility(View.GONE)
            }
        }
    }

    private fun startTutorial() {
        // The flag is cleared as soon as the tutorial starts, so leaving the screen partway
        // through still stops it from showing again.
        if (AppPrefs(this).shouldShowChartTutorial) {
            AppPrefs(this).shouldShowChartTutorial = false
            findViewById<FrameLayout>(R.id.tutorialOverlay).setVisibility(View.VISIBLE)
            val steps = if (PremiumManager.isPremium) premiumTutorialSteps else basicTutorialSteps
            tutorialStep = 0
            findViewById<FrameLayout>(R.id.tutorialOverlay).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Guards against reading past the array when taps come after the last step id.
                    if (tutorialStep < steps.size) {
                        showTutorialStep(steps[tutorialStep])
                    }
                }
            })
            // The first step shows at once; each later one waits for a tap on the overlay.
            showTutorialStep(steps[tutorialStep])
        }
    }

    private inner class CycleSpinnerAdapter() : ArrayAdapter<String>(this@ChartActivity, R.layout.chart_spinner_selected_item) {

        /**
         * Gives the row matching the spinner's current position a light gray background and every
         * other row white, since rows are recycled through convertView.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent)

            val spinner = findViewById<AppCompatSpinner>(R.id.cycleSpinner)
            if (position == spinner.getSelectedItemPosition()) {
                view.setBackgroundColor(Color.rgb(220, 220, 220))
            } else {
                // for other views
                view.setBackgroundColor(Color.WHITE)

            }
            return view
        }
    }

    /**
     * Reads the pending insight result from the sticky event without consuming it. The sticky
     * event is removed only when some insight passes the premium filter, and it is removed even if
     * a popup with the "insight pop up" tag is already showing.
     */
    private fun tryPopInsightFragment() {
        val bus = EventBus.getDefault()
        val stickyEvent = bus.getStickyEvent(NewInsightStickyEvent::class.java)
        val insightResult = stickyEvent?.insightResult
        Timber.d("tryPopInsightFragment: insight updated" + insightResult?.updated?.size)
        val insights = filterPopInsights(insightResult)
        val isInsightPopFragmentShown = supportFragmentManager.findFragmentByTag("insight pop up") is InsightPopupFragment
        if (!insights.isEmpty()) {
            if (!isInsightPopFragmentShown) {
                InsightPopupFragment.showWithInsights(supportFragmentManager, insightResult!!)
            }
            bus.removeStickyEvent(NewInsightStickyEvent::class.java)
        }
    }

    private fun tryShowInterstitialAdFragment(adRequestConfig: AdRequestConfig) {
        // The callback passes the interstitial's load outcome back to the ads manager.
        InterstitialAdFragment.tryShow(this, supportFragmentManager, dfpAdManager, adRequestConfig) { loadSuccess ->
            Timber.d("tryShowInterstitialAdFragment $loadSuccess")
            dfpAdManager.markLoadResult(loadSuccess)
        }
    }

    /**
     * Position 0 is the chart and every other position is the trend page, with titles chosen the
     * same way; getCount fixes the pager at two pages.
     */
    private inner class PagerAdapter() : FragmentPagerAdapter(supportFragmentManager) {

        public override fun getPageTitle(position: Int): CharSequence {
            return resources.getString(
                    when (position) {
                        1 -> R.string.chart_tab_trend
                        else -> R.string.chart_tab_chart
                    })
        }

        public override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> ChartFragment()
                else -> TrendEntryFragment()
            }
        }

        public override fun getCount(): Int {
            return 2
        }
    }

    companion object {

        /**
         * Key under which createIntent stores the caller's page source.
         */
        val pageSourceExtraName = "com.weldetra.android.eve.ui.cyclechart.pageSource"

        @JvmStatic
        fun createIntent(context: Context, pageSource: String): Intent {
            val intent = Intent(context, ChartActivity::class.java)
            intent.putExtra(pageSourceExtraName, pageSource)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }
    }

}
