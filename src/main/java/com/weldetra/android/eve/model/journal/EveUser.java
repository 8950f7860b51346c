/*
 * Holds the user list read from the eve_users key.
 */
package com.weldetra.android.eve.model.journal;

import com.weldetra.android.eve.model.User;
import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EveUser extends UnStripable {
  @SerializedName("eve_users")
  public List<User> eveUsers;

  public List<User> getEveUsers() {
    // Lazily creates and stores an empty list, so callers never get null and any items they add
    // stay in this object.
    if (eveUsers == null) {
      eveUsers = new ArrayList<>();
    }
    return eveUsers;
  }

  public void setEveUsers(List<User> eveUsers) {
    this.eveUsers = eveUsers;
  }
}
