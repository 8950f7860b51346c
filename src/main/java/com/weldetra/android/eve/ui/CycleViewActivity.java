/*
 * Shows a swipeable cycle wheel: predictionEngine supplies the cycle list, and two CycleView
 * instances display adjacent cycles, with leftCycleView always one index behind cycleView.
 * Selecting or dragging a day moves the pair of overlay layouts (frontLayout, backLayout) onto
 * that day. Once the selection settles, animationTask rotates the overlay labels on a Handler
 * timer, using the shared animationStep and animationStepCount. Swipes shift both indices and
 * cross-fade the overlays. updateForIndex then refreshes the footer, the labels and the today
 * button. A one-time tutorial footer is placed after the first layout pass. The share action
 * snapshots the root view to a cache file and hands it to a share intent.
 */
package com.weldetra.android.eve.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ActivityCycleViewBinding;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.model.CycleInfo;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.quiz.QuizShare;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.pref.AppPersistPrefs;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.ui.calendar.PeriodTrackerActivity;
import com.weldetra.android.eve.ui.utils.AnimateUtils;
import com.weldetra.android.eve.ui.utils.ToolbarUtil;
import com.weldetra.android.eve.ui.widget.CycleView;
import com.weldetra.android.eve.util.IntentUtils;
import com.weldetra.android.eve.util.PixelUtil;
import com.weldetra.android.eve.util.PremiumDialogListener;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.eve.util.ShareUtil;
import com.weldetra.android.eve.util.ShortcutListener;
import com.weldetra.android.eve.util.ShortcutUtil;
import com.weldetra.android.swerve.widget.AfterLandingDialogFragment;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.common.primitives.Ints;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

import com.weldetra.log.ErrorLogger;

