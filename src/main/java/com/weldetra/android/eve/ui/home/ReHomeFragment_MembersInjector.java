/*
 * Sets seven fields of a ReHomeFragment, gemsManager through reminderManager, each from its own
 * Provider. The constructor and create take the providers in one fixed order. injectMembers asks
 * each provider once per call and writes its value straight into the matching field of the
 * fragment.
 */
package com.weldetra.android.eve.ui.home;

import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.reminder.ReminderManager;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReHomeFragment_MembersInjector implements MembersInjector<ReHomeFragment> {
    private final Provider<GemsManager> gemsManagerProvider;

    /**
     * Named accountManager2 but typed AccountMissingHandler; it feeds the fragment field
     * accountManager2.
     */
    private final Provider<AccountMissingHandler> accountManager2Provider;

    /**
     * Likewise this is typed UserInfo and feeds the field accountManager3.
     */
    private final Provider<UserInfo> accountManager3Provider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<PeriodService> periodServiceProvider;

    private final Provider<UserService> userServiceProvider;

    private final Provider<ReminderManager> reminderManagerProvider;

    public ReHomeFragment_MembersInjector(Provider<GemsManager> gemsManagerProvider,
                                          Provider<AccountMissingHandler> accountManager2Provider,
                                          Provider<UserInfo> accountManager3Provider, Provider<UserManager> userManagerProvider,
                                          Provider<PeriodService> periodServiceProvider, Provider<UserService> userServiceProvider,
                                          Provider<ReminderManager> reminderManagerProvider) {
        // Each assert runs only with Java assertions enabled. In a build without them, a null
        // provider is kept, and the NullPointerException surfaces later in injectMembers.
        assert gemsManagerProvider != null;
        this.gemsManagerProvider = gemsManagerProvider;
        assert accountManager2Provider != null;
        this.accountManager2Provider = accountManager2Provider;
        assert accountManager3Provider != null;
        this.accountManager3Provider = accountManager3Provider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert periodServiceProvider != null;
        this.periodServiceProvider = periodServiceProvider;
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
        assert reminderManagerProvider != null;
        this.reminderManagerProvider = reminderManagerProvider;
    }

    /**
     * Passes the seven providers straight to the constructor. All seven provider types differ, so
     * a mismatched argument order fails to compile rather than wiring the wrong field.
     */
    public static MembersInjector<ReHomeFragment> create(Provider<GemsManager> gemsManagerProvider,
                                             Provider<AccountMissingHandler> accountManager2Provider,
                                             Provider<UserInfo> accountManager3Provider, Provider<UserManager> userManagerProvider,
                                             Provider<PeriodService> periodServiceProvider, Provider<UserService> userServiceProvider,
                                             Provider<ReminderManager> reminderManagerProvider) {
        return
                new ReHomeFragment_MembersInjector(gemsManagerProvider, accountManager2Provider,
                        accountManager3Provider, userManagerProvider, periodServiceProvider, userServiceProvider,
                        reminderManagerProvider);
    }

    @Override
    public void injectMembers(ReHomeFragment instance) {
        // A null fragment is rejected before any provider is asked, so no get() call happens in
        // that case.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are written one by one in declaration order. If a provider's get() throws, the
        // fields after it stay unset, while the earlier ones keep their new values.
        instance.gemsManager = gemsManagerProvider.get();
        instance.accountManager2 = accountManager2Provider.get();
        instance.accountManager3 = accountManager3Provider.get();
        instance.userManager = userManagerProvider.get();
        instance.periodService = periodServiceProvider.get();
        instance.userService = userServiceProvider.get();
        instance.reminderManager = reminderManagerProvider.get();
    }
}
