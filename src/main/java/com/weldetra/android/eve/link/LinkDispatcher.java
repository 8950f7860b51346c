/*
 * Dispatches a link URI from a short-lived activity that shows no screen of its own. onCreate
 * reads the URI and the notification extras from its starting intent, logs notification clicks and
 * cancels the notification. It then waits for the database to initialise before calling
 * dispatchUri. dispatchUri sends a logged-out user back to the root activity after clearing all
 * data, and hands community links to CommunityLinkDispatcher. Otherwise it maps the code from
 * LinkMatcher.matchCode to one open method. Many open methods build a target intent and pass it to
 * launchWithHomeStack, which reads the shared inAppLink flag set in onCreate to choose between
 * starting the target directly or under a fresh home task, and then finishes this activity.
 */
package com.weldetra.android.eve.link;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;

import com.facebook.react.bridge.Arguments;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.model.User;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.gems.GemType;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.PromoCodeDialog;
import com.weldetra.android.eve.ui.RootActivity;
import com.weldetra.android.eve.ui.calendar.CalendarActivity;
import com.weldetra.android.eve.ui.chart.ChartActivity;
import com.weldetra.android.eve.ui.cycle.CycleViewActivity;
import com.weldetra.android.eve.ui.cycleanalysis.CycleAnalysisActivity;
import com.weldetra.android.eve.ui.gems.GemDetailActivity;
import com.weldetra.android.eve.ui.gems.GemsContainerActivity;
import com.weldetra.android.eve.ui.gems.InviteForGemsActivity;
import com.weldetra.android.eve.ui.home.BFFPopupActivity;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.journal.AddBestFriendActivity;
import com.weldetra.android.eve.ui.journal.JournalActivity;
import com.weldetra.android.eve.ui.log.DailyLogActivity;
import com.weldetra.android.eve.ui.me.SettingsActivity;
import com.weldetra.android.eve.ui.newsignup.NewSignUpActivity;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.eve.util.DbUtil;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.freeway.premium.Constants;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rn.RNShellActivity;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.meditation.MTPackageListActivity;
import com.weldetra.android.meditation.MeditationCategoryActivity;
import com.weldetra.android.prime.link.BaseLinkMatcher;
import com.weldetra.android.prime.link.CommunityLinkDispatcher;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.WebFailAction;
import com.weldetra.android.trion.rx.WebSuccessAction;
import com.weldetra.log.Blaster;
import com.google.common.base.Strings;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Dispatch the uri and open new activity
 */
public class LinkDispatcher extends LexieBaseActivity {
    /**
     * Injected by AndroidInjection.inject at the start of onCreate. userManager gates the
     * logged-in and temporary-user paths. syncManager, healthProfileService, predictionEngine,
     * loggerManager, planManager and pubSub are handed to clearAllData when a logged-out user
     * opens a link.
     */
    @Inject public UserManager userManager;
    @Inject public CommunityLinkDispatcher communityLinkDispatcher;
    @Inject public UserClient userClient;
    @Inject public NewGemManager gemManager;
    @Inject public PremiumUtil premiumUtil;
    @Inject public SyncManager syncManager;
    @Inject public HealthProfileService healthProfileService;
    @Inject public PredictionEngine predictionEngine;
    @Inject public PeriodService periodService;
    @Inject public UserApi userApi;
    @Inject public AccountManager accountManager;
    @Inject public LoggerManager loggerManager;
    @Inject public RNUserPlanManager planManager;
    @Inject public RNPubSub pubSub;

    /**
     * Set from the isInAppLink extra in onCreate and read by every stack-building handler and by
     * appendLastPageParam. True means the target is started on top of the current stack; false
     * means a task is rebuilt with home at its root.
     */
    public boolean inAppLink;
    /**
     * The id that onCreate passes to NotificationManager.cancel; -1 when the extra is absent.
     */
    public int notificationId;

    /**
     * Passes a null tag, so the resulting intent carries no notificationTag extra.
     */
    public static Intent createLinkIntent(Context context,
                                           Uri uri,
                                           boolean isInAppLink,
                                           long notificationType,
                                           int notificationId) {
        return createNotificationLinkIntent(context, uri, isInAppLink,
                notificationType, notificationId, null);
    }

