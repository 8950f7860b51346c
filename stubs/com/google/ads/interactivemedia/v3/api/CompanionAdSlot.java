/*
 * Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3), which is not served: it serves no ad.
 * Only the members that the app calls.
 */
package com.google.ads.interactivemedia.v3.api;

public class CompanionAdSlot {
  private int width;
  private int height;

  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
