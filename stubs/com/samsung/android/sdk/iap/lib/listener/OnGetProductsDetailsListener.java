/* Stand-in for Samsung In-App Purchase 6 OnGetProductsDetailsListener (short names kept). */
package com.samsung.android.sdk.iap.lib.listener;

import com.samsung.android.sdk.iap.lib.vo.ProductVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;

public interface OnGetProductsDetailsListener {
  void a(ErrorVo error, java.util.ArrayList<ProductVo> products);
}
