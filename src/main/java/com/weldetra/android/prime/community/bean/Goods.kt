/*
 * Holds one goods item mapped from JSON by Gson through the serialized field names. It overrides
 * equality so that the tags array is compared by content.
 */
package com.weldetra.android.prime.community.bean

import com.weldetra.android.prime.data.UnStripable
import com.google.gson.annotations.SerializedName

data class Goods(
    @SerializedName("id") val id: Long,
    @SerializedName("goods_uuid") val goodsUuid: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("main_image") val mainImage: String,
    @SerializedName("tags") val tags: Array<String>,
    @SerializedName("count_replies") val countReplies: Int,
    @SerializedName("count_likes") val countLikes: Int
) : UnStripable() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // An exact class match is required, so instances of a subclass are never equal.
    if (javaClass != other?.javaClass) return false

    other as Goods

    if (id != other.id) return false
    if (goodsUuid != other.goodsUuid) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (mainImage != other.mainImage) return false
    // Arrays compare by reference with ==, so the tags are compared element by element.
    if (!tags.contentEquals(other.tags)) return false
    if (countReplies != other.countReplies) return false
    return countLikes == other.countLikes
  }

  /**
   * This uses the same fields as equals, combined with the multiplier 31. contentHashCode gives
   * equal tag arrays equal hashes.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + goodsUuid.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + mainImage.hashCode()
    result = 31 * result + tags.contentHashCode()
    result = 31 * result + countReplies
    result = 31 * result + countLikes
    return result
  }
}
