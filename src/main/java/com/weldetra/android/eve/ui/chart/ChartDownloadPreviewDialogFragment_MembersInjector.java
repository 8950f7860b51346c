/*
 * Two static setters write a UserClient and a PremiumUtil straight into the fragment's fields.
 * Each touches only its own field, so the call order does not matter, and a null argument is
 * stored unchecked.
 */
package com.weldetra.android.eve.ui.chart;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.util.PremiumUtil;

/**
 * Sets ChartDownloadPreviewDialogFragment's injected fields, one static method a field, as DaggerAppComponent calls them.
 */
public final class ChartDownloadPreviewDialogFragment_MembersInjector {
  public static void injectUserClient(ChartDownloadPreviewDialogFragment instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectPremiumUtil(ChartDownloadPreviewDialogFragment instance, PremiumUtil premiumUtil) {
    instance.premiumUtil = premiumUtil;
  }
}
