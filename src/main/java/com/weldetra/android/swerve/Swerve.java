/*
 * Process-wide holder set up once by init(): it keeps the application context in a static field
 * and a single Swerve instance wrapping the RNUserPlanManager, IapAgent and debug flag. Static
 * helpers build the intents of the pricing screens and manage IapManager lifetimes, a shared one
 * counted by obtain and release, others owned by their callers. Instance methods answer plan
 * questions by delegating to the plan manager or by reading plans stored in UserPlanPrefs.
 */
package com.weldetra.android.swerve;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.premium.model.UserPlans;
import com.weldetra.android.freeway.premium.prefs.UserPlanPrefs;

import java.util.Map;

import rx.Observable;

/**
 * Entry to pricing and purchase: the user's plans (premium, ad-free), the screens that sell them,
 * and the legacy Play Store purchase engine (IapManager), which needs {@link #licenseKey}.
 */
public class Swerve {
  /**
   * Null until init(); isIabServiceAvailable, getPlanCount, getArticleValue, getLockedArticleCount
   * and isNetworkConnected all use it.
   */
  public static Context context;

  /** The Play Store licence key the legacy engine checks purchases with. */
  public static String licenseKey;

  /**
   * Also null before init(), so getInstance returns null then, and the static getters that read
   * instance throw NullPointerException.
   */
  private static Swerve instance;
  private static UserPlanManager userPlanManager;
  /**
   * The manager handed out by obtainIapManager and the number of holders not yet released; both
   * change only under the class lock.
   */
  private static IapManager sharedIapManager;
  private static int sharedIapManagerUsers;

  private final RNUserPlanManager planManager;
  private final IapAgent iapAgent;
  private final boolean debuggable;

  private Swerve(RNUserPlanManager planManager, IapAgent iapAgent, boolean debuggable) {
    this.planManager = planManager;
    this.iapAgent = iapAgent;
    this.debuggable = debuggable;
  }

  public static void init(Context context, RNUserPlanManager planManager, IapAgent iapAgent,
      boolean debuggable) {
    // Keeps the application context, not the one passed in, so no activity is held; a second init
    // replaces the instance.
    Swerve.context = context.getApplicationContext();
    instance = new Swerve(planManager, iapAgent, debuggable);
  }

  public static Swerve getInstance() {
    return instance;
  }

  public static RNUserPlanManager getPlanManager() {
    return instance.planManager;
  }

  public static synchronized UserPlanManager getUserPlanManager() {
    // Synchronized lazy creation, so concurrent first callers share a single UserPlanManager.
    if (userPlanManager == null) {
      userPlanManager = new UserPlanManager();
    }
    return userPlanManager;
  }

  //========================= Legacy purchase engine ============================

  public static boolean isIabServiceAvailable() {
    return BillingProcessor.isIabServiceAvailable(context);
  }

  /**
   * Each call makes a new, unshared manager; its caller owns it and must pass it to
   * releaseIapManager.
   */
  public static IapManager createIapManager(IapManager.IapListener listener) {
    return new IapManager(listener);
  }

  /**
   * The manager shared by the screens that only read prices; each obtain is matched by one
   * release, and the last release frees it.
   */
  public static synchronized IapManager obtainIapManager() {
    if (sharedIapManager == null) {
      sharedIapManager = new IapManager(null);
    }
    // Two obtains give a count of 2; the first release drops it to 1 and keeps the manager, the
    // second frees it, and the next obtain builds a new one.
    sharedIapManagerUsers++;
    return sharedIapManager;
  }

  public static IapManager getIapManager() {
    // Counts as an obtain, so every call needs a matching release.
    return obtainIapManager();
  }

  public static synchronized void releaseIapManager(IapManager iapManager) {
    if (iapManager == null) {
      return;
    }
    // A manager other than the shared one is released at once, regardless of the count.
    if (iapManager != sharedIapManager) {
      iapManager.release();
    } else if (--sharedIapManagerUsers == 0) {
      sharedIapManager.release();
      sharedIapManager = null;
    }
  }

  /** Drops the cached plans, so the next look at them asks the server. */
  public static void prepare() {
    // Needs init() first, since getPlanManager reads instance.
    getPlanManager().clearCache();
  }

  //============================== Screens =====================================

  /** The native pricing screen for a plan. */
  public static Intent createPurchaseIntent(Context context, Constants.Plans plan,
      Constants.FeatureTag featureTag, String pageSource) {
    // Sends the feature tag's string and the page source to IapPricingActivity.createIntent.
    return IapPricingActivity.createIntent(context, featureTag.getTag(), pageSource);
  }

  public static Intent createPurchaseIntent(Context context, Constants.Plans plan, String pageSource) {
    return createPurchaseIntent(context, plan, Constants.FeatureTag.GENERAL, pageSource);
  }

  /** Buys a one-time (a-la-carte) product for the given account. */
  public static Intent createPurchaseIntent(Context context, String productId, String alcGlowId,
      String pageSource) {
    // The three a-la-carte methods all end here, so a change to AlcPricingActivity.createIntent
    // affects each of them.
    return AlcPricingActivity.createIntent(context, productId, alcGlowId, pageSource);
  }

