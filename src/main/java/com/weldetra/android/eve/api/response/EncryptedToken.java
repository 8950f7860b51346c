/*
 * Gson response model that maps the encrypted_token field to a string, read through
 * getEncryptedToken; it extends UnStripable.
 */
package com.weldetra.android.eve.api.response;

import com.weldetra.android.trion.data.UnStripable;
import com.google.gson.annotations.SerializedName;

public class EncryptedToken extends UnStripable {

  @SerializedName("encrypted_token")
  public String encryptedToken;

  public String getEncryptedToken() {
    return encryptedToken;
  }
}
