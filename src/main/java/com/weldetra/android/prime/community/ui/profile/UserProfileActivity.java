/*
 * Container for the PlaceholderProvider interface, which gives profile cards a fallback background
 * image string and a placeholder drawable resource.
 */
package com.weldetra.android.prime.community.ui.profile;

/**
 * A user's community profile; the page itself is the React Native one that
 * {@link ProfileDispatchActivity} opens.
 */
public class UserProfileActivity {

  /**
   * Gives the background image a profile card shows when its user has none.
   */
  public interface PlaceholderProvider {
    String getDefaultBackgroundImage();

    /** The drawable a premium author's card shows when the author set no background image. */
    int getPlaceholderRes();
  }
}
