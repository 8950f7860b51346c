/*
 * Sticker handle behaviour for stickers whose pack may have to be bought. The constructor injects
 * PackManager and the account objects, then adds a PackUpdateListener that listens on EventBus
 * while the view is attached and re-runs onSelected when a pack changes. onSelected loads the
 * sticker's pack and shows its purchase tip. performAction first passes GuestChecker, then loads
 * the pack, and if it is purchasable logs a click and opens one of three purchase screens. Errors
 * from both lookups end in empty static handlers, reached through the singleton Action1 classes.
 */
package com.weldetra.android.prime.sticker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.weldetra.log.Blaster;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.community.bean.PackInfo;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.ui.AlcPricingTransparentActivity;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.swerve.Constants;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.utils.RXUtils;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;
import timber.log.Timber;

public class PurchaseStrategy extends StickerStrategy {
  /**
   * These fields are package-private so that PurchaseStrategy_MembersInjector can assign them
   * during the constructor's inject call.
   */
  PackManager packManager;
  UserInfo communityService;
  AccountMissingHandler userSession;
  /** Where the sticker is shown, for the purchase events. */
  String source;

  public PurchaseStrategy(final StickerWrapperView stickerView) {
    super(stickerView);
    // Injection must come before any use of packManager, communityService or userSession.
    CommunityComponentGetter.getComponent(stickerView.getContext()).inject(this);

    // Registration is tied to window attachment, so the listener only receives pack updates while
    // the view is attached.
    stickerView.addOnAttachStateChangeListener(new PackUpdateListener());
  }

  /**
   * EventBus calls onEvent by reflection, which an anonymous (non-public) class does not allow:
   * the listener is a public class.
   */
  public class PackUpdateListener implements View.OnAttachStateChangeListener {
      @Override
      public void onViewAttachedToWindow(View v) {
        try {
          // The listener registers itself, not the strategy, so its onEvent is the one that
          // receives pack updates.
          EventBus.getDefault().register(this);
        } catch (Exception e) {
          // A registration failure is only logged. The strategy then gets no pack updates.
          Timber.e("Register event bus fail");
        }

      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        try {
          EventBus.getDefault().unregister(this);
        } catch (Exception e) {
          Timber.e("Unregister event bus fail");
        }
      }

      /**
       * An event may arrive off the main thread, so the work is posted to the view's UI thread.
       * The sticker is checked again there, because it may have been cleared in the meantime.
       */
      public void onEvent(PackManager.PackUpdatedEvent event) {
        if (getStickerView() != null && getStickerView().sticker != null) {
          getStickerView().post(new Runnable() {
            @Override
            public void run() {
              if (getStickerView() != null && getStickerView().sticker != null) {
                onSelected();
              }
            }
          });
        }
      }
  }

  /**
   * The source goes into the click event and the purchase intents. It stays null if this is never
   * called.
   */
  public void setSource(String source) {
    this.source = source;
  }

  @Override
  public void onDetach() {
  }

  @Override
  public void onSelected() {
    if (getStickerView() != null) {
      // The pack is loaded using RXUtils.applySchedulers. When it arrives, the handle drawable is
      // cleared and the view's purchase tip is set from the pack.
      packManager.getPack(getStickerView().sticker.getPackId())
          .compose(RXUtils.applySchedulers())
          .subscribe(new Action1<PackInfo>() {
            @Override
            public void call(PackInfo pack) {
              onPackLoaded(pack);
            }

            public void onPackLoaded(PackInfo pack) {
              if (getStickerView() != null) {
                getStickerView().setHandleDrawable(0);
                getStickerView().setPurchaseTip(pack);
              }
            }
          }, PurchaseStrategy$$Lambda$2.getInstance());
    }
  }

  @Override
  public void onDeselected() {

  }

  @Override
  public void performAction() {
    // The purchase flow only starts when GuestChecker.check returns true.
    if (getStickerView() != null && getStickerView().sticker != null
        && GuestChecker.check(communityService, userSession, getStickerView().getContext())) {
      packManager.getPack(getStickerView().sticker.getPackId())
          .compose(RXUtils.applySchedulers())
          .subscribe(new Action1<PackInfo>() {
            @Override
            public void call(PackInfo pack) {
              onPackLoaded(pack);
            }

            public void onPackLoaded(PackInfo pack) {
              // Nothing happens unless isPurchasable accepts the pack.
              if (getStickerView() != null && isPurchasable(pack)) {
                Blaster.logEvent("button_click_sticker_get_your_own", "sticker_id",
                    getStickerView().sticker.getId(), "source", source);
                Context context = getStickerView().getContext();
                // If the purchase tip is not showing, the gating dialog opens whatever the pack
                // type. Otherwise an ALC pack opens the ALC pricing screen and a PREMIUM pack
                // opens the Swerve purchase flow for the PREMIUM plan.
                if (!getStickerView().getShowPurchaseTip()) {
                  context.startActivity(StickerPackGatingDialogActivity.createIntent(context,
                      pack.getPid(), getStickerView().sticker.getId(), source));
                } else if (PackInfo.StickerPackPurchaseType.ALC == pack.getPurchaseType()) {
                  context.startActivity(AlcPricingTransparentActivity.createIntent(context,
                      pack.getPid(), getStickerView().sticker.getId(), source));
                } else if (PackInfo.StickerPackPurchaseType.PREMIUM == pack.getPurchaseType()) {
                  context.startActivity(Swerve.createPurchaseIntent(context, Constants.Plans.PREMIUM, "stickerPack Purchase"));
                }
              }
            }
          }, PurchaseStrategy$$Lambda$1.getInstance());
    }
  }

  /**
   * Both error handlers ignore the throwable.
   */
  static void onPurchaseFailed(Throwable throwable) { }

  static void onTipLoadFailed(Throwable throwable) { }

  /**
   * True only for a non-null pack that is not enabled and is either PREMIUM, or ALC with a
   * non-empty product id and glow id. For example, a disabled ALC pack with a product id but an
   * empty glow id gives false, and a FREE pack is never purchasable.
   */
  public static boolean isPurchasable(PackInfo pack) {
    return pack != null &&
        !pack.isEnable() &&
        pack.getPurchaseType() != PackInfo.StickerPackPurchaseType.FREE &&
        (pack.getPurchaseType() == PackInfo.StickerPackPurchaseType.PREMIUM ||
            (pack.getPurchaseType() == PackInfo.StickerPackPurchaseType.ALC
                && !TextUtils.isEmpty(pack.getProductId()) && !TextUtils.isEmpty(pack.getAlcGlowId())));
  }
}