    /**
     * Builds the explicit intent that onCreate reads back, using the same extra keys. The link
     * travels as the intent data. A null or empty tag is left out, and onCreate then treats the
     * missing tag as the empty string.
     */
    public static Intent createNotificationLinkIntent(Context context,
                                           Uri uri,
                                           boolean isInAppLink,
                                           long notificationType,
                                           int notificationId,
                                           String tag) {
        Intent i = new Intent(context, LinkDispatcher.class);
        i.setData(uri);
        i.putExtra("isInAppLink", isInAppLink);
        i.putExtra("notificationType", notificationType);
        i.putExtra("notificationId", notificationId);
        if (!TextUtils.isEmpty(tag)) {
            i.putExtra("notificationTag", tag);
        }

        return i;
    }

    /**
     * Opens the URI in an external browser. When no browser can take the intent,
     * ActivityNotFoundException is caught and only logged, so the caller carries on either way.
     */
    public static void openUriInBrowser(Context context, Uri uri) {
        // Fall back to http when there is no scheme, and lower-case an upper-case scheme
        if (TextUtils.isEmpty(uri.getScheme())) {
            Uri.Builder builder = uri.buildUpon();
            builder.scheme("http");
            uri = builder.build();
        }
        String scheme = uri.getScheme();

        // The scheme is non-null here because an empty one was replaced just above. Only the first
        // character is tested: Http becomes http.
        if (Character.isUpperCase(scheme.charAt(0))) {
            Uri.Builder builder = uri.buildUpon();
            builder.scheme(scheme.toLowerCase());
            uri = builder.build();
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        // Resolved through a browser selector, so that a link which the app's own filters take
        // goes to a browser, not back here.
        browserIntent.setSelector(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER));
        try {
            context.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, e.getMessage());
        }
    }

    /**
     * A query parameter that the link lacks goes on to MeditationCategoryActivity as empty (no
     * session preselected; no package closes it).
     */
    public final void openMeditationCategory(Uri uri) {
        Intent categoryIntent =
                MeditationCategoryActivity.createIntent(
                        this,
                        Strings.nullToEmpty(uri.getQueryParameter("packageid")),
                        Strings.nullToEmpty(uri.getQueryParameter("sessionid")));

        // TaskStackBuilder starts its list as a new task, with home beneath the target and any
        // parent declared for the target, so Back from the category returns to home rather than to
        // the app that sent the link.
        if (inAppLink) {
            startActivity(categoryIntent);
        } else {
            Intent mainIntent = HomeActivity.createClearTopIntent(getApplicationContext());
            TaskStackBuilder.create(this)
                    .addNextIntent(mainIntent)
                    .addNextIntentWithParentStack(categoryIntent)
                    .startActivities();
        }
        finish();
    }

    /**
     * Stack handling matches openMeditationCategory, with a fixed source label and no query
     * parameters read.
     */
    public final void openMeditationPackageList() {
        Intent packageListIntent = MTPackageListActivity.createIntent(this, "deep link");

        if (inAppLink) {
            startActivity(packageListIntent);
        } else {
            Intent mainIntent = HomeActivity.createClearTopIntent(getApplicationContext());
            TaskStackBuilder.create(this)
                    .addNextIntent(mainIntent)
                    .addNextIntentWithParentStack(packageListIntent)
                    .startActivities();
        }
        finish();
    }

    /**
     * Shared exit for many handlers, and it always calls finish itself. For an in-app link the
     * intent starts on top of the current stack. Otherwise home and the target, with the target's
     * parent stack, are started together as a new task.
     */
    public final void launchWithHomeStack(Intent intent) {
        if (inAppLink) {
            startActivity(intent);
        } else {
            Intent mainIntent = HomeActivity.createClearTopIntent(getApplicationContext());
            // setFlags replaces any flags the factory set, so the old task is wiped rather than
            // only cleared above home.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            TaskStackBuilder.create(getApplicationContext())
                    .addNextIntent(mainIntent)
                    .addNextIntentWithParentStack(intent)
                    .startActivities();
        }
        finish();
    }

    /**
     * Fallback for rejected links and for users who are already signed up; home starts with no
     * data.
     */
    public final void openHome() {
        startActivity(HomeActivity.createClearTopIntent(getApplicationContext()));
        finish();
    }

    /**
     * Home receives the link as intent data and acts on it. openHomeForUri and
     * openHomeWithDataFallback only delegate here.
     */
    public final void openHomeWithData(Uri uri) {
        Intent intent = HomeActivity.createClearTopIntent(getApplicationContext());
        intent.setData(uri);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the period count asynchronously, and bindUntilEvent(STOP) ends the subscription at
     * that lifecycle event. A positive count opens the cycle view and zero opens onboarding; for
     * example a count of 3 gives CycleViewActivity. launchWithHomeStack finishes the activity when
     * the count arrives.
     */
    public final void openCycleViewOrOnboarding() {
        periodService.observePeriodCount()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityLifeCycleEvent.STOP))
            .subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer count) {
                    Intent intent;
                    if (count > 0) {
                        intent = new Intent(getApplicationContext(), CycleViewActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), OnBoardingActivity.class);
                    }

                    launchWithHomeStack(intent);
                }
            });
    }

    public final void openDailyLog() {
        launchWithHomeStack(new Intent(this, DailyLogActivity.class));
        finish();
    }

    public final void openChart() {
        launchWithHomeStack(ChartActivity.createIntent(this, "deep-link"));
        finish();
    }

    /**
     * Launches the intent built by createGemStoreIntent; launchWithHomeStack does the finish.
     */
    public final void openNativeSettings() {
        launchWithHomeStack(NativeNavigatorUtil.createGemStoreIntent(this));
    }

    public final void openSignUp() {
        // Sign-up is offered only to a temporary user.
        if (userManager.isTemporary()) {
            launchWithHomeStack(NewSignUpActivity.createIntent(this, "link"));
            finish();
        } else {
            // A registered user gets a toast, then either returns to the screen that raised the
            // in-app link or lands on home.
            showToastResourceOnUiThread(R.string.already_signed_up, Toast.LENGTH_SHORT);
            if (inAppLink) {
                finish();
            } else {
                openHome();
            }
        }
    }

    public final void openInviterPopup(Uri uri) {
        // The inviter id is the last path segment; for example a path ending /abc gives abc.
        String inviterId = uri.getLastPathSegment();
        Timber.i("Inviter_id: %s", inviterId);

        if (!TextUtils.isEmpty(inviterId)) {
            // acceptBff runs on an io thread and its result comes back on the main thread. On
            // success the popup opens with the inviter's first name and profile image. On failure
            // WebFailAction's own handling runs first, and then this activity finishes.
            subscribe(userClient.acceptBff(inviterId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()),
                    new WebSuccessAction<JsonDataResponse<User>>() {
                        @Override public void onSuccess(JsonDataResponse<User> response) {
                            User user = response.getData();
                            launchWithHomeStack(
                                BFFPopupActivity.newIntent(LinkDispatcher.this,
                                user.getFirstName(), user.getProfileImage()));
                            finish();
                        }
                    },
                    new WebFailAction(getApplicationContext()) {
                        @Override public void call(Throwable throwable) {
                            super.call(throwable);
                            finish();
                        }
                    });
        }
    }

    public final void openAddBestFriend() {
        launchWithHomeStack(AddBestFriendActivity.createIntent(this, "link"));
    }

    /**
     * Takes the last path segment as a gem id and saves that gem's setting. A non-numeric id, an
     * unknown gem or any other error is only logged. Either way, an external link then resets the
     * task to home, and an in-app link only finishes.
     */
    public final void addGemToHome(Uri uri) {
        try {
            long gemId = Long.parseLong(uri.getLastPathSegment());
            Gems gem = gemManager.findGemById(gemId);
            if (gem == null) {
                // Thrown only to reach the not-found catch below, which logs it with its own
                // message.
                throw new GemsManager.GemsNotFoundException();
            } else {
                gemManager.saveGemSetting(gem, null);
            }
        } catch (NumberFormatException e) {
            Timber.e(e, "addGemToHome format error. uri: " + uri.toString());
        } catch (GemsManager.GemsNotFoundException e) {
            Timber.e(e, "addGemToHome GemsNotFoundException error. uri: " + uri.toString());
        } catch (Exception e) {
            Timber.e(e, "addGemToHome error. uri: " + uri.toString());
        }

        if (!inAppLink) {
            Intent mainIntent = HomeActivity.createClearTopIntent(getApplicationContext());
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
        }
        finish();
    }

    /**
     * Keeps a non-empty last_page that is already present. Otherwise it appends one naming the
     * source; for example an external link x?a=1 becomes x?a=1&last_page=push%20notification.
     */
    public final Uri appendLastPageParam(Uri uri) {
        String queryValue = uri.getQueryParameter("last_page");
        if (!TextUtils.isEmpty(queryValue)) {
            return uri;
        } else {
            String lastPage = inAppLink ? "in-app notification" : "push notification";

            return uri.buildUpon()
                    .appendQueryParameter("last_page", lastPage)
                    .build();
        }
    }

    /**
     * The journal id is the last path segment.
     */
    public final void openJournalEntry(Uri uri) {
        String journalId = uri.getLastPathSegment();
        if (!TextUtils.isEmpty(journalId)) {
            launchWithHomeStack(JournalActivity.createIntentWithSource(
                    this, journalId, "notification view"));
            finish();
        }
    }

    public final void openJournalCreate() {
        launchWithHomeStack(JournalActivity.createIntent(this, "notification create"));
        finish();
    }

    public final void openHomeForUri(Uri uri) {
        openHomeWithData(uri);
    }

    public final void openHomeWithUri(Uri uri) {
        // Unlike openHomeWithData, the flags start home in a fresh task and discard the existing
        // one.
        Intent intent = HomeActivity.createClearTopIntent(this);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public final void openHomeWithDataFallback(Uri uri) {
        openHomeWithData(uri);
    }

    public final void openInviteForGems(Uri uri) {
        String pageSource = uri.getQueryParameter("page_source");
        // A missing or empty page_source falls back to deep_link.
        pageSource = TextUtils.isEmpty(pageSource) ? "deep_link" : pageSource;
        launchWithHomeStack(InviteForGemsActivity.createIntent(this, pageSource));
    }

    /**
     * A missing or non-numeric last segment is only logged, and the activity finishes.
     */
    public final void openGemDetail(Uri uri) {
        int gemId;
        try {
            gemId = Integer.parseInt(uri.getLastPathSegment());
        } catch (NumberFormatException e) {
            Timber.e(e, "openGemDetail format error. uri: " + uri.toString());
            finish();
            return;
        }
        launchWithHomeStack(GemDetailActivity.newQuizIntent(this, gemId));
    }

    public final void openCalendar() {
        launchWithHomeStack(new Intent(this, CalendarActivity.class));
        finish();
    }

    /**
     * The last path segment picks the premium feature. The value reward goes to premium rewards.
     * Any other value is upper-cased and matched against FeatureTag names, and a name with no
     * constant gives GENERAL. source defaults to app open url only when the query lacks it; an
     * empty value is kept.
     */
    public final void openFeatureTag(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String tag = segments.get(segments.size() - 1);
        String source = uri.getQueryParameter("source");
        if (source == null) {
            source = "app open url";
        }

        Timber.d("feature tag: %s, source: %s", tag, source);

        if (!TextUtils.isEmpty(tag) && tag.equals("reward")) {
            openPremiumRewards();
            return;
        }

        Constants.FeatureTag featureTag;
        try {
            // valueOf throws for a name with no matching constant, and the catch maps that case to
            // GENERAL.
            featureTag = Constants.FeatureTag.valueOf(tag.toUpperCase());
        } catch (Exception e) {
            featureTag = Constants.FeatureTag.GENERAL;
        }

        Intent intent = premiumUtil.getPremiumIntent(this, featureTag.getTag(), source);
        launchWithHomeStack(intent);
    }

    /**
     * Built through PremiumManager with the PREMIUM_REWARDS tag. Stack handling is the same as for
     * the meditation links.
     */
    public final void openPremiumRewards() {
        Intent intent = PremiumManager.INSTANCE.createNavigatorIntent(
                this,
                Constants.FeatureTag.PREMIUM_REWARDS.getTag(),
                "deep link"
        );

        if (inAppLink) {
            startActivity(intent);
        } else {
            Intent mainIntent = HomeActivity.createClearTopIntent(getApplicationContext());
            TaskStackBuilder.create(this)
                    .addNextIntent(mainIntent)
                    .addNextIntentWithParentStack(intent)
                    .startActivities();
        }
        finish();
    }

    public final void openNativeNavigator() {
        // Temporary users are only sent back; other users get the edit-profile screen.
        if (userManager.isTemporary()) {
            finish();
        } else {
            Intent intent = NativeNavigatorUtil.createEditProfileIntent(this);

            if (inAppLink) {
                startActivity(intent);
            } else {
                Intent mainIntent = HomeActivity.createClearTopIntent(getApplicationContext());
                TaskStackBuilder.create(this)
                        .addNextIntent(mainIntent)
                        .addNextIntentWithParentStack(intent)
                        .startActivities();
            }
            finish();
        }
    }

    /**
     * Needs more than two path segments. The gem id is the second-to-last segment, so a/b/42/c
     * gives 42; a shorter path only finishes.
     */
    public final void openNativeGemPage(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() > 2) {
            String gemId = segments.get(segments.size() - 2);
            Timber.i("Gem Id: %s", gemId);
            launchWithHomeStack(NativeNavigatorUtil.createGemPreviewIntent(this, gemId));
        } else {
            finish();
        }
    }

    /**
     * Both ids stay 0 when parsing fails or the path has fewer than three segments, and the detail
     * activity still opens with them.
     */
    public final void openGemSpecifiedContent(Uri uri) {
        long gemId = 0;
        long gemContentId = 0;
        try {
            // The last segment is the content id, the third from the end the gem id
            gemContentId = Long.parseLong(uri.getLastPathSegment());

            List<String> segments = uri.getPathSegments();
            gemId = Long.parseLong(segments.get(segments.size() - 3));
        } catch (NumberFormatException e) {
            Timber.e(e, "gemSpecifiedContent format error. uri: " + uri.toString());
        } catch (Exception e) {
            Timber.e(e, "gemSpecifiedContent error. uri: " + uri.toString());
        }

        final Intent intent =
                GemDetailActivity.newGemIntent(this,
                        gemId, gemContentId, "link dispatcher");

        launchWithHomeStack(intent);

    }

    /**
     * The whole link string becomes the shell's route, with two empty argument maps.
     */
    public final void openRnShell(Uri uri) {
        final Intent intent = RNShellActivity.createIntent(this, uri.toString(),
                Arguments.createMap() , Arguments.createMap());
        launchWithHomeStack(intent);
    }

    /**
     * Builds the same intent as openRnShell.
     */
    public final void openRnShellPage(Uri uri) {
        final Intent intent = RNShellActivity.createIntent(this, uri.toString(),
            Arguments.createMap() , Arguments.createMap());
        launchWithHomeStack(intent);
    }

    /**
     * A target query parameter is parsed and run back through dispatchUri in full, including the
     * login check. Without one, the link itself goes to the web fallback.
     */
    public final void handleTargetParam(Uri uri) {
        String targetParam = uri.getQueryParameter("target");
        // dispatch the target url if exists
        if (targetParam != null) {
            dispatchUri(Uri.parse(targetParam));
        } else {
            openWebOrFallback(uri);
        }
    }

    public final void openWebOrFallback(Uri uri) {
        // A null URI gives false, so it never reaches isEveWebUrl.
        final boolean canOpenInBrowser = uri != null && Patterns.WEB_URL.matcher(uri.toString()).matches();

        // Eve web urls are not opened in the browser
        if (canOpenInBrowser && !isEveWebUrl(uri)) {
            // open in browser case
            openUriInBrowser(this, uri);
            finish();
            return;
        }

        // Reached for null links, links that are not web URLs, and the app's own web URLs.
        showToastResourceOnUiThread(R.string.uri_handler_invalid_url, Toast.LENGTH_SHORT);
        openHome();
    }

    /**
     * True only for the fixed host, in any letter case, with a path under /eve/.
     */
    public final boolean isEveWebUrl(Uri uri) {
        return !TextUtils.isEmpty(uri.getHost())
                && uri.getHost().equalsIgnoreCase("web.example")
                && uri.getPath().startsWith("/eve/");
    }

    /**
     * Called once the database is ready, and again from handleTargetParam for a nested target.
     */
    public final void dispatchUri(Uri uri) {
        // A logged-out user never reaches a target. Data is cleared off the main thread behind a
        // progress dialog, and both success and failure dismiss it, open the root activity and
        // finish.
        if (!userManager.isLoggedIn()) {
            Timber.w("dispatchUri: User not registered");
            showToastResourceOnUiThread(R.string.logout_user_token_empty, Toast.LENGTH_LONG);

            ProgressDialog progressDialog = ProgressDialog.show(
            this, "", getString(R.string.logout_loading));
            gemManager.clearCache();
            userManager.clearAllData(
                    syncManager,
                    healthProfileService,
                    predictionEngine,
                    loggerManager,
                    planManager,
                    pubSub)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override public void call(Void aVoid) {
                            progressDialog.dismiss();
                            openRootActivity();
                            finish();
                        }
                    }, new Action1<Throwable>() {
                        @Override public void call(Throwable throwable) {
                            progressDialog.dismiss();
                            openRootActivity();
                            finish();
                        }
                    });

            // Stays open while the clear keeps running; the callbacks then dismiss the dialog,
            // start the root activity from the application context and finish.
            return;
        }

        // Computed before the community check but used only by the switch below.
        int code = LinkMatcher.matchCode(uri);
        // community related links are handed to the community dispatcher with a home intent
        if (BaseLinkMatcher.isSupported(uri)) {
            // Only a community topic link gets the last_page parameter added.
            Uri parsedUri = BaseLinkMatcher.matchCode(uri) == BaseLinkMatcher.MATCH_TOPIC ?
                    appendLastPageParam(uri) : uri;
            // The community dispatcher receives a home intent that already carries the link, with
            // last_page added to it when needed.
            Intent homeIntent = HomeActivity.createClearTopIntent(this);
            homeIntent.setData(parsedUri);
            // The empty handler ignores the invalid-link callback, and this activity finishes
            // right after the call.
            communityLinkDispatcher.dispatch(this, homeIntent, parsedUri,
                    new CommunityLinkDispatcher.CommunityInvalidUriHandler() {
                @Override public void invalidUriHandler(boolean b, String s) {

                }
            }, inAppLink);
            finish();
            return;
        }

        // Each match code goes to one handler, and any code not listed falls to the web fallback.
        // Handlers finish this activity themselves, some only after their asynchronous work has
        // completed.
        switch (code) {
            case 213:
                openHomeWithDataFallback(uri);
                break;
            case 200:
            case 201:
                openHome();
                break;
            case 207:
                openHomeForUri(uri);
                break;
            case 209:
                openInviterPopup(uri);
                break;
            case 223:
                openInviteForGems(uri);
                break;
            case 202:
                openSignUp();
                break;
            case 215:
                openAddBestFriend();
                break;
            case 206:
                openHomeWithData(uri);
                break;
            case 203:
                openDailyLog();
                break;
            case 233:
                openChart();
                break;
            case 204:
                openCalendar();
                break;
            case 212:
                launchWithHomeStack(new Intent(this, SettingsActivity.class));
                finish();
                break;
            case 214:
                openNativeSettings();
                break;
            case 226:
                openNativeNavigator();
                break;
            case 216:
                openNativeGemPage(uri);
                break;
            case 217:
                openRnShellPage(uri);
                break;
            case 218:
                openRnShell(uri);
                break;
            case 208:
                openPremiumRewards();
                break;
            case 211:
                openJournalEntry(uri);
                break;
            case 210:
                openJournalCreate();
                break;
            case 205:
                openFeatureTag(uri);
                break;
            case 220:
                openCycleViewOrOnboarding();
                break;
            case 219:
                openGemDetail(uri);
                break;
            case 221:
                openGemSpecifiedContent(uri);
                break;
            case 222:
                openHomeWithUri(uri);
                break;
            case 224:
                addGemToHome(uri);
                break;
            case 228:
                showPromoCode();
                break;
            case 227:
                openMeditationCategory(uri);
                break;
            case 230:
                openMeditationPackageList();
                break;
            case 300:
                handleTargetParam(uri);
                break;
            case 229:
                openGemDetailFromPath(uri);
                break;
            case 231:
                observeGemsForCycleScope();
                break;
            case 232:
                openCycleAnalysis();
                break;
            default:
                openWebOrFallback(uri);
        }
    }

    public final void openCycleAnalysis() {
        launchWithHomeStack(CycleAnalysisActivity.createIntent(this, "deep-link"));
        finish();
    }

    public final void observeGemsForCycleScope() {
        // Observes the live gem list with this activity as owner, so each emitted list delivered
        // while the activity is active runs openCycleScopeGem, not only the first.
        gemManager.getGemsListLiveData().observe(this, gemsList -> openCycleScopeGem(gemsList));
    }

    /**
     * Opens the first gem that is both CYCLE_SCOPE and enabled. When none qualifies, a toast asks
     * the user to turn it on and the activity finishes. A null list changes nothing and leaves the
     * observer waiting.
     */
    private void openCycleScopeGem(List<Gems> gemsList) {
        if (gemsList != null) {
            for (int i = 0; i < gemsList.size(); i++) {
                Gems gems = gemsList.get(i);
                if (gems.getGemType() == GemType.CYCLE_SCOPE && gems.isEnabled()) {
                    Intent intent;
                    intent = GemsContainerActivity.Companion.
                            createIntent(this, gems);
                    launchWithHomeStack(intent);
                    return;
                }
            }
            Toast.makeText(this,
                   "Please go to Manage Gems page to turn on CYCLE SCOPE",
                   Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * The gem id is the second-to-last path segment, so g/42/x gives 42; on any failure it stays
     * 0. The content id is always -1.
     */
    public final void openGemDetailFromPath(Uri uri) {
        long gemId = 0L;
        try {
            List<String> segments = uri.getPathSegments();
            gemId = Long.parseLong(segments.get(segments.size() - 2));
        } catch (NumberFormatException e) {
            Timber.e(e, "gemSpecifiedContent format error. uri: " + uri.toString());
        } catch (Exception e) {
            Timber.e(e, "gemSpecifiedContent error. uri: " + uri.toString());
        }

        final Intent intent =
                GemDetailActivity.newGemIntent(this, gemId, -1L, "link dispatcher");

        launchWithHomeStack(intent);
    }

    public final void showPromoCode() {
        // Temporary users only finish. For other users the dialog's dismissal finishes this
        // activity, which stays open beneath the dialog.
        if (userManager.isTemporary()) {
            finish();
        } else {
            PromoCodeDialog.newInstance(getSupportFragmentManager())
                .setDismissListener(this::finish);
        }
    }

    public void openRootActivity() {
        // The application context together with NEW_TASK and CLEAR_TASK makes the root activity
        // replace the whole task; this method does not finish.
        Intent intent = new Intent(getApplicationContext(), RootActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, as dagger.android requires for activities, so the
        // fields are set before anything reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        final Uri data = intent.getData();

        // A start with no data has nothing to dispatch.
        if (data == null) {
            finish();
            return;
        }

        // Defaults when extras are absent: not in-app, notification id -1 and type 0, which skips
        // the click logging below.
        inAppLink = intent.getBooleanExtra("isInAppLink", false);
        notificationId = intent.getIntExtra("notificationId", -1);
        long notificationType = intent.getLongExtra("notificationType", 0L);
        String notificationTag = intent.getStringExtra("notificationTag");

        if (notificationTag == null) {
            notificationTag = "";
        }

        // only push notification counts as "android_sys_notification_click"
        if (notificationType > 0) {
            Blaster.logEvent("link_open", LoggingUtil.buildParams(
                    "ntf_type", Long.toString(notificationType),
                    "ntf_tag", notificationTag,
                    "in_app", Integer.toString(inAppLink ? 1 : 0),
                    "url", data.toString()));

            if (!inAppLink) {
                Blaster.logEvent("android_sys_notification_click", LoggingUtil
                        .buildParams(
                       "ntf_type", Long.toString(notificationType),
                       "ntf_tag", notificationTag));
            }
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Removes the notification that opened the link, called with no tag.
        notificationManager.cancel(notificationId);

        Timber.i("Dispatch URI: %s", data.toString());
        // Dispatch waits for the database, since handlers read user, period and gem data, and then
        // runs on the main thread. Only the success callback is supplied.
        DbUtil.initDatabaseAsync()
                .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Void>() {
                            @Override public void call(Void aVoid) {
                                dispatchUri(data);
                            }
                        });
    }

    /**
     * Empty hook; nothing runs after injection.
     */
    public void onInjectionComplete() {

    }
}
