/* Stand-in for Amazon Publisher Services DTBAdResponse: the bid's targeting for the ad request. */
package com.amazon.device.ads;

import java.util.Map;

public class DTBAdResponse {
  private final Map<String, String> customParams;

  DTBAdResponse(Map<String, String> customParams) {
    this.customParams = customParams;
  }

  public Map<String, String> getDefaultDisplayAdsRequestCustomParams() {
    return customParams;
  }

  public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
    return customParams;
  }
}
