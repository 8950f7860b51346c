/*
 * Holds final references to the root layout and the three text views of the fact-question screen.
 * The constructor sets them once from views its subclass has already found.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_fact_question: one field per view that has an id.
 */
public abstract class FragmentFactQuestionBinding extends ViewDataBinding {
  /**
   * This is the layout's root itself, and it comes from the subclass's slot 0.
   */
  public final android.widget.LinearLayout rootFrame;

  public final android.widget.TextView optionOneView;

  public final android.widget.TextView questionView;

  public final android.widget.TextView answerView;

  /**
   * Three parameters are TextViews, so a subclass that passes two of them in the wrong order still
   * compiles but binds the wrong view.
   */
  public FragmentFactQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout rootFrame
      , android.widget.TextView optionOneView
      , android.widget.TextView questionView
      , android.widget.TextView answerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.optionOneView = optionOneView;
    this.questionView = questionView;
    this.answerView = answerView;
  }
}
