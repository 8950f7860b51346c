/*
 * Styles a sliding tab strip for the community home screen by giving its SlidingTabLayout base two
 * objects: a colorizer and a tab inflater. The base then asks the inflater for one TextView per
 * tab position. The indicator color comes from a color resource and dividers are transparent, so
 * only the indicator line is drawn in color.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.ui.widget.SlidingTabLayout;

public class CommunityHomeTabLayoutAthena extends SlidingTabLayout {

  public CommunityHomeTabLayoutAthena(Context context) {
    this(context, null);
  }

  public CommunityHomeTabLayoutAthena(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Both setup calls run after super, so the base strip exists before the colorizer and the
   * inflater are handed to it.
   */
  public CommunityHomeTabLayoutAthena(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setupTabColorizer();
    setupTabView(context);
  }

  private void setupTabView(final Context context) {
    setTabInflater(new TabInflater() {
      @Override public View getTabView(int pos) {
        return createTabView(context, pos);
      }
    });
  }

  /**
   * Position is ignored in both callbacks, so every tab gets the same indicator color and an
   * invisible divider.
   */
  private void setupTabColorizer() {
    setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
      @Override
      public int getIndicatorColor(int position) {
        return ContextCompat.getColor(getContext(), R.color.community_home_tab_layout_text_color);
      }

      @Override
      public int getDividerColor(int position) {
        return Color.TRANSPARENT;
      }
    });
  }

  /**
   * The selector color state list lets the text color follow the tab's state, with the exact
   * colors set by the resource.
   */
  private TextView createTabView(Context context, int pos) {
    TextView tv = new TextView(context);
    tv.setGravity(Gravity.CENTER);
    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    ColorStateList csl = context.getResources()
        .getColorStateList(R.color.selector_community_home_tab_layout);
    tv.setTextColor(csl);
    // selectableItemBackground is resolved from the current theme to a drawable resource id, which
    // becomes the tab's touch-feedback background.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      TypedValue typedValue = new TypedValue();
      getContext().getTheme()
          .resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
      tv.setBackgroundResource(typedValue.resourceId);
    }
    tv.setTypeface(Typeface.DEFAULT_BOLD);
    tv.setAllCaps(true);
    // Converts 16 dp to pixels, truncated toward zero; at density 2.0 this gives 32 px on each
    // side.
    int horizontalPadding = (int) (16 * getResources().getDisplayMetrics().density);
    tv.setPadding(horizontalPadding, 0, horizontalPadding, 0);
    return tv;
  }
}
