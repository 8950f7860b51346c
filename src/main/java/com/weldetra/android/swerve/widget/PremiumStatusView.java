/*
 * A settings row that loads the user's plans and shows one of four states: loading, load failure,
 * free or premium with its expiry. loadPlans keeps at most one plan subscription, cancelling any
 * earlier one. Its callbacks set the status field, and onClick reads that field to choose between
 * retrying, opening the premium screen or opening a store's subscription page. A tap on the title
 * always reloads, skipping the cache-first source. The subscription is also cancelled when the
 * view is detached.
 */
package com.weldetra.android.swerve.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetra.android.freeway.premium.Constants;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.premium.model.IapProduct;
import com.weldetra.android.freeway.premium.model.UserPlan;
import com.weldetra.android.freeway.premium.model.UserPlans;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.swerve.di.UserInfoForSwerve;
import com.weldetra.android.trion.di.Injection;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.log.Blaster;

import java.util.Calendar;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

public class PremiumStatusView extends RelativeLayout implements View.OnClickListener {

    /**
     * The plan whose tag is matched against the loaded plans to find the premium entry.
     */
    public static final Constants.Plans premiumPlan = Constants.Plans.PREMIUM;

    /**
     * Filled by PremiumStatusView_MembersInjector.
     */
    public UserInfoForSwerve userInfo;

    public enum PremiumStatus {
        LOADING,
        LOAD_FAIL,
        FREE,
        PREMIUM
    }

    public Drawable icon;

    public ImageView statusIcon;

    public TextView statusTitle;

    public TextView statusDetail;

    public ProgressBar progressBar;

    public TextView loadingText;

    public ViewGroup loadingContainer;

    public RNUserPlanManager planManager;

    public Subscription planSubscription;

    /**
     * Drives onClick; it starts as LOADING, where taps other than on the title do nothing.
     */
    public PremiumStatus status = PremiumStatus.LOADING;

    public PremiumStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public final void init(AttributeSet attrs, int defStyle) {
        // Injection runs first, before any attributes or views are touched.
        Injection.Companion.inject(getContext(), this);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.PremiumStatusView, defStyle, 0);

        if (a.hasValue(R.styleable.PremiumStatusView_statusIcon)) {
            icon = a.getDrawable(
                    R.styleable.PremiumStatusView_statusIcon);
        }

