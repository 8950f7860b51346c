/*
 * Shows a premium-rewards web page whose HTML comes from the server. Premium users get the full
 * page; other users get a preview page with a bottom bar of purchasable plans. Plan config and SKU
 * details are fetched only for non-premium users, to fill that bar. Tapping a plan opens the
 * pricing screen for a result, and a RESULT_OK return re-runs refreshView to rebuild the title,
 * bar and page. The page reaches native code through a JSCallback object that opens links, copies
 * promo codes and logs events; the IapManager listener callbacks do nothing.
 */
package com.weldetra.android.swerve;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.SkuDetails;
import com.weldetra.log.Blaster;
import com.weldetra.android.ratchet.customtabs.CustomTabActivityHelper;
import com.weldetra.android.swerve.di.SwerveComponent;
import com.weldetra.android.swerve.di.SwerveComponentGetter;
import com.weldetra.android.swerve.rest.PremiumApi;
import com.weldetra.android.swerve.rest.response.Plan;
import com.weldetra.android.swerve.rest.response.PlanConfig;
import com.weldetra.android.swerve.util.IapUtils;
import com.weldetra.android.swerve.widget.PlanClickListener;
import com.weldetra.android.swerve.widget.PremiumBottomBar;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.di.TrionComponent;
import com.weldetra.android.trion.exception.ResponseCodeError;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class PremiumRewardsActivity extends BaseActivity implements IapManager.IapListener {
  private PremiumApi api;
  private SwerveComponent component;

  private WebView webView;
  private PremiumBottomBar premiumBar;

  private IapManager iapManager;
  private PlanConfig planConfig;
  private String baseUrl;
  /**
   * Used only to build deep-link intents for the page.
   */
  private TrionComponent navigator;

  /**
   * Refreshed in onResume and refreshView; loadPageHtml and loadPlanConfig read it to choose the
   * page and to skip plan loading.
   */
  private boolean isPremium = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    component = SwerveComponentGetter.getComponent(this);
    navigator = com.weldetra.android.trion.base.TrionComponentGetter.getComponent(this);
    setContentView(R.layout.activity_premium_rewards);
    setHomeAsUpEnabled(true);
    findViews();

    iapManager = Swerve.createIapManager(this);
    api = component.premiumApi();
    baseUrl = component.hostConfigProvider().getBaseUrl();
    // JavaScript must be on for the page to call the JSCallback bridge.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.addJavascriptInterface(new JavaScriptInterface(), "JSCallback");

    premiumBar.setOnPlanItemClickListener(new PlanClickListener() {
      @Override public void onPlanClick(Plan plan) {
        Intent intent = Swerve.createPricingIntent(PremiumRewardsActivity.this,
            plan.getProductId(), Constants.FeatureTag.PREMIUM_REWARDS.getTag(), "premium rewards");
        // Request code 0 is the one onActivityResult checks to rebuild the view after a purchase.
        startActivityForResult(intent, 0);
        Blaster.logEvent("button_click_premium_rewards_purchase_plan",
            "product_id", plan.getProductId());
      }
    });

    refreshView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    Swerve.releaseIapManager(iapManager);
  }

  @Override protected void onResume() {
    super.onResume();

    // Recomputed here only for the impression event; the view itself is not rebuilt.
    isPremium = Swerve.getInstance().hasPlan(Constants.Plans.PREMIUM);
    Blaster.logEvent("page_impression_premium_rewards",
        "page_source", getPageSource(),
        "is_premium", isPremium ? "1" : "0");
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The activity finishes, and super still runs for the same item.
      finish();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a successful return from the pricing screen triggers a rebuild; a cancel leaves the
    // view as it is.
    if (requestCode == 0 && resultCode == RESULT_OK) {
      refreshView();
    }
  }

  private void findViews() {
    webView = (WebView) findViewById(R.id.web_view);
    premiumBar = (PremiumBottomBar) findViewById(R.id.premium_bar);
  }

  private void refreshView() {
    // Must be set before loadPlanConfig and loadPageHtml, since both read it.
    isPremium = Swerve.getInstance().hasPlan(Constants.Plans.PREMIUM);
    if (isPremium) {
      premiumBar.setVisibility(View.GONE);
      setTitle(getString(R.string.premium_rewards));
    } else {
      premiumBar.setVisibility(View.VISIBLE);
      setTitle(getString(R.string.glow_premium_rewards));
    }

    loadPlanConfig();
    loadPageHtml();
  }

  private void loadPageHtml() {
    Observable<JsonDataResponse<String>> request;
    if (isPremium) {
      request = api.getPremiumRewardsPage();
    } else {
      request = api.getPremiumRewardsPreviewPage();
    }

    request.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(this.<JsonDataResponse<String>>bindUntilEvent(ActivityLifeCycleEvent.STOP))
        .subscribe(new Action1<JsonDataResponse<String>>() {
          @Override
          public void call(JsonDataResponse<String> response) {
            webView.loadDataWithBaseURL(baseUrl, response.getData(), "text/html", "UTF-8", null);
          }
        }, new WebFailAction(getApplicationContext()));
  }

  private void loadPlanConfig() {
    // Skipped for premium users and once a config is held, so a rebuild after a purchase does not
    // refetch plans.
    if (isPremium || planConfig != null) return;

    IapUtils.fetchPlanConfig(component.premiumApi(), getPackageName(), new Func1<JsonDataResponse<PlanConfig>, Observable<IapManager.IapSupportStatus>>() {
      @Override
      public Observable<IapManager.IapSupportStatus> call(JsonDataResponse<PlanConfig> response) {
        if (response.getRc() != 0) {
          // Throwing sends the failure to WebFailAction and the bar keeps its previous plans.
          throw new ResponseCodeError(response.getMessage());
        }

        planConfig = response.getData();
        return iapManager.awaitSupportStatus();
      }
    }).flatMap(new Func1<IapManager.IapSupportStatus, Observable<List<SkuDetails>>>() {
      @Override
      public Observable<List<SkuDetails>> call(
          IapManager.IapSupportStatus supportStatus) {
        return Observable.just(
            IapUtils.getSkuListingDetails(planConfig, iapManager));
      }
    }).compose(this.<List<SkuDetails>>bindUntilEvent(ActivityLifeCycleEvent.STOP)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<SkuDetails>>() {
      @Override
      public void call(List<SkuDetails> skuDetails) {
        // Guards a response whose data or plan array is missing before the bar is filled.
        if (planConfig == null || planConfig.getPlans() == null) {
          return;
        }

        // The plans array and the SKU details are handed to the bar together, which shows them as
        // tappable items.
        premiumBar.setPlans(Arrays.asList(planConfig.getPlans()), skuDetails);
      }
    }, new WebFailAction(getApplicationContext()));
  }

  private String getPageSource() {
    // Reads the extra that createIntentWithSource writes and returns an empty string when it is
    // absent.
    String source = getIntent().getStringExtra("com.weldetra.android.page_source");
    return TextUtils.isEmpty(source) ? "" : source;
  }

  /**
   * The IapManager listener callbacks are empty; buying happens in the pricing screen that the bar
   * opens.
   */
  @Override public void onBillingInitialized() {

  }

  @Override public void onProductPurchased(String productId, String orderId) {

  }

  @Override public void onError(int errorCode, String errorMessage, Throwable error) {

  }

  @Override public void onVerified(boolean success) {

  }

  @Override public void onUserPlanFetched(boolean fetched) {

  }

  public class JavaScriptInterface {
    @JavascriptInterface
    public void openExternalLink(String url) {
      Timber.d("url = " + url);
      // Opens the URL in a custom tab titled with this activity's current title.
      CustomTabActivityHelper.openCustomTab(PremiumRewardsActivity.this,
          Uri.parse(url),
          getTitle().toString());
    }

    @JavascriptInterface
    public void openDeepLink(String url) {
      // The deep-link manager builds the intent from the URL, and it is started directly.
      Intent intent = navigator.deepLinkManager().create(PremiumRewardsActivity.this,
          url, true);
      startActivity(intent);
    }

    @JavascriptInterface
    public void copy(String promoCode) {
      ClipboardManager clipboard = (ClipboardManager)
          getSystemService(Context.CLIPBOARD_SERVICE);
      // The code serves as both the clip label and the copied text.
      ClipData clip = ClipData.newPlainText(promoCode, promoCode);
      clipboard.setPrimaryClip(clip);
      Toast.makeText(
          PremiumRewardsActivity.this, R.string.premium_rewards_code_copied, Toast.LENGTH_SHORT)
          .show();
    }

    @JavascriptInterface
    public void log(String event, String json) {
      // The JSON must be an object, and each value is flattened with getAsString; for example,
      // {"tab":"gift","rank":2} is logged as tab=gift, rank=2.
      JsonObject properties = new JsonParser().parse(json).getAsJsonObject();
      HashMap<String, String> eventMap = new HashMap<>();
      for (Map.Entry<String, JsonElement> entry : properties.entrySet()) {
        eventMap.put(entry.getKey(), entry.getValue().getAsString());
      }
      Blaster.logEvent(event, eventMap);
    }
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, PremiumRewardsActivity.class);
  }

  public static Intent createIntentWithSource(Context context, String pageSource) {
    Intent intent = new Intent(context, PremiumRewardsActivity.class);
    // Uses the same key getPageSource reads back for the impression event.
    intent.putExtra("com.weldetra.android.page_source", pageSource);
    return intent;
  }
}
