package com.weldetra.android.eve.ui.journal;

/**
 * Reports scroll movement, with dy as the vertical change, and a separate call when scrolling
 * stops.
 */
public interface JournalScrollListener {
  void onScrolled(int dy);
  void onScrollStopped();
}
