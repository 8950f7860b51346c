/* Stand-in for React Native 0.64's NoSuchKeyException: a bridge map read of a key it lacks. */
package com.facebook.react.bridge;

public class NoSuchKeyException extends RuntimeException {
  public NoSuchKeyException(String msg) {
    super(msg);
  }
}
