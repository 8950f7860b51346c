/*
 * One quiz question with an id, title and image, plus the Option choices offered for it.
 */
package com.weldetra.android.eve.model.quiz;

import java.io.Serializable;

public class Question implements Serializable {
  public long id;
  public String title;
  public String image;
  public Option[] options;

  public long getId() {
    return id;
  }

  public String getImage() {
    return image;
  }

  /**
   * Returns the same array held in the field, so changes made by a caller show up in this
   * question.
   */
  public Option[] getOptions() {
    return options;
  }

  public String getTitle() {
    return title;
  }
}
