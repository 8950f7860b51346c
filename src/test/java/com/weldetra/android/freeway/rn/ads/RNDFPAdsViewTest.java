package com.weldetra.android.freeway.rn.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.freeway.rn.RNShellActivity;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An RN screen's banner slot, which JS lays out through the UIManager with the view manager that
 * the app's RN package registers, asks the ad server when it is attached; none serves here, so the
 * slot stays empty. Its "hide ad" menu opens the ad-free premium page (for a signed-up user).
 */
@RunWith(RobolectricTestRunner.class)
public class RNDFPAdsViewTest {
  private static WritableArray tags(int... tags) {
    WritableArray array = Arguments.createArray();
    for (int tag : tags) array.pushInt(tag);
    return array;
  }

  /** The list of the popup menu that shows last. */
  private static ListView shownMenu() {
    View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    return content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
  }

  @Test
  public void theSlotStaysEmptyAndHideAdOpensTheAdFreePage() {
    AppStart.server();
    AppStart.signUp();
    RNShellActivity store = Robolectric.buildActivity(RNShellActivity.class,
        NativeNavigatorUtil.createGemStoreIntent(RuntimeEnvironment.getApplication())).setup().get();
    UIManagerModule ui = store.getReactInstanceManager().getCurrentReactContext()
        .getNativeModule(UIManagerModule.class);
    int root = store.reactRootView.getRootViewTag();
    WritableMap props = Arguments.createMap();
    props.putString("adUnitID", "/1/gem_store_banner");
    ui.createView(root + 1, "RNDFPAdsView", root, props);
    ui.setChildren(root, tags(root + 1));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, ((ViewGroup) ui.resolveView(root + 1)).getChildCount());

    Map<?, ?> commands = (Map<?, ?>) ui.getConstantsForViewManager("RNDFPAdsView").get("Commands");
    ui.dispatchViewManagerCommand(root + 1, (Integer) commands.get("showMenu"), tags(root + 1));
    shadowOf(Looper.getMainLooper()).idle();
    ListView menu = shownMenu();
    for (int i = 0; i < menu.getCount(); i++) {
      if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.h2) menu.performItemClick(null, i, i);
    }
    Intent page = shadowOf(store).getNextStartedActivity();
    assertEquals(RNPremiumActivity.class.getName(), page.getComponent().getClassName());
    assertEquals("adfree", page.getBundleExtra("initialProps").getString("hashtag"));
    assertEquals("dfp-ad:/1/gem_store_banner", page.getBundleExtra("initialProps").getString("page_source"));
  }
}
