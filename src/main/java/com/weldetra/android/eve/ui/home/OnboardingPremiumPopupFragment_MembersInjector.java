/*
 * Fills the premiumUtil field of an OnboardingPremiumPopupFragment from a Provider and rejects a
 * null target with NullPointerException.
 */
package com.weldetra.android.eve.ui.home;

import com.weldetra.android.eve.util.PremiumUtil;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OnboardingPremiumPopupFragment_MembersInjector implements MembersInjector<OnboardingPremiumPopupFragment> {
    private final Provider<PremiumUtil> premiumUtilProvider;

    public OnboardingPremiumPopupFragment_MembersInjector(
            Provider<PremiumUtil> premiumUtilProvider) {
        // The assert only checks when Java assertions are enabled; otherwise a null provider is
        // stored and fails later when get() is called.
        assert premiumUtilProvider != null;
        this.premiumUtilProvider = premiumUtilProvider;
    }

    public static MembersInjector<OnboardingPremiumPopupFragment> create(
            Provider<PremiumUtil> premiumUtilProvider) {
        return
                new OnboardingPremiumPopupFragment_MembersInjector(premiumUtilProvider);
    }

    @Override
    public void injectMembers(OnboardingPremiumPopupFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() runs on every injection, so the provider's binding decides whether fragments share
        // one PremiumUtil.
        instance.premiumUtil = premiumUtilProvider.get();
    }
}
