package com.weldetra.android.eve.ui.log

import android.content.res.Resources
import com.weldetra.android.eve.R
import java.util.Locale

object DailyLogItemUtil {
  /**
   * find a log item for specified category id and log id
   */
  fun findItem(categoryId: Int, logId: Int): DailyLogItem? {
    // A linear scan; the first category whose id matches wins, and null is returned when none
    // matches.
    var logCategory: DailyLogItemCategory? = null
    for (category in DailyLogItems.allCategories) {
      if (category.id.toInt() == categoryId) {
        logCategory = category
        break
      }
    }
    return logCategory?.getItem(logId.toString())
  }

  /**
   * generate animation resource name by Resources
   */
  fun getAnimationNames(categoryId: Int, logId: Int, resources: Resources): List<String> {
    val dailyLogItem = findItem(categoryId, logId) ?: return emptyList()
    // All but letters and digits (spaces, dots, apostrophes, slashes) are stripped, as a resource
    // name holds no others, and the name lowercased in no phone's language (a Turkish phone's makes
    // "I" a dotless i) before it is formatted into the resource name pattern.
    val categoryName = dailyLogItem.title.replace(Regex("[^A-Za-z0-9]"), "").lowercase(Locale.ROOT)

    val result: MutableList<String> = ArrayList()
    // Always three names, numbered 1 to 3, in order.
    for (i in 1..3) {
      result.add(String.format(resources.getString(R.string.animation_res_name), categoryName, i))
    }
    return result
  }
}
