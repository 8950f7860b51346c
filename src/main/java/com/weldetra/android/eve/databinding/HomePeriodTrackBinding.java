/*
 * Keeps typed references to two text views and a frame container of an inflated layout; the view
 * passed as magicView becomes titleText, textView2 becomes subtitleText, and frameLayout becomes
 * calendarContainer.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.calendar.CalendarView;

public abstract class HomePeriodTrackBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public final FrameLayout calendarContainer;

  /**
   * The CalendarView argument is accepted but not stored.
   */
  public HomePeriodTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView magicView, CalendarView view, TextView textView2, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = magicView;
    this.subtitleText = textView2;
    this.calendarContainer = frameLayout;
  }
}
