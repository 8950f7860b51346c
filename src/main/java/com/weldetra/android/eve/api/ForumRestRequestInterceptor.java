/*
 * Adds device, version, locale, time-zone, timing and guest-status query parameters to each
 * outgoing OkHttp request, plus a Request-Id header. It also adds an Authorization header when a
 * token exists, then proceeds down the chain. Every dependency arrives through the constructor and
 * is final, so an instance is ready to use as soon as it is built, with no separate injection
 * step.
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
 * Forum Rest api interceptor
 */
public class ForumRestRequestInterceptor implements Interceptor {

  private final Context context;
  private final AccountManager accountManager;
  private final UserManager userManager;


  public ForumRestRequestInterceptor(Context context, AccountManager accountManager,
                                     UserManager userManager) {
    this.context = context;
    this.accountManager = accountManager;
    this.userManager = userManager;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    // Parameters are appended, not replaced. random holds System.nanoTime and ts holds wall-clock
    // milliseconds, so both differ between calls. is_guest is "1" when userManager reports a guest
    // and "0" otherwise.
    HttpUrl url = request.url().newBuilder()
        .addQueryParameter("device_id", DeviceUtil.getDeviceId(context))
        .addQueryParameter("android_version", String.valueOf(20401))
        .addQueryParameter("app_version", "2.4.1")
        .addQueryParameter("locale", Locale.getDefault().toString())
        .addQueryParameter("tz", TimeZone.getDefault().getID())
        .addQueryParameter("random", String.valueOf(System.nanoTime()))
        .addQueryParameter("ts", String.valueOf(System.currentTimeMillis()))
        .addQueryParameter("is_guest", userManager.isGuest() ? "1" : "0")
        .addQueryParameter("code_name", "lexie")
        .build();
    Request.Builder builder = request.newBuilder()
        .url(url)
        .addHeader("Request-Id", RequestUtils.generateRequestId());
    // A null or empty token means no Authorization header is sent. Otherwise the raw token becomes
    // the header value, with no prefix.
    String token = accountManager.getAuthToken();
    if (!TextUtils.isEmpty(token)) {
      builder.addHeader("Authorization", token);
    }
    return chain.proceed(builder.build());
  }
}
