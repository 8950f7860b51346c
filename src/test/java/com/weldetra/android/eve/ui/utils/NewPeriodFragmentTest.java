package com.weldetra.android.eve.ui.utils;

import static com.weldetra.android.eve.AppStart.component;
import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** U2: home's "has a new period started?" popup: yes adds the picked day's period; no postpones the question. */
@RunWith(RobolectricTestRunner.class)
public class NewPeriodFragmentTest {
  @Test public void yesAddsThePeriodAndNoPostponesTheQuestion() {
    AppStart.server();
    AppStart.signUp();
    PeriodService periods = component().periodServiceProvider.get();
    LexieBaseActivity home = Robolectric.buildActivity(LexieBaseActivity.class).setup().get();
    NewPeriodFragment popup = new NewPeriodFragment();
    home.getSupportFragmentManager().beginTransaction().add(popup, "new period fragment").commitNow();
    ShadowLooper.idleMainLooper();
    ((AlertDialog) popup.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    DatePickerDialog picker = (DatePickerDialog) ((DatePickerFragment) home.getSupportFragmentManager()
        .findFragmentByTag("pick new period date")).getDialog();
    SimpleDate begin = SimpleDate.now().minusDays(1);
    picker.updateDate(begin.getYear(), begin.getZeroBasedMonth(), begin.getDayOfMonth());
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppStart.await(() -> periods.countPeriods() == 1);
    assertEquals(begin.toString(), periods.getAllPeriods().get(0).getPb());

    NewPeriodFragment again = new NewPeriodFragment();
    home.getSupportFragmentManager().beginTransaction().add(again, "new period fragment").commitNow();
    ShadowLooper.idleMainLooper();
    ((AlertDialog) again.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    ShadowLooper.idleMainLooper();
    android.app.AlertDialog days = (android.app.AlertDialog) ((NewPeriodFragment.DelayDaysPickerFragment) home.getSupportFragmentManager()
        .findFragmentByTag("pick postpone days")).getDialog();
    days.getListView().performItemClick(null, 1, 1);
    assertEquals(SimpleDate.now().plusDays(5).getEpochSeconds(), new AppPrefs(home).getNextNewPeriodAlertDate());
  }
}
