/*
 * Lets the user buy a premium plan. It loads a plan config from the server, waits for in-app
 * billing support, and looks up store SKU details. It then fills a swipeable banner pager, a
 * feature list and a bottom bar of purchasable plans. Picking a plan or restoring starts a billing
 * flow whose outcome arrives through the IapListener callbacks, which share the
 * purchaseInProgress, purchaseVerified, wasPremium and progressDialog fields. The flow ends in
 * onUserPlanFetched, which finishes with RESULT_OK once a purchase is verified and opens a
 * thank-you screen only when the user newly gained the premium plan.
 */
package com.weldetra.android.swerve;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.SkuDetails;
import com.weldetra.log.Blaster;
import com.weldetra.android.swerve.di.HostConfigProvider;
import com.weldetra.android.swerve.di.SwerveComponent;
import com.weldetra.android.swerve.di.SwerveComponentGetter;
import com.weldetra.android.swerve.di.UserManager2;
import com.weldetra.android.swerve.rest.PremiumApi;
import com.weldetra.android.swerve.rest.response.Plan;
import com.weldetra.android.swerve.rest.response.PlanConfig;
import com.weldetra.android.swerve.rest.response.PlanFeature;
import com.weldetra.android.swerve.util.IapUtils;
import com.weldetra.android.swerve.widget.PlanClickListener;
import com.weldetra.android.swerve.widget.PremiumBottomBar;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.exception.ResponseCodeError;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.samskivert.mustache.Mustache;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import timber.log.Timber;

public class IapPricingActivity extends BaseActivity implements IapManager.IapListener {
    /**
     * Progress dialog shown by onRestore or onProductPurchased; onUserPlanFetched dismisses it and
     * sets it back to null.
     */
    ProgressDialog progressDialog;
    /**
     * ViewPager for features introduction
     */
    ViewPager viewPager;
    /**
     * Holds one inflated row per feature that has a non-empty description.
     */
    ViewGroup featureListLayout;
    /**
     * One dot per pager page; updateDots selects the dot whose index equals the pager's current
     * item.
     */
    ViewGroup dotsLayout;
    TextView relinkTextView;
    TextView accessTipView;
    PremiumBottomBar premiumBottomBar;

    IapManager iapManager;
    /**
     * Set inside the fetchPlans chain before the SKU lookup and the UI refresh read it;
     * purchaseProduct also reads it, so plan clicks rely on it having loaded.
     */
    PlanConfig planConfig;

    /**
     * Premium state captured when billing initializes, compared with the state after the plan
     * refresh so the thank-you screen appears only on a change from non-premium to premium.
     */
    boolean wasPremium = false;
    /**
     * Last verification result from onVerified; onUserPlanFetched finishes the screen only when it
     * is true.
     */
    boolean purchaseVerified = false;
    /**
     * Set when the user buys or restores and cleared in onUserPlanFetched; verification toasts
     * show only while it is true.
     */
    boolean purchaseInProgress = false;

    /**
     * payment flow tracking
     */
    String featureTag;
    /**
     * Like featureTag, given a default in onCreate and attached to the analytics events.
     */
    String pageSource;

