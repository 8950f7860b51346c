/* Stand-in for Amazon Publisher Services AdError: why a bid request brought nothing. */
package com.amazon.device.ads;

public class AdError {
  public enum ErrorCode {
    /**
     * APS has further error codes, but this stub has only NO_FILL.
     */
    NO_FILL,
  }

  private final ErrorCode code;
  private final String message;

  public AdError(ErrorCode code, String message) {
    this.code = code;
    this.message = message;
  }

  public ErrorCode getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
