/*
 * Shows every recorded cycle in a list, newest first, with the top row highlighted. The injected
 * prediction engine decides once whether predictions are shown, and its period LiveData drives
 * refreshes. Each change rebuilds the whole summary list from getAllCycles and hands it to the
 * adapter, which keeps its own copy for counting and binding rows.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import androidx.lifecycle.Observer
import com.weldetra.android.eve.R
import com.weldetra.android.eve.prediction.PredictionEngine
import com.weldetra.android.prime.community.adapter.ArrayListAdapter
import com.weldetra.android.prime.ui.widget.OnSingleClickListener
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.log.Blaster
import dagger.android.AndroidInjection
import javax.inject.Inject

class CycleHistoryActivity : BaseActivity() {

    @Inject
    lateinit var predictionEngine: PredictionEngine

    private var showPredictions: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The engine is used right after the layout is set, so injection runs before anything
        // else.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cycle_history)

        // This is read only once, so later changes take effect only when the activity is
        // recreated.
        showPredictions = predictionEngine.isBirthControlPredictable()

        findViewById<ImageView>(R.id.close_button).setOnClickListener(object : OnSingleClickListener() {
            public override fun onSingleClick(view: View) {
                finish()
            }
        })

        val adapter = Adapter(this, 0, ArrayList<CycleSummary>(), showPredictions)

        findViewById<ListView>(R.id.history_list).adapter = adapter

        // The emitted period data is not read; each change just triggers a full reload of the
        // cycles.
        predictionEngine.getPeriodData().observe(this, object : Observer<PredictionEngine.PeriodRelatedData> {
            override fun onChanged(periodData: PredictionEngine.PeriodRelatedData) {
                // The engine's order is reversed so that its last cycle becomes row 0, which is
                // the row highlighted below.
                val cycles = predictionEngine.getAllCycles().map { cycle ->
                    CycleSummary(
                            cycle.getCycleLength(), cycle.periodBegin, cycle.periodEnd,
                            cycle.ovulationDate, cycle.getFertileBegin(), cycle.getFertileEnd(), false, false
                    )
                }.reversed().toMutableList()
                // getOrNull keeps an empty history from throwing, and then no row is highlighted.
                cycles.getOrNull(0)?.highlighted = true
                adapter.replaceItems(cycles)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        Blaster.logEvent("page_impression_cycle_analysis_hirtory_cycle")
    }

    class Adapter(val context: Context, resource: Int, var cycles: List<CycleSummary>, private val showPredictions: Boolean) : ArrayListAdapter<CycleSummary>(context, resource) {

        /**
         * Both the base list and cycles are updated because getCount and getView read cycles; a
         * null list leaves cycles unchanged.
         */
        override fun replaceItems(items: List<CycleSummary>?) {
            super.replaceItems(items)
            items?.let {
                cycles = items
            }
        }

        override fun getCount(): Int = cycles.size

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Recycled rows are reused as OneCycleHistory, while new rows get full width and the
            // card padding on every side.
            val view = (convertView ?: OneCycleHistory(context).apply {
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams = params
                val cardPadding: Int = context.resources.getDimensionPixelSize(R.dimen.normal_card_padding)
                setPadding(cardPadding, cardPadding, cardPadding, cardPadding)

            }) as OneCycleHistory
            view.bind(cycles[position], showPredictions)
            return view
        }
    }
}
