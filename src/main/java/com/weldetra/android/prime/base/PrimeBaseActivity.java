/*
 * Activity base class that runs Dagger Android injection in onCreate, which fills
 * accountMissingHandler. On a GuestNotAllowedEvent it passes itself and the value 1000 to that
 * handler.
 */
package com.weldetra.android.prime.base;

import android.os.Bundle;

import com.weldetra.android.prime.community.event.GuestNotAllowedEvent;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.trion.base.BaseActivity;

import dagger.android.AndroidInjection;

/**
 * Base activity that injects its dependencies and handles guest-not-allowed events.
 */
public class PrimeBaseActivity extends BaseActivity {

  public AccountMissingHandler accountMissingHandler;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so the injected fields are set before the superclass's
    // creation steps run.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  public void onEventMainThread(GuestNotAllowedEvent event) {
    accountMissingHandler.onAccountMissing(this, 1000);
  }
}