    PremiumApi apiService;
    UserManager2 userManager;
    HostConfigProvider configProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pricing);
        setTitle(R.string.title_purchase);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_cross_close);
        }

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (ViewGroup) findViewById(R.id.dots);
        featureListLayout = (ViewGroup) findViewById(R.id.feature_list_layout);
        accessTipView = (TextView) findViewById(R.id.access_tip);
        relinkTextView = (TextView) findViewById(R.id.relink_text);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs each swipe with the new page index, then moves the selected dot.
                Blaster.logEvent("iap_popup_banner_swipe",
                    ImmutableMap.of("hashtag", featureTag, "target_page", String.valueOf(position),
                        "page_source", pageSource));
                updateDots();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs before any adapter is set, when the pager's current item is 0.
        updateDots();

        // The manager is released in onDestroy; its billing processor handles activity results and
        // purchases.
        iapManager = Swerve.createIapManager(this);
        SwerveComponent component = SwerveComponentGetter.getComponent(this);
        apiService = component.premiumApi();
        userManager = component.userManager();
        configProvider = component.hostConfigProvider();
        if (getIntent() != null) {
            featureTag = getIntent().getStringExtra("feature_tag");
            pageSource = getIntent().getStringExtra("page_source");
        }
        // Both values go into ImmutableMap.of, which rejects null values, so missing or empty
        // extras are replaced with defaults before any event is logged.
        if (TextUtils.isEmpty(featureTag)) {
            featureTag = Constants.FeatureTag.GENERAL.getTag();
        }
        if (TextUtils.isEmpty(pageSource)) {
            pageSource = "none";
        }
        Blaster.logEvent("page_impression_iap_popup",
                ImmutableMap.of("hashtag", featureTag, "page_source", pageSource));

        premiumBottomBar = (PremiumBottomBar) findViewById(R.id.premium_bottom_bar);
        premiumBottomBar.setOnPlanItemClickListener(new PlanClickListener() {
            @Override
            public void onPlanClick(Plan plan) {
                // Marked before the purchase starts so a later onVerified shows its toast.
                purchaseInProgress = true;
                String productId = plan.getProductId();
                Blaster.logEvent("button_click_iap_popup_buy",
                        ImmutableMap.of("hashtag", featureTag, "product_id", productId,
                                "page_source", pageSource));
                purchaseProduct(productId);
            }
        });
        // Called last, once the manager, API service and tracking fields it uses are set.
        fetchPlans();
    }

    private void updateDots() {
        // For example, with three dots and current item 1, only the middle dot is selected.
        int currentPage = viewPager.getCurrentItem();
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            dotsLayout.getChildAt(i).setSelected(i == currentPage);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the billing manager is given back while the activity
        // is still being torn down.
        Swerve.releaseIapManager(iapManager);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the result first; only results it does not handle reach the
        // superclass.
        boolean handled = iapManager.getBillingProcessor()
                                    .handleActivityResult(requestCode, resultCode, data);
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                Blaster.logEvent("button_click_iap_popup_close",
                        ImmutableMap.of("hashtag", featureTag, "page_source", pageSource));
                // The home button is shown as a close icon, so it cancels rather than navigating
                // up.
                finishWithResult(RESULT_CANCELED);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Shows the verify dialog and flags a purchase in progress, so onVerified reports the restore
     * outcome and onUserPlanFetched closes the dialog.
     */
    public void onRestore(View view) {
        Blaster.logEvent("button_click_iap_popup_relink_subscription");
        progressDialog = ProgressDialog.show(this, "",
                getString(R.string.verify_purchase));
        purchaseInProgress = true;
        iapManager.restorePurchases();
    }

    private void fetchPlans() {
        Timber.w("Fetching Plans");
        final ProgressDialog dialog = ProgressDialog.show(IapPricingActivity.this, "", getString(R.string.plan_config_loading));

        // The chain fetches the plan config and fails with ResponseCodeError on a non-zero
        // response code. It stores the config, waits for billing support status, then looks up
        // store details for the configured plans. The loading dialog is dismissed on completion or
        // error, the chain is dropped when the activity stops, the result is applied on the main
        // thread, and errors go to WebFailAction.
        IapUtils.fetchPlanConfig(apiService, getPackageName(), new Func1<JsonDataResponse<PlanConfig>, Observable<IapManager.IapSupportStatus>>() {
            @Override
            public Observable<IapManager.IapSupportStatus> call(JsonDataResponse<PlanConfig> planConfigResponse) {
                if (planConfigResponse.getRc() != 0) {
                    throw new ResponseCodeError(planConfigResponse.getMessage());
                }
                // Stored in the field because the next step and the subscriber read it from there,
                // not from the response.
                planConfig = planConfigResponse.getData();
                return iapManager.awaitSupportStatus();
            }}).flatMap(new Func1<IapManager.IapSupportStatus, Observable<List<SkuDetails>>>() {
            @Override
            public Observable<List<SkuDetails>> call(IapManager.IapSupportStatus iapSupportStatus) {
                // Runs only after the support status has arrived, so the SKU lookup happens once
                // billing has reported its state; refreshPlans reads that state again when no
                // details come back.
                return Observable.just(IapUtils.getSkuListingDetails(planConfig, iapManager));
            }}).doOnTerminate(new Action0() {
            @Override
            public void call() {
                dialog.dismiss();
            }
        }).compose(this.<List<SkuDetails>>bindUntilEvent(ActivityLifeCycleEvent.STOP)).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<SkuDetails>>() {
            @Override
            public void call(List<SkuDetails> details) {
                View featureView = findFeatureView(planConfig, featureTag);
                if (featureView != null) {
                    addPlanView(featureView);
                }
                // Reorders the features before refreshFeatures builds the pager and list, so the
                // requested feature appears first in both.
                moveFeatureToFront(planConfig, featureTag);
                refreshFeatures(planConfig);
                refreshPlans(planConfig, details);
            }
        }, new WebFailAction(getApplicationContext()));
    }

    /**
     * Returns null here, so fetchPlans adds no extra view unless an override returns one.
     */
    protected View findFeatureView(PlanConfig planConfig, String featureTag) {
        return null;
    }

    /**
     * Adds the view to the container, filling its width and height.
     */
    private void addPlanView(View featureView) {
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.container_layout);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewGroup.addView(featureView, params);
    }

    /**
     * Rebuilds the pager with one dot per banner page, then rebuilds the feature list. Pages are
     * filtered by banner text and rows by description, so their counts can differ.
     */
    private void refreshFeatures(PlanConfig planConfig) {
        Timber.w("Refreshing Features");
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        /**
         * setup view pager
         */
        final FeaturePagerAdapter adapter = new FeaturePagerAdapter(getSupportFragmentManager(), planConfig);
        // Old dots are cleared first so a repeated refresh does not add extra ones; the new count
        // matches adapter.getCount().
        dotsLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = inflater.inflate(R.layout.slide_dot, dotsLayout, false);
            dotsLayout.addView(view);
        }
        viewPager.setAdapter(adapter);
        updateDots();

        /**
         * add features
         */
        featureListLayout.removeAllViews();
        for (PlanFeature feature : planConfig.getFeatures()) {
            // Features without a description get no row.
            if (TextUtils.isEmpty(feature.getDescription())) { continue; }
            View view =
                    inflater.inflate(R.layout.feature_item, featureListLayout, false);
            final TextView titleView = (TextView) view.findViewById(R.id.text_title);
            final TextView descView = (TextView) view.findViewById(R.id.text_desc);
            titleView.setText(feature.getTitle());
            descView.setText(feature.getDescription());
            if (!TextUtils.isEmpty(feature.getIcon())) {
                // The icon field is a Mustache template; its host_url variable is filled from the
                // host config to give the full image URL.
                final String iconUrl = Mustache.compiler().compile(feature.getIcon())
                    .execute(ImmutableMap.of("host_url", configProvider.getHostUrl()));
                Timber.w("hashtag: %s, icon url: %s", feature.getHashtag(), iconUrl);
                final ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
                // Cancels any pending load on this ImageView before starting the new one.
                Picasso.with(getApplicationContext()).cancelRequest(imageView);
                Picasso.with(getApplicationContext()).load(iconUrl).centerInside().into(imageView);
            }
            featureListLayout.addView(view);
        }
    }

    @SuppressLint("DefaultLocale")
    private void refreshPlans(PlanConfig planConfig, List<SkuDetails> skuDetails) {
        Timber.w("Refreshing Plans");
        // With no SKU details nothing can be sold, so an error dialog is shown and its OK closes
        // the screen. INITIALIZING gives the initializing text, and any state other than
        // SUPPORT_INAPP_AND_SUBS gives the not-supported text. Full support with no details gives
        // the fetch failure text.
        if (skuDetails == null || skuDetails.size() == 0) {
            // not support iap, or no sku details
            IapManager.IapSupportStatus status = iapManager.getSupportStatus();
            Timber.w("IapSupportStatus: " + status.name());
            int errorMessage = R.string.iap_failure_fetch_details;
            if (status == IapManager.IapSupportStatus.INITIALIZING ) {
                errorMessage = R.string.iap_initializing;
            }else if (status != IapManager.IapSupportStatus.SUPPORT_INAPP_AND_SUBS) {
                errorMessage = R.string.iap_not_support;
            }
            showErrorDialog(errorMessage);
            return;
        }
        accessTipView.setVisibility(View.VISIBLE);
        relinkTextView.setText(Html.fromHtml(getString(R.string.premium_relink)));
        /**
         * setup plans
         */
        premiumBottomBar.setPlans(Arrays.asList(planConfig.getPlans()), skuDetails);
    }

    /**
     * Finds the plan whose product id matches; if several match, the last one wins, and no match
     * throws from checkNotNull. The user token travels in the payload. Renewable plans go through
     * the subscription flow, others through a one-time purchase.
     */
    private void purchaseProduct(String productId) {
        Timber.w("Purchase product " + productId);
        Plan plan = null;
        for (Plan p : planConfig.getPlans()) {
            if (p.getProductId().equals(productId)) {
                plan = p;
            }
        }
        Preconditions.checkNotNull(plan);
        PlayStorePayload payload = new PlayStorePayload();
        payload.setUserToken(userManager.getUserToken());
        if (plan.isRenewable()) {
            iapManager.getBillingProcessor()
                              .subscribeWithPayload(this, productId, payload);
        } else {
            iapManager.getBillingProcessor()
                              .purchaseWithPayload(this, productId, payload);
        }
    }

    /**
     * Moves the first feature whose hashtag equals featureTag to index 0 and writes the list back
     * to planConfig. For example, hashtags [a, b, c] with tag c give position 2 and become [c, a,
     * b]. A match at position 0 changes nothing; with no match, the position equals the size and
     * the order stays the same, though the array is still replaced by a copy.
     */
    private void moveFeatureToFront(PlanConfig planConfig, String featureTag) {
        List<PlanFeature> featureList = Lists.newArrayList(planConfig.getFeatures());
        int featurePos = 0;
        while (featurePos < featureList.size()) {
            if (featureList.get(featurePos).getHashtag().equals(featureTag)) {
                break;
            }
            featurePos++;
        }
        if (featurePos != 0) {
            if (featurePos < featureList.size()) {
                featureList.add(0, featureList.remove(featurePos));
            }
            planConfig.setFeatures(featureList.toArray(new PlanFeature[featureList.size()]));
        }
    }

    /**
     * Show error alert dialog.
     */
    private void showErrorDialog(int messageId) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_error)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is not cancelable, so this button is its only way out, and it
                        // ends with RESULT_CANCELED.
                        finishWithResult(RESULT_CANCELED);
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    static Intent createIntent(Context context, String featureTag, String pageSource) {
        Intent intent = new Intent(context, IapPricingActivity.class);
        // With an instance already in the task, CLEAR_TOP and SINGLE_TOP reuse it and close the
        // activities above it instead of stacking a second pricing screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("feature_tag", featureTag);
        intent.putExtra("page_source", pageSource);
        return intent;
    }

    @Override
    public void onBillingInitialized() {
        // Recorded before any purchase so onUserPlanFetched can tell whether the premium plan is
        // new.
        wasPremium = Swerve.getInstance().hasPlan(Constants.Plans.PREMIUM);
    }

    @Override
    public void onProductPurchased(String productId, String orderId) {
        Blaster.logEvent("iap_payment_succeeded",
                ImmutableMap.of("hashtag", featureTag, "product_id", productId,
                        "order_id", orderId, "page_source", pageSource));
        // runOnUiThread puts the dialog creation on the main thread whatever thread the billing
        // callback comes on; the dialog stays until onUserPlanFetched.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog = ProgressDialog.show(IapPricingActivity.this, "",
                        getString(R.string.verify_purchase));
            }
        });
    }

    @Override
    public void onError(final int errorCode, String errorMessage, Throwable throwable) {
        Blaster.logEvent("iap_payment_failed", ImmutableMap.of("hashtag", featureTag,
                "error_code", String.valueOf(errorCode), "page_source", pageSource));
        runOnUiThread(new Runnable() {
            @SuppressLint("DefaultLocale")
            @Override
            public void run() {
                // Only the numeric code is shown; the message and throwable are not.
                showToastTextOnUiThread(String.format("Purchase Failed: code: %d", errorCode),
                        Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onVerified(final boolean success) {
        Blaster.logEvent("iap_payment_verified",
                ImmutableMap.of("hashtag", featureTag,
                        "success", success ? "1" : "0", "page_source", pageSource));
        // Recorded even with no purchase in progress, but the toast appears only while one is.
        purchaseVerified = success;
        if (purchaseInProgress) {
            runOnUiThread(new Runnable() {
                @SuppressLint("DefaultLocale")
                @Override
                public void run() {
                    showToastResourceOnUiThread(success ? R.string.verify_success : R.string
                            .verify_failure, Toast.LENGTH_SHORT);
                }
            });
        }
    }

    @Override
    public void onUserPlanFetched(final boolean success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the dialog reference keeps a later call from dismissing it twice.
                purchaseInProgress = false;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                boolean premium = Swerve.getInstance().hasPlan(Constants.Plans.PREMIUM);
                if (purchaseVerified) {
                    // Example: wasPremium false and premium now true opens the thank-you screen; a
                    // user who already had premium, or whose plan did not change, just gets
                    // RESULT_OK.
                    if (!wasPremium && premium) {
                        startActivity(IapThankYouActivity.createIntent(IapPricingActivity.this));
                    }
                    finishWithResult(RESULT_OK);
                }
            }
        });
    }

    /**
     * Shows the banner of a single PlanFeature.
     */
    public static class FeatureFragment extends Fragment {
        /**
         * PlanFeature to show
         */
        PlanFeature feature;
        HostConfigProvider hostConfig;

        /**
         * The feature travels as JSON in the arguments bundle, which the framework keeps when it
         * recreates the fragment, so onCreate can rebuild it.
         */
        static FeatureFragment newInstance(PlanFeature feature) {
            Bundle args = new Bundle();
            String json = new Gson().toJson(feature);
            args.putString("plan_feature", json);

            FeatureFragment fragment = new FeatureFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                String featureJson =
                        getArguments().getString("plan_feature");
                if (featureJson != null) {
                    Gson gson = new Gson();
                    feature = gson.fromJson(featureJson, PlanFeature.class);
                } else {
                    feature = null;
                }
            }
            hostConfig = SwerveComponentGetter.getComponent(getActivity()).hostConfigProvider();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
                savedInstanceState) {
            final View root =
                    inflater.inflate(R.layout.fragment_feature, container, false);
            // With no feature, the inflated layout is returned with its default content.
            if (feature != null) {
                final TextView titleView = (TextView) root.findViewById(R.id.text_title);
                final TextView descView = (TextView) root.findViewById(R.id.text_desc);
                titleView.setText(feature.getTitle());
                descView.setText(feature.getBannerText());
                if (!TextUtils.isEmpty(feature.getImage())) {
                    // Same Mustache host_url substitution as the feature list icons; here the
                    // banner image is also fitted to the view.
                    final String imageUrl = Mustache.compiler().compile(feature.getImage())
                        .execute(ImmutableMap.of("host_url", hostConfig.getHostUrl()));
                    Timber.w("hashtag: %s, image url: %s", feature.getHashtag(), imageUrl);
                    final ImageView imageView =
                            (ImageView) root.findViewById(R.id.image_view);
                    Picasso.with(getActivity().getApplicationContext()).cancelRequest(imageView);
                    Picasso.with(getActivity().getApplicationContext()).load(imageUrl).centerInside().fit()
                            .into(imageView);
                }
            }
            return root;
        }
    }

    /**
     * Pager over the banner features. It reads the PlanConfig array on every call, so the reorder
     * in moveFeatureToFront, done before the adapter is built, decides page order.
     */
    static class FeaturePagerAdapter extends FragmentStatePagerAdapter {
        PlanConfig config;

        /**
         * Create a new instance with a {@code FragmentManager} and a
         * {@code PlanConfig}
         */
        public FeaturePagerAdapter(FragmentManager fm, PlanConfig planConfig) {
            super(fm);
            config = planConfig;
        }

        /**
         * Counts only features with non-empty banner text, so the page count can be smaller than
         * the feature count.
         */
        @Override
        public int getCount() {
            int cnt = 0;
            for (PlanFeature feature : config.getFeatures()) {
                if (!TextUtils.isEmpty(feature.getBannerText())) {
                    cnt++;
                }
            }
            return cnt;
        }

        /**
         * Maps a page index to the position-th feature with banner text. For example, banner texts
         * [x, empty, y] give two pages, and position 1 returns the third feature. An out-of-range
         * position leaves feature null and fails checkNotNull.
         */
        @Override
        public Fragment getItem(int position) {
            int cnt = 0;
            PlanFeature feature = null;
            for (PlanFeature f : config.getFeatures()) {
                if (!TextUtils.isEmpty(f.getBannerText())) {
                    if (cnt == position) {
                        feature = f;
                        break;
                    }
                    cnt ++;
                }
            }
            Preconditions.checkNotNull(feature);
            return FeatureFragment.newInstance(feature);
        }
    }
}
