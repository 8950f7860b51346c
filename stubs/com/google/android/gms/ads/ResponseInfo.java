/* Stand-in for Google Mobile Ads ResponseInfo: which network answered an ad request. */
package com.google.android.gms.ads;

public final class ResponseInfo {
  private final String mediationAdapterClassName;

  public ResponseInfo(String mediationAdapterClassName) {
    this.mediationAdapterClassName = mediationAdapterClassName;
  }

  public String getMediationAdapterClassName() {
    return mediationAdapterClassName;
  }
}
