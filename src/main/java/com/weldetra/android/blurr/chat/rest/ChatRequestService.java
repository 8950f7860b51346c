package com.weldetra.android.blurr.chat.rest;

import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The chat requests of the current user and the Layer identity token for an authentication nonce.
 * The code names no paths for these two calls; these follow the forum/chat/ endpoints of ChatService.
 */
public class ChatRequestService {

  public interface Api {
    @GET("forum/chat/requests")
    Observable<ConversationsResponse> getChatRequests();

    @FormUrlEncoded @POST("forum/chat/layer_token")
    Observable<LayerTokenResponse> requestLayerToken(@Field("nonce") String nonce);
  }

  private final Api api;

  public ChatRequestService(Retrofit restAdapter) {
    api = restAdapter.create(Api.class);
  }

  public Api getApi() {
    return api;
  }

  public Observable<LayerTokenResponse> requestLayerToken(String nonce) {
    return api.requestLayerToken(nonce);
  }
}
