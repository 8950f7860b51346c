/*
 * Plain ImageButton subclass used both as the menu's main button and as its action buttons, with
 * no behaviour beyond the two constructors.
 */
package com.weldetra.android.prime.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** A round action button of a {@link FloatingActionsMenu}, or one standing alone in a layout. */
public class FloatingActionButton extends ImageButton {

  public FloatingActionButton(Context context) {
    this(context, null);
  }

  public FloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
