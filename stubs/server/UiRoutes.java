/*
 * The endpoints of the backend stand-in that the ui screens call and no other part serves:
 * redeeming an invite (promo) code. Codes belong to users (the "invite_codes" table: code to the
 * owner's auth token); a user may redeem one code once, and not her own.
 * Notification settings by category (ui2): the server's catalog of settings of each category, and
 * each user's switches (by auth token), all on until the user turns one off. Gem answers (ui2):
 * quiz submissions and fact-or-fiction votes are kept by auth token, a quiz submission gets an
 * answer token; a quiz is also handed out by its id, from the gems; each gem's comment thread is a
 * topic whose replies the tests or the forum add
 * (the "gem_replies" table: "gem_type:reference_id" to replies); moments' likes by auth token;
 * best-friend invitations by the inviter's auth token, to users the server knows.
 * Gem store (ui2): the store's products by id, all suggested, with their preview pages and content;
 * a product with a price opens only for a user who bought it (none has: only a test's own call may
 * add a purchase). Each user gets one referral code on the invite page (whose texts and image the
 * stand-in ships), which others can then redeem. Shares (ui2): each is kept under a code, whose
 * link goes out.
 * Sign-up flow test (ui1): each call puts the next sign-up in group 0 or 1, in turn.
 * Home's announcement (ui1): the latest of the announcements put up (Announcement fields) shows on
 * home's bottom bar for every logged-in user; with none up, there is nothing to show. A gem's
 * repliers (ui1): the thread's topic with its reply count, and the ids of the replies' authors.
 */
