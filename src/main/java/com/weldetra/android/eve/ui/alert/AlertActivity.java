/*
 * Builds its screen in code: a FrameLayout with the container id becomes the content view, and a
 * NotificationFragment is added into it.
 */
package com.weldetra.android.eve.ui.alert;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.service.NotificationService;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Hosts the notification list; the fragment brings its own toolbar.
 */
public class AlertActivity extends LexieBaseActivity {
  @Inject public NotificationService notificationService;
  @Inject public EveNativoAdsManger nativoAdsManager;

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so the fields are set before the superclass restores
    // any fragments.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    FrameLayout container = new FrameLayout(this);
    container.setId(R.id.container);
    setContentView(container);
    // On recreation the fragment manager restores the earlier fragment, so adding another here
    // would stack a second one on top.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, new NotificationFragment())
          .commit();
    }
  }
}
