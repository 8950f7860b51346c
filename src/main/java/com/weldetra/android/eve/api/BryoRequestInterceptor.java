/*
 * Adds a shared set of query parameters and headers to each outgoing OkHttp request, then passes
 * the rebuilt request down the chain. intercept appends app version, locale, time zone, device id,
 * a nanoTime value and a code name to the URL, adds a Request-Id header, and adds an Authorization
 * header when the account has a token. accountManager and userManager are set after construction,
 * so they must be filled in before the first intercept call.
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
 * Bryo api interceptor to add authentication and other version related parameters.
 */
public class BryoRequestInterceptor implements Interceptor {

  AccountManager accountManager;
  UserManager userManager;

  Context context;

  public BryoRequestInterceptor(Context context) {
    this.context = context;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();

    // addQueryParameter appends rather than replaces, so a name already on the incoming URL is
    // sent twice. random comes from System.nanoTime, so its value changes from call to call.
    HttpUrl url = request.url().newBuilder()
        .addQueryParameter("app_version", "2.4.1")
        .addQueryParameter("locale", Locale.getDefault().toString())
        .addQueryParameter("tz", TimeZone.getDefault().getID())
        .addQueryParameter("device_id", DeviceUtil.getDeviceId(context))
        .addQueryParameter("random", String.valueOf(System.nanoTime()))
        .addQueryParameter("code_name", "lexie")
        .build();

    Request.Builder builder = request.newBuilder()
        .url(url)
        .addHeader("Request-Id", RequestUtils.generateRequestId());

    // A null or empty token sends no Authorization header at all. Otherwise the token is used as
    // the header value exactly as returned, with no prefix added.
    String token = accountManager.getAuthToken();
    if (!TextUtils.isEmpty(token)) {
      builder.addHeader("Authorization", token);
    }

    return chain.proceed(builder.build());
  }
}
