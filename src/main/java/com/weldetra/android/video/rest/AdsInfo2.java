/*
 * Gson-mapped holder for three ad sections, each bound to its JSON key through @SerializedName. A
 * section left out of the JSON stays null, so callers must null-check each getter. Serializable
 * lets instances travel through Java serialization.
 */
package com.weldetra.android.video.rest;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AdsInfo2 extends UnStripable implements Serializable {

  @SerializedName("companion")
  private AdsItem companion;
  @SerializedName("inline")
  private AdsItem inline;
  /**
   * native is a Java keyword, so the field takes a trailing underscore while the JSON key stays
   * native.
   */
  @SerializedName("native")
  private CompanionNativoAds native_;

  public final AdsItem getCompanion() {
    return companion;
  }

  public final AdsItem getInline() {
    return inline;
  }

  public final CompanionNativoAds getNative() {
    return native_;
  }

  public final void setCompanion(AdsItem companion) {
    this.companion = companion;
  }

  public final void setInline(AdsItem inline) {
    this.inline = inline;
  }

  public final void setNative(CompanionNativoAds native_) {
    this.native_ = native_;
  }
}
