/*
 * Fills InsightActivity's insightService, userManager and premiumUtil fields from three Providers,
 * which the constructor and create take in that order.
 */
package com.weldetra.android.eve.ui.insight;

import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.util.PremiumUtil;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InsightActivity_MembersInjector implements MembersInjector<InsightActivity> {
    private final Provider<InsightService> insightServiceProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<PremiumUtil> premiumUtilProvider;

    public InsightActivity_MembersInjector(Provider<InsightService> insightServiceProvider,
                                           Provider<UserManager> userManagerProvider, Provider<PremiumUtil> premiumUtilProvider) {
        // These asserts only run with Java assertions enabled. Without them, a null provider is
        // stored and only fails when injectMembers calls get() on it.
        assert insightServiceProvider != null;
        this.insightServiceProvider = insightServiceProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert premiumUtilProvider != null;
        this.premiumUtilProvider = premiumUtilProvider;
    }

    /**
     * Static factory equivalent to the constructor. The three provider types differ, so arguments
     * given in the wrong order do not compile.
     */
    public static MembersInjector<InsightActivity> create(Provider<InsightService> insightServiceProvider,
                                              Provider<UserManager> userManagerProvider,
                                              Provider<PremiumUtil> premiumUtilProvider) {
        return
                new InsightActivity_MembersInjector(insightServiceProvider, userManagerProvider,
                        premiumUtilProvider);
    }

    @Override
    public void injectMembers(InsightActivity instance) {
        // A null activity raises NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigned in declaration order, with one get() per field on every call. If one get()
        // throws, the fields after it stay unset.
        instance.insightService = insightServiceProvider.get();
        instance.userManager = userManagerProvider.get();
        instance.premiumUtil = premiumUtilProvider.get();
    }
}
