/* Stand-in for the Nativo SDK's NtvSectionAdapter (short names kept): the app's side of a section. */
package net.nativo.sdk.ntvcore;

import android.view.View;

import net.nativo.sdk.ntvadtype.NtvBaseInterface;

public interface NtvSectionAdapter {
  /** registerLayoutClassForIndex */
  Class<?> a(int index, NtvAdData.NtvAdTemplateType type);

  /** onReceiveAd */
  void b(String section, NtvAdData data);

  /** needsDisplayLandingPage */
  void c(String section, int campaignId);

  /** shouldPlaceAdAtIndex */
  boolean d(String section, int index);

  /** hasbuiltView */
  void e(View view, NtvBaseInterface ad, NtvAdData data);

  /** onFail: the section has no ad */
  void f(String section);

  /** needsDisplayClickOutURL */
  void g(String section, String url);
}
