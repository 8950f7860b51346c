/*
 * Drives the home screen: a selected cycle day in its own slot, a list of further cycle-day child
 * fragments below it, an ads card, a premium section, a rating card and a two-step tutorial
 * bubble. Cycle days come from dataItemCache as an observable list. refreshAction rebuilds the
 * list or updates it in place, while pullRefreshAction only appends new days after a pull. Child
 * fragments are tagged by list index, and cycleDayFragmentCount tracks how many exist; it is saved
 * to the state bundle and restored in b(Bundle). Refreshes fire from z(), from DataItemChanged
 * events and from the prediction listener callback, which is registered in z() and removed in A().
 */
package com.weldetra.android.eve.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.FragmentHomeBinding;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.event.DataItemChanged;
import com.weldetra.android.eve.model.CycleInfo;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.prediction.PredictionListener;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.ui.LexieBaseFragment;
import com.weldetra.android.eve.ui.cycleday.CycleDayFragment;
import com.weldetra.android.eve.ui.gems.GemStoreActivity;
import com.weldetra.android.eve.ui.journal.AddBestFriendActivity;
import com.weldetra.android.eve.ui.journal.DailyJournalsFragment;
import com.weldetra.android.eve.ui.log.DailyLogActivity;
import com.weldetra.android.eve.util.EmailUSHelper;
import com.weldetra.android.eve.util.IntentUtils;
import com.weldetra.android.eve.util.PixelUtil;
import com.weldetra.android.eve.util.PremiumCallback;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.prime.app.AppSettings;
import com.weldetra.android.prime.ui.widget.ClickListener;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.widget.CycleDataListener;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import timber.log.Timber;

