/*
 * Caches one randomly chosen drawable id for each pair of date string and group number in a
 * per-instance map, so a repeated pair gets its first pick back for as long as the instance lives.
 * Key gives the map value equality over both fields, and the companion table supplies the
 * candidates for each group.
 */
package com.weldetra.android.eve.gems

import com.weldetra.android.eve.R
import kotlin.random.Random

/**
 * Picks a random emoji for a date and group, and keeps the pick for later calls.
 */
class Emojis {

  /**
   * Cache key: a date and an emoji group.
   */
  private class Key(val date: String, val group: Int) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as Key

      if (date != other.date) return false
      if (group != other.group) return false

      return true
    }

    /**
     * Hashes the concatenated text, which equal keys always share; a collision such as date "d1"
     * with group 11 against "d11" with group 1 (both "d111") is still told apart by equals.
     */
    override fun hashCode(): Int {
      return (date + group).hashCode()
    }
  }

  companion object {
    /**
     * Groups 1 to 5 hold 12, 8, 10, 8 and 12 drawables.
     */
    val emojisByGroup = mapOf(
        1 to listOf(
            R.drawable.emoji_1_1, R.drawable.emoji_1_2,
            R.drawable.emoji_1_3, R.drawable.emoji_1_4,
            R.drawable.emoji_1_5, R.drawable.emoji_1_6,
            R.drawable.emoji_1_7, R.drawable.emoji_1_8,
            R.drawable.emoji_1_9, R.drawable.emoji_1_10,
            R.drawable.emoji_1_11, R.drawable.emoji_1_12
        ),
        2 to listOf(
            R.drawable.emoji_2_1, R.drawable.emoji_2_2,
            R.drawable.emoji_2_3, R.drawable.emoji_2_4,
            R.drawable.emoji_2_5, R.drawable.emoji_2_6,
            R.drawable.emoji_2_7, R.drawable.emoji_2_8
        ),
        3 to listOf(
            R.drawable.emoji_3_1, R.drawable.emoji_3_2,
            R.drawable.emoji_3_3, R.drawable.emoji_3_4,
            R.drawable.emoji_3_5, R.drawable.emoji_3_6,
            R.drawable.emoji_3_7, R.drawable.emoji_3_8,
            R.drawable.emoji_3_9, R.drawable.emoji_3_10
        ),
        4 to listOf(
            R.drawable.emoji_4_1, R.drawable.emoji_4_2,
            R.drawable.emoji_4_3, R.drawable.emoji_4_4,
            R.drawable.emoji_4_5, R.drawable.emoji_4_6,
            R.drawable.emoji_4_7, R.drawable.emoji_4_8
        ),
        5 to listOf(
            R.drawable.emoji_5_1, R.drawable.emoji_5_2,
            R.drawable.emoji_5_3, R.drawable.emoji_5_4,
            R.drawable.emoji_5_5, R.drawable.emoji_5_6,
            R.drawable.emoji_5_7, R.drawable.emoji_5_8,
            R.drawable.emoji_5_9, R.drawable.emoji_5_10,
            R.drawable.emoji_5_11, R.drawable.emoji_5_12
        )
    )
  }

  /**
   * Entries are never removed, so the map grows by one for each distinct pair.
   */
  private val cache = mutableMapOf<Key, Int>()

  fun pickEmoji(date: String, group: Int): Int {
    val key = Key(date, group)
    if (!cache.contains(key)) {
      // getValue throws NoSuchElementException for a group outside 1 to 5, and nothing is cached
      // in that case.
      cache[key] = emojisByGroup.getValue(group).random(Random)
    }
    return cache[key]!!
  }
}
