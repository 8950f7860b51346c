/*
 * Hosts the logged-in app behind a bottom navigation bar, where each menu item maps to one
 * fragment kept under a tag made from the item id. showTab shows that fragment and hides the
 * others. On first creation it opens the home tab and then reads the launch intent; later intents
 * arrive through onNewIntent and go through the same handleIntent, which changes the selected item
 * and so, through the listener, the tab. It also starts a background sync tied to the activity's
 * life, turns a trimmed video result into a post form, and switches to the offers tab on a
 * GoRecommendTabEvent.
 */
package com.weldetra.android.eve.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ActivityHomeBinding;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.db.service.NotificationService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.event.GoRecommendTabEvent;
import com.weldetra.android.eve.event.HomeGemBackToTop;
import com.weldetra.android.eve.gems.GemStoreManager;
import com.weldetra.android.eve.invite.InviteManager;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;
import com.weldetra.android.eve.ui.alert.AlertActivity;
import com.weldetra.android.eve.ui.recommend.RnRecommendFragment;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.freeway.ReactInstanceManagerProvider;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.rn.BaseRNActivity;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prima.rest.GDPRApi;
import com.weldetra.android.prime.link.BaseLinkMatcher;
import com.weldetra.android.prime.security.PrivacyManager;
import com.weldetra.android.swerve.rest.IapApi;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.base.Train;

import java.util.Collections;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * The main screen once logged in: a bottom navigation over the home feed, the community and offers
 * React Native pages, and the Me page. Launch actions and links pick the tab to show.
 */
public class HomeActivity extends BaseRNActivity {
  /**
   * Launch actions that handleIntent checks: the first selects the community tab, and the second
   * opens the notification list.
   */
  public static final String ACTION_COMMUNITY = "com.weldetra.android.eve.COMMUNITY";
  public static final String ACTION_NOTIFICATION = "com.weldetra.android.eve.NOTIFICATION";

  @Inject public PredictionEngine predictionEngine;
  @Inject public SyncManager syncManager;
  @Inject public LoggerManager loggerManager;
  @Inject public UserManager userManager;
  @Inject public DataItemCache dataItemCache;
  @Inject public HealthProfileService healthProfileService;
  @Inject public PremiumUtil premiumUtil;
  @Inject public NotificationService notificationService;
  @Inject public UserClient userClient;
  @Inject public UserApi userApi;
  @Inject public GemStoreManager gemStoreManager;
  @Inject public InviteManager inviteManager;
  @Inject public Context context;
  @Inject public PeriodService periodService;
  @Inject public IapApi iapApi;
  @Inject public InsightService insightService;
  @Inject public RNUserPlanManager rnUserPlanManager;
  @Inject public EveNativoAdsManger nativoAdsManager;
  @Inject public RNPubSub rnPubSub;
  @Inject public GDPRApi gdprApi;
  @Inject public PrivacyManager privacyManager;

  public ActivityHomeBinding binding;

