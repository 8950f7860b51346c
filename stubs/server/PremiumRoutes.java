/*
 * The endpoints of the backend stand-in that the premium part's jobs call: the user's plans, the
 * verification of store purchases, what the pricing screens sell (and the yearly premium product),
 * the premium web pages, the account-hold notice, ad slot settings and React Native bundle updates.
 *
 * A purchase is granted only when the store made it: "store_purchases" holds what the stores
 * reported (store and product of each token). The app's stores here (Play Billing with no Play
 * Store, the Samsung stand-in) make none, so only a test's own call can put one there. A token is
 * granted once; "plan_products" says which plan a product gives and for how many days. Users are
 * told apart by their auth token (the "authorization" header); the plans are only told to a user
 * whose session the server holds.
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PremiumRoutes implements BackendServer.Routes {
  /** RNVerifyStatus codes. */
  static final int STATUS_NORMAL = 0, STATUS_DUPLICATE = 3, STATUS_INVALID_TOKEN = 4;
  static final int RC_NOT_LOGGED_IN = 1002, RC_NOT_FOUND = 404;

  private BackendServer server;

  @Override public void register(BackendServer server) {
    this.server = server;
    server.on("GET", "/android/plan/fetch", this::fetchPlans);
    server.on("POST", "/android/iap/verify", this::verify);
    server.on("GET", "/android/plan/config", c -> stored("plan_configs", c.param("tag")));
    server.on("GET", "/android/premium/iap_page", c -> stored("premium_pages", "iap:" + c.param("hashtag")));
    server.on("GET", "/android/premium/rewards_page", c -> stored("premium_pages", "rewards"));
    server.on("GET", "/android/premium/rewards_preview_page", c -> stored("premium_pages", "rewards_preview"));
    server.on("GET", "/android/iap/account_hold", this::accountHold);
    server.on("GET", "/android/iap/yearly_premium_info", c -> yearlyPremium());
    server.on("GET", "/android/ads/ad_unit", c -> stored("ad_units", c.param("ad_unit")));
    server.on("GET", "/android/rn/get_latest_bundle", this::latestBundle);
    server.on("GET", "/android/rn/bundle/{name}", c -> bundleFiles(server).get(c.path("name")));
  }

  /** Store name + token to what the store reported: product_id, order_id. */
  public static Map<String, Map<String, String>> storePurchases(BackendServer server) {
    return server.table("store_purchases", ConcurrentHashMap::new);
  }

  /** Product id to the plan it gives ("plan") and for how many days ("days"). */
  public static Map<String, Map<String, Object>> planProducts(BackendServer server) {
    return server.table("plan_products", ConcurrentHashMap::new);
  }

  /** Auth token to the user's plans: plan, time_expired (seconds). */
  public static Map<String, List<Map<String, Object>>> userPlans(BackendServer server) {
    return server.table("user_plans", ConcurrentHashMap::new);
  }

  /**
   * Auth token to the after-landing offer the server makes the user: the seconds it waits before
   * showing (onboarding_popup_silence_seconds).
   */
  public static Map<String, Map<String, Object>> planOffers(BackendServer server) {
    return server.table("plan_offers", ConcurrentHashMap::new);
  }

  /** Store name + token to the auth token of the user it was granted to. */
  private Map<String, String> grantedTokens() {
    return server.table("granted_tokens", ConcurrentHashMap::new);
  }

  /** Bundle file name to its bytes. */
  public static Map<String, byte[]> bundleFiles(BackendServer server) {
    return server.table("rn_bundle_files", ConcurrentHashMap::new);
  }

  private Object stored(String table, String key) {
    Map<String, Object> values = server.table(table, ConcurrentHashMap::new);
    Object value = key == null ? null : values.get(key);
    return value == null ? BackendServer.error(RC_NOT_FOUND, "Not found") : BackendServer.ok(value);
  }

  private static long now() {
    return System.currentTimeMillis() / 1000;
  }

  private Object fetchPlans(BackendServer.Call call) {
    String user = call.header("authorization");
    if (CoreRoutes.byToken(server, user) == null) return BackendServer.error(RC_NOT_LOGGED_IN, "Please log in first");
    Map<String, Object> plans = new ConcurrentHashMap<>();
    List<Map<String, Object>> held = userPlans(server).getOrDefault(user, List.of());
    Map<String, Object> offer = planOffers(server).get(user);
    plans.put("time", now());
    plans.put("plans", held);
    if (offer != null) plans.putAll(offer);
    // The offer shows only to a user with no running premium plan (computed last: no stored offer overrides it).
    plans.put("show_onboarding_popup", offer != null && !isPremium(server, user));
    return BackendServer.ok(plans);
  }

  /** Whether the user (by auth token) holds a premium plan that has not run out; other plans are no premium. */
  static boolean isPremium(BackendServer server, String token) {
    return userPlans(server).getOrDefault(token, List.of()).stream()
        .anyMatch(p -> "premium".equals(p.get("plan")) && ((Number) p.get("time_expired")).longValue() > now());
  }

  private Object verify(BackendServer.Call call) {
    String user = call.header("authorization");
    if (user == null || user.isEmpty()) return BackendServer.error(RC_NOT_LOGGED_IN, "Please log in first");
    String store = call.param("store") == null ? "google" : call.param("store");
    String token = call.param("token");
    String productId = call.param("product_id");
    Map<String, String> made = token == null ? null : storePurchases(server).get(store + ":" + token);
    if (made == null || !made.get("product_id").equals(productId)) {
      return BackendServer.ok(Map.of("status", STATUS_INVALID_TOKEN));
    }
    String owner = grantedTokens().putIfAbsent(store + ":" + token, user);
    if (owner != null && !owner.equals(user)) return BackendServer.ok(Map.of("status", STATUS_DUPLICATE));
    Map<String, Object> product = planProducts(server).get(productId);
    if (owner == null && product != null) {
      List<Map<String, Object>> plans = userPlans(server).computeIfAbsent(user, k -> new ArrayList<>());
      String plan = (String) product.get("plan");
      long days = ((Number) product.get("days")).longValue();
      long from = now();
      for (Map<String, Object> p : plans) {
        if (plan.equals(p.get("plan"))) from = Math.max(from, ((Number) p.get("time_expired")).longValue());
      }
      plans.removeIf(p -> plan.equals(p.get("plan")));
      plans.add(Map.of("plan", plan, "time_expired", from + days * 86400));
    }
    return BackendServer.ok(Map.of("status", STATUS_NORMAL));
  }

  private Object accountHold(BackendServer.Call call) {
    Map<String, Map<String, Object>> holds = server.table("account_holds", ConcurrentHashMap::new);
    Map<String, Object> hold = holds.get(String.valueOf(call.header("authorization")));
    return BackendServer.ok(hold == null ? Map.of("is_account_hold", false) : hold);
  }

  /** The premium product that runs a year or more, with its months; not found when none is sold. */
  private Object yearlyPremium() {
    for (Map.Entry<String, Map<String, Object>> product : planProducts(server).entrySet()) {
      long days = ((Number) product.getValue().get("days")).longValue();
      if ("premium".equals(product.getValue().get("plan")) && days >= 365) {
        return BackendServer.ok(Map.of("product_id", product.getKey(), "month_num", Math.round(days * 12 / 365.0)));
      }
    }
    return BackendServer.error(RC_NOT_FOUND, "Not found");
  }

  /** The newest published bundle, when it is newer than the app's; no data otherwise. */
  private Object latestBundle(BackendServer.Call call) {
    List<Map<String, Object>> bundles = server.table("rn_bundles", ArrayList::new);
    String current = call.param("bundle_version");
    Map<String, Object> latest = null;
    for (Map<String, Object> b : bundles) {
      String v = (String) b.get("bundle_version");
      if ((latest == null || compare(v, (String) latest.get("bundle_version")) > 0)
          && (current == null || compare(v, current) > 0)) {
        latest = b;
      }
    }
    return BackendServer.ok(latest);
  }

  private static int compare(String a, String b) {
    String[] x = a.split("\\."), y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
      if (p != q) return Integer.compare(p, q);
    }
    return 0;
  }
}
