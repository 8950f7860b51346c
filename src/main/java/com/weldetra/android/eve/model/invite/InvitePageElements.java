/*
 * Gson fills the invite page's texts exactly as the server sends them, and the class has no
 * setters. Every String is null when its key is missing, and enableDetailPopup is then false. The
 * invite code sits one level deeper, inside ReferCode.
 */
package com.weldetra.android.eve.model.invite;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

/**
 * The texts of the invite-for-gems page (GET user/invite), as InviteForGemsActivity shows them.
 */
public class InvitePageElements extends UnStripable {
  @SerializedName("title") private String title;
  @SerializedName("image_url") private String imageUrl;
  @SerializedName("share_with_friend_title") private String shareWithFriendTitle;
  @SerializedName("refer_code_intro") private String referCodeIntro;
  @SerializedName("inspiring_message") private String inspiringMessage;
  @SerializedName("refer_code_details") private String referCodeDetails;
  @SerializedName("reward_detail_header") private String rewardDetailHeader;
  @SerializedName("reward_detail_body") private String rewardDetailBody;
  /**
   * A single string as sent, not a list; nothing here splits or counts it.
   */
  @SerializedName("invitees") private String invitees;
  /**
   * Null when refer_code is absent, so getReferCode() must be null-checked before calling
   * getToken().
   */
  @SerializedName("refer_code") private ReferCode referCode;
  /**
   * Both false and a missing key give false, so the popup stays off unless the server turns it on.
   */
  @SerializedName("enable_detail_popup") private boolean enableDetailPopup;
  @SerializedName("overlay_text") private String overlayText;

  /** The user's own invite code. */
  public static class ReferCode extends UnStripable {
    @SerializedName("token") private String token;

    public String getToken() {
      return token;
    }
  }

  public String getTitle() {
    return title;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getShareWithFriendTitle() {
    return shareWithFriendTitle;
  }

  public String getReferCodeIntro() {
    return referCodeIntro;
  }

  public String getInspiringMessage() {
    return inspiringMessage;
  }

  public String getReferCodeDetails() {
    return referCodeDetails;
  }

  public String getRewardDetailHeader() {
    return rewardDetailHeader;
  }

  public String getRewardDetailBody() {
    return rewardDetailBody;
  }

  public String getInvitees() {
    return invitees;
  }

  public ReferCode getReferCode() {
    return referCode;
  }

  public boolean isEnableDetailPopup() {
    return enableDetailPopup;
  }

  public String getOverlayText() {
    return overlayText;
  }
}
