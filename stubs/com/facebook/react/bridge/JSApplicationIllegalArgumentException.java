/* Stand-in for React Native 0.64's JSApplicationIllegalArgumentException: JS passed a bad argument. */
package com.facebook.react.bridge;

public class JSApplicationIllegalArgumentException extends RuntimeException {
  public JSApplicationIllegalArgumentException(String detailMessage) {
    super(detailMessage);
  }
}
