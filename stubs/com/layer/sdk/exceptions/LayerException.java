/* Stand-in for the Layer SDK's LayerException (not served). */
package com.layer.sdk.exceptions;

public class LayerException extends Exception {
  public LayerException(String message) {
    super(message);
  }
}
