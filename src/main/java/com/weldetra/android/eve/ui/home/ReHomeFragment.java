/*
 * Builds the home screen: a collapsing header whose scrim, title and icon colours follow the app
 * bar's scroll offset, above a RecyclerView of gems loaded from gemsManager. loadAllGems wraps the
 * gem list with header, footer and bottom-space placeholders before handing it to the adapter. It
 * then schedules, in order, the first-period tooltip, the gift box tooltip and a three-step guided
 * tour; all of them share one tooltipLayout, so a later tip replaces the content and listener of
 * an earlier one. Event bus handlers and lifecycle callbacks either reload gems or refresh single
 * adapter rows. A result for request 1003 swaps the gift box card through a timed animation chain.
 */
package com.weldetra.android.eve.ui.home;

import com.weldetra.log.ErrorLogger;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FragmentReHomeBinding;
import com.weldetra.android.eve.databinding.ItemGiftBoxHomeBinding;
import com.weldetra.android.eve.databinding.ItemHealthInsightGemHomeBinding;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.event.DailyGemsUpdateEvent;
import com.weldetra.android.eve.event.DataItemChanged;
import com.weldetra.android.eve.event.GemPurchasedEvent;
import com.weldetra.android.eve.event.PredictionUpdatedEvent;
import com.weldetra.android.eve.event.UserPrefChanged;
import com.weldetra.android.eve.gems.GemType;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.UserPref;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.prediction.PeriodUpdateEvent;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.ui.LexieBaseFragment;
import com.weldetra.android.eve.ui.WebViewShellActivity;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.eve.ui.widget.HomeTooltipLayout;
import com.weldetra.android.eve.util.GsonUtil;
import com.weldetra.android.eve.util.PixelUtil;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.community.ui.profile.ProfileEditorActivity;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.weldetra.android.swerve.Constants;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.utils.RXUtils;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ReHomeFragment extends LexieBaseFragment {

  /**
   * Intent extra key read in onActivityResult for request 1003; its value is a JSON string parsed
   * into a Gems.
   */
  public static String NEW_GIFT_BOX_EXTRA = "new_gift_box";

  /**
   * This array and the next three are parallel and indexed by tooltipStep, giving the gem, tip
   * position, anchor view id and text for each tour step. The click listener checks bounds only
   * against this array's length, so all four must stay the same length.
   */
  private static int[] TOOLTIP_GEM_IDS = new int[] { GemType.INSIGHT.value,
      GemType.CYCLE_SCOPE.value, GemType.GENERAL_TOPIC_V2.value };
  private static HomeTooltipLayout.Position[] TOOLTIP_POSITIONS = new HomeTooltipLayout.Position[] {
      HomeTooltipLayout.Position.Above, HomeTooltipLayout.Position.Below,
      HomeTooltipLayout.Position.Below };
  private static int[] TOOLTIP_VIEW_IDS = new int[] { R.id.navigation_prediction, R.id.view_menu,
      R.id.view_menu };
  private static int[] TOOLTIP_TEXT_IDS =
      new int[] { R.string.tooltip_bulletin, R.string.tooltip_question, R.string.tooltip_menu };

  /**
   * Minimum room, in dp, that hasSpaceBelow needs below a gem card before the tour will anchor a
   * tip there without scrolling.
   */
  private static int VISIBLE_DISTANCE_DP = 150;
  /**
   * Used by scrollToTooltipGem to leave this many dp of list height below the scrolled-to gem.
   */
  private static int SCROLL_OFFSET_DP = 300;

  /**
   * The injected fields are filled by the inject call at the start of onCreateView and stay null
   * before it runs.
   */
  @Inject AccountMissingHandler accountManager2;
  @Inject UserInfo accountManager3;
  @Inject GemsManager gemsManager;
  @Inject ReminderManager reminderManager;
  @Inject PeriodService periodService;
  @Inject UserService userService;
  @Inject UserManager userManager;

  private BaseActivity baseActivity;
  private FragmentReHomeBinding binding;
  private HomeGemListAdapter adapter;

  private AppPrefs appPrefs;
  private UserPref userPref;

  /**
   * The colour pairs are resolved once in onAttach and read by the app bar offset listener on
   * every offset change.
   */
  private int iconColorExpanded;
  private int iconColorCollapsed;

  private int statusBarScrimColor;
  private int statusBarScrimColorCollapsed;

  private int titleColorCollapsed;
  private int titleColorExpanded;

  /**
   * Colour last applied by setIconColor. It starts at 0, so the first real colour always passes
   * the equality check.
   */
  private int currentIconColor;

  private Menu menu;

  /**
   * Both heights stay 0 until the global layout listener in updateAppBarHeight measures them; the
   * offset listener skips all colour work while either is 0.
   */
  private int appBarHeight;
  private int toolbarHeight;
  private int statusBarHeight;
  private Context context;

  /**
   * The cast throws ClassCastException unless the host activity extends BaseActivity. The
   * reference is cleared again in onDetach.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    baseActivity = (BaseActivity) activity;

    appPrefs = new AppPrefs(activity.getApplicationContext());
    userPref = new UserPref(activity.getApplicationContext());

    iconColorExpanded = ContextCompat.getColor(activity, R.color.white);
    iconColorCollapsed = ContextCompat.getColor(activity, R.color.grey_5f);

    statusBarScrimColor = ContextCompat.getColor(activity, R.color.eve_pink);
    statusBarScrimColorCollapsed = ContextCompat.getColor(activity, R.color.eve_pink_10_transparent);

    titleColorExpanded = ContextCompat.getColor(activity, R.color.white);
    titleColorCollapsed = ContextCompat.getColor(activity, R.color.black_6d);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Injection has to run first, because userManager is read further down when the adapter is
    // built and gemsManager is used by loadAllGems.
    LexieApplication.getComponent(baseActivity).inject(this);

    context = getActivity().getApplicationContext();

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_re_home, container, false);
    baseActivity.setupToolbar(binding.toolbar);
    setHasOptionsMenu(true);
    binding.collapsingToolbar.setCollapsedTitleTextColor(Color.BLACK);
    binding.title.setVisibility(View.VISIBLE);
    binding.headerView.setVisibility(View.VISIBLE);

    statusBarHeight = PixelUtil.getStatusBarHeight(baseActivity);
    updateAppBarHeight();

    // Recomputes the scrim, title and icon colours on every app bar offset change. verticalOffset
    // is 0 when the bar is fully expanded and becomes more negative as it collapses.
    binding.appBar.a(new AppBarLayout.OnOffsetChangedListener() {
      @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The collapsing toolbar's own title is kept blank; the separate binding.title view
        // carries the visible text and only has its colour changed here.
        binding.collapsingToolbar.setTitle("");

        ErrorLogger.debug("home appbar verticalOffset %s, appbarheight %s, toolbarheight %s, statusbarHeight %s", verticalOffset,
            appBarHeight, toolbarHeight, statusBarHeight);

        if (appBarHeight <= 0 || toolbarHeight <= 0) {
          updateAppBarHeight();
          return;
        }

        int alpha;
        // Example: appBarHeight 600, toolbarHeight 150, statusBarHeight 50 gives scrimGap (600 -
        // 200) / 2 = 200 and fullyAlphaOffset 200 - 600 = -400. The integer division happens
        // before the value is widened to float.
        float scrimGap = (appBarHeight - (toolbarHeight + statusBarHeight)) / 2;
        int fullyAlphaOffset = toolbarHeight + statusBarHeight - appBarHeight;

        // Continuing the example, verticalOffset -300 gives -300 + 400 = 100, which is at most
        // 200, so alpha = (200 - 100) / 200 * 200 = 100. At -200 alpha is 0, and at -400 it
        // reaches 200.
        if (verticalOffset - fullyAlphaOffset <= scrimGap) {
          alpha = 200;
          alpha = (int) ((scrimGap - (verticalOffset - fullyAlphaOffset)) / scrimGap * alpha);
          binding.collapsingToolbar.setContentScrimColor(Color.argb(alpha, 255, 255, 255));
        } else {
          binding.collapsingToolbar.setContentScrimColor(Color.TRANSPARENT);
          binding.collapsingToolbar.setStatusBarScrimColor(statusBarScrimColor);
        }

        // Once the bar is fully collapsed (offset -400 or lower in the example), an opaque white
        // scrim overrides the alpha from above, and the title and icons switch to their collapsed
        // colours.
        if (verticalOffset <= fullyAlphaOffset) {
          binding.collapsingToolbar.setContentScrimColor(Color.WHITE);
          binding.collapsingToolbar.setStatusBarScrimColor(statusBarScrimColorCollapsed);
          binding.title.setTextColor(titleColorCollapsed);
          setIconColor(iconColorCollapsed);
        } else {
          binding.title.setTextColor(titleColorExpanded);
          setIconColor(iconColorExpanded);
        }
      }
    });

    binding.coverImage.setOnClickListener(new OnViewClickListener() {
      @Override public void onViewClick(View v) {
        // The profile editor opens only when GuestChecker.check returns true.
        if (GuestChecker.check(accountManager3, accountManager2, baseActivity)) {
          baseActivity.startActivity(
              ProfileEditorActivity.createIntent(baseActivity, userPref.getUserId(), "eve home"));
        }
      }
    });

    // The layout manager is kept in a field because scrollToTooltipGem later uses it to move the
    // list.
    layoutManager = new LinearLayoutManager(baseActivity);
    binding.gemList.setLayoutManager(layoutManager);
    adjustListBehavior();
    // The adapter starts with an empty list; loadAllGems fills it asynchronously.
    adapter = new HomeGemListAdapter(baseActivity, this, new ArrayList<Gems>(), userManager.isPremium());
    binding.gemList.setAdapter(adapter);
    loadAllGems();
    return binding.getRoot();
  }

  /**
   * Registers a one-shot global layout listener that removes itself on its first call, so the
   * heights are measured after the next layout pass only. The version branch picks the removal
   * method by SDK level.
   */
  private void updateAppBarHeight() {
    // measure app bar and toolbar heights once laid out; they drive the scrim calculation
    ErrorLogger.log("home update appbar height");
    binding.appBar.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
              binding.appBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
              binding.appBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }

            appBarHeight = binding.appBar.getHeight();
            toolbarHeight = binding.toolbar.getHeight();
            ErrorLogger.log(
                "home appbar get height in OnGlobalLayoutListener. appbarHeight: %s, toolbarHeight: %s",
                appBarHeight, toolbarHeight);
          }
        });
  }

  /**
   * Returns early when the colour is unchanged or the toolbar has no overflow icon yet. Otherwise
   * it tints the overflow icon and each menu item icon with SRC_IN.
   */
  private void setIconColor(int color) {
    if (currentIconColor == color
        || binding.toolbar.getOverflowIcon() == null) {
      return;
    }

    binding.toolbar.getOverflowIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    if (menu == null) menu = binding.toolbar.getMenu();

    // Items without an icon are skipped. currentIconColor is updated only when at least one item
    // has an icon, so with no icons the overflow tint is reapplied on every offset change.
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      Drawable drawable = item.getIcon();
      if (drawable == null) continue;
      drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
      item.setIcon(drawable);
      currentIconColor = color;
    }
  }

  private void adjustListBehavior() {
    // Both casts assume the list sits in a CoordinatorLayout with a ScrollingViewBehavior;
    // anything else throws ClassCastException. The behavior receives the
    // dp_base_min_touch_suggested dimension in pixels.
    CoordinatorLayout.LayoutParams p =
        (CoordinatorLayout.LayoutParams) binding.gemList.getLayoutParams();
    AppBarLayout.ScrollingViewBehavior behavior =
        (AppBarLayout.ScrollingViewBehavior) p.b();
    if (behavior != null) {
      behavior.b(baseActivity.getResources()
          .getDimensionPixelSize(R.dimen.dp_base_min_touch_suggested));
    }
  }

  private void loadAllGems() {
    // The subscription is bound until the fragment's DESTORY lifecycle event. The emitted list is
    // modified in place before it reaches the adapter.
    gemsManager.getAllGems()
        .a(bindUntilEvent(FragmentLifeCycleEvent.DESTORY))
        .a(RXUtils.applySchedulers())
        .a(new Action1<List<Gems>>() {
          @Override public void call(final List<Gems> gems) {
            Gems giftBox = findGiftBox(gems);

            // Without a gift box, a non-empty list gets a footer, plus bottom space for
            // non-premium users. With a gift box, these are added only when its status is 2 and
            // its link is already in the visited set. An empty list ends up holding only the
            // header.
            if (giftBox == null) {
              if (gems.size() > 0) {
                gems.add(Gems.GemsPlaceHolderBuilder.buildFooter(getContext()));
                if (!userManager.isPremium()) gems.add(Gems.GemsPlaceHolderBuilder.buildBottomSpace());
              }
            } else {
              if (giftBox.getGiftBox().getStatus() == 2
                  && appPrefs.getVisitedGiftLinks() != null
                  && appPrefs.getVisitedGiftLinks().contains(giftBox.getGiftBox().getLink())) {
                gems.add(Gems.GemsPlaceHolderBuilder.buildFooter(getContext()));
                if (!userManager.isPremium()) gems.add(Gems.GemsPlaceHolderBuilder.buildBottomSpace());
              }
            }
            // The header is inserted at index 0 after the footer is appended, so it always takes
            // adapter position 0.
            gems.add(0, Gems.GemsPlaceHolderBuilder.buildHeader());
            adapter.setGems(gems, userManager.isPremium());

            // The 500 ms delay gives the list time to lay out the new rows, because the tooltip
            // steps look up anchor views and view holders that exist only after layout.
            binding.gemList.postDelayed(new Runnable() {
              @Override public void run() {
                showFirstPeriodTooltip();
                showGiftBoxTooltip();
                startTooltipSequence();
              }
            }, 500);
          }
        }, new Action1<Throwable>() {
          // A load failure shows the throwable's message as a short toast and is logged. The
          // adapter keeps its previous list.
          @Override public void call(Throwable throwable) {
            showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
            ErrorLogger.log(throwable, "home loadAllGems error");
          }
        });
  }

  public void onEventMainThread(PeriodUpdateEvent event) {
    ErrorLogger.log("Period Update Event, refresh home gems");
    // The same event bus lookup on PeriodUpdateEvent is one of the checks onResume uses to decide
    // whether to refresh.
    EventBus.a().a(PeriodUpdateEvent.class);
    gemsManager.reloadGems();
  }

  /**
   * This is onEvent rather than onEventMainThread, so under EventBus rules it runs on whatever
   * thread posted the event.
   */
  public void onEvent(DailyGemsUpdateEvent event) {
    ErrorLogger.log("gems update, refresh home gems");
    loadAllGems();
  }

  public void onEventMainThread(DataItemChanged event) {
    ErrorLogger.debug("DataItemChanged event");
    // Rebinds only the row at INSIGHT_POSITION instead of the whole list.
    adapter.notifyItemChanged(HomeGemListAdapter.INSIGHT_POSITION);
  }

  public void onEventMainThread(UserPrefChanged event) {
    ErrorLogger.debug("UserPrefChanged, go to update home cover photo with url: %s",
        userPref.getCoverPhotoUrl());

    // An empty cover URL leaves the current cover image as it is. Otherwise Picasso loads the URL
    // with home_cover_img as the placeholder resource.
    if (!TextUtils.isEmpty(userPref.getCoverPhotoUrl())) {
      Picasso.with(baseActivity)
          .load(userPref.getCoverPhotoUrl())
          .a(R.drawable.home_cover_img)
          .b()
          .d()
          .into(binding.coverImage);
    }
  }

  public void onEventMainThread(PredictionUpdatedEvent event) {
    ErrorLogger.debug("PredictionUpdatedEvent received");
    adapter.notifyItemChanged(HomeGemListAdapter.PREDICTION_POSITION);
  }

  private LinearLayoutManager layoutManager;

  @Override public void onResume() {
    super.onResume();
    // The 2000 ms Observable calls animatePeriodGem on each emission. It is bound until PAUSE, so
    // every resume starts a new one and the previous one ends when the fragment pauses.
    Observable.a(2000L, TimeUnit.MILLISECONDS).e().a(bindUntilEvent(FragmentLifeCycleEvent.PAUSE))
        .a(AndroidSchedulers.mainThread())
        .a(new Action1<Long>() {
          @Override public void call(Long notUsed) {
            adapter.animatePeriodGem();
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            ErrorLogger.log(throwable, "period gem animation interval error");
          }
        });

    // A non-null lookup result for any of the three event types means gem data changed, so gems
    // are refreshed through gemsManager. Otherwise the current rows are only rebound.
    if (EventBus.a().a(PeriodUpdateEvent.class) != null
        || EventBus.a().a(GemPurchasedEvent.class) != null
        || EventBus.a().a(DailyGemsUpdateEvent.class) != null) {
      ErrorLogger.log("Home Gems Data Changed");
      gemsManager.refreshGems(baseActivity, true);
    } else {
      adapter.notifyDataSetChanged();
    }

    showFirstPeriodTooltip();
    // The premium check runs on every resume, so a plan change made in another screen triggers a
    // reload when the user returns.
    checkPremiumStatus();
  }

  private void startTooltipSequence() {
    // Guards the delayed call from loadAllGems, which can run after the fragment has been removed.
    if (!isAdded()) return;
    if (appPrefs.shouldShowHomeTooltips()) {
      tooltipStep = 0;
      showTooltip();
    }
  }

  /**
   * Compares screen bottoms of the gem card and the list. Example: list bottom 1800 px, card
   * bottom 1500 px gives a 300 px gap; at 3x density 150 dp is 450 px, so this returns false and
   * the tour scrolls.
   */
  private boolean hasSpaceBelow(HomeGemListAdapter.ReHomeViewHolder holder) {
    int[] location = new int[] { 0, 0 };

    View view = holder
        .getBinding()
        .d();
    view.getLocationOnScreen(location);
    int bottom = location[1] + view.getMeasuredHeight();

    binding.gemList.getLocationOnScreen(location);
    int listBottom = location[1] + binding.gemList.getMeasuredHeight();

    return (listBottom - bottom) > PixelUtil.dpToPx(context, VISIBLE_DISTANCE_DP);
  }

  /**
   * Finds the adapter index of the current step's gem. If no gem has that id, the callback is
   * never posted and the tour stops at this step.
   */
  private void scrollToTooltipGem(final Runnable callback) {
    int gemId = TOOLTIP_GEM_IDS[tooltipStep];

    List<Gems> gems = adapter.getGems();
    for (int i = 0; i < gems.size(); i++) {
      if (gems.get(i).getGemId() == gemId) {
        HomeGemListAdapter.ReHomeViewHolder holder = findHolderForGemId(gemId);
        // scroll the gem into place when it isn't shown or lacks room below it
        if (holder == null || !hasSpaceBelow(holder)) {
          int offset = 0;
          if (holder != null) offset = holder.getBinding().d().getMeasuredHeight();
          // Example: list height 1800 px, 300 dp = 900 px at 3x density, card height 400 px gives
          // scrollOffset 500. When the card is not bound, offset stays 0.
          int scrollOffset =
              binding.gemList.getMeasuredHeight() - (int) PixelUtil.dpToPx(context, SCROLL_OFFSET_DP) - offset;
          layoutManager.b(i, scrollOffset);
        }
        // Posting defers the callback until after the pending scroll and layout, so it can find
        // the newly bound holder.
        binding.gemList.post(callback);
        break;
      }
    }
  }

  /**
   * Shared by showTooltip, its scroll callback and the click listener, so a step's index must not
   * change while its scroll is pending.
   */
  private int tooltipStep = 0;
  /**
   * Each tap hides the tip and moves to the next step. After the last step it restores the normal
   * bottom padding and clears the preference, so the tour is not shown again.
   */
  private HomeTooltipLayout.OnTipClickListener tooltipClickListener =
      new HomeTooltipLayout.OnTipClickListener() {
        @Override public void onClick(View tipView) {
          binding.tooltipLayout.setVisibility(View.GONE);
          if (tooltipStep + 1 < TOOLTIP_GEM_IDS.length) {
            tooltipStep++;
            showTooltip();
          } else {
            // reach the end
            setListBottomPadding(context.getResources()
                .getDimensionPixelSize(R.dimen.dp_base_padding));
            appPrefs.setShouldShowHomeTooltips(false);
          }
        }
      };

  private void showTooltip() {
    // The larger bottom padding lets the list scroll far enough to bring lower gems up into place
    // during the tour.
    setListBottomPadding(context.getResources()
        .getDimensionPixelSize(R.dimen.dp_tooltip_list_padding_bottom));

    scrollToTooltipGem(new Runnable() {
      @Override public void run() {
        HomeGemListAdapter.ReHomeViewHolder holder = findHolderForGemId(TOOLTIP_GEM_IDS[tooltipStep]);

        if (holder != null) {
          View anchorView =
              holder.getBinding()
                  .d()
                  .findViewById(TOOLTIP_VIEW_IDS[tooltipStep]);

          // Without the anchor view the tip is never shown and no listener is set, so the tour
          // stalls at this step.
          if (anchorView == null) return;

          binding.tooltipLayout.setVisibility(View.VISIBLE);
          binding.tooltipLayout.showTip(anchorView, HomeTooltipLayout.DismissMode.TouchAnywhere,
              TOOLTIP_POSITIONS[tooltipStep]);
          binding.tooltipLayout.setTipContent(TOOLTIP_TEXT_IDS[tooltipStep]);
          binding.tooltipLayout.setListener(tooltipClickListener);
        }
      }
    });
  }

  /**
   * Changes only the bottom padding and keeps the other three sides.
   */
  private void setListBottomPadding(int size) {
    binding.gemList.setPadding(
        binding.gemList.getPaddingLeft(), binding.gemList.getPaddingTop(),
        binding.gemList.getPaddingRight(), size);
  }

  /**
   * Shows the first-period tip only when the period count is 0. The baseActivity check covers a
   * result that arrives after onDetach.
   */
  private void showFirstPeriodTooltip() {
    periodService.getPeriodCount()
        .a(RXUtils.applySchedulers())
        .b(new Action1<Integer>() {
          @Override public void call(Integer count) {
            if (count > 0 || baseActivity == null) return;

            // The anchor is looked up in the activity's views, not the fragment's list.
            View anchorView = baseActivity.findViewById(R.id.navigation_log);
            if (anchorView != null) {

              binding.tooltipLayout.setVisibility(View.VISIBLE);
              binding.tooltipLayout.showTip(anchorView,
                  HomeTooltipLayout.DismissMode.TouchTarget);
              binding.tooltipLayout.setTipContent(R.string.tooltip_first_time_period);
              binding.tooltipLayout.setToastText(getString(R.string.first_period_toast));
              binding.tooltipLayout.setListener(new HomeTooltipLayout.OnTipClickListener() {
                @Override public void onClick(View tipView) {
                  // Tapping the tip opens OnBoardingActivity. Nothing here stores that the tip was
                  // shown, so it appears again whenever the count is still 0.
                  startActivity(
                      new Intent(baseActivity, OnBoardingActivity.class));
                  binding.tooltipLayout.setVisibility(View.GONE);
                }
              });
            }
          }
        });
  }

  private void showGiftBoxTooltip() {
    final Gems gems = findGiftBox(adapter.getGems());
    if (gems == null) return;
    // Status 1 anchors on gift_container_1 and opens the detail screen; status 2 anchors on
    // gift_container_2 and opens the gift link. Each status has its own shown flag, and an empty
    // tooltip text skips both.
    if (gems.getGiftBox().getStatus() == 1) {
      if (appPrefs.isGiftBoxTooltipShown()
          || TextUtils.isEmpty(gems.getGiftBox().getTooltip())
          || baseActivity == null) {
        return;
      }

      View anchorView = baseActivity.findViewById(R.id.gift_container_1);
      if (anchorView != null) {
        binding.tooltipLayout.setVisibility(View.VISIBLE);
        binding.tooltipLayout.showTip(anchorView,
            HomeTooltipLayout.DismissMode.TouchTarget);
        binding.tooltipLayout.setTipContent(gems.getGiftBox().getTooltip());
        binding.tooltipLayout.setListener(new HomeTooltipLayout.OnTipClickListener() {
          @Override public void onClick(View tipView) {
            binding.tooltipLayout.setVisibility(View.GONE);
            int[] screenLocation = new int[2];
            tipView.getLocationOnScreen(screenLocation);

            // Request code 1003 is the one onActivityResult handles with the new-gift-box
            // animation.
            startActivityForResult(
                GiftBoxDetailActivity.createIntent(baseActivity, gems.getGiftBox(),
                    screenLocation), 1003);
            // The flag is set only when the tip is tapped, so a tip that is never tapped appears
            // again on later loads.
            appPrefs.setGiftBoxTooltipShown(true);
          }
        });
      }
    } else if (gems.getGiftBox().getStatus() == 2 &&
        !appPrefs.isGiftLinkTooltipShown() &&
        !TextUtils.isEmpty(gems.getGiftBox().getTooltip()) &&
        baseActivity != null) {
      View anchorView = baseActivity.findViewById(R.id.gift_container_2);
      if (anchorView != null) {
        binding.tooltipLayout.setVisibility(View.VISIBLE);
        binding.tooltipLayout.showTip(anchorView,
            HomeTooltipLayout.DismissMode.TouchTarget);
        binding.tooltipLayout.setTipContent(gems.getGiftBox().getTooltip());
        binding.tooltipLayout.setListener(new HomeTooltipLayout.OnTipClickListener() {
          @Override public void onClick(View tipView) {
            binding.tooltipLayout.setVisibility(View.GONE);
            // Adding the link to the visited set makes the status-2 branch of loadAllGems append
            // the footer on the reload below.
            Set<String> links = appPrefs.getVisitedGiftLinks();
            if (links == null) links = new HashSet<>();
            links.add(gems.getGiftBox().getLink());
            appPrefs.setVisitedGiftLinks(links);
            startActivity(WebViewShellActivity.createIntent(baseActivity,
                gems.getGiftBox().getLink()));
            appPrefs.setGiftLinkTooltipShown(true);
            loadAllGems();
          }
        });
      }
    }
  }

  /**
   * Returns the first gem whose type is GIFT_BOX, or null when there is none.
   */
  private Gems findGiftBox(List<Gems> gems) {
    for (Gems gem : gems) {
      if (gem.getGemType() == GemType.GIFT_BOX) {
        return gem;
      }
    }

    return null;
  }

  /**
   * Returns null when no gem has the id or when its row is not currently laid out, because
   * findViewHolderForAdapterPosition gives null for positions that are not laid out.
   */
  private HomeGemListAdapter.ReHomeViewHolder findHolderForGemId(int gemId) {
    List<Gems> gems = adapter.getGems();
    for (int i = 0; i < gems.size(); i++) {
      if (gems.get(i).getGemId() == gemId) {
        return (HomeGemListAdapter.ReHomeViewHolder) binding.gemList.findViewHolderForAdapterPosition(i);
      }
    }
    return null;
  }

  /**
   * Compares the current premium plan state with the stored one. On a change it reloads gems and
   * stores the new state, so the reload happens once per change.
   */
  private void checkPremiumStatus() {
    boolean isPremium = Swerve.getInstance().hasPlan(Constants.Plans.PREMIUM);

    if (appPrefs.getLastPremiumStatus() != isPremium) {
      ErrorLogger.log("PremiumStatus change -> reloadGems");
      gemsManager.reloadGems();

      appPrefs.setLastPremiumStatus(isPremium);
    }
  }

  @Override public void onStop() {
    // Adapter resources are released before the superclass handles stop.
    adapter.release();
    super.onStop();
  }

  @Override public void onDetach() {
    super.onDetach();
    // Cleared so the async callbacks that check baseActivity for null skip their work after
    // detach.
    baseActivity = null;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // After a 500 ms delay, request 1002 refreshes the insight row, but only when that row is laid
    // out and bound to the insight binding type.
    if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
      binding.gemList.postDelayed(new Runnable() {
        @Override
        public void run() {
          HomeGemListAdapter.ReHomeViewHolder holder =
              (HomeGemListAdapter.ReHomeViewHolder) binding.gemList.findViewHolderForAdapterPosition(
                  HomeGemListAdapter.INSIGHT_POSITION);

          if (holder != null && holder.getBinding() instanceof ItemHealthInsightGemHomeBinding) {
            ItemHealthInsightGemHomeBinding ib =
                (ItemHealthInsightGemHomeBinding) holder.getBinding();

            adapter.refreshInsight(ib);
          }
        }
      }, 500);
    }

    if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
      binding.gemList.postDelayed(new Runnable() {
        @Override
        public void run() {
          // Relies on data being non-null and carrying the JSON extra, which RESULT_OK from the
          // gift box screen is expected to guarantee.
          Gems newGiftBox = GsonUtil.getGson().fromJson(data.getStringExtra(NEW_GIFT_BOX_EXTRA), Gems.class);
          animateGiftBox(binding.gemList, newGiftBox);
        }
      }, 300);
    }
  }

  /**
   * Animates giftContent toward 1 and giftCover toward 0 on two properties over 300 ms each. When
   * the cover's listener callback b fires, it rearranges the list in timed steps. The local
   * binding shadows the fragment's binding field.
   */
  private void animateGiftBox(RecyclerView listView, final Gems newGiftBox) {
    final HomeGemListAdapter.ReHomeViewHolder holder =
        (HomeGemListAdapter.ReHomeViewHolder) listView.findViewHolderForAdapterPosition(
            HomeGemListAdapter.GIFT_BOX_POSITION);

    if (holder == null || !(holder.getBinding() instanceof ItemGiftBoxHomeBinding)) return;

    final ItemGiftBoxHomeBinding binding = (ItemGiftBoxHomeBinding) holder.getBinding();

    ViewCompat.s(binding.giftContent).d(1.0f).a(300l).c();
    ViewCompat.s(binding.giftContent).e(1.0f).a(300l).c();

    ViewCompat.s(binding.giftCover).d(0).a(300l).c();
    ViewCompat.s(binding.giftCover).e(0).a(300l).a(new ViewPropertyAnimatorListener() {
          @Override public void a(View view) {
          }

          @Override public void b(View view) {
            // Clears the listener so later animations on giftCover do not run this chain again.
            ViewCompat.s(binding.giftCover).a((ViewPropertyAnimatorListener) null);

            // Moves the old gift box from GIFT_BOX_POSITION to the end of the list, then 350 ms
            // later inserts the new one at GIFT_BOX_POSITION.
            Gems giftBox = adapter.getGems().remove(HomeGemListAdapter.GIFT_BOX_POSITION);
            adapter.getGems().add(giftBox);
            adapter.notifyItemMoved(HomeGemListAdapter.GIFT_BOX_POSITION, adapter.getItemCount() - 1);
            binding.giftCover.postDelayed(new Runnable() {
              @Override public void run() {
                adapter.getGems().add(HomeGemListAdapter.GIFT_BOX_POSITION, newGiftBox);
                adapter.notifyItemInserted(HomeGemListAdapter.GIFT_BOX_POSITION);
                binding.giftCover.postDelayed(new Runnable() {
                  @Override public void run() {
                    // After another 200 ms, the old box is removed only if the last row is still a
                    // gift box. For status 1 it is replaced by the first gem of its gift list.
                    if (adapter.getGems().get(adapter.getItemCount()-1).getGemType() == GemType.GIFT_BOX) {
                      Gems previousGiftBox = adapter.getGems().remove(adapter.getItemCount()-1);
                      if (previousGiftBox.getGiftBox().getStatus() == 1) {
                        adapter.getGems().add(previousGiftBox.getGiftBox().getGiftGemList().get(0));
                      }
                    }
                    adapter.notifyDataSetChanged();
                    binding.getRoot().postDelayed(new Runnable() {
                      @Override public void run() {
                        // The tooltip check waits 100 ms so the rebound rows can lay out first,
                        // and gemsManager reloads the full gem data.
                        showGiftBoxTooltip();
                      }
                    }, 100);

                    gemsManager.reloadGems();
                  }
                }, 200);
              }
            }, 350);
          }

          @Override public void c(View view) {
          }
        }).c();
  }

  @Override public void setUserVisibleHint(boolean visible) {
    super.setUserVisibleHint(visible);
    // hide the list, app bar and toolbar while the page isn't visible
    if (binding != null) {
      binding.gemList.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

      CoordinatorLayout.LayoutParams p =
          (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();

      // The app bar height is set to the activity_vertical_margin_higher dimension while visible
      // and to 0 while hidden.
      p.height = visible ?
          getActivity().getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin_higher) : 0;
      binding.appBar.setLayoutParams(p);
      binding.toolbar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
  }
}
