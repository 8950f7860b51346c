/*
 * Shows a purchase screen whose HTML comes from the server and lets the page's JavaScript drive
 * in-app billing through a bridge object named Iap. On creation it fetches the plan config, waits
 * for the billing support status, gathers SKU listing details, and only then fetches and loads the
 * page, so the page can ask for SKU data as soon as it runs. Purchases and restores go through
 * IapManager. Its listener callbacks log analytics and track whether the user was already premium
 * and whether verification succeeded. Once the user's plan is refetched after a verified purchase,
 * the screen closes with RESULT_OK.
 */
package com.weldetra.android.swerve;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;

import com.anjlab.android.iab.v3.SkuDetails;
import com.weldetra.log.Blaster;
import com.weldetra.android.swerve.di.HostConfigProvider;
import com.weldetra.android.swerve.di.SwerveComponent;
import com.weldetra.android.swerve.di.SwerveComponentGetter;
import com.weldetra.android.swerve.di.UserManager2;
import com.weldetra.android.swerve.rest.PremiumApi;
import com.weldetra.android.swerve.rest.response.Plan;
import com.weldetra.android.swerve.rest.response.PlanConfig;
import com.weldetra.android.swerve.util.IapUtils;
import com.weldetra.android.swerve.util.PriceUtil;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.data.UnStripable;
import com.weldetra.android.trion.exception.ResponseCodeError;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import android.widget.Toast;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * This activity will display an IAP screen. The whole screen is a webpage loaded from the server.
 *
 * When the page is loaded, javascript in the page can load all the plans and details
 * available for this screen through the JavaScript interface.
 *
 * From the html page, javascript functions are exposed to the page to interact with this
 * native Android activity. Use purchase to trigger an IAP event,
 * use relink to trigger an Iap restore function.
 *
 */
public class IapWebViewActivity extends BaseWebViewActivity implements IapManager.IapListener {
  /**
   * Created in onCreate and released in onDestroy; its billing processor runs purchases and
   * subscriptions and gets the first look at activity results.
   */
  IapManager iapManager;
  PremiumApi api;
  UserManager2 userSession;
  HostConfigProvider component;

  /**
   * Taken from the host config and passed to loadDataWithBaseURL, so relative links in the server
   * HTML resolve against it.
   */
  private String baseUrl;
  /**
   * Verification dialog shown by onRestore and onProductPurchased and dismissed, then nulled, by
   * onUserPlanFetched.
   */
  ProgressDialog progressDialog;

  /**
   * Analytics source of this screen, read from the "page_source" extra and defaulting to "none".
   */
  String pageSource;

  // RPC data
  List<SkuDetails> skuDetails;
  /**
   * Filled by loadPlanConfig; startPurchase looks product ids up in its plans.
   */
  PlanConfig planConfig;

  /**
   * Snapshot taken when billing initializes, so onUserPlanFetched can tell a fresh upgrade from a
   * user who was already premium.
   */
  boolean wasPremium = false;
  /**
   * True from onRestore until onUserPlanFetched; onVerified shows its toast only while it is set.
   */
  boolean restoring = false;
  /**
   * Latest result passed to onVerified; onUserPlanFetched finishes the screen only when it is
   * true.
   */
  boolean purchaseVerified = false;

