/*
 * One answer choice of a quiz question: an id, a title, an image and the points that choosing it
 * carries.
 */
package com.weldetra.android.eve.model.quiz;

import java.io.Serializable;

public class Option implements Serializable {
  public long id;
  public String title;
  public String image;
  public int points;

  public long getId() {
    return id;
  }

  public String getImage() {
    return image;
  }

  public int getPoints() {
    return points;
  }

  public String getTitle() {
    return title;
  }
}