  /** The a-la-carte purchase under the name prime's pack screen calls it. */
  public static Intent createAlcPricingIntent(Context context, String productId, String alcGlowId,
      String pageSource) {
    return createPurchaseIntent(context, productId, alcGlowId, pageSource);
  }

  /** Buys one product (a-la-carte) for the account: the gem hand-off's purchase. */
  public static Intent createPricingIntent(Context context, String productId, String alcGlowId,
      String pageSource) {
    return createPurchaseIntent(context, productId, alcGlowId, pageSource);
  }

  /** The web pricing page for a plan. */
  public static Intent createIntent(Context context, Constants.Plans plan,
      Constants.FeatureTag featureTag, String pageSource) {
    // IapWebViewActivity must read the extras under the keys feature_tag and page_source set here.
    Intent intent = new Intent(context, IapWebViewActivity.class);
    intent.putExtra("feature_tag", featureTag.getTag());
    intent.putExtra("page_source", pageSource);
    return intent;
  }

  public static Intent createIntent(Context context, Constants.Plans plan, String pageSource) {
    // Defaults the feature tag to GENERAL.
    return createIntent(context, plan, Constants.FeatureTag.GENERAL, pageSource);
  }

  /** Debug builds show the expiry time of a plan as well as its date. */
  public static boolean shouldShowTime() {
    return instance.debuggable;
  }

  //============================== Plans =======================================

  private static com.weldetra.android.freeway.premium.Constants.Plans toPlan(Constants.Plans plan) {
    // Maps between the two Plans enums by constant name, e.g. PREMIUM to PREMIUM; valueOf throws
    // IllegalArgumentException when the other enum has no constant of that name.
    return com.weldetra.android.freeway.premium.Constants.Plans.valueOf(plan.name());
  }

  /** Whether the plan is active by the plans last fetched, judged against the server's time. */
  public boolean hasPlan(Constants.Plans plan) {
    return planManager.hasActivePlanCached(toPlan(plan));
  }

  /**
   * Whether the plan may be offered in the onboarding popup now: not owned, and past the popup's
   * silence.
   */
  public Observable<Boolean> isPlanAvailable(final Constants.Plans plan) {
    return planManager.shouldShowOnboardingPopup(toPlan(plan));
  }

  public Observable<UserPlans> loadUserPlans() {
    return planManager.fetchUserPlansWithMemoryCache();
  }

  public boolean isPremium() {
    return planManager.isPremium();
  }

  public LiveData<Boolean> getPremiumLiveData() {
    return planManager.getPremiumStatus();
  }

  public boolean isSubscribed() {
    // isSubscribed and isAdFree both reduce to hasPlan(PREMIUM) and always agree; isPremium asks
    // planManager.isPremium instead.
    return hasPlan(Constants.Plans.PREMIUM);
  }

  /** Premium takes the ads away. */
  public boolean isAdFree() {
    return hasPlan(Constants.Plans.PREMIUM);
  }

  /** How many of the user's plans are active. */
  public int getPlanCount() {
    // Reads the stored plans from UserPlanPrefs on each call rather than from the plan manager's
    // cache; with none stored, the count is 0.
    UserPlans userPlans = new UserPlanPrefs(context).getUserPlans();
    if (userPlans == null || userPlans.getUserPlans() == null) {
      return 0;
    }
    int count = 0;
    for (com.weldetra.android.freeway.premium.Constants.Plans plan :
        com.weldetra.android.freeway.premium.Constants.Plans.values()) {
      // Checks every constant of the freeway Plans enum against the stored plans, so with only
      // PREMIUM active the result is 1.
      if (planManager.hasActivePlan(plan, userPlans)) {
        count++;
      }
    }
    return count;
  }

  /** What the articles premium unlocks are worth, by the plans last fetched; 0 when unknown. */
  public int getArticleValue() {
    UserPlans userPlans = new UserPlanPrefs(context).getUserPlans();
    return userPlans == null ? 0 : userPlans.articleValue;
  }

  /** How many health library articles stay locked: none for a subscriber. */
  public int getLockedArticleCount() {
    UserPlans userPlans = new UserPlanPrefs(context).getUserPlans();
    // Missing stored plans or an active subscription both give 0; otherwise the stored
    // lockedArticleCount is returned.
    return userPlans == null || isSubscribed() ? 0 : userPlans.lockedArticleCount;
  }

  /** The key-values the server gives for ad targeting. */
  public Map<String, String> getAdTargeting() {
    return planManager.getDfpTargetMap();
  }

  /** Marks a premium user's support reports. */
  public String getReportTag() {
    // Any user not premium by planManager.isPremium gets an empty tag.
    return isPremium() ? Constants.Plans.PREMIUM.getTag() : "";
  }

  public boolean isDebuggable() {
    return debuggable;
  }

  public boolean isNetworkConnected() {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null service or no active network both give false.
    NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }
}
