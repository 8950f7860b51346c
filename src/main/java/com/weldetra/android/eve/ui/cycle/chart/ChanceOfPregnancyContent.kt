/*
 * Acts as a function object: invoking it fills a BigCircleView's three centre texts with a
 * chance-of-pregnancy title, a percentage, and a high-chance note.
 */
package com.weldetra.android.eve.ui.cycle.chart

import android.widget.TextView

import com.weldetra.android.eve.R

private class ChanceOfPregnancyContent(private val circleView: BigCircleView,
                               private val fertileScore: Int) : () -> Unit{
    override fun invoke() {
        circleView.getView<TextView>(R.id.cycleViewTitle)
            .text =
            circleView.resources.getString(R.string.cycle_view_title_chance_of_pregnancy)
        // fertileScore both selects the plural form and is the format argument.
        circleView.getView<TextView>(R.id.cycleViewContent1).text = circleView.resources.getQuantityString(R.plurals.cycle_view_percentage, fertileScore, fertileScore)
        circleView.getView<TextView>(R.id.cycleViewContent2).text = circleView.resources.getString(
            R.string.cycle_view_chance_of_pregnancy_high
        )
    }
}
