/*
 * Keeps final references to the eight views of an insight journal element, assigned once in the
 * constructor from views the generated subclass casts and passes in; it holds no state beyond
 * them.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class JournalElementInsightBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageButton closeButton;

  public final RelativeLayout contentFrame;

  /**
   * topDivider and divider are typed as plain View, so any kind of view can fill them.
   */
  public final View topDivider;

  public final View divider;

  /**
   * timeText receives the subtitle slot from the subclass.
   */
  public final TextView timeText;

  public final TextView content;

  public final TextView title;

  /**
   * Parameter order differs from field order: content comes second, right after closeButton.
   */
  public JournalElementInsightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView content, LinearLayout container, RelativeLayout contentFrame,
      View topDivider, View divider, TextView timeText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.closeButton = closeButton;
    this.contentFrame = contentFrame;
    this.topDivider = topDivider;
    this.divider = divider;
    this.timeText = timeText;
    this.content = content;
    this.title = title;
  }
}
