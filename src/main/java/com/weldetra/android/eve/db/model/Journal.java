/*
 * Represents a journal entry that Journal$Adapter stores and Gson serializes, with its body held
 * as JSON text in content. getJournalContent parses that text on every call. buildThumbnail and
 * getBriefString scan the parsed elements to derive a preview image and a short text. createNew
 * fills in a fresh uuid, creation time and date for a new entry.
 */
package com.weldetra.android.eve.db.model;

import android.text.TextUtils;

import com.weldetra.android.eve.model.journal.JournalContent;
import com.weldetra.android.eve.model.journal.JournalElement;
import com.weldetra.android.eve.util.GsonUtil;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.UUID;

public class Journal extends BaseModel implements Serializable {

  private String uuid;

  /**
   * Defaults to an empty JSON array, so getJournalContent on a new entry yields no elements.
   */
  private String content = "[]";

  private String date = "";

  private String thumbnail = "";

  /**
   * These SerializedName values give the JSON names Gson uses, and they match the table's column
   * names.
   */
  @SerializedName("share_bff")
  private int shareBff;

  @SerializedName("share_forum")
  private int shareForum;

  @SerializedName("count_like")
  private int countLike;

  @SerializedName("count_view")
  private int countView;

  /**
   * Held as 0 or 1 behind isLiked and setLiked; neither Journal$Adapter nor Journal$Container
   * reads or writes it, so it never reaches the table.
   */
  private int liked;

  @SerializedName("time_created")
  private long timeCreated;

  @SerializedName("user_id")
  private long userId;

  private boolean read;

  public static Journal createNew(long userId) {
    Journal journal = new Journal();
    journal.setDate(SimpleDate.now().toString());
    // Uppercased random UUID string, used as the primary key and the cache key.
    journal.setUuid(UUID.randomUUID().toString().toUpperCase());
    journal.setTimeCreated(SimpleDate.now().getEpochSeconds());
    // New entries start with shareBff 1, while shareForum stays at 0.
    journal.setShareBff(1);
    journal.setUserId(userId);
    return journal;

  }

  public void buildThumbnail() {
    String thumbnail = "";
    // A type 2 element with a non-empty url wins at once through break. Types 4, 8 and 5 only
    // overwrite, so the last of them counts unless a type 2 comes later. For example, elements (8
    // image A, 5 result B) give B, while (8 A, 2 url C, 5 B) give C. With no match the thumbnail
    // becomes empty.
    for (JournalElement journalElement : (getJournalContent())) {
      if (journalElement.getType() == 2 && !TextUtils.isEmpty(journalElement.getUrl())) {
        thumbnail = journalElement.getUrl();
        break;
      } else if (journalElement.getType() == 4 && !TextUtils.isEmpty(journalElement.getDailyScope().getImage())) {
        thumbnail = journalElement.getDailyScope().getImage();
      } else if (journalElement.getType() == 8 && !TextUtils.isEmpty(journalElement.getImage())) {
        thumbnail = journalElement.getImage();
      } else if (journalElement.getType() == 5 &&
          !TextUtils.isEmpty(journalElement.getResultImage())) {
        thumbnail = journalElement.getResultImage();
      }
    }
    this.thumbnail = thumbnail;
  }

  public String getBriefString() {
    StringBuilder stringBuilder = new StringBuilder();
    for (JournalElement journalElement : (getJournalContent())) {
      // Uses only the first type 1 element, even if its text is empty, and yields an empty string
      // when there is none.
      if (journalElement.getType() == 1) {
        stringBuilder.append(journalElement.getText());
        break;
      }
    }
    return stringBuilder.toString().trim();
  }

  public String getContent() {
    return content;
  }

  public int getCountLike() {
    return countLike;
  }

  public int getCountView() {
    return countView;
  }

  public String getDate() {
    return date;
  }

  public JournalContent getJournalContent() {
    // Parses a new object on each call, so edits to the returned content stay out of this Journal
    // unless they are written back through setContent.
    return GsonUtil.createGson().fromJson(this.content, JournalContent.class);
  }

  public boolean getRead() {
    return read;
  }

  public int getShareBff() {
    return shareBff;
  }

  public int getShareForum() {
    return shareForum;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public long getTimeCreated() {
    return timeCreated;
  }

  public long getUserId() {
    return userId;
  }

  public String getUuid() {
    return uuid;
  }

  public boolean isLiked() {
    return liked != 0;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setCountLike(int countLike) {
    this.countLike = countLike;
  }

  public void setCountView(int countView) {
    this.countView = countView;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setLiked(boolean liked) {
    this.liked = liked ? 1 : 0;
  }

  public void setRead(boolean read) {
    this.read = read;
  }

  public void setShareBff(int shareBff) {
    this.shareBff = shareBff;
  }

  public void setShareForum(int shareForum) {
    this.shareForum = shareForum;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  public void setTimeCreated(long timeCreated) {
    this.timeCreated = timeCreated;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

}
