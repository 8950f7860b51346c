/*
 * Runs a stored JavaScript forecasting script over the user's cycles and daily data items and
 * returns the script's JSON output as text. forecast2 turns cycles and data items into single-line
 * JSON and embeds them as constants in a suffix that calls forecast and stringifies its result. It
 * sets that suffix on a new instance, whose buildScript appends it to the stored "forecast_rules"
 * script. The combined text is then evaluated in a fresh JSContext. The suffix must be set before
 * buildScript runs, because it is appended as it stands.
 */
package com.weldetra.android.eve.interpreter

import android.content.Context
import android.text.TextUtils
import com.weldetra.android.eve.db.model.DataItem
import com.weldetra.android.eve.db.service.SyncableAttributeService
import org.json.JSONArray
import org.json.JSONObject
import org.liquidplayer.webkit.javascriptcore.JSContext

class SymptomForecaster(val context: Context) {
    private val attributeService: SyncableAttributeService = SyncableAttributeService(context)

    var scriptSuffix = ""

    // The stored "forecast_rules" script followed by the data-specific suffix
    fun buildScript(): String {
        // toBlocking().first() blocks the calling thread until the attribute observable emits its
        // first value.
        val script = attributeService.observeAttribute(
          "forecast_rules"
        ).toBlocking().first()
        // An empty or null stored script throws NoCodeException, so the suffix is never evaluated
        // on its own.
        if (TextUtils.isEmpty(script)) throw JsInterpreter.NoCodeException()
        return script + this.scriptSuffix
    }


    companion object {
        fun forecast2(context: Context, cycles: Array<JsPeriodCycle>,
        dataItems: List<DataItem>
        ) : String {
            val rawDailyData = dataItemsToJson(dataItems)
            val rawCycles = cyclesToJson(cycles)
            val forecaster = SymptomForecaster(context)
            val scriptSuffix = "const rawDailyData = $rawDailyData;\n" +
              "const rawCycles = $rawCycles;\n" +
              "var forecastResultForClient = forecast(rawDailyData, rawCycles);" +
              "JSON.stringify(forecastResultForClient);"

            forecaster.scriptSuffix = scriptSuffix
            val jsContext = JSContext()

            // The script's value is its last expression, the JSON.stringify text, converted to a
            // Kotlin string.
            return jsContext.evaluateScript(forecaster.buildScript()).toString()
        }

        fun cyclesToJson(cycles: Array<JsPeriodCycle>): String {
            val array = JSONArray()
            cycles.map { cycle ->
                array.put(JSONObject().apply {
                    put("pb", cycle.pb)
                    put("pe", cycle.pe)
                    put("fb", cycle.fb)
                    put("fe", cycle.fe)
                    put("ov", cycle.ov)
                    put("cl", cycle.cl)
                })
            }
            // toString(2) pretty-prints; turning newlines into spaces and collapsing space runs
            // yields one line that can sit inside the script.
            return array.toString(2)
              .replace("\n", " ")
              .replace(" +".toRegex(), " ")
        }

        fun dataItemsToJson(dataItems: List<DataItem>): String {
            // Groups attribute ids by date string; the HashSet drops repeats of the same id on one
            // date, and date order follows HashMap iteration.
            val attrIdsByDate = HashMap<String, HashSet<String>>()
            dataItems.map { item ->
                val dateStr = item.dateStr
                // Example: type 3 with value 12 gives 3*1000+12, the id "3012".
                val attrId = (item.type*1000 + item.value).toString()
                if (!attrIdsByDate.containsKey(dateStr)) {
                    attrIdsByDate[dateStr] = hashSetOf()
                }
                attrIdsByDate[dateStr]!!.add(attrId)
            }

            val array = JSONArray()
            attrIdsByDate.keys.toList().map { dateStr ->
                array.put(JSONObject().apply {
                    put("date", dateStr)
                    val symptomObj = JSONObject()
                    // Each id becomes a key set to 1, giving entries like {"date": ..., "symptom":
                    // {"3012": 1}}.
                    attrIdsByDate[dateStr]!!.map { attrId ->
                        symptomObj.put(attrId, 1)
                    }
                    put("symptom", symptomObj)
                })
            }
            return array.toString(2)
              .replace("\n", " ")
              .replace(" +".toRegex(), " ")
        }
    }

}
