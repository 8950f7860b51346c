/*
 * The endpoints of the backend stand-in that the ui screens call and no other part serves:
 * redeeming an invite (promo) code. Codes belong to users (the "invite_codes" table: code to the
 * owner's auth token); a user may redeem one code once, and not her own.
 * Notification settings by category (ui2): the server's catalog of settings of each category, and
 * each user's switches (by auth token), all on until the user turns one off.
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
    server.on("GET", "/android/ntf/category/{category}", this::ntfSettings);
    server.on("POST", "/android/ntf/{ntf}/{onOff}", this::setNtf);
  }

  /** The settings of each notification category: ntf name, title and subtitle. */
  static final Map<String, String[][]> NTF_CATALOG = Map.of(
      "gem", new String[][] {{"gem_daily", "Daily gems", "When your new gems are ready"}},
      "log", new String[][] {{"log_daily", "Log reminders", "A nudge to log your day"}},
      "period", new String[][] {{"period_coming", "Period is coming", "Before your next period"},
          {"period_late", "Late period", "When your period is late"}},
      "announcement", new String[][] {{"announcement", "Announcements", "News about the app"}},
      "forum", new String[][] {{"forum_reply", "Replies", "Replies to your posts"},
          {"forum_like", "Likes", "Likes on your posts"}});

  /** Auth token to the ntf names the user turned off. */
  public Map<String, java.util.Set<String>> ntfOff() {
    return server.table("ntf_off", ConcurrentHashMap::new);
  }

  private Object ntfSettings(BackendServer.Call call) {
    String token = call.header("authorization");
    String[][] catalog = NTF_CATALOG.get(call.path("category"));
    if (catalog == null) return BackendServer.error(1, "No such category");
    java.util.Set<String> off = ntfOff().getOrDefault(token, java.util.Set.of());
    java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
    for (String[] setting : catalog) {
      list.add(Map.of("ntf", setting[0], "title", setting[1], "sub", setting[2],
          "enabled", off.contains(setting[0]) ? 0 : 1));
    }
    return BackendServer.ok(list);
  }

  private Object setNtf(BackendServer.Call call) {
    String token = call.header("authorization");
    if (token == null || token.isEmpty()) return BackendServer.error(RC_NOT_LOGGED_IN, "Please log in first");
    String ntf = call.path("ntf");
    java.util.Set<String> off = ntfOff().computeIfAbsent(token, k -> ConcurrentHashMap.newKeySet());
    if ("off".equals(call.path("onOff"))) off.add(ntf); else off.remove(ntf);
    return BackendServer.ok(null);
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
