/*
 * Request body for one invite, holding a group id and friend ids; the constructor copies the set
 * into a new list, so later edits to the set don't reach the body.
 */
package com.weldetra.android.prime.community.rest;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Gson body: {"group_id": id, "friend_ids": [..]}; friend id order follows the set's iteration.
 */
public class InviteFriendIdsBodyForRetrofit {
  public InviteFriendIdsBodyForRetrofit(HashSet<Long> hashSet, long groupId) {
    friendIds = new ArrayList<>(hashSet);
    this.groupId = groupId;
  }

  @SerializedName("group_id")
  public long groupId;

  @SerializedName("friend_ids")
  public List<Long> friendIds;
}
