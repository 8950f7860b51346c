/* Stand-in for React Native 0.64's JavascriptException: an error thrown by the JS code. */
package com.facebook.react.common;

public class JavascriptException extends RuntimeException {
  public JavascriptException(String jsStackTrace) {
    super(jsStackTrace);
  }
}
