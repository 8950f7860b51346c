/*
 * Populates a TopicDetailFragment's fields from six providers, which the constructor and create
 * keep for reuse across many fragments. Each injectFragment call pulls fresh values from five
 * providers and writes them into the fragment in a fixed order. The account-missing handler is the
 * exception: it is not fetched at injection time but wrapped in a lazy holder, so the fragment
 * resolves it only on first use. The injector caches no values of its own between calls.
 */
package com.weldetra.android.prime.community.ui;

import android.content.Context;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.community.indexing.AppIndexingService;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.sticker.PackManager;

public final class TopicDetailFragment_MembersInjector implements dagger.MembersInjector {

    private final javax.inject.Provider<CommunityService> topicApi;

    private final javax.inject.Provider<UserInfo> userSession;

    private final javax.inject.Provider<AccountMissingHandler> analytics;

    /**
     * Despite its name, this holds the AppIndexingService provider, whose value lands in the
     * fragment's topicTracker field.
     */
    private final javax.inject.Provider<AppIndexingService> communityStore;

    private final javax.inject.Provider<Context> context;

    private final javax.inject.Provider<PackManager> packManager;

    @Override
    public void injectMembers(Object instance) {
        // An unchecked cast: any object that is not a TopicDetailFragment throws
        // ClassCastException before a field is touched.
        injectFragment((TopicDetailFragment) instance);
    }

    public TopicDetailFragment_MembersInjector(javax.inject.Provider<CommunityService> topicApi,
                                               javax.inject.Provider<UserInfo> userSession,
                                               javax.inject.Provider<AccountMissingHandler> analytics,
                                               javax.inject.Provider<AppIndexingService> communityStore,
                                               javax.inject.Provider<Context> context,
                                               javax.inject.Provider<PackManager> packManager) {
        // Effective only with assertions enabled; without them a null provider is accepted here
        // and surfaces as NullPointerException on the first injectFragment call.
        assert topicApi != null;
        this.topicApi = topicApi;
        assert userSession != null;
        this.userSession = userSession;
        assert analytics != null;
        this.analytics = analytics;
        assert communityStore != null;
        this.communityStore = communityStore;
        assert context != null;
        this.context = context;
        assert packManager != null;
        this.packManager = packManager;
    }

    public static dagger.MembersInjector<TopicDetailFragment> create(javax.inject.Provider<CommunityService> topicApi,
                                                                     javax.inject.Provider<UserInfo> userSession,
                                                                     javax.inject.Provider<AccountMissingHandler> analytics,
                                                                     javax.inject.Provider<AppIndexingService> communityStore,
                                                                     javax.inject.Provider<Context> context,
                                                                     javax.inject.Provider<PackManager> packManager) {
        return new TopicDetailFragment_MembersInjector(topicApi,
                userSession,
                analytics,
                communityStore,
                context,
                packManager);
    }

    /**
     * Rejects null before consulting any provider. After the check, fields are assigned one by
     * one, so if a provider's get throws, fields set before it keep their new values and later
     * ones are left unchanged.
     */
    public void injectFragment(TopicDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.topicApi = topicApi.get();
        instance.userSession = userSession.get();
        // DoubleCheck.lazy returns a Lazy that calls analytics.get() only on its first get() and
        // returns that same result afterwards, even across threads. A new Lazy is built for each
        // fragment, so two fragments may each trigger their own lookup.
        instance.accountLazy = dagger.internal.DoubleCheck.lazy(analytics);
        instance.topicTracker = communityStore.get();
        instance.context = context.get();
        instance.stickerPackManager = packManager.get();
    }

}
