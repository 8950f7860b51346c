/*
 * Holds a labelled series of float values, each with a high flag.
 */
package com.weldetra.android.eve.ui.cycle.chart

class ChartData(val label: String, val data: List<Float>, val isHigh: List<Boolean>)