  /** Opens home on top of the task, closing the screens above an existing home. */
  public static Intent createClearTopIntent(Context context) {
    Intent intent = new Intent(context, HomeActivity.class);
    // With SINGLE_TOP the existing instance receives the intent in onNewIntent instead of being
    // recreated, so its tab fragments are kept.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return intent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // BaseRNActivity injects this activity before its super.onCreate.
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
    // Returning true accepts the selection so the bar highlights the item. showTab runs on every
    // change, including those that handleIntent makes through setSelectedItemId.
    binding.bottomNav.setOnItemSelectedListener(item -> {
      showTab(item.getItemId());
      return true;
    });
    binding.bottomNav.setOnItemReselectedListener(item -> {
      // Only a second tap on the home item does anything: it posts HomeGemBackToTop on the event
      // bus, and other tabs ignore reselection.
      if (item.getItemId() == R.id.nav_home) {
        Train.getInstance().post(new HomeGemBackToTop());
      }
    });
    // After a restore, the FragmentManager brings the tab fragments back by tag, so showing home
    // and replaying the launch intent are skipped.
    if (savedInstanceState == null) {
      // The home item starts selected, so selecting it again would only call the reselect listener.
      showTab(R.id.nav_home);
      // Runs after home is shown, so a link to another tab switches to it from home.
      handleIntent(getIntent());
    }
    // The sync runs on the io scheduler and is unsubscribed on DESTROY. Its result is dropped, and
    // errors are only printed.
    syncManager.syncAsync(true)
        .subscribeOn(Schedulers.io())
        .compose(this.<Boolean>bindUntilEvent(ActivityLifeCycleEvent.DESTROY))
        .subscribe(synced -> { }, Throwable::printStackTrace);
    privacyManager.fetchPrivacyIfStale();
  }

  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes getIntent return the newest intent for any code that reads it later.
    setIntent(intent);
    handleIntent(intent);
  }

  /**
   * The shortcut actions and the home links (a trailing slash or not) choose the tab: community,
   * also for the community's own links that CommunityLinkDispatcher hands to home, the Me page, or
   * the notification list opened over home.
   */
  public void handleIntent(Intent intent) {
    String action = intent.getAction();
    Uri data = intent.getData();
    // Trailing slashes are stripped, so "/eve/me/" and "/eve/me" compare equal. Missing data or a
    // missing path gives null, which matches none of the paths below.
    String path = data == null || data.getPath() == null ? null : data.getPath().replaceAll("/+$", "");
    // Without data the code is NO_MATCH, so only the action can pick a tab.
    int community = data == null ? UriMatcher.NO_MATCH : BaseLinkMatcher.matchCode(data);
    // The community test comes first, so an intent with the notification action but a community
    // link still opens community.
    if (ACTION_COMMUNITY.equals(action) || "/eve/community".equals(path)
        || community == BaseLinkMatcher.MATCH_COMMUNITY || community == BaseLinkMatcher.MATCH_CATEGORY
        || community == BaseLinkMatcher.MATCH_BOOKMARK) {
      binding.bottomNav.setSelectedItemId(R.id.nav_community);
    } else if (ACTION_NOTIFICATION.equals(action) || "/eve/notifications".equals(path)) {
      // The notification list opens as its own activity over home, and the selected tab is left
      // unchanged.
      startActivity(new Intent(this, AlertActivity.class));
    } else if ("/eve/me".equals(path)) {
      // Any other action or path leaves the tabs as they are.
      binding.bottomNav.setSelectedItemId(R.id.nav_me);
    }
  }

  /** Shows the tab's fragment, creating it on first use and hiding the others. */
  public void showTab(int itemId) {
    // Tags are "home_tab_" plus the menu id, so each item maps to exactly one fragment and
    // findFragmentByTag finds it again after a restore.
    String tag = "home_tab_" + itemId;
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    // Every tab is hidden, including the one about to be shown; the later show in the same
    // transaction undoes that for it.
    for (Fragment fragment : manager.getFragments()) {
      if (fragment.getTag() != null && fragment.getTag().startsWith("home_tab_")) {
        transaction.hide(fragment);
      }
    }
    Fragment fragment = manager.findFragmentByTag(tag);
    if (fragment == null) {
      // A new tab is added to insetsFrame under its tag, while an existing one is only shown, so
      // its view and state are kept.
      transaction.add(binding.insetsFrame.getId(), createTab(itemId), tag);
    } else {
      transaction.show(fragment);
    }
    // commitNow applies the change at once, so the fragment exists when this returns. The
    // state-loss variant also lets it run after onSaveInstanceState, where the change may not be
    // saved.
    transaction.commitNowAllowingStateLoss();
  }

  /**
   * Any id other than community, offers and me, home included, gets HomeFragment3.
   */
  public Fragment createTab(int itemId) {
    if (itemId == R.id.nav_community) {
      return new LexieRnHomeFragment();
    } else if (itemId == R.id.nav_offers) {
      return new RnRecommendFragment();
    } else if (itemId == R.id.nav_me) {
      return new MeFragment();
    }
    return new HomeFragment3();
  }

  /**
   * The contest card's "add your video" (HomeGemListAdapter, request 2000): the trimmed video goes on
   * to the post form, as the feed's PickChannelForPostActivity takes it on.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Other request codes and cancelled results are ignored after super has seen them. Either
    // extra may be null and is passed on as it is.
    if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
      NativeNavigatorUtil.openVideoTopicCreate(this, Collections.emptyList(),
          data.getStringExtra("VideoTrimmerActivity.videoPath"),
          data.getStringExtra("VideoTrimmerActivity.coverPath"), "home");
    }
  }

  /**
   * Selecting the offers item runs the listener set in onCreate, which calls showTab, so binding
   * must already exist when the event arrives.
   */
  public void onEventMainThread(GoRecommendTabEvent event) {
    binding.bottomNav.setSelectedItemId(R.id.nav_offers);
  }
}
