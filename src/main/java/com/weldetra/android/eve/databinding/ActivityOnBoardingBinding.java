/*
 * Abstract binding for the onboarding flow. It holds three page layouts (intro, page two and page
 * three) with their buttons and texts, a cycle view, a toolbar, a divider, and the binding of an
 * included reminder tip layout. The subclass supplies every reference through the constructor. The
 * included layout is held as a binding object rather than a view, so its own views are reached
 * through reminderTipDown.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.widget.CycleView;

public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
  public final RelativeLayout introLayout;

  public final Button nextButton;

  public final TextView skipText;

  public final CycleView cycleView;

  public final RelativeLayout pageTwoLayout;

  public final Button backButton;

  public final TextView pageTwoText;

  public final RelativeLayout pageThreeLayout;

  public final Button startButton;

  public final TextView pageThreeText;

  public final TextView titleText;

  public final View divider;

  /**
   * Child binding for the included layout; the subclass registers it so that it is invalidated and
   * executed along with this binding.
   */
  public final LayoutReminderTipDownBinding reminderTipDown;

  public final Toolbar toolbar;

  /**
   * Arguments are assigned by position and must match the order in which the subclass casts its
   * bindings array.
   */
  public ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, RelativeLayout introLayout, Button nextButton,
      TextView skipText, CycleView cycleView, RelativeLayout pageTwoLayout, Button backButton,
      TextView pageTwoText, RelativeLayout pageThreeLayout, Button startButton,
      TextView pageThreeText, TextView titleText, View divider,
      LayoutReminderTipDownBinding reminderTipDown, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introLayout = introLayout;
    this.nextButton = nextButton;
    this.skipText = skipText;
    this.cycleView = cycleView;
    this.pageTwoLayout = pageTwoLayout;
    this.backButton = backButton;
    this.pageTwoText = pageTwoText;
    this.pageThreeLayout = pageThreeLayout;
    this.startButton = startButton;
    this.pageThreeText = pageThreeText;
    this.titleText = titleText;
    this.divider = divider;
    this.reminderTipDown = reminderTipDown;
    this.toolbar = toolbar;
  }
}
