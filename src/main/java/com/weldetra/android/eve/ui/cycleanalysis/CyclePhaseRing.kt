/*
 * Composite view that inflates a ring layout holding a length-and-name text, a date-range text and
 * a SausageRing arc. bindPhase fills the texts from a phase's start and end dates and sizes the
 * arc from the phase's offset and length relative to the whole cycle. reset restarts the ring's
 * animation. The CyclePhase values supply each phase's label and colour resources.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.weldetra.android.eve.R
import com.weldetra.android.trion.data.SimpleDate

class CyclePhaseRing @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    var lengthView: TextView

    var dateView: TextView

    init {
        inflate(context, R.layout.cycle_phase_ring, this)

        lengthView = findViewById(R.id.length)
        dateView = findViewById(R.id.date)
    }

    /**
     * Converts days into degrees of the ring: in a 28-day cycle, a phase that starts on day 14 and
     * lasts 4 days starts at 180° and sweeps about 51.4°.
     */
    fun bindPhase(phase: CyclePhase, cycleLength: Int, cycleStartDate: SimpleDate, phaseStart: SimpleDate?, phaseEnd: SimpleDate?) {
        // Without both phase bounds (not ready, or a cycle too short for a fertile window), only
        // the placeholder and phase name are shown: no dates, and no arc at the ring's next turn.
        if (phaseStart == null || phaseEnd == null) {
            // Phase data not ready yet
            val numberText =  "--"
            val text = numberText + "\n" + phase.phaseName
            val spString = SpannableString(text)
            spString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, phase.textColorRes)), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            lengthView.text = spString
            dateView.text = ""
            findViewById<SausageRing>(R.id.sausageRing).configure(0f, 0f, 0, 0)
            return
        }

        val startDays = phaseStart.daysSince(cycleStartDate)
        // Both end days count, so a phase that ends four days after it starts lasts 5 days.
        val phaseLengthDays = 1 + phaseEnd.daysSince(phaseStart)

        val monthFormat = "MMM d"
        val startDayMonth = phaseStart.formatPattern(monthFormat)
        val endDayMonth = phaseEnd.formatPattern(monthFormat)

        // For the same month, the first four characters of the end date are cut off, so with a
        // three-letter month only the day follows the dash.
        if (phaseStart.zeroBasedMonth == phaseEnd.zeroBasedMonth) {
            // Start and end dates in same month
            dateView.text = startDayMonth + " - " + endDayMonth.substring(4)
        } else {
            // Start and end dates in different months
            dateView.text = startDayMonth + " - " + endDayMonth
        }

        val numberText =  resources.getQuantityString(R.plurals.days_item, phaseLengthDays, phaseLengthDays)
        val text = numberText + "\n" + phase.phaseName
        val spString = SpannableString(text)
        // Enlarges only as many leading characters as phaseLengthDays has digits.
        spString.setSpan(RelativeSizeSpan(2.2f), 0, "$phaseLengthDays".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, phase.textColorRes)), 0, spString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        lengthView.text = spString

        findViewById<SausageRing>(R.id.sausageRing).configure(
                startDays * 360f / cycleLength,
                phaseLengthDays * 360f / cycleLength,
                ContextCompat.getColor(context, phase.startColorRes),
                ContextCompat.getColor(context, phase.endColorRes)
                )

    }

    /**
     * Restarts the arc's animation without changing the bound phase.
     */
    fun reset() {
        findViewById<SausageRing>(R.id.sausageRing).startAnimation()
    }

    /**
     * The line breaks inside a name split it across lines in the ring's text.
     */
    enum class CyclePhase(val phaseName: String, @ColorRes val startColorRes: Int, @ColorRes val endColorRes: Int, @ColorRes val textColorRes: Int) {
        PERIOD("Period", R.color.cyclePhasePeriod, R.color.cyclePhasePeriodLight, R.color.cyclePhasePeriodText),
        OVULATION("Most\n Fertile", R.color.cyclePhaseOvulation, R.color.cyclePhaseOvulationLight, R.color.cyclePhaseOvulationText),
        FOLLICULAR("Follicular\n phase", R.color.cyclePhaseFollicular, R.color.cyclePhaseFollicularLight, R.color.cyclePhaseFollicularText),
        LUTEAL("Luteal\n phase", R.color.cyclePhaseLuteal, R.color.cyclePhaseLutealLight, R.color.cyclePhaseLutealText)
    }
}
