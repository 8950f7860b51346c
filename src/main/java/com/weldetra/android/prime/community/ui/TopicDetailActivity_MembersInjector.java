/*
 * Fills the dependency fields of a TopicDetailActivity from three providers. A caller obtains an
 * injector through create or the constructor, then passes each activity to injectMembers or
 * injectActivity. Every call asks each provider for a value afresh, so whether activities share an
 * instance depends on the providers' own scoping. The account-missing handler goes through the
 * base activity's injector, while topicApi and context are written straight into the activity's
 * fields.
 */
package com.weldetra.android.prime.community.ui;

import android.content.Context;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.base.PrimeBaseActivity_MembersInjector;
import com.weldetra.android.prime.community.rest.CommunityService;

public final class TopicDetailActivity_MembersInjector implements dagger.MembersInjector {

    private final javax.inject.Provider<AccountMissingHandler> analytics;

    private final javax.inject.Provider<CommunityService> topicApi;

    private final javax.inject.Provider<Context> context;

    @Override
    public void injectMembers(Object instance) {
        // Casts without checking, so passing any object that is not a TopicDetailActivity throws
        // ClassCastException before any field is set.
        injectActivity((TopicDetailActivity) instance);
    }

    public TopicDetailActivity_MembersInjector(javax.inject.Provider<AccountMissingHandler> analytics,
                                               javax.inject.Provider<CommunityService> topicApi,
                                               javax.inject.Provider<Context> context) {
        // These checks run only when the JVM enables assertions; otherwise a null provider is
        // stored and fails later with NullPointerException on the first injection.
        assert analytics != null;
        this.analytics = analytics;
        assert topicApi != null;
        this.topicApi = topicApi;
        assert context != null;
        this.context = context;
    }

    public static dagger.MembersInjector<TopicDetailActivity> create(javax.inject.Provider<AccountMissingHandler> analytics,
                                                                     javax.inject.Provider<CommunityService> topicApi,
                                                                     javax.inject.Provider<Context> context) {
        return new TopicDetailActivity_MembersInjector(analytics, topicApi, context);
    }

    public void injectActivity(TopicDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class's injector sets the field the base activity owns, and it runs before the
        // activity's own fields are assigned.
        PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(instance, analytics.get());
        instance.topicApi = topicApi.get();
        instance.context = context.get();
    }

}
