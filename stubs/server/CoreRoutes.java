/*
 * The backend stand-in's endpoints for the core part's jobs (accounts, sync, push token, logs,
 * invites), on the stand-in's in-memory store: users by id with their password and token, and
 * each user's synced rows with a change log that sync tokens point into.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class CoreRoutes implements BackendServer.Routes {
  static final int RC_BAD_REQUEST = 400;
  static final int RC_NOT_FOUND = 1001;
  static final int RC_TOKEN_EXPIRED = 1002;
  static final int RC_WRONG_PASSWORD = 1003;
  static final int RC_TAKEN = 1004;

  /** One user: the fields the app reads, kept with the password and the user's synced data. */
  public static final class Account {
    public JsonObject user = new JsonObject();
    public String password;
    public String guestToken;
    public String gcmToken;
    public int resetMails, verifyMails;
    /** Synced rows: table, then row key, then row. */
    public final Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();
    /** Each change to a row, in order; the n-th entry's sync token is n+1. */
    public final List<JsonObject[]> log = new ArrayList<>();
    public final List<JsonObject> logs = new ArrayList<>();
    public final Set<Account> bffs = new LinkedHashSet<>();
  }

  private static final AtomicLong ids = new AtomicLong(1000);

  @SuppressWarnings("unchecked")
  public static List<Account> accounts(BackendServer server) {
    return server.table("core.accounts", ArrayList::new);
  }

  /** The server-held syncable attributes (name, data, signature) that sync hands out. */
  public static Map<String, JsonObject> attributes(BackendServer server) {
    return server.table("core.attributes", LinkedHashMap::new);
  }

  public static Account byToken(BackendServer server, String token) {
    for (Account a : accounts(server)) {
      if (token != null && token.equals(str(a.user, "encrypted_token"))) return a;
    }
    return null;
  }

  static Account byField(BackendServer server, String field, String value) {
    for (Account a : accounts(server)) {
      if (value != null && value.equalsIgnoreCase(str(a.user, field))) return a;
      // A phone number is the same typed with or without its spaces and dashes.
      if (value != null && field.equals("phone_num") && str(a.user, field) != null
          && value.replaceAll("\\D", "").equals(str(a.user, field).replaceAll("\\D", ""))) return a;
    }
    return null;
  }

  static String str(JsonObject o, String key) {
    return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
  }

  static JsonObject obj(JsonObject o, String key) {
    return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
  }

  /** The user as the app gets it: every field but the password. */
  static JsonObject reply(Account a) {
    return a.user.deepCopy();
  }

  static Account create(BackendServer server, JsonObject info, boolean temporary) {
    Account a = new Account();
    a.user.addProperty("id", ids.incrementAndGet());
    for (String key : new String[] {"first_name", "last_name", "email", "phone_num",
        "iso_country_code", "birthday"}) {
      if (info.has(key)) a.user.add(key, info.get(key));
    }
    a.password = str(info, "password");
    a.user.addProperty("is_temporary", temporary ? 1 : 0);
    a.user.addProperty("email_verified", 0);
    a.user.addProperty("receive_push_notification", 1);
    a.user.addProperty("time_created", System.currentTimeMillis() / 1000);
    a.user.addProperty("encrypted_token", UUID.randomUUID().toString());
    accounts(server).add(a);
    return a;
  }

  @Override public void register(BackendServer server) {
    server.on("POST", "/android/v2/users/signup_email", call -> {
      String email = call.param("email");
      if (email == null || !email.contains("@")) return BackendServer.error(RC_BAD_REQUEST, "Invalid email");
      JsonObject data = new JsonObject();
      data.addProperty("valid", byField(server, "email", email) == null ? 1 : 0);
      return BackendServer.ok(data);
    });
    server.on("POST", "/android/users/signup_with_email", call -> signUp(server, call, "email"));
    server.on("POST", "/android/users/signup_with_phone", call -> signUp(server, call, "phone_num"));
    server.on("POST", "/android/users/signup_guest", call -> {
      Account a = create(server, new JsonObject(), true);
      a.guestToken = str(call.jsonObject(), "guest_token");
      return BackendServer.ok(reply(a));
    });
    server.on("POST", "/android/v2/users/login_with_email", call -> login(server, call.jsonObject(), "email"));
    server.on("POST", "/android/v2/users/login_with_phone", call -> login(server, call.jsonObject(), "phone_num"));
    server.on("POST", "/android/v2/users/login_with_token", call -> {
      Account a = byToken(server, str(call.jsonObject(), "sso_token"));
      return a == null ? BackendServer.error(RC_TOKEN_EXPIRED, "Token expired") : BackendServer.ok(reply(a));
    });
    server.on("POST", "/android/users/sync", call -> sync(server, call));
    server.on("POST", "/android/users/register_gcm_token", call -> {
      Account a = byToken(server, call.header("authorization"));
      if (a == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
      a.gcmToken = str(call.jsonObject(), "gcm_token");
      return BackendServer.ok(new JsonObject());
    });
    server.on("POST", "/android/v2/users/update_email", call -> {
      Account a = byToken(server, call.header("authorization"));
      if (a == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
      if (a.password != null && !a.password.equals(call.param("password"))) {
        return BackendServer.error(RC_WRONG_PASSWORD, "Wrong password");
      }
      String email = call.param("email");
      Account other = byField(server, "email", email);
      if (other != null && other != a) return BackendServer.error(RC_TAKEN, "Email already registered");
      a.user.addProperty("email", email);
      a.user.addProperty("email_verified", 0);
      JsonObject r = reply(a);
      r.addProperty("is_available", true); // what the change-email dialog reads
      return BackendServer.ok(r);
    });
    server.on("POST", "/android/v2/users/update_password", call -> {
      Account a = byToken(server, call.header("authorization"));
      if (a == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
      JsonObject body = call.jsonObject();
      String password = str(body, "password");
      // no password at all: the settings' "reset password" row asks for the reset mail
      if (body == null || !body.has("password")) {
        a.resetMails++;
        return BackendServer.ok(new JsonObject());
      }
      if (password == null || password.isEmpty()) return BackendServer.error(RC_BAD_REQUEST, "Password missing");
      String old = str(body, "old_password");
      if (a.password != null && old != null && !a.password.equals(old)) {
        return BackendServer.error(RC_WRONG_PASSWORD, "Wrong password");
      }
      a.password = password;
      return BackendServer.ok(new JsonObject());
    });
    server.on("POST", "/android/v2/users/forget_password", call -> {
      String account = str(obj(call.jsonObject(), "user_info"), "account");
      Account a = byField(server, "email", account);
      if (a == null) a = byField(server, "phone_num", account);
      if (a == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
      a.resetMails++;
      return BackendServer.ok(new JsonObject());
    });
    server.on("POST", "/android/users/send_verify_email", call -> {
      Account a = byToken(server, call.header("authorization"));
      if (a == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
      a.verifyMails++;
      return BackendServer.ok(new JsonObject());
    });
    server.on("POST", "/android/v2/users/remove_account", call -> {
      Account a = byToken(server, call.header("authorization"));
      if (a == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
      if (a.password != null && !a.password.equals(call.param("password"))) {
        return BackendServer.error(RC_WRONG_PASSWORD, "Wrong password");
      }
      accounts(server).remove(a);
      return BackendServer.ok(new JsonObject());
    });
    server.on("GET", "/android/users/search", call -> {
      Account me = byToken(server, call.header("authorization"));
      if (me == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
      String keyword = call.param("keyword");
      JsonArray found = new JsonArray();
      for (Account a : accounts(server)) {
        if (a != me && keyword != null && (keyword.equalsIgnoreCase(str(a.user, "email"))
            || keyword.equalsIgnoreCase(str(a.user, "phone_num"))
            || keyword.equals(str(a.user, "id")))) {
          JsonObject user = reply(a); // as she sees it: already her friend, or asked to be
          user.addProperty("is_bff", me.bffs.contains(a) ? 1 : 0);
          user.addProperty("invited", UiRoutes.bffInvites(server).getOrDefault(call.header("authorization"), Set.of()).contains(str(a.user, "id")));
          found.add(user);
        }
      }
      JsonObject data = new JsonObject();
      data.add("eve_users", found);
      return BackendServer.ok(data);
    });
    server.on("GET", "/android/v3/gem/home", call -> {
      Account a = byToken(server, call.header("authorization"));
      if (a == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
      if (call.param("date") == null) return BackendServer.error(RC_BAD_REQUEST, "Date missing");
      JsonArray list = new JsonArray();
      List<String> order = gemOrder(server, a);
      List<JsonObject> gems = new ArrayList<>(gems(server));
      gems.sort(Comparator.comparingInt(gem -> order.indexOf(str(gem, "gem_id"))));
      for (JsonObject gem : gems) {
        JsonObject copy = gem.deepCopy();
        copy.addProperty("date", call.param("date"));
        Integer enabled = gemSettings(server, a).get(str(gem, "gem_id"));
        copy.addProperty("enabled", enabled == null ? 1 : enabled);
        list.add(copy);
      }
      return BackendServer.ok(list);
    });
    server.on("POST", "/android/users/bff/accept", call -> {
      Account a = byToken(server, call.header("authorization"));
      Account inviter = byField(server, "id", call.param("inviter_uid"));
      if (a == null || inviter == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
      a.bffs.add(inviter);
      inviter.bffs.add(a);
      JsonObject data = new JsonObject(); // the inviter as the app's db User reads it
      data.add("id", inviter.user.get("id"));
      data.add("firstName", inviter.user.get("first_name"));
      data.add("profileImage", inviter.user.get("profile_image"));
      return BackendServer.ok(data);
    });
    server.on("GET", "/android/gem/count", call -> {
      if (byToken(server, call.header("authorization")) == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
      return BackendServer.ok(gems(server).size());
    });
    server.on("POST", "/android/user/home/gems/setting/save", call -> {
      Account a = byToken(server, call.header("authorization"));
      if (a == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
      JsonObject body = call.jsonObject();
      if (body == null || !body.has("gems_setting")) return BackendServer.error(RC_BAD_REQUEST, "Settings missing");
      // the gems sent take, in the order sent, the places that they held; the others keep theirs
      List<String> order = gemOrder(server, a);
      List<Integer> places = new ArrayList<>();
      for (JsonElement e : body.getAsJsonArray("gems_setting")) places.add(order.indexOf(str(e.getAsJsonObject(), "gem_id")));
      Collections.sort(places);
      for (JsonElement e : body.getAsJsonArray("gems_setting")) {
        JsonObject setting = e.getAsJsonObject();
        gemSettings(server, a).put(str(setting, "gem_id"), setting.get("enabled").getAsInt());
        order.set(places.remove(0), str(setting, "gem_id"));
      }
      return BackendServer.ok(new JsonObject());
    });
    server.on("POST", "/android/users/appinvite/generate", call -> {
      Account a = byToken(server, call.header("authorization"));
      if (a == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
      String code = UUID.randomUUID().toString().substring(0, 8);
      JsonObject invite = new JsonObject();
      invite.addProperty("inviter", str(a.user, "id"));
      invite.addProperty("channel", call.param("channel"));
      invite.addProperty("feature", call.param("feature"));
      invites(server).put(code, invite);
      JsonObject data = new JsonObject();
      data.addProperty("link", "https://app.vendor.example/invite/" + code);
      // The texts name the inviter (a guest has no name yet).
      String name = str(a.user, "first_name") == null ? "A friend" : str(a.user, "first_name");
      data.addProperty("body", name + " invites you to the app:");
      data.addProperty("email_subject", name + " sent you an invitation");
      data.add("link_data", invite);
      return BackendServer.ok(data);
    });
    server.on("POST", "/android/users/bff/remove", call -> {
      Account a = byToken(server, call.header("authorization"));
      Account bff = byField(server, "id", call.param("bff_uid"));
      if (a == null || bff == null || !a.bffs.remove(bff)) return BackendServer.error(RC_NOT_FOUND, "No such friend");
      bff.bffs.remove(a);
      return BackendServer.ok(new JsonObject());
    });
    // A phone is proven by the code sent to it (kept here, as the SMS carries it).
    server.on("POST", "/android/users/sign_up/send_verify_sms", call -> {
      String phone = call.param("iso_country_code") + " " + call.param("phone_number");
      if (call.param("phone_number") == null || call.param("phone_number").isEmpty()) {
        return BackendServer.error(RC_BAD_REQUEST, "Phone number missing");
      }
      smsCodes(server).put(phone, String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
      return BackendServer.ok(true);
    });
    server.on("POST", "/android/users/sign_up/verify_phone_number", call -> BackendServer.ok(phoneProven(server, call)));
    server.on("POST", "/android/users/bind_phone", call -> {
      Account a = byToken(server, call.header("authorization"));
      if (a == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
      if (!phoneProven(server, call)) return BackendServer.error(RC_BAD_REQUEST, "Wrong verification code");
      Account other = byField(server, "phone_num", call.param("phone_number"));
      if (other != null && other != a) return BackendServer.error(RC_TAKEN, "Phone already registered");
      a.user.addProperty("iso_country_code", call.param("iso_country_code"));
      a.user.addProperty("phone_num", call.param("phone_number"));
      return BackendServer.ok(reply(a));
    });
    // Each call puts the next sign-up in the email (0) or phone (1) group, in turn.
    server.on("GET", "/android/users/sign_up/ab_test_for_email_phone",
        call -> BackendServer.ok(String.valueOf(UiRoutes.nextTestGroup(server, "email_phone"))));
    // The profile image is kept as sent, and served at the url the reply gives.
    server.on("POST", "/android/users/update_profile_image", call -> {
      Account a = byToken(server, call.header("authorization"));
      if (a == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
      String image = PrimeRoutes.multipartText(call).get("image");
      if (image == null || image.isEmpty()) return BackendServer.error(RC_BAD_REQUEST, "Image missing");
      profileImages(server).put(str(a.user, "id"), image.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
      String url = "https://" + call.host + "/android/users/profile_image/" + str(a.user, "id");
      a.user.addProperty("profile_image", url);
      return BackendServer.ok(url);
    });
    server.on("GET", "/android/users/profile_image/{id}", call -> profileImages(server).get(call.path("id")));
    server.on("POST", "/android/logs/sync", call -> {
      Account a = byToken(server, call.header("authorization"));
      JsonObject body = call.jsonObject();
      JsonArray list = body == null || !body.has("log_list") ? new JsonArray() : body.getAsJsonArray("log_list");
      List<JsonObject> into = a != null ? a.logs : server.table("core.logs", ArrayList::new);
      for (JsonElement e : list) {
        if (e.isJsonObject()) into.add(e.getAsJsonObject());
      }
      return BackendServer.ok(new JsonObject());
    });
  }

  /** The code last sent to each phone ("iso_country_code phone_number"). */
  static Map<String, String> smsCodes(BackendServer server) {
    return server.table("core.smsCodes", java.util.concurrent.ConcurrentHashMap::new);
  }

  static boolean phoneProven(BackendServer server, BackendServer.Call call) {
    String code = smsCodes(server).get(call.param("iso_country_code") + " " + call.param("phone_number"));
    return code != null && code.equals(call.param("verification_code"));
  }

  /** The users' profile images, by user id. */
  static Map<String, byte[]> profileImages(BackendServer server) {
    return server.table("core.profileImages", java.util.concurrent.ConcurrentHashMap::new);
  }

  /** The home gems the server offers (gem_id, type, gem_name, ...), the same for every day. */
  public static List<JsonObject> gems(BackendServer server) {
    return server.table("core.gems", ArrayList::new);
  }

  /** The invitations made, by their code: who invited, over which channel, for what. */
  public static Map<String, JsonObject> invites(BackendServer server) {
    return server.table("core.invites", LinkedHashMap::new);
  }

  /** A user's gems turned on (1) or off (0), by gem id. */
  static Map<String, Integer> gemSettings(BackendServer server, Account a) {
    return server.table("core.gemSettings." + str(a.user, "id"), LinkedHashMap::new);
  }

  /** A user's order of the gems (their ids): the server's until she saves another; new gems go last. */
  static List<String> gemOrder(BackendServer server, Account a) {
    List<String> order = server.table("core.gemOrder." + str(a.user, "id"), ArrayList::new);
    for (JsonObject gem : gems(server)) if (!order.contains(str(gem, "gem_id"))) order.add(str(gem, "gem_id"));
    return order;
  }

  /**
   * The newest guest account of the token (each "Get started" on the phone makes one with its token);
   * once she has signed up, it names no guest.
   */
  static Account byGuest(BackendServer server, String guestToken) {
    Account newest = null;
    for (Account a : accounts(server)) {
      if (guestToken.equals(a.guestToken)) newest = a;
    }
    return newest == null || "0".equals(str(newest.user, "is_temporary")) ? null : newest;
  }

  /** Signs a user up by email or phone; a guest of the same guest token becomes the account. */
  static Object signUp(BackendServer server, BackendServer.Call call, String key) {
    JsonObject body = call.jsonObject();
    JsonObject info = obj(body, "user_info");
    String id = str(info, key);
    if (id == null || id.isEmpty() || str(info, "password") == null) {
      return BackendServer.error(RC_BAD_REQUEST, "Missing " + key + " or password");
    }
    if (byField(server, key, id) != null) return BackendServer.error(RC_TAKEN, "Already registered");
    String guestToken = str(obj(body, "guest_info"), "guest_token");
    Account a = guestToken == null || guestToken.isEmpty() ? null : byGuest(server, guestToken);
    if (a == null) {
      a = create(server, info, false);
    } else {
      for (String k : info.keySet()) {
        if (!k.equals("password") && !k.equals("agree_tos") && !k.equals("verification_code")) {
          a.user.add(k, info.get(k));
        }
      }
      a.password = str(info, "password");
      a.user.addProperty("is_temporary", 0);
    }
    return BackendServer.ok(reply(a));
  }

  static Object login(BackendServer server, JsonObject body, String key) {
    Account a = byField(server, key, str(body, key));
    if (a == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
    if (a.password == null || !a.password.equals(str(body, "password"))) {
      return BackendServer.error(RC_WRONG_PASSWORD, "Wrong password");
    }
    return BackendServer.ok(reply(a));
  }

  /** The key column of each synced table. */
  static String keyOf(String table) {
    switch (table) {
      case "Notification":
      case "Insight":
        return "id";
      case "HealthProfile":
        return "user_id";
      case "syncable_attributes":
        return "name";
      default:
        return "uuid";
    }
  }

  /**
   * Applies the pushed changes in order (the user's own fields to the user), then answers with
   * every change after the client's sync token, the new token, how many items were taken, and the
   * syncable attributes whose signature the client lacks.
   */
  static Object sync(BackendServer server, BackendServer.Call call) {
    Account a = byToken(server, call.header("authorization"));
    if (a == null) return BackendServer.error(RC_NOT_FOUND, "No such user");
    JsonObject body = call.jsonObject();
    long since = 0;
    String token = str(body, "sync_token");
    if (token != null && !token.isEmpty()) {
      try {
        since = Long.parseLong(token);
      } catch (NumberFormatException e) {
        return BackendServer.error(RC_TOKEN_EXPIRED, "Bad sync token");
      }
    }
    JsonArray items = body.has("sync_items") ? body.getAsJsonArray("sync_items") : new JsonArray();
    for (JsonElement item : items) {
      JsonObject tables = item.getAsJsonObject();
      for (String table : tables.keySet()) {
        JsonObject ops = tables.getAsJsonObject(table);
        for (String op : ops.keySet()) {
          for (JsonElement rowElement : ops.getAsJsonArray(op)) {
            JsonObject row = rowElement.getAsJsonObject();
            if (table.equals("User")) {
              merge(a.user, row);
              a.log.add(new JsonObject[] {tableOp(table, op), row}); // her other phones get it too
              continue;
            }
            Map<String, JsonObject> rows = a.tables.computeIfAbsent(table, t -> new LinkedHashMap<>());
            String key = str(row, keyOf(table));
            if (op.equals("delete")) {
              rows.remove(key);
            } else {
              JsonObject stored = rows.computeIfAbsent(key, k -> new JsonObject());
              for (String k : row.keySet()) stored.add(k, row.get(k));
            }
            a.log.add(new JsonObject[] {tableOp(table, op), row});
          }
        }
      }
    }
    JsonObject data = new JsonObject();
    for (int i = (int) since; i < a.log.size(); i++) {
      JsonObject[] change = a.log.get(i);
      String table = change[0].get("table").getAsString();
      String op = change[0].get("op").getAsString();
      JsonObject ops = data.has(table) ? data.getAsJsonObject(table) : new JsonObject();
      data.add(table, ops);
      JsonArray rows = ops.has(op) ? ops.getAsJsonArray(op) : new JsonArray();
      ops.add(op, rows);
      rows.add(change[1]);
    }
    JsonObject info = obj(body, "additional_info");
    JsonObject signatures = obj(info, "syncable_attributes");
    JsonArray attributes = new JsonArray();
    for (JsonObject attribute : attributes(server).values()) {
      String name = str(attribute, "name");
      if (signatures.has(name) && !String.valueOf(str(attribute, "signature")).equals(str(signatures, name))) {
        attributes.add(attribute);
      }
    }
    if (attributes.size() > 0) {
      JsonObject ops = new JsonObject();
      ops.add("update", attributes);
      data.add("syncable_attributes", ops);
    }
    if (!a.bffs.isEmpty()) {
      JsonArray bffs = new JsonArray(); // the best friends as the local User table keeps them
      for (Account bff : a.bffs) {
        JsonObject row = new JsonObject();
        row.add("user_id", bff.user.get("id"));
        row.add("first_name", bff.user.get("first_name"));
        row.add("profile_image", bff.user.get("profile_image"));
        bffs.add(row);
      }
      data.add("bff", bffs);
      JsonArray moments = new JsonArray(); // the moments that they share with their best friends
      for (Account bff : a.bffs) {
        for (JsonObject moment : bff.tables.getOrDefault("Journal", Map.of()).values()) {
          if (moment.has("share_bff") && moment.get("share_bff").getAsInt() == 1) moments.add(moment);
        }
      }
      if (moments.size() > 0) {
        JsonObject ops = new JsonObject();
        ops.add("update", moments);
        data.add("bff_journal", ops);
      }
    } else {
      data.add("bff", new JsonArray()); // no friends now: the app drops those it keeps
    }
    data.addProperty("synced_count", items.size());
    data.addProperty("sync_token", String.valueOf(a.log.size()));
    return BackendServer.ok(data);
  }

  /**
   * Puts the fields into the object; an object's fields go into the object it already holds (the
   * app sends one reminder of the notification settings, and the others stay).
   */
  static void merge(JsonObject into, JsonObject fields) {
    for (String k : fields.keySet()) {
      JsonElement value = fields.get(k);
      if (value.isJsonObject() && into.has(k) && into.get(k).isJsonObject()) {
        merge(into.getAsJsonObject(k), value.getAsJsonObject());
      } else {
        into.add(k, value);
      }
    }
  }

  public static JsonObject tableOp(String table, String op) {
    JsonObject o = new JsonObject();
    o.addProperty("table", table);
    o.addProperty("op", op);
    return o;
  }
}
