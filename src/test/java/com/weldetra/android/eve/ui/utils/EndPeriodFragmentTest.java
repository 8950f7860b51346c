package com.weldetra.android.eve.ui.utils;

import static com.weldetra.android.eve.AppStart.component;
import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** U1: home's "has your period ended?" popup: yes and a picked day store that day as the period's end. */
@RunWith(RobolectricTestRunner.class)
public class EndPeriodFragmentTest {
  @Test public void yesAndAPickedDayEndThePeriod() {
    AppStart.server();
    AppStart.signUp();
    PeriodService periods = component().periodServiceProvider.get();
    Period period = new Period();
    period.setPb(SimpleDate.now().minusDays(6).toString());
    periods.createPeriod(period);
    LexieBaseActivity home = Robolectric.buildActivity(LexieBaseActivity.class).setup().get();
    EndPeriodFragment popup = EndPeriodFragment.newInstance(periods.getAllPeriods().get(0));
    popup.showIfNotShown(home.getSupportFragmentManager(), "end period fragment");
    ShadowLooper.idleMainLooper();

    // the popup asks its question above its Yes and No
    TextView question = (TextView) ((ViewGroup) popup.binding.getRoot()).getChildAt(0);
    assertEquals(home.getString(R.string.period_end_question), question.getText().toString());
    assertTrue(question.isShown() && question.getHeight() > 0);
    AppStart.tap(((AlertDialog) popup.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    ShadowLooper.idleMainLooper();
    DatePickerDialog picker = (DatePickerDialog) ((DatePickerFragment) home.getSupportFragmentManager()
        .findFragmentByTag("pick period end date")).getDialog();
    SimpleDate end = SimpleDate.now().minusDays(2);
    picker.updateDate(end.getYear(), end.getZeroBasedMonth(), end.getDayOfMonth());
    AppStart.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    AppStart.await(() -> end.toString().equals(periods.getAllPeriods().get(0).getPe()));
  }
}
