/*
 * Rewrites each outgoing OkHttp request before it is sent. It appends fixed app parameters, the
 * device's locale, time zone and id, and a nanoTime value as query parameters. It adds a
 * Request-Id header and, when the account holds a token, an Authorization header. accountManager
 * must be injected before the first request, since intercept reads it. The method and body are
 * passed on unchanged.
 */
package com.weldetra.android.eve.api;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.util.DeviceUtil;
import com.weldetra.android.trion.utils.RequestUtils;

import java.io.IOException;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's REST api interceptor: adds the app and device parameters, a request id and the
 * user's token to every request of the shared client.
 */
public class RestRequestInterceptor implements Interceptor {

  /** Set by field injection after construction. */
  AccountManager accountManager;
  UserManager userManager;

  final Context context;

  public RestRequestInterceptor(Context context) {
    this.context = context;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    // addQueryParameter appends rather than replaces, so a URL that already has a locale gets a
    // second one. The random value differs on every call, making each URL distinct.
    HttpUrl url = request.url().newBuilder()
        .addQueryParameter("app_version", "2.4.1")
        .addQueryParameter("locale", Locale.getDefault().toString())
        .addQueryParameter("tz", TimeZone.getDefault().getID())
        .addQueryParameter("device_id", DeviceUtil.getDeviceId(context))
        .addQueryParameter("random", String.valueOf(System.nanoTime()))
        .addQueryParameter("code_name", "lexie")
        .build();
    // A new Request-Id is made each time a request passes through this interceptor.
    Request.Builder builder = request.newBuilder()
        .url(url)
        .addHeader("Request-Id", RequestUtils.generateRequestId());
    // The raw token is the header value, with no scheme prefix. A null or empty token sends no
    // Authorization header.
    String token = accountManager.getAuthToken();
    if (!TextUtils.isEmpty(token)) {
      builder.addHeader("Authorization", token);
    }
    return chain.proceed(builder.build());
  }
}
