package com.weldetra.android.prime.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.PackInfo;
import com.weldetra.android.prime.sticker.StickerPackGatingDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import server.BackendServer;

/**
 * Jobs 14 and 15: sticker packs sync from the forum and a locked pack opens its gate, whose
 * premium button leads to the premium screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerPacksTest {
  private final android.content.Context app = RuntimeEnvironment.getApplication();

  @Before public void setUp() {
    BackendServer server = AppStart.server();
    AppStart.signUp();
    Map<String, JsonObject> packs = server.table("prime.sticker_packs", java.util.TreeMap::new);
    packs.put("free1", pack("free1", "Hello", "FREE"));
    packs.put("prem1", pack("prem1", "Bump", "PREMIUM"));
  }

  private static JsonObject pack(String id, String name, String type) {
    JsonObject sticker = new JsonObject();
    sticker.addProperty("id", id + "-s1");
    sticker.addProperty("pack_id", id);
    JsonArray stickers = new JsonArray();
    stickers.add(sticker);
    JsonObject pack = new JsonObject();
    pack.addProperty("pack_id", id);
    pack.addProperty("pack_name", name);
    pack.addProperty("purchase_type", type);
    pack.addProperty("pack_gating_title", name + " is premium");
    pack.add("stickers", stickers);
    return pack;
  }

  @Test public void packsSyncAndOnlyTheFreeOneIsOpen() {
    PackInfo[] packs = AppStart.component().packManagerProvider.get().getAllPacks().toBlocking().first();
    assertEquals(2, packs.length);
    assertTrue(AppStart.component().packManagerProvider.get().getPack("free1").toBlocking().first().isEnable());
    assertFalse(AppStart.component().packManagerProvider.get().getPack("prem1").toBlocking().first().isEnable());
    // The second sync sends the cached signature: nothing changed, the packs stay.
    AppStart.component().packManagerProvider.get().syncIfStale(0);
    assertEquals(2, AppStart.component().packManagerProvider.get().getAllPacks().toBlocking().first().length);
  }

  @Test public void aLockedPackOpensItsGateAndThePremiumScreen() {
    StickerPackGatingDialogActivity gate = Robolectric.buildActivity(
        StickerPackGatingDialogActivity.class, StickerPackGatingDialogActivity.createIntent(app,
            "prem1", "prem1-s1", "test")).setup().get();
    AppStart.await(() -> ((TextView) gate.findViewById(R.id.j5)).length() > 0);
    assertEquals("Bump is premium", ((TextView) gate.findViewById(R.id.j5)).getText().toString());
    assertEquals(View.GONE, gate.findViewById(R.id.i0).getVisibility());

    gate.findViewById(R.id.j0).performClick();
    ShadowActivity.IntentForResult next = shadowOf(gate).getNextStartedActivityForResult();
    assertEquals(710, next.requestCode);
    assertEquals(NativeNavigatorUtil.createPremiumHashtagIntent(app, "sticker", "x").getComponent(),
        next.intent.getComponent());
  }
}
