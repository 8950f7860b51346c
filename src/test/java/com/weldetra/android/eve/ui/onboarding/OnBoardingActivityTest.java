package com.weldetra.android.eve.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.service.HealthProfileService.HealthProfileKey;
import com.weldetra.android.eve.ui.cycle.CycleViewActivity;
import com.weldetra.android.eve.ui.picker.BirthControlMethodPicker;
import com.weldetra.android.eve.ui.picker.CycleLengthPicker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J6: a guest who got started taps through the onboarding: a 28-day cycle from its picker, the
 * last period tapped on the period editor's calendar (the phone turns on that step), the pill
 * with its reminder time; each is stored and Done opens the cycle view.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

  /** A tap on a list row, whose click the list runs once the press has shown. */
  private static void tapRow(View row) {
    AppStart.tap(row);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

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
    assertEquals(activity.getString(R.string.on_boarding_cycle_length_title),
        activity.binding.pageTwoText.getText().toString());
    AppStart.tap(activity.binding.backButton);
    CycleLengthPicker cycleLength = (CycleLengthPicker) activity.getSupportFragmentManager()
        .findFragmentByTag("cycle length picker");
    tapRow(cycleLength.binding.listView.getChildAt(6));
    AppStart.await(() -> activity.binding.titleText.isEnabled());
    // the picked length reads as days on the step's button
    assertTrue(activity.binding.backButton.getText().toString().matches("\\d+ days"));
    AppStart.tap(activity.binding.titleText);
    assertEquals(1, activity.step);

    // the phone turns on the last period step: the step stays, its button clear of the first's
    controller.recreate();
    OnBoardingActivity turned = controller.get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, turned.step);
    assertFalse(Rect.intersects(onScreen(turned.binding.backButton),
        onScreen(turned.binding.startButton)));
    AppStart.tap(turned.binding.startButton);
    Intent intent = AppStart.next();
    PeriodEditorLogActivity editor =
        Robolectric.buildActivity(PeriodEditorLogActivity.class, intent).setup().get();
    RecyclerView calendar = editor.findViewById(R.id.calendar);
    String today = editor.getString(R.string.grid_calendar_view_today);
    View[] todayCell = new View[1];
    AppStart.await(() -> {
      for (int i = 0; i < calendar.getChildCount(); i++) {
        TextView month = calendar.getChildAt(i).findViewById(R.id.grid_day_month_text);
        if (today.contentEquals(month.getText())) todayCell[0] = calendar.getChildAt(i);
      }
      return todayCell[0] != null;
    });
    int day = calendar.getChildAdapterPosition(todayCell[0]) - 3;
    calendar.scrollToPosition(day);
    AppStart.await(() -> calendar.findViewHolderForAdapterPosition(day) != null);
    AppStart.tap(calendar.findViewHolderForAdapterPosition(day).itemView);
    AppStart.tap(editor.findViewById(R.id.done_button));
    shadowOf(turned).receiveResult(intent, shadowOf(editor).getResultCode(),
        shadowOf(editor).getResultIntent());
    AppStart.await(() -> turned.binding.titleText.isEnabled());
    AppStart.tap(turned.binding.titleText);

    // the pill: its reminder tip asks for a time
    AppStart.tap(turned.binding.nextButton);
    BirthControlMethodPicker birthControl = (BirthControlMethodPicker) turned
        .getSupportFragmentManager().findFragmentByTag("birth control picker");
    tapRow(((AlertDialog) birthControl.getDialog()).getListView().getChildAt(3));
    AppStart.await(() -> turned.binding.reminderTipDown.yesButton.isShown());
    AppStart.tap(turned.binding.reminderTipDown.yesButton);
    ((TimePickerDialog) ShadowDialog.getLatestDialog())
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals(turned.getString(R.string.toast_pill_reminder), ShadowToast.getTextOfLatestToast());
    AppStart.tap(turned.binding.titleText);

    assertEquals(CycleViewActivity.class.getName(), AppStart.next().getComponent().getClassName());
    assertEquals(28, turned.healthProfileService.getProfileInt(HealthProfileKey.PERIOD_CYCLE));
    assertEquals(4, turned.healthProfileService.getProfileInt(HealthProfileKey.BIRTH_CONTROL));
    AppStart.await(() -> turned.userManager.getUser().getNotificationSetting(turned)
        .getPillReminder().isEnabled());
    AppStart.await(() -> !turned.periodService.hasNoPeriods());
  }
}
