package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * View holders for the insight journal element.
 */
public abstract class JournalElementInsightBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final RelativeLayout content;

  public final View contentDivider;

  public final View divider;

  public final TextView subtitle;

  public final TextView timeText;

  public final TextView title;

  /**
   * Parameter order differs from field order: timeText comes second, right after closeButton. The
   * container argument is not stored.
   */
  public JournalElementInsightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView timeText, LinearLayout container, RelativeLayout content,
      View contentDivider, View divider, TextView subtitle, TextView title) {
    // Zero local fields, so no observables are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.content = content;
    this.contentDivider = contentDivider;
    this.divider = divider;
    this.subtitle = subtitle;
    this.timeText = timeText;
    this.title = title;
  }
}
