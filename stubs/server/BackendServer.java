/*
 * Stand-in for the app's own REST backend, which can't be had: a small HTTPS server on this machine
 * that keeps everything in memory. Each part of the app registers the endpoints that its jobs call
 * in a Routes class of its own (server.CoreRoutes, server.PrimeRoutes, ...); they answer with real
 * behaviour on what was stored, never with canned data.
 *
 * The app's base URLs stay as the code writes them: the tests and the start command map the host
 * names to 127.0.0.1 (-Djdk.net.hosts.file) and trust this server's certificate (-Djavax.net.ssl.trustStore).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
  /** One class a part: registers that part's endpoints. */
  public interface Routes {
    void register(BackendServer server);
  }

  public interface Handler {
    Object handle(Call call) throws Exception;
  }

  /** The parts' route classes, loaded by name so that each part adds its own file. */
  private static final String[] ROUTES = {
      "server.CoreRoutes", "server.UiRoutes", "server.PrimeRoutes", "server.ChatRoutes",
      "server.MediaRoutes", "server.PremiumRoutes"};

  private static BackendServer instance;

  public static final Gson GSON = new Gson();

  /** Shared in-memory state; the parts keep their collections here by name. */
  public final Map<String, Object> store = new ConcurrentHashMap<>();

  private final List<Route> routes = new ArrayList<>();
  private HttpsServer http;

  /** Starts the server once per process, on port 443 unless -Dbackend.port says otherwise. */
  public static synchronized BackendServer start() {
    if (instance != null) return instance;
    BackendServer server = new BackendServer();
    for (String name : ROUTES) {
      try {
        ((Routes) Class.forName(name).getDeclaredConstructor().newInstance()).register(server);
      } catch (ClassNotFoundException absent) {
        // that part has no endpoints yet
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    try {
      server.listen(Integer.getInteger("backend.port", 443));
    } catch (Exception e) {
      throw new IllegalStateException("backend stand-in did not start", e);
    }
    instance = server;
    return server;
  }

  /** Forgets all stored state (between tests). */
  public void reset() {
    store.clear();
  }

  @SuppressWarnings("unchecked")
  public <T> T table(String name, java.util.function.Supplier<T> create) {
    return (T) store.computeIfAbsent(name, k -> create.get());
  }

  /** Registers a handler; the path may hold {name} parts, read with call.path("name"). */
  public void on(String method, String path, Handler handler) {
    routes.add(new Route(method, path, handler));
  }

  private void listen(int port) throws Exception {
    String file = System.getProperty("backend.keystore", "target/backend.jks");
    char[] pass = System.getProperty("backend.keystore.password", "changeit").toCharArray();
    KeyStore ks = KeyStore.getInstance("JKS");
    try (InputStream in = new FileInputStream(file)) {
      ks.load(in, pass);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, pass);
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(kmf.getKeyManagers(), null, null);
    // Builds running side by side on one machine each start a stand-in on this port: wait (up
    // to backend.waitSeconds, 600 by default) until the other one's test run has ended.
    long deadline = System.currentTimeMillis() + 1000L * Integer.getInteger("backend.waitSeconds", 600);
    // One test run starts the app some 150 times, and each start's HTTP client keeps its connections
    // for a minute: past the JDK server's default of 200 idle connections, it closes each new one
    // after one reply, and the app's client, which does not retry, fails its next request on it.
    System.setProperty("sun.net.httpserver.maxIdleConnections", "100000");
    while (true) {
      try {
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        break;
      } catch (java.net.BindException inUse) {
        if (System.currentTimeMillis() > deadline) throw inUse;
        Thread.sleep(500);
      }
    }
    http.setHttpsConfigurator(new HttpsConfigurator(ssl));
    http.createContext("/", this::serve);
    http.setExecutor(Executors.newCachedThreadPool());
    http.start();
  }

  private void serve(HttpExchange ex) {
    try {
      Call call = new Call(ex);
      Object reply = null;
      boolean found = false;
      for (Route r : routes) {
        Matcher m = r.match(ex.getRequestMethod(), ex.getRequestURI().getPath());
        if (m == null) continue;
        for (int i = 0; i < r.names.size(); i++) call.pathParams.put(r.names.get(i), m.group(i + 1));
        reply = r.handler.handle(call);
        found = true;
        break;
      }
      byte[] body;
      int status = reply instanceof Status ? ((Status) reply).code : 200;
      if (reply instanceof Status) reply = ((Status) reply).body;
      if (!found) {
        status = 404;
        body = ("no endpoint " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
      } else if (reply instanceof byte[]) {
        body = (byte[]) reply;
      } else {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        body = (reply instanceof JsonElement ? reply.toString() : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
      }
      ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
      if (body.length > 0) ex.getResponseBody().write(body);
    } catch (Exception e) {
      try {
        byte[] body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(500, body.length);
        ex.getResponseBody().write(body);
      } catch (Exception ignored) {
        // connection gone
      }
    } finally {
      ex.close();
    }
  }

  /** The app's usual reply envelope: {rc, msg, data}. */
  public static JsonObject ok(Object data) {
    JsonObject o = new JsonObject();
    o.addProperty("rc", 0);
    o.addProperty("msg", "");
    if (data != null) o.add("data", GSON.toJsonTree(data));
    return o;
  }

  /** A reply with its HTTP status (not 200) and its body, which goes out as the other replies do. */
  public static final class Status {
    final int code;
    final Object body;

    public Status(int code, Object body) {
      this.code = code;
      this.body = body;
    }
  }

  public static JsonObject error(int rc, String msg) {
    JsonObject o = new JsonObject();
    o.addProperty("rc", rc);
    o.addProperty("msg", msg);
    return o;
  }

  private static final class Route {
    final String method;
    final Pattern pattern;
    final List<String> names = new ArrayList<>();
    final Handler handler;

    Route(String method, String path, Handler handler) {
      this.method = method;
      this.handler = handler;
      Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
      StringBuffer sb = new StringBuffer();
      while (m.find()) {
        names.add(m.group(1));
        m.appendReplacement(sb, "([^/]+)");
      }
      m.appendTail(sb);
      pattern = Pattern.compile(sb.toString());
    }

    Matcher match(String method, String path) {
      if (!this.method.equalsIgnoreCase(method)) return null;
      Matcher m = pattern.matcher(path);
      return m.matches() ? m : null;
    }
  }

  /** One request: query, form or JSON fields, headers and path parts. */
  public static final class Call {
    public final String method;
    public final String host;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    public final Map<String, List<String>> headers;
    public final byte[] body;

    Call(HttpExchange ex) throws Exception {
      method = ex.getRequestMethod();
      host = ex.getRequestHeaders().getFirst("Host");
      headers = ex.getRequestHeaders();
      parse(ex.getRequestURI().getRawQuery(), query);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ex.getRequestBody().transferTo(out);
      body = out.toByteArray();
      String type = ex.getRequestHeaders().getFirst("Content-Type");
      if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
        parse(new String(body, StandardCharsets.UTF_8), form);
      }
    }

    private static void parse(String raw, Map<String, String> into) {
      if (raw == null || raw.isEmpty()) return;
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
        String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        into.put(k, v);
      }
    }

    public String path(String name) {
      return pathParams.get(name);
    }

    /** A field from the query, the form or a JSON object body, in that order. */
    public String param(String name) {
      if (query.containsKey(name)) return query.get(name);
      if (form.containsKey(name)) return form.get(name);
      JsonObject o = jsonObject();
      if (o != null && o.has(name) && !o.get(name).isJsonNull()) {
        JsonElement e = o.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
      }
      return null;
    }

    public String header(String name) {
      List<String> v = headers.get(name);
      return v == null || v.isEmpty() ? null : v.get(0);
    }

    public JsonObject jsonObject() {
      if (body.length == 0) return null;
      try {
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : null;
      } catch (RuntimeException notJson) {
        return null;
      }
    }
  }
}
