/*
 * Reads a bundled JSON resource with Gson and keeps one user's slice of it in properties that only
 * loadData can write. Each top-level map in the file is keyed by user id, and loadData picks the
 * entry for userId and converts the nested maps to typed values, leaving empty maps or 0 when the
 * id is absent. filterCycleLengths reads the stored cycleLengths, so it returns an empty map until
 * loadData has run.
 */
package com.weldetra.android.eve.ui.cycleanalysis

import android.content.res.Resources
import com.weldetra.android.eve.R
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter

object GlowDataManager {
  var cycleLengths = mapOf<Int, Int>()
      private set
  var userLength = 0
      private set
  var pmsScores = mapOf<String, Float>()
      private set
  var userFlow = 0
      private set
  var flows: Map<Int, GlobalData.Menstrual> = emptyMap()
      private set
  var userCount: Int = 0
      private set

  /**
   * Keeps keys within 18..46, widened to reach the given length: 50 gives 18..50, 15 gives 15..46,
   * and 28 leaves 18..46.
   */
  fun filterCycleLengths(userCycleLength: Int): Map<Int, Int> {
    // the 18..46 range, widened to include the given cycle length
    val maxCL = maxOf(46, userCycleLength)
    val minCL = minOf(18, userCycleLength)
    val validRange = minCL..maxCL
    return cycleLengths.filter { (key, _) ->
      key in validRange
    }
  }

  fun loadData(resources: Resources, userId: Int) {
    val stream = resources.openRawResource(R.raw.eve_data)
    val writer = StringWriter()
    val bufReader = BufferedReader(InputStreamReader(stream, "UTF-8"))
    // readLine drops line breaks, which JSON does not need between tokens.
    var line: String? = bufReader.readLine()
    while (line !== null) {
      writer.write(line)
      line = bufReader.readLine()
    }
    val gson = GsonBuilder().create()
    // Missing fields keep their empty defaults. Below, string keys become Int with unparseable
    // ones mapped to 0, Double cycle counts are truncated (27.9 becomes 27), and PMS strings that
    // aren't numbers make toFloat throw.
    val globalData = gson.fromJson(writer.toString(), GlobalData::class.java)
    // cycle lengths
    cycleLengths = globalData.cycleLength[userId].orEmpty()
        .mapKeys { it.key.toIntOrNull() ?: 0 }
        .mapValues { it.value.toInt() }
    userLength = globalData.user[userId] ?: 0
    // pms
    pmsScores = globalData.pms[userId].orEmpty()
        .mapValues { it.value.toFloat() }

    // user flow
    userFlow = globalData.user[userId] ?: 0
    // Uses the same key conversion as cycleLengths; each value goes through a JSON round trip so
    // it ends up as a Menstrual instance.
    flows = globalData.flow[userId].orEmpty()
        .mapKeys { it.key.toIntOrNull() ?: 0 }
        .mapValues { entry ->
          val menstrual = gson.toJson(entry.value)
          gson.fromJson(menstrual, GlobalData.Menstrual::class.java)
        }
    userCount = globalData.user[userId] ?: 0
  }

  /**
   * Mirrors the resource's JSON: outer keys are user ids, and inner keys stay strings as they
   * appear in the file.
   */
  class GlobalData(
      @SerializedName("pms")
      val pms: Map<Int, Map<String, String>> = emptyMap(),
      @SerializedName("flow")
      val flow: Map<Int, Map<String, Menstrual>> = emptyMap(),
      @SerializedName("cycle_length")
      val cycleLength: Map<Int, Map<String, Double>> = emptyMap(),
      @SerializedName("user")
      val user: Map<Int, Int> = emptyMap()
  ) {
    /**
     * Counts per flow level, read from the JSON names given in the annotations.
     */
    class Menstrual(
        @SerializedName("Crime scene")
        val crimeScene: Int = 0,
        @SerializedName("Light")
        val light: Int = 0,
        @SerializedName("Medium")
        val medium: Int = 0,
        @SerializedName("Heavy")
        val heavy: Int = 0
    )
  }
}
