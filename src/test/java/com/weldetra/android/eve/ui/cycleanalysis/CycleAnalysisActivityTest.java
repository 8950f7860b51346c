package com.weldetra.android.eve.ui.cycleanalysis;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J16: home's cycle analysis icon opens the analysis, its cycle part locked for a free user. */
@RunWith(RobolectricTestRunner.class)
public class CycleAnalysisActivityTest {
  @Test public void opensLockedForAFreeUser() throws Exception {
    HomeStart.server();
    HomeActivity home = HomeStart.open();
    home.findViewById(R.id.entryIconCycleAnalysis).performClick();
    Intent intent = HomeStart.next(home);
    assertEquals(CycleAnalysisActivity.class.getName(), intent.getComponent().getClassName());
    CycleAnalysisActivity analysis =
        Robolectric.buildActivity(CycleAnalysisActivity.class, intent).setup().get();
    HomeStart.until(() -> analysis.findViewById(R.id.mask_premium_cycle) != null
        && analysis.findViewById(R.id.mask_premium_cycle).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, analysis.findViewById(R.id.mask_premium_cycle).getVisibility());
  }
}
