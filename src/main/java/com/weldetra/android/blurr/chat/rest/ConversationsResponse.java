/*
 * Gson-mapped reply shared by the availability check and the contact list. It holds a room id, the
 * caller's client token, the participants and the pending chat requests, and its public fields let
 * Gson fill them from the snake_case keys.
 */
package com.weldetra.android.blurr.chat.rest;

import com.weldetra.android.blurr.chat.model.BlurrParticipant;
import com.weldetra.android.blurr.chat.model.ChatRequest;
import com.weldetra.android.prime.community.rest.JsonResponse;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationsResponse extends JsonResponse {

  @SerializedName("room_id") public String roomId;
  @SerializedName("my_client_token") public String myClientToken;
  @SerializedName("participants") public List<BlurrParticipant> participants;
  @SerializedName("requests") public List<ChatRequest> requests;

  public String getMyClientToken() {
    return myClientToken;
  }

  public List<BlurrParticipant> getParticipants() {
    return participants;
  }

  public List<ChatRequest> getRequests() {
    return requests;
  }

  public String getRoomId() {
    return roomId;
  }

  public Map<String, BlurrParticipant> getTokenParticipantMap() {
    // Keys each participant by getId(). A repeated id keeps the last participant seen, and a null
    // participant list throws NullPointerException.
    Map<String, BlurrParticipant> map = new HashMap<>();
    for (BlurrParticipant part : participants) {
      map.put(part.getId(), part);
    }
    return map;
  }

  public void setRoomId(String roomId) {
    this.roomId = roomId;
  }
}
