package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.weldetra.android.eve.AppStart;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** G9 (with G8's lock): a gem link opens a paid gem, which shows its buy, refer and trial panel. */
@RunWith(RobolectricTestRunner.class)
public class GemDetailActivityTest {
  static final String PAID = "{\"id\":60,\"name\":\"Fertility 101\",\"display_name\":\"Fertility 101\","
      + "\"price\":\"$1.99\",\"_product_id_android_eve\":\"gem_60\",\"alc_glow_id\":\"alc_60\","
      + "\"preview\":{\"html\":\"<p>What fertile days are</p>\"}}";

  /** Gets started, puts the paid gem in the store and opens it as the gem link does. */
  static GemDetailActivity openPaidGem() {
    AppStart.server();
    AppStart.getStarted();
    Map<Long, Object> products = BackendServer.start().table("gem_products", java.util.concurrent.ConcurrentHashMap::new);
    products.put(60L, JsonParser.parseString(PAID).getAsJsonObject());
    return Robolectric.buildActivity(GemDetailActivity.class, GemDetailActivity.newGemIntent(
        RuntimeEnvironment.getApplication(), 60, -1L, "link dispatcher")).setup().get();
  }

  @Test public void paidGemShowsItsPurchaseOptions() {
    GemDetailActivity activity = openPaidGem();
    GemProductDetailFragment page = fragment(activity, GemProductDetailFragment.class);
    AppStart.await(() -> page.productBinding.bottomLayout.getVisibility() == View.VISIBLE);
    assertTrue(GemsStart.shows(activity, activity.getString(com.weldetra.android.eve.R.string.gem_refer_friends)));

    AppStart.tap(page.productBinding.secondButton.button);
    Intent invite = AppStart.next();
    assertEquals(InviteForGemsActivity.class.getName(), invite.getComponent().getClassName());
    assertEquals(60L, invite.getLongExtra("key_gem_id", 0));
  }
}
