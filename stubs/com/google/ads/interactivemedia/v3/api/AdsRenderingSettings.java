/*
 * Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3), which is not served: it serves no ad.
 * Only the members that the app calls.
 */
package com.google.ads.interactivemedia.v3.api;

import java.util.Set;

public class AdsRenderingSettings {
  private Set<UiElement> uiElements;

  public Set<UiElement> getUiElements() {
    return uiElements;
  }

  public void setUiElements(Set<UiElement> uiElements) {
    this.uiElements = uiElements;
  }
}
