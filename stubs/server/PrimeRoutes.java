/*
 * The prime and prima endpoints of the backend stand-in: multi-factor authentication (MFAService),
 * privacy and new agreements (UserApi), remote config (RemoteConfigService) and GDPR consent
 * (GDPRApi), all on the account host's "/android/" API, and kept per auth token; and the forum
 * (GroupService, CommunityService) on the forum host's "/android/" API: groups, topics and replies,
 * and what each user does to them (likes, votes, bookmarks, reports, edits, deletes), for forum
 * and video topics alike; and one follow store for the forum's people and the videos' authors.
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
    // The sponsored ad booked for the placement, if any.
    server.on("GET", "/android/ads/sponsor", call -> BackendServer.ok(
        server.<Map<String, JsonObject>>table("prime.sponsor_ads", ConcurrentHashMap::new).get(String.valueOf(call.param("placement_id")))));
    String f = "/android/forum/";
    server.on("GET", f + "group/create_prerequisite", this::groupCreationPrerequisite);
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
    server.on("GET", f + "user/{id}/followings", call -> users(relation(server, "follows", tokenOf(call.path("id")))));
    // One follow for the forum's people and the videos' authors (VideoApi and GroupService).
    server.on("POST", f + "user/{id}/follow", call -> mark(relation("follows", call), call, true));
    server.on("POST", f + "user/{id}/unfollow", call -> mark(relation("follows", call), call, false));
    server.on("GET", f + "user/invite/friends", call -> users(relation("follows", call)));
    server.on("POST", f + "group/invite", this::inviteToGroup);
    server.on("GET", f + "user/{id}/block_status", call -> {
      JsonObject o = BackendServer.ok(null);
      o.addProperty("data", relation("blocks", call).contains(Long.valueOf(call.path("id"))));
      return o;
    });
    server.on("POST", f + "user/{id}/block", call -> {
      CoreRoutes.Account me = CoreRoutes.byToken(server, token(call));
      if (me != null) ChatRoutes.dropRequest(me.user.get("id").getAsLong(), num(call.path("id")));
      return mark(relation("blocks", call), call, true);
    });
    server.on("POST", f + "user/{id}/unblock", call -> mark(relation("blocks", call), call, false));
    // The native forum (CommunityService): groups, their topics, and the topics' replies.
    server.on("GET", f + "topic/welcome", call -> {
      JsonObject o = BackendServer.ok(null);
      o.addProperty("topic_id", (Number) config().getOrDefault("welcome_topic_id", 0L));
      return o;
    });
    server.on("GET", f + "topic/{topic_id}", call -> {
      JsonObject topic = topics().get(Long.valueOf(call.path("topic_id")));
      // a deleted (or never posted) topic: HTTP 404, as the topic screen expects
      if (topic == null) return new BackendServer.Status(404, BackendServer.error(404, "No such topic"));
      synchronized (topic) { // each fetch counts a view, as a video's view does
        topic.addProperty("views", (topic.has("views") ? topic.get("views").getAsInt() : 0) + 1);
      }
      JsonObject o = BackendServer.ok(null);
      o.add("topic", topicForViewer(topic, call));
      return o;
    });
    server.on("POST", f + "topic/{topic_id}", this::updateTopic);
    server.on("GET", f + "topic/{topic_id}/replies", this::topicReplies);
    server.on("POST", f + "topic/{topic_id}/reply", this::addReply);
    server.on("GET", f + "reply/{reply_id}/linking", this::linkingReply);
    // Likes, dislikes, votes, reports and deletes of forum topics, video topics, gem threads and their replies.
    server.on("POST", f + "topic/{id}/like", call -> react(call, anyTopic(server, call.path("id")), "likes", "dislikes", "liked"));
    server.on("POST", f + "topic/{id}/dislike", call -> react(call, anyTopic(server, call.path("id")), "dislikes", "likes", "disliked"));
    server.on("POST", f + "reply/{id}/like", call -> react(call, reply(call.path("id")), "reply_likes", "reply_dislikes", "liked"));
    server.on("POST", f + "reply/{id}/dislike", call -> react(call, reply(call.path("id")), "reply_dislikes", "reply_likes", "disliked"));
    server.on("POST", f + "topic/{topic_id}/vote", this::vote);
    server.on("POST", f + "topic/{id}/report", call -> report(call, anyTopic(server, call.path("id")), "reported"));
    server.on("POST", f + "reply/{id}/report", call -> report(call, reply(call.path("id")), "reported_replies"));
    server.on("POST", f + "topic/{id}/flag", call -> num(call.param("reply_id")) > 0
        ? report(call, reply(call.param("reply_id")), "reported_replies")
        : report(call, anyTopic(server, call.path("id")), "reported"));
    server.on("DELETE", f + "topic/{id}", this::deleteTopic);
    server.on("DELETE", f + "reply/{id}", this::deleteReply);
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
    // The topic lists, a page from the offset: newest first, by likes and replies, her bookmarks, an author's.
    server.on("GET", f + "topics/new", call -> topicPage(call, topics().values().stream()
        .sorted(java.util.Comparator.comparingLong((JsonObject t) -> t.get("id").getAsLong()).reversed())));
    server.on("GET", f + "group/{group_id}/topics", call -> topicPage(call, topics().values().stream()
        .filter(t -> t.get("group_id").getAsLong() == num(call.path("group_id")))));
    server.on("GET", f + "topics/popular", call -> topicPage(call, topics().values().stream()
        .sorted(java.util.Comparator.comparingLong(t -> -count(t, "count_likes") - count(t, "count_replies")))));
    server.on("GET", f + "topics/bookmarked", call -> topicPage(call, topics().values().stream()
        .filter(t -> relation("bookmarks", call).contains(t.get("id").getAsLong()))));
    server.on("GET", f + "user/{id}/topics", call -> topicPage(call, topics().values().stream()
        .filter(t -> authorId(t) == num(call.path("id")))));
    // A category's groups, and those of them she did not join.
    server.on("GET", f + "category/{category_id}/groups", call -> groupPage(call, false));
    server.on("GET", f + "category/{category_id}/recommended_groups", call -> groupPage(call, true));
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

  /** A group as the signed-in user sees it: whether she joined it, and how many members it has. */
  private JsonObject group(BackendServer.Call call, long id) {
    JsonObject group = groups().get(id);
    if (group == null) return null;
    JsonObject copy = group.deepCopy();
    copy.addProperty("subscribed", subscribed(call).contains(id));
    Map<String, java.util.Set<Long>> joined = server.table("prime.subscribed", ConcurrentHashMap::new);
    copy.addProperty("members_display", String.valueOf(joined.values().stream().filter(ids -> ids.contains(id)).count()));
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
    o.addProperty("created_count", created(author(call).get("id")));
    o.addProperty("total_count", groups().size());
    return o;
  }

  /** How many groups the user of this id created. */
  private long created(com.google.gson.JsonElement userId) {
    return groups().values().stream().filter(g -> g.has("creator_id") && g.get("creator_id").equals(userId)).count();
  }

  private java.util.stream.Stream<JsonObject> groupTopics(JsonObject group) {
    return topics().values().stream()
        .filter(t -> t.get("group_id").getAsLong() == group.get("id").getAsLong());
  }

  /** The signed-in user as the forum shows an author: {id, first_name, last_name, profile_image}. */
  private JsonObject author(BackendServer.Call call) {
    CoreRoutes.Account account = CoreRoutes.byToken(server, call.header("authorization"));
    return account == null ? new JsonObject() : author(account);
  }

  static JsonObject author(CoreRoutes.Account account) {
    JsonObject author = new JsonObject();
    for (String key : new String[] {"id", "first_name", "last_name", "profile_image"}) {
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
    topic.addProperty("id", nextId(5000L, topics().keySet().stream().mapToLong(Long::longValue)));
    topic.addProperty("group_id", group);
    fill(topic, parts);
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
    reply.addProperty("id", nextId(9000L, threads().stream().flatMap(java.util.List::stream)
        .mapToLong(r -> r.get("id").getAsLong())));
    reply.addProperty("topic_id", topic.get("id").getAsLong());
    reply.addProperty("content", content);
    reply.add("author", author(call));
    reply.addProperty("time_created", System.currentTimeMillis() / 1000);
    replies(topic.get("id").getAsLong()).add(reply);
    topic.addProperty("count_replies", replies(topic.get("id").getAsLong()).size());
    topic.add("replier", reply.get("author"));
    topic.add("last_reply_time", reply.get("time_created"));
    JsonObject o = BackendServer.ok(null);
    o.add("reply", reply);
    return o;
  }

  /** The forum's people, by id: {id, first_name, bio, ...}. */
  public Map<Long, JsonObject> forumUsers() {
    return server.table("prime.forum_users", java.util.TreeMap::new);
  }

  /**
   * What the signed-in user marked, by id: whom she follows or blocks ("follows", "blocks"), the
   * topics she bookmarked, liked, disliked or reported ("bookmarks", "likes", "dislikes",
   * "reported"), the replies she liked, disliked or reported ("reply_likes", "reply_dislikes",
   * "reported_replies").
   */
  public java.util.Set<Long> relation(String kind, BackendServer.Call call) {
    return relation(server, kind, token(call));
  }

  public static java.util.Set<Long> relation(BackendServer server, String kind, String token) {
    Map<String, java.util.Set<Long>> table = server.table("prime." + kind, ConcurrentHashMap::new);
    return table.computeIfAbsent(token == null ? "" : token, k -> ConcurrentHashMap.newKeySet());
  }

  /** How many users follow this one. */
  public static int followers(BackendServer server, long id) {
    Map<String, java.util.Set<Long>> table = server.table("prime.follows", ConcurrentHashMap::new);
    return (int) table.values().stream().filter(ids -> ids.contains(id)).count();
  }

  /** The auth token of the member with this id ("" for none). */
  private String tokenOf(String id) {
    CoreRoutes.Account account = CoreRoutes.byField(server, "id", id);
    return account == null ? "" : token(account);
  }

  private static String token(CoreRoutes.Account account) {
    return CoreRoutes.str(account.user, "encrypted_token");
  }

  /** A person the forum knows, as it shows an author: a forum user, a member, or a video's author. */
  private JsonObject person(long id) {
    if (forumUsers().containsKey(id)) return forumUsers().get(id);
    CoreRoutes.Account account = CoreRoutes.byField(server, "id", String.valueOf(id));
    if (account != null) return author(account);
    synchronized (MediaRoutes.videos(server)) {
      for (JsonObject video : MediaRoutes.videos(server).values()) {
        if (authorId(video) == id) return video.getAsJsonObject("author");
      }
    }
    return null;
  }

  private Object users(java.util.Collection<Long> ids) {
    com.google.gson.JsonArray data = new com.google.gson.JsonArray();
    for (Long id : ids) {
      JsonObject person = person(id);
      if (person == null) continue;
      JsonObject copy = person.deepCopy();
      copy.addProperty("followers_count", followers(server, id));
      data.add(copy);
    }
    JsonObject o = BackendServer.ok(null);
    o.add("data", data);
    o.addProperty("next_offset", -1);
    return o;
  }

  private Object mark(java.util.Set<Long> ids, BackendServer.Call call, boolean on) {
    long id = num(call.path("id"));
    if (person(id) == null) return BackendServer.error(404, "No such user");
    if (on) ids.add(id); else ids.remove(id);
    return BackendServer.ok(new JsonObject());
  }

  /** Invitations to groups: {group_id, from (the inviter's id), to (a friend's id)}. */
  public java.util.List<JsonObject> groupInvites() {
    return server.table("prime.group_invites", java.util.concurrent.CopyOnWriteArrayList::new);
  }

  /** She invites people she follows to a group. */
  private Object inviteToGroup(BackendServer.Call call) {
    JsonObject body = call.jsonObject();
    long group = body == null || !body.has("group_id") ? -1 : body.get("group_id").getAsLong();
    if (!groups().containsKey(group)) return BackendServer.error(404, "No such group");
    for (com.google.gson.JsonElement friend : body.getAsJsonArray("friend_ids")) {
      if (!relation("follows", call).contains(friend.getAsLong())) return BackendServer.error(400, "Not a friend");
      JsonObject invite = new JsonObject();
      invite.addProperty("group_id", group);
      invite.add("from", author(call).get("id"));
      invite.add("to", friend);
      groupInvites().add(invite);
    }
    return BackendServer.ok(null);
  }

  /**
   * Members may create groups, up to the "max_created_groups" the server's config allows (any
   * number when it sets none); a guest has to sign up first.
   */
  private Object groupCreationPrerequisite(BackendServer.Call call) {
    CoreRoutes.Account account = CoreRoutes.byToken(server, call.header("authorization"));
    long created = account == null ? 0 : created(account.user.get("id"));
    long allowed = ((Number) config().getOrDefault("max_created_groups", Long.MAX_VALUE)).longValue();
    JsonObject o = BackendServer.ok(null);
    if (account == null || "1".equals(CoreRoutes.str(account.user, "is_temporary"))) {
      o.addProperty("msg", "Sign up to create a group");
    } else if (created >= allowed) {
      o.addProperty("msg", "You may create " + allowed + " groups, and you have created " + created);
    }
    o.addProperty("qualified", !o.has("msg") || o.get("msg").getAsString().isEmpty());
    o.add("categories", BackendServer.GSON.toJsonTree(categories().values()));
    return o;
  }

  // ---- topics and replies as the signed-in user sees them, and what she does to them

  /** A forum topic, a video topic or a gem's comment thread (UiRoutes.gemTopics), by id. */
  static JsonObject anyTopic(BackendServer server, String id) {
    JsonObject topic = server.<Map<Long, JsonObject>>table("prime.topics", java.util.TreeMap::new).get(num(id));
    if (topic == null) topic = MediaRoutes.videos(server).get(num(id));
    return topic != null ? topic : UiRoutes.gemTopics(server).values().stream()
        .filter(thread -> thread.get("id").getAsLong() == num(id)).findFirst().orElse(null);
  }

  /** Where the forum keeps the replies: each forum topic's, and each gem's thread (UiRoutes). */
  private java.util.List<java.util.List<JsonObject>> threads() {
    java.util.List<java.util.List<JsonObject>> threads = new java.util.ArrayList<>(
        server.<Map<Long, java.util.List<JsonObject>>>table("prime.replies", ConcurrentHashMap::new).values());
    threads.addAll(server.<Map<String, java.util.List<JsonObject>>>table("gem_replies", ConcurrentHashMap::new).values());
    return threads;
  }

  private JsonObject reply(String id) {
    for (java.util.List<JsonObject> thread : threads()) {
      for (JsonObject reply : thread) {
        if (reply.get("id").getAsLong() == num(id)) return reply;
      }
    }
    return null;
  }

  /** A topic with her likes, dislike, bookmark and vote. */
  private JsonObject topicForViewer(JsonObject topic, BackendServer.Call call) {
    JsonObject copy = topic.deepCopy();
    long id = copy.get("id").getAsLong();
    copy.addProperty("liked", relation("likes", call).contains(id));
    copy.addProperty("disliked", relation("dislikes", call).contains(id));
    copy.addProperty("bookmarked", relation("bookmarks", call).contains(id));
    Long option = votes(call).get(id);
    copy.addProperty("voted", option != null);
    if (option != null && copy.has("options")) {
      for (com.google.gson.JsonElement o : copy.getAsJsonArray("options")) {
        if (o.getAsJsonObject().get("id").getAsLong() == option) copy.add("vote_index", o.getAsJsonObject().get("option_index"));
      }
    }
    return copy;
  }

  /** A reply with her like or dislike. */
  static JsonObject replyForViewer(BackendServer server, JsonObject reply, String token) {
    JsonObject copy = reply.deepCopy();
    long id = copy.get("id").getAsLong();
    copy.addProperty("liked", relation(server, "reply_likes", token).contains(id));
    copy.addProperty("disliked", relation(server, "reply_dislikes", token).contains(id));
    return copy;
  }

  /** The replies she may see (all but those she reported), oldest first. */
  private java.util.List<JsonObject> visibleReplies(long topicId, BackendServer.Call call) {
    java.util.List<JsonObject> list = new java.util.ArrayList<>();
    for (JsonObject reply : replies(topicId)) {
      if (!relation("reported_replies", call).contains(reply.get("id").getAsLong())) {
        list.add(replyForViewer(server, reply, token(call)));
      }
    }
    return list;
  }

  /** A page of replies from the offset: sort 0 by upvotes (the oldest first among equals), any other newest first. */
  private Object topicReplies(BackendServer.Call call) {
    java.util.List<JsonObject> replies = visibleReplies(num(call.path("topic_id")), call);
    if (num(call.param("sort")) != 0) java.util.Collections.reverse(replies);
    else replies.sort(java.util.Comparator.comparingInt(r -> -count(r, "count_likes")));
    return page(call, "replies", replies);
  }

  /**
   * The reply a link points at (reply_id), or the replier's newest one in the topic; the linking
   * is on when either is given, and no_other_reply says the topic has no other reply.
   */
  private Object linkingReply(BackendServer.Call call) {
    long replyId = num(call.path("reply_id"));
    long replierId = num(call.param("replier_id"));
    if (!topics().containsKey(num(call.param("topic_id")))) return BackendServer.error(404, "No such topic");
    java.util.List<JsonObject> replies = visibleReplies(num(call.param("topic_id")), call);
    JsonObject found = null;
    for (JsonObject reply : replies) {
      if (replyId > 0 ? reply.get("id").getAsLong() == replyId : authorId(reply) == replierId) found = reply;
    }
    JsonObject o = BackendServer.ok(null);
    o.addProperty("enable_linking_comment", replyId > 0 || replierId > 0);
    o.addProperty("no_other_reply", replies.size() == (found == null ? 0 : 1));
    if (found != null) o.add("reply", found);
    return o;
  }

  /**
   * Her like (or dislike) of a topic or reply: on=1 marks it and takes back the opposite one,
   * on=0 takes it back; the counts (count_likes, count_dislikes) move only when her mark changes.
   */
  private Object react(BackendServer.Call call, JsonObject item, String kind, String opposite, String field) {
    if (item == null) return BackendServer.error(404, "No such topic or reply");
    long id = item.get("id").getAsLong();
    boolean on = "1".equals(call.param(field));
    String count = kind.endsWith("dislikes") ? "count_dislikes" : "count_likes";
    synchronized (item) {
      if (on ? relation(kind, call).add(id) : relation(kind, call).remove(id)) {
        item.addProperty(count, Math.max(0, count(item, count) + (on ? 1 : -1)));
      }
      if (on && relation(opposite, call).remove(id)) {
        String other = count.equals("count_likes") ? "count_dislikes" : "count_likes";
        item.addProperty(other, Math.max(0, count(item, other) - 1));
      }
    }
    return BackendServer.ok(new JsonObject());
  }

  /** The polls' votes: auth token, then topic id, then the option she voted for. */
  private Map<Long, Long> votes(BackendServer.Call call) {
    Map<String, Map<Long, Long>> table = server.table("prime.votes", ConcurrentHashMap::new);
    return table.computeIfAbsent(token(call), k -> new ConcurrentHashMap<>());
  }

  /** One vote a user on a poll, for one of its options. */
  private Object vote(BackendServer.Call call) {
    JsonObject topic = topics().get(num(call.path("topic_id")));
    if (topic == null || !topic.has("options")) return BackendServer.error(404, "No such poll");
    for (com.google.gson.JsonElement element : topic.getAsJsonArray("options")) {
      JsonObject option = element.getAsJsonObject();
      if (option.get("id").getAsLong() != num(call.param("option_id"))) continue;
      if (votes(call).putIfAbsent(topic.get("id").getAsLong(), option.get("id").getAsLong()) != null) {
        return BackendServer.error(400, "You have voted");
      }
      synchronized (topic) {
        option.addProperty("votes", count(option, "votes") + 1);
      }
      return BackendServer.ok(null);
    }
    return BackendServer.error(404, "No such option");
  }

  /** Reports (and flags) of topics and replies: {id, reason, reason_comment, by}; she no longer sees them. */
  public java.util.List<JsonObject> reports() {
    return server.table("prime.reports", java.util.concurrent.CopyOnWriteArrayList::new);
  }

  private Object report(BackendServer.Call call, JsonObject item, String kind) {
    if (item == null) return BackendServer.error(404, "No such topic or reply");
    String reason = call.param("reason");
    if (reason == null || reason.isEmpty()) return BackendServer.error(400, "reason missing");
    JsonObject report = new JsonObject();
    report.add("id", item.get("id"));
    report.addProperty("kind", kind);
    report.addProperty("reason", reason);
    report.addProperty("reason_comment", call.param("reason_comment"));
    report.add("by", author(call).get("id"));
    reports().add(report);
    relation(kind, call).add(item.get("id").getAsLong());
    return BackendServer.ok(new JsonObject());
  }

  private boolean isAuthor(BackendServer.Call call, JsonObject item) {
    JsonObject me = author(call);
    return me.has("id") && me.get("id").getAsLong() == authorId(item);
  }

  /** Only its author may delete a topic, forum or video. */
  private Object deleteTopic(BackendServer.Call call) {
    JsonObject topic = anyTopic(server, call.path("id"));
    if (topic == null) return BackendServer.error(404, "No such topic");
    if (!isAuthor(call, topic)) return BackendServer.error(403, "Not your topic");
    topics().remove(topic.get("id").getAsLong());
    MediaRoutes.videos(server).remove(topic.get("id").getAsLong());
    return BackendServer.ok(new JsonObject());
  }

  /** Only its author may delete a reply; its topic counts one reply fewer. */
  private Object deleteReply(BackendServer.Call call) {
    JsonObject reply = reply(call.path("id"));
    if (reply == null) return BackendServer.error(404, "No such reply");
    if (!isAuthor(call, reply)) return BackendServer.error(403, "Not your reply");
    for (java.util.List<JsonObject> thread : threads()) thread.remove(reply);
    JsonObject topic = reply.has("topic_id") ? topics().get(reply.get("topic_id").getAsLong()) : null;
    if (topic != null) topic.addProperty("count_replies", replies(topic.get("id").getAsLong()).size());
    return BackendServer.ok(null);
  }

  /**
   * Her edit of her topic: the parts sent replace the title, content and the url's; a poll's
   * options only while nobody voted.
   */
  private Object updateTopic(BackendServer.Call call) {
    JsonObject topic = topics().get(num(call.path("topic_id")));
    if (topic == null) return BackendServer.error(404, "No such topic");
    if (!isAuthor(call, topic)) return BackendServer.error(403, "Not your topic");
    Map<String, String> parts = multipartText(call);
    if (parts.getOrDefault("title", "").trim().isEmpty()) return BackendServer.error(400, "A topic needs a title");
    boolean voted = topic.has("options") && topic.getAsJsonArray("options").asList().stream()
        .anyMatch(o -> count(o.getAsJsonObject(), "votes") > 0);
    if (voted && parts.containsKey("poll_options")) return BackendServer.error(400, "A poll with votes can't be edited");
    synchronized (topic) {
      fill(topic, parts);
      topic.addProperty("time_modified", System.currentTimeMillis() / 1000);
    }
    JsonObject o = BackendServer.ok(null);
    o.add("topic", topicForViewer(topic, call));
    return o;
  }

  /**
   * A topic's fields from the parts sent: text parts as they are, a poll's options as options, and
   * its kind as the flags that Topic reads (anonymous 1, photo TMI 4, photo 8, poll 32, url 128).
   */
  private void fill(JsonObject topic, Map<String, String> parts) {
    parts.forEach((key, value) -> {
      if (!key.startsWith("image") && !key.equals("poll_options")) topic.addProperty(key, value.trim());
    });
    topic.addProperty("flags", ("1".equals(parts.get("anonymous")) ? 1 : 0) | ("1".equals(parts.get("warning")) ? 4 : 0)
        | (parts.containsKey("warning") ? 8 : 0) | (parts.containsKey("poll_options") ? 32 : 0)
        | (parts.containsKey("url_path") ? 128 : 0));
    if (parts.containsKey("poll_options")) {
      com.google.gson.JsonArray options = new com.google.gson.JsonArray();
      com.google.gson.JsonArray texts = com.google.gson.JsonParser.parseString(parts.get("poll_options")).getAsJsonArray();
      for (int i = 0; i < texts.size(); i++) {
        JsonObject option = new JsonObject();
        option.addProperty("id", topic.get("id").getAsLong() * 100 + i + 1);
        option.add("topic_id", topic.get("id"));
        option.add("option_text", texts.get(i));
        option.addProperty("option_index", i);
        option.addProperty("votes", 0);
        options.add(option);
      }
      topic.add("options", options);
    }
  }

  /** A page of topics from the offset, as she sees them; those she reported are left out. */
  private Object topicPage(BackendServer.Call call, java.util.stream.Stream<JsonObject> topics) {
    return page(call, "topics", topics.filter(t -> !relation("reported", call).contains(t.get("id").getAsLong()))
        .map(t -> topicForViewer(t, call)).collect(java.util.stream.Collectors.toList()));
  }

  /** A category's groups from the offset, as she sees them; only those she did not join when asked. */
  private Object groupPage(BackendServer.Call call, boolean notJoined) {
    java.util.List<JsonObject> list = new java.util.ArrayList<>();
    for (Long id : new java.util.TreeSet<>(groups().keySet())) {
      JsonObject group = groups().get(id);
      if (group.has("category_id") && group.get("category_id").getAsLong() == num(call.path("category_id"))
          && !(notJoined && subscribed(call).contains(id))) {
        list.add(group(call, id));
      }
    }
    return page(call, "groups", list);
  }

  /** PAGE items from the "offset" parameter, under the name; next_offset is -1 after the last. */
  private static JsonObject page(BackendServer.Call call, String name, java.util.List<JsonObject> all) {
    int from = (int) Math.min(all.size(), num(call.param("offset")));
    int to = Math.min(all.size(), from + PAGE);
    JsonObject o = BackendServer.ok(null);
    o.add(name, BackendServer.GSON.toJsonTree(all.subList(from, to)));
    o.addProperty("next_offset", to < all.size() ? to : -1);
    return o;
  }

  private static final int PAGE = 20;

  /** The id after the highest one in use, from the first one on. */
  private static long nextId(long first, java.util.stream.LongStream used) {
    return Math.max(first, used.max().orElse(0) + 1);
  }

  static long num(String value) {
    try {
      return value == null ? 0 : Long.parseLong(value.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  private static int count(JsonObject item, String key) {
    return item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsInt() : 0;
  }

  static long authorId(JsonObject item) {
    JsonObject author = item.has("author") && item.get("author").isJsonObject() ? item.getAsJsonObject("author") : null;
    return author != null && author.has("id") ? author.get("id").getAsLong() : -1;
  }

  /**
   * The sticker packs, by pack id, as the app reads them: {pack_id, pack_name, purchase_type
   * (free, premium or alc), stickers, ...}. Only free packs are available: the stand-in sells none.
   */
  public Map<String, JsonObject> stickerPacks() {
    return server.table("prime.sticker_packs", java.util.TreeMap::new);
  }

  /** All packs and their signature, or no updates when the app's signature is current. */
  private Object stickerPackUpdates(BackendServer.Call call) {
    com.google.gson.JsonArray packs = new com.google.gson.JsonArray();
    for (JsonObject pack : stickerPacks().values()) {
      JsonObject copy = pack.deepCopy();
      copy.addProperty("available", "free".equals(pack.get("purchase_type").getAsString()) ? 1 : 0);
      packs.add(copy);
    }
    // The signature of no packs is the app's own empty one: nothing to update.
    String signature = packs.isEmpty() ? "" : Integer.toHexString(packs.toString().hashCode());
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

  /** The parts of a multipart/form-data body by name (text and JSON parts as UTF-8, others as Latin-1 text). */
  static Map<String, String> multipartText(BackendServer.Call call) {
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
      value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
      String headers = part.substring(0, head).toLowerCase(java.util.Locale.ROOT);
      boolean text = !headers.contains("content-type:") || headers.contains("content-type: text/")
          || headers.contains("content-type: application/json");
      parts.put(m.group(1), text ? new String(value.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1),
          java.nio.charset.StandardCharsets.UTF_8) : value);
    }
    return parts;
  }

  static String token(BackendServer.Call call) {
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
