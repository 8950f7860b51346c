/*
 * Stand-in for React Native 0.64's ReactCookieJarContainer: the cookie jar that RN's networking
 * module fills in; with no networking module here it stays empty.
 */
package com.facebook.react.modules.network;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class ReactCookieJarContainer implements CookieJar {
  @Override
  public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
  }

  @Override
  public List<Cookie> loadForRequest(HttpUrl url) {
    return Collections.emptyList();
  }
}
