/* Stand-in for Samsung In-App Purchase 6 OnGetOwnedListListener (short names kept). */
package com.samsung.android.sdk.iap.lib.listener;

import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;

public interface OnGetOwnedListListener {
  void a(ErrorVo error, java.util.ArrayList<OwnedProductVo> owned);
}
