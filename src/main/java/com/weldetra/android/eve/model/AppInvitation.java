/*
 * Gson model of an app invitation as the server sends it: a preview image, an email subject, a
 * message body, a link and nested link data. Only getBody combines fields; each other accessor
 * reads or writes a single field.
 */
package com.weldetra.android.eve.model;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for app invitation link
 */
public class AppInvitation extends UnStripable {
  @SerializedName("link_data") private LinkData linkData;

  @SerializedName("app_link_preview_img") private String appLinkPreviewImg;

  @SerializedName("email_subject") private String emailSubject;

  /**
   * No SerializedName, so body and link are read from JSON keys with the same names as the fields.
   */
  private String body;

  private String link;

  public String getAppLinkPreviewImg() {
    return appLinkPreviewImg;
  }

  /**
   * Joins body and link with one space: body "Join me" and link "L" give "Join me L"; a null part
   * appears as the text "null".
   */
  public String getBody() {
    return body + " " + link;
  }

  public String getEmailSubject() {
    return emailSubject;
  }

  public String getLink() {
    return link;
  }

  public LinkData getLinkData() {
    return linkData;
  }

  public void setAppLinkPreviewImg(String appLinkPreviewImg) {
    this.appLinkPreviewImg = appLinkPreviewImg;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public void setEmailSubject(String emailSubject) {
    this.emailSubject = emailSubject;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public void setLinkData(LinkData linkData) {
    this.linkData = linkData;
  }

  /** The data the invitation's link carries (read by no screen; kept as the server sends it). */
  public static class LinkData extends UnStripable {
  }
}
