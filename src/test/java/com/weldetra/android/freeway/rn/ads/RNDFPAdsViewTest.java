/*
 * Builds RN ad views directly through the UIManagerModule of a gem store host to check how they
 * behave when no ad is served. React tags are numbered up from the root view's tag. The banner
 * test attaches an RNDFPAdsView, checks that it stays without children, then dispatches its
 * showMenu command and taps the hide item, which opens the ad-free premium page. The native test
 * wires a request view to its banner and native ad children by tag, then waits for a failure event
 * recorded in the ReactContext's jsCalls list.
 */
package com.weldetra.android.freeway.rn.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.freeway.rn.RNShellActivity;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An RN screen's banner slot, which JS lays out through the UIManager with the view manager that
 * the app's RN package registers, asks the ad server when it is attached; none serves here, so the
 * slot stays empty. Its "hide ad" menu opens the ad-free premium page (for a signed-up user). A
 * native ad slot takes the tags of its banner and native ad views from JS once they are mounted,
 * asks the ad server, and tells JS that no ad came.
 */
@RunWith(RobolectricTestRunner.class)
public class RNDFPAdsViewTest {
  /**
   * Packs view tags into a WritableArray, the form that setChildren and view manager commands
   * take.
   */
  private static WritableArray tags(int... tags) {
    WritableArray array = Arguments.createArray();
    for (int tag : tags) array.pushInt(tag);
    return array;
  }

  /**
   * Unlike RNShellActivityTest.gemStore, this starts the backend, logs a user in, and builds the
   * intent from the application context.
   */
  private static RNShellActivity gemStore() {
    AppStart.server();
    AppStart.logInAnn();
    return Robolectric.buildActivity(RNShellActivity.class,
        NativeNavigatorUtil.createGemStoreIntent(RuntimeEnvironment.getApplication())).setup().get();
  }

  @Test
  public void theSlotStaysEmptyAndHideAdOpensTheAdFreePage() {
    RNShellActivity store = gemStore();
    UIManagerModule ui = store.getReactInstanceManager().getCurrentReactContext()
        .getNativeModule(UIManagerModule.class);
    // New views take tags counted up from the root's: root + 1, root + 2 and root + 3.
    int root = store.reactRootView.getRootViewTag();
    WritableMap props = Arguments.createMap();
    props.putString("adUnitID", "/1/gem_store_banner");
    ui.createView(root + 1, "RNDFPAdsView", root, props);
    ui.setChildren(root, tags(root + 1));
    ui.resolveView(root + 1).getLayoutParams().height = 150; // a banner's height, as JS lays it out
    // Idling lets the attach and the ad request run on the main looper before the children are
    // counted.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, ((ViewGroup) ui.resolveView(root + 1)).getChildCount());

    // The command id is looked up in the view manager's constants rather than hard-coded.
    Map<?, ?> commands = (Map<?, ?>) ui.getConstantsForViewManager("RNDFPAdsView").get("Commands");
    // showMenu receives the view's own tag as its argument.
    ui.dispatchViewManagerCommand(root + 1, (Integer) commands.get("showMenu"), tags(root + 1));
    shadowOf(Looper.getMainLooper()).idle();
    AppStart.tapMenuItem(store, R.id.h2);
    Intent page = shadowOf(store).getNextStartedActivity();
    assertEquals(RNPremiumActivity.class.getName(), page.getComponent().getClassName());
    // hashtag and page_source record where the page was opened from: the ad unit id with the
    // prefix "dfp-ad:".
    assertEquals("adfree", page.getBundleExtra("initialProps").getString("hashtag"));
    assertEquals("dfp-ad:/1/gem_store_banner", page.getBundleExtra("initialProps").getString("page_source"));
  }

  @Test
  public void theNativeSlotTakesItsViewsAndTellsJSThatNoAdCame() {
    RNShellActivity store = gemStore();
    UIManagerModule ui = store.getReactInstanceManager().getCurrentReactContext()
        .getNativeModule(UIManagerModule.class);
    int root = store.reactRootView.getRootViewTag();
    WritableMap props = Arguments.createMap();
    props.putString("adUnitID", "/1/gem_store_native");
    WritableArray sizes = Arguments.createArray();
    sizes.pushString("mediumRectangle");
    props.putArray("dfpAdSizes", sizes);
    props.putBoolean("isActive", true);
    ui.createView(root + 1, "RNDFPNativeAdRequest", root, props);
    ui.createView(root + 2, "RNDFPBannerContainerView", root, Arguments.createMap());
    ui.createView(root + 3, "RNGADUnifiedNativeAdView", root, Arguments.createMap());
    // The children are set and the request view is placed under the root first; the two tags are
    // then passed as props, as JS does once the views are mounted.
    ui.setChildren(root + 1, tags(root + 2, root + 3));
    ui.setChildren(root, tags(root + 1));
    WritableMap mounted = Arguments.createMap();
    mounted.putInt("bannerViewTag", root + 2);
    mounted.putInt("nativeAdViewTag", root + 3);
    ui.updateView(root + 1, "RNDFPNativeAdRequest", mounted);

    // Each recorded call is an Object[] whose element 1 is itself an array, and element 1 of that
    // inner array holds the event name.
    List<Object[]> js = ((ReactContext) ui.resolveView(root + 1).getContext()).jsCalls;
    AppStart.await(() -> js.stream().anyMatch(call -> "onAdFailedToLoad".equals(((Object[]) call[1])[1])));
    // The banner container is still empty after the failure.
    assertEquals(0, ((ViewGroup) ui.resolveView(root + 2)).getChildCount());
  }
}
