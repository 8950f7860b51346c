/*
 * Exposes the like count, view count and liked state by reading them from the wrapped journal
 * info.
 */
package com.weldetra.android.eve.model.journal;

import com.weldetra.android.eve.db.model.Journal;
import com.weldetra.android.trion.data.UnStripable;

public class JournalInfoResponse extends UnStripable {
  public Journal info;

  public int getCountLike() {
    // info must be non-null, since each getter dereferences it directly.
    return info.getCountLike();
  }

  public int getCountView() {
    return info.getCountView();
  }

  public boolean isLiked() {
    return info.isLiked();
  }
}
