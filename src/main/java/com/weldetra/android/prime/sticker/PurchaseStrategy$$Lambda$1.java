/*
 * Singleton Action1 that passes an error to PurchaseStrategy.onPurchaseFailed. It serves as the
 * error handler for the pack lookup in performAction.
 */
package com.weldetra.android.prime.sticker;

import rx.functions.Action1;

final class PurchaseStrategy$$Lambda$1 implements Action1 {
    private static final PurchaseStrategy$$Lambda$1 instance = new PurchaseStrategy$$Lambda$1();

    private PurchaseStrategy$$Lambda$1() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // The argument is cast to Throwable, so any other type throws ClassCastException.
        PurchaseStrategy.onPurchaseFailed((Throwable) obj);
    }
}