package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UiRoutes implements BackendServer.Routes {
  static final int RC_INVALID_CODE = 1, RC_ALREADY_REDEEMED = 2, RC_NOT_LOGGED_IN = 1002;

  private BackendServer server;

  @Override public void register(BackendServer server) {
    this.server = server;
    server.on("POST", "/android/users/invitee_input_code", this::redeemCode);
    server.on("GET", "/android/ntf/category/{category}", this::ntfSettings);
    server.on("POST", "/android/ntf/{ntf}/{onOff}", this::setNtf);
    server.on("POST", "/android/forum/quiz/submit", this::submitQuiz);
    server.on("GET", "/android/users/get_quiz_by_id", this::quizById);
    server.on("POST", "/android/users/fact_or_fiction/submit", this::submitFactOrFiction);
    server.on("POST", "/android/user/view_cycle_scope", this::viewCycleScope);
    server.on("GET", "/android/forum/gem_replies", this::gemReplies);
    server.on("GET", "/android/forum/gem_repliers", this::gemRepliers);
    server.on("POST", "/android/users/journal/liked", this::likeJournal);
    server.on("POST", "/android/users/bff/invite", this::inviteBff);
    server.on("GET", "/android/user/abt/signup", this::signUpTestGroup);
    server.on("POST", "/android/gem/open/{id}", this::openGem);
    server.on("GET", "/android/gem/home/suggested", this::suggestedGems);
    server.on("GET", "/android/user/invite", this::invitePage);
    server.on("GET", "/android/user/invite/image.png", call -> INVITE_IMAGE);
    server.on("POST", "/android/user/home/announcement", this::announcement);
    server.on("POST", "/android/users/share/get_activity_items", this::share);
    server.on("GET", "/android/gem/preview/{id}", this::gemPreview);
    server.on("GET", "/android/gem/{id}/content/{content_id}", this::gemContent);
  }

  /** The announcements put up, oldest first. */
  public List<JsonObject> announcements() {
    return server.table("announcements", CopyOnWriteArrayList::new);
  }

  private Object announcement(BackendServer.Call call) {
    if (CoreRoutes.byToken(server, call.header("authorization")) == null) {
      return BackendServer.error(RC_NOT_LOGGED_IN, "Not logged in");
    }
    List<JsonObject> all = announcements();
    return BackendServer.ok(all.isEmpty() ? null : all.get(all.size() - 1));
  }

  private Object signUpTestGroup(BackendServer.Call call) {
    JsonObject data = new JsonObject();
    data.addProperty("test_group", nextTestGroup(server, "signup"));
    return BackendServer.ok(data);
  }

  /** The group (0 or 1) of the next user in the named test: each call puts her in the other one. */
  static int nextTestGroup(BackendServer server, String test) {
    Map<String, Integer> counts = server.table("ab_tests", ConcurrentHashMap::new);
    return (counts.merge(test, 1, Integer::sum) - 1) % 2;
  }

  /** Auth token to what the user answered: "quiz:<id>" to the answers, "fof:<id>" to the vote. */
  public Map<String, Map<String, Object>> answers() {
    return server.table("gem_answers", ConcurrentHashMap::new);
  }

  private Map<String, Object> answersOf(BackendServer.Call call) {
    String token = call.header("authorization");
    return answers().computeIfAbsent(token == null ? "" : token, k -> new ConcurrentHashMap<>());
  }

  private Object submitQuiz(BackendServer.Call call) {
    JsonObject body = call.jsonObject();
    if (body == null || !body.has("quiz_id")) return BackendServer.error(1, "No quiz");
    String answerToken = java.util.UUID.randomUUID().toString();
    answersOf(call).put("quiz:" + body.get("quiz_id").getAsLong(), body.get("selected_options").toString());
    answersOf(call).put("token:" + answerToken, body.get("quiz_id").getAsLong());
    return BackendServer.ok(Map.of("answer_token", answerToken));
  }

  private Object submitFactOrFiction(BackendServer.Call call) {
    String id = call.param("reference_id");
    if (id == null) return BackendServer.error(1, "No statement");
    answersOf(call).put("fof:" + id, Boolean.parseBoolean(call.param("is_fact")));
    return BackendServer.ok(null);
  }

  /** Auth token to the number of times the user opened the cycle scope. */
  public Map<String, Integer> cycleScopeViews() {
    return server.table("cycle_scope_views", ConcurrentHashMap::new);
  }

  private Object viewCycleScope(BackendServer.Call call) {
    String token = call.header("authorization");
    cycleScopeViews().merge(token == null ? "" : token, 1, Integer::sum);
    return BackendServer.ok(null);
  }

  /** "gem_type:reference_id" to the thread's replies (TopicReply fields), oldest first. */
  public Map<String, java.util.List<JsonObject>> gemReplies() {
    return server.table("gem_replies", ConcurrentHashMap::new);
  }

  /** "gem_type:reference_id" to the thread's topic: {id, count_likes}. */
  public static Map<String, JsonObject> gemTopics(BackendServer server) {
    return server.table("gem_topics", ConcurrentHashMap::new);
  }

  /**
   * Sort 1 is by upvotes (count_likes), any other by time (newest first); 10 replies a page, as
   * the user sees them (her likes; those she reported left out).
   */
  private Object gemReplies(BackendServer.Call call) {
    String key = call.param("gem_type") + ":" + call.param("reference_id");
    String token = call.header("authorization");
    java.util.List<JsonObject> replies = new java.util.ArrayList<>();
    for (JsonObject reply : gemReplies().getOrDefault(key, java.util.List.of())) {
      if (!PrimeRoutes.relation(server, "reported_replies", token).contains(reply.get("id").getAsLong())) {
        replies.add(PrimeRoutes.replyForViewer(server, reply, token));
      }
    }
    java.util.Comparator<JsonObject> byTime =
        java.util.Comparator.comparingLong(r -> r.has("time_created") ? r.get("time_created").getAsLong() : 0);
    replies.sort("1".equals(call.param("sortby"))
        ? java.util.Comparator.<JsonObject>comparingInt(r -> r.has("count_likes") ? r.get("count_likes").getAsInt() : 0).reversed()
        : byTime.reversed());
    int offset = call.param("offset") == null ? 0 : Integer.parseInt(call.param("offset"));
    int end = Math.min(replies.size(), offset + 10);
    JsonObject topic = gemTopic(key, replies.size());
    topic.addProperty("liked", PrimeRoutes.relation(server, "likes", token).contains(topic.get("id").getAsLong()));
    JsonObject data = new JsonObject();
    data.add("topic", topic);
    data.add("replies", BackendServer.GSON.toJsonTree(replies.subList(Math.min(offset, end), end)));
    data.addProperty("next_offset", end < replies.size() ? end : -1);
    return BackendServer.ok(data);
  }

  private Object gemRepliers(BackendServer.Call call) {
    String key = call.param("gem_type") + ":" + call.param("reference_id");
    java.util.List<JsonObject> replies = gemReplies().getOrDefault(key, java.util.List.of());
    java.util.Set<String> repliers = new java.util.LinkedHashSet<>();
    for (JsonObject reply : replies) {
      if (reply.has("author") && reply.getAsJsonObject("author").has("id")) {
        repliers.add(reply.getAsJsonObject("author").get("id").getAsString());
      }
    }
    JsonObject data = new JsonObject();
    data.add("topic", gemTopic(key, replies.size()));
    data.add("repliers", BackendServer.GSON.toJsonTree(repliers));
    return BackendServer.ok(data);
  }

  /** A copy of the gem's thread (gemTopics, made on its first call) with its reply count. */
  private JsonObject gemTopic(String key, int replies) {
    JsonObject topic = gemTopics(server).computeIfAbsent(key, k -> {
      JsonObject thread = new JsonObject();
      thread.addProperty("id", Math.abs((long) key.hashCode()));
      return thread;
    }).deepCopy();
    topic.addProperty("count_replies", replies);
    return topic;
  }

  /** Auth token to the uuids of the moments the user likes. */
  public Map<String, java.util.Set<String>> journalLikes() {
    return server.table("journal_likes", ConcurrentHashMap::new);
  }

  private Object likeJournal(BackendServer.Call call) {
    String token = call.header("authorization");
    if (token == null || token.isEmpty()) return BackendServer.error(RC_NOT_LOGGED_IN, "Please log in first");
    java.util.Set<String> liked = journalLikes().computeIfAbsent(token, k -> ConcurrentHashMap.newKeySet());
    if ("1".equals(call.param("like"))) liked.add(call.param("uuid")); else liked.remove(call.param("uuid"));
    return BackendServer.ok(null);
  }

  /** The inviter's auth token to the ids of the users she asked to be her best friend. */
  public static Map<String, java.util.Set<String>> bffInvites(BackendServer server) {
    return server.table("bff_invites", ConcurrentHashMap::new);
  }

  private Object inviteBff(BackendServer.Call call) {
    String token = call.header("authorization");
    if (CoreRoutes.byToken(server, token) == null) return BackendServer.error(RC_NOT_LOGGED_IN, "Please log in first");
    String invitee = call.param("invitee_id");
    if (CoreRoutes.byField(server, "id", invitee) == null) return BackendServer.error(RC_INVALID_CODE, "No such user");
    bffInvites(server).computeIfAbsent(token, k -> ConcurrentHashMap.newKeySet()).add(invitee);
    return BackendServer.ok(null);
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

  /** The gem store's products (GemProduct fields) by id. */
  public Map<Long, JsonObject> gemProducts() {
    return server.table("gem_products", ConcurrentHashMap::new);
  }

  /** Auth token to the ids of the gems the user bought. */
  public Map<String, java.util.Set<Long>> gemPurchases() {
    return server.table("gem_purchases", ConcurrentHashMap::new);
  }

  /** The product as this user gets it: available when it is free or she bought it. */
  private JsonObject productFor(JsonObject product, String token) {
    JsonObject reply = product.deepCopy();
    boolean bought = gemPurchases().getOrDefault(token, java.util.Set.of()).contains(product.get("id").getAsLong());
    reply.addProperty("available", !product.has("price") || bought ? 1 : 0);
    return reply;
  }

  private Object openGem(BackendServer.Call call) {
    String token = call.header("authorization");
    if (token == null || token.isEmpty()) return BackendServer.error(RC_NOT_LOGGED_IN, "Please log in first");
    JsonObject product = gemProducts().get(Long.parseLong(call.path("id")));
    if (product == null) return BackendServer.error(1, "No such gem");
    return BackendServer.ok(productFor(product, token));
  }

  private Object suggestedGems(BackendServer.Call call) {
    String token = call.header("authorization");
    if (token == null || token.isEmpty()) return BackendServer.error(RC_NOT_LOGGED_IN, "Please log in first");
    java.util.List<JsonObject> list = new java.util.ArrayList<>();
    for (JsonObject product : gemProducts().values()) list.add(productFor(product, token));
    return BackendServer.ok(list);
  }

  /** The referral page, with the user's own code (made on her first visit). */
  private Object invitePage(BackendServer.Call call) {
    String token = call.header("authorization");
    if (token == null || token.isEmpty()) return BackendServer.error(RC_NOT_LOGGED_IN, "Please log in first");
    String code = null;
    for (Map.Entry<String, String> e : inviteCodes().entrySet()) {
      if (e.getValue().equals(token)) code = e.getKey();
    }
    if (code == null) {
      code = java.util.UUID.randomUUID().toString().substring(0, 6).toUpperCase();
      inviteCodes().put(code, token);
    }
    JsonObject referCode = new JsonObject();
    referCode.addProperty("token", code);
    JsonObject page = invitePageContent().deepCopy();
    page.add("refer_code", referCode);
    return BackendServer.ok(page);
  }

  /** The referral program's page (InvitePageElements fields: title, image_url, ...): the one shipped, INVITE_PAGE. */
  public JsonObject invitePageContent() {
    return server.table("invite_page", () -> com.google.gson.JsonParser.parseString(INVITE_PAGE).getAsJsonObject());
  }

  static final String INVITE_PAGE = "{title:'Invite friends',"
      + "image_url:'https://api.app-vendor.example/android/user/invite/image.png',"
      + "share_with_friend_title:'Share your code with friends',refer_code_intro:'Your referral code',"
      + "reward_detail_body:'A friend enters it in the app under Me, Redeem code.'}";

  /** The invite page's image: a plain placeholder, one lavender pixel (PNG). */
  static final byte[] INVITE_IMAGE = java.util.Base64.getDecoder()
      .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mPYPPc2AAQyAiwZ/vN1AAAAAElFTkSuQmCC");

  /** The shares users made, by their code: {by (the user's id), share_type, item_id}. */
  public Map<String, JsonObject> shares() {
    return server.table("shares", ConcurrentHashMap::new);
  }

  /** What each share_type (ShareUtil.ShareType) shares, when the item names nothing better. */
  static final Map<Integer, String> SHARE_KINDS =
      Map.of(1, "My quiz result", 2, "My insight", 3, "My cycle scope", 4, "A gem");

  /**
   * A share of the signed-in user: the server keeps it under a new code and answers with its
   * link, and the text to share, which names the gem (by id) or the quiz (by the answer token).
   */
  private Object share(BackendServer.Call call) {
    CoreRoutes.Account account = CoreRoutes.byToken(server, call.header("authorization"));
    if (account == null) return BackendServer.error(RC_NOT_LOGGED_IN, "Please log in first");
    JsonObject body = call.jsonObject();
    int type = body == null || !body.has("share_type") ? 0 : body.get("share_type").getAsInt();
    if (!SHARE_KINDS.containsKey(type)) return BackendServer.error(1, "No such share type");
    String item = CoreRoutes.str(body, "item_id");
    String subject = SHARE_KINDS.get(type);
    JsonObject product = type == 4 ? gemProducts().get(PrimeRoutes.num(item)) : null;
    if (product != null) subject = CoreRoutes.str(product, "display_name");
    Object quiz = type == 1 ? answersOf(call).get("token:" + item) : null;
    if (quiz != null) subject = quizTitle((Long) quiz, subject);
    String code = java.util.UUID.randomUUID().toString().substring(0, 8);
    JsonObject kept = new JsonObject();
    kept.add("by", account.user.get("id"));
    kept.addProperty("share_type", type);
    kept.addProperty("item_id", item);
    shares().put(code, kept);
    JsonObject share = new JsonObject();
    share.addProperty("type", String.valueOf(type));
    share.addProperty("subject", subject);
    share.addProperty("link", "https://app.vendor.example/share/" + code);
    share.addProperty("item", subject + " " + share.get("link").getAsString());
    return BackendServer.ok(share);
  }

  /** The title of the quiz with this id among the gems the server hands out. */
  private String quizTitle(long quizId, String otherwise) {
    for (JsonObject gem : CoreRoutes.gems(server)) {
      JsonObject quiz = CoreRoutes.obj(gem, "quiz");
      if (quiz.has("id") && quiz.get("id").getAsLong() == quizId && quiz.has("title")) return quiz.get("title").getAsString();
    }
    return otherwise;
  }

  /** The quiz with the asked id among the gems the server hands out. */
  private Object quizById(BackendServer.Call call) {
    for (JsonObject gem : CoreRoutes.gems(server)) {
      JsonObject quiz = CoreRoutes.obj(gem, "quiz");
      if (quiz.has("id") && quiz.get("id").getAsString().equals(call.param("quiz_id"))) return BackendServer.ok(quiz);
    }
    return BackendServer.error(1, "No such quiz");
  }

  /** A gem's preview page: the gem as this user gets it, and its preview's html. */
  private Object gemPreview(BackendServer.Call call) {
    String token = call.header("authorization");
    if (token == null || token.isEmpty()) return BackendServer.error(RC_NOT_LOGGED_IN, "Please log in first");
    JsonObject product = gemProducts().get(PrimeRoutes.num(call.path("id")));
    if (product == null) return BackendServer.error(1, "No such gem");
    JsonObject page = new JsonObject();
    page.add("gem", productFor(product, token));
    page.addProperty("html", CoreRoutes.str(CoreRoutes.obj(product, "preview"), "html"));
    return BackendServer.ok(page);
  }

  /** A gem's content by its id (the product's attachment_id), as this user gets it. */
  private Object gemContent(BackendServer.Call call) {
    String token = call.header("authorization");
    if (token == null || token.isEmpty()) return BackendServer.error(RC_NOT_LOGGED_IN, "Please log in first");
    JsonObject product = gemProducts().get(PrimeRoutes.num(call.path("id")));
    if (product == null || !call.path("content_id").equals(CoreRoutes.str(product, "attachment_id"))) {
      return BackendServer.error(1, "No such gem content");
    }
    return BackendServer.ok(productFor(product, token));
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
