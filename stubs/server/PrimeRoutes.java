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
    // The forum topic that discusses an article (BirthControlTopicsActivity): a plain object, {topic_id}.
    server.on("GET", f + "article/{reference_id}/topic_id", call -> {
      JsonObject article = articles().get(Long.valueOf(call.path("reference_id")));
      if (article == null) return BackendServer.error(404, "No such article");
      JsonObject o = new JsonObject();
      if (article.has("topic_id")) o.add("topic_id", article.get("topic_id"));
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
    // The native forum (CommunityService): groups, their topics, and the topics' replies.
    server.on("GET", f + "topic/welcome", call -> {
      JsonObject o = BackendServer.ok(null);
      o.addProperty("topic_id", (Number) config().getOrDefault("welcome_topic_id", 0L));
      return o;
    });
    server.on("GET", f + "topic/{topic_id}", call -> {
      JsonObject topic = topics().get(Long.valueOf(call.path("topic_id")));
      if (topic == null) return BackendServer.error(404, "No such topic");
      JsonObject o = BackendServer.ok(null);
      o.add("topic", topic);
      return o;
    });
    server.on("GET", f + "topic/{topic_id}/replies", call -> {
      JsonObject o = BackendServer.ok(null);
      o.add("replies", BackendServer.GSON.toJsonTree(replies(Long.valueOf(call.path("topic_id")))));
      o.addProperty("next_offset", -1);
      return o;
    });
    server.on("POST", f + "topic/{topic_id}/reply", this::addReply);
    server.on("POST", f + "topic/{topic_id}/bookmark", call -> {
      Long id = Long.valueOf(call.path("topic_id"));
      if (!topics().containsKey(id)) return BackendServer.error(404, "No such topic");
      if ("1".equals(call.param("bookmarked"))) relation("bookmarks", call).add(id);
      else relation("bookmarks", call).remove(id);
      return BackendServer.ok(null);
    });
    server.on("POST", f + "group/{group_id}/topic", this::createTopic);
    server.on("GET", f + "group/my", this::myGroups);
    server.on("POST", f + "group/subscribe", call -> subscribe(call, true));
    server.on("POST", f + "group/unsubscribe", call -> subscribe(call, false));
    server.on("GET", f + "group/{group_id}", call -> {
      JsonObject group = group(call, Long.valueOf(call.path("group_id")));
      if (group == null) return BackendServer.error(404, "No such group");
      JsonObject o = BackendServer.ok(null);
      o.add("group", group);
      return o;
    });
    server.on("GET", f + "discover", this::discover);
    server.on("GET", f + "topics/new", call -> {
      java.util.List<JsonObject> topics = new java.util.ArrayList<>(topics().values());
      java.util.Collections.reverse(topics);
      JsonObject o = BackendServer.ok(null);
      o.add("topics", BackendServer.GSON.toJsonTree(topics));
      o.addProperty("next_offset", -1);
      return o;
    });
    server.on("GET", f + "group/{group_id}/topics", call -> {
      long group = Long.valueOf(call.path("group_id"));
      JsonObject o = BackendServer.ok(null);
      o.add("topics", BackendServer.GSON.toJsonTree(topics().values().stream()
          .filter(t -> t.get("group_id").getAsLong() == group).toArray()));
      o.addProperty("next_offset", -1);
      return o;
    });
  }

  /** The forum's topics, by id: {id, group_id, title, content, author, count_replies, ...}. */
  public Map<Long, JsonObject> topics() {
    return server.table("prime.topics", java.util.TreeMap::new);
  }

  /** A topic's replies, oldest first: {id, topic_id, content, author, time_created}. */
  public java.util.List<JsonObject> replies(long topicId) {
    Map<Long, java.util.List<JsonObject>> table = server.table("prime.replies", ConcurrentHashMap::new);
    return table.computeIfAbsent(topicId, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
  }

  /** The ids of the groups the signed-in user joined. */
  public java.util.Set<Long> subscribed(BackendServer.Call call) {
    Map<String, java.util.Set<Long>> table = server.table("prime.subscribed", ConcurrentHashMap::new);
    return table.computeIfAbsent(token(call), k -> new java.util.concurrent.ConcurrentSkipListSet<>());
  }

  /** A group as the signed-in user sees it: whether she joined it. */
  private JsonObject group(BackendServer.Call call, long id) {
    JsonObject group = groups().get(id);
    if (group == null) return null;
    JsonObject copy = group.deepCopy();
    copy.addProperty("subscribed", subscribed(call).contains(id));
    return copy;
  }

  private Object subscribe(BackendServer.Call call, boolean on) {
    Long id = Long.valueOf(call.param("group_id"));
    if (!groups().containsKey(id)) return BackendServer.error(404, "No such group");
    if (on) subscribed(call).add(id); else subscribed(call).remove(id);
    return myGroups(call);
  }

  /** The groups she joined, the others as recommended, and the categories. */
  private JsonObject myGroups(BackendServer.Call call) {
    com.google.gson.JsonArray subscribed = new com.google.gson.JsonArray();
    com.google.gson.JsonArray recommended = new com.google.gson.JsonArray();
    for (Long id : new java.util.TreeSet<>(groups().keySet())) {
      (subscribed(call).contains(id) ? subscribed : recommended).add(group(call, id));
    }
    JsonObject o = BackendServer.ok(null);
    o.add("subscribed", subscribed);
    o.add("recommended", recommended);
    o.add("categories", categoriesWithGroups(call));
    return o;
  }

  /** The categories, each with the groups it holds that she did not join. */
  private com.google.gson.JsonArray categoriesWithGroups(BackendServer.Call call) {
    com.google.gson.JsonArray categories = new com.google.gson.JsonArray();
    for (JsonObject category : categories().values()) {
      JsonObject copy = category.deepCopy();
      com.google.gson.JsonArray sampled = new com.google.gson.JsonArray();
      for (Long id : new java.util.TreeSet<>(groups().keySet())) {
        JsonObject group = groups().get(id);
        if (!subscribed(call).contains(id) && group.has("category_id")
            && group.get("category_id").getAsLong() == category.get("id").getAsLong()) {
          sampled.add(group(call, id));
        }
      }
      copy.add("sampled_groups", sampled);
      categories.add(copy);
    }
    return categories;
  }

  /**
   * The discover page: her groups, the others by their topic count (popular) and by their latest
   * topic (hot), the featured ones ("featured": true), the forum's people, and the group counts.
   */
  private Object discover(BackendServer.Call call) {
    java.util.List<JsonObject> mine = new java.util.ArrayList<>();
    java.util.List<JsonObject> others = new java.util.ArrayList<>();
    java.util.List<JsonObject> featured = new java.util.ArrayList<>();
    for (Long id : new java.util.TreeSet<>(groups().keySet())) {
      JsonObject group = group(call, id);
      (subscribed(call).contains(id) ? mine : others).add(group);
      if (group.has("featured") && group.get("featured").getAsBoolean()) featured.add(group);
    }
    java.util.List<JsonObject> popular = new java.util.ArrayList<>(others);
    popular.sort(java.util.Comparator.comparingLong(g -> -groupTopics(g).count()));
    java.util.List<JsonObject> hot = new java.util.ArrayList<>(others);
    hot.sort(java.util.Comparator.comparingLong(g -> -groupTopics(g)
        .mapToLong(t -> t.has("time_created") ? t.get("time_created").getAsLong() : 0).max().orElse(0)));
    JsonObject o = BackendServer.ok(null);
    o.add("user", author(call));
    o.add("my", BackendServer.GSON.toJsonTree(mine));
    o.add("featured", BackendServer.GSON.toJsonTree(featured));
    o.add("popular", BackendServer.GSON.toJsonTree(popular));
    o.add("hot", BackendServer.GSON.toJsonTree(hot));
    o.add("recommended_people", BackendServer.GSON.toJsonTree(forumUsers().values()));
    o.addProperty("created_count", groups().values().stream().filter(g -> g.has("creator_id")
        && g.get("creator_id").equals(author(call).get("id"))).count());
    o.addProperty("total_count", groups().size());
    return o;
  }

  private java.util.stream.Stream<JsonObject> groupTopics(JsonObject group) {
    return topics().values().stream()
        .filter(t -> t.get("group_id").getAsLong() == group.get("id").getAsLong());
  }

  /** The signed-in user as the forum shows an author: {id, first_name, last_name}. */
  private JsonObject author(BackendServer.Call call) {
    CoreRoutes.Account account = CoreRoutes.byToken(server, call.header("authorization"));
    JsonObject author = new JsonObject();
    if (account == null) return author;
    for (String key : new String[] {"id", "first_name", "last_name"}) {
      if (account.user.has(key)) author.add(key, account.user.get(key));
    }
    return author;
  }

  private Object createTopic(BackendServer.Call call) {
    long group = Long.valueOf(call.path("group_id"));
    Map<String, String> parts = multipartText(call);
    String title = parts.getOrDefault("title", "").trim();
    if (!groups().containsKey(group) || title.isEmpty()) {
      return BackendServer.error(400, "A topic needs a title and a group");
    }
    JsonObject topic = new JsonObject();
    topic.addProperty("id", 5000L + topics().size());
    topic.addProperty("group_id", group);
    parts.forEach((key, value) -> {
      if (!key.startsWith("image")) topic.addProperty(key, value);
    });
    topic.addProperty("title", title);
    if (!"1".equals(parts.get("anonymous"))) topic.add("author", author(call));
    topic.addProperty("time_created", System.currentTimeMillis() / 1000);
    topic.addProperty("count_replies", 0);
    topics().put(topic.get("id").getAsLong(), topic);
    JsonObject o = BackendServer.ok(null);
    o.add("topic", topic);
    return o;
  }

  private Object addReply(BackendServer.Call call) {
    JsonObject topic = topics().get(Long.valueOf(call.path("topic_id")));
    String content = multipartText(call).getOrDefault("content", "").trim();
    if (topic == null) return BackendServer.error(404, "No such topic");
    if (content.isEmpty()) return BackendServer.error(400, "A reply needs content");
    JsonObject reply = new JsonObject();
    reply.addProperty("id", 9000L + replies(topic.get("id").getAsLong()).size());
    reply.addProperty("topic_id", topic.get("id").getAsLong());
    reply.addProperty("content", content);
    reply.add("author", author(call));
    reply.addProperty("time_created", System.currentTimeMillis() / 1000);
    replies(topic.get("id").getAsLong()).add(reply);
    topic.addProperty("count_replies", replies(topic.get("id").getAsLong()).size());
    JsonObject o = BackendServer.ok(null);
    o.add("reply", reply);
    return o;
  }

  /** The forum's people, by id: {id, first_name, bio, ...}. */
  public Map<Long, JsonObject> forumUsers() {
    return server.table("prime.forum_users", java.util.TreeMap::new);
  }

  /** Whom the signed-in user follows or blocks ("follows", "blocks"): user ids; or the topics she bookmarked ("bookmarks"). */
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
   * preview_content, thumbnail, android_product_id, alc_glow_id, is_paid, topic_id}.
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

  /** The forum's groups, by id: {id, name, description, category_id, creator_name, creator_id, featured}. */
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
    JsonObject creator = author(call);
    if (creator.has("first_name")) group.add("creator_name", creator.get("first_name"));
    if (creator.has("id")) group.add("creator_id", creator.get("id"));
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
