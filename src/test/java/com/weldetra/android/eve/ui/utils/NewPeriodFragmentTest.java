/*
 * Opens home with a period old enough to be overdue, dismisses the tutorial and forecast popups,
 * then answers two questions in turn. It answers the new-period question with a day six days ago
 * and the period-end question with a day two days ago. answerYes holds the shared steps: it brings
 * home back to the front, waits for the question's dialog, confirms it and picks the day. The
 * period service is checked after each answer.
 */
package com.weldetra.android.eve.ui.utils;

import static com.weldetra.android.eve.AppStart.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.ui.home.ForecastPopupActivity;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Once the predicted period is due and none was logged, home asks "has a new period
 * started?"; yes adds the picked day's period, with no end. Once its predicted end has come, home
 * asks "has your period ended?"; yes and a picked day store that day as the period's end.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPeriodFragmentTest {
  @Test public void homeAsksOnceThePredictedPeriodIsDueAndYesAddsIt() {
    AppStart.server();
    // The controller is kept because answerYes pauses and resumes this same activity to bring each
    // question up.
    ActivityController<HomeActivity> opened = HomeStart.start(40); // 28-day cycles: due 12 days ago
    HomeActivity home = opened.get();
    // the tutorial's steps and the forecast intro come first
    Intent forecast = HomeStart.tapThroughTutorial(home);
    assertEquals(ForecastPopupActivity.class.getName(), forecast.getComponent().getClassName());
    // The forecast popup is run through its whole lifecycle so that home is in front again for the
    // questions.
    Robolectric.buildActivity(ForecastPopupActivity.class, forecast).setup().pause().stop().destroy();

    // Six days ago falls after the predicted start twelve days ago and still leaves room for an
    // end two days ago.
    SimpleDate begin = SimpleDate.now().minusDays(6);
    answerYes(opened, "new period fragment", R.string.period_new_question, "pick new period date", begin);
    PeriodService periods = component().periodServiceProvider.get();
    // Two periods: the one HomeStart.start logged and the new one; in sorted order the new one is
    // second, at index 1.
    AppStart.await(() -> periods.countPeriods() == 2);
    assertEquals(begin.toString(), periods.getSortedPeriods().get(1).getPb());

    SimpleDate end = SimpleDate.now().minusDays(2);
    answerYes(opened, "end period fragment", R.string.period_end_question, "pick period end date", end);
    // The end is written asynchronously, so getPe of the same period is waited on until it equals
    // the picked day.
    AppStart.await(() -> end.toString().equals(periods.getSortedPeriods().get(1).getPe()));
  }

  /** Home, back in front, asks its question above Yes and No; her yes and the day she picks answer it. */
  private static void answerYes(ActivityController<HomeActivity> opened, String popupTag, int question,
      String pickerTag, SimpleDate day) {
    // Pausing and resuming is what makes home check again whether to ask; the same instance comes
    // back.
    HomeActivity home = opened.pause().resume().get();
    AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag(popupTag) != null);
    DialogFragment popup = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(popupTag);
    // Idles so the dialog is laid out before its question is measured; a height of 0 would mean
    // the text was never drawn.
    ShadowLooper.idleMainLooper();
    assertTrue(AppStart.withWords(popup.requireDialog().getWindow().getDecorView(), home.getString(question)).getHeight() > 0);
    // Yes opens the date picker fragment under pickerTag.
    AppStart.tap(((AlertDialog) popup.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    ShadowLooper.idleMainLooper();
    DatePickerDialog picker = (DatePickerDialog) ((DatePickerFragment) home.getSupportFragmentManager()
        .findFragmentByTag(pickerTag)).getDialog();
    // DatePickerDialog months are zero-based, hence getZeroBasedMonth.
    picker.updateDate(day.getYear(), day.getZeroBasedMonth(), day.getDayOfMonth());
    AppStart.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
  }
}
