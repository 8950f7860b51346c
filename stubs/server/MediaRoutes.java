/*
 * The video and forum-video endpoints of the backend stand-in (the app's VideoApi, on the REST host's
 * "/android/" API): the video feed by tag or topic, videos by id, views, video contests, channels,
 * hot tags and groups, the upload of a vlog (an upload url, the raw PUT of the file, then the topic),
 * and Dailymotion playlists. Everything lives in the store: videos by id; what each viewer (the
 * Authorization token) liked, followed and flagged is the forum's (PrimeRoutes), whose routes like,
 * flag and delete videos and follow their authors.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class MediaRoutes implements BackendServer.Routes {
  static final int RC_NOT_FOUND = 404;
  static final int RC_FORBIDDEN = 403;
  static final int RC_BAD_REQUEST = 400;

  private static final AtomicLong ids = new AtomicLong(50000);
  private BackendServer server;

  @Override public void register(BackendServer server) {
    this.server = server;
    String p = "/android/forum/";
    server.on("GET", p + "videos", this::videos);
    server.on("GET", p + "videos/ids", this::videosByIds);
    // A video's like, flag and delete, and its author's follow, are the forum's (PrimeRoutes).
    server.on("POST", p + "video/view", this::view);
    server.on("GET", p + "video/contests/v2", this::contests);
    server.on("GET", p + "video/channels", this::channels);
    server.on("GET", p + "video/hot_tags", this::hotTags);
    server.on("GET", p + "video/groups", call -> BackendServer.ok(groups(server)));
    server.on("POST", p + "video/upload_url", this::uploadUrl);
    server.on("PUT", p + "video/upload/{key}", this::upload);
    server.on("GET", p + "video/upload/{key}", call -> uploads(server).get("videos/" + call.path("key")));
    server.on("POST", p + "video/topic", this::postTopic);
    server.on("GET", p + "dailymotion/videos", this::dailyMotionVideos);
  }

  // ---- the store

  /** Videos by id, in the order they were added (as the app's VideoTopic JSON). */
  public static Map<Long, JsonObject> videos(BackendServer server) {
    return server.table("media.videos", () -> Collections.synchronizedMap(new LinkedHashMap<>()));
  }

  /** The server's video settings: "channel_count_limit", how many channels a post may be filed under. */
  public static Map<String, Object> settings(BackendServer server) {
    return server.table("media.settings", ConcurrentHashMap::new);
  }

  /** The feed's ad settings, sent with each feed as the app's AdsInfo reads them ("start", "interval"). */
  public static JsonObject feedAds(BackendServer server) {
    return server.table("media.ads", JsonObject::new);
  }

  /** The contests card's content: "description" and "contests" (as ContestResult's JSON). */
  public static JsonObject contestBoard(BackendServer server) {
    return server.table("media.contests", JsonObject::new);
  }

  /** Channel sections ("section", "channels") that a post can be filed under. */
  public static List<JsonObject> channelSections(BackendServer server) {
    return server.table("media.channels", () -> Collections.synchronizedList(new ArrayList<>()));
  }

  /** Group sections ("section_name", "groups") that a post can go to. */
  public static List<JsonObject> groups(BackendServer server) {
    return server.table("media.groups", () -> Collections.synchronizedList(new ArrayList<>()));
  }

  /** Dailymotion playlists by id: the pages of one playlist, in order (each a playlist JSON). */
  public static Map<String, List<JsonObject>> dailyMotion(BackendServer server) {
    return server.table("media.dailymotion", ConcurrentHashMap::new);
  }

  static Map<String, byte[]> uploads(BackendServer server) {
    return server.table("media.uploads", ConcurrentHashMap::new);
  }

  /** Adds a video topic; its id is set when it has none. */
  public static JsonObject addVideo(BackendServer server, JsonObject video) {
    if (!video.has("id")) video.addProperty("id", ids.incrementAndGet());
    videos(server).put(video.get("id").getAsLong(), video);
    return video;
  }

  // ---- helpers

  private static List<String> tags(JsonObject video) {
    List<String> out = new ArrayList<>();
    if (video.has("tags") && video.get("tags").isJsonArray()) {
      for (JsonElement e : video.getAsJsonArray("tags")) out.add(e.getAsString());
    }
    return out;
  }

  /** The video as this viewer sees it: liked, whether the viewer follows its author, and her followers. */
  private JsonObject forViewer(JsonObject video, String viewer) {
    JsonObject copy = video.deepCopy();
    long id = copy.get("id").getAsLong();
    copy.addProperty("liked", PrimeRoutes.relation(server, "likes", viewer).contains(id));
    if (copy.has("author")) {
      copy.getAsJsonObject("author").addProperty("followed_by_viewer",
          PrimeRoutes.relation(server, "follows", viewer).contains(PrimeRoutes.authorId(copy)));
      copy.getAsJsonObject("author").addProperty("followers_count", PrimeRoutes.followers(server, PrimeRoutes.authorId(copy)));
    }
    return copy;
  }

  /** The videos this viewer may see: all but those she flagged. */
  private List<JsonObject> visible(String viewer) {
    Set<Long> flags = PrimeRoutes.relation(server, "reported", viewer);
    List<JsonObject> out = new ArrayList<>();
    synchronized (videos(server)) {
      for (JsonObject v : videos(server).values()) {
        if (!flags.contains(v.get("id").getAsLong())) out.add(v);
      }
    }
    return out;
  }

  // ---- endpoints

  /**
   * The feed: newest first, the videos of one tag or of any tag of a JSON list of tags; a topic
   * id puts that video first (the rest by tag, or all). Only the first page of videos is sent
   * whole; the ids of all are sent, for the app to page through forum/videos/ids.
   */
  private Object videos(BackendServer.Call call) {
    String viewer = PrimeRoutes.token(call);
    List<String> wanted = new ArrayList<>();
    String tagsJson = call.param("tags");
    if (tagsJson != null && !tagsJson.isEmpty()) {
      for (JsonElement e : JsonParser.parseString(tagsJson).getAsJsonArray()) wanted.add(e.getAsString());
    } else if (call.param("tag") != null && !call.param("tag").isEmpty()) {
      wanted.add(call.param("tag"));
    }
    long topicId = PrimeRoutes.num(call.param("topic_id"));
    List<JsonObject> list = visible(viewer);
    Collections.reverse(list);
    List<JsonObject> picked = new ArrayList<>();
    for (JsonObject v : list) {
      if (v.get("id").getAsLong() == topicId) picked.add(0, v);
      else if (wanted.isEmpty() || !Collections.disjoint(wanted, tags(v))) picked.add(v);
    }
    JsonArray ids = new JsonArray();
    JsonObject videos = new JsonObject();
    for (int i = 0; i < picked.size(); i++) {
      JsonObject v = picked.get(i);
      ids.add(v.get("id").getAsLong());
      if (i < PAGE) videos.add(v.get("id").getAsString(), forViewer(v, viewer));
    }
    JsonObject data = new JsonObject();
    data.add("video_ids", ids);
    data.add("videos", videos);
    data.add("ads", feedAds(server));
    data.addProperty("start_index", 0);
    return BackendServer.ok(data);
  }

  /** Videos by a JSON list of ids, keyed by id; unknown and flagged ids are left out. */
  private Object videosByIds(BackendServer.Call call) {
    String viewer = PrimeRoutes.token(call);
    JsonObject out = new JsonObject();
    String raw = call.param("video_ids");
    if (raw == null) return BackendServer.error(RC_BAD_REQUEST, "video_ids missing");
    Set<Long> flags = PrimeRoutes.relation(server, "reported", viewer);
    for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) {
      JsonObject v = videos(server).get(e.getAsLong());
      if (v != null && !flags.contains(e.getAsLong())) {
        out.add(String.valueOf(e.getAsLong()), forViewer(v, viewer));
      }
    }
    return BackendServer.ok(out);
  }

  /** A view (its watched percent in view_rate) counts once per call. */
  private Object view(BackendServer.Call call) {
    JsonObject v = videos(server).get(PrimeRoutes.num(call.param("topic_id")));
    if (v == null) return BackendServer.error(RC_NOT_FOUND, "No such topic");
    synchronized (v) {
      v.addProperty("views_cnt", (v.has("views_cnt") ? v.get("views_cnt").getAsInt() : 0) + 1);
    }
    return BackendServer.ok(new JsonObject());
  }

  /** The contests, each with how many videos carry its tag and how often they were watched. */
  private Object contests(BackendServer.Call call) {
    JsonObject board = contestBoard(server).deepCopy();
    JsonArray contests = board.has("contests") ? board.getAsJsonArray("contests") : new JsonArray();
    for (JsonElement e : contests) {
      JsonObject c = e.getAsJsonObject();
      String tag = c.has("tag") ? c.get("tag").getAsString() : "";
      int joined = 0;
      long views = 0;
      for (JsonObject v : visible(PrimeRoutes.token(call))) {
        if (!tags(v).contains(tag)) continue;
        joined++;
        views += v.has("views_cnt") ? v.get("views_cnt").getAsLong() : 0;
      }
      c.addProperty("joined", String.valueOf(joined));
      c.addProperty("joined_display", String.valueOf(joined));
      c.addProperty("topics_cnt", String.valueOf(joined));
      c.addProperty("topics_cnt_display", String.valueOf(joined));
      c.addProperty("views", String.valueOf(views));
      c.addProperty("views_display", String.valueOf(views));
    }
    board.add("contests", contests);
    return BackendServer.ok(board);
  }

  /** The channel sections, each channel with its newest videos (those tagged with its name). */
  private Object channels(BackendServer.Call call) {
    JsonArray sections = new JsonArray();
    List<JsonObject> list = visible(PrimeRoutes.token(call));
    Collections.reverse(list);
    synchronized (channelSections(server)) {
      for (JsonObject s : channelSections(server)) {
        JsonObject section = s.deepCopy();
        for (JsonElement e : section.getAsJsonArray("channels")) {
          JsonObject channel = e.getAsJsonObject();
          JsonArray videos = new JsonArray();
          for (JsonObject v : list) {
            if (videos.size() < CHANNEL_VIDEOS && tags(v).contains(channel.get("name").getAsString())) videos.add(v);
          }
          channel.add("videos", videos);
        }
        sections.add(section);
      }
    }
    JsonObject data = new JsonObject();
    data.add("sections", sections);
    if (settings(server).containsKey("channel_count_limit")) data.add("count_limit",
        BackendServer.GSON.toJsonTree(settings(server).get("channel_count_limit")));
    return BackendServer.ok(data);
  }

  /** Tags by how many videos carry them, most first, with their videos' views. */
  private Object hotTags(BackendServer.Call call) {
    Map<String, long[]> counts = new TreeMap<>();
    for (JsonObject v : visible(PrimeRoutes.token(call))) {
      for (String tag : tags(v)) {
        long[] c = counts.computeIfAbsent(tag, k -> new long[2]);
        c[0]++;
        c[1] += v.has("views_cnt") ? v.get("views_cnt").getAsLong() : 0;
      }
    }
    List<Map.Entry<String, long[]>> entries = new ArrayList<>(counts.entrySet());
    entries.sort((a, b) -> Long.compare(b.getValue()[0], a.getValue()[0]));
    JsonArray out = new JsonArray();
    for (Map.Entry<String, long[]> e : entries) {
      JsonObject t = new JsonObject();
      t.addProperty("tag", e.getKey());
      t.addProperty("topics_cnt", String.valueOf(e.getValue()[0]));
      t.addProperty("views", String.valueOf(e.getValue()[1]));
      out.add(t);
    }
    return BackendServer.ok(out);
  }

  /** A one-time url on this server that takes the video file by PUT, and the key it is kept by. */
  private Object uploadUrl(BackendServer.Call call) {
    if (!"video/mp4".equals(call.param("content_type"))) {
      return BackendServer.error(RC_BAD_REQUEST, "Unsupported content type");
    }
    String key = "videos/" + UUID.randomUUID() + ".mp4";
    uploads(server).put(key, new byte[0]);
    JsonObject data = new JsonObject();
    data.addProperty("url", "https://" + (call.host == null ? "api.app-vendor.example" : call.host)
        + "/android/forum/video/upload/" + key.substring("videos/".length()));
    data.addProperty("keypath", key);
    return BackendServer.ok(data);
  }

  private Object upload(BackendServer.Call call) {
    String key = "videos/" + call.path("key");
    if (!uploads(server).containsKey(key)) return BackendServer.error(RC_NOT_FOUND, "No such upload");
    uploads(server).put(key, call.body);
    return new byte[0];
  }

  /**
   * Posts the uploaded video as a topic of the signed-in user, in her chosen group and tags. The
   * upload must have been put first. With no reply yet, its last reply time is its posting (the
   * feed's row reads "last reply ..." from it).
   */
  private Object postTopic(BackendServer.Call call) {
    Map<String, String> parts = multipart(call);
    CoreRoutes.Account me = CoreRoutes.byToken(server, PrimeRoutes.token(call));
    if (me == null) return BackendServer.error(RC_FORBIDDEN, "Sign in first");
    String key = parts.get("video_url");
    byte[] file = key == null ? null : uploads(server).get(key);
    if (file == null || file.length == 0) return BackendServer.error(RC_BAD_REQUEST, "Video not uploaded");
    String title = parts.getOrDefault("title", "").trim();
    if (title.isEmpty()) return BackendServer.error(RC_BAD_REQUEST, "Title missing");
    JsonObject video = new JsonObject();
    video.addProperty("title", title);
    video.addProperty("video_url", "https://api.app-vendor.example/android/forum/video/upload/"
        + key.substring("videos/".length()));
    video.addProperty("group_id", parts.getOrDefault("group_id", ""));
    // CommunityConstants' flags: 1 anonymous, 4 (FLAG_PHOTO_TMI) a sensitive ("warning") video.
    video.addProperty("flags", ("1".equals(parts.get("anonymous")) ? 1 : 0) | ("1".equals(parts.get("warning")) ? 4 : 0));
    video.addProperty("video_length", PrimeRoutes.num(parts.get("video_length")));
    video.addProperty("time_created", System.currentTimeMillis() / 1000);
    video.add("last_reply_time", video.get("time_created"));
    video.add("tags", JsonParser.parseString(parts.getOrDefault("tags", "[]")));
    video.add("author", PrimeRoutes.author(me));
    addVideo(server, video);
    return BackendServer.ok(new JsonObject());
  }

  /**
   * One page of a playlist: page 0 is the page that holds the anchor video (or the first), and
   * pages before and after it count down and up from there.
   */
  private Object dailyMotionVideos(BackendServer.Call call) {
    String playlistId = call.param("playlist_id");
    List<JsonObject> pages = playlistId == null ? null : dailyMotion(server).get(playlistId);
    if (pages == null) return BackendServer.error(RC_NOT_FOUND, "No such playlist");
    String anchor = call.param("anchor_video_id");
    int start = 0;
    for (int i = 0; i < pages.size() && anchor != null; i++) {
      for (JsonElement e : pages.get(i).getAsJsonArray("videos")) {
        if (anchor.equals(e.getAsJsonObject().get("id").getAsString())) start = i;
      }
    }
    int index = start + (int) PrimeRoutes.num(call.param("page"));
    if (index < 0 || index >= pages.size()) return BackendServer.error(RC_NOT_FOUND, "No such page");
    JsonObject page = pages.get(index).deepCopy();
    String viewer = PrimeRoutes.token(call);
    for (JsonElement e : page.getAsJsonArray("videos")) {
      JsonObject v = e.getAsJsonObject();
      JsonObject topic = v.has("topic_id") ? videos(server).get(v.get("topic_id").getAsLong()) : null;
      if (topic != null) {
        v.addProperty("liked", PrimeRoutes.relation(server, "likes", viewer).contains(topic.get("id").getAsLong()));
        v.add("count_likes", topic.has("count_likes") ? topic.get("count_likes") : null);
      }
    }
    JsonObject data = new JsonObject();
    data.addProperty("playlist_id", playlistId);
    data.addProperty("owner_id", call.param("owner_id") == null ? "" : call.param("owner_id"));
    data.addProperty("has_prev_page", index > 0);
    data.addProperty("has_next_page", index < pages.size() - 1);
    data.add("playlist", page);
    return BackendServer.ok(data);
  }

  /** The named parts of a multipart/form-data body (PrimeRoutes.multipartText), unquoted. */
  private static Map<String, String> multipart(BackendServer.Call call) {
    Map<String, String> out = PrimeRoutes.multipartText(call);
    // Retrofit writes String parts through the Gson converter, so they come JSON-quoted.
    out.replaceAll((name, value) -> {
      try {
        JsonElement e = JsonParser.parseString(value);
        return e.isJsonPrimitive() ? e.getAsString() : value;
      } catch (RuntimeException notJson) {
        return value; // a plain value
      }
    });
    return out;
  }

  private static final int PAGE = 10;
  private static final int CHANNEL_VIDEOS = 5;
}
