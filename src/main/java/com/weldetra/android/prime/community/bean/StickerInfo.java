/*
 * Holds one sticker as Gson fills it from the JSON keys in the annotations; id, pack id and icon
 * have setters, while the thumbnail and the name can only be read.
 */
package com.weldetra.android.prime.community.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One sticker of a pack: its id, its pack's id, its icon images and its name.
 */
public class StickerInfo {
  @SerializedName("id") private String id;
  @SerializedName("pack_id") private String packId;
  /**
   * icon and thumbnail_icon are separate strings, and neither falls back to the other.
   */
  @SerializedName("icon") private String icon;
  @SerializedName("thumbnail_icon") private String thumbnail_icon;
  @SerializedName("name") private String name;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getPackId() {
    return packId;
  }

  public void setPackId(String packId) {
    this.packId = packId;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public String getThumbnail_icon() {
    return thumbnail_icon;
  }

  public String getName() {
    return name;
  }
}
