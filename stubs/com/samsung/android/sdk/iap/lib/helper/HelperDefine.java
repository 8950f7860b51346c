/* Stand-in for Samsung In-App Purchase 6 (not served) HelperDefine: the helper's operation modes. */
package com.samsung.android.sdk.iap.lib.helper;

public class HelperDefine {
  public enum OperationMode {
    OPERATION_MODE_PRODUCTION,
    OPERATION_MODE_TEST,
    OPERATION_MODE_TEST_FAILURE,
  }
}
