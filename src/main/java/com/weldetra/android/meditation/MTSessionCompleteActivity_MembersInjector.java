/*
 * Static helper that assigns a supplied MTInterface to the mtInterface field of an
 * MTSessionCompleteActivity, overwriting any earlier value.
 */
package com.weldetra.android.meditation;

import com.weldetra.android.meditation.di.MTInterface;

public final class MTSessionCompleteActivity_MembersInjector {
  public static void injectMtInterface(MTSessionCompleteActivity instance,
      MTInterface mtInterface) {
    instance.mtInterface = mtInterface;
  }
}
