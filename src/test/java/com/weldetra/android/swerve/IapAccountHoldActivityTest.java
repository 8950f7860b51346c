package com.weldetra.android.swerve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.weldetra.android.swerve.rest.IapApi;
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.BackendServer;

/**
 * When the server says the user's subscription is on hold (its payment failed), the hold popup
 * opens once per reshow period and sends the user to the Play Store's subscriptions page; with no
 * hold it stays closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IapAccountHoldActivityTest {
  private static Intent check(IapAccountHoldActivity host) {
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(c -> c.proceed(c.request().newBuilder().header("Authorization", "user-1").build()))
        .build();
    IapApi api = new Retrofit.Builder().baseUrl("https://account.app.example/android/").client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create()).build().create(IapApi.class);
    IapAccountHoldActivity.checkAccountHold(api, host);
    ShadowActivity shadow = shadowOf(host);
    for (int i = 0; i < 150 && shadow.peekNextStartedActivity() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    return shadow.getNextStartedActivity();
  }

  @Test
  public void aHeldSubscriptionOpensThePopup() {
    BackendServer server = BackendServer.start();
    server.reset();
    IapAccountHoldActivity host = Robolectric.buildActivity(IapAccountHoldActivity.class).setup().get();
    assertNull(check(host));

    Map<String, Object> holds = server.table("account_holds", ConcurrentHashMap::new);
    holds.put("user-1", Map.of("is_account_hold", true, "reshow_duration", 3600));
    Intent popup = check(host);
    assertEquals(IapAccountHoldActivity.class.getName(), popup.getComponent().getClassName());
    assertNull(check(host));

    IapAccountHoldActivity shown = Robolectric.buildActivity(IapAccountHoldActivity.class, popup).setup().get();
    shown.findViewById(R.id.update_billing_method).performClick();
    assertEquals("https://play.google.com/store/account/subscriptions",
        shadowOf(shown).getNextStartedActivity().getDataString());
  }
}
