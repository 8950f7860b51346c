/*
 * Lists what the host app's component must expose: both REST interfaces, the user-token source and
 * the server settings. SwerveComponentProvider hands it out.
 */
package com.weldetra.android.swerve.di;

import com.weldetra.android.swerve.rest.PremiumApi;
import com.weldetra.android.swerve.rest.PurchaseService;

/**
 * What the pricing screens and the legacy purchase engine take from the host app.
 */
public interface SwerveComponent {
  PremiumApi premiumApi();

  PurchaseService purchaseService();

  UserManager2 userManager();

  HostConfigProvider hostConfigProvider();
}
