/*
 * Model of a purchasable gem product filled by Gson, with a nested GemPreview holding preview
 * HTML, share text and an image URL. buildFromAvailableGems builds one from a Gems entry's HTML
 * payload instead of from JSON. Two static helpers rewrite text written with "**" bold markers and
 * newlines, either stripping them to plain text or turning them into HTML. The color getters turn
 * the stored ints into opaque Android colors.
 */
package com.weldetra.android.eve.model.gems;

import android.graphics.Color;
import android.text.TextUtils;

import com.weldetra.android.eve.gems.GemType;
import com.weldetra.android.trion.data.UnStripable;
import com.google.common.base.Preconditions;
import com.google.gson.annotations.SerializedName;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Model for gem product
 */
public class GemProduct extends UnStripable  {

  @SerializedName("alc_glow_id")
  private String alcGlowId;

  @SerializedName("attachment_id")
  private long attachmentId;

  /**
   * Integer flag; isAvailable treats any non-zero value as available.
   */
  @SerializedName("available")
  private int available;

  @SerializedName("description")
  private String description;

  @SerializedName("display_name")
  private String displayName;

  @SerializedName("end_color")
  private int endColor;

  @SerializedName("id")
  private long id;

  @SerializedName("name")
  private String name;

  @SerializedName("price")
  private String price;

  @SerializedName("start_color")
  private int startColor;

  @SerializedName("_product_id_android_eve")
  private String productId;

  @SerializedName("preview")
  private GemPreview preview;

  @SerializedName("type")
  private int type;

  /**
   * Non-static inner class, so each instance needs an enclosing GemProduct, as in gemProduct.new
   * GemPreview() below.
   */
  public class GemPreview extends UnStripable {

    @SerializedName("html")
    private String html;

    @SerializedName("text_content")
    private String textContent;

    @SerializedName("image_content_url")
    private String imageContentUrl;

    public String getHtml() {
      return html;
    }

    public String getImageContentUrl() {
      return imageContentUrl;
    }

    public String getTextContent() {
      return textContent;
    }

    public void setHtml(String html) {
      this.html = html;
    }

    public void setImageContentUrl(String imageContentUrl) {
      this.imageContentUrl = imageContentUrl;
    }

    public void setTextContent(String textContent) {
      this.textContent = textContent;
    }
  }

  public static GemProduct buildFromAvailableGems(Gems gems) {
    // Throws IllegalStateException unless the gem is one of the two HTML types.
    Preconditions.checkState(gems.getGemType() == GemType.GENERAL_HTML
        || gems.getGemType() == GemType.HTML_PREVIEW_ONLY);

    DailyProductHTML dailyProductHTML = gems.getDailyProductHTML();
    GemProduct gemProduct = new GemProduct();
    gemProduct.setId(gems.getGemId());
    gemProduct.setProductId(dailyProductHTML.getProductId());
    gemProduct.setAlcGlowId(dailyProductHTML.getAlcGlowId());
    // available is 0 for the preview-only type and 1 otherwise.
    gemProduct.setAvailable(gems.getGemType() == GemType.HTML_PREVIEW_ONLY ? 0 : 1);
    gemProduct.setAttachmentId(dailyProductHTML.getAttachmentId());

    GemPreview gemPreview = gemProduct.new GemPreview();
    gemPreview.setHtml(dailyProductHTML.getBody());
    gemPreview.setTextContent(dailyProductHTML.getShareText());
    // Takes the first share image, or an empty string when the list is empty.
    gemPreview.setImageContentUrl(dailyProductHTML.getShareImages().size() > 0 ? dailyProductHTML
        .getShareImages().get(0) : "");
    gemProduct.setPreview(gemPreview);

    gemProduct.setName(gems.getGemName());
    gemProduct.setStartColor(gems.getStartColor());
    gemProduct.setEndColor(gems.getEndColor());

    return gemProduct;
  }

  /**
   * Turns marked-up text into plain text: drops every "**", turns each newline into a space, then
   * collapses runs of spaces to one. For example "**HEALTH**\nINSIGHT" becomes "HEALTH\nINSIGHT",
   * then "HEALTH INSIGHT". Null or empty input yields "".
   */
  public static String removeMetaChar(String s) {
    if (TextUtils.isEmpty(s)) {
      return "";
    }
    Pattern pBold = Pattern.compile("\\*\\*");
    Matcher mBold = pBold.matcher(s);
    String tagBold = mBold.replaceAll("");

    Pattern pReturn = Pattern.compile("\n");
    Matcher mReturn = pReturn.matcher(tagBold);
    String tagReturn = mReturn.replaceAll(" ");

    Pattern pSpace = Pattern.compile(" +");
    Matcher mSpace = pSpace.matcher(tagReturn);
    return mSpace.replaceAll(" ");
  }

  public static String replaceMetaCharToHtmlBold(CharSequence s) {
    if (TextUtils.isEmpty(s)) {
      return "";
    }
    Pattern pBold = Pattern.compile("\\*\\*");
    // 1 means the next "**" opens bold and 0 means it closes; XOR with 1 flips it after each
    // replacement.
    int opensNext = 1;
    // alternate between an opening and a closing tag for each "**"
    while (pBold.matcher(s).find()) {
      s = pBold.matcher(s).replaceFirst(opensNext != 0 ? " <b>" : "</b> ");
      opensNext ^= 1;
    }
    return s.toString().replace("\n", "<br/>").toString();
  }

  public boolean isAvailable() {
    return available != 0;
  }

  /**
   * A null or empty alcGlowId means the product is free.
   */
  public boolean isFree() {
    return TextUtils.isEmpty(alcGlowId);
  }

  public String getAlcGlowId() {
    return alcGlowId;
  }

  public long getAttachmentId() {
    return attachmentId;
  }

  /**
   * Private; in this class it is called only from buildFromAvailableGems, since Gson fills fields
   * directly.
   */
  private void setAttachmentId(long attachmentId) {
    this.attachmentId = attachmentId;
  }

  public String getDescription() {
    return description;
  }

  public String getDisplayName() {
    return displayName;
  }

  public int getEndColor() {
    // Keeps only the low 24 RGB bits and formats them as "#RRGGBB", so parseColor returns a fully
    // opaque color whatever alpha the stored int had; 0x61E4E4 gives "#61E4E4", that is
    // 0xFF61E4E4.
    return Color.parseColor(String.format("#%06X", 0xFFFFFF & endColor));
  }

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getNameWithHtmlBoldTag() {
    return replaceMetaCharToHtmlBold(name);
  }

  public String getPrice() {
    return price;
  }

  public String getProductId() {
    return productId;
  }

  public int getStartColor() {
    return Color.parseColor(String.format("#%06X", 0xFFFFFF & startColor));
  }

  public GemPreview getPreview() {
    return preview;
  }

  public void setPreview(GemPreview preview) {
    this.preview = preview;
  }

  public int getType() {
    return type;
  }

  public void setAlcGlowId(String alcGlowId) {
    this.alcGlowId = alcGlowId;
  }

  public void setAvailable(int available) {
    this.available = available;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setEndColor(int endColor) {
    this.endColor = endColor;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public void setStartColor(int startColor) {
    this.startColor = startColor;
  }
}
