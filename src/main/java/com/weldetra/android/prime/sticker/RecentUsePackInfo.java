/*
 * Wraps an array of recently used stickers as an enabled pack with pid "recent" and purchase type
 * UNKNOWN, and getStickerInfos returns that same array rather than base-class data.
 */
package com.weldetra.android.prime.sticker;

import com.weldetra.android.prime.community.bean.PackInfo;
import com.weldetra.android.prime.community.bean.StickerInfo;

/**
 * Pseudo pack that holds the recently used stickers.
 */
public class RecentUsePackInfo extends PackInfo {
  private final StickerInfo[] source;

  public RecentUsePackInfo(StickerInfo[] stickers) {
    source = stickers;
    setName("Most Recent Use");
    setPid("recent");
    setEnable(true);
    setPurchaseType(StickerPackPurchaseType.UNKNOWN.toString());
  }

  @Override
  public StickerInfo[] getStickerInfos() {
    return source;
  }
}
