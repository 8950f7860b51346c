/* Stand-in for React Native 0.64's OkHttpClientFactory: makes the client RN's networking uses. */
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public interface OkHttpClientFactory {
  OkHttpClient createNewNetworkModuleClient();
}
