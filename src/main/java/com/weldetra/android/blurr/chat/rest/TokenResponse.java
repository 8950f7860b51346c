/*
 * Single-token reply built on the trion JsonResponse base rather than the community one the other
 * responses extend.
 */
package com.weldetra.android.blurr.chat.rest;

import com.weldetra.android.trion.rest.JsonResponse;

public class TokenResponse extends JsonResponse {

  @SuppressWarnings("unused") public String token;

  public String getToken() { return token; }
}
