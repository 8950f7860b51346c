/*
 * Assigns the two @Inject fields of a GlowArticleActivity from the supplied instances. It writes
 * the fields directly, so they must stay accessible from this package.
 */
package com.weldetra.android.prime.healthlib;

import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.prime.community.rest.GroupService;

public final class GlowArticleActivity_MembersInjector {
    public static void injectGroupService(GlowArticleActivity instance,
            GroupService groupService) {
        instance.groupService = groupService;
    }

    public static void injectIapAgentFactory(GlowArticleActivity instance,
            IapAgent.Factory iapAgentFactory) {
        instance.iapAgentFactory = iapAgentFactory;
    }
}
