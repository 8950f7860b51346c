/*
 * Shows a quiz gem to a free user and waits for the ad manager and the page to settle. The
 * server's ad_units table maps the gem sponsor unit to its Nativo id, and the gem is added to the
 * server's gem list. The same JSON is also parsed into a Gems object to open the page. The manager
 * must learn the unit from the server; with no ad served, the quiz page's sponsor frame ends up
 * hidden and empty.
 */
package com.weldetra.android.eve.ui.ads;

import static com.weldetra.android.eve.AppStart.component;
import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.ui.gems.GemsContainerActivity;
import com.weldetra.android.eve.ui.gems.SexQuizFragment;
import com.weldetra.android.eve.util.GsonUtil;

import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.CoreRoutes;

/**
 * A free user's quiz gem page asks the server for the gem sponsor unit and Nativo for its ad;
 * Nativo serves none, so the sponsor slot is hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class EveNativoAdsMangerTest {
  @Test public void freeUsersGemPageAsksForTheSponsorAdAndHidesTheEmptySlot() {
    AppStart.server();
    AppStart.logInAnn();
    // The unit name is both the key and the "ad_unit" value; the manager's map is checked for that
    // key.
    BackendServer.start().<Map<String, Object>>table("ad_units", ConcurrentHashMap::new).put("/eve/nativo/gem",
        Map.of("ad_unit", "/eve/nativo/gem", "ad_unit_id", "https://nativo.example/gem"));
    // A gem of type 3 with a quiz opens as a SexQuizFragment page.
    String json = "{\"gem_id\":30,\"type\":3,\"gem_name\":\"Quiz\","
        + "\"quiz\":{\"id\":7,\"title\":\"How well do you know your cycle?\"}}";
    CoreRoutes.gems(BackendServer.start()).add(JsonParser.parseString(json).getAsJsonObject());
    Gems quiz = GsonUtil.createGson().fromJson(json, Gems.class);
    GemsContainerActivity pager = Robolectric.buildActivity(GemsContainerActivity.class,
        GemsContainerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), quiz)).setup().visible().get();
    EveNativoAdsManger ads = component().eveNativoAdsMangerProvider.get();
    // The page may not exist yet, so every wait reads it again through page().
    AppStart.await(() -> page(pager) != null);
    AppStart.await(() -> ads.getAdUnitIdMap().containsKey("/eve/nativo/gem"));
    AppStart.await(() -> page(pager).binding.frameLayout.getVisibility() == View.GONE);
    // The hidden frame also holds no ad view.
    assertEquals(0, page(pager).binding.frameLayout.getChildCount());
  }

  /**
   * Returns the first quiz page whose view has been created, or null while none has, which lets
   * the await poll until one appears.
   */
  private static SexQuizFragment page(GemsContainerActivity pager) {
    for (Fragment page : pager.getSupportFragmentManager().getFragments()) {
      if (page instanceof SexQuizFragment && page.getView() != null) return (SexQuizFragment) page;
    }
    return null;
  }
}
