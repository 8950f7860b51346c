/*
 * The chat endpoints of the backend stand-in (ChatService): availability (none with a user one
 * blocked or is blocked by), requests, contacts, reports and chat images. Like the real backend,
 * it writes the rooms, relations and chat users into the Firebase database (the in-memory
 * stand-in that the app reads), and fans each sent message out to the relations of its room.
 */
package server;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ChatRoutes implements BackendServer.Routes {
  /** Relation states, as chat.data.Relation numbers them. */
  static final int STATUS_REQUEST = 1, STATUS_WAIT_TO_ACCEPT = 2, STATUS_SUCCESS = 3, REQ_REJ_ACTIVE = 4;
  /** Reply codes the app acts on. */
  static final int RC_REQUEST_EXISTS = 8002, RC_NOT_AVAILABLE = 8004, RC_NEED_REQUEST = 8010, RC_NEED_PREMIUM = 8011;

  private BackendServer server;

  @Override public void register(BackendServer server) {
    this.server = server;
    // The forum's API base (BuildInfo.getBaseUrl) is the forum host's "/android/".
    String p = "/android/forum/";
    server.on("GET", p + "chat_v2/check_availability", this::checkAvailability);
    server.on("POST", "/android/chat_v2/send_chat_request", this::sendRequest);
    server.on("POST", p + "chat_v2/accept_request", this::acceptRequest);
    server.on("GET", p + "chat/contacts", this::contacts);
    server.on("POST", p + "chat_v2/contact/remove", call -> setContact(call, false));
    server.on("POST", p + "chat_v2/contact/add", call -> setContact(call, true));
    server.on("POST", p + "chat_v2/upload_image", this::uploadImage);
    server.on("GET", p + "chat_v2/get_image_url", this::imageUrl);
    server.on("GET", "/chat_images/{name}", call -> images().get(call.path("name")));
    server.on("POST", p + "chat/contact/report", this::report);
    ref("messages").addValueEventListener(new FanOut());
  }

  static String chatId(long userId) {
    return "u" + userId;
  }

  private static DatabaseReference ref(String path) {
    return FirebaseDatabase.getInstance().getReference(path);
  }

  private static DatabaseReference relation(long of, long with) {
    return ref("relations/" + chatId(of) + "/" + chatId(with));
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> read(String path) {
    return (Map<String, Object>) FirebaseDatabase.getInstance().read(path);
  }

  private static Map<String, Object> relationValue(long of, long with) {
    return read("relations/" + chatId(of) + "/" + chatId(with));
  }

  private static long status(long of, long with) {
    Map<String, Object> r = relationValue(of, with);
    return r == null || r.get("status") == null ? 0 : ((Number) r.get("status")).longValue();
  }

  private Object checkAvailability(BackendServer.Call call) {
    long me = Users.me(server, call);
    long target = Long.parseLong(call.param("counterpart_id"));
    if (me == target || Users.find(server, target) == null || Users.blocked(server, me, target)) {
      return BackendServer.error(RC_NOT_AVAILABLE, "This user can't be chatted with.");
    }
    long status = status(me, target);
    if (status == STATUS_SUCCESS) {
      JsonObject reply = BackendServer.error(0, "");
      reply.addProperty("room_id", (String) relationValue(me, target).get("room_id"));
      reply.addProperty("my_client_token", chatId(me));
      return reply;
    }
    if (status == STATUS_REQUEST) return BackendServer.error(RC_NOT_AVAILABLE, "Your chat request is waiting to be accepted.");
    if (status == STATUS_WAIT_TO_ACCEPT) return BackendServer.error(RC_NOT_AVAILABLE, "This user sent you a chat request: answer it in your chats.");
    if (Users.locksChat(server, target) && !Users.isPremium(server, me)) {
      return BackendServer.error(RC_NEED_PREMIUM, "Chatting with this user needs premium.");
    }
    return BackendServer.error(RC_NEED_REQUEST, "Send a chat request first.");
  }

  private Object sendRequest(BackendServer.Call call) {
    long me = Users.me(server, call);
    long target = Long.parseLong(call.param("tgt_user_id"));
    if (me == target || Users.find(server, target) == null || Users.blocked(server, me, target)) {
      return BackendServer.error(RC_NOT_AVAILABLE, "This user can't be chatted with.");
    }
    if (Users.locksChat(server, target) && !Users.isPremium(server, me)) {
      return BackendServer.error(RC_NEED_PREMIUM, "Chatting with this user needs premium.");
    }
    long status = status(me, target);
    if (status == STATUS_REQUEST || status == STATUS_SUCCESS) return BackendServer.error(RC_REQUEST_EXISTS, "");
    if (status == STATUS_WAIT_TO_ACCEPT) return BackendServer.error(RC_NOT_AVAILABLE, "This user sent you a chat request: answer it in your chats.");
    String roomId = UUID.randomUUID().toString();
    long now = System.currentTimeMillis();
    Map<String, Object> users = new HashMap<>();
    users.put(chatId(me), true);
    users.put(chatId(target), true);
    Map<String, Object> room = new HashMap<>();
    room.put("users", users);
    room.put("status", STATUS_REQUEST);
    room.put("time_created", now);
    ref("rooms/" + roomId).setValue(room);
    writeChatUser(me);
    writeChatUser(target);
    relation(me, target).setValue(newRelation(roomId, target, STATUS_REQUEST, 0, now));
    relation(target, me).setValue(newRelation(roomId, me, STATUS_WAIT_TO_ACCEPT, 1, now));
    JsonObject reply = BackendServer.error(0, "");
    reply.addProperty("room_id", roomId);
    return reply;
  }

  private static Map<String, Object> newRelation(String roomId, long target, int status, int unread, long now) {
    Map<String, Object> r = new HashMap<>();
    r.put("room_id", roomId);
    r.put("targetUserId", chatId(target));
    r.put("status", status);
    r.put("unread", unread);
    r.put("time_created", now);
    r.put("time_modified", now);
    return r;
  }

  private void writeChatUser(long userId) {
    Map<String, Object> user = Users.find(server, userId);
    Map<String, Object> chatUser = new HashMap<>();
    chatUser.put("first_name", user.get("first_name"));
    chatUser.put("full_name", (user.get("first_name") + " " + user.getOrDefault("last_name", "")).trim());
    chatUser.put("profile_image", user.get("profile_image"));
    chatUser.put("raw_uid", String.valueOf(userId));
    ref("users/" + chatId(userId)).setValue(chatUser);
  }

  private Object acceptRequest(BackendServer.Call call) {
    long me = Users.me(server, call);
    long target = Long.parseLong(call.param("tgt_user_id"));
    Map<String, Object> mine = relationValue(me, target);
    if (status(me, target) != STATUS_WAIT_TO_ACCEPT || !call.param("room_id").equals(mine.get("room_id"))) {
      return BackendServer.error(RC_NOT_AVAILABLE, "There is no chat request to accept.");
    }
    long now = System.currentTimeMillis();
    for (DatabaseReference ref : new DatabaseReference[] {relation(me, target), relation(target, me)}) {
      ref.child("status").setValue(STATUS_SUCCESS);
      ref.child("time_modified").setValue(now);
    }
    relation(me, target).child("unread").setValue(0); // her answer read the request
    ref("rooms/" + call.param("room_id") + "/status").setValue(STATUS_SUCCESS);
    contactsOf(me).add(target);
    contactsOf(target).add(me);
    return BackendServer.ok(null);
  }

  /** A block (PrimeRoutes) drops the chat request pending between the two from both inboxes. */
  static void dropRequest(long one, long other) {
    if (status(one, other) != STATUS_REQUEST && status(one, other) != STATUS_WAIT_TO_ACCEPT) return;
    relation(one, other).setValue(null);
    relation(other, one).setValue(null);
  }

  private Set<Long> contactsOf(long userId) {
    Map<Long, Set<Long>> table = server.table("chat.contacts", ConcurrentHashMap::new);
    return table.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
  }

  private Object contacts(BackendServer.Call call) {
    long me = Users.me(server, call);
    JsonArray participants = new JsonArray();
    for (long id : contactsOf(me)) {
      Map<String, Object> user = Users.find(server, id);
      JsonObject p = new JsonObject();
      p.addProperty("id", id);
      p.addProperty("user_client_token", chatId(id));
      p.addProperty("name", (String) user.get("first_name"));
      p.addProperty("profile_image", (String) user.get("profile_image"));
      p.addProperty("is_premium", Users.isPremium(server, id));
      p.addProperty("lock_chat", Users.locksChat(server, id));
      participants.add(p);
    }
    JsonObject reply = BackendServer.error(0, "");
    reply.addProperty("my_client_token", chatId(me));
    reply.add("participants", participants);
    return reply;
  }

  /** Removing hides the chat from the user's list too; adding it back shows it again. */
  private Object setContact(BackendServer.Call call, boolean add) {
    long me = Users.me(server, call);
    long contact = Long.parseLong(call.param("contact_uid"));
    if (add) contactsOf(me).add(contact);
    else contactsOf(me).remove(contact);
    if (relationValue(me, contact) != null) relation(me, contact).child("hidden").setValue(!add);
    return BackendServer.ok(null);
  }

  private Map<String, byte[]> images() {
    return server.table("chat.images", ConcurrentHashMap::new);
  }

  /** Keeps the multipart "image" part; the reply names its stored path. */
  private Object uploadImage(BackendServer.Call call) {
    Users.me(server, call);
    String image = PrimeRoutes.multipartText(call).get("image");
    if (image == null || image.isEmpty()) return BackendServer.error(1, "No image.");
    String path = "chat/" + UUID.randomUUID() + ".jpg";
    images().put(path.substring(5), image.getBytes(StandardCharsets.ISO_8859_1));
    JsonObject reply = BackendServer.error(0, "");
    reply.addProperty("s3_path", path);
    return reply;
  }

  private Object imageUrl(BackendServer.Call call) {
    Users.me(server, call);
    String path = call.param("path");
    if (path == null || !path.startsWith("chat/") || !images().containsKey(path.substring(5))) {
      return BackendServer.error(1, "No such image.");
    }
    JsonObject reply = BackendServer.error(0, "");
    reply.addProperty("url", "https://" + call.host + "/chat_images/" + path.substring(5));
    return reply;
  }

  private Object report(BackendServer.Call call) {
    long me = Users.me(server, call);
    java.util.List<String> reports = server.table("chat.reports", java.util.concurrent.CopyOnWriteArrayList::new);
    reports.add(me + " " + call.param("reported_uid") + " " + call.param("reason"));
    return BackendServer.ok(null);
  }

  /** Each new message updates both relations of its room: last message, time, and the receiver's unread count. */
  private final class FanOut implements ValueEventListener {
    @Override public void onDataChange(DataSnapshot messages) {
      Set<String> seen = server.table("chat.fanned", ConcurrentHashMap::newKeySet);
      for (DataSnapshot room : messages.getChildren()) {
        for (DataSnapshot message : room.getChildren()) {
          if (!seen.add(room.getKey() + "/" + message.getKey())) continue;
          Map<String, Object> value = read("messages/" + room.getKey() + "/" + message.getKey());
          Map<String, Object> roomValue = read("rooms/" + room.getKey());
          if (value == null || roomValue == null) continue;
          String sender = (String) value.get("sender_id");
          Map<String, Object> last = new HashMap<>(value);
          last.remove(".priority");
          last.put("time_created", value.get(".priority"));
          for (Object user : ((Map<?, ?>) roomValue.get("users")).keySet()) {
            for (Object other : ((Map<?, ?>) roomValue.get("users")).keySet()) {
              if (user.equals(other)) continue;
              DatabaseReference r = ref("relations/" + user + "/" + other);
              Map<String, Object> rel = read("relations/" + user + "/" + other);
              if (rel == null) continue;
              r.child("last_message").setValue(last);
              r.child("time_modified").setValue(value.get(".priority"));
              if (!user.equals(sender)) {
                Object unread = rel.get("unread");
                r.child("unread").setValue((unread == null ? 0 : ((Number) unread).longValue()) + 1);
              }
            }
          }
        }
      }
    }

    @Override public void onCancelled(DatabaseError error) {
    }
  }

  /** The accounts, as the core routes keep them (CoreRoutes), and their plans (PremiumRoutes). */
  static final class Users {
    static long me(BackendServer server, BackendServer.Call call) {
      CoreRoutes.Account account = CoreRoutes.byToken(server, call.header("authorization"));
      if (account == null) throw new IllegalStateException("not signed in");
      return account.user.get("id").getAsLong();
    }

    static Map<String, Object> find(BackendServer server, long userId) {
      CoreRoutes.Account account = CoreRoutes.byField(server, "id", String.valueOf(userId));
      return account == null ? null : BackendServer.GSON.fromJson(account.user, Map.class);
    }

    /** Whether the user has a running premium plan (PremiumRoutes): only a purchase stored by a test makes one. */
    static boolean isPremium(BackendServer server, long userId) {
      Map<String, Object> user = find(server, userId);
      return user != null && PremiumRoutes.isPremium(server, (String) user.get("encrypted_token"));
    }

    /** Whether either user blocked the other (PrimeRoutes keeps the blocks, by the blocker's token). */
    static boolean blocked(BackendServer server, long one, long other) {
      return PrimeRoutes.relation(server, "blocks", (String) find(server, one).get("encrypted_token")).contains(other)
          || PrimeRoutes.relation(server, "blocks", (String) find(server, other).get("encrypted_token")).contains(one);
    }

    /** Whether the user lets only premium members chat with her. */
    static boolean locksChat(BackendServer server, long userId) {
      Map<String, Object> user = find(server, userId);
      return user != null && Boolean.TRUE.equals(user.get("lock_chat"));
    }
  }
}
