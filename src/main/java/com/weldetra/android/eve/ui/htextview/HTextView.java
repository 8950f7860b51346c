/*
 * A thin AppCompatTextView subclass whose three constructors only pass their arguments on, so
 * inflation from XML and styles behave as they do for the parent.
 */
package com.weldetra.android.eve.ui.htextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose text is changed through animateText; the new text replaces the old one.
 */
public class HTextView extends AppCompatTextView {
  public HTextView(Context context) {
    super(context);
  }

  public HTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Only calls setText: no animation runs, and the text shows at once.
   */
  public void animateText(CharSequence text) {
    setText(text);
  }
}
