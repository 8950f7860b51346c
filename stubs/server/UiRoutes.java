/*
 * The endpoints of the backend stand-in that the ui screens call and no other part serves:
 * redeeming an invite (promo) code. Codes belong to users (the "invite_codes" table: code to the
 * owner's auth token); a user may redeem one code once, and not her own.
 */
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UiRoutes implements BackendServer.Routes {
  static final int RC_INVALID_CODE = 1, RC_ALREADY_REDEEMED = 2, RC_NOT_LOGGED_IN = 1002;

  private BackendServer server;

  @Override public void register(BackendServer server) {
    this.server = server;
    server.on("POST", "/android/users/invitee_input_code", this::redeemCode);
  }

  /** Code to the auth token of the user who owns it. */
  public Map<String, String> inviteCodes() {
    return server.table("invite_codes", ConcurrentHashMap::new);
  }

  /** Auth token of a user to the code she redeemed. */
  public Map<String, String> redeemed() {
    return server.table("redeemed_codes", ConcurrentHashMap::new);
  }

  private Object redeemCode(BackendServer.Call call) {
    String token = call.header("authorization");
    if (token == null || token.isEmpty()) return BackendServer.error(RC_NOT_LOGGED_IN, "Please log in first");
    String code = call.param("code");
    String owner = code == null ? null : inviteCodes().get(code.trim());
    if (owner == null || owner.equals(token)) {
      return BackendServer.error(RC_INVALID_CODE, "This code is not valid");
    }
    if (redeemed().putIfAbsent(token, code.trim()) != null) {
      return BackendServer.error(RC_ALREADY_REDEEMED, "You have already redeemed a code");
    }
    JsonObject reply = new JsonObject();
    reply.addProperty("rc", 0);
    reply.addProperty("msg", "Code redeemed");
    return BackendServer.ok(reply);
  }
}
