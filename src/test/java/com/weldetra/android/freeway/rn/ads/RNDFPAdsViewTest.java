package com.weldetra.android.freeway.rn.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.PopupMenu;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.freeway.rn.RNShellActivity;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An RN screen's banner slot asks the ad server when it is attached; none serves here, so the slot
 * stays empty. Its "hide ad" menu opens the ad-free premium page (for a signed-up user).
 */
@RunWith(RobolectricTestRunner.class)
public class RNDFPAdsViewTest {
  @Test
  public void theSlotStaysEmptyAndHideAdOpensTheAdFreePage() {
    AppStart.server();
    AppStart.signUp();
    Activity gems = Robolectric.buildActivity(Activity.class).setup().get();
    RNShellActivity store = Robolectric.buildActivity(RNShellActivity.class,
        NativeNavigatorUtil.createGemStoreIntent(gems)).setup().get();
    ThemedReactContext themed = new ThemedReactContext(
        (ReactApplicationContext) store.getReactInstanceManager().getCurrentReactContext(), store);
    RNDFPAdsViewManager manager = new RNDFPAdsViewManager();
    RNDFPAdsView slot = manager.createViewInstance(themed);
    manager.setPropAdUnitID(slot, "/1/gem_store_banner");
    store.reactRootView.addView(slot);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, slot.getChildCount());

    PopupMenu menu = new PopupMenu(store, slot);
    menu.inflate(R.menu.d);
    RNDFPAdsView.Companion.onPopupMenuItemClick(slot, "/1/gem_store_banner", menu, menu.getMenu().findItem(R.id.h2));
    Intent page = shadowOf(store).getNextStartedActivity();
    assertEquals(RNPremiumActivity.class.getName(), page.getComponent().getClassName());
    assertEquals("adfree", page.getBundleExtra("initialProps").getString("hashtag"));
    assertEquals("dfp-ad:/1/gem_store_banner", page.getBundleExtra("initialProps").getString("page_source"));
  }
}
