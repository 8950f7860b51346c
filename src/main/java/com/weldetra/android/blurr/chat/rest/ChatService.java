/*
 * Declares the Retrofit endpoints for chat requests, contacts, image upload and user reports, each
 * returning an RxJava Observable of a Gson-mapped response. Form-encoded POSTs send their
 * arguments as named fields, and GETs send them as query parameters.
 */
package com.weldetra.android.blurr.chat.rest;

import com.weldetra.android.prime.community.rest.JsonResponse;
import com.weldetra.android.prime.mime.TypedImage;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ChatService {

  @FormUrlEncoded @POST("chat_v2/send_chat_request")
  Observable<CreateChatReponse> sendChatRequest(@Field("tgt_user_id") long counterpartId);

  @GET("forum/chat_v2/check_availability")
  Observable<ConversationsResponse> checkAvailability(@Query("counterpart_id") long counterpartId);

  @FormUrlEncoded @POST("forum/chat_v2/accept_request")
  Observable<JsonResponse> acceptChatRequest(@Field("room_id") String roomId,
                                             @Field("tgt_user_id") long counterpartId);

  @GET("forum/chat/contacts")
  Observable<ConversationsResponse> getContacts();

  /**
   * The remove endpoint takes the contact id as a string while the add endpoint takes a long; both
   * are sent as the same contact_uid form field.
   */
  @FormUrlEncoded @POST("forum/chat_v2/contact/remove")
  Observable<JsonResponse> removeContact(@Field("contact_uid") String contactId);

  @FormUrlEncoded @POST("forum/chat_v2/contact/add")
  Observable<JsonResponse> addContact(@Field("contact_uid") long contactId);

  @Multipart @POST("forum/chat_v2/upload_image")
  Observable<UploadImageResponse> uploadImage(
      @Part("image\"; filename=\"image.jpg\"") TypedImage file);

  @GET("forum/chat_v2/get_image_url")
  Observable<GetImageResponse> getImageUrl(@Query("path") String path);

  @FormUrlEncoded @POST("forum/chat/contact/report")
  Observable<JsonResponse> reportUser(@Field("reported_uid") long contactId,
                                      @Field("reason") String reason);
}
