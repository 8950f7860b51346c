/*
 * Static helpers that write a supplied MTInterface and Thumbor into the matching fields of an
 * MTPackageListActivity; each only assigns, so call order is free.
 */
package com.weldetra.android.meditation;

import com.weldetra.android.meditation.di.MTInterface;
import com.squareup.pollexor.Thumbor;

public final class MTPackageListActivity_MembersInjector {
  public static void injectMtInterface(MTPackageListActivity instance, MTInterface mtInterface) {
    instance.mtInterface = mtInterface;
  }

  public static void injectThumbor(MTPackageListActivity instance, Thumbor thumbor) {
    instance.thumbor = thumbor;
  }
}
