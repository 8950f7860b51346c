/*
 * Stand-in for the Nativo SDK's NativoSDK (not served). The app calls it under its ProGuard short
 * names, which are kept here. No ad is served: a section prefetch reports the section as having no
 * ad (the adapter's f), and no ad is placed into a view.
 */
package net.nativo.sdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import net.nativo.sdk.ntvadtype.NtvBaseInterface;
import net.nativo.sdk.ntvadtype.landing.NtvLandingPageInterface;
import net.nativo.sdk.ntvadtype.video.fullscreen.DefaultFullscreenVideo;
import net.nativo.sdk.ntvcore.NtvAdData;
import net.nativo.sdk.ntvcore.NtvSectionAdapter;

import java.util.Map;

public class NativoSDK {
  private static final NativoSDK instance = new NativoSDK();

  /** getInstance */
  public static NativoSDK c() {
    return instance;
  }

  /** enableDevLogs */
  public void a() {
  }

  /** enableTestAdvertisements */
  public void b(NtvAdData.NtvAdType type) {
  }

  /** init */
  public void d(Activity activity) {
  }

  /** onConfigurationChanged */
  public void g(Configuration newConfig) {
  }

  /** onPause */
  public void h() {
  }

  /** onResume */
  public void i() {
  }

  /** placeAdInView: no ad was prefetched, so none is placed. */
  public boolean j(NtvBaseInterface view, ViewGroup container, String sectionUrl, int index,
      NtvSectionAdapter adapter, Map<String, Object> extras) {
    return false;
  }

  /** prefetchAdForSection: the section has no ad. */
  public void k(final String sectionUrl, ViewGroup container, int index,
      final NtvSectionAdapter adapter, Map<String, Object> extras) {
    new Handler(Looper.getMainLooper()).post(() -> adapter.f(sectionUrl));
  }

  /** registerFullscreenVideo */
  public void m(DefaultFullscreenVideo video) {
  }

  /** registerLandingPage */
  public void n(NtvLandingPageInterface landingPage) {
  }

  /** trackShareAction */
  public void r(String message) {
  }
}
