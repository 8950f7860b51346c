/*
 * Holds a gift box description parsed from JSON, where status decides which payload applies: the
 * gift gem list for status 1 or a link for status 2.
 */
package com.weldetra.android.eve.model.gems;

import com.weldetra.android.trion.data.UnStripable;
import com.google.common.base.Preconditions;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftBox extends UnStripable {
  public static final int GIFT_BOX_STATUS_GIFT_GEMS = 1;
  public static final int GIFT_BOX_STATUS_LINK = 2;

  @SerializedName("tooltip")
  private String tooltip;
  @SerializedName("button_text")
  private String buttonText;
  @SerializedName("status")
  private int status;
  @SerializedName("gift_gems")
  private List<Gems> giftGemList;
  @SerializedName("link")
  private String link;
  @SerializedName("open_title")
  private String openTitle;
  @SerializedName("open_text")
  private String openText;
  @SerializedName("no_more_gift")
  private int noMoreGift;

  public String getButtonText() {
    return buttonText;
  }

  public List<Gems> getGiftGemList() {
    // Throws IllegalStateException unless status is 1, so callers must check getStatus first; a
    // status-2 box never exposes its gem list.
    Preconditions.checkState(GIFT_BOX_STATUS_GIFT_GEMS == status);
    return giftGemList;
  }

  public String getLink() {
    // Uses the same guard for links: any status other than 2 throws, including an absent status,
    // which defaults to 0.
    Preconditions.checkState(GIFT_BOX_STATUS_LINK == status);
    return link;
  }

  public String getOpenText() {
    return openText;
  }

  public String getOpenTitle() {
    return openTitle;
  }

  public int getStatus() {
    return status;
  }

  public String getTooltip() {
    return tooltip;
  }

  public boolean isNoMoreGift() {
    // Only the value 1 means true; 0, a missing key or any other number gives false.
    return noMoreGift == 1;
  }

}
