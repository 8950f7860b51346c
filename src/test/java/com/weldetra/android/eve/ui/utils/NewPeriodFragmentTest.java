package com.weldetra.android.eve.ui.utils;

import static com.weldetra.android.eve.AppStart.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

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
 * U2: once the predicted period is due and none was logged, home asks "has a new period started?";
 * yes adds the picked day's period.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPeriodFragmentTest {
  @Test public void homeAsksOnceThePredictedPeriodIsDueAndYesAddsIt() {
    AppStart.server();
    ActivityController<HomeActivity> opened = HomeStart.start(40); // 28-day cycles: due 12 days ago
    HomeActivity home = opened.get();
    // the tutorial's steps and the forecast intro come first
    Intent forecast = HomeStart.tapThroughTutorial(home);
    assertEquals(ForecastPopupActivity.class.getName(), forecast.getComponent().getClassName());
    Robolectric.buildActivity(ForecastPopupActivity.class, forecast).setup().pause().stop().destroy();
    opened.pause().resume();

    AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("new period fragment") != null);
    NewPeriodFragment popup =
        (NewPeriodFragment) home.getSupportFragmentManager().findFragmentByTag("new period fragment");
    ShadowLooper.idleMainLooper();
    // the popup asks its question above its Yes and No
    assertEquals(home.getString(R.string.period_new_question), popup.binding.titleView.getText().toString());
    assertTrue(popup.binding.titleView.isShown() && popup.binding.titleView.getHeight() > 0);
    AppStart.tap(((AlertDialog) popup.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    ShadowLooper.idleMainLooper();
    DatePickerDialog picker = (DatePickerDialog) ((DatePickerFragment) home.getSupportFragmentManager()
        .findFragmentByTag("pick new period date")).getDialog();
    SimpleDate begin = SimpleDate.now().minusDays(1);
    picker.updateDate(begin.getYear(), begin.getZeroBasedMonth(), begin.getDayOfMonth());
    AppStart.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    PeriodService periods = component().periodServiceProvider.get();
    AppStart.await(() -> periods.countPeriods() == 2);
    assertEquals(begin.toString(), periods.getSortedPeriods().get(1).getPb());
  }
}
