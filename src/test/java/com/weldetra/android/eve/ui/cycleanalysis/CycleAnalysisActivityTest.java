/*
 * Opens cycle analysis from home for a free user and walks through its locked comparison, its PMS
 * guide and its close button. Each step waits for or scrolls to its view first, since the mask
 * loads late and the buttons must be scrolled into view.
 */
package com.weldetra.android.eve.ui.cycleanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Home's cycle analysis icon opens the analysis of the user's cycle (begun with the period
 * logged at the start, 3 days ago); its comparison is locked for a free user; its PMS guide opens
 * and closes, and the screen's close button (on the screen) closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CycleAnalysisActivityTest {
  @Test public void opensLockedForAFreeUser() throws Exception {
    AppStart.server();
    HomeActivity home = HomeStart.open();
    AppStart.tap(home.findViewById(R.id.entryIconCycleAnalysis));
    Intent intent = AppStart.next();
    assertEquals(CycleAnalysisActivity.class.getName(), intent.getComponent().getClassName());
    CycleAnalysisActivity analysis =
        Robolectric.buildActivity(CycleAnalysisActivity.class, intent).setup().get();
    // The mask may be added later, so its presence is checked before its visibility.
    AppStart.await(() -> analysis.findViewById(R.id.mask_premium_cycle) != null
        && analysis.findViewById(R.id.mask_premium_cycle).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, analysis.findViewById(R.id.mask_premium_cycle).getVisibility());
    String cycle = ((TextView) analysis.findViewById(R.id.cycle_date_2)).getText().toString();
    // The cycle date reads "start - end", and its start is the period logged 3 days ago.
    assertEquals(SimpleDate.now().minusDays(3).formatPattern("MMM d"), cycle.split(" - ")[0]);

    // the PMS guide opens, and its close image takes it away
    AppStart.tap(HomeStart.scrolledTo(analysis.findViewById(R.id.pms_guide_button)));
    DialogFragment guide = (DialogFragment) analysis.getSupportFragmentManager()
        .findFragmentByTag("PmsGuideDialogFragment");
    ImageView close = guide.requireView().findViewById(R.id.close);
    assertNotNull(close.getDrawable());
    AppStart.tap(close);
    assertNull(analysis.getSupportFragmentManager().findFragmentByTag("PmsGuideDialogFragment"));
    AppStart.tap(HomeStart.scrolledTo(analysis.findViewById(R.id.close_button)));
    // isFinishing turns true as soon as finish is called.
    assertTrue(analysis.isFinishing());
  }
}
