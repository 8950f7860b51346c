/*
 * Base activity for the chat screens that exposes the injected chat service and build info, shows
 * debug toasts for network errors, and carries a conversations-refresh flag. The flag is saved
 * with the instance state, restored in onCreate, and turned into result code 7 when the activity
 * finishes.
 */
package com.weldetra.android.blurr.chat.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.community.di.BuildInfo;
import com.weldetra.android.trion.rx.RetrofitException;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjection;

public class BlurrBaseActivity extends PrimeBaseActivity {

  public ChatService chatService;
  public BuildInfo buildInfo;
  public boolean convsRefreshNeeded = false;

  public BuildInfo getBuildInfo() {
    return buildInfo;
  }

  public ChatService getChatService() {
    return chatService;
  }

  public Picasso createPicasso() {
    return new Picasso.Builder(this).build();
  }

  public void handleError(Throwable e, String msg) {
    // Only RetrofitException errors are expected here; anything else is rethrown as
    // IllegalStateException, and network errors reach the user only as a toast in debug builds.
    if (!(e instanceof RetrofitException)) {
      throw new IllegalStateException("Unhandled throwable " + e.getMessage());
    }
    if (buildInfo.isDebug()) {
      showToastTextOnUiThread(msg + " " + e.getMessage(), Toast.LENGTH_SHORT);
    }
  }

  public void setConvsRefreshNeeded(boolean convsRefreshNeeded) {
    this.convsRefreshNeeded = convsRefreshNeeded;
  }

  @Override public void finish() {
    if (convsRefreshNeeded) {
      setResult(7);
    }
    super.finish();
  }

  private static final String CONVS_REFRESH_NEEDED_KEY = "CONVS_REFRESH_NEEDED_KEY";

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so chatService and buildInfo are set before the base
    // class's own setup runs.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      convsRefreshNeeded = savedInstanceState.getBoolean(CONVS_REFRESH_NEEDED_KEY, false);
    }
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean(CONVS_REFRESH_NEEDED_KEY, convsRefreshNeeded);
    super.onSaveInstanceState(outState);
  }
}
