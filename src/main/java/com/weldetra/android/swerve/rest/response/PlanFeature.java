/*
 * Gson model of one premium feature. It implements Serializable, so a PlanFeature can travel in a
 * Bundle or Intent extra. All its fields are Strings, so Java serialization can write them. Any
 * field missing from the JSON stays null.
 */
package com.weldetra.android.swerve.rest.response;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A premium feature the pricing screen shows: a banner (title, banner text, image) and a list row
 * (title, description, icon). Icon and image are Mustache templates of a URL.
 */
public class PlanFeature extends UnStripable implements Serializable {
  @SerializedName("title")
  private String title;

  @SerializedName("description")
  private String description;

  @SerializedName("banner_text")
  private String bannerText;

  @SerializedName("icon")
  private String icon;

  @SerializedName("image")
  private String image;

  /**
   * The feature's hashtag, matching the hashtag query that PremiumApi.getIapPage sends.
   */
  @SerializedName("hashtag")
  private String hashtag;

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getBannerText() {
    return bannerText;
  }

  public String getIcon() {
    return icon;
  }

  public String getImage() {
    return image;
  }

  public String getHashtag() {
    return hashtag;
  }
}
