/*
 * Gson-mapped, Serializable cycle scores holding a description, a quote, today's score, a week tip
 * and per-day week scores.
 */
package com.weldetra.android.eve.model.gems

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CycleScopeScores : Serializable {
    @SerializedName("description")
    lateinit var description: String
    @SerializedName("quote")
    lateinit var quote: Quote // has content & author
    @SerializedName("today")
    lateinit var today: Score
    @SerializedName("week_description")
    val weekTip: String = ""
    @SerializedName("week")
    lateinit var week: Array<DayScore>
}
