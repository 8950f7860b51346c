package com.weldetra.android.eve.ui.journal;

/**
 * Reports scroll movement, with dy as the vertical change, and a separate call when scrolling
 * stops; the adapter asks it to bring a row into view and tells it when a text row gains focus.
 */
public interface JournalScrollListener {
  void onScrolled(int dy);
  void onScrollStopped();
  void scrollToPosition(int position);
  void onFocusGained();
}
