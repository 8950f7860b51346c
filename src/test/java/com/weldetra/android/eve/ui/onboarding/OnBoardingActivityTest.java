/*
 * Runs the onboarding steps in order: cycle length, last period and birth control with its
 * reminder. Each step's next button is enabled only once an answer is stored. Between the first
 * and second step the activity is recreated, and the test checks that the step survives and that
 * two buttons don't overlap. At the end it checks the started cycle view and the stored profile
 * values, and waits for the reminder and the period, which are stored asynchronously.
 */
package com.weldetra.android.eve.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;


import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.db.service.HealthProfileService.HealthProfileKey;
import com.weldetra.android.eve.ui.cycle.CycleViewActivity;
import com.weldetra.android.eve.ui.picker.BirthControlMethodPicker;
import com.weldetra.android.eve.ui.picker.CycleLengthPicker;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A guest who got started taps through the onboarding: a 28-day cycle from its picker, the
 * last period tapped on the period editor's calendar (the phone turns on that step), the pill
 * with its reminder time; each is stored and Done opens the cycle view.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

  /**
   * The screen rectangle of a view's visible part, used to check that two buttons don't overlap
   * after the rebuild.
   */
  private static Rect onScreen(View view) {
    Rect rect = new Rect();
    view.getGlobalVisibleRect(rect);
    return rect;
  }

  @Test
  public void tappedAnswersAreStoredAndCycleViewOpens() {
    AppStart.server();
    ActivityController<OnBoardingActivity> controller =
        Robolectric.buildActivity(OnBoardingActivity.class, AppStart.getStarted()).setup();
    OnBoardingActivity activity = controller.get();
    assertEquals("How long is your cycle?", activity.binding.pageTwoText.getText().toString());
    // On this first step, the button named backButton is the one that opens the cycle length
    // picker.
    AppStart.tap(activity.binding.backButton);
    CycleLengthPicker cycleLength = (CycleLengthPicker) activity.getSupportFragmentManager()
        .findFragmentByTag("cycle length picker");
    // The seventh row of the list; the final PERIOD_CYCLE check expects it to stand for 28.
    AppStart.tapRow(cycleLength.binding.listView.getChildAt(6));
    // The next button stays disabled until an answer is stored.
    AppStart.await(() -> activity.binding.titleText.isEnabled());
    // the picked length reads as days on the step's button, and the step's next button as Next
    assertTrue(activity.binding.backButton.getText().toString().matches("\\d+ days"));
    assertEquals("Next", activity.binding.titleText.getText().toString());
    AppStart.tap(activity.binding.titleText);
    // step counts from 0, so 1 is the last period step.
    assertEquals(1, activity.step);

    // the phone turns on the last period step: the step stays, its button clear of the first's
    controller.recreate();
    OnBoardingActivity turned = controller.get();
    // Lets the rebuilt layout finish its posted work before positions are measured.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, turned.step);
    assertFalse(Rect.intersects(onScreen(turned.binding.backButton),
        onScreen(turned.binding.startButton)));
    // HomeStart.pickLastPeriod does the calendar taps; the period it logs is what hasNoPeriods
    // checks at the end.
    HomeStart.pickLastPeriod(turned, 3);
    AppStart.await(() -> turned.binding.titleText.isEnabled());
    AppStart.tap(turned.binding.titleText);

    // the pill: its reminder tip asks for a time
    AppStart.tap(turned.binding.nextButton);
    BirthControlMethodPicker birthControl = (BirthControlMethodPicker) turned
        .getSupportFragmentManager().findFragmentByTag("birth control picker");
    // The fourth row; the BIRTH_CONTROL check at the end expects the value 4.
    AppStart.tapRow(((AlertDialog) birthControl.getDialog()).getListView().getChildAt(3));
    AppStart.await(() -> turned.binding.reminderTipDown.yesButton.isShown());
    AppStart.tap(turned.binding.reminderTipDown.yesButton);
    // The tip's yes opens the time picker, which is confirmed with its preset time.
    AppStart.tap(((TimePickerDialog) ShadowDialog.getLatestDialog())
        .getButton(DialogInterface.BUTTON_POSITIVE));
    assertEquals("Pill reminder set", ShadowToast.getTextOfLatestToast());
    assertEquals("Done", turned.binding.titleText.getText().toString());
    AppStart.tap(turned.binding.titleText);

    assertEquals(CycleViewActivity.class.getName(), AppStart.next().getComponent().getClassName());
    // The profile values are read directly, but the reminder and the period below are stored
    // asynchronously and so are waited for.
    assertEquals(28, turned.healthProfileService.getProfileInt(HealthProfileKey.PERIOD_CYCLE));
    assertEquals(4, turned.healthProfileService.getProfileInt(HealthProfileKey.BIRTH_CONTROL));
    AppStart.await(() -> turned.userManager.getUser().getNotificationSetting(turned)
        .getPillReminder().isEnabled());
    AppStart.await(() -> !turned.periodService.hasNoPeriods());
  }
}
