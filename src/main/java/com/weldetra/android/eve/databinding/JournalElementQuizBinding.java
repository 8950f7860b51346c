/*
 * Holds the eleven views of a quiz journal element as final fields, assigned once by the
 * constructor from views a generated subclass casts and passes in; it keeps no other state.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class JournalElementQuizBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageButton closeButton;

  public final RelativeLayout content;

  public final View divider;

  public final SimpleDraweeView image;

  /**
   * option1, option3 and option2 are declared out of numeric order, but the constructor sets each
   * by name, so field order has no effect.
   */
  public final TextView option1;

  public final TextView option3;

  public final TextView option2;

  /**
   * questionDivider is a plain View, so the slot passed for it may be any view.
   */
  public final View questionDivider;

  public final TextView questionText;

  /**
   * submitButton is the only Button; the subclass fills it from the submit_button slot.
   */
  public final Button submitButton;

  /**
   * The parameter order is not the field order: questionDivider comes between option1 and
   * option3, and option3 comes before option2. Callers must match this order.
   */
  public JournalElementQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, LinearLayout container, RelativeLayout content,
      View divider, SimpleDraweeView image, TextView option1, View questionDivider,
      TextView option3, TextView option2, TextView questionText, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.closeButton = closeButton;
    this.content = content;
    this.divider = divider;
    this.image = image;
    this.option1 = option1;
    this.option3 = option3;
    this.option2 = option2;
    this.questionDivider = questionDivider;
    this.questionText = questionText;
    this.submitButton = submitButton;
  }
}
