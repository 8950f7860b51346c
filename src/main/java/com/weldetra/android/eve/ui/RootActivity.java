/*
 * Entry activity that decides where the app opens. onCreate injects dependencies, stops at a
 * blocking dialog if a bundled resource lookup fails, then initializes the prediction engine,
 * analytics and app preferences. initializeApp waits for the database to finish initializing,
 * checks on an io thread whether any periods exist, and hands the result to launchAction on the
 * main thread. launchAction updates the stored version data and then, based on login state,
 * onboarding progress and the launch intent's action, opens the welcome, home, daily log, calendar
 * or onboarding screens before finishing this activity.
 */
package com.weldetra.android.eve.ui;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.appsflyer.AppsFlyerLib;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.pref.AppPersistPrefs;
import com.weldetra.android.eve.pref.AppPrefHelper;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.ui.calendar.CalendarActivity;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.landing.WelcomeActivity;
import com.weldetra.android.eve.ui.log.DailyLogActivity;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.eve.util.AdsUtil;
import com.weldetra.android.eve.util.DbUtil;
import com.weldetra.android.eve.util.IntentUtils;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.log.Blaster;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import javax.inject.Inject;

import dagger.Lazy;
import dagger.android.AndroidInjection;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RootActivity extends LexieBaseActivity {

  @Inject public Lazy<PredictionEngine> predictionEngine;
  /**
   * periodService is first reached through get() inside periodCountObservable, which initializeApp
   * subscribes only after the database init completes.
   */
  @Inject public Lazy<PeriodService> periodService;
  @Inject public Lazy<UserManager> userManager;
  @Inject public Application application;

  /**
   * Positive button handler of the dialog built in checkSideloadedApk; because that dialog is not
   * cancelable, opening the app store is the only way out of it.
   */
  private void onSideloadDialogConfirm(DialogInterface dialog, int which) {
    IntentUtils.openAppStore(RootActivity.this);
  }

  @Override public void onLaunchComplete() {
    // do nothing
  }

  /**
   * Runs on the main thread once the period check emits, routes the user to the next screen and
   * finishes this activity.
   */
  public Action1<Boolean> launchAction = new Action1<Boolean>() {
    @Override public void call(Boolean hasPeriods) {
      AppPersistPrefs appPrefs = new AppPersistPrefs(application);

      // The stored code is read before it is overwritten below, so the legacy check sees the code
      // from the previous launch. Example: a stored 30000 with a logged-in user sets the legacy
      // flag; a stored 30100 or higher leaves the flag untouched.
      long previousVersion = appPrefs.getVersionCode();
      if (previousVersion < 30100l) { // upgraded from an old version
        if (userManager.get().isLoggedIn()) {
          appPrefs.setLegacyUser(true);
        }
      }

      // When the stored code differs from 400301, for example after an update, the new code is
      // saved and the Fresco disk cache is cleared. Because the code is saved, the clear happens
      // once per version change and not on every launch.
      long currentVersion = 400301l;

      // verify if the currentVersionCode is the same as the previous one
      if (previousVersion != currentVersion) {
        // if it is not the same, we set a new currentVersionCode
        appPrefs.setVersionCode(currentVersion);
        // and clean the image cache
        Fresco.getImagePipeline().clearDiskCaches();
      }

      // Logged-out users and users still in onboarding both go to the welcome screen. Only these
      // two branches start AppsFlyer and fetch the ad id.
      if (!userManager.get().isLoggedIn()) {
        // User is not logged in, go to welcome screen
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, getApplication());
        AppsFlyerLib.getInstance().start(getApplication());
        AdsUtil.fetchAdIdAsync(getApplication());

        Intent welcome = new Intent(RootActivity.this, WelcomeActivity.class);
        startActivity(welcome);
      } else if (new AppPersistPrefs(RootActivity.this)
        .isOnboardingInProgress()) {
        // User logged in while onboarding not complete, go to welcome screen
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, getApplication());
        AppsFlyerLib.getInstance().start(getApplication());
        AdsUtil.fetchAdIdAsync(getApplication());

        Intent welcome = new Intent(RootActivity.this, WelcomeActivity.class);
        startActivity(welcome);
      } else { // This is the case that user logged in and onboarding complete
        // An action on the launch intent picks the destination; without one the user lands on
        // Home.
        if (getIntent().getAction() != null) {
          Intent targetRoute = null;
          String action = getIntent().getAction();
          switch (action) {
            case "com.weldetra.android.eve.ADD_LOG":
              // Starting both intents together puts Home under the daily log, so backing out of
              // the log returns to Home.
              Intent home = new Intent(RootActivity.this, HomeActivity.class);
              Intent dailyLog = new Intent(RootActivity.this, DailyLogActivity.class);
              startActivities(new Intent[] { home, dailyLog });
              break;
            case "com.weldetra.android.eve.ADD_PERIOD":
              final Intent addPeriodIntent = new Intent(RootActivity.this, HomeActivity.class);
              // Waits for the period count on the main thread, with the subscription bound until
              // the DESTROY event. Example: a count of 3 opens Calendar over Home, and a count of
              // 0 opens onboarding over Home.
              periodService.get()
                  .observePeriodCount()
                  .observeOn(AndroidSchedulers.mainThread())
                  .compose(RootActivity.this.<Integer>bindUntilEvent(ActivityLifeCycleEvent.DESTROY))
                  .subscribe(new Action1<Integer>() {
                    @Override public void call(Integer periodCount) {
                      Intent finalDesIntent =
                          periodCount > 0 ? new Intent(getApplicationContext(), CalendarActivity.class)
                              : new Intent(getApplicationContext(), OnBoardingActivity.class);
                      startActivities(new Intent[] { addPeriodIntent, finalDesIntent });
                      RootActivity.this.finish();
                    }
                  });
              return;
            case "com.weldetra.android.eve.COMMUNITY":
            case "com.weldetra.android.eve.NOTIFICATION":
            // COMMUNITY, NOTIFICATION and any other action open Home with the same action set on
            // the intent, so Home decides what to show.
            default:
              targetRoute = new Intent(RootActivity.this, HomeActivity.class);
              targetRoute.setAction(action);
              startActivity(targetRoute);
              break;
          }
        } else {

          // Go to Home screen
          Intent home = new Intent(RootActivity.this, HomeActivity.class);
          startActivity(home);
        }
      }
      // This runs right after the routing starts; the ADD_PERIOD route returns early and finishes
      // once the count arrives.
      RootActivity.this.finish();
    }
  };

  public Observable<Boolean> periodCountObservable = Observable.create(new Observable.OnSubscribe<Boolean>() {
    @Override public void call(Subscriber<? super Boolean> subscriber) {
      // Called on the io thread chosen in initializeApp; the negated result is emitted once.
      boolean hasPeriods = !periodService.get().hasNoPeriods();
      subscriber.onNext(hasPeriods);
    }
  });

  public final void initializeApp() {
    // Routing waits for the database: the period query is subscribed only after initDatabaseAsync
    // emits, runs on an io thread, and delivers its result to launchAction on the main thread.
    DbUtil.initDatabaseAsync().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
      @Override public void call(Void aVoid) {
        bindAndSubscribe(periodCountObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), launchAction);
      }
    });

    // The preference bookkeeping below runs right away, without waiting for the database.
    AppPrefs prefs = new AppPrefs(getApplicationContext());
    int appOpenTimes = prefs.getAppOpenTimes();
    // Migration runs before the open counter is incremented, so it receives the count from before
    // this launch.
    migratePrefs(prefs, appOpenTimes);
    appOpenTimes++;
    prefs.setAppOpenTimes(appOpenTimes);
    // Both times are cut to whole days since the epoch (86,400,000 ms per day), so days change at
    // UTC midnight. Example: a last use at 23:00 UTC and a launch at 01:00 UTC the next day give
    // days n and n+1, so use days grows by one; two launches on the same UTC day add nothing.
    long lastUsageDate = prefs.getLastUsageTime() / (24 * 60 * 60 * 1000);
    long currentDate = System.currentTimeMillis() / (24 * 60 * 60 * 1000);
    if (lastUsageDate < currentDate) {
      prefs.setUseDays(prefs.getUseDays() + 1);
    }
    String userDob = prefs.getUserDob();
    // TextUtils.isEmpty treats both null and an empty string as missing; in either case today's
    // date is stored as the birth date.
    if (TextUtils.isEmpty(userDob)) {
      SimpleDate tempDob = SimpleDate.now();
      prefs.setUserDob(tempDob.toString());
    }
    // Saved last, after the day comparison above has read the previous value.
    prefs.setLastUsageTime(System.currentTimeMillis());
  }

  /**
   * Returns true when the resource lookup fails, after logging and reporting the error and showing
   * a non-cancelable dialog whose only button opens the app store. Returns false when the lookup
   * succeeds.
   */
  public final boolean checkSideloadedApk() {
    try {
      // a missing resource means the installed apk is incomplete
      getResources().getResourceName(2131231104);
    } catch (Resources.NotFoundException e) {
      Timber.e(e, "Sideloaded apk!");
      Blaster.reportError(e);
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(R.string.root_sideload_msg);
      builder.setTitle(R.string.root_sideload_title);
      builder.setPositiveButton(getText(R.string.root_sideload_pos_btn), (dialog, which) -> onSideloadDialogConfirm(dialog, which));
      builder.setCancelable(false);

      AlertDialog dialog = builder.create();
      dialog.show();
      return true;
    }
    return false;
  }

  public final void migratePrefs(AppPrefs prefs, int appOpenTimes) {
    AppPrefHelper helper = new AppPrefHelper(prefs);
    helper.promoteHoldUntilLaunch();
    helper.promoteHoldAfterShown();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so the injected fields are set before the base class or
    // later code uses them.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);

    // When the check fails, onCreate stops here and skips the layout, prediction engine, analytics
    // and app init, leaving only the dialog on screen.
    if (checkSideloadedApk()) {
      return;
    }
    setContentView(R.layout.activity_root);
    // This get() creates the lazily provided engine before the database init started in
    // initializeApp.
    predictionEngine.get().initialize();

    FirebaseAnalytics.getInstance(this);
    initializeApp();

    // Any pending dynamic link on the launch intent is passed to handleDynamicLink once retrieval
    // succeeds. The listener is registered with this activity, so it follows the activity's
    // lifecycle.
    FirebaseDynamicLinks.getInstance()
      .getDynamicLink(getIntent())
      .addOnSuccessListener( this, pendingDynamicLinkData -> {
        handleDynamicLink(pendingDynamicLinkData);
      });

    Blaster.logEvent("page_impression_root");
  }

  public static void handleDynamicLink(PendingDynamicLinkData pendingDynamicLinkData) {

  }

}
