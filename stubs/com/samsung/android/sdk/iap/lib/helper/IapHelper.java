/*
 * Stand-in for Samsung In-App Purchase 6 IapHelper (short names kept). The Galaxy Store can't be
 * reached here, so the stand-in store knows no product, owns nothing and takes no payment: every
 * answer is unpaid. A test may set what the account owns with setOwnedForTest.
 */
package com.samsung.android.sdk.iap.lib.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.sdk.iap.lib.listener.OnConsumePurchasedItemsListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetOwnedListListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetProductsDetailsListener;
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener;
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo;
import com.samsung.android.sdk.iap.lib.vo.ProductVo;

import java.util.ArrayList;
import java.util.List;

public class IapHelper {
  private static IapHelper instance;
  private static final List<OwnedProductVo> owned = new ArrayList<>();

  private HelperDefine.OperationMode mode = HelperDefine.OperationMode.OPERATION_MODE_PRODUCTION;
  private final Handler main = new Handler(Looper.getMainLooper());

  /** For a test's own purchase only: what the store says the account owns. */
  public static void setOwnedForTest(List<OwnedProductVo> items) {
    owned.clear();
    if (items != null) owned.addAll(items);
  }

  /** getInstance */
  public static synchronized IapHelper n(Context context) {
    if (instance == null) instance = new IapHelper();
    return instance;
  }

  /** setOperationMode */
  public void x(HelperDefine.OperationMode mode) {
    // The mode is only stored and no answer here depends on it, whereas in the SDK a test mode
    // makes payments succeed, or fail, without any charge.
    this.mode = mode;
  }

  /** getProductsDetails: the store knows no product. */
  public void p(String itemIds, OnGetProductsDetailsListener listener) {
    main.post(() -> listener.a(new ErrorVo(0, ""), new ArrayList<ProductVo>()));
  }

  /** getOwnedList */
  public boolean o(String productType, OnGetOwnedListListener listener) {
    final ArrayList<OwnedProductVo> items = new ArrayList<>();
    for (OwnedProductVo item : owned) {
      if ("all".equals(productType) || item.getType().equals(productType)) items.add(item);
    }
    main.post(() -> listener.a(new ErrorVo(0, ""), items));
    return true;
  }

  /** startPayment: no payment can be taken. */
  public void z(String itemId, String passThroughParam, boolean showSuccessDialog,
      OnPaymentListener listener) {
    main.post(() -> listener.a(new ErrorVo(ErrorVo.IAP_ERROR_COMMON, "IAP service is not available"), null));
  }

  /** consumePurchasedItems: only what the account owns can be used up. */
  public void l(String purchaseIds, OnConsumePurchasedItemsListener listener) {
    final ArrayList<ConsumeVo> consumed = new ArrayList<>();
    for (String id : purchaseIds.split(",")) {
      for (OwnedProductVo item : new ArrayList<>(owned)) {
        // An id that is not owned or not consumable is left out of the list, and the overall code
        // is still 0, where the store reports a status for each id.
        if (item.x().equals(id) && item.isConsumable()) {
          owned.remove(item);
          consumed.add(new ConsumeVo(id));
        }
      }
    }
    main.post(() -> listener.a(new ErrorVo(0, ""), consumed));
  }
}
