package com.weldetra.android.eve.ui.cycleanalysis

import com.weldetra.android.trion.data.SimpleDate

internal class CycleSummary(val cycleNumber: Int,
                   val pb: SimpleDate,
                   val pe: SimpleDate,
                   val ov: SimpleDate,
                   val fertileStart: SimpleDate?,
                   val fertileEnd: SimpleDate?,
                   val predicted: Boolean,
                   var confirmed: Boolean) {

    var cycleIndex: Int = 0
    var highlighted: Boolean = false
    /**
     * These offsets are computed once from pb at construction and do not follow later changes.
     */
    var periodEndDay = pe.daysSince(pb)
    var ovulationDay = ov.daysSince(pb)
    /**
     * -1 marks a missing fertile bound.
     */
    var fertileStartDay = fertileStart?.daysSince(pb) ?: -1
    var fertileEndDay = fertileEnd?.daysSince(pb) ?: -1
}
