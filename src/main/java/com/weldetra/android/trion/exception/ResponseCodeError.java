/*
 * Unchecked exception, so Rx error paths can carry it without declaring it. The one-argument
 * constructor leaves rc at 0.
 */
package com.weldetra.android.trion.exception;

/**
 * A server reply whose rc is not 0, carried down the Rx error path with the server's message.
 */
public class ResponseCodeError extends RuntimeException {
  public int rc;

  public ResponseCodeError(String message) {
    super(message);
  }

  public ResponseCodeError(int rc, String message) {
    super(message);
    this.rc = rc;
  }

  public int getRc() {
    return rc;
  }
}
