/*
 * Drives a guest or a signed-in user into HomeActivity under Robolectric, for the tests of the
 * screens reached from home. The guest path runs from the onboarding intent through
 * `pickLastPeriod`, which answers the cycle step if it is still open, picks a day in the period
 * editor and hands the editor's result back to the onboarding by hand. It then waits until the
 * period service holds a period before it builds home. `launch` instead goes through RootActivity
 * for a user who is already signed in. The other helpers reach rows of the Me tab, scroll views
 * into sight, tap through the tutorial and find the gem list, always polling with `AppStart.await`
 * until the state they need exists.
 */
package com.weldetra.android.eve.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.HomeFragment3FragmentBinding;
import com.weldetra.android.eve.ui.RootActivity;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.eve.ui.onboarding.PeriodEditorLogActivity;
import com.weldetra.android.eve.ui.picker.BirthControlMethodPicker;
import com.weldetra.android.eve.ui.picker.CycleLengthPicker;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The way to home for the tests of the screens reached from it: a guest gets started
 * (AppStart.getStarted), taps a 28-day cycle and her last period in on the onboarding, and
 * home opens.
 */
public final class HomeStart {
  /** Home, with the given gems (JSON as the server sends them) in the server's home feed. */
  public static HomeActivity open(String... gems) {
    // Three days is the default start of the last period; `get()` returns the activity that
    // `setup()` has created, started and resumed.
    return start(3, gems).get();
  }

  /** Home, after the onboarding that AppStart.getStarted opened (its intent). */
  public static HomeActivity openAfter(Intent started) {
    // Uses the same three-day period as `open`, but starts from an onboarding intent the caller
    // has already obtained, so the caller can act on the app before home opens.
    return onboard(started, 3).get();
  }

  /** Home started, her last period having begun the given days ago. */
  public static ActivityController<HomeActivity> start(int periodDaysAgo, String... gems) {
    // `AppStart.getStarted` supplies the onboarding intent, and the gems it is given become the
    // server's home feed.
    return onboard(AppStart.getStarted(gems), periodDaysAgo);
  }

  /**
   * Shared by `start` and `openAfter`; `started` must be the intent that opens OnBoardingActivity.
   * Home is built from a fresh intent, not from anything the onboarding starts, so this path never
   * taps the onboarding's Done.
   */
  private static ActivityController<HomeActivity> onboard(Intent started, int periodDaysAgo) {
    OnBoardingActivity onboarding =
        Robolectric.buildActivity(OnBoardingActivity.class, started).setup().get();
    pickLastPeriod(onboarding, periodDaysAgo);
    // Home is built only once the chosen period has been stored, so it opens with that period and
    // not with an empty history.
    AppStart.await(() -> !onboarding.periodService.hasNoPeriods());
    return Robolectric.buildActivity(HomeActivity.class, new Intent(onboarding, HomeActivity.class))
        .setup();
  }

