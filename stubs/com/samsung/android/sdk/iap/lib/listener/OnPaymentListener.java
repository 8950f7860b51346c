/* Stand-in for Samsung In-App Purchase 6 OnPaymentListener (short names kept). */
package com.samsung.android.sdk.iap.lib.listener;

import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;

public interface OnPaymentListener {
  void a(ErrorVo error, PurchaseVo purchase);
}
