/*
 * Gives FactResultFragment its user client, gem manager, user manager and missing-account handler
 * by writing straight into its fields, so those fields must stay package-visible in this package.
 * Each method only assigns and checks nothing, so a null argument leaves the field null.
 */
package com.weldetra.android.eve.ui.fact;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.prime.user.AccountMissingHandler;

public final class FactResultFragment_MembersInjector {
    public static void injectUserClient(FactResultFragment instance, UserClient userClient) {
        instance.userClient = userClient;
    }

    public static void injectGemManager(FactResultFragment instance, NewGemManager gemManager) {
        instance.gemManager = gemManager;
    }

    public static void injectUserManager(FactResultFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectAccountMissingHandler(
            FactResultFragment instance,
            AccountMissingHandler accountMissingHandler
    ) {
        instance.accountMissingHandler = accountMissingHandler;
    }
}
