/*
 * Gson model for the data returned by UserApi.getNewAgreements: whether a new agreement exists,
 * plus its id, title, updated content and actions. The getters and setters only read and write the
 * fields, with no checks.
 */
package com.weldetra.android.prime.service;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public final class NewAgreements extends UnStripable {
  @SerializedName("has_new")
  private boolean hasNew;
  @SerializedName("id")
  private String id;
  @SerializedName("title")
  private String title;
  @SerializedName("updated_content")
  private String updatedContent;
  /**
   * The JSON key is ctas, while the field and accessors use the name actions; Gson leaves the
   * field null when the key is absent.
   */
  @SerializedName("ctas")
  private Action[] actions;

  public final Action[] getActions() {
      return actions;
  }

  public final boolean getHasNew() {
      return hasNew;
  }

  public final String getId() {
      return id;
  }

  public final String getTitle() {
      return title;
  }

  public final String getUpdatedContent() {
      return updatedContent;
  }

  public final void setActions(Action[] actions) {
      this.actions = actions;
  }

  public final void setHasNew(boolean hasNew) {
      this.hasNew = hasNew;
  }

  public final void setId(String id) {
      this.id = id;
  }

  public final void setTitle(String title) {
      this.title = title;
  }

  public final void setUpdatedContent(String updatedContent) {
      this.updatedContent = updatedContent;
  }
}