public class CycleViewActivity extends BaseActivity2
    implements PredictionEngine.PredictionListener, CycleView.SwipeListener, CycleView.ItemClickListener, CycleView.DragListener{
  @Inject PredictionEngine predictionEngine;
  @Inject UserManager userManager;
  @Inject PremiumUtil premiumUtil;
  @Inject HealthProfileService healthProfileService;
  @Inject UserClient userClient;
  /**
   * Static, so it is shared by every instance of this activity; refresh and onResume reload it
   * from predictionEngine.
   */
  static ArrayList<CycleInfo> cycles;
  /**
   * Static flag read by animationTask; while it is false, a posted run returns without
   * rescheduling itself.
   */
  static boolean animating = false;
  /**
   * Five dp converted to pixels in onCreate; used as the gap below the left icon when the tutorial
   * footer is placed.
   */
  static float margin = 0;
  ActivityCycleViewBinding binding;
  RelativeLayout frontLayout;
  RelativeLayout backLayout;
  CycleView leftCycleView;
  CycleView cycleView;
  CycleView.CycleDayView selectedDay;
  AppPersistPrefs appPersistPrefs;
  public ObservableField<String> dayOfWeek = new ObservableField<>();
  public ObservableField<String> dayOfMonth = new ObservableField<>();



  /**
   * isBirthControlUsed returns true only when the stored profile value is not one of these
   * entries.
   */
  private int[] birthControlMethods = new int []{4, 5, 6, 7, 8, 9};

  /**
   * Cycle index recorded when a day is selected or dragged. The start value of -2 never equals a
   * real index, since updateForIndex can receive -1 at the lowest, so the first updateForIndex
   * call shows cycle info instead of restarting the rotation.
   */
  int previousIndex = -2;
  Animation fadeOut = new AlphaAnimation(1, 0);
  Animation fadeIn = new AlphaAnimation(0, 1);

  {
    fadeOut.setDuration(200);
    fadeIn.setDuration(200);
    fadeOut.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
        backLayout.setAlpha(0);
      }

      @Override public void onAnimationEnd(Animation animation) {
        frontLayout.setAlpha(0);
        updateCycleViews(true);
      }

      @Override public void onAnimationRepeat(Animation animation) {

      }
    });
    fadeIn.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
        updateBackground();
        backLayout.setAlpha(0);
      }

      @Override public void onAnimationEnd(Animation animation) {
        frontLayout.setAlpha(1);
      }

      @Override public void onAnimationRepeat(Animation animation) {

      }
    });
  }

  ProgressDialog loadingDialog = null;
  /**
   * Current label phase; it wraps modulo animationStepCount, so with a count of 3 the phases run
   * 0,1,2,0 and with 2 they run 0,1,0, never reaching updateDaysCount.
   */
  int animationStep = 0;
  int animationStepCount = 2;
  /**
   * Drawable currently applied to both overlays; updateBackground compares against it so resources
   * are only reset on a change.
   */
  int backgroundRes = R.drawable.bg_cycle_regular;
  /**
   * Advanced before use, so -1 makes the first stepTutorialIntoNextLevel call run step 0.
   */
  int tutorialStep = -1;
  /**
   * Keeps onCycleDragStart from re-running the 1.25x scale animation on every drag callback until
   * onCycleDragEnd clears it.
   */
  boolean enlarged = false;
  private Handler handler = new Handler();

  // Cycles the labels through date, cycle and period info every two seconds.
  Runnable animationTask = new Runnable() {
    // Each run draws the phase for the current step, advances the step and reposts itself with a
    // 2000 ms delay.
    @Override public void run() {
      if (!animating) {
        return;
      }

      switch (animationStep) {
        case 0:
          updateDateLabels(selectedDay, cycleView.index, true);
          break;
        case 1:
          updateCycleLabels(selectedDay, previousIndex);
          break;
        case 2:
          updateDaysCount(selectedDay, previousIndex);
          break;
        default:
          break;
      }

      animationStep = (animationStep + 1) % animationStepCount;
      handler.postDelayed(this, 2000);
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    margin = PixelUtil.dpToPx(this, 5);

    LexieApplication.getComponent(this).inject(this);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_cycle_view);
    binding.setActivity(this);

    // Registers for onDataChanged; onDestroy removes the same listener.
    predictionEngine.addListener(this);
    frontLayout = binding.topBar;
    backLayout = binding.bottomBar;
    leftCycleView = binding.cycleView;
    cycleView = binding.secondaryCycleView;
    cycleView.setRotateListener(this);
    cycleView.setItemClickListener(this);


    ToolbarUtil.initToolbar(this, binding.toolbar, 2131755414);

    appPersistPrefs = new AppPersistPrefs(getApplicationContext());
    // The premium popup appears only when the launching intent carries popup=true and the user is
    // not premium.
    if (getIntent() != null && getIntent().getBooleanExtra("popup", false)
        && !userManager.isUserPremium()) {
      premiumUtil.showPremiumDialog(CycleViewActivity.this,  new PremiumDialogListener() {
        @Override public void onDismiss() {
          appPersistPrefs.setPopupShown(true);
        }

        @Override public void onUpgrade() {
          AfterLandingDialogFragment.show(CycleViewActivity.this);
        }
      });
    }
  }

  @Override protected void onResume() {
    super.onResume();
    cycles = predictionEngine.getCycles();
    // With cycles available, the screen is filled right away. Otherwise a cancelable progress
    // dialog waits for onDataChanged, whose refresh dismisses it; cancelling it finishes the
    // activity.
    if (cycles != null && cycles.size() > 0) {
      refresh();
      cycleView.addListener(this);
    } else if (loadingDialog == null) {
      loadingDialog = ProgressDialog.show(this, "", getString(R.string.refreshing_your_cycle_info),
          true);
      loadingDialog.setCancelable(true);
      loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override public void onCancel(DialogInterface dialog) {
          finish();
        }
      });
    }

    // checkTutorial needs measured view sizes, so it waits for a layout pass; the listener removes
    // itself so it runs once per onResume, with the older removal method used below Jelly Bean.
    binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        checkTutorial();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
          binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
      }
    });
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.gift_card_menu, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      // Share falls through to the superclass result instead of returning true directly.
      case R.id.menu_item_share:
        share();
        break;
      default:
        break;
    }

    return super.onOptionsItemSelected(item);
  }


  @Override protected void onDestroy() {
    predictionEngine.removeListener(this);
    super.onDestroy();
  }

  @Override protected void onPause() {
    stopCycleAnimation();
    super.onPause();
  }

  @Override protected void trackPageImpression() {
    Blaster.logEvent("page_impression_cycle_view");
  }

  @Override public void onDataChanged() {
    // The prediction callback is marshalled onto the UI thread because refresh touches views.
    runOnUiThread(new Runnable() {
      @Override public void run() {
        refresh();
      }
    });
  }

  /**
   * Reloads cycles, points cycleView at the last cycle and leftCycleView at the one before it,
   * then updates labels for the last index.
   */
  void refresh() {
    cycles = predictionEngine.getCycles();
    if (cycles.size() > 0) {
      CycleInfo lastCycle = cycles.get(cycles.size() - 1);
      // A last cycle whose end date is still in the future is cut back to today, so it is drawn
      // only up to the current day.
      if (SimpleDate.now().isBefore(lastCycle.getEndDate())) {
        lastCycle.setEndDate(SimpleDate.now());
      }
    }

    CycleView.setCycles(cycles);
    leftCycleView.setIndex(cycles.size() - 2);
    cycleView.setIndex(cycles.size() - 1);
    leftCycleView.invalidate();
    cycleView.invalidate();
    updateForIndex(cycleView.index);

    // When the loading dialog is still up, onResume skipped adding the cycle listener, so it is
    // added here before the dialog is dismissed.
    if (loadingDialog != null) {
      cycleView.addListener(this);
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }

  /**
   * Restores the previous selection, or jumps to today if nothing was selected. It then
   * unregisters itself, so a reset is handled only once for each addListener call.
   */
  @Override public void onCycleReset() {
    if (selectedDay != null) {
      cycleView.selectDate(selectedDay.getDate());
    } else {
      backToToday(null);
    }

    cycleView.removeListener(this);
  }

  /**
   * Swipe forward: the back overlay takes over the front's visibility and both indices move up by
   * one. Example: left 3 and right 4 become left 4 and right 5.
   */
  @Override public void onSwipeNext(float angle) {
    backLayout.setAlpha(frontLayout.getAlpha());
    frontLayout.setAlpha(0);
    cycleView.setIndex(leftCycleView.index + 2);
    leftCycleView.setIndex(leftCycleView.index + 1);
    leftCycleView.invalidate();

    updateForIndex(cycleView.index);
  }

  /**
   * Swipe back mirrors onSwipeNext. Example: left 3 and right 4 become left 2 and right 3.
   */
  @Override public void onSwipePrevious(float angle) {
    frontLayout.setAlpha(backLayout.getAlpha());
    backLayout.setAlpha(0);
    cycleView.setIndex(leftCycleView.index);
    leftCycleView.setIndex(leftCycleView.index - 1);
    leftCycleView.invalidate();

    updateForIndex(cycleView.index);
  }

  /**
   * Starts the tutorial when preferences ask for it, otherwise hides the footer and divider.
   */
  void checkTutorial() {
    AppPrefs appPrefs = new AppPrefs(getApplicationContext());
    if (appPrefs.shouldShowTutorial()) {
      tutorialStep = -1;
      stepTutorialIntoNextLevel(null);
    } else {
      binding.footerLayout.setVisibility(View.GONE);
      binding.divider.setVisibility(View.GONE);
    }
  }

  /**
   * Also bound as a click handler, which is why it takes a View. Step 0 shows the footer, and step
   * 1 hides it and stores the tutorial as done. Calls past step 1 fall through the switch and
   * change nothing.
   */
  public void stepTutorialIntoNextLevel(View view) {
    // The status bar height is subtracted only on SDK 18 and below; on newer versions the offset
    // is zero.
    int statusBarHeight = Build.VERSION.SDK_INT <= 18 ? PixelUtil.getStatusBarHeight(this) : 0;

    tutorialStep++;

    int[] position = new int[2];
    Point size = new Point();
    getWindowManager().getDefaultDisplay().getSize(size);
    float destinationX = 0;
    float destinationY = 0;

    switch (tutorialStep) {
      case 0:
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.VISIBLE);

        binding.leftIcon.getLocationOnScreen(position);

        // Centers the footer icon horizontally and places the footer one margin below the left
        // icon, lifted a further 10 dp.
        destinationX =
            (binding.footerLayout.getWidth() / 2 - binding.footerIcon.getWidth() / 2);
        destinationY = position[1] + binding.leftIcon.getHeight() + margin;
        binding.footerIcon.setX(destinationX);
        binding.footerLayout.setY(destinationY - statusBarHeight - PixelUtil.dpToPx(this, 10));

        // The hint text depends on isBirthControlUsed.
        binding.emptyText.setText(isBirthControlUsed() ? R.string.pill_below : R.string.calendar_below);
        break;
      case 1:
        binding.footerLayout.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
        new AppPrefs(getApplicationContext()).setShowTutorial(false);
        break;
    }
  }

  /**
   * Footer shows "today" for the last cycle and the cycle's date range for older ones. Coming back
   * to the previously selected cycle restarts the label rotation for selectedDay; any other valid
   * index stops it and shows that cycle's length.
   */
  void updateForIndex(int index) {

    if (index == cycles.size() - 1) {
      AnimateUtils.animateText(binding.footerText, getString(R.string.today), 200);
    } else if (index < cycles.size() && index >= 0) {
      SimpleDate startDate = cycles.get(cycleView.index).getStartDate();
      SimpleDate endDate = cycles.get(cycleView.index).getEndDate();
      AnimateUtils.animateText(binding.footerText, SimpleDate.formatRange(startDate, endDate), 200);
    }

    if (previousIndex == index) {
      startCycleAnimation(selectedDay);
    } else if (index < cycles.size() && index >= 0) {
      stopCycleAnimation();
      showCycleInfo(index);
    }

    // The today button is shown for every earlier cycle. On the last cycle it is hidden only when
    // the selected day is today; otherwise it is left as it is.
    if (index < cycles.size() - 1) {
      updateTodayButton(false);
    } else if (selectedDay != null && SimpleDate.now().daysSince(selectedDay.getDate()) == 0) {
      updateTodayButton(true);
    }
  }

  /**
   * Shows "cycle / <length> / days" in the three labels; indices at or beyond the list size are
   * ignored.
   */
  void showCycleInfo(int index) {
    if (index < cycles.size()) {
      CycleInfo cycle = cycles.get(index);
      int cycleLength = cycle.getLength();
      String cycleLengthString = String.valueOf(cycleLength);
      String titleString = getString(R.string.cycle);
      String cycleLengthUnitString = getString(R.string.days);
      AnimateUtils.animateText(binding.monthLabel, titleString, 200);
      AnimateUtils.animateText(binding.yearLabel, cycleLengthString, 200);
      AnimateUtils.animateText(binding.weekLabel, cycleLengthUnitString, 200);
    }
  }

  void updateDateLabels(CycleView.CycleDayView cycleDayView, int index, boolean shallAnimate) {
    // Index is clamped into 0..size-1 before lookup.
    index = index >= cycles.size() ? cycles.size() - 1 : index;
    index = index < 0 ? 0 : index;

    SimpleDate simpleDate = cycleDayView.getDate();
    CycleInfo cycleInfo = cycles.get(index);

    String dayOfWeek = (String) DateFormat.format("EEEE", simpleDate.toCalendarDate().toDate());
    AnimateUtils.animateText(binding.monthLabel, dayOfWeek, shallAnimate ? 200 : 0);

    String monthDay = (String) DateFormat.format("MMM d", simpleDate.toCalendarDate().toDate());
    SpannableString spannableString = new SpannableString(monthDay);
    spannableString.setSpan(new RelativeSizeSpan(0.9f), 0, spannableString.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    AnimateUtils.animateText(binding.yearLabel, spannableString, shallAnimate ? 200 : 0);

    // Day number within the cycle counts from 1: a selected date equal to the cycle start gives
    // daysSince 0, so it shows 1.
    CharSequence cycleDay =  getResources().getString(R.string.cycle_day,
        simpleDate.daysSince(cycleInfo.getStartDate()) + 1);

    AnimateUtils.animateText(binding.weekLabel, cycleDay, shallAnimate ? 200 : 0);
  }

  /**
   * Picks one phrase for the selected date, testing in this order: period end, fertile start,
   * fertile end, a cycle that is not the last, then the predicted next start. The first match
   * wins. Out-of-range indices are logged and nothing changes.
   */
  void updateCycleLabels(CycleView.CycleDayView cycleDayView, int index) {
    if (index >= cycles.size() || index < 0) {
      ErrorLogger.log(new Exception("invalid cycle index: " + index), "invalid cycle index");
      return;
    }
    String monthString = null;
    String yearString = "";
    String weekString = null;

    CycleInfo cycleInfo = cycles.get(index);
    SimpleDate simpleDate = cycleDayView.getDate();
    weekString = getString(R.string.days);

    List<CycleInfo> possibleNextCycles = predictionEngine.getRecentCycles(1);
    CycleInfo nextCycle = null;

    // The next start date is taken from the last of predictionEngine.getRecentCycles(1); when that
    // list is empty the labels are left unchanged.
    if (!possibleNextCycles.isEmpty()) {
      nextCycle = possibleNextCycles.get(possibleNextCycles.size() -1);
    } else {
      return;
    }

    int daySpan = -1;
    if (cycleInfo.getPeriodEnd() != null && !simpleDate.isBefore(cycleInfo.getPeriodEnd())) {
      monthString = getString(R.string.end);
      daySpan = cycleInfo.getPeriodEnd().daysSince(simpleDate) + 1;
    } else if (cycleInfo.getFertileStart() != null && simpleDate.isAfter(cycleInfo.getFertileStart())) {
      monthString = getString(R.string.fertile_window);
      daySpan =  cycleInfo.getFertileStart().daysSince(simpleDate);
    } else if (cycleInfo.getFertileEnd() != null && !simpleDate.isBefore(cycleInfo.getFertileEnd())) {
      monthString = getString(R.string.fertile_window_end);
      daySpan = cycleInfo.getFertileEnd().daysSince(simpleDate) + 1;
    } else if (index != cycles.size() - 1) {
      monthString = getString(R.string.in);
      daySpan = cycleInfo.getEndDate().daysSince(simpleDate) + 1;
    } else if (simpleDate.isAfter(nextCycle.getNextStart())) {
      monthString = getString(R.string.in);
      daySpan = nextCycle.getNextStart().daysSince(simpleDate);
    } else if (simpleDate.isBefore(nextCycle.getNextStart())) {
      monthString = getString(R.string.ago);
      daySpan = simpleDate.daysSince(nextCycle.getNextStart());
    } else {
      monthString = getString(R.string.expected_today);
      daySpan = -1;
      yearString = getString(R.string.period_can_start_today);
      weekString =  getString(R.string.period_can_start_today2);
    }

    // A span of exactly 1 uses the singular unit string.
    if (daySpan == 1) {
      weekString = getString(R.string.day);
    }

    AnimateUtils.animateText(binding.monthLabel, monthString, 200);
    AnimateUtils.animateText(binding.yearLabel, daySpan >= 0 ? String.valueOf(daySpan) : yearString, 200);
    AnimateUtils.animateText(binding.weekLabel, weekString, 200);
  }

  void updateDaysCount(CycleView.CycleDayView cycleDayView, int index) {
    // The value is cast to int and used both as the plural quantity and as the format argument.
    int afterDays = (int) predictionEngine.getCycleLengthFor(cycleDayView.getDate());
    String monthString = getString(R.string.period_in);
    String yearString = getResources().getQuantityString(R.plurals.day, afterDays, afterDays);
    String weekString = getString(R.string.if_trion_is_proud);
    AnimateUtils.animateText(binding.monthLabel, monthString, 200);
    AnimateUtils.animateText(binding.yearLabel, yearString, 200);
    AnimateUtils.animateText(binding.weekLabel, weekString, 200);
  }

  /**
   * Stops any pending run first, so only one animationTask chain is ever queued. The third phase
   * (updateDaysCount) is enabled only when the cycle length for the date is at least 7 and
   * isBirthControlUsed is true.
   */
  void startCycleAnimation(CycleView.CycleDayView cycleDayView) {
    stopCycleAnimation();

    animating = true;
    animationStep = 0;
    animationStepCount = predictionEngine.getCycleLengthFor(cycleDayView.getDate()) >= 7 && isBirthControlUsed() ? 3 : 2;
    handler.post(animationTask);
  }

  void stopCycleAnimation() {
    animating = false;
    handler.removeCallbacks(animationTask);
  }

  /**
   * While scrolling into the next cycle, the back overlay fades out with the angle: radius 90
   * gives alpha 270/360 = 0.75. On the same cycle, the front overlay is hidden until the radius
   * passes the selected day's angle.
   */
  @Override public void onCycleScroll(float radius, int index) {
    if (index == previousIndex + 1) {
      backLayout.setAlpha((360 - radius) / 360);
    } else if (index == previousIndex) {
      if (radius < selectedDay.getAngle()) {
        frontLayout.setAlpha(0);
      } else {
        frontLayout.setAlpha(1);
      }
    }
  }

  @Override public void onCycleSelected(CycleView.CycleDayView cycleDayView) {
    // Tapping the already selected day while an overlay is visible does nothing.
    if (cycleDayView == selectedDay &&
        (binding.topBar.getAlpha() > 0 || binding.bottomBar.getAlpha() > 0)) {
      return;
    }

    CycleView.CycleDayView previousDay = selectedDay;
    if (cycleDayView != selectedDay) {
      previousIndex = cycleView.index;

      setSelectedDay(cycleDayView);

      // A new view object with the same date and position counts as the same spot: the selection
      // is updated but no fade or rotation starts.
      if (previousDay != null && previousDay.getDate().equals(cycleDayView.getDate()) &&
          previousDay.getX() == cycleDayView.getX() && previousDay.getY() == cycleDayView.getY()) {
        return;
      }

      frontLayout.clearAnimation();
      backLayout.clearAnimation();
      // A mostly visible front overlay fades out first, and its listener repositions it
      // afterwards; otherwise it is repositioned at once with a fade-in.
      if (frontLayout.getAlpha() > 0.5) {
        frontLayout.startAnimation(fadeOut);
      } else {
        updateCycleViews(true);
      }

      startCycleAnimation(cycleDayView);
    }
  }

  /**
   * During a drag the overlay follows the day without fades and shows only date labels;
   * onCycleDragEnd restores the scale and restarts the rotation.
   */
  @Override public void onCycleDragStart(CycleView.CycleDayView cycleDayView) {
    if (!enlarged) {
      enlarged = true;
      frontLayout.animate().scaleX(1.25f).scaleY(1.25f).setDuration(200).start();
    }

    if (cycleDayView != selectedDay) {
      previousIndex = cycleView.index;
      setSelectedDay(cycleDayView);

      frontLayout.clearAnimation();
      backLayout.clearAnimation();
      if (frontLayout.getAlpha() > 0.5) {
        frontLayout.setAlpha(0);
      }
      updateCycleViews(false);
      stopCycleAnimation();
      updateDateLabels(cycleDayView, previousIndex, false);
    }
  }

  @Override public void onCycleDragEnd() {
    enlarged = false;
    frontLayout.animate().scaleX(1).scaleY(1).setDuration(200).start();
    startCycleAnimation(selectedDay);
  }

  /**
   * Requires selectedDay to be non-null. Updates the bound day texts and moves both overlays onto
   * the selected day. The fade path leaves the background change to fadeIn's start callback.
   */
  void updateCycleViews(boolean useFade) {
    SimpleDate simpleDate = selectedDay.getDate();
    dayOfMonth.set(String.valueOf(simpleDate.getDayOfMonth()));
    String dayOfWeekStr = DateFormat.format("EEE", simpleDate.toCalendarDate().toDate()).toString();
    dayOfWeek.set(dayOfWeekStr.toUpperCase());
    float x = getCycleX();
    float y = getCycleY();
    frontLayout.setX(x);
    backLayout.setX(x);
    frontLayout.setY(y);
    backLayout.setY(y);

    if (useFade) {
      frontLayout.startAnimation(fadeIn);
      frontLayout.setAlpha(1);
    } else {
      updateBackground();
      frontLayout.setAlpha(1);
      backLayout.setAlpha(0);
    }
  }

  float getCycleX() {
    // Centers the overlay horizontally on the day's point, offset by cycleView's own position.
    return selectedDay.getX() - frontLayout.getWidth() / 2 + cycleView.getX();
  }

  float getCycleY() {
    // Places the overlay above the day by the overlay's width.
    return selectedDay.getY() - frontLayout.getWidth() + cycleView.getY();
  }

  /**
   * Period, fertile and regular day views map to their drawables; any other view type keeps the
   * current one.
   */
  void updateBackground() {
    int res = backgroundRes;
    if (selectedDay instanceof CycleView.CyclePeriodDayView) {
      res = R.drawable.bg_cycle_period;
    } else if (selectedDay instanceof CycleView.CycleFertileDayView) {
      res = R.drawable.bg_cycle_fertile;
    } else if (selectedDay instanceof CycleView.CycleRegularDayView) {
      res = R.drawable.bg_cycle_regular;
    }

    if (res != backgroundRes) {
      backgroundRes = res;
      frontLayout.setBackgroundResource(backgroundRes);
      backLayout.setBackgroundResource(backgroundRes);
    }
  }

  public void openCalendarView(View v) {
    Blaster.logEvent("button_click_cycle_view_calendar");
    Intent calendar = new Intent(this, PeriodTrackerActivity.class);
    startActivity(calendar);
  }

  /**
   * Called with null from onCycleReset, so the analytics event is logged only for real clicks.
   */
  public void backToToday(View v) {
    if (v != null) {
      Blaster.logEvent("button_click_home_cycle_back_to_today");
    }
    SimpleDate today = SimpleDate.now();
    cycleView.setIndex(cycles.size() - 1);
    leftCycleView.setIndex(cycles.size() - 2);
    updateForIndex(cycles.size() - 1);
    cycleView.selectDate(today);

    leftCycleView.invalidate();
  }

  void setSelectedDay(CycleView.CycleDayView selectedDay) {
    this.selectedDay = selectedDay;

    // The today button is hidden exactly when the selected date is today.
    if (selectedDay.getDate().daysSince(SimpleDate.now()) == 0) {
      updateTodayButton(true);
    } else {
      updateTodayButton(false);
    }
  }

  /**
   * A true argument hides the button and false shows it. A request is skipped when alpha already
   * moves that way: a show request returns while alpha is above 0, and a hide request while alpha
   * is below 1. So at alpha 0.4, mid-fade, neither request runs.
   */
  void updateTodayButton(boolean gone) {
    float alpha = binding.subtitleView.getAlpha();
    if (alpha > 0 && !gone || alpha < 1 && gone) {
      return;
    }

    binding.subtitleView.animate()
        .alpha(gone ? 0 : 1)
        .setDuration(200).start();
    binding.subtitleView.setClickable(!gone);
  }

  public void share() {
    Blaster.logEvent("button_click_home_cycle_share");
    ShareUtil.share(this, userClient, ShareUtil.ShareType.CYCLE_VIEW, "0", new ShareUtil.ShareListener() {
      @Override public void onShare(QuizShare quizShare) {
        shareCycleImage(quizShare);
      }
    });
  }

  static String tempImageName = "temp_cycle_view.jpg";
  private void shareCycleImage(final QuizShare quizShare) {
    // The snapshot goes to a fixed file name in the external cache directory, so each share
    // overwrites the previous image.
    final String path = getExternalCacheDir() + "/" + tempImageName;

    ShortcutUtil.createShortcut(binding.getRoot(), path, 0, new ShortcutListener() {
      // The toolbar and today button are hidden while the view is captured, so they are left out
      // of the image.
      @Override public void onStart() {
        binding.toolbar.setVisibility(View.GONE);
        binding.subtitleView.setVisibility(View.GONE);
        animating = false;
      }

      @Override public void onEnd() {
        binding.toolbar.setVisibility(View.VISIBLE);
        animating = true;
        // The today button is restored only when the selected day is not today, matching
        // setSelectedDay.
        if (selectedDay.getDate().daysSince(SimpleDate.now()) == 0) {
          binding.subtitleView.setVisibility(View.GONE);
        } else {
          binding.subtitleView.setVisibility(View.VISIBLE);
        }
      }
    }).subscribe(new Action1<Boolean>() {
      @Override public void call(Boolean success) {
        if (success) {
          IntentUtils.shareImage(CycleViewActivity.this, quizShare.getItem(), new File(path));
        } else {
          showToast(R.string.error_unknown_message, 0);
        }
      }
    });
  }

  /**
   * Reads the birth control value from the health profile and checks whether it appears in
   * birthControlMethods.
   */
  private boolean isBirthControlUsed() {
    int birthControl = healthProfileService.getInt(HealthProfileService.HealthProfileKey.BIRTH_CONTROL);
    return Ints.asList(birthControlMethods).indexOf(birthControl) == -1;
  }
}
