/* Stand-in for Amazon Publisher Services (APS, not served) DTBAdSize: a slot size to bid on. */
package com.amazon.device.ads;

public class DTBAdSize {
  private final int width;
  private final int height;
  private final String slotUUID;

  public DTBAdSize(int width, int height, String slotUUID) {
    this.width = width;
    this.height = height;
    this.slotUUID = slotUUID;
  }

  public static class DTBVideo extends DTBAdSize {
    public DTBVideo(int width, int height, String slotUUID) {
      super(width, height, slotUUID);
    }
  }
}