  /** Home as the launcher opens it for a user who is signed in and done with the onboarding. */
  public static HomeActivity launch() {
    Context app = RuntimeEnvironment.getApplication();
    // The package's launch intent is resolved to whichever activity the manifest names, here built
    // as RootActivity, which decides where a launch goes.
    Robolectric.buildActivity(RootActivity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    Intent home = AppStart.next();
    // Fails unless RootActivity forwarded to home, that is, unless the user is signed in and done
    // with the onboarding.
    Assert.assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
  }

  /** A row of home's Me tab, once she has tapped its bottom-bar item and the tab shows the row. */
  public static View meRow(HomeActivity home, int id) {
    AppStart.tapMenuItem(home, R.id.nav_me);
    // Tab contents are attached after the menu tap, so the lookup is retried until the view
    // exists.
    AppStart.await(() -> home.findViewById(id) != null);
    return scrolledTo(home.findViewById(id));
  }

  /** The view, once the user has scrolled its list or page until the screen shows it whole. */
  public static View scrolledTo(View view) {
    // A view that has not been laid out has zero height and could not be scrolled into sight; the
    // wait is bounded by 3000.
    AppStart.await(() -> view.getHeight() > 0, 3000);
    // Asks the scrolling parents to show the whole view at once (`immediate` is true), not with an
    // animation.
    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
    // The condition already holds; the call is there only for the pass `AppStart.await` makes
    // before returning, so the scroll settles before the view is handed back.
    AppStart.await(() -> true);
    return view;
  }

  /**
   * The onboarding's three steps as a user taps them: a 28-day cycle, the last period (three days
   * ago, on the period editor), the birth control method of the picker's row; then Done. Returns
   * what it opens.
   */
  public static Intent onboard(OnBoardingActivity onboarding, int method) {
    // The period is always three days ago here. If the onboarding is still at step 0,
    // `pickLastPeriod` answers the cycle step first.
    pickLastPeriod(onboarding, 3);
    next(onboarding);
    // This button opens the birth control picker as a dialog fragment tagged "birth control
    // picker", which appears asynchronously.
    AppStart.tap(onboarding.binding.nextButton);
    AppStart.await(() -> onboarding.getSupportFragmentManager()
        .findFragmentByTag("birth control picker") != null);
    BirthControlMethodPicker picker = (BirthControlMethodPicker) onboarding
        .getSupportFragmentManager().findFragmentByTag("birth control picker");
    // `method` is an index among the list's current child views, so only rows that are laid out
    // can be chosen.
    AppStart.tapRow(((AlertDialog) picker.getDialog()).getListView().getChildAt(method));
    next(onboarding);
    // Returns the intent that Done started, taken from `AppStart.next`.
    return AppStart.next();
  }

  /** Next, once the step's answer has enabled it. */
  private static void next(OnBoardingActivity onboarding) {
    // `titleText` serves as the step's Next control; tapping it before the answer enables it would
    // be lost.
    AppStart.await(() -> onboarding.binding.titleText.isEnabled());
    AppStart.tap(onboarding.binding.titleText);
  }

  /**
   * The last period step: its button opens the period editor, where a tap on the day the given days
   * before today selects a period from it, and Done hands the range back to the onboarding.
   */
  public static void pickLastPeriod(OnBoardingActivity onboarding, int daysAgo) {
    // Step 0 means the cycle step is still unanswered. `backButton` opens the cycle-length picker,
    // and child 6 of its list is the row the comment names.
    if (onboarding.step == 0) { // 28-day cycle first
      AppStart.tap(onboarding.binding.backButton);
      AppStart.await(() -> onboarding.getSupportFragmentManager()
          .findFragmentByTag("cycle length picker") != null);
      AppStart.tapRow(((CycleLengthPicker) onboarding.getSupportFragmentManager()
          .findFragmentByTag("cycle length picker")).binding.listView.getChildAt(6));
      next(onboarding);
    }
    AppStart.tap(onboarding.binding.startButton);
    // The intent is kept because the editor is built from it and the result must later be matched
    // to this same request.
    Intent intent = AppStart.next();
    PeriodEditorLogActivity editor =
        Robolectric.buildActivity(PeriodEditorLogActivity.class, intent).setup().visible().get();
    RecyclerView calendar = editor.findViewById(R.id.calendar);
    // Today's cell is recognised by its month line showing the "today" label; the one-element
    // array lets the lambda record the cell it finds.
    String today = editor.getString(R.string.grid_calendar_view_today);
    View[] todayCell = new View[1];
    AppStart.await(() -> {
      for (int i = 0; i < calendar.getChildCount(); i++) {
        TextView month = calendar.getChildAt(i).findViewById(R.id.grid_day_month_text);
        if (today.contentEquals(month.getText())) todayCell[0] = calendar.getChildAt(i);
      }
      return todayCell[0] != null;
    });
    // Day cells are addressed by adapter position, counting back from today's. For example, today
    // at position 400 and `daysAgo` 3 gives position 397.
    int day = calendar.getChildAdapterPosition(todayCell[0]) - daysAgo;
    calendar.scrollToPosition(day);
    // After the scroll the target's holder is bound only on a later layout, so the tap waits for
    // it.
    AppStart.await(() -> calendar.findViewHolderForAdapterPosition(day) != null);
    AppStart.tap(calendar.findViewHolderForAdapterPosition(day).itemView);
    AppStart.tap(editor.findViewById(R.id.done_button));
    // Delivers the editor's result code and data to the onboarding as the answer to `intent`;
    // without this the onboarding would never learn the chosen range.
    shadowOf(onboarding).receiveResult(intent, shadowOf(editor).getResultCode(),
        shadowOf(editor).getResultIntent());
  }

  /**
   * Home's tutorial as a user taps through it (a tap on the overlay ends a step) until home opens
   * the next screen, the forecast intro; returns its intent.
   */
  public static Intent tapThroughTutorial(HomeActivity home) {
    // The ViewModel is fetched with the home tab's fragment as owner, so it is the same instance
    // the fragment uses and shows the live tutorial step.
    HomeFragment3ViewModel model = new ViewModelProvider((HomeFragment3) home
        .getSupportFragmentManager().findFragmentByTag("home_tab_" + R.id.nav_home))
        .get(HomeFragment3ViewModel.class);
    Intent[] next = new Intent[1];
    // Stops at whichever comes first: ten taps, or an activity being started.
    for (int step = 0; step < 10 && next[0] == null; step++) {
      HomeTutorialFragment.TutorialStep current = model.getCurrentStep();
      HomeTutorialFragment tutorial = (HomeTutorialFragment) home.getSupportFragmentManager()
          .findFragmentByTag("home tutorial fragment");
      View arrow = tutorial.getBinding().belowTipBinding.arrow; // covers home; the tip points
      // Taps only once the overlay covers the whole window and its arrow is laid out; an earlier
      // tap might not reach the overlay.
      AppStart.await(() -> arrow.isShown() && arrow.getHeight() > 0
          && tutorial.requireView().getHeight() == home.getWindow().getDecorView().getHeight());
      AppStart.tap(tutorial.requireView());
      // Each tap must either start an activity or advance the step within 5000. The assignment
      // keeps the started intent, because `getNextStartedActivity` removes it from the shadow's
      // queue.
      AppStart.await(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null
          || model.getCurrentStep() != current, 5000);
    }
    // Null if ten steps pass without home starting anything.
    return next[0];
  }

  /** The home tab's gem list. */
  public static RecyclerView gemList(HomeActivity home) {
    // Returns null when no HomeFragment3 is attached.
    for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
      if (tab instanceof HomeFragment3) {
        return DataBindingUtil.<HomeFragment3FragmentBinding>getBinding(tab.requireView())
            .recycleView;
      }
    }
    return null;
  }
}
