/*
 * A sticker strategy that, on click, loads the sticker's pack and opens a gating dialog, an
 * à-la-carte pricing screen or a premium plan screen. The constructor injects its dependencies
 * from the community component before anything else uses them. A listener on the wrapper view
 * registers with the event bus while the view is attached. On each pack-updated event, that
 * listener re-fetches the pack and refreshes the purchase tip. isPurchasable decides whether a
 * pack can be bought at all.
 */
package com.weldetra.android.prime.sticker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.weldetra.android.prime.community.bean.PackInfo;
import com.weldetra.android.prime.community.bean.PackInfo.StickerPackPurchaseType;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.ui.AlcPricingTransparentActivity;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.prime.core.AppSettings;
import com.weldetra.android.prime.core.UserAccount;
import com.weldetra.android.swerve.Constants.Plans;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.utils.RXUtils;

import javax.inject.Inject;

import rx.functions.Action1;
import com.weldetra.log.ErrorLogger;

/**
 * A strategy that handle all the purchase manipulation.
 */
public class PurchasStrategy extends StickerStrategy {

    @Inject
    PackManager packManager;
    @Inject
    UserAccount account;
    @Inject
    AppSettings settings;

    public PurchasStrategy(final StickerWrapperView view) {
        super(view);
        // Until this runs, packManager, account and settings are null.
        CommunityComponentGetter.get(view.getContext()).inject(this);

        // init event bus safely
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                try {
                    // this is the anonymous listener, so bus events reach its onEvent method
                    // below. A failure is only logged, and the view keeps working without updates.
                    de.greenrobot.event.c.a().a(this);
                } catch (Exception ignore) {
                    ErrorLogger.e("Register event bus fail");
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                try {
                    de.greenrobot.event.c.a().b(this);
                } catch (Exception ignore) {
                    ErrorLogger.e("Unregister event bus fail");
                }
            }

            public void onEvent(PackManager.PackUpdatedEvent event) {
                // Posting runs the refresh on the view's thread. The sticker check matters because
                // refreshPurchaseTip dereferences wrapperView.sticker.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (wrapperView != null && wrapperView.sticker != null) {
                            refreshPurchaseTip();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClick() {
        // Nothing happens without a sticker or when GuestChecker.check returns false.
        if (wrapperView.sticker != null && GuestChecker.check(account, settings, wrapperView.getContext())) {
            packManager.getPack(wrapperView.sticker.getPackId())
                    .compose(RXUtils.applySchedulers())
                    .a(new Action1<PackInfo>() {
                        @Override
                        public void call(PackInfo pack) {
                            // A pack that can't be bought ends the click silently, without logging
                            // the event.
                            if (!isPurchasable(pack)) {
                                return;
                            }
                            Blaster.logEvent("button_click_sticker_get_your_own",
                                    "sticker_id", wrapperView.sticker.getId(), "source", source);
                            Context context = wrapperView.getContext();

                            // When no purchase tip is shown, the gating dialog opens for any type.
                            // Otherwise the type picks the screen, and isPurchasable has already
                            // limited it to ALC or PREMIUM.
                            if (!wrapperView.getShowPurchaseTip()) {
                                context.startActivity(StickerPackGatingDialogActivity
                                        .createIntent(context, pack.getPid(), wrapperView.sticker.getId(), source));
                            } else if (StickerPackPurchaseType.ALC == pack.getPurchaseType()) {
                                context.startActivity(AlcPricingTransparentActivity
                                        .createIntent(context, pack.getPid(), wrapperView.sticker.getId(), source));
                            } else if (StickerPackPurchaseType.PREMIUM == pack.getPurchaseType()) {
                                context.startActivity(Swerve.createIntent(context, Plans.PREMIUM, "stickerPack Purchase"));
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            onPurchaseFailed(throwable);
                        }
                    });
        }
    }

    static void onPurchaseFailed(Throwable throwable) {
    }

    @Override
    public void onStart() {
        // nothing
    }

    @Override
    public void refreshPurchaseTip() {
        // The caller must ensure wrapperView.sticker is non-null; the event path checks this
        // first.
        packManager.getPack(wrapperView.sticker.getPackId())
                .compose(RXUtils.applySchedulers())
                .a(new Action1<PackInfo>() {
                    @Override
                    public void call(PackInfo packInfo) {
                        wrapperView.setHandleDrawable(0);
                        wrapperView.setPurchaseTip(packInfo);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onRefreshFailed(throwable);
                    }
                });
    }

    static void onRefreshFailed(Throwable throwable) {
    }


    @Override
    public void onStop() {
        // nothing
    }

    /**
     * Examples: null gives false, an enabled pack gives false, and FREE gives false. A PREMIUM
     * pack that is not enabled gives true. An ALC pack needs both a product id and a glow id, and
     * TextUtils.isEmpty treats null and "" alike.
     */
    public static boolean isPurchasable(PackInfo pack) {
        return pack != null && !pack.isEnable()
                && pack.getPurchaseType() != StickerPackPurchaseType.FREE
                && (pack.getPurchaseType() == StickerPackPurchaseType.PREMIUM ||
                (pack.getPurchaseType() == StickerPackPurchaseType.ALC
                        && !TextUtils.isEmpty(pack.getProductId())
                        && !TextUtils.isEmpty(pack.getAlcGlowId())));
    }
}
