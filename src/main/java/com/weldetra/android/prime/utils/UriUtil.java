package com.weldetra.android.prime.utils;

import android.content.Context;
import android.net.Uri;

/**
 * Helper class for URI string
 */
public class UriUtil {

  /**
   * Convert an http uri to an android-app uri of this package: the scheme, the host and
   * the path segments become path segments under the package name.
   *
   * @param context context
   * @param uri     http url uri
   * @return app-scheme uri
   */
  public static Uri toAndroidAppUri(Context context, Uri uri) {
    Uri.Builder ub = new Uri.Builder();

    ub.scheme("android-app")
        .authority(context.getPackageName())
        .appendPath(uri.getScheme())
        .appendPath(uri.getHost());

    for (String segment : Uri.parse(uri.getPath()).getPathSegments()) {
      ub.appendPath(segment);
    }

    return ub.build();
  }
}
