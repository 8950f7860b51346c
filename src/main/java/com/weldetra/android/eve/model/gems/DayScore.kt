/*
 * Pairs one day's Score with its date_str text, and dateStr defaults to empty.
 */
package com.weldetra.android.eve.model.gems

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DayScore : Serializable {
    @SerializedName("score")
    lateinit var score: Score
    @SerializedName("date_str")
    var dateStr: String = ""
}
