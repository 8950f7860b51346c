/*
 * Exposes the two TextViews and the RecyclerView of the daily journals screen, plus the layout's
 * one variable, a DailyJournalsFragment. setFragment is left to the subclass so it can mark the
 * binding dirty. getFragment returns whatever was last set, or null before that.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.journal.DailyJournalsFragment;

/**
 * Binding of fragment_daily_journals: one field per view that has an id.
 */
public abstract class FragmentDailyJournalsBinding extends ViewDataBinding {
  public final android.widget.TextView myMomentsText;

  public final android.widget.TextView inviteText;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Set through setFragment. executeBindings reads it to attach the click listeners.
   */
  protected DailyJournalsFragment mFragment;

  public FragmentDailyJournalsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView myMomentsText
      , android.widget.TextView inviteText
      , androidx.recyclerview.widget.RecyclerView recyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myMomentsText = myMomentsText;
    this.inviteText = inviteText;
    this.recyclerView = recyclerView;
  }

  /** The layout's variable: its "my moments" and "invite" texts call the fragment. */
  public abstract void setFragment(DailyJournalsFragment fragment);

  public DailyJournalsFragment getFragment() {
    return mFragment;
  }
}
