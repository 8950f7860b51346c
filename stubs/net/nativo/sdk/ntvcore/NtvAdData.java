/* Stand-in for the Nativo SDK's NtvAdData (short names kept): an ad the SDK serves, never one here. */
package net.nativo.sdk.ntvcore;

public class NtvAdData {
  public enum NtvAdType {
    NATIVE,
    CLICK_OUT,
    STORY,
    IN_FEED_VIDEO,
    IN_FEED_AUTO_PLAY_VIDEO,
    STANDARD_DISPLAY,
    NO_FILL,
  }

  public enum NtvAdTemplateType {
    NATIVE,
    VIDEO,
    STANDARD_DISPLAY,
    LANDING_PAGE,
  }

  /**
   * Nothing sets these fields, so every instance reports NO_FILL, a null title, height 0 and no
   * content, unlike a served ad.
   */
  private NtvAdType adType = NtvAdType.NO_FILL;
  private String title;
  private int adHeight;
  private boolean adContentAvailable;
  private boolean placeholder;

  /** getAdType */
  public NtvAdType c() {
    return adType;
  }

  /** getStandardDisplayHeight */
  public int u() {
    return adHeight;
  }

  /** getTitle */
  public String x() {
    return title;
  }

  /** isAdContentAvailable */
  public boolean M() {
    return adContentAvailable;
  }

  /** isPlaceholder */
  public boolean O() {
    return placeholder;
  }
}
