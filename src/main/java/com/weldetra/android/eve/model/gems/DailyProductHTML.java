/*
 * Gson fills this from a daily gem's JSON: the body holds the page's HTML, the two colours come as
 * ints, and the share fields give what a share sends. getShareImages is the only getter that
 * substitutes a value for a missing key.
 */
package com.weldetra.android.eve.model.gems;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A daily gem whose content is an HTML page (general_html_v1), with what sharing it uses.
 */
public class DailyProductHTML extends UnStripable {
  @SerializedName("id") private int id;
  @SerializedName("attachment_id") private long attachmentId;
  @SerializedName("product_id") private String productId;
  @SerializedName("alc_glow_id") private String alcGlowId;
  @SerializedName("body") private String body;
  @SerializedName("start_color") private int startColor;
  @SerializedName("end_color") private int endColor;
  @SerializedName("share_text") private String shareText;
  @SerializedName("share_images") private List<String> shareImages;

  public int getId() {
    return id;
  }

  public long getAttachmentId() {
    return attachmentId;
  }

  public String getProductId() {
    return productId;
  }

  public String getAlcGlowId() {
    return alcGlowId;
  }

  public String getBody() {
    return body;
  }

  public int getStartColor() {
    return startColor;
  }

  public int getEndColor() {
    return endColor;
  }

  public String getShareText() {
    return shareText;
  }

  public List<String> getShareImages() {
    // A missing share_images gives a new empty list on each call, and that list is not stored in
    // the field, so adding to it changes nothing.
    return shareImages == null ? new ArrayList<String>() : shareImages;
  }
}
