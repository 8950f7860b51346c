/*
 * Maps grid positions to dates and back by day arithmetic on SimpleDate, counted from startDate.
 */
package com.weldetra.android.eve.ui.calendar;

import android.widget.BaseAdapter;

import com.weldetra.android.trion.data.SimpleDate;

/**
 * Base adapter of a day grid: position 0 is startDate and each later position one day after it,
 * for dayCount days. Subclasses make the day views.
 */
public abstract class CalendarAdapter extends BaseAdapter {

    public final SimpleDate startDate;
    public final int dayCount;

    public CalendarAdapter(SimpleDate startDate, int dayCount) {
        this.startDate = startDate;
        this.dayCount = dayCount;
    }

    @Override
    public int getCount() {
        return dayCount;
    }

    @Override
    public Object getItem(int position) {
        return getDate(position);
    }

    @Override
    public long getItemId(int position) {
        // The position can serve as a stable id, since a given position always stands for the same
        // date.
        return position;
    }

    public SimpleDate getDate(int position) {
        return startDate.plusDays(position);
    }

    public int getPositionForDate(SimpleDate date) {
        // Nothing clamps the result, so a date outside the grid gives a position outside 0 to
        // dayCount minus 1.
        return date.daysSince(startDate);
    }

    public int getTodayPosition() {
        // Today may fall outside the grid, and getDate accepts any position, so callers check the
        // range before using this.
        return getPositionForDate(SimpleDate.now());
    }
}
