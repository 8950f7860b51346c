/*
 * Holds a group's disclaimer as Gson reads it: a message, a duration, two button labels, an
 * alternative group id, a rules topic id and a type.
 */
package com.weldetra.android.prime.community.bean;

import com.weldetra.android.prime.data.UnStripable;
import com.weldetra.android.prime.utils.HtmlUtil;
import com.google.gson.annotations.SerializedName;

public class Disclaimer extends UnStripable {

  @SerializedName("msg")
  public String msg;

  @SerializedName("duration")
  public long duration;

  @SerializedName("confirm_btn")
  public String confirmBtnText;

  @SerializedName("alter_btn")
  public String alterBtnText;

  @SerializedName("alternative_gid")
  public long alternativeGroupId;

  @SerializedName("rules_tid")
  public long rulesTopicId;

  @SerializedName("type")
  public String type;

  public String getMsg() {
    // Converts the stored HTML to plain text on every call; the msg field itself keeps the HTML.
    return HtmlUtil.htmlToPlainText(msg);
  }

  public long getDuration() {
    return duration;
  }

  public String getConfirmBtnText() {
    return confirmBtnText;
  }

  public String getAlterBtnText() {
    return alterBtnText;
  }

  public long getAlternativeGroupId() {
    return alternativeGroupId;
  }

  public long getRulesTopicId() {
    return rulesTopicId;
  }

  public String getType() {
    return type;
  }


}
