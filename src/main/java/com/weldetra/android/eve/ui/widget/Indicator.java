/*
 * Builds a horizontal row of dot images. setUpIndicator replaces all children with count grey
 * dots, each padded 5 dp, and then turns the first one coral.
 */
package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.util.PixelUtil;

public class Indicator extends LinearLayout {

  public Indicator(Context context, AttributeSet attrs) {
    super(context, attrs);

    setOrientation(LinearLayout.HORIZONTAL);
  }

  /**
   * count must be at least 1, because the first child is cast and recolored after the loop.
   */
  public void setUpIndicator(int count) {
    removeAllViews();

    for (int i = 0; i < count; i++) {
      ImageView view = new ImageView(getContext());
      view.setImageResource(R.drawable.indicator_grey);
      int p = (int) PixelUtil.dpToPx(getContext(), 5);
      view.setPadding(p, p, p, p);
      addView(view);
    }

    ((ImageView) getChildAt(0)).setImageResource(R.drawable.indicator_coral);
  }
}
