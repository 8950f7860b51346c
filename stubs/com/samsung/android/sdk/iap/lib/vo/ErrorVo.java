/* Stand-in for Samsung In-App Purchase 6 ErrorVo (short names kept): a request's result code. */
package com.samsung.android.sdk.iap.lib.vo;

public class ErrorVo {
  public static final int IAP_ERROR_COMMON = -1002;

  private final int errorCode;
  private final String errorString;

  public ErrorVo(int errorCode, String errorString) {
    this.errorCode = errorCode;
    this.errorString = errorString;
  }

  /** dump */
  public String a() {
    return "ErrorCode: " + errorCode + ", ErrorString: " + errorString;
  }

  /** getErrorCode */
  public int b() {
    return errorCode;
  }

  public String getErrorString() {
    return errorString;
  }
}
