/*
 * Gives GemCommentsAdapter its ads manager, user manager, group service and missing-account
 * handler by assigning its package-visible fields directly. Nothing is checked, and each call
 * replaces whatever the field held before.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.user.AccountMissingHandler;

public final class GemCommentsAdapter_MembersInjector {
    public static void injectAdsManager(
            GemCommentsAdapter instance,
            EveNativoAdsManger adsManager
    ) {
        // The ads manager goes into the field named nativoAdsManager, not adsManager.
        instance.nativoAdsManager = adsManager;
    }

    public static void injectUserManager(GemCommentsAdapter instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectGroupService(
            GemCommentsAdapter instance,
            GroupService groupService
    ) {
        instance.groupService = groupService;
    }

    public static void injectAccountMissingHandler(
            GemCommentsAdapter instance,
            AccountMissingHandler accountMissingHandler
    ) {
        instance.accountMissingHandler = accountMissingHandler;
    }
}
