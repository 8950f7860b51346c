/*
 * Abstract binding for one daily-journal row. It exposes the row's six views as final public
 * fields, filled once by the constructor, and three variables (journal, fragment, position) that a
 * subclass stores through the abstract setters. The constructor hands the binding component, root
 * and local field count to ViewDataBinding before it assigns the views.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.model.journal.BFFJournal;
import com.weldetra.android.eve.ui.journal.DailyJournalsFragment;

public abstract class ItemDailyJournalsBinding extends ViewDataBinding {
  public final TextView dateText;

  public final SimpleDraweeView avatarImage;

  public final View actionView;

  public final RelativeLayout container;

  public final SimpleDraweeView photoImage;

  public final TextView nameText;

  /**
   * Null until a subclass's setJournal stores a value, and mFragment likewise, while mPosition
   * starts at 0.
   */
  public BFFJournal mJournal;

  public DailyJournalsFragment mFragment;

  public int mPosition;

  public ItemDailyJournalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, SimpleDraweeView avatarImage, View actionView, RelativeLayout container,
      SimpleDraweeView photoImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.avatarImage = avatarImage;
    this.actionView = actionView;
    this.container = container;
    this.photoImage = photoImage;
    this.nameText = nameText;
  }

  public abstract void setJournal(BFFJournal journal);

  public abstract void setFragment(DailyJournalsFragment fragment);

  public abstract void setPosition(int position);
}
