/*
 * Callbacks for the vertical scroll direction of a list.
 */
package com.weldetra.android.prime.community.ui;

public interface OnListScrollListener {
  void onScrollUp();
  void onScrollDown();
}
