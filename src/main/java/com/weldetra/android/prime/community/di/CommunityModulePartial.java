/*
 * Builds the REST clients used by the community and chat code. Each service provider configures
 * Retrofit with the base URL from BuildInfo, the supplied OkHttp client, Gson conversion and the
 * call adapter from RxErrorHandlingCallAdapterFactory, then creates the service interface from it.
 * The generated factories beside this class call these methods and throw if any returns null.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rest.GroupServiceProxy;
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommunityModulePartial {

  public CommunityModulePartial() {
  }

  /**
   * Every call builds a new Retrofit instance, because nothing here caches it, so whether callers
   * share one adapter depends on how the caller scopes the result.
   */
  public Retrofit provideRestAdapter(BuildInfo buildInfo, OkHttpClient okHttpClient) {
    return new Retrofit.Builder()
        .baseUrl(buildInfo.getBaseUrl())
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build();
  }

  public GroupService provideGroupService(BuildInfo buildInfo, OkHttpClient okHttpClient) {
    Retrofit restAdapter = new Retrofit.Builder()
        .baseUrl(buildInfo.getBaseUrl())
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build();

    // Callers receive the GroupServiceProxy wrapping the Retrofit-generated service, never the
    // bare interface; the adapter above is local and rebuilt on every call.
    GroupService groupService = restAdapter.create(GroupService.class);
    return new GroupServiceProxy(groupService);
  }

  /**
   * Same settings as provideRestAdapter, but with a private adapter; setting the client last
   * changes nothing, since only converters and call adapters depend on their relative order.
   */
  public ChatService provideChatService(BuildInfo buildInfo, OkHttpClient okHttpClient) {
    Retrofit restAdapter = new Retrofit.Builder()
        .baseUrl(buildInfo.getBaseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .client(okHttpClient)
        .build();
    return restAdapter.create(ChatService.class);
  }

  /**
   * The forum's list and topic API (the loaders' and community screens' CommunityService), on the
   * same base URL and client as the others.
   */
  public CommunityService provideCommunityService(BuildInfo buildInfo, OkHttpClient okHttpClient) {
    return provideRestAdapter(buildInfo, okHttpClient).create(CommunityService.class);
  }

  /**
   * Builds nothing itself: the Retrofit comes from the caller (the generated factory obtains it
   * from a Provider<Retrofit>), and the chat settings come from BuildInfo.
   */
  public ChatManager provideChatManager(BuildInfo buildInfo, Retrofit restAdapter) {
    return new ChatManager(restAdapter, buildInfo.getChatConfig());
  }
}
