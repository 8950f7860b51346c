/*
 * Runs the "me" account screen. onAttach fills the public service fields by injection.
 * onCreateView inflates the data-bound layout and creates the health-profile adapter.
 * onViewCreated wires the app bar, the premium-status observer and the sibling-app list. Taps on
 * the menu rows go through onClickItem by view id. Premium status switches the screen between two
 * layouts and, when not premium, loads an ad. onResume and UserPrefChanged events refresh the
 * visibility rules that depend on whether the user is temporary.
 */
package com.weldetra.android.eve.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.weldetra.android.ads.rest.DFPAdUnitIdResponse;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.ServerApi;
import com.weldetra.android.eve.databinding.FragmentMeBinding;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.event.UserPrefChanged;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.PremiumManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.UserPref;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.pref.AppPersistPrefs;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.eve.ui.LexieBaseFragment;
import com.weldetra.android.eve.ui.PromoCodeDialog;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.healthprofile.HealthProfileActivity;
import com.weldetra.android.eve.ui.healthprofile.HealthProfileAdapter;
import com.weldetra.android.eve.ui.landing.SignInActivity;
import com.weldetra.android.eve.ui.me.BirthControlTopicsActivity;
import com.weldetra.android.eve.ui.me.SettingsActivity;
import com.weldetra.android.eve.ui.notification.NotificationSettingGroupActivity;
import com.weldetra.android.eve.ui.widget.RatingDialogFragment;
import com.weldetra.android.eve.util.IntentUtils;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.freeway.premium.Constants;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prima.App;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.prime.mfa.prefs.MFAPrefs;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.ratchet.Ratchet;
import com.weldetra.android.swerve.util.PixelUtils;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;
import com.google.android.material.appbar.AppBarLayout;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

public class MeFragment extends LexieBaseFragment {
  public FragmentMeBinding binding;

  public Context context;
  public GroupService groupService;
  public UserManager userManager;
  public SyncManager syncManager;
  public PeriodService periodService;
  public HealthProfileService healthProfileService;
  public PredictionEngine predictionEngine;
  public PremiumUtil premiumUtil;
  public LoggerManager loggerManager;
  public RNUserPlanManager rnUserPlanManager;
  public RNPubSub rnPubSub;
  public DFPAdsManager dfpAdsManager;
  public UserInfo userInfo;
  public AccountMissingHandler accountMissingHandler;

  public ProfileCardHelper profileCardHelper;
  /**
   * Holds the last non-null premium state applied. It stays null until the first status arrives,
   * so the first status is always applied. After that, repeats of the same state are skipped,
   * which stops the ad from being reloaded on every emission.
   */
  public Boolean lastPremiumState = null;
  public HealthProfileAdapter healthProfileAdapter;
  public HomeAppBarViewModel homeAppBarViewModel;

