/*
 * Holds one notification as plain fields for the ORM base class to persist, with getters that turn
 * a missing title or thumbnail into "" and parse the stored action context on demand. The action
 * context is kept only as raw JSON text, so that string is what gets stored, and each
 * getActionContext call builds a new JSONObject from it.
 */
package com.weldetra.android.eve.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A notification of the in-app notification centre, synced from the server; id is the server's.
 * unread and hidden are 1 or 0; badge 1 counts it on the app icon while unread.
 */
public class Notification extends BaseModel {
  private long id;
  private int type;
  private String title;
  private String text;
  private String thumbnail;
  /**
   * Raw JSON text, stored unchecked by setActionContextJson, so malformed JSON is only noticed
   * when getActionContext reads it.
   */
  private String actionContextJson;
  private int badge;
  private int unread;
  private int hidden;
  private long timeCreated;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  /** The title, "" when the server sent none (the notification list reads it as text). */
  public String getTitle() {
    return title == null ? "" : title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Unlike getTitle and getThumbnail, this returns null as it is when no text was set.
   */
  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  /** The thumbnail's url, "" when the server sent none. */
  public String getThumbnail() {
    return thumbnail == null ? "" : thumbnail;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  public String getActionContextJson() {
    return actionContextJson;
  }

  public void setActionContextJson(String actionContextJson) {
    this.actionContextJson = actionContextJson;
  }

  /** The action context (links and the like) as JSON, or null when there is none or it is bad. */
  public JSONObject getActionContext() {
    // The text is parsed again on every call, so changes made to the returned JSONObject are not
    // kept unless they are written back through setActionContextJson.
    if (actionContextJson == null) return null;
    try {
      return new JSONObject(actionContextJson);
    } catch (JSONException e) {
      return null;
    }
  }

  public int getBadge() {
    return badge;
  }

  public void setBadge(int badge) {
    this.badge = badge;
  }

  /**
   * True only for exactly 1; 0, 2 or any other value counts as no badge.
   */
  public boolean isBadge() {
    return badge == 1;
  }

  public int getUnread() {
    return unread;
  }

  public void setUnread(int unread) {
    this.unread = unread;
  }

  public int getHidden() {
    return hidden;
  }

  public void setHidden(int hidden) {
    this.hidden = hidden;
  }

  public long getTimeCreated() {
    return timeCreated;
  }

  public void setTimeCreated(long timeCreated) {
    this.timeCreated = timeCreated;
  }
}
