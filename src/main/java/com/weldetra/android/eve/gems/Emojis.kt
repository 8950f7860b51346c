package com.weldetra.android.eve.gems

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

    override fun hashCode(): Int {
      // Agrees with equals, since equal date and group give the same concatenated string;
      // different keys may collide but still compare unequal.
      return (date + group).hashCode()
    }
  }

  companion object {
    val emojisByGroup = mapOf(
        1 to listOf(
            2131231532, 2131231536,
            2131231537, 2131231538,
            2131231539, 2131231540,
            2131231541, 2131231542,
            2131231543, 2131231533,
            2131231534, 2131231535
        ),
        2 to listOf(
            2131231544, 2131231545,
            2131231546, 2131231547,
            2131231548, 2131231549,
            2131231550, 2131231551
        ),
        3 to listOf(
            2131231552, 2131231554,
            2131231555, 2131231556,
            2131231557, 2131231558,
            2131231559, 2131231560,
            2131231561, 2131231553
        ),
        4 to listOf(
            2131231562, 2131231563,
            2131231564, 2131231565,
            2131231566, 2131231567,
            2131231568, 2131231569
        ),
        5 to listOf(
            2131231570, 2131231574,
            2131231575, 2131231576,
            2131231577, 2131231578,
            2131231579, 2131231580,
            2131231581, 2131231571,
            2131231572, 2131231573
        )
    )
  }

  /**
   * Never evicted, so it grows by one entry per distinct date and group asked for.
   */
  private val cache = mutableMapOf<Key, Int>()

  fun pickEmoji(date: String, group: Int): Int {
    val key = Key(date, group)
    if (!cache.contains(key)) {
      // getValue throws for a group outside 1 to 5, and random throws if the group's list is
      // empty.
      cache[key] = emojisByGroup.getValue(group).random(Random)
    }
    // The pick for a date and group is fixed after the first call, so repeated calls return the
    // same emoji until this instance is dropped.
    return cache[key]!!
  }
}
