/*
 * Sets each dependency of FactQuestionFragment by assigning its field directly, which is why those
 * fields are package-visible and this class sits in the same package. The value from injectContext
 * does not last, because onAttach replaces it with the attaching context.
 */
package com.weldetra.android.eve.ui.fact;

import android.content.Context;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;

public final class FactQuestionFragment_MembersInjector {
    public static void injectAccountManager(
            FactQuestionFragment instance,
            AccountManager accountManager
    ) {
        instance.accountManager = accountManager;
    }

    public static void injectUserApi(FactQuestionFragment instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    public static void injectContext(FactQuestionFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectAdsManager(
            FactQuestionFragment instance,
            EveNativoAdsManger adsManager
    ) {
        instance.adsManager = adsManager;
    }
}
