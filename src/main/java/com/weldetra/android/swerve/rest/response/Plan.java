/*
 * Gson model of one plan entry. Gson fills the private fields by their serialized names, and the
 * getters only read them. A key missing from the JSON leaves null, 0 or false, so callers must
 * handle null texts and colours and zero months.
 */
package com.weldetra.android.swerve.rest.response;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

/**
 * One plan a pricing screen offers: its product, whether it renews, how many months it covers, and
 * the texts and colours of its button.
 */
public class Plan extends UnStripable {
  /**
   * The store product id; PlanClickListener receives the whole Plan, and this id is what the
   * purchase uses.
   */
  @SerializedName("product_id")
  private String productId;

  @SerializedName("renewable")
  private boolean renewable;

  /**
   * Number of months covered; 0 when the server leaves it out.
   */
  @SerializedName("months")
  private int months;

  @SerializedName("header")
  private String header;

  @SerializedName("short_title")
  private String shortTitle;

  @SerializedName("header_text_color")
  private String headerTextColor;

  @SerializedName("header_background_color")
  private String headerBackgroundColor;

  /**
   * A second header background colour, read next to headerBackgroundColor; null when absent.
   */
  @SerializedName("header_background_color2")
  private String headerBackgroundColor2;

  @SerializedName("text_color")
  private String textColor;

  @SerializedName("background_color")
  private String backgroundColor;

  public String getProductId() {
    return productId;
  }

  public boolean isRenewable() {
    return renewable;
  }

  public int getMonths() {
    return months;
  }

  public String getHeader() {
    return header;
  }

  public String getShortTitle() {
    return shortTitle;
  }

  public String getHeaderTextColor() {
    return headerTextColor;
  }

  public String getHeaderBackgroundColor() {
    return headerBackgroundColor;
  }

  public String getHeaderBackgroundColor2() {
    return headerBackgroundColor2;
  }

  public String getTextColor() {
    return textColor;
  }

  public String getBackgroundColor() {
    return backgroundColor;
  }
}
