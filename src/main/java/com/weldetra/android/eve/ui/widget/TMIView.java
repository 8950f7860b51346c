/*
 * A centered container that, when built from layout attributes, replaces its contents with a
 * single white text label on a rounded coral background.
 */
package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils;

public class TMIView extends LinearLayout {

  public TMIView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  /**
   * Existing children are cleared before the label is added, so calling this again leaves exactly
   * one label instead of stacking copies.
   */
  public final void initViews(Context context) {
    setGravity(Gravity.CENTER);
    setBackgroundResource(R.drawable.tmi_cover);

    // Initialize tmi label.
    TextView tmi = new TextView(context);
    LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    tmi.setLayoutParams(params);
    tmi.setText(R.string.tmi);
    // 8 dp is converted to pixels and used as both left and right padding, with zero vertical
    // padding.
    int horizontalPadding = DisplayUtils.dpToPx(8);
    tmi.setTextColor(ContextCompat.getColor(context, R.color.white));
    tmi.setPadding(horizontalPadding, 0, horizontalPadding, 0);
    tmi.setBackgroundResource(R.drawable.round_corner_coral);

    removeAllViews();
    addView(tmi);
  }
}
