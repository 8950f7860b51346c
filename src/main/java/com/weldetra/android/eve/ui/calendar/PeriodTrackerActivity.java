/*
 * Hosts a two-page pager that switches between a calendar editor fragment and a list editor
 * fragment, with tabs tied to the pager and a toolbar whose home item finishes the activity. The
 * adapter builds pages from fragmentClasses and keeps a reference to the page-0 fragment, so
 * updateCalendarPeriod can forward a Period to it. The page listener logs one impression event per
 * selected page, and onResume replays it for the page currently showing. disablePaging and
 * enablePaging lock the pager and hide or show the tabs together.
 */
package com.weldetra.android.eve.ui.calendar;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.x;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.HomePeriodTrackerBinding;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.eve.ui.BaseActivity2;
import com.weldetra.android.eve.ui.widget.TooltipActivity;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.common.collect.Range;

import com.weldetra.log.ErrorLogger;

public class PeriodTrackerActivity extends BaseActivity2 implements GridCalendarView.PeriodEditorListener {

  /**
   * This array fixes the page order. Index 0 must stay the calendar editor because the adapter
   * casts position 0 to PeriodCalEditorFragment, and the page listener maps positions 0 and 1 to
   * their own impression events.
   */
  private static final Class[] fragmentClasses = new Class[] {
      PeriodCalEditorFragment.class,
      PeriodListEditorFragment.class
  };

  HomePeriodTrackerBinding binding;
  /**
   * Indexed by page position, so the calendar_page_titles array needs at least as many entries as
   * fragmentClasses has.
   */
  private String[] pageTitles;

  private PeriodCalEditorFragment calendarFragment;

  /**
   * Starts at -1 and is only reassigned in onResume, so the "from" value in the page-selected
   * debug log is the page that was current at the last resume, not the previous selection.
   */
  int currentPage = -1;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LexieApplication.getComponent(this).inject(this);

    // Titles are loaded before the adapter is set, because the adapter reads them by position.
    pageTitles = getResources().getStringArray(R.array.calendar_page_titles);

    binding = DataBindingUtil.setContentView(this, R.layout.home_period_tracker);
    binding.viewPager.setAdapter(new HomeAdapter(getSupportFragmentManager()));
    binding.viewPager.a(pageChangeListener);
    binding.tabLayout.setupWithViewPager(binding.viewPager);

    a(binding.toolbar);

    if (b() != null) {
      b().b(true);
      b().a((CharSequence) null);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Replaying the selection here logs the impression of whichever page is showing each time the
    // activity resumes. For example, resuming on page 1 logs page_impression_period_list.
    currentPage = binding.viewPager.getCurrentItem();
    pageChangeListener.b(currentPage);
    ErrorLogger.debug("original page: %d", currentPage);
  }

  @Override protected void trackPageImpression() {
    Blaster.logEvent("page_impression_period_calendar");
  }

  /**
   * Turning off swiping and hiding the tabs together leaves no way to change page until
   * enablePaging runs.
   */
  public void disablePaging() {
    binding.viewPager.setScrollEnabled(false);
    binding.tabLayout.setVisibility(View.GONE);
  }

  public void enablePaging() {
    binding.viewPager.setScrollEnabled(true);
    binding.tabLayout.setVisibility(View.VISIBLE);
  }

  protected void updateCalendarPeriod(Period period) {
    // Stays null until the adapter has created the page-0 fragment; until then the period is
    // dropped.
    if (calendarFragment != null) {
      calendarFragment.showPeriod(period);
    }
  }

  /**
   *
   * INTERFACE METHODS
   *
   */

  @Override public void onDateClick(SimpleDate date) {

  }

  @Override public void onPeriodSection(SimpleDate date, int editingMode, int spanDays,
      int ptScore) {

  }

  @Override public void onRangeChange(Range<SimpleDate> newRange) {

  }

  /**
   *
   * EVENTS
   *
   */

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        Blaster.logEvent("button_click_period_back");
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  public void showInfo(View v) {
    Blaster.logEvent("button_click_period_info_icon");
    startActivity(TooltipActivity.createIntent(this, "period_editor_tips",
        getString(R.string.tooltip_period_editor_widget)));
  }

  ViewPager.f pageChangeListener = new ViewPager.f() {
    @Override
    public void a(int position, float positionOffset,
        int positionOffsetPixels) {

    }

    @Override public void b(int position) {
      ErrorLogger.debug("Page selected: %d, from %d", position, currentPage);
      // Positions other than 0 and 1 log nothing; with two fragment classes, no other position
      // exists.
      if (position == 0) {
        Blaster.logEvent("page_impression_period_calendar");
      } else if (position == 1) {
        Blaster.logEvent("page_impression_period_list");
      }
    }

    @Override public void a(int state) {
    }
  };

  class HomeAdapter extends x {

    public HomeAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * Each call creates a new fragment from the class name at this position. For position 0 it
     * also replaces calendarFragment, so period updates go to the newest calendar instance.
     */
    @Override public Fragment a(int position) {
      Fragment fragment = Fragment.instantiate(getApplicationContext(),
          fragmentClasses[position].getName());
      if (position == 0) {
        calendarFragment = (PeriodCalEditorFragment) fragment;
      }
      return fragment;
    }

    @Override public CharSequence c(int position) {
      return pageTitles[position];
    }

    /**
     * The page count follows the length of fragmentClasses.
     */
    @Override public int b() {
      return fragmentClasses.length;
    }
  }
}
