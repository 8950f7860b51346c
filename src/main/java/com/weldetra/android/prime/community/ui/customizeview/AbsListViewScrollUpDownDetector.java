/*
 * Turns a list view's scroll callbacks into up or down notifications for an OnListScrollListener.
 * It remembers the first visible position and that row's top offset. A change of position decides
 * the direction at once, while within the same row only a shift larger than scrollThreshold
 * counts.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.widget.AbsListView;
import android.widget.ListView;

import com.weldetra.android.prime.community.ui.OnListScrollListener;

public class AbsListViewScrollUpDownDetector implements AbsListView.OnScrollListener {
  /**
   * Measured in pixels, the same unit as the child top offsets compared in onScroll.
   */
  public int scrollThreshold = 10;
  public OnListScrollListener listener;
  public int lastFirstVisibleItem;
  public int lastChildTop;
  public ListView listView;

  public AbsListViewScrollUpDownDetector(ListView listView,
      OnListScrollListener listener) {
    this.listView = listView;
    this.listener = listener;
  }

  public final int getFirstChildTop() {
    // Gives 0 when there is no list or no child yet.
    return (listView != null && listView.getChildAt(0) != null) ? listView.getChildAt(0).getTop()
        : 0;
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {

  }

  @Override public void onScroll(AbsListView view, int firstVisibileItem, int visibleItemCount,
      int totalItemCount) {
    if (totalItemCount == 0) {
      // listview has not any childs, we do not scroll.
      return;
    }
    if (listener == null) {
      // No one observe, we do not scroll
      return;
    }
    if (firstVisibileItem == lastFirstVisibleItem) {
      final int currentFirstChildTop = getFirstChildTop();
      // Example: the top was -20 and is now -35, a difference of 15, which is above 10; -35 is
      // less than -20, so onScrollDown fires. A move from 0 to -5 reports nothing, but the offset
      // is still stored below, so a slow scroll in steps of at most 10 pixels never fires.
      if (Math.abs(currentFirstChildTop - lastChildTop) > scrollThreshold) {
        if (currentFirstChildTop < lastChildTop) {
          // Move down
          listener.onScrollDown();
        } else {
          // Move up
          listener.onScrollUp();
        }
      }

      lastChildTop = getFirstChildTop();
    } else if (firstVisibileItem > lastFirstVisibleItem) {
      // Move down
      listener.onScrollDown();
      // Both the position and the top offset are re-read, so the next call compares against the
      // row that is now first.
      lastFirstVisibleItem = firstVisibileItem;
      lastChildTop = getFirstChildTop();
    } else {
      // Move up
      listener.onScrollUp();
      lastFirstVisibleItem = firstVisibileItem;
      lastChildTop = getFirstChildTop();
    }
  }
}
