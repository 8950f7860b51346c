/*
 * Implements NtvSectionAdapter with fixed, stateless answers, so one instance can fill any slot
 * that needs the interface without reacting to calls.
 */
package com.weldetra.android.video.ads;

import android.view.View;

import net.nativo.sdk.ntvadtype.NtvBaseInterface;
import net.nativo.sdk.ntvcore.NtvAdData;
import net.nativo.sdk.ntvcore.NtvSectionAdapter;

/**
 * An empty nativo section adapter which does nothing.
 */
public final class EmptyNativoSectionAdapter implements NtvSectionAdapter {

  /**
   * Returns true for any tag id and position.
   */
  @Override
  public boolean d(String tagId, int position) {
    return true;
  }

  /**
   * Returns null for any position and template type.
   */
  @Override
  public Class<?> a(int position, NtvAdData.NtvAdTemplateType type) {
    return null;
  }

  /**
   * b, c, e, f and g all have empty bodies and ignore every argument.
   */
  @Override
  public void b(String section, NtvAdData ntvAdData) {

  }

  @Override
  public void c(String section, int campaignId) {

  }

  @Override
  public void e(View view, NtvBaseInterface ntvBaseInterface, NtvAdData ntvAdData) {

  }

  @Override
  public void f(String section) {

  }

  @Override
  public void g(String section, String url) {

  }
}
