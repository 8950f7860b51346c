package com.weldetra.android.eve.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.ui.cycle.CycleViewActivity;
import com.weldetra.android.trion.data.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** J6: the last period picked on the calendar is stored, and the last step opens the cycle view. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

  @Test
  public void pickedPeriodIsStoredAndCycleViewOpens() throws Exception {
    BackendServer.start().reset();
    new AccountManager(RuntimeEnvironment.getApplication()).register("Ann", "ann@example.com", "tok", 77L);
    OnBoardingActivity activity = Robolectric.setupActivity(OnBoardingActivity.class);
    activity.setLastPeriodStart(null);
    Intent editor = shadowOf(activity).getNextStartedActivity();
    assertEquals(PeriodEditorLogActivity.class.getName(), editor.getComponent().getClassName());
    Intent picked = new Intent()
        .putExtra("start day", SimpleDate.now().plusDays(-10))
        .putExtra("end day", SimpleDate.now().plusDays(-6));
    shadowOf(activity).receiveResult(editor, 100, picked);
    for (int i = 0; i < 100 && activity.periodService.hasNoPeriods(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertFalse(activity.periodService.hasNoPeriods());
    Intent next = null;
    for (int i = 0; i < 5 && next == null; i++) {
      activity.nextAction(null);
      next = shadowOf(activity).getNextStartedActivity();
    }
    assertEquals(CycleViewActivity.class.getName(), next.getComponent().getClassName());
  }
}
