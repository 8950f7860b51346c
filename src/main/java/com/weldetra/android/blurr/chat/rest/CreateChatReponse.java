/*
 * Reply to a chat request: Gson fills the private room id from room_id, and only a getter exposes
 * it.
 */
package com.weldetra.android.blurr.chat.rest;

import com.weldetra.android.prime.community.rest.JsonResponse;
import com.google.gson.annotations.SerializedName;

public class CreateChatReponse extends JsonResponse {
  @SerializedName("room_id") private String mRoomId;

  public String getRoomId() {
    return mRoomId;
  }
}
