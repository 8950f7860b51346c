/*
 * Fills the four fields InsightPopupActivity needs, userClient, insightService, userManager and
 * premiumUtil, each from its own Provider. The constructor and create take the providers in that
 * order.
 */
package com.weldetra.android.eve.ui.insight;

import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.util.PremiumUtil;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InsightPopupActivity_MembersInjector implements MembersInjector<InsightPopupActivity> {
    /**
     * One final provider per injected field; none of them is called until injectMembers runs.
     */
    private final Provider<UserClient> userClientProvider;

    private final Provider<InsightService> insightServiceProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<PremiumUtil> premiumUtilProvider;

    public InsightPopupActivity_MembersInjector(Provider<UserClient> userClientProvider,
                                                Provider<InsightService> insightServiceProvider,
                                                Provider<UserManager> userManagerProvider,
                                                Provider<PremiumUtil> premiumUtilProvider) {
        // The asserts only run with Java assertions enabled. Otherwise a null provider is stored
        // and fails with NullPointerException in injectMembers.
        assert userClientProvider != null;
        this.userClientProvider = userClientProvider;
        assert insightServiceProvider != null;
        this.insightServiceProvider = insightServiceProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert premiumUtilProvider != null;
        this.premiumUtilProvider = premiumUtilProvider;
    }

    /**
     * Does nothing but call the constructor. The four provider types differ, so a wrong argument
     * order fails to compile.
     */
    public static MembersInjector<InsightPopupActivity> create(
            Provider<UserClient> userClientProvider,
            Provider<InsightService> insightServiceProvider,
            Provider<UserManager> userManagerProvider,
            Provider<PremiumUtil> premiumUtilProvider) {
        return
                new InsightPopupActivity_MembersInjector(userClientProvider, insightServiceProvider,
                        userManagerProvider, premiumUtilProvider);
    }

    @Override
    public void injectMembers(InsightPopupActivity instance) {
        // A null activity is rejected before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() runs once per field on each call, in declaration order. If one throws, the later
        // fields remain unset and the earlier ones keep their values.
        instance.userClient = userClientProvider.get();
        instance.insightService = insightServiceProvider.get();
        instance.userManager = userManagerProvider.get();
        instance.premiumUtil = premiumUtilProvider.get();
    }
}
