/*
 * Wraps one page of video results: the owner and playlist ids, the next and previous paging flags,
 * and the embedded DailyMotionVideoPlayList. The constructor supplies an empty playlist, so
 * getPlayList().getPlayList() returns an empty list rather than null when the playlist key is
 * absent.
 */
package com.weldetra.android.video.dailymotion;

import com.weldetra.android.prime.data.UnStripable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DailyMotionVideoResponse extends UnStripable implements Serializable {
  @SerializedName("owner_id") private final String ownerId;
  /**
   * hasNext and hasPrev stay false unless the JSON sets them, so a response without either key
   * reads as a single page.
   */
  @SerializedName("has_next_page") private boolean hasNext;
  @SerializedName("has_prev_page") private boolean hasPrev;
  @SerializedName("playlist_id") private final String playListId;
  @SerializedName("playlist")
  private final DailyMotionVideoPlayList playList;

  // Assigned here rather than inline so the values are not compile-time constants
  // and stay visible after Gson fills the fields.
  public DailyMotionVideoResponse() {
    ownerId = "";
    playListId = "";
    playList = new DailyMotionVideoPlayList();
  }

  public final boolean getHasNext() {
    return hasNext;
  }

  public final boolean getHasPrev() {
    return hasPrev;
  }

  public final String getOwnerId() {
    return ownerId;
  }

  public final String getPlayListId() {
    return playListId;
  }

  public final DailyMotionVideoPlayList getPlayList() {
    return playList;
  }
}