  /**
   * Read from the "feature_tag" extra, defaulting to the general tag; sent as "hashtag" in
   * analytics and as the first argument of the page request.
   */
  String featureTag;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitle(R.string.title_purchase);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_cross_close);
    }

    // Exposed to the page's JavaScript as the global Iap; it is registered before loadPageHtml
    // loads any content.
    webView.addJavascriptInterface(new WebAppInterface(this), "Iap");
    iapManager = Swerve.createIapManager(this);

    SwerveComponent getter = SwerveComponentGetter.getComponent(this);
    api = getter.premiumApi();
    userSession = getter.userManager();
    component = getter.hostConfigProvider();

    baseUrl = getter.hostConfigProvider().getBaseUrl();

    if (getIntent() != null) {
      featureTag = getIntent().getStringExtra("feature_tag");
      pageSource = getIntent().getStringExtra("page_source");
    }

    // Missing or empty extras fall back to defaults, so analytics and the page request never get
    // an empty tag or source.
    if (TextUtils.isEmpty(featureTag)) {
      featureTag = Constants.FeatureTag.GENERAL.getTag();
    }

    if (TextUtils.isEmpty(pageSource)) {
      pageSource = "none";
    }

    // Starts the chain that ends in loadPageHtml; nothing is shown in the web view until it
    // succeeds.
    loadPlanConfig();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_iap_webview;
  }

  @Override
  protected void onResume() {
    super.onResume();

    Blaster.logEvent("page_impression_iap_popup",
        "hashtag", featureTag, "page_source", pageSource);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The billing processor sees the result first; super runs only for results it did not handle.
    if (!iapManager.getBillingProcessor().handleActivityResult(requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean retVal;
    switch (item.getItemId()) {
      case android.R.id.home:
        Blaster.logEvent("button_click_iap_popup_close",
            "hashtag", featureTag,
            "page_source", pageSource);

        // Closing from the toolbar is reported to the caller as a cancellation.
        finishWithResult(RESULT_CANCELED);
        retVal = true;
        break;
      default:
        retVal = super.onOptionsItemSelected(item);
    }

    return retVal;
  }

  private void finishWithResult(int okResultCode) {
    setResult(okResultCode);
    finish();
  }

  // This function is being called from the Iap web view by Javascript
  public void onRestore() {
    // Reached on the UI thread through relink. The dialog and the restoring flag are set before
    // the restore starts, so onVerified can show its toast and onUserPlanFetched can dismiss the
    // dialog and clear the flag.
    Blaster.logEvent("button_click_iap_popup_relink_subscription");

    progressDialog = ProgressDialog.show(this, "",
        getString(R.string.verify_purchase));
    restoring = true;
    iapManager.restorePurchases();
  }

  @Override
  protected void onDestroy() {
    Swerve.releaseIapManager(iapManager);
    super.onDestroy();
  }

  // Start one of the purchase process
  private void startPurchase(String productId) {
    Timber.d("Purchase product " + productId);

    // The scan has no break, so if several plans share a product id the last one wins.
    Plan plan = null;
    for (Plan p : planConfig.getPlans()) {
      if (p.getProductId().equals(productId)) {
        plan = p;
      }
    }

    // An unknown product id leaves plan null, and this throws a NullPointerException out of the
    // bridge call.
    Preconditions.checkNotNull(plan);

    // The payload carries the user's token along with the purchase.
    PlayStorePayload payload = new PlayStorePayload();
    payload.setUserToken(userSession.getUserToken());

    // Renewable plans use the subscription flow; all others use a one-time purchase.
    if (plan.isRenewable()) {
      iapManager.getBillingProcessor().subscribeWithPayload(this, productId, payload);
    } else {
      iapManager.getBillingProcessor().purchaseWithPayload(this, productId, payload);
    }
  }

  private void loadPlanConfig() {
    // Dismissed in doOnTerminate, so it closes on both success and error.
    final ProgressDialog dialog = ProgressDialog.show(this,
        "", getString(R.string.plan_config_loading));

    IapUtils.fetchPlanConfig(api, getPackageName(), new Func1<JsonDataResponse<PlanConfig>, Observable<IapManager.IapSupportStatus>>() {
      @Override
      public Observable<IapManager.IapSupportStatus> call(JsonDataResponse<PlanConfig> response) {
        // A nonzero rc is a server-level failure; throwing routes it to WebFailAction and skips
        // the rest of the chain, so the page is never loaded.
        if (response.getRc() != 0) {
          throw new ResponseCodeError(response.getMessage());
        }

        planConfig = response.getData();
        // Waits for billing support to be known before SKU details are requested.
        return iapManager.awaitSupportStatus();
      }
    }).flatMap(new Func1<IapManager.IapSupportStatus, Observable<List<SkuDetails>>>() {
      @Override
      public Observable<List<SkuDetails>> call(
          IapManager.IapSupportStatus supportStatus) {
        // Runs for whatever status was emitted; an empty or null list is handled later in the
        // subscriber by showFailureIfEmpty.
        return Observable.just(
            IapUtils.getSkuListingDetails(planConfig, iapManager));
      }
    }).doOnTerminate(new Action0() {
      @Override
      public void call() {
        // Bound until STOP, so stopping the activity unsubscribes; results are delivered on the
        // main thread.
        dialog.dismiss();
      }
    }).compose(this.<List<SkuDetails>>bindUntilEvent(ActivityLifeCycleEvent.STOP)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<SkuDetails>>() {
      @Override
      public void call(List<SkuDetails> skuDetails) {
        // Stored for getSkuList, which the page calls through the bridge after it loads.
        IapWebViewActivity.this.skuDetails = skuDetails;
        showFailureIfEmpty(skuDetails);
        // start loading page content after sku details fetched
        loadPageHtml();
      }
    }, new WebFailAction(getApplicationContext()));
  }

  private void loadPageHtml() {
    final ProgressDialog dialog = ProgressDialog.show(this,
        "", getString(R.string.plan_config_loading));
    // The page is chosen by feature tag, package name and page source, fetched on the io scheduler
    // and loaded on the main thread.
    api.getIapPage(
        featureTag,
        getPackageName(),
        pageSource
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate(new Action0() {
          @Override
          public void call() {
            dialog.dismiss();
          }
        })
        .compose(this.<JsonDataResponse<String>>bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .subscribe(new Action1<JsonDataResponse<String>>() {
          @Override
          public void call(JsonDataResponse<String> response) {
            // The body is loaded as HTML against baseUrl; unlike the plan config, rc is not
            // checked here.
            webView.loadDataWithBaseURL(baseUrl, response.getData(), "text/html", "UTF-8", null);
          }
        }, new WebFailAction(getApplicationContext()));

  }

  private void showFailureIfEmpty(List<SkuDetails> skuDetails) {
    // Picks the message from the billing status. For example, INITIALIZING gives iap_initializing,
    // SUPPORT_INAPP_AND_SUBS gives the fetch-details failure because billing works but no details
    // came back, and any other status gives iap_not_support.
    if (skuDetails == null || skuDetails.size() == 0) {
      int strRes;

      IapManager.IapSupportStatus status = iapManager.getSupportStatus();

      if (status == IapManager.IapSupportStatus.INITIALIZING) {
        strRes = R.string.iap_initializing;
      } else if (status == IapManager.IapSupportStatus.SUPPORT_INAPP_AND_SUBS) {
        strRes = R.string.iap_failure_fetch_details;
      } else {
        strRes = R.string.iap_not_support;
      }

      showErrorDialog(strRes);
    }
  }

  private void showErrorDialog(int strRes) {
    // Not cancelable, so the only way out is OK, which ends the activity with RESULT_CANCELED.
    new androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle(R.string.title_error)
        .setMessage(strRes)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            finishWithResult(RESULT_CANCELED);
          }
        }).setCancelable(false).show();
  }

  @Override
  public void onBillingInitialized() {
    // Taken before any purchase in this screen, so it reflects the plan state on entry.
    wasPremium = Swerve.getInstance().hasPlan(Constants.Plans.PREMIUM);
  }

  @Override
  public void onProductPurchased(String productId, String transactionId) {
    Blaster.logEvent("iap_payment_succeeded",
        ImmutableMap.of(
            "hashtag", featureTag,
            "product_id", productId,
            "order_id", transactionId,
            "page_source", pageSource
        ));

    // runOnUiThread runs the block at once on the main thread and posts it otherwise; the dialog
    // stays up until onUserPlanFetched.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        progressDialog = ProgressDialog.show(IapWebViewActivity.this,
            "", getString(R.string.verify_purchase));
      }
    });
  }

  @Override
  public void onError(int errorCode, String errorMessage, Throwable throwable) {
    Blaster.logEvent("iap_payment_failed",
        ImmutableMap.of(
            "hashtag", featureTag,
            "error_code", String.valueOf(errorCode),
            "page_source", pageSource
        ));

    runOnUiThread(new Runnable() {
      @Override
      @SuppressLint("DefaultLocale")
      public void run() {
        // Only the numeric code is shown; for example, errorCode 3 gives "Purchase Failed: code:
        // 3".
        showToastTextOnUiThread(String.format("Purchase Failed: code: %d", errorCode), Toast.LENGTH_SHORT);
      }
    });
  }

  @Override
  public void onVerified(final boolean success) {
    Blaster.logEvent("iap_payment_verified",
        ImmutableMap.of(
            "hashtag", featureTag,
            "success", success ? "1" : "0",
            "page_source", pageSource
        ));

    // Recorded for both purchase and restore flows, before the restore check.
    purchaseVerified = success;

    // After a normal purchase no toast is shown; the outcome is shown by finishing the screen in
    // onUserPlanFetched.
    if (!restoring) {
      return;
    }

    runOnUiThread(new Runnable() {
      @Override
      @SuppressLint("DefaultLocale")
      public void run() {
        showToastResourceOnUiThread(success ? R.string.verify_success : R.string.verify_failure, Toast.LENGTH_SHORT);
      }
    });
  }

  @Override
  public void onUserPlanFetched(boolean success) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The restore flow ends here whatever the result.
        restoring = false;

        if (progressDialog != null && progressDialog.isShowing()) {
          progressDialog.dismiss();
          progressDialog = null;
        }

        boolean isPremium = Swerve.getInstance().hasPlan(Constants.Plans.PREMIUM);

        // Example: wasPremium false and isPremium true after a verified purchase opens the
        // thank-you screen and then finishes with RESULT_OK. A user who was already premium just
        // finishes with RESULT_OK. A failed verification leaves the screen open.
        if (purchaseVerified) {
          if (!wasPremium && isPremium) {
            startActivity(IapThankYouActivity.createIntent(IapWebViewActivity.this));
          }

          finishWithResult(RESULT_OK);
        }
      }
    });
  }

  /**
   * Plain copy of SkuDetails that is serialized to JSON for the javascript in the page.
   */
  public static class SkuDetailsWrapper extends UnStripable {
    /**
     * Gson serializes these fields by name, so renaming any of them changes the JSON keys the page
     * reads.
     */
    private String productId;
    private String title;
    private String description;
    private boolean isSubscription;
    private String currency;
    private Double priceValue;
    private long priceLong;
    private String priceText;
    private String symbol;

    /**
     * Copies the listing fields as they are; only symbol is derived, through PriceUtil.
     */
    public SkuDetailsWrapper(SkuDetails skuDetails) {
      productId = skuDetails.productId;
      title = skuDetails.title;
      description = skuDetails.description;
      isSubscription = skuDetails.isSubscription;
      currency = skuDetails.currency;
      priceValue = skuDetails.priceValue;
      priceLong = skuDetails.priceLong;
      priceText = skuDetails.priceText;
      symbol = PriceUtil.getPriceSymbol(skuDetails);
    }

    /**
     * Keeps the input order, one wrapper per SKU.
     */
    public static List<SkuDetailsWrapper> convert(List<SkuDetails> details) {
      List<SkuDetailsWrapper> wrappers = new ArrayList<>();
      for (SkuDetails skuDetails : details) {
        wrappers.add(new SkuDetailsWrapper(skuDetails));
      }

      return wrappers;
    }

    public String getProductId() {
      return productId;
    }

    public String getTitle() {
      return title;
    }

    public String getDescription() {
      return description;
    }

    public boolean isSubscription() {
      return isSubscription;
    }

    public String getCurrency() {
      return currency;
    }

    public Double getPriceValue() {
      return priceValue;
    }

    public long getPriceLong() {
      return priceLong;
    }

    public String getPriceText() {
      return priceText;
    }

    public String getSymbol() {
      return symbol;
    }
  }

  /**
   * Instantiate the interface and set the context
   */
  public class WebAppInterface {
    Context context;

    WebAppInterface(Context context) {
      this.context = context;
    }

    /**
     * Bridge methods run on a WebView background thread, so the restore is posted to the UI
     * thread, where onRestore shows its dialog.
     */
    @JavascriptInterface
    public void relink() {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onRestore();
        }
      });
    }

    @JavascriptInterface
    public void purchase(String productId) {
      // Runs startPurchase on the calling bridge thread.
      startPurchase(productId);
    }

    @JavascriptInterface
    public String getSkuList() {
      // Returns the wrapped SKUs as a JSON array. It also posts showFailureIfEmpty to the UI
      // thread, so a page that asks for SKUs when none exist triggers the error dialog.
      Gson gson = new Gson();
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          showFailureIfEmpty(skuDetails);
        }
      });
      return gson.toJson(SkuDetailsWrapper.convert(skuDetails));
    }
  }
}
