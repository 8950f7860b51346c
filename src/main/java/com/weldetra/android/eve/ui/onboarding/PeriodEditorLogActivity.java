/*
 * Lets the user mark a date range on a calendar and returns that range to the caller. A range
 * passed in as "start day" and "end day" is preselected. done sends the selected endpoints back
 * under the same keys with result code 100, which OnBoardingActivity checks as its request code.
 * Leaving by home, or without a selection, finishes with no data.
 */
package com.weldetra.android.eve.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.calendar.CalendarView;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.log.Blaster;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class PeriodEditorLogActivity extends LexieBaseActivity {
  public CalendarView calendarView;
  public SimpleDate startDay;
  public SimpleDate endDay;

  @Inject public HealthProfileService healthProfileService;

  @Override public void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_period_editor_log);
    calendarView = findViewById(R.id.calendar_view);
    calendarView.setupCalendar(24, 13);
    calendarView.enterSelectionMode();
    startDay = getIntent().getParcelableExtra("start day");
    endDay = getIntent().getParcelableExtra("end day");
    // The incoming range is preselected only when a start date was passed in.
    if (startDay != null) {
      calendarView.selectRange(startDay, endDay);
    }
  }

  @Override public void trackImpression() {
    Blaster.logEvent("page_impression_period_calendar_on_boarding");
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  public void done(View v) {
    Intent intent = new Intent();
    // With no selection no result is set, so the caller receives no data and keeps its current
    // range.
    if (calendarView.getSelectPeriodRange() != null) {
      startDay = calendarView.getSelectPeriodRange().lowerEndpoint();
      endDay = calendarView.getSelectPeriodRange().upperEndpoint();
      if (startDay != null) {
        intent.putExtra("start day", startDay);
      }
      if (endDay != null) {
        intent.putExtra("end day", endDay);
      }
      setResult(100, intent);
    }
    finish();
  }
}