  @Override public void onAttach(Context context) {
    // Injection runs before super.onAttach, so every injected field is set before onCreateView and
    // the later callbacks read it.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);
    binding.bindFragment(this);
    // Created here because onResume's updateCompletionRate counts items through it. The cast
    // throws a ClassCastException unless the host activity is a BaseActivity.
    healthProfileAdapter = new HealthProfileAdapter((BaseActivity) getActivity());
    binding.actionText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        premiumUtil.startGeneralPremium(getActivity(), "me help footer");
      }
    });
    return binding.getRoot();
  }

  /**
   * Dispatches a tap by the id of the tapped view. Most branches log an event and then start a
   * screen or dialog. An id that matches no case does nothing.
   */
  public void onClickItem(View view) {
    switch (view.getId()) {
      case R.id.setting: {
        Blaster.logEvent("button_click_me_settings");
        startActivity(SettingsActivity.createIntent(getContext()));
        break;
      }
      case R.id.health_record: {
        Blaster.logEvent("button_click_me_health_profile");
        startActivity(HealthProfileActivity.newIntent(getContext()));
        break;
      }
      case R.id.birth_control: {
        Blaster.logEvent("button_click_me_birth_control");
        startActivity(new Intent(getContext(), BirthControlTopicsActivity.class));
        break;
      }
      case R.id.notification: {
        Blaster.logEvent("button_click_me_notification");
        startActivity(new Intent(getContext(), NotificationSettingGroupActivity.class));
        break;
      }
      case R.id.profile: {
        // Both community entries are gated by GuestChecker.check. When it returns false, nothing
        // opens here.
        if (GuestChecker.check(userInfo, accountMissingHandler, getContext())) {
          long userId = userManager.getUser().getId();
          // A user id of zero or less is treated as missing, so only an error is logged and no
          // profile is opened.
          if (userId > 0) {
            NativeNavigatorUtil.openUser(getActivity(), userManager.getUser().getId());
            Timber.d("onClickCommunityProfile");
          } else {
            Timber.e("MeFragment Fail to enter community_profile due to userId missing");
          }
        }
        break;
      }
      case R.id.bookmark: {
        if (GuestChecker.check(userInfo, accountMissingHandler, getContext())) {
          NativeNavigatorUtil.openBookmarks(getActivity());
          Timber.d("onClickCommunityBookmark");
        }
        break;
      }
      case R.id.logout: {
        Blaster.logEvent("button_click_home_logout");
        showLogoutDialog();
        break;
      }
      case R.id.premium: {
        PremiumManager.INSTANCE.openNativeNavigator(getActivity(),
            Constants.FeatureTag.GENERAL.getTag(), "me page cell");
        break;
      }
      case R.id.help: {
        Blaster.logEvent("button_click_me_help");
        // Reads the stored email, phone number and user id through the injected context field
        // rather than getContext(). The email and phone are formatted into the text passed to the
        // help dialog.
        UserPref userPref = new UserPref(context);
        String userDescription =
            String.format("Email: %s & PhoneNumber: %s", userPref.getEmail(),
                userPref.getPhoneNumber());
        Ratchet.showHelpDialog(getFragmentManager(), R.array.profile_problems,
            "Eve Android", userDescription, userPref.getUserId(), userManager.isPremium());
        break;
      }
      case R.id.rate: {
        Blaster.logEvent("button_click_me_rate");
        // The flag is saved before the dialog flow starts, so a crash or early exit in the flow
        // still counts the rating dialog as shown.
        new AppPersistPrefs(getContext()).setRatingDialogShowed(true);
        RatingDialogFragment.showZeroStarsFlow(getActivity());
        break;
      }
      case R.id.share_app: {
        Blaster.logEvent("button_click_me_share_app");
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_to_friends_title));
        // ServerApi.ARTICLE_URI fills the format argument of share_content. The chooser forces the
        // app picker to appear on every share.
        sendIntent.putExtra(Intent.EXTRA_TEXT,
            getString(R.string.share_content, ServerApi.ARTICLE_URI));
        startActivity(
            Intent.createChooser(sendIntent, getString(R.string.share_to_friends_chooser_title)));
        break;
      }
      case R.id.redeem_code: {
        Blaster.logEvent("button_click_me_redeem");
        // A temporary user is sent to the account-missing handler with code 1003. The method
        // returns at once, so no redeem event or popup follows.
        if (userManager.isTemporary()) {
          accountMissingHandler.onAccountMissing(getContext(), 1003);
          return;
        }
        // getFragmentManager() is null while the fragment is detached. In that case the redeem
        // popup and its impression event are both skipped.
        if (getFragmentManager() != null) {
          Blaster.logEvent("page_impression_redeem_popup", "page_source", "me_page");
          PromoCodeDialog.newInstance(getFragmentManager());
        }
        break;
      }
      case R.id.try_for_premium:
        Blaster.logEvent("button_click_me_try_for_premium");
        premiumUtil.startGeneralPremium(getActivity(), "me");
        break;
    }
  }

  /**
   * The message variant depends on whether MFA is enabled in MFAPrefs. The dialog has only a
   * confirm button, so it is dismissed only by tapping outside it or pressing back.
   */
  public final void showLogoutDialog() {
    MFAPrefs prefs = new MFAPrefs(getActivity());
    new AlertDialog.Builder(getActivity()).setTitle(R.string.settings_logout_message)
        .setMessage(prefs.isMfaEnabled() ? R.string.settings_logout_message_for_mfa_on
            : R.string.settings_logout_message_for_mfa_off)
        .setPositiveButton(R.string.settings_logout_confirm,
            (di, i) -> onLogoutConfirmed(di, i))
        .show();
  }

  private void onLogoutConfirmed(final DialogInterface dialog, final int i) {
    // Hands every logout-related injected service to UserManager.logout.
    UserManager.logout(getActivity(), userManager, syncManager, healthProfileService,
        predictionEngine, loggerManager, rnUserPlanManager, rnPubSub);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Cleared so that a UserPrefChanged event arriving after destroy skips the card update.
    profileCardHelper = null;
  }

  /**
   * Runs when a UserPrefChanged event arrives. It re-applies the temporary-user visibility and
   * refreshes the profile cards if they still exist.
   */
  public void onEventMainThread(UserPrefChanged event) {
    updatePremiumViews();
    if (profileCardHelper != null) {
      profileCardHelper.updateCards();
    }
  }

  private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // The offset runs from 0 when expanded to minus the scroll range when collapsed, so alpha runs
    // from 0 to 1. Example: offset -150 with a range of 300 gives alpha 0.5.
    float alpha = (0 - verticalOffset) / (float) appBarLayout.getTotalScrollRange();
    // The toolbar becomes visible as soon as any collapse starts and is hidden again only when
    // fully expanded (alpha exactly 0).
    if (alpha > 0 && binding.toolbar.getVisibility() == View.GONE) {
      binding.toolbar.setVisibility(View.VISIBLE);
    } else if (alpha == 0 && binding.toolbar.getVisibility() == View.VISIBLE) {
      binding.toolbar.setVisibility(View.GONE);
    }
    binding.toolbar.setAlpha(alpha);
  }

  @Override public void onResume() {
    super.onResume();
    PremiumManager.INSTANCE.isPremium();
    // Order matters: updateCompletionRate returns early unless fourthContainer is visible, and
    // updatePremiumViews sets that visibility first.
    updatePremiumViews();
    updateCompletionRate();

    // Only ever made visible here. An edit image already shown is not hidden again once the email
    // is verified.
    if (!userManager.getUser().isEmailVerified()) {
      binding.editImage.setVisibility(View.VISIBLE);
    }

    // The name text is shown only for temporary users. Its click listener in onViewCreated opens
    // SignInActivity.
    if (userManager.isTemporary()) {
      binding.nameText.setVisibility(View.VISIBLE);
    } else {
      binding.nameText.setVisibility(View.GONE);
    }
  }

  public final void updatePremiumViews() {
    // Temporary users see neither container. This also turns off the completion-rate text that
    // lives under fourthContainer.
    binding.fourthContainer.setVisibility(userManager.isTemporary() ? View.GONE : View.VISIBLE);
    binding.tenthContainer.setVisibility(userManager.isTemporary() ? View.GONE : View.VISIBLE);
  }

  public final void updateCompletionRate() {
    if (binding.fourthContainer.getVisibility() != View.VISIBLE) {
      return;
    }

    Pair<Integer, Integer> pair = healthProfileAdapter.countCompletedItems();
    int completed = pair.first;
    int total = pair.second;
    // Integer division rounds down, and a total of zero gives 0 instead of dividing by zero.
    // Example: 3 of 7 items gives 300 / 7 = 42 percent.
    int percentage = total == 0 ? 0 : completed * 100 / total;
    binding.completionRateText.setText(getString(R.string.hp_completion_rate, percentage));
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The view model is scoped to the host activity, so it outlives this fragment's view.
    homeAppBarViewModel = ViewModelProviders.of(getActivity())
        .get(HomeAppBarViewModel.class);

    binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
      @Override
      public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
          int oldScrollY) {
        // Every scroll change, in either direction, restarts the ad view's animation.
        binding.adView.startAnimation();
      }
    });

    // The helper is created with this view's cards and cleared again in onDestroy.
    profileCardHelper = new ProfileCardHelper(binding.firstCard, binding.secondCard,
        binding.contentLayout, getActivity());
    AppBarLayout appBarLayout = binding.appBarLayout;
    appBarLayout.addOnOffsetChangedListener((appBarLayout1, i) ->
        onAppBarOffsetChanged(appBarLayout1, i));

    int discount = rnUserPlanManager.getPremiumDiscount();
    // A positive discount from the plan manager is shown in the unlock text. Zero or a negative
    // value falls back to the try-for-free text.
    binding.tryForFreeText.setText(discount > 0
        ? getString(R.string.unlock_with_discount, discount)
        : getString(R.string.me_try_for_free));

    binding.summaryText.getPaint()
        .setShader(new LinearGradient(0, 0, PixelUtils.dpToPixels(46, getResources()), 0,
            new int[] {
                0xff2530dd,
                0xffc688f6,
            }, new float[] {
            0, 1
        }, Shader.TileMode.CLAMP));

    PremiumManager
        .INSTANCE
        .getPremiumStatusLiveData().observe(getViewLifecycleOwner(), premiumStatus -> {
          applyPremiumState(premiumStatus);
    });

    // App bar related logic
    homeAppBarViewModel.setupClickListeners(binding.coverImage, binding.avatarImage, getActivity());
    homeAppBarViewModel.bindUserInfo(this, binding.avatarImage, binding.ageText);
    homeAppBarViewModel.registerToChatUpdate(this, binding.backgroundImage);
    binding.nameText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(getActivity(), SignInActivity.class));
      }
    });

    // Built once per view creation. The rows are not rebuilt when an app is installed or removed
    // while this view exists.
    populateAppFamily();
  }

  /**
   * Switches the layout between premium and non-premium. A null status is ignored. A status equal
   * to the last applied one returns early, so the views and the ad request change only on a
   * transition.
   */
  private void applyPremiumState(Boolean isPremium) {
    if (isPremium == null) {
      return;
    }
    if (lastPremiumState == isPremium) {
      return;
    }
    lastPremiumState = isPremium;
    if (isPremium) {
      binding.contentLayout.setVisibility(View.VISIBLE);
      binding.overlayLayout.setVisibility(View.GONE);
      binding.actionsLayout.setVisibility(View.GONE);
      binding.twelfthContainer.setVisibility(View.GONE);
      binding.headerContainer.setVisibility(View.VISIBLE);
      binding.appBarLayout.setBackgroundColor(Color.BLACK);
      binding.appBarLayout.setBackgroundResource(R.drawable.overlay_home_background);
      binding.collapsingToolbar.setContentScrimColor(Color.BLACK);
      binding.collapsingToolbar.setStatusBarScrimColor(Color.BLACK);
      binding.genderIcon.setVisibility(View.VISIBLE);
    } else {
      binding.contentLayout.setVisibility(View.GONE);
      binding.overlayLayout.setVisibility(View.VISIBLE);
      binding.actionsLayout.setVisibility(View.VISIBLE);
      binding.twelfthContainer.setVisibility(View.VISIBLE);
      binding.headerContainer.setVisibility(View.GONE);
      binding.genderIcon.setVisibility(View.GONE);
      binding.appBarLayout.setBackground(null);
      binding.collapsingToolbar.setContentScrimColor(
          getResources().getColor(R.color.colorPrimary));
      binding.collapsingToolbar.setStatusBarScrimColor(
          getResources().getColor(R.color.home_cover_photo_overlay));
      // The ad subscription is disposed at the next PAUSE. A request still in flight at that point
      // never reaches loadAdRequest.
      dfpAdsManager.loadAdUnit(DFPAdsManager.AdUnit.ME_PAGE.getAdName())
          .compose(bindUntilEvent(FragmentLifeCycleEvent.PAUSE))
          .compose(RXUtils.applySchedulers())
          .subscribe(this::loadAdRequest, MeFragment::onAdLoadError);
    }
  }

  private void loadAdRequest(DFPAdUnitIdResponse response) {
    String learnMoreAdId =
        "profile_" + response.getAdUnitId() + "_" + UUID.randomUUID().toString();
    binding.adView.setData(
        response.createAdRequestConfig(learnMoreAdId, false));
  }

  /**
   * Logs only the throwable's message, so a failed ad load leaves the ad view as it was.
   */
  public static void onAdLoadError(Throwable throwable) {
    Timber.e("Load ads failed: %s", throwable.getMessage());
  }

  /**
   * Returns every App value except LEXIE, in enum declaration order.
   */
  public final List<App> getVisibleApps() {
    List<App> result = new ArrayList<>();
    for (App app : App.values()) {
      if (app != App.LEXIE) {
        result.add(app);
      }
    }
    return result;
  }

  public final void populateAppFamily() {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    List<App> apps = getVisibleApps();
    final Activity context = getActivity();
    // Existing rows are cleared first, so a repeated call replaces the rows instead of appending
    // duplicates.
    binding.statsLayout.removeAllViews();
    for (int i = 0; i < apps.size(); i++) {
      App app = apps.get(i);
      View view = inflater.inflate(R.layout.prima_app_family_item, binding.statsLayout, false);
      ((ImageView) view.findViewById(R.id.icon)).setImageResource(app.icon);
      TextView nameView = view.findViewById(R.id.name);
      nameView.setTextColor(ContextCompat.getColor(context, app.color));
      nameView.setText(app.name);
      ((TextView) view.findViewById(R.id.desc)).setText(app.desc);

      int actionRes;
      View.OnClickListener listener;
      // The row is decided when it is built. An installed package gets an "open" action that
      // launches it, and any other package gets a "get" action that downloads it.
      if (IntentUtils.isAppInstalled(context, app.packageId)) {
        actionRes = R.string.prima_open;
        listener = v -> launchApp(app, context, v);
      } else {
        actionRes = R.string.prima_get;
        listener = v -> downloadApp(app, context, v);
      }
      ((TextView) view.findViewById(R.id.action)).setText(actionRes);
      // The divider is hidden only under the last row, so no line trails the list.
      if (i == apps.size() - 1) {
        view.findViewById(R.id.divider).setVisibility(View.GONE);
      }
      view.setOnClickListener(listener);
      binding.statsLayout.addView(view);
    }
  }

  private void launchApp(App app, Activity context, View view) {
    // Logs the app's name resolved from its string resource, then launches the package through
    // IntentUtils.
    Blaster.logEvent("button_click_launch_app", "app_name", getString(app.name),
        "page_source", "morepage");
    IntentUtils.launchApp(context, app.packageId);
  }

  private void downloadApp(App app, Activity context, View view) {
    // Logs the app's name resolved from its string resource, then hands the package id to
    // IntentUtils.downloadApp.
    Blaster.logEvent("button_click_download_app", "app_name", getString(app.name),
        "page_source", "morepage");
    IntentUtils.downloadApp(context, app.packageId);
  }

}
