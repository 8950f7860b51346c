/* Stand-in for React Native 0.64's OkHttpClientProvider: keeps the factory of RN's network client. */
package com.facebook.react.modules.network;

public class OkHttpClientProvider {
  /**
   * Never read in this stub.
   */
  private static OkHttpClientFactory factory;

  public static void setOkHttpClientFactory(OkHttpClientFactory okHttpClientFactory) {
    factory = okHttpClientFactory;
  }
}
