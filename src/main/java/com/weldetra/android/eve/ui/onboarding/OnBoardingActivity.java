/*
 * Runs a three-step onboarding flow: average cycle length, then the last period range, then the
 * birth control method. Each step has its own layout in stepViews, indexed by step. Picker dialogs
 * and the period editor store the user's choices through HealthProfileService or PeriodService,
 * then call updateNextButton to enable titleText, the control that nextAction uses to advance.
 * showStep switches pages, disables that control and calls refreshCurrentStep, which re-reads
 * stored values so a step already answered is enabled at once. The cycle preview comes from
 * buildCycles until onPredictionUpdated replaces it with the engine's first cycle, and leaving the
 * last step marks onboarding finished and opens CycleViewActivity.
 */
package com.weldetra.android.eve.ui.onboarding;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityOnBoardingBinding;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.model.CycleInfo;
import com.weldetra.android.eve.model.ReminderSetting;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.pref.AppPrefHelper;
import com.weldetra.android.eve.pref.AppPersistPrefs;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.eve.sync.SyncService;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.cycle.CycleViewActivity;
import com.weldetra.android.eve.ui.picker.BirthControlMethodPicker;
import com.weldetra.android.eve.ui.picker.CycleLengthPicker;
import com.weldetra.android.eve.ui.utils.TimePickerFragment;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.trion.base.ActivityLifeCycleEvent;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.log.Blaster;
import com.google.common.collect.Range;
import com.google.common.collect.TreeRangeSet;
import com.google.common.primitives.Ints;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class OnBoardingActivity extends LexieBaseActivity implements
    PredictionEngine.OnPredictionUpdateListener {

  public ActivityOnBoardingBinding binding;
  /**
   * Index into stepViews and stepNames, from 0 to 2. It is saved under "on boarding step" so a
   * recreated activity resumes on the same page.
   */
  public int step = 0;
  /**
   * Latest period range, filled either by periodListener or by the editor result. Step 1 counts as
   * answered only once startDay is set.
   */
  public SimpleDate startDay;
  public SimpleDate endDay;

  /**
   * Cycles behind the preview; only the first one is drawn by cycleView.
   */
  public ArrayList<CycleInfo> cycles;
  /**
   * One layout per step, in the same order as stepNames. The last index is the final step, which
   * gets the done label.
   */
  public View[] stepViews;
  public static String[] stepNames = {"cycle length", "last period", "birth control",};

  @Inject public HealthProfileService healthProfileService;
  @Inject public PeriodService periodService;
  @Inject public PredictionEngine predictionEngine;
  @Inject public UserManager userManager;
  @Inject public UserService userService;
  @Inject public ReminderManager reminderManager;

  public TimePickerFragment timePickerFragment;

  /**
   * Held so that onDestroy can stop the period stream.
   */
  private Subscription periodSubscription;

  /**
   * Enables or disables titleText, the advance control. Enabling also styles the current step's
   * answer button white on the raised background: backButton at step 0, startButton at step 1,
   * nextButton otherwise. Disabling only greys titleText and leaves those answer buttons as they
   * were.
   */
  public void updateNextButton(boolean enabled) {
    binding.titleText.setEnabled(enabled);
    if (enabled) {
      binding.titleText.setTextColor(Color.WHITE);

      if (step == 0) {
        binding.backButton.setTextColor(Color.WHITE);
        binding.backButton.setBackgroundResource(R.drawable.raised_button_rounded_corners);
      } else if (step == 1) {
        binding.startButton.setTextColor(Color.WHITE);
        binding.startButton.setBackgroundResource(R.drawable.raised_button_rounded_corners);
      } else {
        binding.nextButton.setTextColor(Color.WHITE);
        binding.nextButton.setBackgroundResource(R.drawable.raised_button_rounded_corners);
      }
    } else {
      binding.titleText.setTextColor(ContextCompat.getColor(getApplicationContext(),
          R.color.translucentGray));
    }
  }

  /**
   * Restores the current page from stored data. A cycle length of 10 or less counts as not yet
   * chosen, so step 0 stays disabled until the picker saves one. Step 1 also needs startDay, and
   * step 2 needs a positive birth control value.
   */
  public void refreshCurrentStep() {
    int cycleLength = healthProfileService.getProfileInt(HealthProfileService.HealthProfileKey.PERIOD_CYCLE);
    switch (step) {
      case 0: {
        if (cycleLength > 10) {
          binding.backButton.setText(getResources()
              .getQuantityString(R.plurals.on_boarding_average_cycle_days, cycleLength,
                  cycleLength));
          buildCycles(cycleLength);
          updateNextButton(true);
        }
        break;
      }
      case 1: {
        if (cycleLength > 10) {
          binding.backButton.setText(getResources()
              .getQuantityString(R.plurals.on_boarding_average_cycle_days, cycleLength,
                  cycleLength));
          buildCycles(cycleLength);
        }
        if (startDay != null) {
          onPredictionUpdated();
          updateNextButton(true);
        }
        break;
      }
      case 2: {
        onPredictionUpdated();
        int birthControl = healthProfileService.getProfileInt(HealthProfileService.HealthProfileKey.BIRTH_CONTROL);
        if (birthControl > 0) {
          // The value's position in hp_birth_control_values selects its label in
          // hp_birth_control_names. indexOf gives -1 for a value missing from the array, which
          // skips the label and leaves the control disabled.
          int index = Ints.asList(getResources().getIntArray(R.array.hp_birth_control_values))
              .indexOf(birthControl);
          if (index >= 0) {
            String birthControlName = getResources().getStringArray(R.array.hp_birth_control_names)[index];
            binding.nextButton.setText(birthControlName);
            updateNextButton(true);
          }
        }
        break;
      }
    }
  }

  /**
   * Builds a one-cycle placeholder around today so the preview has something to draw before any
   * predictions exist. For example, with 28 the cycle runs from tomorrow to 28 days from today. It
   * replaces cycles entirely and redraws cycleView.
   */
  public void buildCycles(int cycleLength) {
    cycles = new ArrayList<>();
    CycleInfo cycle = new CycleInfo();
    cycle.setCycleBegin(SimpleDate.now().plusDays(1));
    cycle.setCycleEnd(SimpleDate.now().plusDays(cycleLength));
    cycle.setPeriodBegin(SimpleDate.now().plusDays(-1));
    cycle.setPeriodEnd(SimpleDate.now().plusDays(-2));
    cycles.add(cycle);

    binding.cycleView.setCycle(cycles.get(0));
    binding.cycleView.invalidate();
  }

  /**
   * Labels titleText, the advance control, from a string resource.
   */
  public void setNextButtonText(int id) {
    binding.titleText.setText(id);
  }

  // region Pill Reminder Tip

  public final void showPillReminderTip() {
    // Shows the inline tip and wires its buttons. Both buttons hide the tip and the divider, and
    // only yes goes on to the time picker.
    Blaster.logEvent("page_impression_period_pill_reminder");
    binding.divider.setVisibility(View.VISIBLE);
    binding.reminderTipDown.getRoot().setVisibility(View.VISIBLE);
    binding.reminderTipDown.titleText.setText(R.string.tip_pill_reminder_title);

    binding.divider.setOnClickListener(null);

    binding.reminderTipDown.noButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Blaster.logEvent("button_click_home_pill_reminder_no");
        binding.reminderTipDown.getRoot().setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
      }
    });
    binding.reminderTipDown.yesButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Blaster.logEvent("button_click_home_pill_reminder_yes");
        binding.reminderTipDown.getRoot().setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
        showPillReminderPicker();
      }
    });
  }

  /**
   * The fragment and its listener are built on first use, and later calls show the same fragment
   * again.
   */
  public final void showPillReminderPicker() {
    if (timePickerFragment == null) {
      timePickerFragment = new TimePickerFragment();
      timePickerFragment.setOnTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
        @Override public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
          // The Calendar keeps today's date and the current seconds; only the hour and minute are
          // replaced.
          Calendar reminderTime = Calendar.getInstance();
          reminderTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
          reminderTime.set(Calendar.MINUTE, minute);

          SimpleDate today = SimpleDate.now();
          // Minutes since the start of today as SimpleDate reports it. Integer division drops the
          // leftover seconds, so picking 08:30 gives 510 when that start is local midnight.
          long minsAfterToday = (reminderTime.getTimeInMillis() - today.getStartOfDayMillis()) / 60000;

          JSONObject pillReminderJson = new JSONObject();
          try {
            pillReminderJson.put("enabled", 1);
            pillReminderJson.put("local_time_mins", minsAfterToday);
            JSONObject updateReminder = new JSONObject();
            updateReminder.put("pill_reminder", pillReminderJson);
            // Saves the reminder under notification_setting as pill_reminder with enabled and
            // local_time_mins. It then turns on push notifications, schedules the local reminder
            // and starts a sync.
            userService.updateUserFieldAsync("notification_setting", updateReminder);
            userService.updateUserFieldAsync("receive_push_notification", 1);
            reminderManager.scheduleReminder(ReminderManager.ReminderType.PILL, minsAfterToday);
            showToast(R.string.toast_pill_reminder, Toast.LENGTH_SHORT);
            SyncService.startSyncFromContext(getApplicationContext());
          } catch (JSONException e) {
            Timber.e(e, "SetPillReminderJsonException");
          }
        }
      });
    }
    timePickerFragment.show(getSupportFragmentManager(), "pillReminderPick");
  }

  // endregion

  @Override public void onCreate(Bundle savedInstanceState) {
    // Fills the @Inject fields before the code below uses them.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    // Registered here and removed again in onDestroy.
    predictionEngine.addListener(this);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding);

    // Index order matches stepNames: 0 is cycle length, 1 is last period, 2 is birth control.
    stepViews = new View[]{
        binding.pageTwoLayout,
        binding.pageThreeLayout,
        binding.introLayout
    };

    setSupportActionBar(binding.toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setElevation(0);
    }

    // Keeps startDay and endDay in step with the saved periods. Results arrive on the main thread
    // because the listener updates views.
    periodSubscription = periodService.observeSortedPeriods()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(periodListener);

    // Resumes the saved step after recreation; a fresh start begins at step 0.
    if (savedInstanceState != null) {
      showStep(savedInstanceState.getInt("on boarding step", 0));
    } else {
      showStep(0);
    }
  }

  /**
   * Left empty; showStep logs this screen's page events instead.
   */
  @Override public void trackImpression() {
  }

  @Override public void onDestroy() {
    super.onDestroy();
    predictionEngine.removeListener(this);
    if (periodSubscription != null) {
      periodSubscription.unsubscribe();
    }
  }

  /**
   * Home steps back one page, hiding the current one first, or closes the flow from the first
   * page.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        if (step == 0) {
          finish();
        } else {
          stepViews[step].setVisibility(View.GONE);
          showStep(step - 1);
        }
        break;
      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("on boarding step", step);
  }

  /**
   * Called both by the engine and by refreshCurrentStep. An empty result keeps the current preview
   * instead of clearing it.
   */
  @Override public void onPredictionUpdated() {
    ArrayList<CycleInfo> cData = predictionEngine.getAllCycles();
    if (cData.size() <= 0) {
      return;
    }
    cycles = cData;
    binding.cycleView.setCycle(cycles.get(0));
    binding.cycleView.invalidate();
  }

  /**
   * Callers hide the old page before calling this. It shows the new page with the done label on
   * the last index and next elsewhere, disables the advance control, and lets refreshCurrentStep
   * re-enable it if the step already has data.
   */
  public final void showStep(int step) {
    Blaster.logEvent("page_impression_onboarding");
    this.step = step;
    Blaster.logEvent("page_impression_onboarding", LoggingUtil.buildParams("onboarding_step",
        stepNames[step]));
    if (step == (stepViews.length - 1)) {
      setNextButtonText(R.string.on_boarding_done);
    } else {
      setNextButtonText(R.string.on_boarding_next);
    }
    updateNextButton(false);
    stepViews[step].setVisibility(View.VISIBLE);
    refreshCurrentStep();
  }

  /**
   * The picker row maps through hp_birth_control_values to the stored value, and the label comes
   * from the picker's own items at the same row.
   */
  public void setBirthControl(View view) {
    final BirthControlMethodPicker picker = new BirthControlMethodPicker();
    picker.setUserClickListener(new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, final int which) {
        final int birthControl =
            Ints.asList(getResources().getIntArray(R.array.hp_birth_control_values)).get(which);
        binding.nextButton.setText(picker.getItems()[which]);

        healthProfileService.updateProfileAsync(HealthProfileService.HealthProfileKey.BIRTH_CONTROL, birthControl)
            .compose(RXUtils.<Void>defaultTransformer())
            .subscribe(new Action1<Void>() {
              @Override public void call(Void aVoid) {
                ReminderSetting pillReminder = userManager.getUser()
                    .getNotificationSetting(getApplicationContext())
                    .getPillReminder();
                // Value 4 offers the pill reminder tip, but only when the user's pill reminder is
                // not already enabled.
                if (birthControl == 4 && !pillReminder.isEnabled()) {
                  showPillReminderTip();
                }
                updateNextButton(true);
              }
            });
      }
    });
    picker.show(getSupportFragmentManager(), "birth control picker");
  }

  public void setCycleLength(View view) {
    CycleLengthPicker picker = new CycleLengthPicker();
    picker.setSelectListener(new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // Picker rows start at 22 days: row 0 is 22, row 6 is 28.
        final int cycleLength = which + 22;
        binding.backButton.setText(getResources()
            .getQuantityString(R.plurals.on_boarding_average_cycle_days, cycleLength, cycleLength));
        // The preview rebuild and enabling wait until the save completes.
        healthProfileService.updateProfileAsync(HealthProfileService.HealthProfileKey.PERIOD_CYCLE, cycleLength)
            .compose(RXUtils.<Void>defaultTransformer())
            .subscribe(new Action1<Void>() {
              @Override public void call(Void aVoid) {
                buildCycles(cycleLength);
                updateNextButton(true);
              }
            });
      }
    });
    // When canShowDialog returns false the picker is not shown and the step is unchanged.
    if (canShowDialog()) {
      picker.show(getSupportFragmentManager(), "cycle length picker");
    }
  }

  /**
   * Opens the period editor with the current range, if there is one. Request code 100 is matched
   * in onActivityResult.
   */
  public void setLastPeriodStart(View view) {
    Intent intent = new Intent(this, PeriodEditorLogActivity.class);
    if (startDay != null) {
      intent.putExtra("start day", startDay);
    }
    if (endDay != null) {
      intent.putExtra("end day", endDay);
    }
    startActivityForResult(intent, 100);
  }

  /**
   * At step 0 the first tap also records the launch and cycle preferences and the forecast date.
   * The last step clears the in-progress flag, opens the cycle view with popup set and finishes.
   * Other steps hide the current page and show the next one.
   */
  public void nextAction(View view) {
    if (step == 0) {
      AppPrefs prefs = new AppPrefs(getApplicationContext());
      AppPrefHelper prefHelper = new AppPrefHelper(prefs);
      prefHelper.holdForNextLaunch();
      prefHelper.holdOfferForNextLaunch();
      prefHelper.startCycle();
      prefs.setNewForecastShowDate(SimpleDate.now().toString());
    }
    if (step == (stepViews.length - 1)) {
      new AppPersistPrefs(this).setOnboardingInProgress(false);
      Intent intent = new Intent(this, CycleViewActivity.class);
      intent.putExtra("popup", true);
      startActivity(intent);
      finish();
    } else {
      stepViews[step].setVisibility(View.GONE);
      showStep(step + 1);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // An editor closed without a selection returns no data, so nothing changes.
    if (data == null) {
      return;
    }
    if (requestCode == 100) {
      startDay = data.getParcelableExtra("start day");
      endDay = data.getParcelableExtra("end day");
      String startBtnText = (String) DateFormat.format("MMM d",
          startDay.getDate().toDate());
      String endBtnText = (String) DateFormat.format("MMM d", endDay.getDate().toDate());
      binding.startButton.setText(getString(R.string.on_boarding_last_period_range,
          startBtnText, endBtnText));
      TreeRangeSet<SimpleDate> periods = TreeRangeSet.create();
      periods.add(Range.closed(startDay, endDay));

      // Inclusive day count: an end four days after the start gives 5.
      int periodLength = endDay.daysSince(startDay) + 1;
      // Saves the period length and then the period range, off the main thread. The chain is
      // dropped at STOP. On success it enables the advance control and starts a sync; errors are
      // only logged.
      healthProfileService.updateProfileAsync(HealthProfileService.HealthProfileKey.PERIOD_LENGTH, periodLength)
          .compose(this.<Void>bindUntilEvent(ActivityLifeCycleEvent.STOP))
          .subscribeOn(Schedulers.io())
          .flatMap(new Func1<Void, Observable<Void>>() {
            @Override public Observable<Void> call(Void aVoid) {
              return periodService.savePeriodRange(
                  Range.closed(startDay, endDay));
            }
          })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new Action1<Void>() {
                @Override public void call(Void aVoid) {
                  updateNextButton(true);
                  SyncService.startSyncFromContext(getApplicationContext());
                }
              },
              new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                  Timber.e(throwable, "healthProfileService error");
                }
              });
    }
  }

  /**
   * Follows the last period in the list, taking its end from getPeOrPredicted. A null or empty
   * list clears both dates, so step 1 no longer counts as answered.
   */
  public Action1<List<Period>> periodListener = new Action1<List<Period>>() {
    @Override public void call(List<Period> periods) {
      if (periods == null || periods.size() <= 0) {
        startDay = null;
        endDay = null;
        return;
      }
      Period period = periods.get(periods.size() - 1);
      startDay = SimpleDate.parse(period.getPb());
      endDay = SimpleDate.parse(period.getPeOrPredicted());
      binding.startButton.setText(getString(R.string.on_boarding_last_period_range,
          startDay.toString(), endDay.toString()));
      binding.startButton.setTextColor(Color.WHITE);
      binding.startButton.setBackgroundResource(R.drawable.raised_button_rounded_corners);
    }
  };
}
