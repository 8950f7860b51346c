/*
 * Static helpers that install a toolbar as an activity's support action bar with an empty title
 * and a tinted navigation icon. The two shorter overloads fix the icon to a close or back-arrow
 * drawable and delegate to the four-argument version.
 */
package com.weldetra.android.eve.ui.utils;

import android.graphics.PorterDuff;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.weldetra.android.eve.R;
import com.weldetra.android.trion.base.BaseActivity;

public class ToolbarUtil {

  public static void setupToolbarWithCloseIcon(BaseActivity context, Toolbar toolbar,
      int iconColor) {
    setupToolbar(context, toolbar, iconColor, R.drawable.ic_close_white_24dp);
  }

  /**
   * The icon is the back arrow.
   */
  public static void setupToolbar(BaseActivity context, Toolbar toolbar, int iconColor) {
    setupToolbar(context, toolbar, iconColor, R.drawable.ic_arrow_back_black_24dp);
  }

  public static void setupToolbar(BaseActivity context, Toolbar toolbar, int iconColor,
      int navDrawable) {
    toolbar.setTitle("");
    context.setSupportActionBar(toolbar);
    toolbar.setNavigationIcon(navDrawable);
    // iconColor is a color resource id resolved through ContextCompat; SRC_IN keeps the icon's
    // shape but paints it that color. The tint is skipped when no icon resolves.
    if (toolbar.getNavigationIcon() != null) {
      toolbar.getNavigationIcon()
          .setColorFilter(ContextCompat.getColor(context, iconColor), PorterDuff.Mode.SRC_IN);
    }
  }
}
