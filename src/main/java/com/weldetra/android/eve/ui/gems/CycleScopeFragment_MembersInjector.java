/*
 * Supplies CycleScopeFragment with its nine dependencies, one static method per field, each a
 * plain assignment into a package-visible field. Nothing here is validated or ordered: the caller
 * decides the order, and a null argument simply leaves the field null.
 */
package com.weldetra.android.eve.ui.gems;

import android.app.Application;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.gems.Emojis;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.prime.user.AccountMissingHandler;

public final class CycleScopeFragment_MembersInjector {
    /**
     * Each method overwrites the current value, so calling one twice keeps only the last argument.
     */
    public static void injectUserClient(CycleScopeFragment instance, UserClient userClient) {
        instance.userClient = userClient;
    }

    public static void injectGemsManager(CycleScopeFragment instance, GemsManager gemsManager) {
        instance.gemsManager = gemsManager;
    }

    public static void injectUserManager(CycleScopeFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectUserApi(CycleScopeFragment instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    public static void injectAccountManager(
            CycleScopeFragment instance,
            AccountManager accountManager
    ) {
        instance.accountManager = accountManager;
    }

    public static void injectEmojis(CycleScopeFragment instance, Emojis emojis) {
        instance.emojis = emojis;
    }

    public static void injectDataItemCache(
            CycleScopeFragment instance,
            DataItemCache dataItemCache
    ) {
        instance.dataItemCache = dataItemCache;
    }

    public static void injectAccountMissingHandler(
            CycleScopeFragment instance,
            AccountMissingHandler accountMissingHandler
    ) {
        instance.accountMissingHandler = accountMissingHandler;
    }

    /**
     * This writes the field named app, not one named after the parameter type.
     */
    public static void injectApplication(CycleScopeFragment instance, Application app) {
        instance.app = app;
    }
}
