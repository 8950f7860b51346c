/*
 * One possible quiz outcome with a title, image and text, carrying a points range from minPoints
 * to maxPoints that Gson fills from the min_points and max_points keys.
 */
package com.weldetra.android.eve.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Result implements Serializable {
  public long id;
  public String title;
  public String image;
  public String content;
  public String correctResult;
  @SerializedName("min_points")
  public int minPoints;
  @SerializedName("max_points")
  public int maxPoints;

  public String getContent() {
    return content;
  }

  public String getCorrectResult() {
    return correctResult;
  }

  public long getId() {
    return id;
  }

  public String getImage() {
    return image;
  }

  public int getMaxPoints() {
    return maxPoints;
  }

  public int getMinPoints() {
    return minPoints;
  }

  public String getTitle() {
    return title;
  }
}
