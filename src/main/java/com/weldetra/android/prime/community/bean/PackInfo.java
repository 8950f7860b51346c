/*
 * Holds one sticker pack as Gson reads it from the JSON keys named in each @SerializedName, with
 * plain getters and setters over those fields. A few getters derive values rather than returning a
 * field: getId hashes the pack id, isEnable reads the integer availability flag, and
 * getPurchaseType maps the raw purchase string onto the nested enum. Setters let code build or
 * adjust a pack locally, and the sticker list can be supplied either as an array or as an
 * ArrayList.
 */
package com.weldetra.android.prime.community.bean;

import android.text.TextUtils;

import com.weldetra.android.prime.data.UnStripable;
import com.weldetra.android.prime.utils.Identifiable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PackInfo extends UnStripable implements Identifiable {
  @SerializedName("thumbnail_url") private String icon;
  @SerializedName("banner_img_url") private String banner;
  /**
   * Stored as an int to match the JSON; isEnable treats only 1 as enabled, so 0, 2 or -1 all read
   * as disabled, and setEnable writes back 1 or 0.
   */
  @SerializedName("available") private int enable;
  @SerializedName("platform_product_id") private String productId;
  @SerializedName("alc_glow_id") private String alcGlowId;
  @SerializedName("pack_id") private String pid;
  @SerializedName("pack_name") private String name;
  @SerializedName("stickers") private StickerInfo[] stickerInfos;
  @SerializedName("pack_gating_title") private String packGatingTitle;
  @SerializedName("pack_gating_desc") private String packGatingDesc;
  @SerializedName("price_text") private String priceText;
  @SerializedName("price") private String price;
  @SerializedName("purchase_type") private String purchaseType;

  private boolean isNew;
  private long id;

  public String getAlcGlowId() {
    return alcGlowId;
  }

  public String getBanner() {
    return banner;
  }

  public String getIcon() {
    return icon;
  }

  /**
   * The id is derived from pid's String.hashCode, widened to long, so two packs with the same pid
   * always report the same id.
   */
  @Override public long getId() {
    return pid.hashCode();
  }

  public String getName() {
    return name;
  }

  public String getPackGatingDesc() {
    return packGatingDesc;
  }

  public String getPackGatingTitle() {
    return packGatingTitle;
  }

  public String getPid() {
    return pid;
  }

  public String getPrice() {
    return price;
  }

  public String getPriceText() {
    return priceText;
  }

  public String getProductId() {
    return productId;
  }

  /**
   * Null or empty maps to UNKNOWN, and so does any string other than the three exact lowercase
   * values, since the switch is case-sensitive: "Premium" gives UNKNOWN.
   */
  public StickerPackPurchaseType getPurchaseType() {
    if (TextUtils.isEmpty(purchaseType)) {
      return StickerPackPurchaseType.UNKNOWN;
    }

    switch (purchaseType) {
      case "premium":
        return StickerPackPurchaseType.PREMIUM;
      case "free":
        return StickerPackPurchaseType.FREE;
      case "alc":
        return StickerPackPurchaseType.ALC;
    }

    return StickerPackPurchaseType.UNKNOWN;
  }

  public StickerInfo[] getStickerInfos() {
    return stickerInfos;
  }

  public boolean isEnable() {
    return enable == 1;
  }

  public boolean isNew() {
    return isNew;
  }

  public void setBanner(String banner) {
    this.banner = banner;
  }

  public void setEnable(boolean enabled) {
    this.enable = enabled ? 1 : 0;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNew(boolean isNew) {
    this.isNew = isNew;
  }

  public void setPid(String pid) {
    this.pid = pid;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public void setPurchaseType(String purchaseType) {
    this.purchaseType = purchaseType;
  }

  /**
   * Copies the list into a new array sized to the list, so later changes to the list do not show
   * up in this pack.
   */
  public void setStickerInfos(ArrayList<StickerInfo> stickerInfoList) {
    this.stickerInfos = stickerInfoList.toArray(new StickerInfo[stickerInfoList.size()]);
  }

  public void setStickerInfos(StickerInfo[] stickerInfos) {
    this.stickerInfos = stickerInfos;
  }

  /**
   * Result type of getPurchaseType, where UNKNOWN covers both a missing purchase_type and an
   * unrecognised one.
   */
  public enum StickerPackPurchaseType {
    FREE,
    ALC,
    PREMIUM,
    UNKNOWN
  }
}
