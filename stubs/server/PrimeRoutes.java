/*
 * The prime and prima endpoints of the backend stand-in: multi-factor authentication (MFAService),
 * privacy and new agreements (UserApi), remote config (RemoteConfigService) and GDPR consent
 * (GDPRApi), all on the account host's "/android/" API, and kept per auth token; and the forum's
 * groups (GroupService) on the forum host's "/android/" API.
 */
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PrimeRoutes implements BackendServer.Routes {
  /** The reply code that asks the app for an MFA security check. */
  static final int RC_MFA_REQUIRED = 1030001;
  static final int RC_CODE_TOO_SOON = 1030002;
  static final int RC_CODE_INVALID = 1030003;
  /** A sent code is valid this long; a passed check lets MFA be turned off this long. */
  static final long CODE_TTL_MS = 10 * 60 * 1000L;
  static final long RESEND_MS = 60 * 1000L;

  private final SecureRandom random = new SecureRandom();
  private BackendServer server;

  /** One user's MFA state. */
  public static final class Mfa {
    public boolean enabled;
    public String countryCode = "";
    public String phoneNumber = "";
    public String pendingCode;
    public long codeSentAt;
    public long verifiedAt;
  }

  /** One user's privacy state; agreement ids she accepted or was shown. */
  public static final class Account {
    public boolean optOutPersonalizedAds;
    public boolean gdprAccepted;
    public final java.util.Set<String> acceptedAgreements = ConcurrentHashMap.newKeySet();
    public final java.util.Set<String> shownAgreements = ConcurrentHashMap.newKeySet();
  }

  @Override public void register(BackendServer server) {
    this.server = server;
    String p = "/android/user/";
    server.on("GET", p + "mfa", call -> ok("mfa", mfaJson(mfa(call))));
    server.on("POST", p + "mfa/send_code", this::sendCode);
    server.on("POST", p + "mfa/verify_code", this::verifyCode);
    server.on("POST", p + "mfa/turn_on", this::turnOn);
    server.on("POST", p + "mfa/turn_off", this::turnOff);
    server.on("GET", p + "privacy", call -> ok("opt_out_personalized_ads", account(call).optOutPersonalizedAds));
    server.on("POST", p + "privacy", this::postPrivacy);
    server.on("GET", p + "new_agreements", this::newAgreements);
    server.on("POST", p + "accept_new_agreement",
        call -> mark(account(call).acceptedAgreements, call.param("agreement_id")));
    server.on("POST", p + "make_new_agreement_shown",
        call -> mark(account(call).shownAgreements, call.param("agreement_id")));
    server.on("GET", p + "config", call -> ok("force_upgrade", config().getOrDefault("force_upgrade", 0L)));
    server.on("GET", p + "gdpr", call -> ok("gdpr_accepted", account(call).gdprAccepted));
    server.on("POST", p + "gdpr", call -> {
      account(call).gdprAccepted = true;
      return BackendServer.ok(null);
    });
    // No sponsored ad is served: every placement answers with none.
    server.on("GET", "/android/ads/sponsor", call -> BackendServer.ok(null));
    String f = "/android/forum/";
    server.on("GET", f + "group/create_prerequisite", call -> {
      JsonObject o = BackendServer.ok(null);
      o.addProperty("qualified", true);
      o.add("categories", BackendServer.GSON.toJsonTree(categories().values()));
      return o;
    });
    server.on("POST", f + "group", this::createGroup);
    server.on("GET", f + "sticker/packs/updates", this::stickerPackUpdates);
    server.on("GET", f + "article/list", call -> {
      JsonObject o = BackendServer.ok(null);
      com.google.gson.JsonArray list = new com.google.gson.JsonArray();
      for (JsonObject article : articles().values()) list.add(article(article, call, false));
      o.add("articles", list);
      return o;
    });
    server.on("GET", f + "article/{reference_id}", call -> {
      JsonObject article = articles().get(Long.valueOf(call.path("reference_id")));
      if (article == null) return BackendServer.error(404, "No such article");
      JsonObject o = BackendServer.ok(null);
      o.add("article", article(article, call, true));
      return o;
    });
    server.on("GET", f + "user/recommended_peoples", call -> users(forumUsers().keySet()));
    server.on("GET", f + "user/{id}/followings", call -> users(relation("follows", call)));
    server.on("POST", f + "user/{id}/follow", call -> mark(relation("follows", call), call, true));
    server.on("POST", f + "user/{id}/unfollow", call -> mark(relation("follows", call), call, false));
    server.on("GET", f + "user/{id}/block_status", call -> {
      JsonObject o = BackendServer.ok(null);
      o.addProperty("data", relation("blocks", call).contains(Long.valueOf(call.path("id"))));
      return o;
    });
    server.on("POST", f + "user/{id}/block", call -> mark(relation("blocks", call), call, true));
    server.on("POST", f + "user/{id}/unblock", call -> mark(relation("blocks", call), call, false));
  }

  /** The forum's people, by id: {id, first_name, bio, ...}. */
  public Map<Long, JsonObject> forumUsers() {
    return server.table("prime.forum_users", java.util.TreeMap::new);
  }

  /** Whom the signed-in user follows or blocks ("follows", "blocks"): user ids. */
  public java.util.Set<Long> relation(String kind, BackendServer.Call call) {
    Map<String, java.util.Set<Long>> table = server.table("prime." + kind, ConcurrentHashMap::new);
    return table.computeIfAbsent(token(call), k -> ConcurrentHashMap.newKeySet());
  }

  private Object users(java.util.Collection<Long> ids) {
    com.google.gson.JsonArray data = new com.google.gson.JsonArray();
    for (Long id : ids) {
      if (forumUsers().containsKey(id)) data.add(forumUsers().get(id));
    }
    JsonObject o = BackendServer.ok(null);
    o.add("data", data);
    o.addProperty("next_offset", -1);
    return o;
  }

  private Object mark(java.util.Set<Long> ids, BackendServer.Call call, boolean on) {
    Long id = Long.valueOf(call.path("id"));
    if (!forumUsers().containsKey(id)) return BackendServer.error(404, "No such user");
    if (on) ids.add(id); else ids.remove(id);
    return BackendServer.ok(null);
  }

  /**
   * The sticker packs, by pack id, as the app reads them: {pack_id, pack_name, purchase_type
   * (FREE, PREMIUM or ALC), stickers, ...}. Only free packs are available: the stand-in sells none.
   */
  public Map<String, JsonObject> stickerPacks() {
    return server.table("prime.sticker_packs", java.util.TreeMap::new);
  }

  /** All packs and their signature, or no updates when the app's signature is current. */
  private Object stickerPackUpdates(BackendServer.Call call) {
    com.google.gson.JsonArray packs = new com.google.gson.JsonArray();
    for (JsonObject pack : stickerPacks().values()) {
      JsonObject copy = pack.deepCopy();
      copy.addProperty("available", "FREE".equals(pack.get("purchase_type").getAsString()) ? 1 : 0);
      packs.add(copy);
    }
    String signature = Integer.toHexString(packs.toString().hashCode());
    JsonObject o = BackendServer.ok(null);
    if (!signature.equals(call.param("signature"))) {
      JsonObject updates = new JsonObject();
      updates.add("packs", packs);
      updates.addProperty("signature", signature);
      o.add("updates", updates);
    }
    return o;
  }

  /**
   * The health library's articles, by reference id: {reference_id, title, introduction, content,
   * preview_content, thumbnail, android_product_id, alc_glow_id, is_paid}.
   */
  public Map<Long, JsonObject> articles() {
    return server.table("prime.articles", java.util.TreeMap::new);
  }

  /** The reference ids of the paid articles the signed-in user bought. */
  public java.util.Set<Long> boughtArticles(String token) {
    Map<String, java.util.Set<Long>> table = server.table("prime.bought_articles", ConcurrentHashMap::new);
    return table.computeIfAbsent(token, k -> ConcurrentHashMap.newKeySet());
  }

  /** An article as the user may see it: a paid one she did not buy has no content. */
  private JsonObject article(JsonObject stored, BackendServer.Call call, boolean withContent) {
    JsonObject article = stored.deepCopy();
    boolean paid = stored.has("is_paid") && stored.get("is_paid").getAsBoolean();
    boolean canAccess = !paid || boughtArticles(token(call)).contains(stored.get("reference_id").getAsLong());
    article.addProperty("can_access", canAccess);
    if (!canAccess || !withContent) article.remove("content");
    return article;
  }

  /** The group categories users may create groups in, by id: {id, name, color}. */
  public Map<Long, JsonObject> categories() {
    return server.table("prime.categories", java.util.TreeMap::new);
  }

  /** The forum's groups, by id: {id, name, description, category_id, creator_name}. */
  public Map<Long, JsonObject> groups() {
    return server.table("prime.groups", ConcurrentHashMap::new);
  }

  private Object createGroup(BackendServer.Call call) {
    Map<String, String> parts = multipartText(call);
    String name = parts.getOrDefault("name", "").trim();
    String category = parts.get("category_id");
    if (name.isEmpty() || category == null || !categories().containsKey(Long.valueOf(category))) {
      return BackendServer.error(400, "A group needs a name and a category");
    }
    JsonObject group = new JsonObject();
    group.addProperty("id", 1000L + groups().size());
    group.addProperty("name", name);
    group.addProperty("description", parts.getOrDefault("desc", ""));
    group.addProperty("category_id", Long.valueOf(category));
    group.addProperty("creator_name", token(call));
    group.addProperty("has_image", parts.containsKey("image"));
    groups().put(group.get("id").getAsLong(), group);
    JsonObject o = BackendServer.ok(null);
    o.add("group", group);
    return o;
  }

  /** The parts of a multipart/form-data body by name (binary parts as Latin-1 text). */
  private static Map<String, String> multipartText(BackendServer.Call call) {
    Map<String, String> parts = new java.util.LinkedHashMap<>();
    String type = call.header("content-type");
    int b = type == null ? -1 : type.indexOf("boundary=");
    if (b < 0) return parts;
    String boundary = "--" + type.substring(b + 9).replace("\"", "");
    String body = new String(call.body, java.nio.charset.StandardCharsets.ISO_8859_1);
    for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
      int head = part.indexOf("\r\n\r\n");
      java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
      if (head < 0 || !m.find() || m.start() > head) continue;
      String value = part.substring(head + 4);
      parts.put(m.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
    }
    return parts;
  }

  private static String token(BackendServer.Call call) {
    String token = call.header("authorization");
    return token == null ? "" : token;
  }

  public Map<String, Mfa> mfaTable() {
    return server.table("prime.mfa", ConcurrentHashMap::new);
  }

  public Map<String, Account> accounts() {
    return server.table("prime.accounts", ConcurrentHashMap::new);
  }

  /** Server-wide settings: "force_upgrade" (a version number, 0 for none). */
  public Map<String, Object> config() {
    return server.table("prime.config", ConcurrentHashMap::new);
  }

  /** The agreements users must accept, by id: {id, title, updated_content}. */
  public Map<String, JsonObject> agreements() {
    return server.table("prime.agreements", ConcurrentHashMap::new);
  }

  private Mfa mfa(BackendServer.Call call) {
    return mfaTable().computeIfAbsent(token(call), k -> new Mfa());
  }

  private Account account(BackendServer.Call call) {
    return accounts().computeIfAbsent(token(call), k -> new Account());
  }

  private static JsonObject ok(String name, Object value) {
    JsonObject data = new JsonObject();
    data.add(name, BackendServer.GSON.toJsonTree(value));
    return BackendServer.ok(data);
  }

  private static JsonObject mfaJson(Mfa mfa) {
    JsonObject o = new JsonObject();
    o.addProperty("enabled", mfa.enabled ? 1 : 0);
    o.addProperty("country_code", mfa.countryCode);
    o.addProperty("phone_number", mfa.phoneNumber);
    return o;
  }

  private Object sendCode(BackendServer.Call call) {
    Mfa mfa = mfa(call);
    long now = System.currentTimeMillis();
    if (now - mfa.codeSentAt < RESEND_MS) {
      return BackendServer.error(RC_CODE_TOO_SOON, "Can only request 1 verification code every minute.");
    }
    mfa.pendingCode = String.format("%06d", random.nextInt(1000000));
    mfa.codeSentAt = now;
    // An enabled MFA sends to its own phone; a new one to the phone the user typed.
    if (!mfa.enabled) {
      mfa.countryCode = call.param("country_code");
      mfa.phoneNumber = call.param("phone_number");
    }
    return BackendServer.ok(null);
  }

  private boolean codeMatches(Mfa mfa, BackendServer.Call call) {
    return mfa.pendingCode != null && mfa.pendingCode.equals(call.param("code"))
        && System.currentTimeMillis() - mfa.codeSentAt < CODE_TTL_MS
        && mfa.phoneNumber.equals(call.param("phone_number"))
        && mfa.countryCode.equals(call.param("country_code"));
  }

  private Object verifyCode(BackendServer.Call call) {
    Mfa mfa = mfa(call);
    if (!codeMatches(mfa, call)) {
      return BackendServer.error(RC_CODE_INVALID, "The verification code is invalid.");
    }
    mfa.pendingCode = null;
    mfa.verifiedAt = System.currentTimeMillis();
    byte[] bytes = new byte[16];
    random.nextBytes(bytes);
    return ok("token", java.util.HexFormat.of().formatHex(bytes));
  }

  private Object turnOn(BackendServer.Call call) {
    Mfa mfa = mfa(call);
    if (!codeMatches(mfa, call)) {
      return BackendServer.error(RC_CODE_INVALID, "Verify code is not correct, please try again.");
    }
    mfa.pendingCode = null;
    mfa.enabled = true;
    return BackendServer.ok(null);
  }

  /** Turning MFA off needs a passed security check first; otherwise the app is asked for one. */
  private Object turnOff(BackendServer.Call call) {
    Mfa mfa = mfa(call);
    if (mfa.enabled && System.currentTimeMillis() - mfa.verifiedAt > CODE_TTL_MS) {
      JsonObject reply = BackendServer.error(RC_MFA_REQUIRED, "Please verify it's you.");
      JsonObject data = new JsonObject();
      data.add("mfa", mfaJson(mfa));
      reply.add("data", data);
      return reply;
    }
    mfa.enabled = false;
    return ok("mfa", mfaJson(mfa));
  }

  private Object postPrivacy(BackendServer.Call call) {
    JsonObject body = call.jsonObject();
    Account account = account(call);
    account.optOutPersonalizedAds =
        body.getAsJsonObject("data").get("opt_out_personalized_ads").getAsBoolean();
    return ok("opt_out_personalized_ads", account.optOutPersonalizedAds);
  }

  /** The first agreement the user has not accepted yet, or has_new false. */
  private Object newAgreements(BackendServer.Call call) {
    Account account = account(call);
    for (JsonObject agreement : agreements().values()) {
      String id = agreement.get("id").getAsString();
      if (account.acceptedAgreements.contains(id)) continue;
      JsonObject data = agreement.deepCopy();
      data.addProperty("has_new", true);
      return BackendServer.ok(data);
    }
    JsonObject none = new JsonObject();
    none.addProperty("has_new", false);
    return BackendServer.ok(none);
  }

  private static Object mark(java.util.Set<String> ids, String id) {
    if (id == null) return BackendServer.error(1, "agreement_id is missing");
    ids.add(id);
    return BackendServer.ok(null);
  }
}
