package com.weldetra.android.eve.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.model.UserPref;
import com.weldetra.android.eve.ui.gems.GemsPricingTransparentActivity;
import com.weldetra.android.swerve.AlcPricingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J24: a member buying a gem gets the gem's purchase (S5), and a purchase left unpaid only closes the
 * hand-off. (A guest is sent to sign-up: ui2's GemDetailActivityTest runs that branch
 * from the gem page.)
 */
@RunWith(RobolectricTestRunner.class)
public class BasePricingTransparentActivityTest {

  @Test
  public void memberLeavingUnpaidOnlyCloses() {
    Context context = RuntimeEnvironment.getApplication();
    new AccountManager(context).register("Ann", "ann@example.com", "tok", 77L);
    new UserPref(context).put("is_temporary", 0);
    GemsPricingTransparentActivity member = Robolectric.buildActivity(
        GemsPricingTransparentActivity.class,
        GemsPricingTransparentActivity.newIntent(context, "gem_3", "alc_3", 1001, "gem_detail"))
        .setup().get();
    Intent pricing = shadowOf(member).getNextStartedActivityForResult().intent;
    assertEquals(AlcPricingActivity.class.getName(), pricing.getComponent().getClassName());
    assertEquals("gem_3", pricing.getStringExtra("product_id"));
    shadowOf(member).receiveResult(pricing, Activity.RESULT_CANCELED, null);
    assertTrue(member.isFinishing());
    assertNull(ShadowToast.getTextOfLatestToast());
  }
}
