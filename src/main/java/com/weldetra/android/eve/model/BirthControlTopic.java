/*
 * Plain holder for an article id, a title and an image URI, with a toString that lists all three.
 */
package com.weldetra.android.eve.model;

public class BirthControlTopic {
  public long articleId;
  public String title;
  public String imageUri;

  public long getArticleId() {
    return articleId;
  }

  public String getImageUri() {
    return imageUri;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Takes an int that widens into the long field, so an id beyond the int range can only be set
   * directly on articleId.
   */
  public void setArticleId(int articleId) {
    this.articleId = articleId;
  }

  public void setImageUri(String imageUri) {
    this.imageUri = imageUri;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String toString() {
    return "BirthControlTopic{" +
        "articleId=" + articleId +
        ", title='" + title + '\'' +
        ", imageUri='" + imageUri + '\'' +
        '}';
  }
}
