/*
 * Wraps a GlowBillingProcessor to detect in-app billing support, restore owned purchases and
 * verify each purchase token with the backend. When billing initializes, checkIabSupport records
 * the support status, completes supportStatusFuture and starts restorePurchases. Both that path
 * and each new purchase feed verifyPurchases, which records tokens in PurchasePrefs, verifies them
 * on the server, consumes consumable items and finally refetches user plans. Results reach the
 * optional IapListener on the main thread. After release the processor field is null, and every
 * deferred or async path checks for that before using it.
 */
package com.weldetra.android.swerve;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.android.vending.billing.IInAppBillingService;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.weldetra.android.swerve.di.SwerveComponentGetter;
import com.weldetra.android.swerve.prefs.PurchasePrefs;
import com.weldetra.android.swerve.rest.response.UserPlans;
import com.weldetra.android.swerve.rest.response.VerifyStatus;
import com.weldetra.android.trion.exception.ResponseCodeError;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.SettableFuture;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class IapManager {

  /**
   * Status of available purchasing option for this device
   */
  public enum IapSupportStatus {
    /**
     * Held from construction until checkIabSupport runs after billing initializes.
     */
    INITIALIZING,

    /** Only in-app product is supported */
    SUPPORT_IN_APP,

    /** Both in-app and subscription product are supported */
    SUPPORT_INAPP_AND_SUBS,

    /** In App purchase is not supported */
    SUPPORT_NONE,

    /**
     * Never stored in supportStatus; awaitSupportStatus emits it when the wait fails or times out.
     */
    UNKNOWN
  }

  /**
   * The listener used in IapManager
   */
  public interface IapListener {

    /**
     * Callback after complete initialization of GlowBillingProcessor
     */
    void onBillingInitialized();

    /**
     * Called when product is successfully purchased by GooglePlay
     */
    void onProductPurchased(String productId, String transactionDetails);

    /**
     * Error occurred when purchasing
     */
    void onError(int errorCode, String errorString, Throwable throwable);

    /**
     * Callback after token is verified.
     */
    void onVerified(boolean success);

    /**
     * Callback after plan fetch is done.
     */
    void onUserPlanFetched(boolean success);
  }

  /**
   * May be null; every callback checks it before use.
   */
  private IapListener listener;
  /**
   * Set to null by release, so async paths check it again when they run.
   */
  private GlowBillingProcessor billingProcessor;
  /**
   * Read and written only inside the synchronized checkIabSupport and getSupportStatus.
   */
  private IapSupportStatus supportStatus = IapSupportStatus.INITIALIZING;
  /**
   * Completed by the first checkIabSupport call; Guava ignores later set calls, so later status
   * changes show only through getSupportStatus.
   */
  private SettableFuture<IapSupportStatus> supportStatusFuture = SettableFuture.create();

  UserPlanManager userPlanManager;

  /**
   * Create IapManager.
   * Need to define {@link Swerve#context} and {@link Swerve#licenseKey} before create
   * this instance.
   *
   * @param listener the listener for IabManager listened event.
   */
  IapManager(IapListener listener) {
    // Both Swerve statics are read here and must be set first; a missing one makes checkNotNull
    // throw NullPointerException.
    Preconditions.checkNotNull(Swerve.context);
    Preconditions.checkNotNull(Swerve.licenseKey);

    this.listener = listener;
    // The billing handler is created here and calls back into this instance through the listener
    // field assigned just above.
    billingProcessor = new GlowBillingProcessor(
        Swerve.context, Swerve.licenseKey, createBillingListener());
    userPlanManager = Swerve.getUserPlanManager();
  }

  /**
   * Return an instance of GlowBillingProcessor
   */
  public GlowBillingProcessor getBillingProcessor() {
    return billingProcessor;
  }

  /**
   * After this, getBillingProcessor returns null, and the restore, owned-purchase and listing
   * paths emit null or false or do nothing.
   */
  void release() {
    billingProcessor.release();
    billingProcessor = null;
  }

  private BillingProcessor.IBillingHandler createBillingListener() {
    return new BillingProcessor.IBillingHandler() {
      @Override
      public void onProductPurchased(String productId, TransactionDetails details) {
        Timber.d("onProductPurchased: %s", details.toString());
        if (listener != null) {
          // The listener's second argument is the order id, not the full details. Verification of
          // this single purchase then runs in the background.
          listener.onProductPurchased(productId, details.orderId);
        }
        verifyPurchases(Lists.newArrayList(details));
      }

      @Override
      public void onPurchaseHistoryRestored() {
        Timber.d("onPurchaseHistoryRestored");
      }

      @Override
      public void onBillingError(int errorCode, Throwable error) {
        Timber.e(error, "errorCode: %d, errorMessage: %s",
            errorCode, error == null ? "null" : error.getMessage());

        if (listener != null) {
          // The listener always receives an empty error string, and the Throwable may be null.
          listener.onError(errorCode, "", error);
        }
      }

      @Override
      public void onBillingInitialized() {
        Timber.d("onBillingInitialized");
        // Runs before the listener is told, so getSupportStatus already reflects the device when
        // onBillingInitialized reaches listeners.
        checkIabSupport();
        if (listener != null) {
          listener.onBillingInitialized();
        }
      }
    };
  }

  /**
   * Sets the status from two isBillingSupported queries, where a result of 0 counts as supported.
   * The subscription check runs last and overrides the first: inapp 0 and subs 0 gives
   * SUPPORT_INAPP_AND_SUBS, inapp 0 and subs nonzero gives SUPPORT_IN_APP, and both nonzero gives
   * SUPPORT_NONE.
   */
  private synchronized void checkIabSupport() {
    Timber.i("isIabServiceAvailable: %s", Boolean.toString(Swerve.isIabServiceAvailable()));
    if (Swerve.isIabServiceAvailable() && billingProcessor != null) {
      try {
        // The service is read by reflection from the processor. getIabService returns null if that
        // fails, and checkNotNull then throws.
        IInAppBillingService service = getIabService();
        Preconditions.checkNotNull(service);
        Timber.i("Checking support");

        // Check in app support
        supportStatus = IapSupportStatus.SUPPORT_NONE;
        int inAppSupport = service.isBillingSupported(3, Swerve.context.getPackageName(), "inapp");
        Timber.i("Support in app: " + inAppSupport);
        if (inAppSupport == 0) {
          supportStatus = IapSupportStatus.SUPPORT_IN_APP;
        }

        // Check subs support
        int subSupport = service.isBillingSupported(3, Swerve.context.getPackageName(), "subs");
        Timber.i("Support subs: " + subSupport);
        if (subSupport == 0) {
          supportStatus = IapSupportStatus.SUPPORT_INAPP_AND_SUBS;
        }
      } catch (RemoteException e) {
        supportStatus = IapSupportStatus.SUPPORT_NONE;
        Timber.e(e, e.getMessage());
      }
      // Restore runs whether or not the queries succeeded, as long as the service was reported
      // available.
      restorePurchases();
    } else {
      supportStatus = IapSupportStatus.SUPPORT_NONE;
    }

    // Wakes any awaitSupportStatus waiter; the future keeps only the value from the first call.
    supportStatusFuture.set(supportStatus);
  }

  /**
   * Loads owned purchases from Google on an io thread, then on the main thread collects the
   * unverified ones and sends them to verifyPurchases. The load result is only logged, so
   * purchases the processor already lists are still checked when the load fails.
   */
  public void restorePurchases() {
    Timber.d("Restore purchase");
    fetchOwnedPurchases()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Boolean>() {
          @Override
          public void call(Boolean loadSuccess) {
            Timber.d("loadOwnedPurchasesFromGoogle result: %s",
                loadSuccess ? "success" : "failed");
            // Checked again on the main thread because release may have run while the load was in
            // progress.
            if (billingProcessor != null) {
              ArrayList<TransactionDetails> purchases = new ArrayList<>();
              collectOwnedPurchases(purchases);
              verifyPurchases(purchases);
            }
          }
        });
  }

  /**
   * Collect owned and unverified purchases
   *
   * @param output the input/output parameter for collecting purchases
   */
  private void collectOwnedPurchases(ArrayList<TransactionDetails> output) {
    PurchasePrefs purchasePrefs = new PurchasePrefs(Swerve.context);
    // Subscriptions are added before products. An entry with no transaction details, or whose
    // token PurchasePrefs already reports as verified, is skipped, so repeated restores resend
    // only unverified tokens.
    for (String sku : billingProcessor.listOwnedSubscriptions()) {
      Timber.d("Owned Subscription: " + sku);
      final TransactionDetails details = billingProcessor.getSubscriptionTransactionDetails(sku);
      if (details != null) {
        Timber.d("Detail: " + details.toString());
        Timber.d("Subscription Info: " + details.purchaseInfo.responseData);
        if (!purchasePrefs.isTokenVerified(details.purchaseToken)) {
          Timber.d("Owned UnVerified Subscription: " + sku);
          output.add(details);
        }
      }
    }

    for (String sku : billingProcessor.listOwnedProducts()) {
      Timber.d("Owned Products: " + sku);
      final TransactionDetails details = billingProcessor.getPurchaseTransactionDetails(sku);
      if (details != null) {
        Timber.d("Detail: " + details.toString());
        Timber.d("Purchase Info: " + details.purchaseInfo.responseData);
        if (!purchasePrefs.isTokenVerified(details.purchaseToken)) {
          Timber.d("Owned UnVerified Product: " + sku);
          output.add(details);
        }
      }
    }
  }

  /**
   * Consume one product
   *
   * @param productId the product to be consumed
   */
  private void consumePurchase(final String productId, final IapListener listener) {
    // The lookup and the consume run on an io thread and emit the pair (purchaseToken, success).
    // The token is marked verified only when consumption succeeded.
    Observable.just(productId)
        .map(new Func1<String, Pair<String, Boolean>>() {
          @Override
          public Pair<String, Boolean> call(String productId) {
            Timber.d("Start Consume. productId: " + productId);
            TransactionDetails details = billingProcessor.getPurchaseTransactionDetails(productId);
            boolean success = billingProcessor.consumePurchase(productId);
            return new Pair(details.purchaseToken, success);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnCompleted(new Action0() {
          @Override
          public void call() {
            // This fires on normal completion even when consumption returned false; an error skips
            // it and is only logged.
            if (listener != null) {
              listener.onVerified(true);
            }
          }
        })
        .subscribe(new Action1<Pair<String, Boolean>>() {
          @Override
          public void call(Pair<String, Boolean> tokenResult) {
            if (tokenResult.second) {
              Timber.d("Consume Successful! (productId: " + productId + ")");
              new PurchasePrefs(Swerve.context).verifyToken(tokenResult.first);
            } else {
              Timber.w("Consume Fail! (productId: " + productId + ")");
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            Timber.e(throwable, "Consume Fail!");
          }
        });
  }

  /**
   * Deferred, so billingProcessor is read and loadOwnedPurchasesFromGoogle runs at subscription
   * time on the subscribing thread; a released processor gives false.
   */
  private Observable<Boolean> fetchOwnedPurchases() {
    return Observable.defer(new Func0<Observable<Boolean>>() {
      @Override
      public Observable<Boolean> call() {
        if (billingProcessor == null) {
          return Observable.just(false);
        } else {
          return Observable.just(billingProcessor.loadOwnedPurchasesFromGoogle());
        }
      }
    });
  }

  /**
   * Each token is recorded in PurchasePrefs and then verified with the server, and the resulting
   * pairs arrive on the main thread. Consumable items are consumed and marked verified by
   * consumePurchase; others are marked verified here. User plans are refetched only after every
   * purchase verifies without error, and also for an empty list, because the stream then completes
   * at once.
   */
  private void verifyPurchases(final List<TransactionDetails> activatedPurchases) {
    final PurchasePrefs prefs = new PurchasePrefs(Swerve.context);

    Observable.from(activatedPurchases)
        .flatMap(new Func1<TransactionDetails, Observable<Pair<TransactionDetails, VerifyStatus>>>() {
          @Override
          public Observable<Pair<TransactionDetails, VerifyStatus>> call(
              TransactionDetails details) {
            // Recorded before the server call, so this happens even when verification later fails.
            prefs.addNewToken(details.purchaseToken);
            return verifyToken(details);
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .doOnCompleted(new Action0() {
          @Override
          public void call() {
            Swerve.getUserPlanManager().fetchUserPlans().subscribe(new Action1<UserPlans>() {
              @Override
              public void call(UserPlans userPlans) {
                Timber.d("UserPlan fetch success");
                if (listener != null) {
                  listener.onUserPlanFetched(true);
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                Timber.e(throwable, "UserPlan fetch failed");
                if (listener != null) {
                  listener.onUserPlanFetched(false);
                }
              }
            });
          }
        })
        .doOnError(new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Any error, including verifyToken's IllegalArgumentException or a ResponseCodeError,
            // ends the whole batch: the remaining purchases are not processed and user plans are
            // not refetched. onVerified(false) runs here, and WebFailAction then handles the
            // error.
            Timber.e(throwable, "Token verify failed");
            if (listener != null) {
              listener.onVerified(false);
            }
          }
        })
        .subscribe(new Action1<Pair<TransactionDetails, VerifyStatus>>() {
          @Override
          public void call(Pair<TransactionDetails, VerifyStatus> tokenResult) {
            Timber.d("Verify success: %s", tokenResult.first.productId);
            // The payload is parsed again from the same details to choose between consuming the
            // item and marking it verified.
            if (parsePayload(tokenResult.first).isConsumable()) {
              Timber.d("Verify success: %s and start consume.", tokenResult.first.productId);
              consumePurchase(tokenResult.first.productId, listener);
            } else {
              prefs.verifyToken(tokenResult.first.purchaseToken);
              if (listener != null) {
                listener.onVerified(true);
              }
            }
          }
        }, new WebFailAction(Swerve.context, false));
  }

  /**
   * Throws IllegalArgumentException for a consumable payload without alcGlowId. Because it is
   * called inside flatMap, the throw becomes an error on the verification stream.
   */
  private Observable<Pair<TransactionDetails, VerifyStatus>> verifyToken(
      final TransactionDetails details) {
    // Get playStorePayload from developerPayload
    final PlayStorePayload playStorePayload = parsePayload(details);

    if (playStorePayload.isConsumable() &&
        TextUtils.isEmpty(playStorePayload.getAlcGlowId())) {
      String message = "verifyToken fails because product is consumable " +
          "while alcGlowId is null by playStorePayload.(productId is " + details.productId;
      Timber.w(message);
      throw new IllegalArgumentException(message);
    }

    // alcGlowId is sent only for consumables; other purchases send null.
    String alcGlowId = playStorePayload.isConsumable() ? playStorePayload.getAlcGlowId() : null;

    final String orderId = details.orderId;
    // publicId is the package name taken from the purchase response data.
    final String publicId = details.purchaseInfo.parseResponseData().packageName;
    final String token = details.purchaseToken;
    final String productId = details.productId;
    String text = orderId;
    // An empty or null order id is replaced by a random UUID, so the server always receives some
    // identifier.
    if (TextUtils.isEmpty(text)) {
      text = UUID.randomUUID().toString();
    }

    Timber.i("Verify order %s", text);
    Timber.d("Order detail: product: %s, token: %s, is_consumable: %s, alcGlowId: %s",
        productId, token, playStorePayload.isConsumable(), playStorePayload.getAlcGlowId());

    // The request runs on an io thread and its response is handled on the main thread.
    return SwerveComponentGetter.getComponent(Swerve.context).purchaseService().verifyPurchase(
        publicId, text, productId, token, alcGlowId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(new Func1<JsonDataResponse<VerifyStatus>, Observable<Pair<TransactionDetails, VerifyStatus>>>() {
          @Override
          public Observable<Pair<TransactionDetails, VerifyStatus>> call(
              JsonDataResponse<VerifyStatus> jsonRes) {
            // Only rc 0 counts as success and is paired with its details; any other code becomes a
            // ResponseCodeError carrying the server message.
            if (jsonRes.getRc() == 0) {
              return Observable.just(new Pair(details, jsonRes.getData()));
            } else {
              throw new ResponseCodeError(jsonRes.getMessage());
            }
          }
        });
  }

  private PlayStorePayload parsePayload(final TransactionDetails details) {
    String developerPayload = details.purchaseInfo.purchaseData.developerPayload;
    // Takes the text after the prefix: non-subs payloads keep the fourth colon-separated field and
    // subs payloads the third, and the split limit keeps colons inside the JSON intact. Example:
    // inapp:sku:abc:{"x":1} split with limit 4 gives inapp, sku, abc and {"x":1}. A payload with
    // fewer fields throws ArrayIndexOutOfBoundsException.
    String playStorePayloadString;

    // Get playStorePayload from developerPayload
    if (!developerPayload.startsWith("subs")) {
      playStorePayloadString = developerPayload.split(":", 4)[3];
    } else {
      playStorePayloadString = developerPayload.split(":", 3)[2];
    }

    // Convert string to playStorePayload
    Timber.d("get real payload: %s from transactionDetails: %s",
        playStorePayloadString, developerPayload);

    PlayStorePayload playStorePayload;
    try {
      Gson gson = new Gson();
      // Gson's syntax errors extend JsonParseException, so text that is not JSON falls into the
      // catch below.
      playStorePayload = gson.fromJson(playStorePayloadString, PlayStorePayload.class);
    } catch (JsonParseException jpe) {
      // playStorePayloadString is userToken
      playStorePayload = new PlayStorePayload();
      playStorePayload.setUserToken(playStorePayloadString);
    }

    return playStorePayload;
  }

  //====================== Iab Support Status ==================================

  private IInAppBillingService getIabService() {
    try {
      // Reads BillingProcessor's private billingService field by reflection; a missing or
      // inaccessible field is logged and gives null.
      Field iabServiceField = BillingProcessor.class.getDeclaredField("billingService");
      iabServiceField.setAccessible(true);
      return (IInAppBillingService) iabServiceField.get(billingProcessor);
    } catch (NoSuchFieldException e) {
      Timber.e(e, e.getMessage());
    } catch (IllegalAccessException e) {
      Timber.e(e, e.getMessage());
    }
    return null;
  }

  /**
   * Get the in App Purchase support status of this device.
   *
   * @return current support status
   */
  public synchronized IapSupportStatus getSupportStatus() {
    // Returns SUPPORT_NONE whenever the service is unavailable, whatever the stored value; before
    // initialization finishes it returns INITIALIZING.
    return !Swerve.isIabServiceAvailable() ? IapSupportStatus.SUPPORT_NONE : supportStatus;
  }

  /**
   * Observable to get support status.
   * <p>
   *   Use this for waiting the result from Google Play.
   *   Use {@link #getSupportStatus()} to get the current status.
   * </p>
   *
   * @return an Observable of {@link com.weldetra.android.swerve.IapManager.IapSupportStatus}
   */
  public Observable<IapSupportStatus> awaitSupportStatus() {
    // The wait happens when the Observable is subscribed and blocks the subscribing thread for up
    // to 5 seconds. Timeout, interruption or an execution failure emits UNKNOWN instead of an
    // error.
    return Observable.defer(new Func0<Observable<IapSupportStatus>>() {
      @Override
      public Observable<IapSupportStatus> call() {
        IapSupportStatus status = IapSupportStatus.UNKNOWN;
        try {
          Timber.i("Get support status - pending");
          status = supportStatusFuture.get(5, TimeUnit.SECONDS);
          Timber.i("Get support status - done: %s", status.toString());
        } catch (InterruptedException e) {
          Timber.e(e, "Iap init interrupted");
        } catch (TimeoutException e) {
          Timber.e(e, "Iap init timeout");
        } catch (ExecutionException e) {
          Timber.e(e, "Iap init execution error");
        }
        return Observable.just(status);
      }
    });
  }

  //========================= Product Details ==================================

  /**
   * Obtain one product details by Observable wrapper
   *
   * @param productId Product to query
   * @return An Observable emitting SkuDetails
   */
  public Observable<SkuDetails> loadProductDetails(final String productId) {
    // Deferred, so billingProcessor is read at subscription time; a released processor emits null,
    // and the listing query runs on whichever thread subscribes.
    return Observable.defer(new Func0<Observable<SkuDetails>>() {
      @Override
      public Observable<SkuDetails> call() {
        if (billingProcessor == null) {
          return Observable.just((SkuDetails) null);
        } else {
          return Observable.just(billingProcessor.getPurchaseListingDetails(productId));
        }
      }
    });
  }

  /**
   * Works like loadProductDetails but queries subscription listings.
   */
  public Observable<SkuDetails> loadSubscriptionDetails(final String subscriptionId) {
    return Observable.defer(new Func0<Observable<SkuDetails>>() {
      @Override
      public Observable<SkuDetails> call() {
        if (billingProcessor == null) {
          return Observable.just((SkuDetails) null);
        } else {
          return Observable.just(billingProcessor.getSubscriptionListingDetails(subscriptionId));
        }
      }
    });
  }
}
