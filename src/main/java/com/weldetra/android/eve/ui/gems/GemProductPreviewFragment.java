/*
 * Shows an HTML preview of one gem product in a WebView and wires the page's navigation requests
 * back into the app. onViewCreated configures the WebView, installs a WebViewClient that
 * intercepts every URL and dispatches on the code LinkMatcher returns, and then loads the page
 * HTML fetched from UserApi for the gem id in the arguments. When the page reports it is ready,
 * the fragment queries the in-app price and pushes it into the page through JavaScript.
 * screenshotShown follows page URLs and survives recreation, and onResume reloads the page when
 * premium status or purchase state has changed.
 */
package com.weldetra.android.eve.ui.gems;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.databinding.FragmentGemProductPreviewBinding;
import com.weldetra.android.eve.event.GemPurchasedEvent;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.eve.link.LinkMatcher;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.model.gems.GemPreviewPageInfo;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.eve.util.WebViewUtil;
import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.freeway.premium.model.IapProduct;
import com.weldetra.android.swerve.util.PriceUtil;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.base.BaseFragment;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;

import dagger.android.support.AndroidSupportInjection;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GemProductPreviewFragment extends BaseFragment{
  /**
   * Argument key for the gem id; newInstance writes it and onCreate reads it.
   */
  public static final String KEY_GEM_ID = "key_gem_id";
  /**
   * Saved-state key under which screenshotShown is kept across recreation.
   */
  public static final String KEY_SCREENSHOT_SHOW = "key_screenshot_show";

  /**
   * Set in onCreateView; onPause, onDestroy and the load and price callbacks all dereference it.
   */
  public FragmentGemProductPreviewBinding binding;

  @Inject public NewGemManager gemManager;
  @Inject public UserApi userApi;
  @Inject public AccountManager accountManager;
  /**
   * Null until the first successful load; onDomReady checks for null, but the buy and open-gem
   * branches of the WebViewClient read it directly.
   */
  public GemPreviewPageInfo pageInfo;

  public long gemId;
  public IapAgent iapAgent;

  @Inject public IapAgent.Factory iapAgentFactory;

  public BaseActivity activity;
  public WebViewClient webViewClient;
  public boolean wasPremium = PremiumManager.INSTANCE.isPremium(); // premium status seen at the last resume
  /**
   * Latches to true once a sticky GemPurchasedEvent has been seen in onResume, so the same sticky
   * event triggers only one reload.
   */
  public boolean hasPurchasedGem = false;

  /**
   * The id must be positive, or onCreate throws.
   */
  public static GemProductPreviewFragment newInstance(final long gemId) {
    GemProductPreviewFragment previewFragment = new GemProductPreviewFragment();
    Bundle bundle = new Bundle(1);
    bundle.putLong(KEY_GEM_ID, gemId);
    previewFragment.setArguments(bundle);
    return previewFragment;
  }

  @Override public void onAttach(final Context context) {
    // Injection runs before super.onAttach, so iapAgentFactory and the other fields are set by the
    // time onCreate uses them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override public void onAttach(final Activity activity) {
    super.onAttach(activity);
    // The host must be a BaseActivity or this cast throws; the reference is cleared in onDetach.
    this.activity = (BaseActivity) activity;
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    gemId = args.getLong(KEY_GEM_ID);
    // A missing argument reads as 0 through getLong and fails here just like a negative id.
    if (gemId <= 0) {
      throw new RuntimeException(String.format("Invalid gemId in GemProductPreviewFragment. gemId: %s", gemId));
    }
    // Each fragment instance gets its own agent from the factory; onDomReady uses it for the price
    // query.
    iapAgent = iapAgentFactory.create();

    // Restores the zoom flag, so hidePreviewIfShown still works after recreation.
    if (savedInstanceState != null) {
      screenshotShown = savedInstanceState.getBoolean(KEY_SCREENSHOT_SHOW, false);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gem_product_preview, container, false);
    return binding.getRoot();
  }

  @Override public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    WebViewUtil.configureWebView(binding.webView, -1);
    setupWebViewClient();
    loadPreviewPage();
  }

  @Override public void onDestroy() {
    // Stops any in-flight page load when the fragment is destroyed.
    binding.webView.stopLoading();
    super.onDestroy();
  }

  @Override public void onDetach() {
    super.onDetach();
    activity = null;
  }

  @Override public void onPause() {
    // finish any pending web view action mode before pausing
    if (binding.webView.getActionMode() != null) {
      binding.webView.getActionMode().finish();
    }
    super.onPause();
  }

  /**
   * Reloads only when state differs from the last resume. Example: wasPremium is false and the
   * user is now premium, so the page reloads and wasPremium becomes true; the next resume with no
   * change does nothing.
   */
  @Override public void onResume() {
    super.onResume();
    final boolean isPremium = PremiumManager.INSTANCE.isPremium();
    boolean hasPurchasedGem = this.hasPurchasedGem;
    try {
      // The sticky event is never removed here, so it would match on every resume; the check
      // against the latched field keeps that from causing repeated reloads.
      if (!hasPurchasedGem && EventBus.getDefault().getStickyEvent(GemPurchasedEvent.class) != null) {
        hasPurchasedGem = true;
      }
    } catch (ClassCastException ignored) {
    }

    if (wasPremium != isPremium || this.hasPurchasedGem != hasPurchasedGem) {
      wasPremium = isPremium; // update internal references
      this.hasPurchasedGem = hasPurchasedGem;

      // reload page, so updates to btns get made
      loadPreviewPage();
    }
  }

  public boolean screenshotShown = false; // tracks if lightbox is shown
  /**
   * Hides the screenshot preview if it is shown.
   *
   * @return false if the preview was shown and is being hidden, true otherwise
   */
  public boolean hidePreviewIfShown() {
    if(screenshotShown) {
      // Asks the page to close its preview; screenshotShown is not cleared here and changes only
      // when the page reports back through the WebViewClient.
      binding.webView.loadUrl("javascript:togglePreview('')");
      return false;
    }
    return true;
  }

  @Override public void onSaveInstanceState(final Bundle outState) {
    outState.putBoolean(KEY_SCREENSHOT_SHOW, screenshotShown);
    super.onSaveInstanceState(outState);
  }

  /**
   * Shows the progress bar, which is hidden only in onDomReady once the page signals readiness.
   * The request is disposed at the fragment's destroy lifecycle event, and failures go to
   * WebFailAction with the host activity.
   */
  public final void loadPreviewPage() {
    binding.progressBar.setVisibility(View.VISIBLE);
    userApi.getGemPreview(accountManager.getAuthToken(), gemId)
        .compose(bindUntilEvent(FragmentLifeCycleEvent.DESTORY))
        .compose(RXUtils.applySchedulers())
        .subscribe(new WebSuccessAction<JsonDataResponse<GemPreviewPageInfo>>() {
          @Override public void onSuccess(final JsonDataResponse<GemPreviewPageInfo> response) {
            pageInfo = response.getData();
            // The host may have no action bar, in which case the title is left unchanged.
            if(activity.getSupportActionBar() != null) {
              activity.getSupportActionBar().setTitle(pageInfo.getGemProduct().getDisplayName());
            }
            Timber.d("loaded gemProductPreview html into webview");
            // Loading with a base URL lets relative links and scripts in the HTML resolve against
            // it.
            binding.webView.loadDataWithBaseURL("https://app.example/android", pageInfo.getHtml(), "text/html", "UTF-8", null);
          }
        }, new WebFailAction(activity, false));
  }

  public static void onPriceError(final Throwable error) {
    // failures are only logged
    Timber.e("failed to get price");
  }

  /**
   * Does nothing if the host is gone or finishing, or if no products came back; otherwise only the
   * first product's price is used. Example: glowID "g1" and a formatted price "1.99" produce
   * javascript:updatePriceTags({g1:'1.99'}).
   */
  private void updatePriceTags2(String glowID, List<IapProduct> products) {
    if (getActivity() != null && !getActivity().isFinishing()) {
      if (!products.isEmpty()) {
        String price = PriceUtil.formatPrice(products.get(0));
        String js = String.format("javascript:updatePriceTags({%s:'%s'})", glowID, price);
        Timber.i("update price: %s for alc_glow_id: %s", price, glowID);
        binding.webView.loadUrl(js);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public final void onDomReady() {
    Timber.i("domReady");
    // dismiss progress bar
    binding.progressBar.setVisibility(View.GONE);

    // do injected bridge calls
    if (pageInfo != null) {
      final String glowId = pageInfo.getGemProduct().getAlcGlowId();
      iapAgent.queryProducts(pageInfo.getGemProduct().getProductId(), IapProduct.Companion.getTypeInapp())
          .subscribe(iapProducts -> updatePriceTags2(glowId, iapProducts), GemProductPreviewFragment::onPriceError);
    }
  }

  /**
   * Every URL the page navigates to is intercepted, and the method returns true on every path, so
   * the WebView never loads these URLs itself. Each URL is logged through LoggingUtil, except on
   * the early return in the open-gem branch.
   */
  public final void setupWebViewClient() {
    webViewClient = new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(final WebView view, final String urlString) {
        Timber.d("shouldOverrideUrlLoading url: " + urlString);

        Uri uri = Uri.parse(urlString);
        final int matchedCode = LinkMatcher.matchCode(uri);
        // For this code nothing is dispatched, but the link is still logged below.
        if (matchedCode != 225) {
          switch (matchedCode) {

            case 105:
              onDomReady();
              break;
            case 102:
              // Flags set from page URLs keep screenshotShown in step with the page's lightbox,
              // which hidePreviewIfShown relies on.
              screenshotShown = true;
              Blaster.logEvent("button_click_gem_preview_zoom_picture");
              break;
            case 103:
              screenshotShown = false;
              break;
            case 104:
              // If the gem is not in the local list yet, gems are reloaded and a toast is shown
              // instead of opening it. Otherwise the detail screen opens and this host finishes.
              Gems gem = gemManager.findGemById(pageInfo.getGemProduct().getId());
              if (gem == null) {
                gemManager.reloadGems();
                showToastResourceMessage(R.string.gem_open_toast);
                return true;
              } else {
                activity.startActivity(GemDetailActivity.newHtmlDetailIntent(activity, GemProduct.buildFromAvailableGems(gem), true, "preview_recommendation", null));
                activity.finish();
              }
              break;
            case 101:
              // to buy the gem, we go to gem pricing page
              Timber.d("handle WebActionBuyGem url. goto gem pricing page.");
              // On success the pricing activity posts a sticky GemPurchasedEvent, which onResume
              // picks up to reload this page.
              activity.startActivity(GemsPricingTransparentActivity.newIntent(getContext(), pageInfo.getGemProduct().getProductId(), pageInfo.getGemProduct().getAlcGlowId(), 1001, "preview_recommendation"));
              break;
            default:
              // Any other matched code is handed to LinkDispatcher to build an intent for the URI.
              activity.startActivity(LinkDispatcher.createLinkIntent(activity, uri, true, -1, -1));
              break;
          }
        }
        LoggingUtil.logLink(uri);
        return true;
      }
    };
    binding.webView.setWebViewClient(webViewClient);
  }

}
