/*
 * Opens an InputStream for a Uri of any of four kinds: content, network, local file or inline
 * data. Network Uris are fetched with one lazily created OkHttpClient that is shared as a static
 * field.
 */
package com.weldetra.android.video.utils;

import android.content.Context;
import android.net.Uri;

import com.weldetra.android.trion.file.UriUtil;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UriHelper {

  public static OkHttpClient httpClient;

  public static String getUriString(Context context, Uri uri) {
    return uri.toString();
  }

  /**
   * Checks the Uri kinds in a fixed order and returns on the first match: content, network, file,
   * then data. The caller owns the returned stream and must close it. For network Uris, closing it
   * also frees the connection.
   */
  public static InputStream openUri(Context context, Uri uri) throws IOException {
    if (UriUtil.isLocalContentUri(uri)) {
      return context.getContentResolver().openInputStream(uri);
    }

    if (UriUtil.isNetworkUri(uri)) {
      Request request = new Request.Builder().url(uri.toString()).build();
      // execute() blocks until the response headers arrive, so this branch must not run on
      // Android's main thread.
      Response response = getHttpClient().newCall(request).execute();
      return response.body().byteStream();
    }

    if (UriUtil.isLocalFileUri(uri)) {
      return new FileInputStream(uri.getPath());
    }

    if (UriUtil.isDataUri(uri)) {
      byte[] imageBytes = UriUtil.decodeDataUri(uri.toString());
      return new ByteArrayInputStream(imageBytes);
    }

    // Reached for any Uri matching none of the four kinds above.
    throw new IllegalStateException("Unsupported uri type");
  }

  // Lazily creates the shared client used to fetch remote uris.
  public static OkHttpClient getHttpClient() {
    if (httpClient == null) {
      // The pool keeps at most 5 idle connections for 59 seconds each. Connecting times out after
      // 10 seconds and reads after 20. With retries off, a dropped connection surfaces as an
      // IOException from openUri.
      httpClient = new OkHttpClient.Builder()
          .connectionPool(new ConnectionPool(5, 59, TimeUnit.SECONDS))
          .connectTimeout(10, TimeUnit.SECONDS)
          .readTimeout(20, TimeUnit.SECONDS)
          .retryOnConnectionFailure(false)
          .build();
    }
    return httpClient;
  }
}
