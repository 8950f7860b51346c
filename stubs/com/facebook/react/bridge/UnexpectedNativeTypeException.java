/* Stand-in for React Native 0.64's UnexpectedNativeTypeException: a bridge value of another type. */
package com.facebook.react.bridge;

public class UnexpectedNativeTypeException extends RuntimeException {
  public UnexpectedNativeTypeException(String msg) {
    super(msg);
  }
}
