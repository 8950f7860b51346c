/*
 * Abstract binding for the period editor log screen; its constructor takes the calendar view,
 * toolbar and app bar but forwards only the binding component, root view and local field count to
 * ViewDataBinding.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.calendar.CalendarView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityPeriodEditorLogBinding extends ViewDataBinding {
  public ActivityPeriodEditorLogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView calendarView, Toolbar toolbar, AppBarLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
