/*
 * Opens the shared rating flow with one of three reason titles: each static helper passes the
 * activity's support fragment manager and a localized title string to RatingFlow.showWithReason,
 * so the bottom-sheet class itself holds no state or instance logic.
 */
package com.weldetra.android.eve.ui.widget;

import androidx.fragment.app.FragmentActivity;

import com.weldetra.android.eve.R;
import com.weldetra.android.prime.ui.widget.RatingFlow;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RatingDialogFragment extends BottomSheetDialogFragment {

  public static void showOpenDaysFlow(FragmentActivity activity) {
    RatingFlow.showWithReason(activity.getSupportFragmentManager(),
        activity.getString(R.string.title_open_days));
  }

  public static void showPeriodConfirmFlow(FragmentActivity activity) {
    RatingFlow.showWithReason(activity.getSupportFragmentManager(),
        activity.getString(R.string.title_period_confirm));
  }

  public static void showZeroStarsFlow(FragmentActivity activity) {
    RatingFlow.showWithReason(activity.getSupportFragmentManager(),
        activity.getString(R.string.title_0_stars));
  }
}
