package com.weldetra.android.video.ads

import com.google.ads.interactivemedia.v3.api.Ad

import timber.log.Timber

/**
 * Builds one multi-line report of the ad's fields, one per line with no trailing newline after
 * adSystem. Logs it only when log is true and always returns it.
 */
fun Ad.dumpAdInfo(log: Boolean): String {
  val info = StringBuilder().apply {
    // Class name plus hashCode tells apart two ads whose fields are all equal.
    append(this@dumpAdInfo.javaClass.name).append("@").append(this@dumpAdInfo.hashCode())
        .append(":\n")
    append("title                    :").append(this@dumpAdInfo.title).append("\n")
    append("descripti                :").append(this@dumpAdInfo.description).append("\n")
    append("contentType              :").append(this@dumpAdInfo.contentType).append("\n")
    append("advertiserNa             :").append(this@dumpAdInfo.advertiserName).append("\n")
    append("duration                 :").append(this@dumpAdInfo.duration).append("\n")
    append("adId                     :").append(this@dumpAdInfo.adId).append("\n")
    append("creativeId               :").append(this@dumpAdInfo.creativeId).append("\n")
    append("creativeAdId             :").append(this@dumpAdInfo.creativeAdId).append("\n")
    append("adSystem                 :").append(this@dumpAdInfo.adSystem)
  }.toString()

  if (log) {
    Timber.a(info)
  }

  return info
}
