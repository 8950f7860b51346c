package com.weldetra.android.prime.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.PackInfo;
import com.weldetra.android.prime.community.ui.StickerReplyActivity;
import com.weldetra.android.prime.sticker.PackPickerView;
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
 * Jobs 14 and 15: sticker packs sync from the forum; a sticker of a locked pack, tapped in the
 * picker, opens the pack's gate, whose premium button leads to the premium screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerPacksTest {
  private final android.content.Context app = RuntimeEnvironment.getApplication();

  @Before public void setUp() {
    BackendServer server = AppStart.server();
    AppStart.signUp();
    Map<String, JsonObject> packs = server.table("prime.sticker_packs", java.util.TreeMap::new);
    packs.put("free1", pack("free1", "Hello", "free"));
    packs.put("prem1", pack("prem1", "Bump", "premium"));
  }

  private static JsonObject pack(String id, String name, String type) {
    JsonObject sticker = new JsonObject();
    sticker.addProperty("id", id + "-s1");
    sticker.addProperty("pack_id", id);
    sticker.addProperty("icon", "https://forum.app-vendor.example/s.png");
    JsonArray stickers = new JsonArray();
    stickers.add(sticker);
    JsonObject pack = new JsonObject();
    pack.addProperty("pack_id", id);
    pack.addProperty("pack_name", name);
    pack.addProperty("purchase_type", type);
    pack.addProperty("thumbnail_url", "https://forum.app-vendor.example/p.png");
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
    // On the quick sticker reply's picker, a sticker of the premium pack is tapped.
    StickerReplyActivity reply = Robolectric.buildActivity(StickerReplyActivity.class,
        StickerReplyActivity.createIntent(app, 5000L)).setup().get();
    PackPickerView picker = reply.findViewById(R.id.pack_picker);
    AppStart.await(() -> picker.viewPager.getAdapter() != null);
    picker.viewPager.setCurrentItem(2);
    AppStart.await(() -> sticker(picker.viewPager, "Bump") != null);
    sticker(picker.viewPager, "Bump").performClick();
    AppStart.await(() -> shadowOf(reply).peekNextStartedActivity() != null);
    Intent opened = shadowOf(reply).getNextStartedActivity();
    assertEquals(StickerPackGatingDialogActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("prem1-s1", opened.getStringExtra("sticker_id"));

    StickerPackGatingDialogActivity gate = Robolectric.buildActivity(
        StickerPackGatingDialogActivity.class, opened).setup().get();
    AppStart.await(() -> ((TextView) gate.findViewById(R.id.j5)).length() > 0);
    assertEquals("Bump is premium", ((TextView) gate.findViewById(R.id.j5)).getText().toString());
    assertEquals(View.GONE, gate.findViewById(R.id.i0).getVisibility());

    AppStart.tap(AppStart.withWords(gate.getWindow().getDecorView(), gate.getString(R.string.go_premium)));
    ShadowActivity.IntentForResult next = shadowOf(gate).getNextStartedActivityForResult();
    assertEquals(710, next.requestCode);
    assertEquals(NativeNavigatorUtil.createPremiumHashtagIntent(app, "sticker", "x").getComponent(),
        next.intent.getComponent());
  }

  /** The first sticker cell of the pager's page of that pack. */
  private static View sticker(ViewGroup pager, String pack) {
    for (int i = 0; i < pager.getChildCount(); i++) {
      View page = pager.getChildAt(i);
      TextView name = page.findViewById(R.id.j3);
      RecyclerView stickers = page.findViewById(R.id.k5);
      if (name != null && pack.contentEquals(name.getText()) && stickers.getChildCount() > 0) {
        return stickers.getChildAt(0);
      }
    }
    return null;
  }
}
