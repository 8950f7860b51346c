/* Stand-in for Samsung In-App Purchase 6 OnConsumePurchasedItemsListener (short names kept). */
package com.samsung.android.sdk.iap.lib.listener;

import com.samsung.android.sdk.iap.lib.vo.ConsumeVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;

public interface OnConsumePurchasedItemsListener {
  void a(ErrorVo error, java.util.ArrayList<ConsumeVo> consumed);
}