        // The TypedArray is recycled only after the drawable has been read from it.
        a.recycle();

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_premium_status, this, true);

        statusTitle = (TextView) findViewById(R.id.premium_status_title);
        statusDetail = (TextView) findViewById(R.id.premium_status_detail);
        statusIcon = (ImageView) findViewById(R.id.premium_status_icon);
        progressBar = (ProgressBar) findViewById(R.id.premium_status_progress);
        loadingText = (TextView) findViewById(R.id.premium_status_loading_text);
        loadingContainer = (ViewGroup) findViewById(R.id.premium_status_loading);

        if (icon != null) {
            statusIcon.setImageDrawable(icon);
        } else {
            statusIcon.setVisibility(GONE);
        }

        // Must be assigned before loadPlans, which calls methods on planManager.
        planManager = Swerve.getPlanManager();

        loadPlans(true);

        statusTitle.setOnClickListener(this);
        statusDetail.setOnClickListener(this);
        loadingText.setOnClickListener(this);
    }

    public void refresh() {
        loadPlans(true);
    }

    /**
     * Resets the UI to the loading state. useCache chooses the cache-first source on construction
     * and refresh, and the in-memory cached fetch when a tap asks for a reload.
     */
    public final void loadPlans(boolean useCache) {
        loadingContainer.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        loadingText.setText(R.string.premium_status_loading);
        loadingText.setVisibility(VISIBLE);

        statusTitle.setVisibility(GONE);
        statusDetail.setVisibility(GONE);
        status = PremiumStatus.LOADING;

        // Cancels an in-flight load so that a late result cannot overwrite the newer one.
        if (planSubscription != null) {
            planSubscription.unsubscribe();
        }

        Observable<UserPlans> o = useCache ? planManager.fetchUserPlanCacheFirst() : planManager.fetchUserPlansWithMemoryCache();
        planSubscription = o
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        statusTitle.setVisibility(VISIBLE);
                        statusDetail.setVisibility(VISIBLE);
                        // Only once the plans came: on an error the container stays, showing the
                        // failure text set by doOnError, which a tap retries.
                        loadingContainer.setVisibility(GONE);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        progressBar.setVisibility(GONE);
                        loadingText.setText(R.string.premium_status_load_failed);
                        status = PremiumStatus.LOAD_FAIL;
                    }
                })
                .subscribe(new Action1<UserPlans>() {
                    @Override
                    public void call(UserPlans userPlans) {
                        // Stays null if no plan has the premium tag, which updatePlanState shows
                        // as free.
                        UserPlan userPlan = null;
                        for (UserPlan up : userPlans.getUserPlans()) {
                            if (up.getPlan().equals(premiumPlan.getTag())) {
                                userPlan = up;
                                break;
                            }
                        }
                        applyPlan(userPlan);
                    }
                }, new WebFailAction(getContext()));
    }

    public final void applyPlan(UserPlan userPlan) {
        Timber.d("Updating User Plan UI");
        updatePlanState(userPlan);
    }

    private void updatePlanState(UserPlan userPlan) {
        // The plan manager's own isPremium check can mark the user free even when a premium plan
        // entry exists.
        if (userPlan == null || !planManager.isPremium()) {
            statusTitle.setText(R.string.premium_status_free_title);
            statusDetail.setText(R.string.premium_status_free_detail);

            status = PremiumStatus.FREE;
        } else {
            // The numeric date includes the year; the time of day is added only when
            // Swerve.shouldShowTime() is true.
            int fmtFlags = DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE;

            if (Swerve.shouldShowTime()) {
                fmtFlags |= DateUtils.FORMAT_SHOW_TIME;
            }
            long date = Calendar.getInstance().getTimeInMillis();
            // Expiry comes in seconds and is scaled to milliseconds so it can be compared with the
            // current time and passed to DateUtils.
            long expireTime = userPlan.getTimeExpired() * 1000L;
            String formattedExpireDate;

            // 100 years of 365 days
            if (expireTime - date >= 3153600000000L) {
                formattedExpireDate = getContext().getString(R.string.premium_status_lifetime);
            } else {
                formattedExpireDate = DateUtils.formatDateTime(getContext(),
                        expireTime, fmtFlags);
            }

            statusTitle.setText(R.string.premium_status_premium_title);
            statusDetail.setText(
                    getContext().getString(R.string.premium_status_expire_date,
                            formattedExpireDate));

            status = PremiumStatus.PREMIUM;

        }
    }

    @Override
    public void onClick(View v) {
        Timber.d("onClick");

        // The title tap reloads in every state, including while loading.
        if (v.getId() == statusTitle.getId()) {
            Blaster.logEvent("button_click_iap_settings_refresh_premium");
            loadPlans(false);
        } else {
            // LOADING falls to the default branch, so taps on the detail or the loading text do
            // nothing during a load.
            switch (status) {
                case LOAD_FAIL:
                    Blaster.logEvent("button_click_iap_settings_refresh_premium");
                    loadPlans(false);
                    break;
                case FREE:
                    Blaster.logEvent("button_click_iap_settings_get_glow_premium");
                    NativeNavigatorUtil.openPremiumHome(getContext(), Constants.FeatureTag.GENERAL.getTag(), "settings");
                    break;
                case PREMIUM:
                    Blaster.logEvent("button_click_iap_settings_manage_subscription");
                    // The latest purchase id decides which store's subscription page opens; any
                    // other id goes to the Play Store.
                    if (planManager.getLatestPurchaseId().equals(IapProduct.Companion.getStoreSamsung())) {
                        openSamsungSubscriptions(getContext());
                    } else {
                        openStore(getContext());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops callbacks from touching this view after it leaves the window.
        if (planSubscription != null) {
            planSubscription.unsubscribe();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Tries the Play Store app's market link first, then the web page, and shows a toast if no
     * activity handles either.
     */
    public static void openStore(Context context) {
        final String appPackageName = context.getPackageName();
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Uri uriWeb = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
            goToMarket = new Intent(Intent.ACTION_VIEW, uriWeb);
            try {
                context.startActivity(goToMarket);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(context, R.string.store_not_available, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens the purchase list page through ACTION_VIEW.
     */
    public static void openSamsungSubscriptions(Context context) {
        Uri uri = Uri.parse("https://apps.samsung.com/appquery/OrderList.as?type=item");
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
