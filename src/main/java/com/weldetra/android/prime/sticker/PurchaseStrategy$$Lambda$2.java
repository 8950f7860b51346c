/*
 * Singleton Action1 that passes an error to PurchaseStrategy.onTipLoadFailed. It serves as the
 * error handler for the pack lookup in onSelected.
 */
package com.weldetra.android.prime.sticker;

import rx.functions.Action1;

final class PurchaseStrategy$$Lambda$2 implements Action1 {
    private static final PurchaseStrategy$$Lambda$2 instance = new PurchaseStrategy$$Lambda$2();

    private PurchaseStrategy$$Lambda$2() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // The argument is cast to Throwable, so any other type throws ClassCastException.
        PurchaseStrategy.onTipLoadFailed((Throwable) obj);
    }
}
