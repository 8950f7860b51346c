/*
 * Receives a block or report request's outcome: success or the failure.
 */
package com.weldetra.android.blurr.chat.ui.operator;

public interface OperatorCallback {
  void onSuccess();

  void onError(Throwable e);
}
