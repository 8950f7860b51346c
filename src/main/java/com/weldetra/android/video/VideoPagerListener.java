package com.weldetra.android.video;

import android.view.View;

/**
 * Listener for when a pager page is viewed.
 */
public interface VideoPagerListener {
  /**
   * Receives the page view itself, so listeners can inspect or update that page.
   */
  void onPageViewed(View pageView);
}
