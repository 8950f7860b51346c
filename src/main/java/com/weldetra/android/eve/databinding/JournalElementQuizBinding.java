package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View holders for a quiz element: a question, three option texts, an image and a submit button.
 */
public abstract class JournalElementQuizBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final RelativeLayout content;

  public final View contentDivider;

  public final SimpleDraweeView image;

  public final TextView optionOne;

  public final TextView optionThree;

  public final TextView optionTwo;

  public final View questionDivider;

  public final TextView questionText;

  public final Button submitButton;

  /**
   * The parameter order is not the field order: questionDivider comes between optionOne and
   * optionThree, and optionThree comes before optionTwo. Callers must match this order, and the
   * container argument is not kept.
   */
  public JournalElementQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, LinearLayout container, RelativeLayout content,
      View contentDivider, SimpleDraweeView image, TextView optionOne, View questionDivider,
      TextView optionThree, TextView optionTwo, TextView questionText, Button submitButton) {
    // Zero local fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.content = content;
    this.contentDivider = contentDivider;
    this.image = image;
    this.optionOne = optionOne;
    this.optionThree = optionThree;
    this.optionTwo = optionTwo;
    this.questionDivider = questionDivider;
    this.questionText = questionText;
    this.submitButton = submitButton;
  }
}
