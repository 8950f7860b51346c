/*
 * Reply carrying an identity token, which Gson reads from the identity_token key into a public
 * field.
 */
package com.weldetra.android.blurr.chat.rest;

import com.weldetra.android.prime.community.rest.JsonResponse;
import com.google.gson.annotations.SerializedName;

public class LayerTokenResponse extends JsonResponse {
  @SerializedName("identity_token") public String identityToken;

  public String getIdentityToken() {
    return identityToken;
  }
}
