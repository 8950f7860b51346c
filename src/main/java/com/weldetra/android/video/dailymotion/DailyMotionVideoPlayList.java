/*
 * Describes one playlist parsed by Gson: an id, a week number, plain and HTML titles, two title
 * color strings, a background image, a description and its DailyMotionVideo entries. Keys left out
 * of the JSON keep the constructor defaults, so the string getters return the empty string or a
 * fixed color string rather than null.
 */
package com.weldetra.android.video.dailymotion;

import com.weldetra.android.prime.data.UnStripable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DailyMotionVideoPlayList extends UnStripable implements Serializable {

  /**
   * Read from the playlist object's own id key, separate from the playlist_id key carried by the
   * response.
   */
  @SerializedName("id") private final String videoId;
  /**
   * Not final and primitive, so it reads as 0 when pregnancy_week is absent.
   */
  @SerializedName("pregnancy_week") private int pregnancyWeek ;
  @SerializedName("name") private final String title;
  @SerializedName("name_html") private final String titleHtml;
  @SerializedName("default_text_color") private final String titleColor;
  @SerializedName("tinted_text_color") private final String titleTintedColor;
  @SerializedName("background_image") private final String titleBg;
  @SerializedName("desc") private final String description;
  @SerializedName("videos") private final List<DailyMotionVideo> playList;

  // Assigned here rather than inline so the values are not compile-time constants
  // and stay visible after Gson fills the fields.
  public DailyMotionVideoPlayList() {
    videoId = "";
    title = "";
    titleHtml = "";
    titleColor = "#ffffff";
    titleTintedColor = "#fffffff";
    titleBg = "";
    description = "";
    // Kotlin's emptyList is read-only, so code that receives this default, because no videos key
    // came back, must not add to it.
    playList = CollectionsKt.emptyList();
  }

  public final String getTitleColor() {
    return titleColor;
  }

  public final String getTitleTintedColor() {
    return titleTintedColor;
  }

  public final String getTitleBg() {
    return titleBg;
  }

  public final List<DailyMotionVideo> getPlayList() {
    return playList;
  }

  public final String getVideoId() {
    return videoId;
  }

  public final String getTitle() {
    return title;
  }

  public final String getTitleHtml() {
    return titleHtml;
  }

  public final int getPregnancyWeek() {
    return pregnancyWeek;
  }

  public final String getDescription() {
    return description;
  }
}
