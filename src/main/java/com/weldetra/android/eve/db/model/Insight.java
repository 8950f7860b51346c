/*
 * Holds one insight item, which is read from JSON through Gson and stored through DBFlow by
 * Insight$Adapter. Fields tagged with @SerializedName use the snake_case JSON key shown, and the
 * rest use their field names as keys. A few getters derive values instead of returning a field.
 * getIcon() falls back to the type, isLocked() and isPremium() turn int flags into booleans, and
 * getLiked() forwards to isLiked().
 */
package com.weldetra.android.eve.db.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class Insight extends BaseModel implements Serializable {


  @SerializedName("icon")
  private String icon;
  @SerializedName("icon_url")
  private String iconUrl;
  private long id;
  private long type;
  private String title;
  @SerializedName("share_count")
  private int shareCount;
  private String body;
  private String source;
  private boolean liked;
  private int premium;
  @SerializedName("like_count")
  private int likeCnt;
  @SerializedName("page_url")
  private String pageUrl;
  @SerializedName("time_created")
  private long timeCreated;
  private String link;
  private String date;
  @SerializedName("html_body")
  private String htmlBody;
  @SerializedName("is_lock")
  private int isLock;
  @SerializedName("lock_image_url")
  private String lockImageUrl;

  public String getBody() {
    return body;
  }

  public String getDate() {
    return date;
  }

  public String getHtmlBody() {
    return htmlBody;
  }

  /**
   * Never returns null. When no icon is set it returns the numeric type as text, so type 12 gives
   * "12". The adapter stores this result, so the fallback text is what gets saved.
   */
  public String getIcon() {
    if (icon == null) {
      return String.valueOf(type);
    }
    return icon;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public long getId() {
    return id;
  }

  public int getIsLock() {
    return isLock;
  }

  public int getLikeCnt() {
    return likeCnt;
  }

  /**
   * Returns the same value as isLiked(). The adapter reads the flag through this getter when it
   * binds the liked column.
   */
  public boolean getLiked() {
    return isLiked();
  }

  public String getLink() {
    return link;
  }

  public String getLockImageUrl() {
    return lockImageUrl;
  }

  public String getPageUrl() {
    return pageUrl;
  }

  public int getPremium() {
    return premium;
  }

  public int getShareCount() {
    return shareCount;
  }

  public String getSource() {
    return source;
  }

  public long getTimeCreated() {
    return timeCreated;
  }

  public String getTitle() {
    return title;
  }

  public long getType() {
    return type;
  }

  public boolean isLiked() {
    return liked;
  }

  /**
   * Compares with exactly 1, so is_lock values of 0, 2 and -1 all read as unlocked.
   */
  public boolean isLocked() {
    return isLock == 1;
  }

  /**
   * Any value above zero counts as premium, so premium 2 gives true and 0 or -1 gives false.
   */
  public boolean isPremium() {
    return premium > 0;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setHtmlBody(String htmlBody) {
    this.htmlBody = htmlBody;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setIsLock(int isLock) {
    this.isLock = isLock;
  }

  public void setLikeCnt(int likeCnt) {
    this.likeCnt = likeCnt;
  }

  public void setLiked(boolean liked) {
    this.liked = liked;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public void setLockImageUrl(String lockImageUrl) {
    this.lockImageUrl = lockImageUrl;
  }

  public void setPageUrl(String pageUrl) {
    this.pageUrl = pageUrl;
  }

  public void setPremium(int premium) {
    this.premium = premium;
  }

  public void setShareCount(int shareCount) {
    this.shareCount = shareCount;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setTimeCreated(long timeCreated) {
    this.timeCreated = timeCreated;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(long type) {
    this.type = type;
  }

  /**
   * Static accessors for some of the column-name constants below. They return the constant
   * strings, never null.
   */
  public static String getFieldHtmlBody() {
    return FIELD_HTML_BODY;
  }

  public static String getFieldLikeCount() {
    return FIELD_LIKE_COUNT;
  }

  public static String getFieldPageUrl() {
    return FIELD_PAGE_URL;
  }

  public static String getFieldShareCount() {
    return FIELD_SHARE_COUNT;
  }

  public static String getFieldTimeCreated() {
    return FIELD_TIME_CREATED;
  }

  public static String getTableName() {
    return TABLE_NAME;
  }


  /**
   * Lower case, while the adapter creates `Insight`. SQLite matches table names without regard to
   * case, so both names refer to the same table.
   */
  public final static String TABLE_NAME = "insight";
  /**
   * Each constant here equals a column name in the adapter's CREATE TABLE text.
   */
  public final static String FIELD_LIKE_COUNT = "like_count";
  public final static String FIELD_PAGE_URL = "page_url";
  public final static String FIELD_TIME_CREATED = "time_created";
  public final static String FIELD_HTML_BODY = "html_body";
  public final static String FIELD_IS_LOCK = "is_lock";
  public final static String FIELD_LOCK_IMAGE_URL = "lock_image_url";
  public final static String FIELD_ICON_URL = "icon_url";
  public final static String FIELD_ICON = "icon";
  public final static String FIELD_SHARE_COUNT = "share_count";
}
