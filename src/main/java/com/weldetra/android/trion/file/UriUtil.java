/*
 * Static helpers that sort uris by lowercased scheme and decode the payload of a data uri; no
 * instances exist.
 */
package com.weldetra.android.trion.file;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Tells uris apart by scheme, and reads the bytes a data: uri carries.
 */
public final class UriUtil {
  private UriUtil() {
  }

  /**
   * A null uri or a uri with no scheme makes every is* check return false.
   */
  public static boolean isLocalContentUri(Uri uri) {
    return ContentResolver.SCHEME_CONTENT.equals(scheme(uri));
  }

  public static boolean isNetworkUri(Uri uri) {
    String scheme = scheme(uri);
    return "http".equals(scheme) || "https".equals(scheme);
  }

  public static boolean isLocalFileUri(Uri uri) {
    return ContentResolver.SCHEME_FILE.equals(scheme(uri));
  }

  public static boolean isDataUri(Uri uri) {
    return "data".equals(scheme(uri));
  }

  /**
   * The payload of a data uri ("data:[type][;base64],payload"): base64-decoded when so marked,
   * otherwise its percent-decoded text.
   */
  public static byte[] decodeDataUri(String uri) {
    // The first comma ends the header, so commas in the payload stay in it. Without "data:" or a
    // comma it throws.
    int comma = uri.indexOf(',');
    if (!uri.startsWith("data:") || comma < 0) {
      throw new IllegalArgumentException("Not a data uri");
    }
    String payload = uri.substring(comma + 1);
    // The base64 marker counts only at the end of the header. Otherwise the payload is
    // percent-decoded as text: "data:,a%20b" gives the UTF-8 bytes of "a b".
    if (uri.substring(0, comma).endsWith(";base64")) {
      return Base64.decode(payload, Base64.DEFAULT);
    }
    return Uri.decode(payload).getBytes(StandardCharsets.UTF_8);
  }

  private static String scheme(Uri uri) {
    // Lowercases with Locale.US, so "HTTP" matches and the result does not depend on the device
    // locale.
    return uri == null || uri.getScheme() == null ? null : uri.getScheme().toLowerCase(Locale.US);
  }
}
