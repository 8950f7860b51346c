package com.weldetra.android.eve.event;

/**
 * pop up the top most gem card of home
 */
public final class HomeGemBackToTop {
  /**
   * Carries no data; the class name alone tells subscribers to scroll the home gem list back to
   * the top.
   */
  public HomeGemBackToTop() {

  }
}
