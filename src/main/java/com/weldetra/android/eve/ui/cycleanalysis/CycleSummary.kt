/*
 * Holds one cycle's period, ovulation and fertile-window dates together with its predicted and
 * confirmed flags. It also stores day offsets from the period start for the period end, ovulation
 * and the fertile bounds, and an offset is -1 when its fertile bound is null. cycleIndex and
 * highlighted start as 0 and false and are set from outside.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import com.weldetra.android.trion.data.SimpleDate

class CycleSummary(val cycleNumber: Int,
                   val periodStart: SimpleDate,
                   val periodEnd: SimpleDate,
                   val ovulationDate: SimpleDate,
                   val fertileStart: SimpleDate?,
                   val fertileEnd: SimpleDate?,
                   val predicted: Boolean,
                   var confirmed: Boolean) {

    var cycleIndex: Int = 0
    var highlighted: Boolean = false
    /**
     * These offsets are computed once from periodStart at construction and do not follow later changes.
     */
    var periodEndDay = periodEnd.daysSince(periodStart)
    var ovulationDay = ovulationDate.daysSince(periodStart)
    var fertileStartDay = fertileStart?.daysSince(periodStart) ?: -1
    var fertileEndDay = fertileEnd?.daysSince(periodStart) ?: -1
}
