package com.weldetra.android.eve.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.chart.ChartActivity;
import com.weldetra.android.eve.ui.log.DailyLogActivity;
import com.weldetra.android.eve.ui.utils.DatePickerFragment;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** W2: the daily log's "when?" dialog takes a picked day, and Save hands it to the log, which opens the chart. */
@RunWith(RobolectricTestRunner.class)
public class DailyLogTimeFragmentTest {
  @Test public void pickedDayIsShownAndSaveGoesToTheLog() {
    AppStart.server();
    AppStart.signUp();
    DailyLogActivity log = Robolectric.buildActivity(DailyLogActivity.class, DailyLogActivity.createIntentWithDate(
        RuntimeEnvironment.getApplication(), "home", SimpleDate.now())).setup().get();
    log.rows.stream().flatMap(java.util.List::stream).filter(java.util.Objects::nonNull).findFirst()
        .get().getRoot().performClick(); // an item, then Next
    log.binding.titleText.performClick();
    ShadowLooper.idleMainLooper();
    DailyLogTimeFragment dialog = log.timeFragment;

    AppStart.tap(dialog.binding.titleView);
    ShadowLooper.idleMainLooper();
    DatePickerDialog picker = (DatePickerDialog)
        ((DatePickerFragment) log.getSupportFragmentManager().findFragmentByTag("date picker")).getDialog();
    SimpleDate day = SimpleDate.now().minusDays(3);
    picker.updateDate(day.getYear(), day.getZeroBasedMonth(), day.getDayOfMonth());
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(day.toString().replace("/", "-"), dialog.binding.titleView.getText().toString());

    ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(log.isFinishing());
    assertEquals(ChartActivity.class.getName(), shadowOf(log).getNextStartedActivity().getComponent().getClassName());
  }
}
