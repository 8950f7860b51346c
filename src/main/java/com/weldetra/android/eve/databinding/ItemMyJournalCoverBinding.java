/*
 * Base for a journal cover row that has no view fields and carries one bound
 * DailyJournalsFragment. The subclass stores the fragment through setJournalsFragment and uses it
 * on click.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.ui.journal.DailyJournalsFragment;

public abstract class ItemMyJournalCoverBinding extends ViewDataBinding {
  public DailyJournalsFragment mJournalsFragment;

  public ItemMyJournalCoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setJournalsFragment(DailyJournalsFragment journalsFragment);
}