public class HomeFragment extends LexieBaseFragment implements
    PredictionListener, CycleDataListener, SwipyRefreshLayout.OnRefreshListener {

  @Inject DataItemCache dataItemCache;
  @Inject UserClient userClient;
  @Inject PredictionEngine predictionEngine;
  @Inject UserManager userManager;
  @Inject Context context;
  @Inject AppSettings primeHelper;
  @Inject PremiumUtil premiumUtil;

  /**
   * Set in onCreateView. The refresh actions, click handlers and tutorial all read it, so they
   * need the view to exist first.
   */
  FragmentHomeBinding binding;

  /**
   * Full refresh: the first date goes to the selected_cycle slot and the rest fill cycle_list,
   * reusing existing fragments by index and removing only the surplus. Example: four dates and
   * five listed fragments give one selected fragment, then fragments 4 and 3 are removed and
   * fragments 0 to 2 take the last three dates, leaving a count of 3.
   */
  Action1<List<SimpleDate>> refreshAction = new Action1<List<SimpleDate>>() {
    @Override
    public void call(List<SimpleDate> cycleDays) {
      updateCycleDays(cycleDays);
    }

    public void updateCycleDays(List<SimpleDate> cycleDays) {
      // Cycle infos are fetched once and searched for each date. A date with no matching cycle
      // gets a null period start and end.
      List<CycleInfo> cycleInfoList = predictionEngine.getCycleInfos(0);

      if (!cycleDays.isEmpty()) {
        SimpleDate selectedDate = cycleDays.get(0);

        CycleDayFragment cycleDayFragment =
            (CycleDayFragment) q().a(R.id.selected_cycle);

        CycleInfo cycleInfo = CycleInfo.findByDate(cycleInfoList, selectedDate);
        SimpleDate periodStart =
            cycleInfo == null ? null : cycleInfo.getStartDate();
        SimpleDate periodEnd =
            cycleInfo == null ? null : cycleInfo.getEndDate();

        // The selected fragment is created only the first time. After that, its dates are updated
        // and its header redrawn, so the slot holds a single fragment.
        if (cycleDayFragment == null) {
          FragmentTransaction ft = q().a();
          ft.b(R.id.selected_cycle,
              CycleDayFragment.newInstance(selectedDate, periodStart, periodEnd));
          ft.a();
        } else {
          cycleDayFragment.setDates(selectedDate, periodStart, periodEnd);
          cycleDayFragment.refreshHeader();
        }

        binding.selectedCycle.setVisibility(View.VISIBLE);
        // Drops the selected date so the list below starts at the second date. subList returns a
        // view of the caller's list, not a copy.
        cycleDays = cycleDays.subList(1, cycleDays.size());
        refreshAdsCard();
      } else {
        // With no dates, the ads card, ads section and selected slot are hidden, and the list
        // handling below still runs on the empty list.
        binding.adsCard.setVisibility(View.GONE);
        binding.adsSection.setVisibility(View.GONE);
        binding.selectedCycle.setVisibility(View.GONE);
      }


      Timber.b("preload: count: %d childcount: %d", cycleDayFragmentCount,
          binding.cycleList.getChildCount());

      // verify cycleDayFragmentCount is in sync with # of fragments actually inserted
      int childCount = binding.cycleList.getChildCount();
      // A mismatch is only reported to Crashlytics. The refresh carries on using the real child
      // count, which then replaces the tracked count at the end.
      if(childCount != cycleDayFragmentCount) {
        Exception e = new Exception(String.format(Locale.ENGLISH,
            "full refresh: cycle day fragment count (%d) out of sync (%d)",
            cycleDayFragmentCount, childCount));
        Crashlytics.logException(e);
      }

      // With an empty cache, every fragment is removed by tag from the highest index down, which
      // leaves childCount at 0.
      if (dataItemCache.getCount() == 0) {
        binding.emptyView.setVisibility(View.VISIBLE);
        FragmentTransaction ft = q().a();
        while (childCount > 0) {
          childCount--;
          if (findCycleDayFragment(childCount) != null) {
            ft.a(findCycleDayFragment(childCount));
          }
        }

        ft.b();
      } else {
        binding.emptyView.setVisibility(View.GONE);
        FragmentTransaction ft = q().a();
        // Only fragments whose index lies past the new list length are removed, so lower indices
        // can be updated in place below.
        while (childCount > cycleDays.size()) {
          childCount--;

          if (findCycleDayFragment(childCount) != null) {
            ft.a(findCycleDayFragment(childCount));
          }
        }

        for (int i = 0; i < cycleDays.size(); i++) {
          SimpleDate cycleDay = cycleDays.get(i);

          CycleInfo cycleInfo = CycleInfo.findByDate(cycleInfoList, cycleDay);
          SimpleDate periodStart =
              cycleInfo == null ? null : cycleInfo.getStartDate();
          SimpleDate periodEnd =
              cycleInfo == null ? null : cycleInfo.getEndDate();

          // A new tagged fragment is added when the index lies past the existing children or its
          // tag no longer resolves. Otherwise the existing fragment is pointed at the new date.
          if (i >= childCount || findCycleDayFragment(i) == null) {
            ft.a(R.id.cycle_list, CycleDayFragment.newInstance(cycleDay, periodStart, periodEnd),
                CONTENT_FRAGMENT_TAG_PREFIX + i);
          } else {
            CycleDayFragment fragment = findCycleDayFragment(i);
            fragment.setDates(cycleDay, periodStart, periodEnd);
            fragment.refreshHeader();
          }
        }

        // After the loop, exactly cycleDays.size() fragments are expected, and that number becomes
        // the tracked count.
        childCount = cycleDays.size();
        ft.b();
      }

      // set cycleDayFragmentCount to what we know to be the current # of fragments
      cycleDayFragmentCount = childCount;
      Timber.b("postload: count: %d childcount: %d", cycleDayFragmentCount,
          binding.cycleList.getChildCount());
    }
  };
  /**
   * Tutorial position: -1 before the first advance, 0 and 1 while the bubble shows, 2 once it
   * closes.
   */
  private int tutorialStep;
  /**
   * Incremental refresh after a pull: a date equal to the newest listed fragment's date only
   * refreshes that fragment's header, and any other date is appended at the end. Example: three
   * fragments, the last showing date D, with incoming dates D and E refresh fragment 2, add E
   * tagged with index 3 and set the count to 4. Nothing happens when the prediction engine returns
   * no cycle infos.
   */
  Action1<List<SimpleDate>> pullRefreshAction = new Action1<List<SimpleDate>>() {
    @SuppressLint("DefaultLocale")
    @Override
    public void call(List<SimpleDate> cycleDays) {
      refreshCycleDaysIncremental(cycleDays);
    }

    @SuppressLint("DefaultLocale")
    public void refreshCycleDaysIncremental(List<SimpleDate> cycleDays) {
      List<CycleInfo> cycleInfoList = predictionEngine.getCycleInfos(0);
      if (!cycleInfoList.isEmpty()) {
        Timber.b("pre-refresh count: %d childcount: %d", cycleDayFragmentCount,
            binding.cycleList.getChildCount());

        // verify cycleDayFragmentCount is in sync with # of fragments actually inserted
        int childCount = binding.cycleList.getChildCount();
        if(childCount != cycleDayFragmentCount) {
          Exception e = new Exception(String.format(
              "incremental refresh: cycle day fragment count (%d) out of sync (%d)",
              cycleDayFragmentCount, childCount));
          Crashlytics.logException(e);
        }

        // Only the last listed fragment's date is compared with incoming dates, and every other
        // incoming date is appended as a new fragment.
        SimpleDate mostRecentDate = null;
        int mostRecentIndex = childCount - 1;
        if (childCount > 0) {
          mostRecentDate = findCycleDayFragment(childCount - 1).getSelectedDate();
        }

        FragmentTransaction ft = q().a();
        for (SimpleDate cycleDay : cycleDays) {
          // the day of the most recent cycle day fragment:
          // just refresh it
          if (mostRecentDate != null && mostRecentDate.equals(cycleDay)) {
            CycleDayFragment lastFragment = findCycleDayFragment(mostRecentIndex);
            lastFragment.refreshHeader();
          } else {

            CycleInfo cycleInfo = CycleInfo.findByDate(cycleInfoList, cycleDay);

            SimpleDate periodStart =
                cycleInfo == null ? null : cycleInfo.getStartDate();
            SimpleDate periodEnd =
                cycleInfo == null ? null : cycleInfo.getEndDate();

            CycleDayFragment fragment =
                CycleDayFragment.newInstance(cycleDay, periodStart, periodEnd);
            // Tags use the running childCount, so new fragments continue the index sequence that
            // findCycleDayFragment relies on.
            ft.a(R.id.cycle_list, fragment, CONTENT_FRAGMENT_TAG_PREFIX + (childCount));
            childCount++;
          }
        }

        ft.b();

        cycleDayFragmentCount = childCount;
        Timber.b("post-refresh count: %d childcount: %d", cycleDayFragmentCount,
            binding.cycleList.getChildCount());
      }
    }
  };

  /**
   * Number of tagged cycle_list fragments this fragment believes it has added. Both refresh
   * actions compare it with the real child count and then reset it.
   */
  int cycleDayFragmentCount;
  /**
   * Rating card state: NORMAL before any answer, then YES or NO after the first button press,
   * which decides what the second press does.
   */
  private enum EnjoyEveCardStatus {
    NORMAL, YES, NO
  }

  EnjoyEveCardStatus enjoyEveCardStatus = EnjoyEveCardStatus.NORMAL;

  /**
   * Looks up a child fragment by its index tag. Callers check the result for null because an index
   * may have no fragment.
   */
  private CycleDayFragment findCycleDayFragment(int i) {
    return (CycleDayFragment) q().a(CONTENT_FRAGMENT_TAG_PREFIX + i);
  }

  @Override public void b(Bundle savedInstanceState) {
    super.b(savedInstanceState);
    // Injection happens before the saved count is read. The count falls back to 0 both when there
    // is no bundle and when the key is absent.
    LexieApplication.getComponent(n()).inject(this);

    if (savedInstanceState != null) {
      cycleDayFragmentCount = savedInstanceState.getInt(STATE_FRAGMENT_COUNT, 0);
    } else {
      cycleDayFragmentCount = 0;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, 2130968788, container, false);
    binding.setFragment(this);

    binding.swipeRefreshLayout.setOnRefreshListener(this);
    binding.adsCard.setHomeAdsLoadListener(this);

    // Builds addLog, three spaces, then scan, and puts the icon over the middle space. For a
    // 3-character addLog the span covers index 4 to 5, the second of the three spaces.
    String addLog = a(2131427753);
    String scan = a(2131427754);
    SpannableStringBuilder sb = new SpannableStringBuilder();
    sb.append(addLog).append("   ").append(scan);
    Drawable d = ContextCompat.a(n(), R.drawable.home_add_log_icon);
    // Bounds are set before wrapping, because an ImageSpan draws the drawable at its bounds, which
    // start at zero size.
    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
    ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
    sb.setSpan(span, addLog.length() + 1, addLog.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    binding.logHeaderText.setText(sb);

    binding.addLogView.setOnClickListener(new ClickListener() {
      @Override public void onViewClicked(View v) {
        Blaster.logEvent("button_click_home_log_add");

        Intent intent = new Intent(o(), DailyLogActivity.class);
        // Request code 1001 is matched in onActivityResult to scroll to the selected slot when the
        // log screen returns RESULT_OK.
        startActivityForResult(intent, 1001);
      }
    });

    premiumUtil.observe(this, new PremiumCallback() {
      @Override
      public void onHide() {
        binding.premiumSection.setVisibility(View.GONE);
      }

      @Override
      public void onShow() {
        binding.premiumSection.setVisibility(View.VISIBLE);
      }
    });

    // The gems and journals child fragments are placed in their containers each time the view is
    // created.
    FragmentTransaction ft = q().a();
    ft.b(R.id.gems_fragment, new DailyGemsFragment());
    ft.b(R.id.insights_fragment, new DailyJournalsFragment());
    ft.b();

    return binding.getRoot();
  }

  @Override public void z() {
    super.z();

    AppPrefs prefs = new AppPrefs(context);
    // The rating card appears only if it was never dismissed, the app has been opened at least 5
    // times and at least 3 days have passed since the first open.
    if (!prefs.isEnjoyEveCardDismissed() && prefs.getAppOpenCount() >= 5) {
      if(SimpleDate.now().daysSince(SimpleDate.from(prefs.getFirstOpenDate())) >= 3) {
        binding.enjoyEveCard.setVisibility(View.VISIBLE);
      }
    }

    // The listener added here is removed in A(), so prediction callbacks reach this fragment only
    // between those two calls.
    predictionEngine.addListener(this);
    refreshCycleDays();
    binding.rootLayout.postDelayed(new Runnable() {
      @Override public void run() {
        startTutorial();
      }
    }, 1000);
  }

  @Override public void A() {
    super.A();
    predictionEngine.removeListener(this);
  }

  /**
   * Saves the tracked count so that b(Bundle) restores it instead of starting from 0, keeping it
   * in step with the children still in cycle_list.
   */
  @Override
  public void e(Bundle outState) {
    super.e(outState);
    outState.putInt(STATE_FRAGMENT_COUNT, cycleDayFragmentCount);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 1001:
        // Only a RESULT_OK for request 1001 scrolls. All other codes and results go straight to
        // the superclass.
        if (resultCode == Activity.RESULT_OK) {
          binding.scrollView.b(0, binding.selectedCycle.getTop());
          binding.selectedCycle.post(new Runnable() {
            @Override public void run() {
            }
          });
        }
        break;
      default:
        break;
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onRefresh(SwipyRefreshLayoutDirection direction) {
    Blaster.logEvent("home_log_pull_refresh");

    // Loads cycle days, shows a toast when there are none and clears the refresh spinner through
    // the Action0. The list then goes to pullRefreshAction, which only appends.
    subscribe(dataItemCache.loadCycleDays().a(AndroidSchedulers.mainThread())
        .b(new Action1<List<SimpleDate>>() {
          @Override public void call(List<SimpleDate> cycleDays) {
            showEmptyMessage(cycleDays);
          }

          public void showEmptyMessage(List<SimpleDate> cycleDays) {
            if (cycleDays.isEmpty()) {
              showToast(2131427755, Toast.LENGTH_SHORT);
            }
          }
        })
        .a(new Action0() {
          @Override public void call() {
            binding.swipeRefreshLayout.setRefreshing(false);
          }
        }), pullRefreshAction);
  }

  /**
   * Any DataItemChanged event triggers the same refresh as z() and onCycleDataChanged.
   */
  public void onEventMainThread(DataItemChanged event) {
    Timber.b("DataItemChanged event");
    refreshCycleDays();
  }

  /**
   * Refreshes the add-log view first. A non-empty cache is read from its cached days and an empty
   * one is loaded, and either result goes to refreshAction with AndroidSchedulers.mainThread()
   * applied.
   */
  private void refreshCycleDays() {
    binding.addLogView.refresh();

    if (dataItemCache.getCount() > 0) {
      subscribe(dataItemCache.getCachedCycleDays().a(AndroidSchedulers.mainThread()), refreshAction);
    } else {
      subscribe(dataItemCache.loadCycleDays().a(AndroidSchedulers.mainThread()), refreshAction);
    }
  }

  void refreshAdsCard() {
    Timber.b("refresh ads card");
    // Elevation is set to 0 before each ads load. showLoading and hideLoading then toggle
    // adsSection as the card reports loading.
    binding.adsCard.setCardElevation(0);
    binding.adsCard.loadAds();
  }

  /**
   * A first press on either button only swaps the card text and moves to YES or NO. A second Yes
   * press opens the app store after YES, or sends feedback after NO. In both cases the card hides
   * and the dismissal is saved, so z() no longer shows it.
   */
  public void onEnjoyEveYesClick(View v) {
    switch (enjoyEveCardStatus) {
      case NORMAL:
        binding.enjoyEveText.setText(2131427842);
        binding.enjoyEveNegativeButton.setText(2131427845);
        binding.enjoyEvePositiveButton.setText(2131427844);
        enjoyEveCardStatus = EnjoyEveCardStatus.YES;
        break;
      case YES:
        binding.enjoyEveCard.setVisibility(View.GONE);
        IntentUtils.openAppStore(n());
        AppPrefs prefs = new AppPrefs(context);
        prefs.setEnjoyEveCardDismissed(true);
        break;
      case NO:
        binding.enjoyEveCard.setVisibility(View.GONE);
        EmailUSHelper.sendFeedback(o(), userManager);
        prefs = new AppPrefs(context);
        prefs.setEnjoyEveCardDismissed(true);
        break;
      default:
        break;
    }

  }

  /**
   * From NORMAL this switches to the NO wording. In the YES or NO state it only hides the card and
   * saves the dismissal, with no store or feedback action.
   */
  public void onEnjoyEveNoClick(View v) {
    switch (enjoyEveCardStatus) {
      case NORMAL:
        binding.enjoyEveText.setText(2131427838);
        binding.enjoyEveNegativeButton.setText(2131427840);
        binding.enjoyEvePositiveButton.setText(2131427839);
        enjoyEveCardStatus = EnjoyEveCardStatus.NO;
        break;
      case YES:
        binding.enjoyEveCard.setVisibility(View.GONE);
        AppPrefs prefs = new AppPrefs(context);
        prefs.setEnjoyEveCardDismissed(true);
        break;
      case NO:
        binding.enjoyEveCard.setVisibility(View.GONE);
        prefs = new AppPrefs(context);
        prefs.setEnjoyEveCardDismissed(true);
        break;
      default:
        break;
    }
  }

  public void onInviteFriendClick(View view) {
    // With a best friend set, primeHelper.launch is called. Otherwise an event is logged and the
    // add-friend screen opens with the string bff_section_title.
    if (userManager.hasBestFriend()) {
      primeHelper.launch(n(), 0);
    } else {
      Blaster.logEvent("button_click_home_section_header_invite_friend");
      a(AddBestFriendActivity.createIntent(o(), "bff_section_title"));
    }
  }

  public void onGetMoreGemsClick(View view) {
    Blaster.logEvent("button_click_daily_gem_get_more");
    a(new Intent(o(), GemStoreActivity.class));
  }

  @Override public void onCycleDataChanged() {
    refreshCycleDays();
  }

  @Override
  public void showLoading() {
    binding.adsSection.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    binding.adsSection.setVisibility(View.GONE);
  }

  /**
   * The step starts at -1 because stepTutorialIntoNextLevel increments before switching, so the
   * first call shows step 0. When the tutorial is not due, the bubble and overlay are hidden.
   */
  void startTutorial() {
    if(new AppPrefs(context).shouldShowHomeTutorial()) {
      tutorialStep = -1;
      stepTutorialIntoNextLevel(null);
    } else {
      binding.tutorialBubble.setVisibility(View.GONE);
      binding.tutorialOverlay.setVisibility(View.GONE);
    }
  }

  /**
   * Advances the tutorial to the next step.
   */
  public void stepTutorialIntoNextLevel(View view) {
    // Combined status bar and toolbar height. It is subtracted from the screen Y that
    // getLocationOnScreen gives, to get the Y offset passed to the bubble's setY.
    int statusBarHeight = PixelUtil.getStatusBarHeight(context) + PixelUtil.getToolbarHeight(context);
    // The step advances even when o() is null. In that case nothing is shown and that step is
    // passed over.
    tutorialStep++;

    View anchor = null;
    int[] anchorCoords = new int[2];
    // a missing anchor leaves its position and size at 0
    int anchorWidth = 0;
    int anchorHeight = 0;
    float iconX = 0;
    float iconY = 0;
    Point screenSize = new Point();

    if(o() != null) {
      o().getWindowManager().getDefaultDisplay().getSize(screenSize);

      // Steps 0 and 1 place the arrow below an anchor. Step 2 hides everything and turns the
      // tutorial off for good. Later steps match no case and do nothing.
      switch (tutorialStep) {
        case 0:
          binding.tutorialBubble.setVisibility(View.VISIBLE);
          binding.tutorialOverlay.setVisibility(View.VISIBLE);

          anchor = o().findViewById(R.id.home_tutorial_anchor);

          if (anchor != null) {
            anchor.getLocationOnScreen(anchorCoords);
            anchorWidth = anchor.getWidth();
            anchorHeight = anchor.getHeight();
          }
          // Centers the arrow under the anchor using integer division. An anchor at x 100 and
          // width 200 with a 40-wide arrow gives 100 + 100 - 20 = 180. The bubble sits 5 dp below
          // the anchor's bottom edge.
          iconX = anchorCoords[0] + anchorWidth / 2 - binding.tutorialArrow.getWidth() / 2;
          iconY = anchorCoords[1] + anchorHeight + PixelUtil.dpToPx(context, 5.0F);
          binding.tutorialArrow.setX(iconX);
          binding.tutorialBubble.setY(iconY - statusBarHeight);
          binding.tutorialText.setText(2131428302);

          break;
        case 1:
          // Same placement as step 0, measured against the journal fragment view instead of the
          // home anchor.
          anchor = o().findViewById(R.id.journal_fragment);

          if (anchor != null) {
            anchor.getLocationOnScreen(anchorCoords);
            anchorWidth = anchor.getWidth();
            anchorHeight = anchor.getHeight();
          }
          iconX = anchorCoords[0] + anchorWidth / 2 - binding.tutorialArrow.getWidth() / 2;
          iconY = anchorCoords[1] + anchorHeight + PixelUtil.dpToPx(context, 5.0F);
          binding.tutorialArrow.setX(iconX);
          binding.tutorialBubble.setY(iconY - statusBarHeight);
          binding.tutorialText.setText(2131428301);

          break;
        case 2:
          binding.tutorialBubble.setVisibility(View.GONE);
          binding.tutorialOverlay.setVisibility(View.GONE);
          // Saving false makes startTutorial hide the bubble and overlay on every later call
          // instead of restarting the steps.
          new AppPrefs(context).setShowHomeTutorial(false);
          break;
      }
    }
  }

  /**
   * Child tags are this prefix plus the list index, for example CycleDayFragment0 for the first
   * list entry.
   */
  private final static String CONTENT_FRAGMENT_TAG_PREFIX = "CycleDayFragment";
  /**
   * Bundle key under which e(Bundle) saves cycleDayFragmentCount and b(Bundle) reads it back.
   */
  private final static String STATE_FRAGMENT_COUNT = "CycleDayFragmentCount";

}
